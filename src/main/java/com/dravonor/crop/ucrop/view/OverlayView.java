/*
 * Computes a crop frame centred in the padded view at targetAspectRatio. It dims the area outside
 * the frame, optionally draws evenly spaced grid lines inside it, then outlines it. The frame is
 * recomputed whenever layout changes the view's bounds or a new ratio is set after the view has a
 * width. Each recomputation hands a copy of the frame to the listener before redrawing.
 */
package com.dravonor.crop.ucrop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravonor.crop.R;
import com.dravonor.crop.core.callback.OverlayChangeListener;

/**
 * Draws the crop frame centred in the view at the target aspect ratio, dims everything outside it
 * and optionally draws a grid inside. The frame is reported through onCropRectChanged whenever it
 * is recomputed.
 */
public class OverlayView extends View {
    /**
     * getCropViewRect returns this rect itself, so callers see later updates and any change they
     * make alters what is drawn.
     */
    private final RectF cropRect = new RectF();
    /**
     * Whole view plus the frame under EVEN_ODD, so clipping to it covers only the area outside the
     * frame.
     */
    private final Path outside = new Path();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dimmedColor = Color.parseColor("#8C000000");
    private boolean showGrid = true;
    /**
     * Counts of inner lines, not of cells: 2 lines make 3 bands.
     */
    private int gridRows = 2;
    private int gridColumns = 2;
    /**
     * Width divided by height; a value of 0 or less means no ratio is imposed.
     */
    private float targetAspectRatio;
    private OverlayChangeListener overlayChangeListener;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#80FFFFFF"));
        gridPaint.setStrokeWidth(getResources().getDisplayMetrics().density / 2);
    }

    public void processStyledAttributes(@NonNull TypedArray a) {
        dimmedColor = a.getColor(R.styleable.ucrop_UCropView_ucrop_dimmed_color, dimmedColor);
        framePaint.setColor(a.getColor(R.styleable.ucrop_UCropView_ucrop_frame_color, framePaint.getColor()));
        framePaint.setStrokeWidth(a.getDimension(R.styleable.ucrop_UCropView_ucrop_frame_stroke_size, framePaint.getStrokeWidth()));
        showGrid = a.getBoolean(R.styleable.ucrop_UCropView_ucrop_show_grid, showGrid);
        gridRows = a.getInt(R.styleable.ucrop_UCropView_ucrop_grid_row_count, gridRows);
        gridColumns = a.getInt(R.styleable.ucrop_UCropView_ucrop_grid_column_count, gridColumns);
        gridPaint.setColor(a.getColor(R.styleable.ucrop_UCropView_ucrop_grid_color, gridPaint.getColor()));
    }

    public void setOverlayViewChangeListener(OverlayChangeListener overlayChangeListener) {
        this.overlayChangeListener = overlayChangeListener;
    }

    public RectF getCropViewRect() {
        return cropRect;
    }

    /**
     * A ratio of 0 or less makes the frame fill the padded view.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        // Before the first layout the width is 0; onLayout will then compute the frame with this
        // ratio.
        if (getWidth() > 0) setupCropBounds();
    }

    private void setupCropBounds() {
        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (targetAspectRatio > 0) {
            // The code uses full width if the matching height fits, otherwise full height. For
            // example, w 1000, h 1500 at 16:9 gives height 562.5 and shifts top down by 468.75.
            if (w / targetAspectRatio <= h) {
                top += (h - w / targetAspectRatio) / 2;
                h = w / targetAspectRatio;
            } else {
                // Taken when the ratio is too tall for the width, so the frame uses full height
                // and is centred horizontally.
                left += (w - h * targetAspectRatio) / 2;
                w = h * targetAspectRatio;
            }
        }
        cropRect.set(left, top, left + w, top + h);
        outside.reset();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        // A copy is passed so the listener cannot alter the internal rect.
        if (overlayChangeListener != null) overlayChangeListener.onCropRectChanged(new RectF(cropRect));
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The frame is recomputed only when the bounds actually changed, not on every layout pass.
        if (changed) setupCropBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(outside);
        canvas.drawColor(dimmedColor);
        canvas.restore();
        if (showGrid) {
            for (int i = 1; i <= gridRows; i++) {
                // With gridRows 2, lines fall at 1/3 and 2/3 of the frame height.
                float y = cropRect.top + cropRect.height() * i / (gridRows + 1);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint);
            }
            for (int i = 1; i <= gridColumns; i++) {
                float x = cropRect.left + cropRect.width() * i / (gridColumns + 1);
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint);
            }
        }
        // The outline is drawn last so it sits over the dimming and the grid.
        canvas.drawRect(cropRect, framePaint);
    }
}
