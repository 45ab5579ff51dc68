/*
 * Fragment routing contract; AppServices looks it up afresh on each call and forwards
 * openDeviceCategoryManage here.
 */
package com.dravonor.common.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface FragmentRouter {
    Fragment createOpenNetworkDialog(String action, String tag);
    void openDeviceCategoryManage(Fragment fragment, Bundle args);
}
