/*
 * A ConstraintLayout whose height follows its width times an aspect ratio, taken from XML or set
 * with setRadio. A ratio that is not positive, including the -1 default when the attribute is
 * absent, leaves measuring entirely to ConstraintLayout.
 */
package com.dravonor.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravonor.widget.R;

public class RectangleView extends ConstraintLayout {

    private double aspectRatio;

    public RectangleView(@NonNull Context context) {
        this(context, null);
    }

    public RectangleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RectangleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RectangleView);
        aspectRatio = a.getFloat(R.styleable.RectangleView_aspect_ratio, -1.0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent spec, with 0 as the fallback for UNSPECIFIED. Height is
        // width times ratio, truncated: 300px at ratio 0.75 gives 225px. Both sizes are then
        // passed to ConstraintLayout as exact specs.
        if (aspectRatio > 0.0) {
            setMeasuredDimension(
                    getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec)
            );

            int w = getMeasuredWidth();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            int h = (int)(w * aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * requestLayout makes the new ratio apply at the next measure pass.
     */
    public void setRadio(double radio) {
        this.aspectRatio = radio;
        requestLayout();
        invalidate();
    }
}
