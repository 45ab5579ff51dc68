/*
 * Requests runtime permissions from a Fragment through a launcher registered in the constructor,
 * so the helper must be built before the fragment starts, as the Activity Result API requires.
 * requestPermissions answers at once when everything is already granted. Otherwise it stores the
 * callback, calls the listener's onRequestStart and launches the request. onResult splits the
 * returned map into denied permissions and those the system will not prompt for again, then
 * notifies the listener and the stored callback.
 */
package com.dravonor.permissions;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 基于Activity Result API的权限申请，需在Fragment创建时构造
 */
public class ARCPermissionsHelper {

    /**
     * 权限说明提示：申请前显示，结束后关闭
     */
    public interface PermissionListener {
        void onGranted();

        void onRequestStart();

        void onDenied();
    }

    public interface PermissionCallback {
        void onGranted();

        /**
         * @param denied 被拒绝的权限
         * @param never  其中被永久拒绝(不再询问)的权限
         */
        void onDenied(List<String> denied, List<String> never);
    }

    private final Fragment fragment;
    private final ActivityResultLauncher<String[]> launcher;
    private PermissionListener permissionListener;
    /**
     * Holds only the latest request's callback. A second requestPermissions before the first
     * result arrives replaces it, so only the second caller is answered.
     */
    private PermissionCallback callback;

    public ARCPermissionsHelper(Fragment fragment) {
        this.fragment = fragment;
        launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    public void setPermissionListener(PermissionListener listener) {
        permissionListener = listener;
    }

    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            // &= keeps checking every permission. An empty array leaves allGranted true and calls
            // onGranted without launching.
            allGranted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            // On this early path the PermissionListener is not notified at all.
            callback.onGranted();
            return;
        }
        this.callback = callback;
        if (permissionListener != null) permissionListener.onRequestStart();
        launcher.launch(permissions);
    }

    private void onResult(Map<String, Boolean> result) {
        List<String> denied = new ArrayList<>();
        List<String> never = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (!Boolean.TRUE.equals(entry.getValue())) {
                denied.add(entry.getKey());
                // never therefore always holds a subset of denied.
                if (!fragment.shouldShowRequestPermissionRationale(entry.getKey())) never.add(entry.getKey());
            }
        }
        // An empty result map also lands in this granted branch.
        if (denied.isEmpty()) {
            if (permissionListener != null) permissionListener.onGranted();
            if (callback != null) callback.onGranted();
        } else {
            if (permissionListener != null) permissionListener.onDenied();
            if (callback != null) callback.onDenied(denied, never);
        }
    }
}
