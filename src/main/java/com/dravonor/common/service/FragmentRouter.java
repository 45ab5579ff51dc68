package com.dravonor.common.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Implementation is resolved per call by AppServices.getFragmentRouter.
 */
public interface FragmentRouter {
    Fragment createFragment(String action, String tag);
    void bindFragment(Fragment fragment, Bundle args);
}
