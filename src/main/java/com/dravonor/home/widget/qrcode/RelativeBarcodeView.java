/*
 * Extends the zxing DecoratedBarcodeView with torch on/off calls, a way to hand a RectLimiter to
 * its inner barcode view, and a beep-and-vibrate step that runs before each continuous decode
 * result reaches the caller's callback.
 */
package com.dravonor.home.widget.qrcode;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Scanner view laid out from R.layout.barcode_scanner (app:zxing_scanner_layout), whose surface is a NewBarcodeView.
 */
public class RelativeBarcodeView extends DecoratedBarcodeView {

    private BeepManager beepManager;

    public RelativeBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the inner barcode view to be a NewBarcodeView; any other view type throws
     * ClassCastException.
     */
    public void setRectLimiter(NewBarcodeView.RectLimiter rectLimiter) {
        ((NewBarcodeView) getBarcodeView()).setRectLimiter(rectLimiter);
    }

    public void turnTorchOn() {
        setTorchOn();
    }

    public void turnTorchOff() {
        setTorchOff();
    }

    /**
     * Package-private; ScannerController sets it from its constructor.
     */
    void setBeepManager(BeepManager beepManager) {
        this.beepManager = beepManager;
    }

    @Override
    public void decodeContinuous(BarcodeCallback callback) {
        // The beep runs before the caller's callback for every result. With no BeepManager set,
        // results pass through silently.
        super.decodeContinuous(result -> {
            if (beepManager != null) beepManager.playBeepSoundAndVibrate();
            callback.barcodeResult(result);
        });
    }
}
