/*
 * Routes drawing through a RoundViewDelegate. draw calls its saveLayer before the normal drawing
 * and its drawCorners afterwards with the current drawable state. Size changes pass the new bounds
 * to it. The delegate is created and initialised from the XML attributes in the constructor.
 */
package com.dravonor.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose corners are cut and stroked by a RoundViewDelegate.
 */
public class RoundLinearLayout extends LinearLayout {
    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.delegate = new RoundViewDelegateImpl();
        this.delegate.init(context, attrs, this);
    }

    @Override
    public void draw(Canvas canvas) {
        this.delegate.saveLayer(canvas);
        super.draw(canvas);
        this.delegate.drawCorners(canvas, getDrawableState());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.delegate.updateBounds(w, h);
    }

    /**
     * Radius in dp.
     */
    public void setRadius(float radiusDp) {
        this.delegate.setRadius(radiusDp);
    }
}
