package com.dravonor.common.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * AppServices maps attachNavFragment to addFragment and restoreNavFragment to replaceFragment.
 */
public interface NavigationService extends ModuleProvider {
    void navigateTo(String routeId);

    void showFragment(Fragment fragment, Bundle args);
    void addFragment(Fragment fragment, Bundle args);

    void replaceFragment(Fragment fragment, Bundle args);

    void attachActivity(FragmentActivity activity);
}
