/*
 * Two boolean callbacks, each given a MotionEvent: one to intercept, one to handle.
 */
package com.normebex.baselib;

import android.view.MotionEvent;

public interface TouchInterceptor {
    boolean onInterceptTouch(MotionEvent event);
    boolean onTouchEvent(MotionEvent event);
}
