// Stand-in for React Native's ReactMarker (the engine's runtime is native and doesn't load on the JVM): no performance listeners, so markers are dropped.
package com.facebook.react.bridge;

public class ReactMarker {
    public static void logMarker(ReactMarkerConstants name) {
    }
}
