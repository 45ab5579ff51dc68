// Stand-in for React Native's JavaOnlyMap (the engine's runtime is native and doesn't load on the JVM): a WritableMap over a HashMap.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike React Native's JavaOnlyMap, equals and hashCode are not overridden here, so two maps
 * holding the same entries compare unequal.
 */
public class JavaOnlyMap implements WritableMap {
    private final Map<String, Object> mBackingMap = new HashMap<>();

    /** A map of key, value, key, value... as JS would pass it (JS numbers as given). */
    public static JavaOnlyMap of(Object... keysAndValues) {
        JavaOnlyMap map = new JavaOnlyMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.mBackingMap.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Override
    public boolean hasKey(String name) {
        return mBackingMap.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return mBackingMap.get(name) == null;
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) mBackingMap.get(name);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) mBackingMap.get(name)).doubleValue();
    }

    @Override
    public int getInt(String name) {
        return ((Number) mBackingMap.get(name)).intValue();
    }

    @Override
    public @Nullable String getString(String name) {
        return (String) mBackingMap.get(name);
    }

    @Override
    public @Nullable ReadableMap getMap(String name) {
        return (ReadableMap) mBackingMap.get(name);
    }

    /** Nested maps and arrays become HashMaps and ArrayLists, as a native map's would. */
    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : mBackingMap.entrySet()) {
            map.put(entry.getKey(), JavaOnlyArray.unwrap(entry.getValue()));
        }
        return map;
    }

    @Override
    public void putNull(String key) {
        mBackingMap.put(key, null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putString(String key, @Nullable String value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putArray(String key, @Nullable ReadableArray value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putMap(String key, @Nullable ReadableMap value) {
        mBackingMap.put(key, value);
    }

    @Override
    public String toString() {
        return mBackingMap.toString();
    }
}
