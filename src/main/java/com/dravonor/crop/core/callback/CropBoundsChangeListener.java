package com.dravonor.crop.core.callback;

/**
 * Told the aspect ratio (width / height) the crop frame must take.
 */
public interface CropBoundsChangeListener {
    void onCropBoundsChanged(float cropRatio);
}
