package com.normebex.baselib.util;

import android.app.Activity;

import androidx.core.view.WindowInsetsControllerCompat;

public class StatusBarUtils {
    /**
     * dark true: dark status bar icons and text (for a light background); false: light ones.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(dark);
    }
}
