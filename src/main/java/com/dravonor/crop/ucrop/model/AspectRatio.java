/*
 * Immutable value that pairs an optional display title with the X and Y parts of a crop ratio. The
 * parts are stored exactly as given, and no quotient is computed here.
 */
package com.dravonor.crop.ucrop.model;

import androidx.annotation.Nullable;

/**
 * A named crop ratio such as "16:9".
 */
public class AspectRatio {
    /**
     * May be null.
     */
    private final String aspectRatioTitle;
    private final float aspectRatioX;
    private final float aspectRatioY;

    public AspectRatio(@Nullable String aspectRatioTitle, float aspectRatioX, float aspectRatioY) {
        this.aspectRatioTitle = aspectRatioTitle;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    @Nullable
    public String getAspectRatioTitle() {
        return aspectRatioTitle;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }
}
