package com.dravonor.home.add;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.backend.Devices;
import com.dravonor.devices.LanDevices;
import com.dravonor.home.R;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The LAN and gateway protocol rules the adding pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolRulesTest {
    private LanDevices lan;
    private final long pairingDelay = Devices.pairingDelayMs;

    @After
    public void tearDown() throws Exception {
        Devices.pairingDelayMs = pairingDelay;
        if (lan != null) lan.close();
        TestApp.close();
    }

    private static int found(MainActivity a) {
        RecyclerView list = a.findViewById(R.id.childDeviceList);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Discovers the one LAN gateway, opens the bind page and taps its "add". */
    private MainActivity provision(String mobile, LanDevices.Device gw) throws Exception {
        MainActivity a = AddSupport.login(mobile);
        AddSupport.menu(a, R.id.add_device_container, R.id.deviceCategoryManageFrag);
        TestApp.until("gateway found", () -> found(a) > 0);
        TestApp.click(a, R.id.nextStep);
        TestApp.until("bind page", () -> TestApp.destination(a) == R.id.bindDeviceSelectedFrag && a.findViewById(R.id.addDeviceContainer) != null);
        TestApp.click(a, R.id.addDeviceContainer);
        return a;
    }

    @Test
    public void aDeviceReportingFailedProvisioningIsNotBound() throws Exception {
        int houseId = AddSupport.owner("13805100401", "客厅");
        lan = LanDevices.start();
        lan.add("pk_gateway_z1", "GW-0401", false).provision = false;
        MainActivity a = provision("13805100401", lan.device("GW-0401"));
        TestApp.until("failed", () -> AddSupport.screen(a).contains("添加失败"));
        assertEquals(0, BackendServer.deviceProducts(houseId).size());
    }

    @Test
    public void aReplyForAnotherDeviceIsIgnoredUntilProvisioningTimesOut() throws Exception {
        int houseId = AddSupport.owner("13805100402", "客厅");
        lan = LanDevices.start();
        LanDevices.Device gw = lan.add("pk_gateway_z1", "GW-0402", false);
        gw.answerAs = "GW-9999";
        MainActivity a = provision("13805100402", gw);
        TestApp.until("asked", () -> gw.connInfo != null);
        TestApp.idle(5000);
        assertEquals(0, BackendServer.deviceProducts(houseId).size());
        long end = System.currentTimeMillis() + 35000; // the app's 30-s provisioning timeout
        while (!AddSupport.screen(a).contains("添加失败") && System.currentTimeMillis() < end) TestApp.until("tick", () -> true);
        TestApp.until("failed after timeout", () -> AddSupport.screen(a).contains("添加失败"));
        assertEquals(0, BackendServer.deviceProducts(houseId).size());
    }

    @Test
    public void aGatewaySearchThatFindsNothingEndsAfterTwoMinutes() throws Exception {
        int houseId = AddSupport.owner("13805100403", "客厅");
        BackendServer.addDevice(houseId, "pk_gateway_z1", BackendServer.roomId(houseId, "客厅"));
        Devices.pairingDelayMs = 600_000;
        MainActivity a = GatewayChildrenTest.openGatewaySearch("13805100403");
        TestApp.idle(121_000);
        TestApp.until("not found", () -> a.getString(R.string.not_found_device).equals(((android.widget.TextView) a.findViewById(R.id.result)).getText().toString()));
        assertEquals(0, found(a));
    }
}
