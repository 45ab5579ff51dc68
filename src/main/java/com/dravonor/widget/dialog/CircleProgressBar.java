/*
 * Draws progress as a ring. setProgress clamps the value to 0..100 and redraws. onDraw paints a
 * faint full circle, then an arc from the top whose sweep grows with progress, then the
 * formatter's text centred inside.
 */
package com.dravonor.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing progress out of 100, with the text from its ProgressFormatter in the middle
 * ("N%" by default, none when the formatter is set to null).
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int progress;
    private final int max = 100;
    private ProgressFormatter progressFormatter = (progress, max) -> progress * 100 / max + "%";

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public void setProgressFormatter(ProgressFormatter progressFormatter) {
        this.progressFormatter = progressFormatter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 3;
        float size = Math.min(getWidth(), getHeight());
        // Insetting by half the stroke keeps the whole stroke inside the square of the shorter
        // side, anchored at the top-left when the view is not square.
        arc.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawArc(arc, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#19F2B3"));
        // The arc starts at -90 degrees (12 o'clock), and progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(arc, -90, 360f * progress / max, false, paint);
        if (progressFormatter != null) {
            CharSequence text = progressFormatter.format(progress, max);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(size / 4);
            paint.setTextAlign(Paint.Align.CENTER);
            // Shifting the baseline by half of descent plus ascent centres the glyphs vertically
            // on the ring's centre.
            canvas.drawText(text, 0, text.length(), size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }
}
