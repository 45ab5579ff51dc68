/*
 * Handles the outcome of the location permission request started by CreateFamilyFragment. When
 * every permission is granted it picks a provider, shows the fragment's progress bar and asks for
 * one fix, which arrives through LocationUpdateListener. When the user has chosen never to be
 * asked again, it offers to open the app's system settings page. fragment and context are kept so
 * LocationUpdateListener can reach back into the fragment.
 */
package com.dravonor.mine.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.mine.R;
import com.dravonor.permissions.PermissionRequestCallback;

import java.util.List;

/**
 * 位置权限请求回调
 */
class LocationPermissionCallback implements PermissionRequestCallback {

    final CreateFamilyFragment fragment;
    final Context context;

    LocationPermissionCallback(CreateFamilyFragment fragment,
                               Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Opens this app's details page in system settings through a package: URI; a failure, such as
     * no activity to handle the intent, is printed and ignored.
     */
    private void openAppSettings() {
        try {
            final Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            final String packageName = fragment.requireActivity().getPackageName();
            intent.setData(Uri.parse("package:" + packageName));
            fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDenied(@NonNull List<String> restrictedPermissions, boolean neverAsk) {
        // A plain denial does nothing; only never-ask shows the dialog, whose confirm opens
        // settings and whose cancel does nothing.
        if (neverAsk) {
            new XPopup.Builder(fragment.requireContext())
                    .isDarkTheme(true)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .asConfirm(fragment.getString(R.string.not_found_location),
                            fragment.getString(R.string.please_turn_on_location_service),
                            fragment.getString(R.string.button_cancel),
                            fragment.getString(R.string.button_ok),
                            this::openAppSettings,
                            () -> {
                            }, false, 0).show();
        }
    }

    @Override
    public void onGranted(@NonNull List<String> allPermissions, boolean all) {
        // A partial grant, such as coarse without fine, is treated like no grant.
        if (!all) return;
        try {
            final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Fixes come from the network provider, or from GPS when network location is off.
            final String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            // Reached when both providers are off, since GPS is chosen then.
            if (!manager.isProviderEnabled(provider)) {
                ToastUtils.showToast("需要开启GPS定位");
                return;
            }
            fragment.viewBinding.progress.setVisibility(View.VISIBLE);
            // A single update is requested. onLocationReceived hides the progress
            // bar and ignores all but the first fix.
            manager.requestSingleUpdate(provider,
                    new LocationUpdateListener(this), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
