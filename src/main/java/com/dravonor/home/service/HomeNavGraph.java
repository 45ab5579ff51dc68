/*
 * Home module's entry into the app's shared navigation. getModuleEntry supplies the nav graph,
 * start destination, tab icon selector and name string. The other methods move to the main screen
 * or the QR scanner, or flag the home screen for refresh through ResultStore. Navigation goes
 * through deep links, resolved either by NavigationUtils or by the NavController from AppServices'
 * house service.
 */
package com.dravonor.home.service;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavOptions;

import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.service.ModuleEntry;
import com.dravonor.common.service.ProcessService;
import com.dravonor.common.util.ActionConstants;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.home.R;

public class HomeNavGraph implements ProcessService {

    @Override
    public ModuleEntry getModuleEntry() {
        return new ModuleEntry(
                R.navigation.home_nav_graph,
                R.id.homeFragment,
                R.drawable.home_tab_selector,
                R.string.home_name
        );
    }

    /**
     * The bundle's "inclusive" flag picks how far the back stack is cleared. With no bundle,
     * saveState stays false. With a bundle whose "inclusive" is false or absent (getBoolean
     * defaults to false), saveState becomes true. The stack is then popped to the tab destination
     * but that destination is kept, and launchSingleTop stops a second copy being stacked. With
     * "inclusive" true or no bundle, the tab destination itself is popped as well. Both branches
     * use the same four animations.
     */
    @Override
    public void backToMain(Bundle savedInstanceState) {
        int tabId=AppServices.getHouseService().getMainDestinationId();
        NavOptions navOptions;
        boolean saveState=false;
        if (savedInstanceState!=null)
            saveState=!savedInstanceState.getBoolean("inclusive");
        if (saveState)
            navOptions=new NavOptions.Builder().setExitAnim(R.anim.slide_out_anim)
                    .setEnterAnim(R.anim.slide_enter_anim)
                    .setPopExitAnim(R.anim.pop_out_anim)
                    .setPopEnterAnim(R.anim.pop_enter_anim)
                    .setPopUpTo(tabId, false)
                    .setLaunchSingleTop(true)
                    .build();
        else
            navOptions = new NavOptions.Builder()
                    .setExitAnim(R.anim.slide_out_anim)
                    .setEnterAnim(R.anim.slide_enter_anim)
                    .setPopExitAnim(R.anim.pop_out_anim)
                    .setPopEnterAnim(R.anim.pop_enter_anim)
                    .setPopUpTo(tabId, true)
                    .build();
        NavigationUtils.navigateToDeepLinkWithOptions(R.string.deeplink_mainFragment, navOptions);
    }

    @Override
    public void requestHomeRefresh() {
        // Sets true on the shared result for refreshHomeAction; whoever observes that result does
        // the actual reload.
        ResultStore.getInstance().getResult(ActionConstants.refreshHomeAction).setValue(true);
    }

    @Override
    public int getQrScanDestinationId() {
        return R.id.QRCodeScanFrag;
    }

    @Override
    public void openQrScanner(Bundle savedInstanceState) {
        NavDeepLinkRequest navDeepLinkRequest = NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("https://www.homeapp.example/home/QRCodeScanFrag"))
                .build();
        NavController navController = AppServices.getHouseService().getNavController();
        navController.navigate(navDeepLinkRequest, NavigationUtils.buildSlideNavOptions());
    }
}
