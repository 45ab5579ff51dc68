/*
 * Loads the current module's own bundle into the running React context once the shared manager is
 * available. LOCAL records a null path and reports at once. A module with a recorded path re-runs
 * that file, and ASSETS copies <module>.android.bundle from assets to the cache and loads it. Any
 * other type downloads the bundle from bundleUrl through DownloadCallback, and every listener
 * notification goes through the main thread.
 */
package com.dravonor.react;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactContext;

import java.io.File;
import java.util.Objects;

class ReactLoadCallback implements ReactManagerListener {

    final BundleListener listener;
    final ReactBundleLoader loader;

    ReactLoadCallback(ReactBundleLoader loader, BundleListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        // Failure reaches the listener as onError with an empty message, delivered on the main
        // thread.
        loader.mainHandler.post(() -> {
            listener.onError("");
        });
    }

    @Override
    public void onManagerReady(ReactInstanceManager managerReady) {
        // Reads the manager from the loader's host. fetchReactInstance passes the same host's
        // manager as the argument.
        ReactInstanceManager manager = loader.nativeHost.getReactInstanceManager();
        if (loader.loadType == LoadType.LOCAL) {
            // Storing null still makes hasScript true, so later loadReactBundle calls go straight
            // to onReady.
            loader.putScriptPath(loader.moduleName, null);
            loader.mainHandler.post(() -> {
                notifyReady(listener, manager);
            });
            return;
        }
        ReactContext reactContext = (ReactContext) manager.getCurrentReactContext();
        Objects.requireNonNull(reactContext);
        CatalystInstanceImpl catalystInstance = (CatalystInstanceImpl) reactContext.getCatalystInstance();
        if (loader.hasScript(loader.moduleName)) {
            String localPath = loader.getScriptPath(loader.moduleName);
            catalystInstance.loadScriptFromFile(localPath, localPath, false);
            loader.mainHandler.post(() -> notifyScriptLoaded(listener, manager, localPath));
            return;
        }
        // For module home the name is home.android.bundle, the file expected in assets or inside
        // the downloaded zip.
        String name = String.format("%s.android.bundle", loader.moduleName);
        String localPath;
        if (loader.loadType == LoadType.ASSETS) {
            loader.copyAssetToCache(name);
            File file = loader.getBundleFile(name);
            localPath = file.getAbsolutePath();
            loader.putScriptPath(loader.moduleName, localPath);
            catalystInstance.loadScriptFromFile(localPath, localPath, false);
            loader.mainHandler.post(() -> notifyDownloaded(listener, manager, localPath));
            return;
        } else {
            // DownloadCallback runs the unpacked file on the download thread and posts onReady.
            // Failures end in onDestroy.
            loader.downloadBundle(loader.bundleUrl, name, new DownloadCallback(this, catalystInstance, manager));
        }
    }

    private void notifyReady(BundleListener listener, ReactInstanceManager manager) {
        listener.onReady(loader.nativeHost, manager, null);
    }

    private void notifyScriptLoaded(BundleListener listener, ReactInstanceManager manager, String localPath) {
        listener.onReady(loader.nativeHost, manager, localPath);
    }

    private void notifyDownloaded(BundleListener listener, ReactInstanceManager manager, String localPath) {
        listener.onReady(loader.nativeHost, manager, localPath);
    }
}
