/*
 * Checks that a LAN device reporting failed provisioning is not bound to the house. Checks that a
 * reply naming another device is ignored until provisioning times out, with no device bound.
 * Checks that a gateway search finding nothing ends with the not-found text after two minutes. The
 * first two tests start LanDevices, shape one device's answers, and read the house's device list
 * from BackendServer as the outcome. The third test lengthens Devices.pairingDelayMs, so the
 * field's value is captured per test instance and written back after each test.
 */
package com.dravonor.home.add;

import static org.junit.Assert.assertEquals;


import com.dravonor.backend.BackendServer;
import com.dravonor.backend.Devices;
import com.dravonor.devices.LanDevices;
import com.dravonor.home.R;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

import org.junit.After;
import org.junit.Test;

/** The LAN and gateway protocol rules the adding pages rest on. */
public class ProtocolRulesTest extends AddSupport {
    /**
     * JUnit builds a new instance for each test method, so this holds the delay in effect before
     * that test changed it.
     */
    private final long pairingDelay = Devices.pairingDelayMs;

    @After
    public void restorePairingDelay() {
        Devices.pairingDelayMs = pairingDelay;
    }

    @Test
    public void aDeviceReportingFailedProvisioningIsNotBound() throws Exception {
        int houseId = AddSupport.owner("13805100401", "客厅");
        lan = LanDevices.start();
        // The device answers the provisioning request with failure, so the page must show 添加失败 and
        // the house must end with no device.
        lan.add("pk_gateway_z1", "GW-0401", false).provision = false;
        MainActivity a = provision("13805100401");
        TestApp.until("failed", () -> AddSupport.screen(a).contains("添加失败"));
        assertEquals(0, BackendServer.deviceProducts(houseId).size());
    }

    @Test
    public void aReplyForAnotherDeviceIsIgnoredUntilProvisioningTimesOut() throws Exception {
        int houseId = AddSupport.owner("13805100402", "客厅");
        lan = LanDevices.start();
        LanDevices.Device gw = lan.add("pk_gateway_z1", "GW-0402", false);
        // The device answers under another name. The test waits until the app has sent it
        // connection info (connInfo set), then checks that nothing was bound.
        gw.answerAs = "GW-9999";
        MainActivity a = provision("13805100402");
        TestApp.until("asked", () -> gw.connInfo != null);
        // Five seconds of looper time after the wrong reply shows that it did not lead to a
        // binding.
        TestApp.idle(5000);
        assertEquals(0, BackendServer.deviceProducts(houseId).size());
        long end = System.currentTimeMillis() + 35000; // the app's 30-s provisioning timeout
        while (!AddSupport.screen(a).contains("添加失败") && System.currentTimeMillis() < end) TestApp.until("tick", () -> true);
        // Once the wall-clock loop above ends, this still requires the failure text within until's
        // own 15-second limit, and then again that nothing was bound.
        TestApp.until("failed after timeout", () -> AddSupport.screen(a).contains("添加失败"));
        assertEquals(0, BackendServer.deviceProducts(houseId).size());
    }

    @Test
    public void aGatewaySearchThatFindsNothingEndsAfterTwoMinutes() throws Exception {
        AddSupport.gatewayOwner("13805100403", "客厅");
        // 600 000 ms is ten minutes, far past the two-minute search window the test name states;
        // restorePairingDelay puts the old value back.
        Devices.pairingDelayMs = 600_000;
        MainActivity a = GatewayChildrenTest.openGatewaySearch("13805100403");
        // 121 000 ms of looper time is one second beyond 120 000 ms, the two minutes named in the
        // test.
        TestApp.idle(121_000);
        TestApp.until("not found", () -> a.getString(R.string.not_found_device).equals(((android.widget.TextView) a.findViewById(R.id.result)).getText().toString()));
        assertEquals(0, found(a));
    }
}
