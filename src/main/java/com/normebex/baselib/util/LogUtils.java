/*
 * Forwards debug messages to Log.d with the given tag unchanged.
 */
package com.normebex.baselib.util;

import android.util.Log;

public class LogUtils {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
