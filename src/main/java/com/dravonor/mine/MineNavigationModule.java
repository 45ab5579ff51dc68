/*
 * Implements the mine module's NavigationService. It supplies the module's tab entry, records the
 * map SDK's privacy consent and opens this module's screens. openReceiveFamily and openMineHome go
 * through NavigationUtils, which resolves a deep-link string resource. openRoomManage and
 * openHouseManage instead build a NavDeepLinkRequest from a fixed https URI and navigate on the
 * NavController returned by the house service. Every navigation here uses the same slide options
 * from NavigationUtils.buildSlideNavOptions.
 */
package com.dravonor.mine;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDeepLinkRequest;

import com.amap.api.maps.MapsInitializer;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.service.ModuleEntry;
import com.dravonor.common.service.NavigationService;
import com.dravonor.common.util.NavigationUtils;

/**
 * 个人中心模块导航入口
 */
public class MineNavigationModule implements NavigationService {
    @Override
    public void initMapPrivacy(FragmentActivity activity) {
        // Every flag is passed as true, so the map SDK records its privacy notice as contained and
        // shown, and the next call records it as agreed; AMap expects these calls before map
        // objects are created.
        MapsInitializer.updatePrivacyShow(activity, true, true);
        MapsInitializer.updatePrivacyAgree(activity, true);
    }

    @Override
    public void openReceiveFamily(String houseId) {
        // houseId is handed to the helper as the deep-link argument; how it is placed into the
        // link is decided by NavigationUtils.
        NavigationUtils.navigateToDeepLinkWithArgs(R.string.deeplink_receive_family,
                NavigationUtils.buildSlideNavOptions(), houseId);
    }

    @Override
    public ModuleEntry getModuleEntry() {
        // Gives the nav graph, its start destination mineFragment, the tab icon selector and the
        // display name string.
        return new ModuleEntry(R.navigation.mine_nav_graph, R.id.mineFragment,
                R.drawable.mine_tab_selector, R.string.mine_name);
    }

    @Override
    public void openMineHome(Fragment parent, Bundle bundle) {
        NavigationUtils.navigateToDeepLinkWithOptions(R.string.deeplink_mine_home,
                NavigationUtils.buildSlideNavOptions());
    }

    @Override
    public void openRoomManage(Fragment parent, Bundle bundle) {
        // The bundle must be non-null; getInt yields 0 when "houseId" is absent, so an empty
        // bundle opens .../roomManageFrag/0, while houseId 42 gives .../roomManageFrag/42.
        NavDeepLinkRequest request =
                NavDeepLinkRequest.Builder.fromUri(Uri.parse("https://www.dravonor.com/mine/roomManageFrag/" + bundle.getInt("houseId")))
                        .build();
        // Navigates on the house service's controller, not through the parent fragment passed in.
        AppServices.getHouseService().getNavController()
                .navigate(request, NavigationUtils.buildSlideNavOptions());
    }

    @Override
    public void openHouseManage(Fragment parent, Bundle bundle) {
        NavDeepLinkRequest request =
                NavDeepLinkRequest.Builder.fromUri(Uri.parse("https://www.dravonor.com/mine/houseManageFragment"))
                        .build();
        AppServices.getHouseService().getNavController()
                .navigate(request, NavigationUtils.buildSlideNavOptions());
    }
}
