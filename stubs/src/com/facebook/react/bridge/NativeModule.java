// Stand-in for React Native's NativeModule (the engine's runtime is native and doesn't load on the JVM).
package com.facebook.react.bridge;

import androidx.annotation.NonNull;

public interface NativeModule {
    @NonNull
    String getName();
}
