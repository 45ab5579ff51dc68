// Stand-in for React Native's Callback (the engine's runtime is native and doesn't load on the JVM): the caller (the JS side) receives the arguments.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
