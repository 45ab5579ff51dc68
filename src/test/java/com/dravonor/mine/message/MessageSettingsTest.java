/*
 * Drives the message center's notification settings through the real screens and checks each
 * change against the config the test backend stores for the user. The helpers open the settings or
 * a new do-not-disturb period, turn time wheels, tap weekday rows and read stored flags, and the
 * tests chain them in that order. savePeriod reads entry 0 of timeQuantumList, so each period test
 * starts from a newly added user with its own mobile number.
 */
package com.dravonor.mine.message;

import static com.dravonor.mine.message.MessageJobsTest.openMessageCenter;
import static com.dravonor.mine.room.RoomTestSupport.tap;
import static com.dravonor.mine.room.RoomTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.widget.picklist.PickListLayout;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.R;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.room.RoomTestSupport;
import com.dravonor.widget.Switcher;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.lang.reflect.Field;

/** Notification settings and do-not-disturb, from the message center's settings icon. */
public class MessageSettingsTest extends com.dravonor.common.AppTestBase {
    /**
     * Adds the user, opens the message center and taps the settings icon, then waits until the
     * settings page is current and its push switch reads on, so the tests start only once the page
     * shows the loaded config.
     */
    static MainActivity openSettings(String mobile) throws Exception {
        MessageJobsTest.addUser(mobile);
        MainActivity a = openMessageCenter(mobile);
        tap(a, R.id.messageSet);
        TestApp.until("settings loaded", () -> TestApp.destination(a) == R.id.messageSettingFrag && switcher(a, R.id.st_push_switch).getValue());
        return a;
    }

    static Switcher switcher(MainActivity a, int id) {
        return (Switcher) RoomTestSupport.view(a, id);
    }

    /**
     * Parses the backend's message config JSON for the shared test user and reads one flag; for a
     * key the object lacks, Gson's get returns null and getAsBoolean then throws.
     */
    static boolean config(String key) {
        return JsonParser.parseString(BackendServer.messageConfig(MessageJobsTest.userId)).getAsJsonObject().get(key).getAsBoolean();
    }

    /**
     * The 1200 ms idle after back matches the pause tap uses and gives the saves that leaving a
     * page starts time to run before the next check.
     */
    static void back(MainActivity a) {
        a.onBackPressed();
        TestApp.idle(1200);
    }

    /** The rows of the scene module's weekday picker on screen, or null before it shows. */
    static RecyclerView weekdays(MainActivity a) {
        return find(a.getWindow().getDecorView());
    }

    /**
     * Searches depth-first from the window's decor view; the first PickListLayout that is
     * currently shown wins and its child at index 0 is taken as the list. A hidden one is passed
     * over, but its children are still searched.
     */
    private static RecyclerView find(View v) {
        if (v instanceof PickListLayout && v.isShown()) return (RecyclerView) ((PickListLayout<?>) v).getChildAt(0);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = find(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** Opens the settings, do-not-disturb and a new period's page. */
    static MainActivity openNewPeriod(String mobile) throws Exception {
        MainActivity a = openSettings(mobile);
        tap(a, R.id.do_not_disturb_set);
        tap(a, R.id.addTimes);
        return a;
    }

    /** Saves the period on screen and returns it as the backend holds it. */
    static JsonObject savePeriod(MainActivity a) {
        tap(a, R.id.fl_complete);
        TestApp.until("period saved and closed", () -> TestApp.destination(a) == R.id.noDisturbanceSettingFrag);
        return JsonParser.parseString(BackendServer.messageConfig(MessageJobsTest.userId)).getAsJsonObject()
                .getAsJsonArray("timeQuantumList").get(0).getAsJsonObject();
    }

    /** Opens the repeat days of a new period and taps these weekday rows (0 = 周一). */
    static void tapDays(MainActivity a, int... days) {
        tap(a, R.id.repeat_set);
        // Waits for the row at position 6, the seventh weekday, so every row the loop may tap is
        // bound; findViewHolderForAdapterPosition returns null for a row not laid out. weekdays is
        // looked up again on each tap.
        TestApp.until("weekday picker", () -> weekdays(a) != null && weekdays(a).findViewHolderForAdapterPosition(6) != null);
        for (int day : days) {
            // Each tap toggles one day. Starting from every day, tapping rows 1 and 3 leaves
            // 周一,周三,周五,周六,周日, which is stored as 1,3,5,6,7.
            weekdays(a).findViewHolderForAdapterPosition(day).itemView.performClick();
            TestApp.idle(100);
        }
    }

    /** Turns a time picker to value as a user's scroll does (the picker reports the change). */
    static void pick(MainActivity a, int id, int value) throws Exception {
        NumberPicker picker = (NumberPicker) RoomTestSupport.view(a, id);
        int old = picker.getValue();
        picker.setValue(value);
        // NumberPicker.setValue moves the wheel without calling its change listener, so the
        // private listener field is read by reflection and called with the old and new values.
        Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        f.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) f.get(picker)).onValueChange(picker, old, value);
        TestApp.idle(100);
    }

