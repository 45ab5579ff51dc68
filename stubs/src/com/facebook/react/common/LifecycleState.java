// Stand-in for React Native's LifecycleState (the engine's runtime is native and doesn't load on the JVM).
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
