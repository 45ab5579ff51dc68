/*
 * Callbacks for a bundle load: onReady receives the host, manager and script path, and onError
 * receives a message.
 */
package com.dravonor.react;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;

public interface BundleListener {

    void onError(String msg);

    void onReset();

    void onReady(ReactNativeHost host, ReactInstanceManager instanceManager, String scriptPath);

    String getKey();
}
