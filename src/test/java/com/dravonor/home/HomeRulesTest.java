/*
 * Checks the guards that stop home-page actions, each from a fresh user and house. texts reports
 * whether a dialog title now shows a given string. The tests cover a member with role 2 being
 * stopped by a notice on both device management and the add menu, a house with no rooms, devices
 * or address showing its placeholders, a switch tap on an offline plug sending nothing and opening
 * no channel dialog, and the add button with no active network showing a notice instead of the
 * menu.
 */
package com.dravonor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.service.AppServices;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

import org.junit.Test;

/** The rules the home jobs rest on: role checks, empty houses, missing address, offline device and network. */
public class HomeRulesTest extends HomeTestSupport {
    /**
     * True only when a tv_title exists and shows exactly the given string; waits keep polling
     * until then.
     */
    private static boolean texts(MainActivity a, int stringId) {
        return HomeTestSupport.find(a, R.id.tv_title, android.widget.TextView.class) != null
                && a.getString(stringId).equals(HomeTestSupport.find(a, R.id.tv_title, android.widget.TextView.class).getText().toString());
    }

    @Test
    public void ordinaryMemberGetsTheNoticeInsteadOfManagingOrAdding() throws Exception {
        int houseId = HomeTestSupport.userWithHouse("13804000701", "主人家", null, "客厅");
        // Adds the new user to the owner's house with role 2, the role this test expects to be
        // refused.
        BackendServer.addMember(houseId, BackendServer.addUser("13804000702", "abc12345", "Kid"), 2);
        MainActivity a = HomeTestSupport.login("13804000702");
        TestApp.until("house", () -> AppServices.getHouseService().getHouse() != null && a.findViewById(R.id.deviceManage) != null);
        TestApp.click(a, R.id.deviceManage);
        TestApp.until("member notice", () -> texts(a, R.string.ordinary_members_cannot_operate));
        // The notice replaces navigation: the app stays on the main fragment.
        assertEquals(com.dravonor.iot.R.id.mainFragment, TestApp.destination(a));
        // Dismisses the notice before trying the add menu.
        TestApp.click(a, R.id.tv_confirm);
        TestApp.tap(a.findViewById(R.id.thirdContainer).findViewById(R.id.add_device)); // the title bar's, drawn over the page
        TestApp.click(a, R.id.add_device_container);
        TestApp.until("member notice", () -> texts(a, R.string.ordinary_members_cannot_operate));
        assertEquals(com.dravonor.iot.R.id.mainFragment, TestApp.destination(a));
    }

    @Test
    public void houseWithoutRoomsDevicesOrAddressShowsItsPlaceholders() throws Exception {
        // No address and no rooms are passed, so the house starts empty.
        HomeTestSupport.userWithHouse("13804000703", "空房子", null);
        MainActivity a = HomeTestSupport.login("13804000703");
        TestApp.until("no rooms", () -> a.findViewById(R.id.not_data) != null && a.findViewById(R.id.not_data).isShown());
        TestApp.until("no devices", () -> a.findViewById(R.id.noData) != null && a.findViewById(R.id.noData).isShown());
        // Without an address the location prompt shows and the temperature block is gone.
        assertTrue(a.findViewById(R.id.location_container).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.temperature_container).getVisibility());
    }

    @Test
    public void offlineDeviceSwitchSendsNothing() throws Exception {
        int houseId = HomeTestSupport.userWithHouse("13804000704", "我的家", null, "客厅");
        String plug = BackendServer.addDevice(houseId, HomeTestSupport.PRODUCT, BackendServer.roomId(houseId, "客厅"));
        // Goes offline before login, so the app loads the plug already offline.
        BackendServer.report(plug, null, null, false);
        MainActivity a = HomeTestSupport.login("13804000704");
        RoomsAndDevicesTest.openRoom(a, 0, 1);
        RecyclerView rows = RoomsAndDevicesTest.roomRows(a, 1);
        rows.getChildAt(0).findViewById(R.id.device_switch_button).performClick();
        // After a second of idling the backend state is still 0 and no Switcher exists anywhere,
        // so the tap sent no command and opened no dialog.
        TestApp.idle(1000);
        assertEquals(0, BackendServer.state(plug, "ep1/onOff/onOff").intValue());
        assertEquals(null, HomeTestSupport.find(a, R.id.switcher, View.class));
    }

    @Test
    public void addButtonWithoutNetworkShowsTheNotice() throws Exception {
        HomeTestSupport.userWithHouse("13804000705", "我的家", null, "客厅");
        MainActivity a = HomeTestSupport.login("13804000705");
        TestApp.until("house", () -> AppServices.getHouseService().getHouse() != null);
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears the active network in Robolectric's ConnectivityManager shadow, so the app sees
        // no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        TestApp.tap(a.findViewById(R.id.thirdContainer).findViewById(R.id.add_device)); // the title bar's, drawn over the page
        assertNotNull(HomeTestSupport.find(a, R.id.tv_content, android.widget.TextView.class));
        assertEquals(a.getString(R.string.no_network_available_txt), HomeTestSupport.find(a, R.id.tv_content, android.widget.TextView.class).getText().toString());
        // The add menu never opened.
        assertEquals(null, a.findViewById(R.id.scan_device_container));
    }
}