    /** The wheels' centres (their inner text fields, what a user reads) show the labels' times. */
    static void assertWheelsShowTheLabels(MainActivity a) {
        String[] shown = new String[4];
        int[] wheels = {R.id.startHourNumberPicker, R.id.startMinuteNumberPicker, R.id.endHourNumberPicker, R.id.endMinuteNumberPicker};
        for (int i = 0; i < 4; i++) {
            ViewGroup wheel = (ViewGroup) RoomTestSupport.view(a, wheels[i]);
            // NumberPicker keeps its centre text in a child EditText. If none is found, the slot
            // stays null and the comparison fails with "null" in the string.
            for (int c = 0; c < wheel.getChildCount(); c++) if (wheel.getChildAt(c) instanceof EditText) shown[i] = ((EditText) wheel.getChildAt(c)).getText().toString();
        }
        // Both sides take the form "13:05-14:40": hour and minute joined by a colon, start and end
        // by a dash.
        assertEquals(text(a, R.id.startTimeValue) + "-" + text(a, R.id.endTimeValue), shown[0] + ":" + shown[1] + "-" + shown[2] + ":" + shown[3]);
    }

    @Test
    public void loadsAndTogglesTheSwitches() throws Exception {
        MainActivity a = openSettings("13807000031");
        tap(a, R.id.st_warn_switch);
        // Each toggle is stored on its own; until polls the backend's flag rather than the screen.
        TestApp.until("alarms off", () -> !config("alarmNeed"));
        // With alarms off, the do-not-disturb entry is no longer shown.
        assertNull(RoomTestSupport.view(a, R.id.do_not_disturb_set));
        tap(a, R.id.st_house_switch);
        TestApp.until("family off", () -> !config("messageFamilyNeed"));
        tap(a, R.id.st_notify_switch);
        TestApp.until("notices off", () -> !config("notifyNeed"));
        tap(a, R.id.st_push_switch);
        TestApp.until("push off", () -> !config("pushNeed"));
        // With push off, the group of other switches is gone, and the three flags turned off
        // earlier stay false in the store.
        assertNull(RoomTestSupport.view(a, R.id.warnContainer));
        assertFalse(config("alarmNeed") || config("messageFamilyNeed") || config("notifyNeed"));
        // push on again with alarms still off: the do-not-disturb row stays hidden
        tap(a, R.id.st_push_switch);
        TestApp.until("push on", () -> config("pushNeed"));
        assertNull(RoomTestSupport.view(a, R.id.do_not_disturb_set));
    }

