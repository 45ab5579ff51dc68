/*
 * Runs each room-management job end to end against the test backend. A new owner and house are
 * created, the app logs in and opens room management from the home page, and each test checks both
 * the list on screen and the backend's rooms or device order. openRooms stores the new house id in
 * the static houseId, which these tests and RoomRulesTest read afterwards. It must therefore run
 * before houseId is used, and each call replaces the previous value.
 */
package com.dravonor.mine.room;

import static com.dravonor.mine.room.RoomTestSupport.rows;
import static com.dravonor.mine.room.RoomTestSupport.tap;
import static com.dravonor.mine.room.RoomTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.R;
import com.dravonor.iot.TestApp;
import com.normebex.baselib.adapter.BasicItemTouchAdapter;

import org.junit.Test;

import java.util.Arrays;

/** The room jobs, each from the app's start: home page "room management" link, then the room screens. */
public class RoomJobsTest extends com.dravonor.common.AppTestBase {
    /** Logs in the owner of a new house with these rooms and opens room management from the home page. */
    static MainActivity openRooms(String mobile, String... rooms) throws Exception {
        TestApp.backend();
        BackendServer.addUser(mobile, "abc12345", "Rita");
        houseId = BackendServer.addHouse(mobile, "Rita的家", null, rooms);
        MainActivity a = RoomTestSupport.openRoomManager(mobile);
        // Waits until room management is the current page and the bound rows match the room count;
        // rows counts only view holders that are laid out.
        TestApp.until("room list", () -> TestApp.destination(a) == R.id.roomManageFrag && rows(a, R.id.room_list, R.id.tv_option_name).size() == rooms.length);
        return a;
    }

    /**
     * Written by every openRooms call and never cleared between tests.
     */
    static int houseId;

    @Test
    public void listsTheHouseRooms() throws Exception {
        MainActivity a = openRooms("13807000001", "客厅", "卧室", "厨房");
        assertEquals(Arrays.asList("客厅", "卧室", "厨房"), rows(a, R.id.room_list, R.id.tv_option_name));
    }

    @Test
    public void addsARoom() throws Exception {
        MainActivity a = openRooms("13807000002", "客厅");
        tap(a, R.id.addRoomData);
        // The add button opens the new-room page at once, with no wait.
        assertEquals(R.id.extraRoomFragment, TestApp.destination(a));
        TestApp.type(a, R.id.ed_house_name, "书房");
        tap(a, R.id.confirm);
        // The new room is listed after the existing ones.
        TestApp.until("room added", () -> rows(a, R.id.room_list, R.id.tv_option_name).equals(Arrays.asList("客厅", "书房")));
        assertTrue(BackendServer.roomId(houseId, "书房") > 0);
    }

    @Test
    public void reordersAndSavesRooms() throws Exception {
        MainActivity a = openRooms("13807000003", "客厅", "卧室");
        // fl_right opens the editable list that sorting and deleting both use.
        tap(a, R.id.fl_right);
        RecyclerView list = (RecyclerView) RoomTestSupport.view(a, R.id.room_list);
        ((BasicItemTouchAdapter<?, ?>) list.getAdapter()).onItemMoved(0, 1);
        tap(a, R.id.fl_complete);
        // Polls until the backend's order puts 卧室 before 客厅.
        TestApp.until("sorted", () -> BackendServer.rooms(houseId).indexOf("卧室") < BackendServer.rooms(houseId).indexOf("客厅"));
    }

    @Test
    public void deletesAnEmptyRoom() throws Exception {
        MainActivity a = openRooms("13807000004", "客厅", "卧室");
        tap(a, R.id.fl_right);
        tapRow(a, R.id.room_list, 1, R.id.iv_delete);
        tap(a, R.id.tv_confirm);
        TestApp.until("deleted", () -> rows(a, R.id.room_list, R.id.tv_option_name).equals(Arrays.asList("客厅")));
        // roomId answers 0 for a name the house no longer has.
        assertEquals(0, BackendServer.roomId(houseId, "卧室"));
    }

    @Test
    public void renamesARoom() throws Exception {
        MainActivity a = openRooms("13807000005", "客厅");
        // A childId of 0 clicks the whole row, which opens that room's settings.
        tapRow(a, R.id.room_list, 0, 0);
        assertEquals(R.id.roomSettingFrag, TestApp.destination(a));
        tap(a, R.id.renameContainer);
        TestApp.type(a, R.id.et_input, "大客厅");
        tap(a, R.id.tv_confirm);
        TestApp.until("renamed", () -> "大客厅".equals(RoomTestSupport.text(a, R.id.houseName)));
        assertTrue(BackendServer.roomId(houseId, "大客厅") > 0);
    }

    @Test
    public void choosesAndOrdersTheRoomDevices() throws Exception {
        MainActivity a = openRooms("13807000006", "客厅", "卧室");
        int living = BackendServer.roomId(houseId, "客厅");
        String lamp = BackendServer.addDevice(houseId, living, "pk_light_rgb", "台灯");
        // Room id 0 puts the plug in no room, so it is the only entry in the out-of-room list.
        String plug = BackendServer.addDevice(houseId, 0, "pk_plug_10a", "插座");
        tapRow(a, R.id.room_list, 0, 0);
        TestApp.until("devices", () -> rows(a, R.id.outRoomDeviceList, R.id.tv_option_name).equals(Arrays.asList("插座")));
        // Tapping the plug places it in the room after the lamp. Moving item 1 to 0 then puts the
        // plug first, so the saved order is plug, lamp.
        tapRow(a, R.id.outRoomDeviceList, 0, 0);
        RecyclerView in = (RecyclerView) RoomTestSupport.view(a, R.id.inRoomDeviceList);
        ((BasicItemTouchAdapter<?, ?>) in.getAdapter()).onItemMoved(1, 0);
        tap(a, R.id.confirm);
        TestApp.until("saved", () -> BackendServer.roomDevices(houseId, living).equals(Arrays.asList(plug, lamp)));
        TestApp.until("back to rooms", () -> TestApp.destination(a) == R.id.roomManageFrag);
    }
}
