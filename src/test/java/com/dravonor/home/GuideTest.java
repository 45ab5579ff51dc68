/*
 * Covers the page shown to a user with no house and the invitations that arrive while it is open.
 * guide starts the backend, registers a user without a house and logs in, waiting for the guide
 * destination and its create button; backTo returns there with the system back action. The first
 * test visits create, scan and user centre in turn from the guide. The second has another user
 * invite the guide user to two houses, declines the first and accepts the second, checking backend
 * membership and the current house.
 */
package com.dravonor.home;

import static org.junit.Assert.assertEquals;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.service.AppServices;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

import org.junit.Test;

/** The no-house guide and a house invitation arriving as ADD_MEMBER (user/<userId>). */
public class GuideTest extends HomeTestSupport {
    private static MainActivity guide(String mobile) throws Exception {
        TestApp.backend();
        BackendServer.addUser(mobile, "abc12345", "Ann");
        // With no house the login ends on the guide, not the main page.
        MainActivity a = HomeTestSupport.login(mobile, R.id.userguidedialogfrag);
        TestApp.until("guide shown", () -> a.findViewById(R.id.createHouse) != null);
        return a;
    }

    private static void backTo(MainActivity a, int destination) {
        a.getOnBackPressedDispatcher().onBackPressed();
        TestApp.until("back", () -> TestApp.destination(a) == destination && a.findViewById(R.id.createHouse) != null);
    }

    @Test
    public void noHouseGuideOffersCreateScanAndUserCentre() throws Exception {
        MainActivity a = guide("13804000601");
        TestApp.click(a, R.id.createHouse);
        TestApp.until("create house", () -> TestApp.destination(a) == R.id.createFamilyFragment);
        backTo(a, R.id.userguidedialogfrag);
        TestApp.click(a, R.id.scanJoinHouse);
        TestApp.until("scan", () -> TestApp.destination(a) == R.id.QRCodeScanFrag);
        backTo(a, R.id.userguidedialogfrag);
        TestApp.click(a, R.id.userCenter);
        TestApp.until("user centre", () -> TestApp.destination(a) == R.id.mineFragment);
    }

    @Test
    public void acceptingAnInvitationEntersTheHouseAndDecliningStays() throws Exception {
        MainActivity a = guide("13804000602");
        BackendServer.addUser("13804000603", "abc12345", "Bob");
        // Invitations are sent only after the app holds its user topic, so the ADD_MEMBER event
        // has a subscriber to reach.
        HomeTestSupport.awaitUserTopic("13804000602");
        int declined = BackendServer.addHouse("13804000603", "鲍家", null, "客厅");
        int accepted = BackendServer.addHouse("13804000603", "鲍家二", null, "客厅");
        HomeTestSupport.call("13804000603", "/house/member/add", "{\"houseId\":" + declined + ",\"mobile\":\"13804000602\"}");
        TestApp.until("invitation", () -> a.findViewById(R.id.tv_cancel) != null);
        TestApp.click(a, R.id.tv_cancel);
        // Declining removes the invited mobile from that house on the backend, and the app stays
        // on the guide.
        TestApp.until("declined", () -> !BackendServer.houseJson(declined).contains("13804000602"));
        assertEquals(R.id.userguidedialogfrag, TestApp.destination(a));
        HomeTestSupport.call("13804000603", "/house/member/add", "{\"houseId\":" + accepted + ",\"mobile\":\"13804000602\"}");
        TestApp.until("invitation", () -> a.findViewById(R.id.tv_confirm) != null);
        TestApp.click(a, R.id.tv_confirm);
        // Accepting lands on the main page with the accepted house, not the declined one, as the
        // current house.
        TestApp.until("home", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment
                && AppServices.getHouseService().getHouse() != null && AppServices.getHouseService().getHouse().getHouseId() == accepted);
    }
}
