/*
 * Makes room, device and house changes from another phone of the same user and waits for each one
 * to show on the home page or in the room space tabs. texts collects one text per visible row of a
 * list, and until polls until that list, printed as a List's toString such as "[书房, 客厅]", equals
 * the expected string. Each test renames the house live before the changes under test, so the
 * house topic is known to be subscribed when their events are sent.
 */
package com.dravonor.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** House events over MQTT (user_app/house/<id>), made on another phone of the owner, shown on the home page. */
public class LiveUpdatesTest extends HomeTestSupport {
    private static List<String> texts(MainActivity a, int listId, int textId) {
        List<String> out = new ArrayList<>();
        // device_list is searched only inside house_device_list_container, other lists across the
        // whole window; the first match wins, as ids like roomContainer occur twice.
        View scope = listId == R.id.device_list ? a.findViewById(R.id.house_device_list_container) : a.getWindow().getDecorView();
        RecyclerView list = scope == null ? null : HomeTestSupport.find(scope, listId, RecyclerView.class);
        // A missing or hidden list counts as empty, so it reads as "[]".
        if (list == null || !list.isShown()) return out;
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return out;
    }

    private static void until(MainActivity a, int listId, int textId, String expected) {
        // Comparing the printed list checks both contents and order of the rows.
        TestApp.until(expected, () -> texts(a, listId, textId).toString().equals(expected));
    }

    @Test
    public void roomsAddedRenamedDeletedAndHouseRenamed() throws Exception {
        String mobile = "13804000501";
        int houseId = HomeTestSupport.userWithHouse(mobile, "我的家", null, "客厅");
        MainActivity a = HomeTestSupport.login(mobile);
        until(a, R.id.roomContainer, R.id.room_name, "[客厅]");
        HomeTestSupport.renameHouseLive(a, mobile, houseId, "新家");
        // The call returns the new room id as text, which is spliced into the later requests.
        String roomId = HomeTestSupport.call(mobile, "/room/add", "{\"houseId\":" + houseId + ",\"roomName\":\"书房\"}");
        // The new room is listed before 客厅.
        until(a, R.id.roomContainer, R.id.room_name, "[书房, 客厅]");
        HomeTestSupport.call(mobile, "/room/update", "{\"houseId\":" + houseId + ",\"roomId\":" + roomId + ",\"roomName\":\"茶室\"}");
        until(a, R.id.roomContainer, R.id.room_name, "[茶室, 客厅]");
        HomeTestSupport.call(mobile, "/room/delete", "{\"houseId\":" + houseId + ",\"roomId\":" + roomId + "}");
        until(a, R.id.roomContainer, R.id.room_name, "[客厅]");
    }

    @Test
    public void devicesAddedModifiedDeletedAndMoved() throws Exception {
        String mobile = "13804000502";
        int houseId = HomeTestSupport.userWithHouse(mobile, "我的家", null, "客厅", "书房");
        int living = BackendServer.roomId(houseId, "客厅"), study = BackendServer.roomId(houseId, "书房");
        MainActivity a = HomeTestSupport.login(mobile);
        // Both rooms start with no devices.
        until(a, R.id.roomContainer, R.id.room_number, "[" + a.getString(R.string.room_devices_txt, "0") + ", " + a.getString(R.string.room_devices_txt, "0") + "]");
        HomeTestSupport.renameHouseLive(a, mobile, houseId, "新家");
        String plug = BackendServer.addDevice(houseId, HomeTestSupport.PRODUCT, living);
        // A device added on the backend side must appear without any action in the app.
        until(a, R.id.device_list, R.id.device_name, "[智能插座]");
        HomeTestSupport.call(mobile, "/device/update", "{\"houseId\":" + houseId + ",\"virtualId\":\"" + plug + "\",\"nickname\":\"台灯插座\"}");
        until(a, R.id.device_list, R.id.device_name, "[台灯插座]");
        BackendServer.report(plug, null, null, false);
        // The offline report shows in the row's status text as 离线.
        TestApp.until("offline", () -> texts(a, R.id.device_list, R.id.device_status).toString().equals("[离线]"));
        // roomDevice is a JSON array passed as a string inside the JSON body, hence the escaped
        // quotes; it moves the plug into 书房.
        HomeTestSupport.call(mobile, "/room/device/bind", "{\"houseId\":" + houseId + ",\"roomDevice\":\"[{\\\"roomId\\\":" + study + ",\\\"virtualId\\\":\\\"" + plug + "\\\"}]\"}");
        until(a, R.id.roomContainer, R.id.room_number, "[" + a.getString(R.string.room_devices_txt, "0") + ", " + a.getString(R.string.room_devices_txt, "1") + "]");
        // devices is likewise a JSON array inside a string.
        HomeTestSupport.call(mobile, "/devices/delete", "{\"houseId\":" + houseId + ",\"devices\":\"[\\\"" + plug + "\\\"]\"}");
        // The device list empties on the page, and the backend holds no devices.
        TestApp.until("device gone", () -> texts(a, R.id.device_list, R.id.device_name).isEmpty());
        assertEquals(0, BackendServer.deviceProducts(houseId).size());
    }

    @Test
    public void roomSpaceTabsFollowRoomEvents() throws Exception {
        String mobile = "13804000503";
        int houseId = HomeTestSupport.userWithHouse(mobile, "我的家", null, "客厅", "书房");
        MainActivity a = HomeTestSupport.login(mobile);
        HomeTestSupport.renameHouseLive(a, mobile, houseId, "新家");
        RoomsAndDevicesTest.openRoom(a, 0, 2);
        com.dravonor.widget.tabLayout.EqualSpaceTabLayout[] tabs = new com.dravonor.widget.tabLayout.EqualSpaceTabLayout[1];
        TestApp.until("tabs", () -> (tabs[0] = HomeTestSupport.find(a, R.id.tabContainer, com.dravonor.widget.tabLayout.EqualSpaceTabLayout.class)) != null
                && tabs[0].getTabCount() == 2);
        HomeTestSupport.call(mobile, "/room/update", "{\"houseId\":" + houseId + ",\"roomId\":" + BackendServer.roomId(houseId, "书房") + ",\"roomName\":\"茶室\"}");
        // Tab 1 is 书房, and its custom view is the TextView whose text must follow the rename.
        TestApp.until("tab renamed", () -> "茶室".equals(((TextView) tabs[0].getTabAt(1).getCustomView()).getText().toString()));
        HomeTestSupport.call(mobile, "/room/add", "{\"houseId\":" + houseId + ",\"roomName\":\"阳台\"}");
        // Adding a room adds a third tab.
        TestApp.until("tab added", () -> tabs[0].getTabCount() == 3);
    }
}
