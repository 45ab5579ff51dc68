/*
 * Receives the result of HouseSettingFrag's location permission request. A full grant starts a
 * single location update, delivered through HouseLocationUpdateListener to
 * fragment.handleLocation. A permanent denial offers a way to the app's system settings page. The
 * fragment, its LocationManager and the context are held so the listener can reach them.
 */
package com.dravonor.mine.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.mine.R;
import com.dravonor.permissions.PermissionRequestCallback;

import java.util.List;

class PermissionCallback implements PermissionRequestCallback {
    final HouseSettingFrag fragment;
    final LocationManager locationManager;
    final Context context;

    PermissionCallback(HouseSettingFrag fragment, LocationManager locationManager, Context context) {
        this.fragment = fragment;
        this.locationManager = locationManager;
        this.context = context;
    }

    /**
     * Opens this app's details page in system settings, where the user can grant location; a
     * failure to start it is only printed.
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + fragment.requireActivity().getPackageName()));
            fragment.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        // Only a "don't ask again" denial is handled. Confirming opens app settings, canceling
        // does nothing, and the dialog can't be dismissed by outside touch or back.
        if (doNotAskAgain) {
            new XPopup.Builder(fragment.requireContext()).isDarkTheme(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asConfirm(fragment.getString(R.string.not_found_location), fragment.getString(R.string.please_turn_on_location_service),
                            fragment.getString(R.string.button_cancel), fragment.getString(R.string.button_ok),
                            this::openAppSettings, () -> {
                            }, false, 0).show();
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // Nothing happens unless every requested permission was granted.
        if (!all) {
            return;
        }
        try {
            // Fixes come from the network provider, or from GPS when network location is off.
            String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            if (locationManager.isProviderEnabled(provider)) {
                // Shows progress and clears the address text until the fix arrives; handleLocation
                // hides the progress again.
                fragment.viewBinding.progress.setVisibility(View.VISIBLE);
                fragment.viewBinding.houseAddress.setText("");
                // A single update is requested, and handleLocation receives it.
                locationManager.requestSingleUpdate(provider, new HouseLocationUpdateListener(this), null);
            } else {
                ToastUtils.showToast("需要开启GPS定位");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
