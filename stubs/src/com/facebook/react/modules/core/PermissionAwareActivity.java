// Stand-in for React Native's PermissionAwareActivity (the engine's runtime is native and doesn't load on the JVM).
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {
    int checkPermission(String permission, int pid, int uid);

    int checkSelfPermission(String permission);

    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