    @Test
    public void aFailedSaveShowsTheError() throws Exception {
        MainActivity a = openSettings("13807000035");
        int port = BackendServer.current().port();
        BackendServer.current().stop(); // the network fails
        try {
            tap(a, R.id.st_warn_switch);
            // With the server down, the switch's save request fails; the test checks only that
            // some toast text appeared.
            TestApp.until("error shown", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // The restarted server reuses the port it had, with the MQTT URL built from the app's
            // own host string.
            BackendServer.start(port, "tcp://" + a.getString(R.string.mqtt_host)); // for the next cases
        }
    }

    @Test
    public void turnsDoNotDisturbOnAndOff() throws Exception {
        MainActivity a = openSettings("13807000032");
        // The summary row reads 未开启 while do-not-disturb is off and 开启 once it is on.
        assertEquals("未开启", text(a, R.id.do_not_disturb_value));
        tap(a, R.id.do_not_disturb_set);
        // On the do-not-disturb page, st_push_switch is that page's on/off toggle; the test waits
        // for the stored flag only after going back.
        tap(a, R.id.st_push_switch);
        back(a);
        TestApp.until("on", () -> config("noDisturbingActive"));
        assertEquals("开启", text(a, R.id.do_not_disturb_value));
        tap(a, R.id.do_not_disturb_set);
        tap(a, R.id.st_push_switch);
        back(a);
        TestApp.until("off", () -> !config("noDisturbingActive"));
        assertEquals("未开启", text(a, R.id.do_not_disturb_value));
    }

    @Test
    public void addsAPeriodForAllDevicesEveryDay() throws Exception {
        MainActivity a = openNewPeriod("13807000033");
        TestApp.assertCompleteReads(a);
        pick(a, R.id.startHourNumberPicker, 22);
        pick(a, R.id.startMinuteNumberPicker, 30);
        // Ending at 06:15, before the 22:30 start, makes the period cross midnight: the screen
        // marks the end 次日 and the stored string is "22:30-次日06:15".
        pick(a, R.id.endHourNumberPicker, 6);
        pick(a, R.id.endMinuteNumberPicker, 15);
        assertEquals("22:30", text(a, R.id.startTimeValue));
        assertEquals("次日", text(a, R.id.endTimeDesc));
        // A new period defaults to every day and all devices; once saved, these become repeatDays
        // 1 to 7 and type ALL.
        assertEquals("每天", text(a, R.id.repeat_value));
        assertEquals("全部设备", text(a, R.id.no_disturbing_equipment_value));
        JsonObject p = savePeriod(a);
        assertEquals("1,2,3,4,5,6,7", p.get("repeatDays").getAsString());
        assertEquals("22:30-次日06:15", p.get("timeQuantum").getAsString());
        assertEquals("ALL", p.get("type").getAsString());
    }

    @Test
    public void addsAPeriodForChosenDevices() throws Exception {
        MainActivity a = openNewPeriod("13807000034");
        // The lamp is added after the period page is already open, and the device picker still
        // lists its house.
        String lamp = BackendServer.addDevice(MessageJobsTest.houseId, BackendServer.roomId(MessageJobsTest.houseId, "客厅"), "pk_light_rgb", "台灯");
        tap(a, R.id.no_disturbing_equipment_set);
        tap(a, R.id.some_type_container);
        // Waits for exactly one house row. Tapping its img selects that house's devices, which are
        // saved as type N-ALL with a deviceList of house id and device ids.
        TestApp.until("houses with devices", () -> RoomTestSupport.rows(a, R.id.roomList, R.id.title).size() == 1);
        com.dravonor.mine.room.RoomTestSupport.tapRow(a, R.id.roomList, 0, R.id.img);
        back(a);
        // Coming back from the device picker must leave the wheels in step with the time labels.
        assertWheelsShowTheLabels(a);
        assertEquals("部分设备", text(a, R.id.no_disturbing_equipment_value));
        JsonObject p = savePeriod(a);
        assertEquals("N-ALL", p.get("type").getAsString());
        assertEquals("[{\"houseDeviceList\":[\"" + lamp + "\"],\"houseId\":" + MessageJobsTest.houseId + "}]", p.get("deviceList").toString());
    }

    /** The weekday picker the do-not-disturb screen uses: chosen days can be taken off. */
    @Test
    public void addsAPeriodRepeatingOnChosenDaysWithTheWeekdayPicker() throws Exception {
        MainActivity a = openNewPeriod("13871000001");
        pick(a, R.id.startHourNumberPicker, 13);
        pick(a, R.id.startMinuteNumberPicker, 5);
        pick(a, R.id.endHourNumberPicker, 14);
        pick(a, R.id.endMinuteNumberPicker, 40);
        tapDays(a, 1, 3);
        back(a);
        assertWheelsShowTheLabels(a);
        assertEquals("周一,周三,周五,周六,周日", text(a, R.id.repeat_value));
        JsonObject p = savePeriod(a);
        assertEquals("1,3,5,6,7", p.get("repeatDays").getAsString());
        // 14:40 is later than the 13:05 start, so the end is stored with 当天 rather than 次日.
        assertEquals("13:05-当天14:40", p.get("timeQuantum").getAsString());
    }
}
