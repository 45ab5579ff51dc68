/*
 * Gives JavaScript, through the LXUserDefault module, the current user token with a client id, and
 * the user and main base urls from the network host config. Each method answers at once through
 * its callback, passing an empty string first and the value second.
 */
package com.dravonor.react;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ViewManager;
import com.dravonor.common.service.AppServices;
import com.dravonor.net.NetworkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JSTokenServerPackage implements ReactPackage{

    /**需要关联的js模块**/
    private static class JSTokenServerModule extends ReactContextBaseJavaModule {

        // 定义模块名
        private static final String TOKEN_MODULE_NAME = "LXUserDefault";

        @NonNull
        @Override
        public String getName() {
            return TOKEN_MODULE_NAME;
        }

        @ReactMethod
        public void getToken(String url, Callback callback){
            // Fetched from the share service on every call rather than stored in this module.
            String token = AppServices.getShareService().getUserToken();
            WritableMap map = Arguments.createMap();
            map.putString("token", token);
            // The client id is always the string 1, not taken from any config.
            map.putString("clientId", "1");
            callback.invoke("", map);
        }

        @ReactMethod
        public void getUserUrl(String url, Callback callback){
            // The host config is looked up on every call, so the result reflects the host
            // configured at that moment.
            callback.invoke("", NetworkManager.getInstance().getHostConfig().getUserUrl());
        }

        @ReactMethod
        public void getMainUrl(String url, Callback callback){
            callback.invoke("", NetworkManager.getInstance().getHostConfig().getMainUrl());
        }

    }


    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // 允许多个native modules. 代码可用过添加
        modules.add(new JSTokenServerModule());
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
