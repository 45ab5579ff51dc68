// Stand-in for React Native's DeviceEventManagerModule (the engine's runtime is native and doesn't load on the JVM): only its JS event emitter interface is used.
package com.facebook.react.modules.core;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, @Nullable Object data);
    }
}
