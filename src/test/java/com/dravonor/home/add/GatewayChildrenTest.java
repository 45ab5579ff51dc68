/*
 * Tests searching for a gateway's sub-device from the catalogue and what happens to it afterwards.
 * gatewayOwner seeds a house with a gateway in 客厅, and searchThroughGateway walks the catalogue to
 * the search page, where the backend binds the found sub-device. Each test then keeps, renames and
 * places the sub-device, drops it on the bind page, leaves the search, or quits from the bind
 * page's dialog. The checks count the house's device products: 2 means the sub-device stayed and 1
 * means only the gateway is left.
 */
package com.dravonor.home.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.dravonor.backend.BackendServer;
import com.dravonor.home.R;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

import java.util.List;

import org.junit.Test;

/** Sub-devices found through a house gateway (gateway/subDev/<gw>), picked in the product catalogue. */
public class GatewayChildrenTest extends AddSupport {
    /** Catalogue -> 开关 -> 双键智能开关 -> the house gateway -> start searching (the gateway is opened for pairing). */
    static MainActivity openGatewaySearch(String mobile) throws Exception {
        MainActivity a = AddSupport.login(mobile);
        // The catalogue is opened only once the home page lists the gateway, so the gateway step
        // has a house gateway to offer.
        TestApp.until("house devices shown", () -> AddSupport.screen(a).contains("智能网关"));
        AddSupport.menu(a, R.id.add_device_container, R.id.deviceCategoryManageFrag);
        AddSupport.clickText(a, a.getString(R.string.button_add_manully));
        AddSupport.clickText(a, "开关");
        AddSupport.clickText(a, "双键智能开关");
        AddSupport.clickText(a, "智能网关");
        TestApp.until("guide", () -> TestApp.destination(a) == R.id.singlesearchdevicefrag);
        // The reset button on the guide page leads to the search page, where the gateway is asked
        // for sub-devices.
        TestApp.click(a, R.id.resetButton);
        TestApp.until("search", () -> TestApp.destination(a) == R.id.searchDeviceFrag);
        return a;
    }

    /** As openGatewaySearch; returns when the gateway's one sub-device is found (and bound by the backend). */
    static MainActivity searchThroughGateway(String mobile, int houseId) throws Exception {
        MainActivity a = openGatewaySearch(mobile);
        TestApp.until("sub-device found", () -> found(a) > 0);
        // Two products, the gateway and the found switch, show that the backend bound the
        // sub-device during the search, before any confirm.
        assertEquals(2, BackendServer.deviceProducts(houseId).size());
        return a;
    }

    @Test
    public void keepAFoundSubDeviceRenameItAndPlaceIt() throws Exception {
        int houseId = AddSupport.gatewayOwner("13805100201", "客厅", "卧室");
        MainActivity a = searchThroughGateway("13805100201", houseId);
        toBindPage(a);
        AddSupport.tap(a, R.id.fl_complete);
        TestApp.until("room page", () -> TestApp.destination(a) == R.id.allDeviceRoomSelectedFrag && AddSupport.screen(a).contains("客厅"));
        // The name is edited on the room page before a room is picked. The wait checks that the
        // new name is shown.
        TestApp.click(a, R.id.editDeviceName);
        TestApp.type(a, R.id.et_input, "过道开关");
        TestApp.click(a, R.id.tv_confirm);
        TestApp.until("renamed", () -> AddSupport.screen(a).contains("过道开关"));
        // Picking 卧室 moves the device out of the default 客厅 shown first.
        AddSupport.clickText(a, "卧室");
        AddSupport.tap(a, R.id.fl_complete);
        TestApp.until("main", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment);
        List<String> bedroom = BackendServer.roomDevices(houseId, BackendServer.roomId(houseId, "卧室"));
        assertEquals(1, bedroom.size());
        // The new name has to reach the backend, not only the screen.
        assertTrue(BackendServer.call("13805100201", "/house/devices", "{\"houseId\":" + houseId + "}").contains("过道开关"));
    }

    @Test
    public void dropTheFoundSubDevice() throws Exception {
        int houseId = AddSupport.gatewayOwner("13805100202", "客厅");
        MainActivity a = searchThroughGateway("13805100202", houseId);
        toBindPage(a);
        // Tapping the add toggle on the bind page before completing leaves the backend with only
        // the gateway.
        AddSupport.tap(a, R.id.addDeviceContainer);
        AddSupport.tap(a, R.id.fl_complete);
        TestApp.until("dropped", () -> BackendServer.deviceProducts(houseId).size() == 1);
        TestApp.until("main", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment);
    }

    @Test
    public void leavingTheSearchRollsBackWhatWasFound() throws Exception {
        int houseId = AddSupport.gatewayOwner("13805100203", "客厅");
        MainActivity a = searchThroughGateway("13805100203", houseId);
        // Going back from the search page, without confirming, undoes the binding done during the
        // search.
        a.getOnBackPressedDispatcher().onBackPressed();
        TestApp.until("rolled back", () -> BackendServer.deviceProducts(houseId).size() == 1);
    }

    @Test
    public void quittingAddingKeepsWhatWasFound() throws Exception {
        int houseId = AddSupport.gatewayOwner("13805100204", "客厅");
        MainActivity a = searchThroughGateway("13805100204", houseId);
        TestApp.click(a, R.id.nextStep);
        TestApp.until("bind page", () -> TestApp.destination(a) == R.id.bindDeviceSelectedFrag && a.findViewById(R.id.fl_left) != null);
        TestApp.click(a, R.id.fl_left);
        TestApp.until("quit dialog", () -> AddSupport.screen(a).contains(a.getString(R.string.button_still_quit)));
        AddSupport.clickText(a, a.getString(R.string.button_still_quit));
        TestApp.until("main", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment);
        // The extra idle would let a late rollback happen before the count is checked, so two
        // products means the device was kept.
        TestApp.idle(1000);
        assertEquals(2, BackendServer.deviceProducts(houseId).size());
    }
}
