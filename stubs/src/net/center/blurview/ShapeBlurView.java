// Stand-in for ShapeBlurView (not served): draws the overlay colour as a plain translucent fill instead of a live blur.
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    private int overlayColor = 0x4D000000;

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Builder build(Context context) {
        return new Builder();
    }

    /**
     * Only the overlay colour is used; blur radius and mode are never read, though the library
     * applies them.
     */
    public void refreshView(Builder builder) {
        overlayColor = builder.overlayColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(overlayColor);
    }

    public static class Builder {
        private float blurRadius;
        private int blurMode;
        private int overlayColor = 0x4D000000;

        public Builder setBlurRadius(float blurRadius) {
            this.blurRadius = blurRadius;
            return this;
        }

        public Builder setBlurMode(int blurMode) {
            this.blurMode = blurMode;
            return this;
        }

        public Builder setOverlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }
    }
}
