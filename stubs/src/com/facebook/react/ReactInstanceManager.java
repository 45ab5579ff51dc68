// Stand-in for React Native's ReactInstanceManager (the engine's runtime is native and doesn't load on the JVM): reads the JS bundle it is given (from the dev server when dev support is on) and sets up a ReactApplicationContext holding the packages' native modules; no JS runs.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactInstanceManager {

    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final Context mApplicationContext;
    private final List<ReactPackage> mPackages;
    private final @Nullable String mJSBundleFile;
    private final @Nullable String mBundleAssetName;
    private final NativeModuleCallExceptionHandler mNativeModuleCallExceptionHandler;
    private final List<ReactInstanceEventListener> mReactInstanceEventListeners = new CopyOnWriteArrayList<>();
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private volatile @Nullable ReactContext mCurrentReactContext;
    private volatile boolean mHasStartedCreatingInitialContext;
    private volatile LifecycleState mLifecycleState;
    private @Nullable volatile Activity mCurrentActivity;
    private @Nullable DefaultHardwareBackBtnHandler mDefaultBackButtonImpl;
    private final @Nullable String mDevMainModulePath;

    ReactInstanceManager(Context applicationContext, List<ReactPackage> packages, @Nullable String jsBundleFile,
                         @Nullable String bundleAssetName,
                         NativeModuleCallExceptionHandler exceptionHandler, LifecycleState initialLifecycleState,
                         @Nullable String devMainModulePath) {
        mDevMainModulePath = devMainModulePath;
        mApplicationContext = applicationContext;
        mPackages = new ArrayList<>(packages);
        mJSBundleFile = jsBundleFile;
        mBundleAssetName = bundleAssetName;
        mNativeModuleCallExceptionHandler = exceptionHandler;
        mLifecycleState = initialLifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /**
     * On a background thread: builds the context with every package's native modules and reads the
     * bundle (the file, else the asset); then, on the main thread, makes it current and tells the
     * listeners. A bundle that can't be read goes to the NativeModuleCallExceptionHandler instead.
     */
    public void createReactContextInBackground() {
        mHasStartedCreatingInitialContext = true;
        new Thread(() -> {
            try {
                ReactApplicationContext context = new ReactApplicationContext(mApplicationContext);
                List<NativeModule> modules = new ArrayList<>();
                for (ReactPackage reactPackage : mPackages) {
                    modules.addAll(reactPackage.createNativeModules(context));
                }
                CatalystInstanceImpl catalystInstance = new CatalystInstanceImpl(modules);
                context.initializeWithInstance(catalystInstance);
                File devBundle = mDevMainModulePath == null ? null : fetchDevBundle();
                if (devBundle != null) {
                    catalystInstance.loadScriptFromFile(devBundle.getPath(), devBundle.getPath(), false);
                } else if (mJSBundleFile != null) {
                    catalystInstance.loadScriptFromFile(mJSBundleFile, mJSBundleFile, false);
                } else {
                    catalystInstance.loadScriptFromAssets(mApplicationContext.getAssets(), "assets://" + mBundleAssetName, false);
                }
                mUiHandler.post(() -> setupReactContext(context));
            } catch (RuntimeException e) {
                mUiHandler.post(() -> mNativeModuleCallExceptionHandler.handleException(e));
            }
        }, "create_react_context").start();
    }

    /**
     * With dev support on, the bundle comes from the dev server (Metro) at the "debug_http_host"
     * preference (default localhost:8081); null when it can't be reached, as RN then falls back to
     * the bundled script.
     */
    private @Nullable File fetchDevBundle() {
        String host = PreferenceManager.getDefaultSharedPreferences(mApplicationContext).getString("debug_http_host", "localhost:8081");
        File file = new File(mApplicationContext.getFilesDir(), "ReactNativeDevBundle.js");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + "/" + mDevMainModulePath
                    + ".bundle?platform=android&dev=true&minify=false").openConnection();
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private void setupReactContext(ReactContext context) {
        mCurrentReactContext = context;
        for (ReactInstanceEventListener listener : mReactInstanceEventListeners) {
            listener.onReactContextInitialized(context);
        }
    }

    public boolean hasStartedCreatingInitialContext() {
        return mHasStartedCreatingInitialContext;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        mReactInstanceEventListeners.add(listener);
    }

    public @Nullable ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public LifecycleState getLifecycleState() {
        return mLifecycleState;
    }

    public void onHostResume(@Nullable Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mDefaultBackButtonImpl = defaultBackButtonImpl;
        mCurrentActivity = activity;
        mLifecycleState = LifecycleState.RESUMED;
    }

    public void onHostPause(@Nullable Activity activity) {
        if (activity == mCurrentActivity) {
            mLifecycleState = LifecycleState.BEFORE_RESUME;
        }
    }

    public void onHostDestroy(@Nullable Activity activity) {
        if (activity == mCurrentActivity) {
            mDefaultBackButtonImpl = null;
            mCurrentActivity = null;
            mLifecycleState = LifecycleState.BEFORE_CREATE;
        }
    }

    /**
     * Tells JS ("hardwareBackPress"); there is no JS to handle it, so the host's default back runs,
     * as RN does when JS leaves the press unhandled.
     */
    public void onBackPressed() {
        ReactContext context = mCurrentReactContext;
        if (context != null) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("hardwareBackPress", null);
        }
        if (mDefaultBackButtonImpl != null) {
            mDefaultBackButtonImpl.invokeDefaultOnBackPressed();
        }
    }

    /** There is no developer menu in the stand-in. */
    public void showDevOptionsDialog() {
    }
}
