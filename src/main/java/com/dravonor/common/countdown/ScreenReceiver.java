/*
 * Turns screen-off and screen-on system broadcasts into calls on the ScreenListener given at
 * construction. All other actions are ignored.
 */
package com.dravonor.common.countdown;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 锁屏、亮屏广播
 */
public class ScreenReceiver extends BroadcastReceiver {
    private final ScreenListener listener;

    public ScreenReceiver(ScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Android delivers these two actions only to receivers registered at runtime with a
        // matching filter.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            listener.onScreenOff();
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            listener.onScreenOn();
        }
    }
}
