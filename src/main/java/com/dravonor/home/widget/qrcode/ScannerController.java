/*
 * Controls a RelativeBarcodeView's camera around the CAMERA permission. resume starts the view
 * only when the permission is granted; otherwise it gives the listener a Request, whose proceed
 * resumes the view unless release has been called since. pause clears the pending-request flag and
 * stops the view. release stops it for good, so later resume and proceed calls do nothing. The
 * constructor creates the BeepManager and gives it to the view, so setBeepEnabled controls the
 * beeps on results.
 */
package com.dravonor.home.widget.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.zxing.client.android.BeepManager;

/**
 * Drives a RelativeBarcodeView: reads the scan intent, starts the camera once CAMERA is granted
 * (asking through the RequestListener otherwise), and pauses/releases it.
 */
public class ScannerController {

    public interface Request {
        void proceed();
    }

    public interface RequestListener {
        void onRequest(Request request);
    }

    private final Activity activity;
    private final RelativeBarcodeView barcodeView;
    private final BeepManager beepManager;
    private RequestListener requestListener;
    /**
     * Stops resume from asking the listener again while a request is outstanding; proceed and
     * pause both clear it.
     */
    private boolean requesting = false;
    private boolean released = false;

    public ScannerController(Activity activity, RelativeBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
        this.beepManager = new BeepManager(activity);
        barcodeView.setBeepManager(beepManager);
    }

    /**
     * savedInstanceState is not used; only the intent configures the view.
     */
    public void initialize(Intent intent, Bundle savedInstanceState) {
        barcodeView.initializeFromIntent(intent);
    }

    public void startDecoding() {
        resume();
    }

    public void setBeepEnabled(boolean enabled) {
        beepManager.setBeepEnabled(enabled);
    }

    public void setRequestListener(RequestListener listener) {
        this.requestListener = listener;
    }

    public void resume() {
        if (released) return;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume();
        } else if (requestListener != null && !requesting) {
            requesting = true;
            requestListener.onRequest(() -> {
                requesting = false;
                if (!released) barcodeView.resume();
            });
        }
    }

    public void pause() {
        requesting = false;
        barcodeView.pause();
    }

    public void release() {
        released = true;
        barcodeView.pause();
    }
}
