package com.dravonor.crop.core.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Result of GestureCropImageView.cropAndSaveImage, delivered on the main thread. The offsets and
 * size describe the cropped area in the decoded bitmap's pixels.
 */
public interface CropCallback {
    void onCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailed(@NonNull Throwable t);
}
