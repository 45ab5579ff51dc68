// Stand-in for React Native's ReactContextBaseJavaModule (the engine's runtime is native and doesn't load on the JVM).
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final @Nullable ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule() {
        this(null);
    }

    public ReactContextBaseJavaModule(@Nullable ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final @Nullable ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }
}
