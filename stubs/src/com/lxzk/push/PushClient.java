// Stand-in for the com.lxzk push SDK (not served): hands out a device token made once per install and kept in SharedPreferences.
package com.lxzk.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.UUID;

public final class PushClient {
    private static final String PREFS = "lxzk_push";
    private static final String KEY_TOKEN = "device_token";

    private PushClient() {
    }

    /** Makes sure this install has its token before anything registers. */
    public static void preInit(Context context, String channelId) {
        token(context);
    }

    /** Delivers the device token to the observer on the main thread. */
    public static void register(Context context, String channelId, Observer<String> observer) {
        String token = token(context);
        new Handler(Looper.getMainLooper()).post(() -> observer.onChanged(token));
    }

    private static synchronized String token(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
