/*
 * Shows a spinner-style loading popup in view mode with its own PopupInfo. show() records when it
 * opened, and runAfterMinDuration() uses that time to keep the popup up for at least the animation
 * duration before dismissing and running the callback.
 */
package com.dravonor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;

@SuppressLint("ViewConstructor")
public class LoadingDialog extends LoadingPopupView {
    /**
     * Wall-clock milliseconds of the last show(); it stays 0 until the first one.
     */
    private long openedTime=0;
    public LoadingDialog(@NonNull Context context) {
        this(context,0);
    }


    public LoadingDialog(@NonNull Context context, int customBg) {
        super(context,customBg);
        setStyle(LoadingPopupView.Style.Spinner);
        // A fresh PopupInfo replaces the one from super, and the two setters below write into this
        // object.
        popupInfo=new PopupInfo();
        popupInfo.isViewMode=true;
    }

    /**
     * The runnable is handed to the dismiss call and so runs after the popup is dismissed, not
     * right away.
     */
    public void runAfterMinDuration(Runnable runnable){
        long now = System.currentTimeMillis();
        long duration = getAnimationDuration();
        if(now-openedTime< duration){
            // Example: duration 300 ms, opened 100 ms ago, so the runnable is passed to
            // delayDismissWith() with 200 ms. Before show() is called openedTime is 0, so
            // dismissWith() is used.
            delayDismissWith(duration-(now-openedTime),runnable);
        }else{
            dismissWith(runnable);
        }
    }

    @Override
    public LoadingDialog show() {
        openedTime = System.currentTimeMillis();
        return (LoadingDialog)super.show();
    }

    public void setDismissOnBackPressed(boolean dismissOnBackPressed) {
        popupInfo.isDismissOnBackPressed =dismissOnBackPressed;
    }

    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        popupInfo.isDismissOnTouchOutside =dismissOnTouchOutside;
    }
}
