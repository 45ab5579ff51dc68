package com.dravonor.home.add;

import static org.junit.Assert.assertEquals;

import com.dravonor.backend.BackendServer;
import com.dravonor.devices.LanDevices;
import com.dravonor.home.R;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The gateway wizard: confirm the lights, discover the gateway on the LAN, add it to the house, and the room it goes to. */
public class GatewayWizardTest extends AddSupport {
    /** Catalogue -> a product needing a gateway (the house has none) -> "wireless gateway" -> lights -> discover -> add. */
    private void wizardAddsTheLanGateway(MainActivity a, Runnable beforeAdd) throws Exception {
        AddSupport.menu(a, R.id.add_device_container, R.id.deviceCategoryManageFrag);
        AddSupport.clickText(a, a.getString(R.string.button_add_manully));
        AddSupport.clickText(a, "开关");
        AddSupport.clickText(a, "双键智能开关");
        AddSupport.clickText(a, "无线网关");
        TestApp.until("wizard", () -> TestApp.destination(a) == R.id.configureNetworkFrag && a.findViewById(R.id.tv_next) != null);
        a.findViewById(R.id.tv_next).performClick();
        TestApp.idle(500);
        assertEquals("请确认两个指示灯常亮！", ShadowToast.getTextOfLatestToast());
        TestApp.click(a, R.id.iv_check);
        Thread.sleep(1100); // the next button ignores a second tap within a second
        TestApp.click(a, R.id.tv_next);
        TestApp.until("gateway listed", () -> TestApp.destination(a) == R.id.gatewayListFrag && a.findViewById(R.id.add) != null);
        beforeAdd.run();
        TestApp.click(a, R.id.add);
    }

    @Test
    public void confirmLightsDiscoverAndAddAGatewayToTheRoomShown() throws Exception {
        int houseId = AddSupport.owner("13805100501", "客厅", "卧室");
        lan = LanDevices.start();
        lan.add("pk_gateway_z1", "GW-0501", false);
        MainActivity a = AddSupport.login("13805100501");
        int livingRoom = BackendServer.roomId(houseId, "客厅");
        TestApp.until("room page shown", () -> Integer.valueOf(livingRoom).equals(
                new androidx.lifecycle.ViewModelProvider(a).get(com.dravonor.common.CommonViewModel.class).selectedIndex.getValue()));
        wizardAddsTheLanGateway(a, () -> { });
        // The home page shows the first room's page, so the gateway goes straight into that room (CommonViewModel.selectedIndex).
        TestApp.until("placed", () -> BackendServer.roomDevices(houseId, livingRoom).size() == 1);
        TestApp.until("main", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment);
    }

    @Test
    public void pickTheRoomForTheAddedGateway() throws Exception {
        int houseId = AddSupport.owner("13805100502");
        lan = LanDevices.start();
        lan.add("pk_gateway_z1", "GW-0502", false);
        MainActivity a = AddSupport.login("13805100502");
        // No room page on the home page (the whole house is shown); a room is made meanwhile on another phone.
        wizardAddsTheLanGateway(a, () -> BackendServer.addRoom(houseId, "书房"));
        TestApp.until("room page", () -> TestApp.destination(a) == R.id.roomSelectedFrag && AddSupport.screen(a).contains("书房"));
        TestApp.assertCompleteReads(a);
        AddSupport.clickText(a, "书房");
        AddSupport.tap(a, R.id.fl_complete);
        TestApp.until("placed", () -> BackendServer.roomDevices(houseId, BackendServer.roomId(houseId, "书房")).size() == 1);
        TestApp.until("main", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment);
    }
}
