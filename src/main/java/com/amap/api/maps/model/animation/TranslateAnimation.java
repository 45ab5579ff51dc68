/*
 * An animation toward a target LatLng. It replaces the base class's plain params with
 * TranslateAnimationParams built from that target.
 */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.anim.TranslateAnimationParams;

public class TranslateAnimation extends AbstractAnimation {
    private double startX;
    private double startY;

    public TranslateAnimation(LatLng latLng) {
        // latLng must be non-null; its fields are read on the next lines.
        animation = new TranslateAnimationParams(latLng);
        startX = latLng.latitude;
        startY = latLng.longitude;
    }

    @Override
    protected String getTypeName() {
        return "TranslateAnimation";
    }
}
