// Stand-in for React Native's WritableArray (the engine's runtime is native and doesn't load on the JVM).
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public interface WritableArray extends ReadableArray {
    void pushMap(@Nullable ReadableMap map);
}
