// Stand-in for the AMap 3D map SDK (its renderer is native and cannot run here): Web-Mercator conversion between map coordinates and view pixels for the current camera.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Converts map coordinates to view pixels and back from the camera's target and zoom only,
 * ignoring tilt and bearing, unlike the real AMap projection of the rendered map.
 */
public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    private static double scale(CameraPosition camera) {
        return 256 * Math.pow(2, camera.zoom);
    }

    private static double worldX(double longitude, double scale) {
        return (longitude + 180) / 360 * scale;
    }

    private static double worldY(double latitude, double scale) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double scale = scale(camera);
        double x = worldX(latLng.longitude, scale) - worldX(camera.target.longitude, scale) + map.mapView.getWidth() / 2.0;
        double y = worldY(latLng.latitude, scale) - worldY(camera.target.latitude, scale) + map.mapView.getHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = scale(camera);
        double x = point.x - map.mapView.getWidth() / 2.0 + worldX(camera.target.longitude, scale);
        double y = point.y - map.mapView.getHeight() / 2.0 + worldY(camera.target.latitude, scale);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / scale))));
        return new LatLng(latitude, x / scale * 360 - 180);
    }
}
