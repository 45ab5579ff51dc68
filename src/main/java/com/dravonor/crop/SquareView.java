/*
 * ConstraintLayout that always lays out as a square whose side equals the width it is given. It
 * works out its own width from the parent's measure spec, then measures its children with that
 * width as an exact size in both directions. The height spec it receives is ignored.
 */
package com.dravonor.crop;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class SquareView extends ConstraintLayout {
    /**
     * Creates a new instance of SquareView.
     */
    public SquareView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Creates a new instance of SquareView.
     */
    public SquareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr instead of 0.
        this(context, attrs, -1);
    }

    /**
     * Creates a new instance of SquareView.
     */
    public SquareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int i_defaultSize = 0;
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and 0 for UNSPECIFIED. For
        // example, an exact width of 300px with height AT_MOST 800px gives a 300x300 view.
        setMeasuredDimension(getDefaultSize(i_defaultSize, widthMeasureSpec),
                getDefaultSize(i_defaultSize, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        // 高度和宽度一样
        super.onMeasure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY));
    }
}
