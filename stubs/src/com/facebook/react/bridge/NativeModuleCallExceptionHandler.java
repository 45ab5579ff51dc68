// Stand-in for React Native's NativeModuleCallExceptionHandler (the engine's runtime is native and doesn't load on the JVM).
package com.facebook.react.bridge;

public interface NativeModuleCallExceptionHandler {
    void handleException(Exception e);
}
