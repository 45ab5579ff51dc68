/*
 * Builder-style runtime permission request bound to the ComponentActivity found by unwrapping the
 * given context. request finds which permissions are missing and answers at once if none are.
 * Otherwise it registers a one-off launcher under a unique key, launches it for the missing
 * permissions only, and unregisters it when the result arrives. onResult then re-checks every
 * requested permission, reports granted and denied lists to the callback, and finishes with the
 * listener's onRequestFinish.
 */
package com.dravonor.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 运行时权限申请：with(context).permission(..).setResultListener(..).request(callback)
 */
public class PermissionRequester {
    /**
     * Shared across instances so each registration key is unique, e.g. permission_request_0 and
     * then permission_request_1; keys in the registry must not collide while registered.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();
    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    /**
     * An empty anonymous class compiles only if every PermissionResultListener method has a
     * default, so the listener can be called without a null check.
     */
    private PermissionResultListener resultListener = new PermissionResultListener() {
    };

    private PermissionRequester(Context context) {
        // Unwraps ContextWrapper layers until a ComponentActivity is reached. For a context that
        // never yields one, such as the application context, the loop ends on a non-wrapper and
        // the cast throws ClassCastException.
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        activity = (ComponentActivity) context;
    }

    public static PermissionRequester with(Context context) {
        return new PermissionRequester(context);
    }

    public PermissionRequester permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionRequester permissions(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionRequester setResultListener(PermissionResultListener listener) {
        resultListener = listener;
        return this;
    }

    public void request(PermissionRequestCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // On this path the listener gets neither onRequestStart nor onRequestFinish, and the
            // callback receives the full requested list.
            callback.onGranted(permissions, true);
            return;
        }
        resultListener.onRequestStart(activity, permissions, callback);
        // A one-element list lets the result lambda reach the launcher that register returns,
        // since the lambda is created before that value exists.
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // Registering directly with the activity's registry works even after the activity has
        // started, but the launcher must then be unregistered by hand, which the result lambda
        // does first.
        launcher.add(activity.getActivityResultRegistry().register("permission_request_" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    onResult(result, callback);
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> result, PermissionRequestCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            // Permissions that were already granted are not in result, so the fresh permission
            // check is what counts them as granted.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                    || Boolean.TRUE.equals(result.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // Both callbacks can fire for one request. For example, camera granted and location denied
        // gives onGranted([camera], false) and then onDenied([location], never).
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
        resultListener.onRequestFinish(activity, permissions, never, callback);
    }
}
