/*
 * Passes each location fix to CreateFamilyFragment.onLocationReceived together with the context
 * held by the permission callback.
 */
package com.dravonor.mine.view;

import android.location.Location;
import android.location.LocationListener;

import androidx.annotation.NonNull;

/**
 * 位置监听器
 */
class LocationUpdateListener implements LocationListener {
    private final LocationPermissionCallback permissionCallback;

    LocationUpdateListener(LocationPermissionCallback callback) {
        this.permissionCallback = callback;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        permissionCallback.fragment.onLocationReceived(permissionCallback.context, location);
    }
}
