/*
 * A text view whose background and text are clipped together to a rounded rectangle, with an
 * optional stroke, by a RoundViewDelegateImpl. The constructor initialises the delegate from XML,
 * onSizeChanged supplies the size, and draw brackets the normal drawing with the delegate's
 * saveLayer and drawCorners. The setters take dp and forward to the delegate.
 */
package com.dravonor.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The shorter constructors arrive here with a null attribute set and defStyleAttr -1; the
     * delegate then reads the rounded-corner attributes.
     */
    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.delegate = new RoundViewDelegateImpl();
        this.delegate.init(context, attrs, this);
    }

    @Override
    public void draw(Canvas canvas) {
        // An exception from any drawing step is caught and its trace printed instead of
        // propagating.
        try {
            // super.draw paints the background and text into the layer opened here; drawCorners
            // then erases the corners, restores the layer and draws the stroke.
            this.delegate.saveLayer(canvas);
            super.draw(canvas);
            this.delegate.drawCorners(canvas, getDrawableState());
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Supplies the pixel size for the clip and stroke shapes; until then they have zero size.
        this.delegate.updateBounds(w, h);
    }

    public void setRadius(float radiusDp) {
        this.delegate.setRadius(radiusDp);
    }

    public void setRadiusBottom(float radiusDp) {
        this.delegate.setRadiusBottom(radiusDp);
    }

    public void setRadiusBottomLeft(float radiusDp) {
        this.delegate.setRadiusBottomLeft(radiusDp);
    }

    public void setRadiusBottomRight(float radiusDp) {
        this.delegate.setRadiusBottomRight(radiusDp);
    }

    public void setRadiusLeft(float radiusDp) {
        this.delegate.setRadiusLeft(radiusDp);
    }

    public void setRadiusRight(float radiusDp) {
        this.delegate.setRadiusRight(radiusDp);
    }

    public void setRadiusTop(float radiusDp) {
        this.delegate.setRadiusTop(radiusDp);
    }

    public void setRadiusTopLeft(float radiusDp) {
        this.delegate.setRadiusTopLeft(radiusDp);
    }

    public void setRadiusTopRight(float radiusDp) {
        this.delegate.setRadiusTopRight(radiusDp);
    }

    public void setStrokeColor(int strokeColor) {
        this.delegate.setStrokeColor(strokeColor);
    }

    public void setStrokeWidth(float strokeWidthDp) {
        this.delegate.setStrokeWidth(strokeWidthDp);
    }
}
