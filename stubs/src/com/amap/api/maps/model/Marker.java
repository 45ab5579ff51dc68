// Stand-in for the AMap 3D map SDK (its renderer is native and cannot run here): a marker on the map, either at a map position or pinned to view pixels.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public final class Marker {
    private final List<Marker> markers;
    private final Projection projection;
    private LatLng position;
    private Point pixels;
    private Animation animation;

    /** Made by AMap.addMarker; markers is the map's marker list. */
    public Marker(List<Marker> markers, Projection projection, MarkerOptions options) {
        this.markers = markers;
        this.projection = projection;
        this.position = options.getPosition();
    }

    /** Pins the marker to a view point: it stays there when the camera moves. */
    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public LatLng getPosition() {
        return pixels != null ? projection.fromScreenLocation(pixels) : position;
    }

    /** A pinned marker stays pinned, at the pixel of the new position. */
    public void setPosition(LatLng latLng) {
        if (pixels != null) pixels = projection.toScreenLocation(latLng);
        else position = latLng;
    }

    public void remove() {
        markers.remove(this);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (animation == null) return false;
        animation.play(this);
        return true;
    }
}
