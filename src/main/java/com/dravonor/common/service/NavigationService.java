/*
 * Navigation contract for house, room and personal-page screens, each opened from a hosting
 * Fragment, plus map privacy setup on an activity; as a ModuleProvider it also supplies the last
 * entry in getModuleEntries.
 */
package com.dravonor.common.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * AppServices.openHouseManage and openRoomManage call the methods of the same names.
 */
public interface NavigationService extends ModuleProvider {
    void openReceiveFamily(String houseId);

    void openHouseManage(Fragment fragment, Bundle args);
    void openMineHome(Fragment fragment, Bundle args);

    void openRoomManage(Fragment fragment, Bundle args);

    void initMapPrivacy(FragmentActivity activity);
}
