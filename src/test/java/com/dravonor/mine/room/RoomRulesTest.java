/*
 * Checks the limits and refusals of room management: the twenty-room cap, which member roles may
 * manage rooms, deleting rooms that hold devices, rename validation and the save prompt when
 * leaving with unsaved device changes. Most cases start from RoomJobsTest.openRooms and its shared
 * houseId. The role cases instead build a house with a second member through
 * RoomTestSupport.memberHouse and log in as that member.
 */
package com.dravonor.mine.room;

import static com.dravonor.mine.room.RoomJobsTest.houseId;
import static com.dravonor.mine.room.RoomJobsTest.openRooms;
import static com.dravonor.mine.room.RoomTestSupport.rows;
import static com.dravonor.mine.room.RoomTestSupport.tap;
import static com.dravonor.mine.room.RoomTestSupport.tapRow;
import static com.dravonor.mine.room.RoomTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.R;
import com.dravonor.iot.TestApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The limits and error paths of room management. */
public class RoomRulesTest extends com.dravonor.common.AppTestBase {
    @Test
    public void aHouseHoldsAtMostTwentyRooms() throws Exception {
        String[] rooms = new String[20];
        // Twenty rooms, named 房间0 to 房间19, fill the house to the cap.
        for (int i = 0; i < 20; i++) rooms[i] = "房间" + i;
        MainActivity a = openRooms("13807000011", rooms);
        tap(a, R.id.addRoomData);
        // At the cap, the add button only shows a toast and leaves room management current.
        assertEquals("最多只能创建20个房间", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.roomManageFrag, TestApp.destination(a));
    }

    @Test
    public void ordinaryMembersOnlyGetANotice() throws Exception {
        // For role 2, opening room management shows only a notice, and the main page stays
        // current.
        RoomTestSupport.memberHouse("13807000012", "13807000013", "Mem", 2);
        MainActivity a = RoomTestSupport.openRoomManager("13807000013");
        assertEquals("普通成员无法操作", text(a, R.id.tv_title));
        assertEquals(R.id.mainFragment, TestApp.destination(a));
    }

    @Test
    public void adminsManageRooms() throws Exception {
        // Role 1 may manage rooms. memberHouse gives the house 客厅 and 卧室, so two rows are expected
        // and row 1 is 卧室.
        int house = RoomTestSupport.memberHouse("13807000018", "13807000014", "Adm", 1);
        MainActivity b = RoomTestSupport.openRoomManager("13807000014");
        TestApp.until("room list", () -> rows(b, R.id.room_list, R.id.tv_option_name).size() == 2);
        tap(b, R.id.fl_right);
        tapRow(b, R.id.room_list, 1, R.id.iv_delete);
        tap(b, R.id.tv_confirm);
        TestApp.until("deleted by the admin", () -> BackendServer.roomId(house, "卧室") == 0);
    }

    @Test
    public void roomsWithDevicesAreNotDeleted() throws Exception {
        TestApp.backend();
        BackendServer.addUser("13807000015", "abc12345", "Rita");
        // The house is built by hand rather than through openRooms, so a device can sit in 客厅
        // before the list loads.
        int house = BackendServer.addHouse("13807000015", "家", null, "客厅", "卧室");
        BackendServer.addDevice(house, BackendServer.roomId(house, "客厅"), "pk_light_rgb", "台灯");
        MainActivity a = RoomTestSupport.openRoomManager("13807000015");
        TestApp.until("room list", () -> rows(a, R.id.room_list, R.id.tv_option_name).size() == 2);
        tap(a, R.id.fl_right);
        // the list knows 客厅 has a device: only the code's information dialog, no request
        tapRow(a, R.id.room_list, 0, R.id.iv_delete);
        assertEquals("房间内还有设备，请先移出设备", text(a, R.id.tv_content));
        tap(a, R.id.tv_confirm);
        // 卧室 gets a device after the list was loaded: the server refuses with 25005
        BackendServer.addDevice(house, BackendServer.roomId(house, "卧室"), "pk_plug_10a", "插座");
        tapRow(a, R.id.room_list, 1, R.id.iv_delete);
        tap(a, R.id.tv_confirm);
        TestApp.until("25005 dialog", () -> "请先移出房间内的产品".equals(text(a, R.id.tv_content)));
        // Neither attempt removed a room.
        assertTrue(BackendServer.roomId(house, "客厅") > 0 && BackendServer.roomId(house, "卧室") > 0);
    }

    @Test
    public void renamingChecksEmptyLengthAndDuplicateNames() throws Exception {
        MainActivity a = openRooms("13807000016", "客厅", "卧室");
        tapRow(a, R.id.room_list, 0, 0);
        tap(a, R.id.renameContainer);
        // An empty name is refused with a dialog.
        TestApp.type(a, R.id.et_input, "");
        tap(a, R.id.tv_confirm);
        assertEquals("请输入家庭名称", text(a, R.id.tv_content));
        tap(a, R.id.tv_confirm);
        Thread.sleep(1000); // the rename row ignores a second tap within a second
        tap(a, R.id.renameContainer);
        // Twelve characters are typed, but the field keeps only ten.
        TestApp.type(a, R.id.et_input, "一二三四五六七八九十壹贰");
        assertEquals(10, ((EditText) RoomTestSupport.view(a, R.id.et_input)).getText().length());
        TestApp.type(a, R.id.et_input, "卧室");
        tap(a, R.id.tv_confirm);
        assertEquals("房间重名，请确认", text(a, R.id.tv_content));
        // The duplicate-name warning alone has not renamed anything yet.
        assertTrue(BackendServer.roomId(houseId, "客厅") > 0);
        // Confirming the warning goes on with the rename despite the clash.
        tap(a, R.id.tv_confirm);
        TestApp.until("renamed to the duplicate", () -> "卧室".equals(text(a, R.id.houseName)));
        assertEquals(0, BackendServer.roomId(houseId, "客厅"));
    }

    @Test
    public void leavingWithUnsavedDevicesAsksToSave() throws Exception {
        MainActivity a = openRooms("13807000017", "客厅");
        // Room 0 puts the plug in no room, so it shows in the out-of-room list.
        String plug = BackendServer.addDevice(houseId, 0, "pk_plug_10a", "插座");
        tapRow(a, R.id.room_list, 0, 0);
        TestApp.until("devices", () -> rows(a, R.id.outRoomDeviceList, R.id.tv_option_name).size() == 1);
        tapRow(a, R.id.outRoomDeviceList, 0, 0);
        // Leaving with the plug moved in but not yet saved asks first; confirming saves and
        // returns to the room list.
        tap(a, R.id.returnContainer);
        assertEquals("是否保存房间修改？", text(a, R.id.tv_content));
        tap(a, R.id.tv_confirm);
        TestApp.until("saved and back", () -> TestApp.destination(a) == R.id.roomManageFrag);
        assertEquals(Arrays.asList(plug), BackendServer.roomDevices(houseId, BackendServer.roomId(houseId, "客厅")));
    }
}
