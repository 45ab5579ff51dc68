/*
 * A SwitchCompat whose toggle can be vetoed by an optional InterceptListener. The listener is
 * checked on every toggle, so user taps only change the state when it returns false.
 */
package com.dravonor.scene.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

public class LXSwitchCompat extends SwitchCompat {

    public interface InterceptListener {

        boolean shouldIntercept();
    }

    private InterceptListener interceptListener;

    public void setInterceptChangeListener(InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    public LXSwitchCompat(@NonNull Context context) {
        super(context);
    }

    public LXSwitchCompat(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LXSwitchCompat(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only toggle is guarded; a direct setChecked call changes the state even when the listener
     * would intercept.
     */
    @Override
    public void toggle() {
        // The listener may veto the state change
        if (this.interceptListener == null || !this.interceptListener.shouldIntercept()) {
            super.toggle();
        }
    }
}
