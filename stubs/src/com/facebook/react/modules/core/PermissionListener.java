// Stand-in for React Native's PermissionListener (the engine's runtime is native and doesn't load on the JVM).
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
