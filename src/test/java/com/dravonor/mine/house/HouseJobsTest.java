/*
 * Runs house jobs from login through the mine pages. Each test seeds users and houses on the test
 * backend, logs in, walks the pages and checks the outcome in the backend's house JSON. The
 * helpers look up a member in that JSON, build the encrypted house id that a hand-over QR code
 * carries, and pass scanned text straight to the barcode view's callback. The two location tests
 * replace the platform geocoder through Robolectric shadows, so the automatic location resolves
 * without a device.
 */
package com.dravonor.mine.house;

import static com.dravonor.mine.house.HouseTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.login.LoginTestSupport;
import com.dravonor.mine.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** House jobs: each from the app's start after logging in, through the mine pages. */
public class HouseJobsTest extends com.dravonor.common.AppTestBase {
    @Test
    public void profileAndHouseListWithWaitingBadge() throws Exception {
        // user returns the new user's id, which is used below to add that user to someone else's
        // house.
        int me = user("13866000001", "阿明");
        user("13866000101", "阿强");
        BackendServer.addHouse("13866000001", "我的家", null, "客厅");
        // Adds this user to the other house as role 2 with the flag false. Only that house's row
        // should then show the waiting badge, which the last two assertions check by row position.
        BackendServer.addMember(BackendServer.addHouse("13866000101", "海景房", null), me, 2, false);
        MainActivity a = login("13866000001");
        openMine(a);
        assertEquals("阿明", ((TextView) a.findViewById(R.id.user_name)).getText().toString());
        assertEquals("13866000001", ((TextView) a.findViewById(R.id.user_account)).getText().toString());
        // The second argument matches the number of houses the user owns or is invited to.
        openHouses(a, 2);
        RecyclerView list = a.findViewById(R.id.rv_family_list);
        assertEquals("我的家", ((TextView) list.getChildAt(0).findViewById(R.id.tv_option_name)).getText().toString());
        assertTrue(list.getChildAt(0).findViewById(R.id.waitJoin).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.waitJoin).getVisibility());
    }

    @Test
    public void acceptInvitationFromListAndDeclineOnePushedOverMqtt() throws Exception {
        int me = user("13866000002", "小兰");
        user("13866000102", "房东");
        int lake = BackendServer.addHouse("13866000102", "湖畔", null);
        int hill = BackendServer.addHouse("13866000102", "山居", null);
        BackendServer.addHouse("13866000002", "小兰家", null);
        MainActivity a = login("13866000002");
        BackendServer.addMember(lake, me, 2, false); // after the home page's own invitation prompt
        openMine(a);
        openHouses(a, 2);
        clickText(a, "湖畔");
        clickId(a, R.id.tv_confirm);
        // Joining must show up both as the user id in the member list and as that member's status
        // turning true.
        TestApp.until("joined", () -> house(lake).toString().contains("\"userId\":" + me) && member(lake, me).get("status").getAsBoolean());
        TestApp.until("badge gone", () -> ((RecyclerView) a.findViewById(R.id.rv_family_list)).getChildAt(0).findViewById(R.id.waitJoin).getVisibility() != View.VISIBLE);
        TestApp.click(a, R.id.iv_return);
        TestApp.until("mine page", () -> TestApp.destination(a) == R.id.mineFragment);
        BackendServer.addMember(hill, me, 2, false);
        // The event body carries the same fields as the backend member entry just added: house id
        // and name, role 2 and status false.
        java.util.Map<String, Object> bean = new java.util.HashMap<>();
        bean.put("houseId", hill);
        bean.put("houseName", "山居");
        bean.put("role", 2);
        bean.put("status", false);
        // Waits for the app's subscription to the user's topic, because an event published before
        // it would not reach the app.
        LoginTestSupport.awaitUserTopic(me);
        BackendServer.current().publishUserEvent(me, "ADD_MEMBER", bean);
        TestApp.until("invitation dialog", () -> text(a, "拒绝") != null);
        clickText(a, "拒绝");
        // Declining removes the member entry altogether, so member returns null rather than a
        // false status.
        TestApp.until("declined", () -> member(hill, me) == null);
    }

    @Test
    public void createHouseWithNamePickedLocationAndRooms() throws Exception {
        MainActivity a = openCreateHouse("13866000003", "建国");
        // The create page begins with six default rooms, and the test waits for them before
        // changing the selection.
        TestApp.until("default rooms", () -> ((RecyclerView) a.findViewById(R.id.rv_room_list)).getAdapter().getItemCount() == 6);
        TestApp.type(a, R.id.tv_house_name, "新家");
        // One default room is tapped here and one extra room is added below, and the saved house
        // must still report six rooms.
        clickText(a, "客厅");
        TestApp.click(a, R.id.add_extra_house);
        TestApp.until("extra room page", () -> TestApp.destination(a) == R.id.extraRoomFragment);
        clickText(a, "阳台");
        TestApp.click(a, R.id.confirm);
        TestApp.until("back on create", () -> TestApp.destination(a) == R.id.createFamilyFragment);
        TestApp.click(a, R.id.ctl_location_container);
        // Manual selection steps through province, city and district, and the label joins the
        // three with commas.
        clickText(a, "手动选择");
        clickText(a, "北京");
        clickText(a, "北京市");
        clickText(a, "东城区");
        assertEquals("北京,北京市,东城区", ((TextView) a.findViewById(R.id.tv_location_name)).getText().toString());
        TestApp.click(a, R.id.confirm);
        clickId(a, R.id.tv_confirm);
        // The new house's id comes from the preference the app writes after creating it. parseInt
        // fails if nothing was stored.
        String id = com.dravonor.common.util.PreferenceUtils.getInstance().getString("lastSelectedHouseId", "");
        JsonObject h = house(Integer.parseInt(id));
        assertEquals("新家", h.get("houseName").getAsString());
        // The automatic-location test below expects the same region id, so the manual and
        // automatic paths must resolve the district to one region.
        assertEquals(110101, h.getAsJsonObject("address").get("regionId").getAsInt());
        assertEquals(6, h.get("roomCount").getAsInt());
    }

    @Test
    @Config(shadows = HouseSettingJobsTest.BeijingGeocoder.class)
    public void createHouseLocatedAutomatically() throws Exception {
        MainActivity a = openCreateHouse("13872000005", "定位人");
        TestApp.type(a, R.id.tv_house_name, "定位新家");
        locateAutomatically(a);
        TestApp.until("located", () -> "北京,北京市,东城区".equals(((TextView) a.findViewById(R.id.tv_location_name)).getText().toString()));
        TestApp.click(a, R.id.confirm);
        clickId(a, R.id.tv_confirm);
        String id = com.dravonor.common.util.PreferenceUtils.getInstance().getString("lastSelectedHouseId", "");
        assertEquals(110101, house(Integer.parseInt(id)).getAsJsonObject("address").get("regionId").getAsInt());
    }

    /** The platform geocoder, answering with a district whose province (admin area) it leaves out. */
    @Implements(android.location.Geocoder.class)
    public static class NoProvinceGeocoder {
        /**
         * Returns the district list built with a null province, whatever coordinates and result
         * limit are asked for.
         */
        @Implementation
        protected java.util.List<android.location.Address> getFromLocation(double latitude, double longitude, int max) {
            return HouseSettingJobsTest.BeijingGeocoder.dongcheng(null);
        }
    }

    @Test
    @Config(shadows = NoProvinceGeocoder.class)
    public void automaticLocationWithoutAProvinceStillShowsTheDistrict() throws Exception {
        MainActivity a = openCreateHouse("13872000006", "无省人");
        locateAutomatically(a);
        // Only the end of the label is checked, because what the app puts in place of the missing
        // province is not fixed here.
        TestApp.until("located", () -> ((TextView) a.findViewById(R.id.tv_location_name)).getText().toString().endsWith("北京市,东城区"));
    }

    @Test
    public void receiveHandedOverHouseWithAuthCode() throws Exception {
        int me = user("13866000004", "接房人");
        // The house is created with its building, unit and authorisation code, and the code typed
        // below must match that code.
        int houseId = BackendServer.addDeliverableHouse("交付房", "3栋", "2单元", "AB12CD");
        MainActivity a = login("13866000004");
        openMine(a);
        TestApp.click(a, R.id.scan);
        TestApp.until("scan page", () -> TestApp.destination(a) == R.id.QRCodeScanFrag);
        // Each '=' of the Base64 padding becomes '*' so the value can sit in the query string.
        scan(a, "https://app.example/deliver?application=lazzen-smart&type=houseDeliver&houseId=" + encrypt(String.valueOf(houseId)).replace("=", "*"));
        TestApp.until("receive page", () -> TestApp.destination(a) == R.id.receiveFamily);
        TestApp.until("house shown", () -> ((TextView) a.findViewById(R.id.houseDesc)).getText().toString().contains("交付房"));
        TestApp.tap(a.findViewById(R.id.invitation_code));
        TestApp.type(a, R.id.invitation_code, "AB12CD");
        clickId(a, R.id.fl_complete);
        // Role 0 marks the owner. The wait repeats until the member entry exists and carries that
        // role.
        TestApp.until("owner", () -> member(houseId, me) != null && member(houseId, me).get("role").getAsInt() == 0);
    }

    /**
     * Walks the house's members array in order and returns the first entry with this user id. It
     * returns null when the house or the entry is missing. HouseRulesTest imports it as well.
     */
    static JsonObject member(int houseId, int userId) {
        JsonObject h = house(houseId);
        if (h == null) return null;
        for (com.google.gson.JsonElement e : h.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The hand-over QR code's houseId as the vendor encrypts it (common CipherUtils.decrypt's inverse). */
    public static String encrypt(String text) throws Exception {
        // Uses AES in CBC mode with PKCS5 padding and a fixed key and IV, so the same text always
        // encrypts to the same value. The Base64 of the ciphertext is what the QR URL carries.
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec("1234567890ABCDEF".getBytes(), "AES"),
                new javax.crypto.spec.IvParameterSpec("IV\0\0\0\0\0\0\0\0\0\0\0\0\0\0".getBytes()));
        return java.util.Base64.getEncoder().encodeToString(c.doFinal(text.getBytes()));
    }

    /** Hands text to the scan page's barcode callback, as the camera decoder does. */
    static void scan(MainActivity a, String text) throws Exception {
        // RoomTestSupport.view finds the decorated scanner, and the callback to call sits on its
        // inner BarcodeView.
        com.journeyapps.barcodescanner.BarcodeView view = ((com.journeyapps.barcodescanner.DecoratedBarcodeView) com.dravonor.mine.room.RoomTestSupport.view(a, R.id.zxing_barcode_scanner)).getBarcodeView();
        // The callback field is private, so it is read by reflection. This breaks if the library
        // renames that field.
        java.lang.reflect.Field f = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("callback");
        f.setAccessible(true);
        ((com.journeyapps.barcodescanner.BarcodeCallback) f.get(view)).barcodeResult(new com.journeyapps.barcodescanner.BarcodeResult(
                new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
        // Idles so any navigation started by the callback can begin before the caller starts
        // waiting.
        TestApp.idle(1500);
    }
}
