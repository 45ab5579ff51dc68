/*
 * Receives the outcome of a module bundle download. onFailure carries the unpacked bundle's path:
 * it records the path, runs the script in the catalyst instance and posts onReady to the main
 * thread. onDismiss becomes the load callback's onError.
 */
package com.dravonor.react;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstanceImpl;

/**
 * 说明: bundle下载回调处理
 */
class DownloadCallback implements ReactLoadListener {

    final CatalystInstanceImpl catalystInstance;
    final ReactInstanceManager manager;
    final ReactLoadCallback loadCallback;

    DownloadCallback(ReactLoadCallback loadCallback, CatalystInstanceImpl catalystInstance, ReactInstanceManager manager) {
        this.loadCallback = loadCallback;
        this.catalystInstance = catalystInstance;
        this.manager = manager;
    }

    @Override
    public void onDismiss() {
        loadCallback.onDestroy();
    }

    @Override
    public void onFailure(String path) {
        try {
            loadCallback.loader.putScriptPath(loadCallback.loader.moduleName, path);
            catalystInstance.loadScriptFromFile(path, path, false);
            loadCallback.loader.mainHandler.post(() -> notifyListener(loadCallback.listener, manager, path));
        } catch (Exception e) {
            e.printStackTrace();
            onDismiss();
        }
    }

    private void notifyListener(BundleListener listener, ReactInstanceManager manager, String localPath) {
        listener.onReady(loadCallback.loader.nativeHost, manager, localPath);
    }
}
