/*
 * Fragment routing for other modules: it builds the confirm-open-network dialog, and opens device
 * category management by deep link, passing whether arguments were given and the gateway virtual
 * id.
 */
package com.dravonor.home.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dravonor.common.service.FragmentRouter;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.home.R;
import com.dravonor.home.view.ConfirmOpenNetworkDialogFrag;

public class HomeNavHandler implements FragmentRouter {

    @Override
    public Fragment createOpenNetworkDialog(String title, String message) {
        return ConfirmOpenNetworkDialogFrag.newInstance(title, message);
    }

    @Override
    public void openDeviceCategoryManage(Fragment frag, Bundle args) {
        // When args exist but lack the "GwVirtualId" key, getString returns null, and that null is
        // passed on as the id while hasBundle is still true.
        boolean hasBundle = args != null;
        // without arguments a quoted empty string is passed as the gateway id
        String gwVirtualId = args != null ? args.getString("GwVirtualId") : "\"\"";
        NavigationUtils.navigateToDeepLinkWithArgs(R.string.deeplink_device_category_manage, NavigationUtils.buildSlideNavOptions(),hasBundle,gwVirtualId);
    }
}
