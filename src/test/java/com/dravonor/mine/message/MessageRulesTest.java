/*
 * Covers edge paths of the message center with the helpers and static fields of MessageJobsTest
 * and MessageSettingsTest: deleting with no selection, empty tabs, device alarms gated by the
 * alarm switch, and the weekday picker keeping at least one day. Tests that seed data run addUser
 * first, because the backend calls here use MessageJobsTest.userId and houseId.
 */
package com.dravonor.mine.message;

import static com.dravonor.mine.message.MessageJobsTest.addUser;
import static com.dravonor.mine.message.MessageJobsTest.openMessageCenter;
import static com.dravonor.mine.message.MessageJobsTest.titles;
import static com.dravonor.mine.room.RoomTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.R;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.room.RoomTestSupport;

import org.junit.Test;

/** Edge paths of the message center. */
public class MessageRulesTest extends com.dravonor.common.AppTestBase {
    /**
     * Tapping delete in edit mode with no row selected must keep edit mode open and leave the
     * message on screen and on the backend; tv_complete then leaves edit mode before switching to
     * the empty notices tab, which shows the no_message view.
     */
    @Test
    public void deletingWithNothingSelectedDoesNothingAndEmptyTabsSayNoMessages() throws Exception {
        addUser("13807000041");
        int id = BackendServer.addMessage(MessageJobsTest.userId, "family", "甲", "Tom加入了家庭");
        MainActivity a = openMessageCenter("13807000041");
        tap(a, R.id.houseContainer);
        TestApp.until("house messages", () -> titles(a).contains("甲"));
        tap(a, R.id.edit_message);
        tap(a, R.id.delete_message);
        assertNotNull("still editing", RoomTestSupport.view(a, R.id.bottomEditContainer));
        assertTrue(titles(a).contains("甲"));
        assertTrue(BackendServer.messages(MessageJobsTest.userId).contains("\"messageId\":" + id + ","));
        tap(a, R.id.tv_complete);
        tap(a, R.id.notifyContainer);
        TestApp.until("empty notices", () -> RoomTestSupport.view(a, R.id.no_message) != null);
        assertEquals(0, titles(a).size());
    }

    /**
     * The lamp reports offline before login, which lists a 设备离线 alarm; once alarmNeed is switched
     * off, a further online-then-offline report must add no alarm.
     */
    @Test
    public void deviceAlarmsAreListedUntilTheAlarmSwitchIsOff() throws Exception {
        addUser("13807000042");
        String lamp = BackendServer.addDevice(MessageJobsTest.houseId, 0, "pk_light_rgb", "台灯");
        BackendServer.report(lamp, null, null, false);
        MainActivity a = openMessageCenter("13807000042");
        TestApp.until("offline alarm listed", () -> titles(a).contains("设备离线"));
        tap(a, R.id.messageSet);
        TestApp.until("settings", () -> MessageSettingsTest.switcher(a, R.id.st_warn_switch) != null && MessageSettingsTest.switcher(a, R.id.st_warn_switch).getValue());
        tap(a, R.id.st_warn_switch);
        TestApp.until("alarms off", () -> !MessageSettingsTest.config("alarmNeed"));
        BackendServer.report(lamp, null, null, true);
        BackendServer.report(lamp, null, null, false);
        MessageSettingsTest.back(a);
        MessageJobsTest.pullToRefresh(a);
        TestApp.until("warnings reloaded", () -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) RoomTestSupport.view(a, R.id.pageContainer)).isRefreshing());
        assertEquals(java.util.Arrays.asList("设备离线"), titles(a));
        // Counts alarm entries by splitting the backend JSON on the quoted type: one occurrence
        // splits the text into two pieces, giving 1.
        assertEquals(1, BackendServer.messages(MessageJobsTest.userId).split("\"alarm\"").length - 1);
    }

    /**
     * Tapping all seven day positions would clear every repeat day, so the picker answers with the
     * 至少选择1项 toast, and after going back the repeat summary shows 周日 as the day left.
     */
    @Test
    public void theWeekdayPickerKeepsTheLastRepeatDay() throws Exception {
        MainActivity a = MessageSettingsTest.openNewPeriod("13871000002");
        MessageSettingsTest.tapDays(a, 0, 1, 2, 3, 4, 5, 6);
        assertEquals("至少选择1项", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        MessageSettingsTest.back(a);
        assertEquals("周日", RoomTestSupport.text(a, R.id.repeat_value));
    }
}
