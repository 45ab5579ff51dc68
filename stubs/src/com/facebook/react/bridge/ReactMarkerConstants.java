// Stand-in for React Native's ReactMarkerConstants (the engine's runtime is native and doesn't load on the JVM).
package com.facebook.react.bridge;

public enum ReactMarkerConstants {
    BUILD_REACT_INSTANCE_MANAGER_START,
    BUILD_REACT_INSTANCE_MANAGER_END
}
