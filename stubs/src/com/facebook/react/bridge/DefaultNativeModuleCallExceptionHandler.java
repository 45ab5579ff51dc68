// Stand-in for React Native's DefaultNativeModuleCallExceptionHandler (the engine's runtime is native and doesn't load on the JVM): rethrows.
package com.facebook.react.bridge;

public class DefaultNativeModuleCallExceptionHandler implements NativeModuleCallExceptionHandler {
    @Override
    public void handleException(Exception e) {
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        throw new RuntimeException(e);
    }
}
