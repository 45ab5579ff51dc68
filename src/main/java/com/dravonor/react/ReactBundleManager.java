/*
 * Process-wide registry that creates and caches one ReactBundleLoader per module-asset key and
 * tracks bundle listeners by their own keys. Callers must call init with the Application first,
 * then set the load type and bundle source, then call load, because load builds the cache key from
 * the current asset name and hands the stored Application to new loaders. Listeners stay
 * registered until removed, unregistered or cleared, and notifyReset calls onReset on each of
 * them.
 */
package com.dravonor.react;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.facebook.soloader.SoLoader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ReactBundleManager {
    private LoadType loadType = LoadType.FILE;
    private final HashMap<String, ReactBundleLoader> managers = new HashMap<>();
    private final HashMap<String, BundleListener> listeners = new HashMap<>();
    private final MutableLiveData<Long> versionLiveData = new MutableLiveData<>();
    private final Set<String> loadedKeys = new HashSet<>();
    private String bundleFileUrl;
    private String assetName;
    private String moduleName;
    private String bundleRoot;
    private Application application;
    private String entryName = "index";

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static final class Holder {
        static final ReactBundleManager instance = new ReactBundleManager();
    }

    private ReactBundleManager() {
    }

    public static ReactBundleManager getInstance() {
        return Holder.instance;
    }

    private ReactBundleLoader getManager(String key) {
        return managers.get(key);
    }

    /**
     * Joins moduleName and assetName with a dash, e.g. "home" and "index" give "home-index".
     */
    private String buildKey() {
        return moduleName + '-' + assetName;
    }

    private void putManager(String key, ReactBundleLoader loader) {
        managers.put(key, loader);
    }

    public void addListener(BundleListener listener) {
        this.listeners.put(listener.getKey(), listener);
    }

    public void clearAll() {
        this.listeners.clear();
        this.managers.clear();
    }

    public void removeListener(String key) {
        this.listeners.remove(key);
    }

    /**
     * A loader cached for the same key is reused as is, so a changed load type, entry name or
     * bundle URL only takes effect once that key's loader has been dropped by unregister or
     * clearAll.
     */
    public ReactBundleManager load(BundleListener listener) {
        addListener(listener);
        String key = buildKey();
        ReactBundleLoader loader = getManager(key);
        if (loader == null) {
            loader = new ReactBundleLoader(application)
                    .setLoadType(loadType)
                    .setEntryName(entryName)
                    .setBundleConfig(moduleName, bundleRoot)
                    .setModuleInfo(assetName, bundleFileUrl);
            putManager(key, loader);
        }
        loader.loadReactBundle(listener);
        return this;
    }

    public ReactBundleManager init(Application application) {
        this.application = application;
        SoLoader.init(application, false);
        return this;
    }

    public void notifyReset(String eventValue) {
        Set<String> keys = listeners.keySet();
        for (String key : keys) {
            BundleListener listener = listeners.get(key);
            if (listener != null) {
                listener.onReset();
            }
        }
    }

    /**
     * Removes the loader for the current asset name, which may differ from the asset this listener
     * was loaded with if setBundleSource was called since.
     */
    public void unregister(BundleListener listener) {
        if (listener != null) {
            this.listeners.remove(listener.getKey());
        }
        this.managers.remove(buildKey());
    }

    public ReactBundleManager setBundleSource(String assetName, String bundleFileUrl) {
        this.assetName = assetName;
        this.bundleFileUrl = bundleFileUrl;
        return this;
    }

    public ReactBundleManager setLoadType(LoadType loadType) {
        this.loadType = loadType;
        return this;
    }
}
