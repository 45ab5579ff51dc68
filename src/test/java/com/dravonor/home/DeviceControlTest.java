/*
 * Drives a room's device list through real taps and checks each result both on the backend and in
 * the row's switch icon. openRoomWith builds a house with one device in 客厅, logs in, renames the
 * house live and opens the room, leaving the activity and the row list in fields that the tests
 * read through icon. The one-channel test toggles from the row, waits for the backend state and
 * then lets a device-side report flip the icon back. The two-channel test switches one channel in
 * a dialog, then checks that a tap made after the device goes offline is undone.
 */
package com.dravonor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.widget.Switcher;

import org.junit.Test;

/** Switching devices from a room's device list (/device/control/v2) and their state over MQTT. */
public class DeviceControlTest extends HomeTestSupport {
    /**
     * Reads the drawable resource id behind the first row's switch button through Robolectric's
     * shadow, so the tests compare icons by resource id rather than by image.
     */
    private static int icon(RecyclerView rows) {
        ImageView button = rows.getChildAt(0).findViewById(R.id.device_switch_button);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private MainActivity a;
    private RecyclerView rows;

    /** Logs in a user whose house's 客厅 holds a device of the product, waits for the house topic and opens the room (rows); returns the device. */
    private String openRoomWith(String mobile, String product) throws Exception {
        int houseId = HomeTestSupport.userWithHouse(mobile, "我的家", null, "客厅");
        String device = BackendServer.addDevice(houseId, product, BackendServer.roomId(houseId, "客厅"));
        a = HomeTestSupport.login(mobile);
        // The title only changes once a house event arrives, which proves the house topic is
        // subscribed; the MQTT reports sent later rely on this, since events sent before the
        // subscription are lost.
        HomeTestSupport.renameHouseLive(a, mobile, houseId, "新家");
        RoomsAndDevicesTest.openRoom(a, 0, 1);
        rows = RoomsAndDevicesTest.roomRows(a, 1);
        return device;
    }

    @Test
    public void oneSwitchTogglesAndNewStateArrivesOverMqtt() throws Exception {
        String plug = openRoomWith("13804000201", HomeTestSupport.PRODUCT);
        assertEquals(R.drawable.ic_device_normal_close, icon(rows));
        rows.getChildAt(0).findViewById(R.id.device_switch_button).performClick();
        // The tap must reach the backend as ep1/onOff/onOff = 1 before the icon is checked to
        // follow it.
        TestApp.until("plug on", () -> BackendServer.state(plug, "ep1/onOff/onOff").intValue() == 1);
        TestApp.until("shown on", () -> icon(rows) == R.drawable.ic_device_normal_open);
        // A report from the device side, not a tap, sets the state back to 0, so the icon can only
        // change over MQTT.
        BackendServer.report(plug, "ep1/onOff/onOff", 0, null);
        TestApp.until("off over MQTT", () -> icon(rows) == R.drawable.ic_device_normal_close);
    }

    @Test
    public void oneChannelOfATwoChannelSwitchAndRestoreOnFailure() throws Exception {
        String sw = openRoomWith("13804000202", HomeTestSupport.TWO_CHANNEL);
        rows.getChildAt(0).findViewById(R.id.device_switch_button).performClick();
        RecyclerView[] dialog = new RecyclerView[1];
        // Finds the dialog's list by walking up from the first Switcher to its enclosing
        // RecyclerView, and waits until it holds two rows, one per channel; the one-element array
        // carries the list out of the lambda.
        TestApp.until("channel dialog", () -> {
            Switcher s = HomeTestSupport.find(a, R.id.switcher, Switcher.class);
            android.view.ViewParent p = s == null ? null : s.getParent();
            while (p != null && !(p instanceof RecyclerView)) p = p.getParent();
            return p != null && (dialog[0] = (RecyclerView) p).getChildCount() == 2;
        });
        Switcher right = dialog[0].getChildAt(1).findViewById(R.id.switcher);
        right.performClick();
        TestApp.until("right on", () -> BackendServer.state(sw, "ep2/onOff/onOff").intValue() == 1);
        // Only the second endpoint changed; the first is still 0.
        assertEquals(0, BackendServer.state(sw, "ep1/onOff/onOff").intValue());
        // Marks the device offline without reporting any state value.
        BackendServer.report(sw, null, null, false);
        TestApp.until("offline over MQTT", () -> rows.getChildAt(0).findViewById(R.id.offline).isShown());
        Switcher left = dialog[0].getChildAt(0).findViewById(R.id.switcher);
        left.performClick();
        // After the tap on the offline device the switch must read off again, stay off after a
        // further idle, and the backend's ep1 must still be 0.
        TestApp.until("left restored", () -> !left.getValue());
        TestApp.idle(500);
        assertFalse(left.getValue());
        assertEquals(0, BackendServer.state(sw, "ep1/onOff/onOff").intValue());
    }
}
