/*
 * Reports an outcome through two calls: the granted list with whether all were granted, and the
 * denied list with a never flag.
 */
package com.dravonor.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 权限申请结果：granted为已授予的权限，never为被永久拒绝(不再询问)
 */
public interface PermissionRequestCallback {
    void onGranted(@NonNull List<String> permissions, boolean all);

    void onDenied(@NonNull List<String> permissions, boolean never);
}
