// Stand-in for React Native's ReadableMap (the engine's runtime is native and doesn't load on the JVM).
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    boolean getBoolean(String name);

    double getDouble(String name);

    int getInt(String name);

    @Nullable
    String getString(String name);

    @Nullable
    ReadableMap getMap(String name);

    HashMap<String, Object> toHashMap();
}
