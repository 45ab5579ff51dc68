/*
 * One process-wide receiver for connectivity broadcasts. On each broadcast it passes the current
 * active network info to every added listener. register takes the application context of the
 * Activity at the top of ActivityStack and registers there. unregister acts only if a context is
 * held and then clears it, so a second call does nothing. Listeners sit in a copy-on-write list,
 * so adding or removing one during dispatch does not disturb the loop already running.
 */
package com.dravonor.common.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.normebex.baselib.util.ActivityStack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络变化广播，分发给已添加的监听
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Created eagerly when the class loads, so every getInstance call returns this same object.
     */
    private static final NetworkChangeReceiver instance = new NetworkChangeReceiver();
    private final List<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Null until register runs; it is remembered so that unregister uses the same context the
     * receiver was registered on.
     */
    private Context context;

    public static NetworkChangeReceiver getInstance() {
        return instance;
    }

    /**
     * 在当前Activity所属应用上注册
     */
    public void register() {
        context = ActivityStack.getInstance().peekTop().getApplicationContext();
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister() {
        if (context != null) {
            context.unregisterReceiver(this);
            context = null;
        }
    }

    public void addListener(NetworkStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkStateListener listener : listeners) {
            // Each listener gets a fresh lookup. The value is null when no network is active, so
            // listeners must handle null.
            listener.onNetworkChanged(manager.getActiveNetworkInfo());
        }
    }
}
