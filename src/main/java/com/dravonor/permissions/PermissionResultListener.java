/*
 * Callback hooks around a permission request: onRequestStart runs before the system request and
 * onRequestFinish after it ends. Both default to doing nothing, so implementers override only what
 * they need.
 */
package com.dravonor.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 权限申请过程监听：弹出系统申请前与申请结束后
 */
public interface PermissionResultListener {
    default void onRequestStart(@NonNull Activity activity, @NonNull List<String> permissions,
                                @Nullable PermissionRequestCallback callback) {
    }

    default void onRequestFinish(@NonNull Activity activity, @NonNull List<String> permissions,
                                 boolean never, @Nullable PermissionRequestCallback callback) {
    }
}
