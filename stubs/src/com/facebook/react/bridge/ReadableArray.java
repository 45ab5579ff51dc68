// Stand-in for React Native's ReadableArray (the engine's runtime is native and doesn't load on the JVM).
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    int size();

    ArrayList<Object> toArrayList();
}
