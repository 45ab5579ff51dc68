// Stand-in for the AMap 3D map SDK (its renderer is native and cannot run here): a plain view filled with the map type's colour; the AMap it hosts keeps the map state.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends View {
    private static final String KEY_CAMERA = "com.amap.api.maps.MapView.camera";
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (saved != null) getMap().camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], 0, 0);
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    /** Stops the my-location source and drops the markers. */
    public void onDestroy() {
        if (map != null) {
            map.setMyLocationEnabled(false);
            map.clear();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = getMap().getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!MapsInitializer.privacyAccepted()) canvas.drawColor(0xFFBDBDBD);
        else canvas.drawColor(getMap().mapType == AMap.MAP_TYPE_NIGHT ? 0xFF1F2A36 : 0xFFE8E4D8);
    }
}
