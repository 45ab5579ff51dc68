package com.dravonor.crop.core.callback;

import android.graphics.RectF;

/**
 * Events from the crop overlay: a drag inside the frame, and a new frame rectangle in view pixels.
 */
public interface OverlayChangeListener {
    void onOverlayDelta(float deltaX, float deltaY);

    void onCropRectChanged(RectF cropRect);
}
