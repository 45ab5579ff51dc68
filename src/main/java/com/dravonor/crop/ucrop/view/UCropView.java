/*
 * Stacks a gesture-driven crop image view under an overlay view, both inflated from one layout,
 * and wires them so each forwards its changes to the other. Styled attributes from ucrop_UCropView
 * go to both children before the listeners are attached. A new crop ratio from the image view
 * becomes the overlay's target aspect ratio, while dragging the overlay or changing its crop
 * rectangle translates the image or hands it the new rectangle.
 */
package com.dravonor.crop.ucrop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dravonor.crop.R;
import com.dravonor.crop.core.callback.CropBoundsChangeListener;
import com.dravonor.crop.core.callback.OverlayChangeListener;

/**
 * Compound View that consists of {@link com.dravonor.crop.ucrop.view.GestureCropImageView} and {@link com.dravonor.crop.ucrop.view.OverlayView}.
 */
public class UCropView extends FrameLayout {

    private GestureCropImageView cropImageView;
    private final OverlayView overlayView;

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with attachToRoot true must come before the findViewById calls, since both
        // children exist only inside this layout.
        LayoutInflater.from(context).inflate(R.layout.img_crop_view, this, true);
        cropImageView = findViewById(R.id.image_view_crop);
        overlayView = findViewById(R.id.view_overlay);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ucrop_UCropView);
        // Both children read from the same TypedArray, so it is recycled only after the second one
        // has read it.
        overlayView.processStyledAttributes(array);
        cropImageView.processStyledAttributes(array);
        array.recycle();

        initListeners();
    }

    private void initListeners() {
        cropImageView.setCropBoundsChangeListener(new CropBoundsChangeListener() {
            @Override
            public void onCropBoundsChanged(float cropRatio) {
                overlayView.setTargetAspectRatio(cropRatio);
            }
        });
        overlayView.setOverlayViewChangeListener(new OverlayChangeListener() {
            @Override
            public void onOverlayDelta(float deltaX, float deltaY) {
                cropImageView.translateImage(deltaX, deltaY);
            }

            @Override
            public void onCropRectChanged(RectF cropRect) {
                cropImageView.setCropRect(cropRect);
            }
        });
    }

    @NonNull
    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    @NonNull
    public OverlayView getOverlayView() {
        return overlayView;
    }

    /**
     * Returning false lets children show their pressed state at once instead of waiting as they
     * would inside a scrolling container.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
