// Stand-in for React Native's SoLoader (its native libraries don't load on the JVM): nothing to load, so init does nothing.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
    }
}
