/*
 * Shows an image under a fixed square frame centred in the view, with everything outside the frame
 * darkened. The frame and the dimming path are rebuilt whenever the view size changes, and the
 * image is then refitted through the parent's fitToFrame. clip() redraws the drawable through the
 * same matrix onto a bitmap exactly the frame's size. It therefore returns what the user sees
 * inside the frame, at view resolution.
 */
package com.dravonor.crop.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * ImageView with a centred square clip frame that the image always covers; clip() returns the
 * framed part at screen resolution.
 */
public class ClipImageView extends CoveringImageView {
    /**
     * Holds the whole view plus the frame; under the EVEN_ODD rule it covers only the area outside
     * the frame.
     */
    private final Path outside = new Path();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The square is 20 dp inside the shorter side on each side. For example, 1080 × 1920 at
        // density 3 gives side 960 and frame (60, 480, 1020, 1440).
        float side = Math.min(w, h) - 2 * 20 * getResources().getDisplayMetrics().density;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        outside.reset();
        // EVEN_ODD makes the overlap of the two rectangles count as outside the path, so clipping
        // to it leaves the frame undimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, w, h, Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        fitToFrame();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor can call this before the subclass fields are assigned, so frame
        // and matrix may still be null here.
        if (frame != null && matrix != null) fitToFrame();
    }

    @Nullable
    @Override
    protected RectF imageBounds() {
        Drawable d = getDrawable();
        return d == null ? null : new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.clipPath(outside);
        // The dimming is drawn after the image, so only the area outside the frame is darkened.
        canvas.drawColor(Color.parseColor("#8C000000"));
        canvas.restore();
        canvas.drawRect(frame, framePaint);
    }

    /**
     * The framed part of the image, or null when there is no image or no size yet.
     */
    @Nullable
    public Bitmap clip() {
        Drawable d = getDrawable();
        if (d == null || frame.isEmpty()) return null;
        // The frame size is cast to int, so fractional widths and heights are truncated.
        Bitmap result = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifting by the frame's top-left before applying the view matrix places the frame's
        // corner at the bitmap's origin.
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(matrix);
        d.draw(canvas);
        return result;
    }
}
