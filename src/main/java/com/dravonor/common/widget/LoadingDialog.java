package com.dravonor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.b_2;
import com.lxj.xpopup.impl.LoadingPopupView;

@SuppressLint("ViewConstructor")
public class LoadingDialog extends LoadingPopupView {
    private long openedTime=0;
    public LoadingDialog(@NonNull Context context) {
        this(context,0);
    }


    public LoadingDialog(@NonNull Context context, int customBg) {
        super(context,customBg);
        X(LoadingPopupView.Style.Spinner);
        a_6=new b_2();
        a_6.L=true;
    }

    public void runAfterMinDuration(Runnable runnable){
        long now = System.currentTimeMillis();
        long duration = getAnimationDuration();
        if(now-openedTime< duration){
            // Example: duration 300 ms, opened 100 ms ago, so the runnable is passed to m() with
            // 200 ms. Before K() is called openedTime is 0, so r() is used.
            m(duration-(now-openedTime),runnable);
        }else{
            r(runnable);
        }
    }

    @Override
    public LoadingDialog K() {
        openedTime = System.currentTimeMillis();
        return (LoadingDialog)super.K();
    }

    public void setDismissOnBackPressed(boolean dismissOnBackPressed) {
        a_6.a =dismissOnBackPressed;
    }

    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        a_6.b =dismissOnTouchOutside;
    }
}
