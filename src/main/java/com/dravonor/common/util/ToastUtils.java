/*
 * Shows short toasts from any thread, using the application context of the Activity at the top of
 * ActivityStack; when there is no such Activity, nothing is shown.
 */
package com.dravonor.common.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.normebex.baselib.util.ActivityStack;

public class ToastUtils {

    public static void showToast(String message) {
        Activity activity = ActivityStack.getInstance().peekTop();
        if (activity == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        // A toast is shown at once on the main thread; from any other thread it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void showToast(@StringRes int resId) {
        // The text is looked up through the top Activity's resources, so it follows that
        // Activity's locale.
        Activity activity = ActivityStack.getInstance().peekTop();
        if (activity != null) {
            showToast(activity.getString(resId));
        }
    }
}
