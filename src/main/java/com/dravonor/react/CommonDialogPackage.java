/*
 * Exposes to React Native JavaScript a native module named LXCommonUserAlert, whose one method
 * shows the default ordinary-member notice dialog over the activity at the top of the activity
 * stack. The package contributes that module and no view managers.
 */
package com.dravonor.react;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.ViewManager;
import com.normebex.baselib.util.ActivityStack;
import com.dravonor.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 弹框桥接类
 */
public class CommonDialogPackage implements ReactPackage {


    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // A fresh module is built each time the bridge asks for modules; it has no fields, so
        // nothing carries over between contexts.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new CommonDialogModule());
        return modules;
    }

    private static class CommonDialogModule extends ReactContextBaseJavaModule {

        @NonNull
        @Override
        public String getName() {
            return "LXCommonUserAlert";
        }

        @ReactMethod
        public void showAlert() {
            Activity topActivity = ActivityStack.getInstance().peekTop();
            // With no activity on the stack the call does nothing, and JavaScript gets no error.
            if (topActivity != null) {
                DialogUtils.showOrdinaryMemberNoticeDefault(topActivity);
            }
        }
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
