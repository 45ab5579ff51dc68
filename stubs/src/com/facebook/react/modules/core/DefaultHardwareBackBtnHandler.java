// Stand-in for React Native's DefaultHardwareBackBtnHandler (the engine's runtime is native and doesn't load on the JVM).
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
