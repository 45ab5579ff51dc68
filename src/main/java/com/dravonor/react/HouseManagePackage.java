/*
 * Bridges a JavaScript call to RNOpenVC on the LXRNBridge module to the navigation service's
 * house-management screen. The package registers that one module and no view managers.
 */
package com.dravonor.react;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManager;
import com.dravonor.common.service.AppServices;

import java.util.Collections;
import java.util.List;

public class HouseManagePackage implements ReactPackage {
    public static class HouseManageModule extends ReactContextBaseJavaModule {

        @NonNull
        @Override
        public String getName() {
            return "LXRNBridge";
        }
        @ReactMethod
        public void RNOpenVC(ReadableMap map) {
            // React Native runs module methods on its native-modules thread rather than the UI
            // thread, so the navigation is posted to the main looper and happens after this method
            // has returned.
            new Handler(Looper.getMainLooper()).post(() -> AppServices.getNavigationService().openHouseManage(null, null));
        }
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        return Collections.singletonList(new HouseManageModule());
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
