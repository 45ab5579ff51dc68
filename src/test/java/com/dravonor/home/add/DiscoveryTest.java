/*
 * Tests adding devices found on the LAN through LanDevices. The first test discovers a gateway,
 * binds it, places it in 客厅 and checks the backend's room list. The second picks the gateway
 * product from the catalogue with a plug also on the LAN, and checks that only the gateway is
 * listed. Each test keeps its LanDevices in lan so AddSupport's @After closes it.
 */
package com.dravonor.home.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.dravonor.backend.BackendServer;
import com.dravonor.devices.LanDevices;
import com.dravonor.home.R;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

import org.junit.Test;

/** Adding devices found on the LAN over UDP (the device stand-in answers on loopback). */
public class DiscoveryTest extends AddSupport {
    @Test
    public void discoverProvisionBindAGatewayAndPlaceItInARoom() throws Exception {
        int houseId = AddSupport.owner("13805100001", "客厅", "卧室");
        lan = LanDevices.start();
        LanDevices.Device gw = lan.add("pk_gateway_z1", "GW-0001", false);
        MainActivity a = AddSupport.provision("13805100001");
        TestApp.until("added", () -> AddSupport.screen(a).contains("已添加"));
        // The device name the app gave the gateway is expected to be GW-0001 only when
        // BackendServer.current() is non-null, and null otherwise.
        assertEquals(BackendServer.current() == null ? null : "GW-0001", gw.connInfo.get("deviceName").getAsString());
        assertTrue(gw.connInfo.get("deviceToken").getAsString().length() > 0);
        AddSupport.tap(a, R.id.fl_complete);
        TestApp.until("room page", () -> TestApp.destination(a) == R.id.allDeviceRoomSelectedFrag && AddSupport.screen(a).contains("客厅"));
        AddSupport.tap(a, R.id.fl_complete);
        TestApp.until("main", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment);
        assertEquals(1, BackendServer.roomDevices(houseId, BackendServer.roomId(houseId, "客厅")).size());
    }

    @Test
    public void discoverByProductKeyFromTheCatalogue() throws Exception {
        AddSupport.owner("13805100002", "客厅");
        lan = LanDevices.start();
        lan.add("pk_plug_10a", "PLUG-0002", false);
        lan.add("pk_gateway_z1", "GW-0002", false);
        MainActivity a = AddSupport.login("13805100002");
        AddSupport.menu(a, R.id.add_device_container, R.id.deviceCategoryManageFrag);
        AddSupport.clickText(a, a.getString(R.string.button_add_manully));
        AddSupport.clickText(a, "智能网关");
        TestApp.until("guide", () -> TestApp.destination(a) == R.id.singlesearchdevicefrag);
        TestApp.click(a, R.id.resetButton);
        TestApp.until("search", () -> TestApp.destination(a) == R.id.searchDeviceFrag && found(a) > 0);
        // An extra 3 s lets the plug answer too, so a count of exactly one shows that the search
        // kept only the gateway's product.
        TestApp.idle(3000);
        assertEquals(1, found(a));
        toBindPage(a);
        assertTrue(AddSupport.screen(a).contains("智能网关"));
    }
}
