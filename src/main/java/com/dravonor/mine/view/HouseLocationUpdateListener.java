/*
 * Forwards each location fix to the PermissionCallback's fragment and context, so
 * HouseSettingFrag.handleLocation geocodes it into a displayed, saved address.
 */
package com.dravonor.mine.view;

import android.location.Location;
import android.location.LocationListener;

import androidx.annotation.NonNull;

class HouseLocationUpdateListener implements LocationListener {
    final PermissionCallback permissionCallback;

    HouseLocationUpdateListener(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        permissionCallback.fragment.handleLocation(permissionCallback.context, location);
    }
}
