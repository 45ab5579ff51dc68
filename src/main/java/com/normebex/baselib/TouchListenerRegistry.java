/*
 * Single shared list of TouchInterceptor objects, created lazily by the holder idiom on the first
 * getInstance call. Registration order is kept, duplicates are allowed, and getListeners returns
 * the internal list itself rather than a copy.
 */
package com.normebex.baselib;

import java.util.ArrayList;
import java.util.List;

public class TouchListenerRegistry {
    private final List<TouchInterceptor> listeners = new ArrayList<>();

    private TouchListenerRegistry() {}

    private static final class SingletonHolder {
        static final TouchListenerRegistry INSTANCE = new TouchListenerRegistry();
    }

    public static TouchListenerRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void register(TouchInterceptor listener) {
        listeners.add(listener);
    }

    public List<TouchInterceptor> getListeners() {
        return listeners;
    }

    public void unregister(TouchInterceptor listener) {
        listeners.remove(listener);
    }
}
