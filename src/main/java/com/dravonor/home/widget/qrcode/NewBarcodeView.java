/*
 * Extends the zxing BarcodeView so an optional hook can replace the framing rect that the base
 * class computes. The base calculation always runs first. If a hook is set, it receives that rect
 * and returns the rect the view uses.
 */
package com.dravonor.home.widget.qrcode;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.Size;

/**
 * BarcodeView whose framing (scan) rect can be moved by a RectLimiter, e.g. onto the page's frame.
 */
public class NewBarcodeView extends BarcodeView {

    public interface RectLimiter {
        Rect limitRect(Rect previewRect, Size surfaceSize);
    }

    private RectLimiter rectLimiter;

    public NewBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRectLimiter(RectLimiter rectLimiter) {
        this.rectLimiter = rectLimiter;
    }

    @Override
    protected Rect calculateFramingRect(Rect container, Rect surface) {
        Rect framingRect = super.calculateFramingRect(container, surface);
        if (rectLimiter == null) return framingRect;
        // The Size passed here is the framing rect's own width and height, not the surface's,
        // whatever the parameter is called.
        return rectLimiter.limitRect(framingRect, new Size(framingRect.width(), framingRect.height()));
    }
}
