// Stand-in for React Native's Arguments (the engine's runtime is native and doesn't load on the JVM): maps and arrays are Java-backed.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
