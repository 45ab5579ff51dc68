/*
 * Runs the scene tab's main jobs end to end in Robolectric against BackendServer. These are
 * listing per house, switching an automation, running a scene, building automations through the
 * editor's sub-pages, picking up items added elsewhere, the module entry, and the weekday picker
 * opened by deep link. Each test seeds users, houses, devices and scenes through BackendServer and
 * logs in with SceneTestSupport.login. It drives views by their text or id and polls with
 * TestApp.until until the app or the backend reaches the expected state. The checks read either
 * view state (text, size, colour contrast) or the JSON the backend stored for a scene.
 */
package com.dravonor.scene;

import static com.dravonor.scene.SceneTestSupport.click;
import static com.dravonor.scene.SceneTestSupport.last;
import static com.dravonor.scene.SceneTestSupport.tap;
import static com.dravonor.scene.SceneTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.service.AppServices;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.widget.Switcher;

import org.junit.Test;

/** The scene tab's jobs, each from a logged-in start. */
public class SceneJobsTest extends SceneTestSupport {
    /**
     * Shared with SceneTaskJobsTest as a ready tasksJson array holding one five-second delay.
     */
    static final String DELAY = "[{\"type\":\"delay\",\"description\":\"00:00:05\",\"data\":{\"delayTime\":\"00:00:05\"}}]";
    /**
     * Shared as a ready triggersJson array holding one timing trigger.
     */
    static final String TIMING = "[{\"triggerType\":\"timing\",\"triggerDescription\":\"08:00\",\"triggerData\":{\"cron\":\"0 00 08 ? * 2,3,4,5,6\"}}]";

    @Test
    public void tabFollowsTheCurrentHouseAndListsAutomationsAndScenes() throws Exception {
        // The user is built by hand rather than through user(), which makes only one house; this
        // test needs two.
        TestApp.backend();
        BackendServer.addUser("13809000001", "abc12345", "Sam");
        int home = BackendServer.addHouse("13809000001", "家", "中国,上海,上海", "客厅");
        int office = BackendServer.addHouse("13809000001", "公司", "中国,上海,上海", "会议室");
        BackendServer.addScene(home, "automation", "早安", TIMING, DELAY);
        BackendServer.addScene(home, "scene", "观影", "[]", DELAY);
        // The office scene must show only once the office is the current house.
        BackendServer.addScene(office, "scene", "下班", "[]", DELAY);
        MainActivity a = SceneTestSupport.login("13809000001");
        SceneTestSupport.openSceneTab(a);
        // The automations page shows first; the scenes page needs its tab tapped.
        TestApp.until("automations", () -> text(a, "早安") != null);
        SceneTestSupport.tapScenesTab(a);
        TestApp.until("scenes", () -> text(a, "观影") != null);
        // each tile's name and task count read on the tile, which is drawn over the page
        View tile = (View) text(a, "观影").getParent();
        // Composites the tile's drawable colour over what TestApp.behind reports, giving the
        // opaque colour the text actually sits on even if the fill is translucent.
        int tileColor = ColorUtils.compositeColors(((GradientDrawable) tile.getBackground()).getColor().getDefaultColor(), TestApp.behind(tile));
        // 4.5:1 is the WCAG contrast ratio for normal text; both the title and the task count must
        // reach it.
        for (int id : new int[] {R.id.scene_title, R.id.task_number}) assertTrue(ColorUtils.calculateContrast(((TextView) tile.findViewById(id)).getCurrentTextColor(), tileColor) >= 4.5);
        // the page tabs: the chosen one no smaller than the other, both of a readable size and colour
        com.dravonor.widget.tabLayout.EqualSpaceTabLayout tabs = last(a, R.id.tabLayout);
        // Tab 0 holds automations and tab 1 holds scenes; each tab's custom view is the TextView
        // that is measured.
        TextView scenes = (TextView) tabs.getTabAt(1).getCustomView(), automations = (TextView) tabs.getTabAt(0).getCustomView();
        // Converts 14sp to pixels so that it compares with getTextSize, which is in pixels; at
        // xhdpi with the default font scale this gives 28px.
        float sp14 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, a.getResources().getDisplayMetrics());
        assertTrue(scenes.getTextSize() >= automations.getTextSize() && automations.getTextSize() >= sp14);
        // The tab labels are held to 3:1, the WCAG ratio for large text.
        for (TextView t : new TextView[] {scenes, automations}) assertTrue(ColorUtils.calculateContrast(t.getCurrentTextColor(), TestApp.behind(t)) >= 3);
        // the page lies under the title bar (its background cleared on this tab): the house name reads on it
        View page = SceneTestSupport.find(a, SceneFragment.class).requireView();
        TextView houseName = last(a, R.id.houseName);
        int[] pageAt = new int[2], nameAt = new int[2];
        page.getLocationInWindow(pageAt);
        houseName.getLocationInWindow(nameAt);
        // pageAt[1] <= nameAt[1] means that the page starts at or above the house name, so the
        // name is drawn over the page and its contrast is measured against the page.
        assertTrue(pageAt[1] <= nameAt[1] && ColorUtils.calculateContrast(houseName.getCurrentTextColor(), TestApp.behind(page)) >= 4.5);
        // The stored automation names hold only 早安; the scene 观影 is not among them (scene names
        // are checked in theModuleEntryOpensTheTabAndStoresNames).
        assertEquals("[\"早安\"]", new com.google.gson.Gson().toJson(AppServices.getSettingsService().getAutomationNames()));
        click(a, R.id.houseName); // the title bar's house picker
        TestApp.until("house list", () -> text(a, "公司") != null);
        tap(a, "公司");
        // Both parts are needed: the office scene appears and the home scene is gone.
        TestApp.until("office scenes", () -> text(a, "下班") != null && text(a, "观影") == null);
    }

    @Test
    public void enableAndDisableAnAutomation() throws Exception {
        int house = SceneTestSupport.user("13809000002");
        int id = BackendServer.addScene(house, "automation", "夜灯", TIMING, DELAY);
        MainActivity a = SceneTestSupport.login("13809000002");
        SceneTestSupport.openSceneTab(a);
        TestApp.until("automation", () -> text(a, "夜灯") != null);
        Switcher sw = last(a, R.id.st_switch);
        sw.performClick();
        // Polls the backend's stored JSON, so the switch must have reached the server, not just
        // changed on screen.
        TestApp.until("disabled", () -> BackendServer.scene(house, id).contains("\"enable\":false"));
        sw.performClick();
        TestApp.until("enabled", () -> BackendServer.scene(house, id).contains("\"enable\":true"));
    }

    @Test
    public void runAOneClickSceneAndMeetTheGoneDeviceDialog() throws Exception {
        int house = SceneTestSupport.user("13809000003");
        String plug = BackendServer.addDevice(house, "pk_plug_10a", BackendServer.roomId(house, "客厅"));
        String lamp = BackendServer.addDevice(house, "pk_light_rgb", BackendServer.roomId(house, "客厅"));
        BackendServer.addScene(house, "scene", "开插座", "[]", SceneTestSupport.onOffTask(plug, 1));
        BackendServer.addScene(house, "scene", "开灯", "[]", SceneTestSupport.onOffTask(lamp, 1));
        // The lamp is removed after its scene is stored, so 开灯 refers to a device that no longer
        // exists.
        BackendServer.removeDevice(lamp);
        MainActivity a = SceneTestSupport.login("13809000003");
        SceneTestSupport.openSceneTab(a);
        SceneTestSupport.tapScenesTab(a);
        TestApp.until("scenes", () -> text(a, "开插座") != null);
        tap(a, "开插座");
        // The backend state is read as a Number; intOf turns it into an Integer so that it can
        // equal 1.
        TestApp.until("plug on", () -> Integer.valueOf(1).equals(intOf(BackendServer.state(plug, "ep1/onOff/onOff"))));
        tap(a, "开灯");
        // Running a scene whose only device is gone shows this message instead of running.
        assertNotNull(text(a, a.getString(R.string.all_devices_removed)));
    }

    /**
     * Gives the int value of any Number, so a state read back as 1L or 1.0 equals Integer 1. Null
     * stays null, so a poll keeps waiting instead of throwing.
     */
    static Integer intOf(Number n) {
        return n == null ? null : n.intValue();
    }

    @Test
    public void createAnAutomationWithTimingDelayAndNotification() throws Exception {
        int house = SceneTestSupport.user("13809000004");
        MainActivity a = SceneTestSupport.login("13809000004");
        // The new house has no automation, so the empty page's create button is the way in.
        SceneTestSupport.createFromEmptyPage(a, "回家", false);
        click(a, R.id.triggerLimit);
        tap(a, a.getString(R.string.when_all_conditions_are_met));
        click(a, R.id.add_condition_button);
        assertNotNull(text(a, a.getString(R.string.device_state_changes)));
        // The condition menu offers the device-state row but no delay row.
        assertFalse("a condition can't be a delay", SceneTestSupport.shown(a, R.id.timeDelayContainer));
        tap(a, a.getString(R.string.timed)); // the timing row, by its label
        SceneTestSupport.at(a, R.id.timinghomefrag);
        ((android.widget.NumberPicker) last(a, R.id.hourNumberPicker)).setValue(0);
        SceneTestSupport.tapAbove(a, R.id.hourNumberPicker); // the hour before 00
        click(a, R.id.optionLayout); // the repeat row opens its days
        // Tapping 周六 in the repeat list leads to the trailing 7 expected in the saved cron.
        tap(a, "周六");
        click(a, R.id.fl_complete);
        SceneTestSupport.at(a, R.id.editsmartfrag);
        // 0 minutes and 5 seconds are saved as 00:00:05.
        SceneTestSupport.addDelayTask(a, 0, 5);
        click(a, R.id.add_task);
        click(a, R.id.deviceStatusContainer);
        SceneTestSupport.at(a, R.id.sendnotificationtaskfrag);
        // Ticks the notification option so the task has something to send.
        click(a, R.id.checkContainer);
        click(a, R.id.fl_complete);
        SceneTestSupport.at(a, R.id.editsmartfrag);
        click(a, R.id.fl_complete);
        // Saving an automation asks whether to turn it on now; confirming is why "enable":true is
        // expected.
        click(a, R.id.tv_confirm); // open now
        TestApp.until("saved", () -> TestApp.destination(a) == R.id.mainFragment);
        String saved = BackendServer.scene(house, SceneTestSupport.onlyId(house, "automation"));
        assertTrue(saved, saved.contains("\"triggerLimit\":\"ALL\"") && saved.contains("timing") && saved.contains(" 23 ? * 7\"")
                && saved.contains("00:00:05") && saved.contains("notification") && saved.contains("\"enable\":true"));
        TestApp.until("listed", () -> text(a, "回家") != null);
    }

    /** An automation and a scene added on another phone show on the tabs that were empty. */
    @Test
    public void itemsAddedElsewhereShowOnEmptyTabs() throws Exception {
        int house = SceneTestSupport.user("13809000012");
        MainActivity a = SceneTestSupport.login("13809000012");
        SceneTestSupport.openSceneTab(a);
        TestApp.until("empty automations", () -> text(a, a.getString(R.string.create_smart)) != null);
        // Adds the automation through the backend's add endpoint as the same user, as another
        // phone would. The page must then show it without the user reloading.
        BackendServer.call("13809000012", "/intelligentize/add/v2", new com.google.gson.Gson().toJson(java.util.Map.of(
                "houseId", house, "type", "automation", "name", "起床", "triggersJson", TIMING, "tasksJson", DELAY)));
        TestApp.until("pushed automation", () -> text(a, "起床") != null);
        SceneTestSupport.tapScenesTab(a);
        BackendServer.call("13809000012", "/intelligentize/add/v2", new com.google.gson.Gson().toJson(java.util.Map.of(
                "houseId", house, "type", "scene", "name", "回家", "tasksJson", DELAY)));
        TestApp.until("pushed scene", () -> text(a, "回家") != null);
    }

    @Test
    public void theModuleEntryOpensTheTabAndStoresNames() throws Exception {
        // The module entry must point at the scene tab and its navigation graph.
        com.dravonor.common.service.ModuleEntry entry = new SceneModuleImpl().getModuleEntry();
        assertEquals(R.id.sceneFragment, entry.getDestinationId());
        assertEquals(R.navigation.scene_nav_graph, entry.getNavigationResId());
        int house = SceneTestSupport.user("13809000010");
        BackendServer.addScene(house, "scene", "晚安", "[]", DELAY);
        MainActivity a = SceneTestSupport.login("13809000010");
        SceneTestSupport.openSceneTab(a);
        SceneTestSupport.tapScenesTab(a);
        // The stored scene names are expected to become exactly [晚安] once the scenes page has
        // loaded.
        TestApp.until("scene names stored", () -> java.util.Collections.singletonList("晚安").equals(AppServices.getSettingsService().getSceneNames()));
    }

    @Test
    public void createAnAutomationWithADeviceConditionAndEffectiveTime() throws Exception {
        int house = SceneTestSupport.user("13809000011");
        int room = BackendServer.roomId(house, "客厅");
        // A two-key switch, so that its left key (左键) can be picked as the condition's endpoint.
        String sw = BackendServer.addDevice(house, "pk_switch_2g", room);
        MainActivity a = SceneTestSupport.login("13809000011");
        SceneTestSupport.create(a, "按键延时", false);
        click(a, R.id.add_condition_button);
        click(a, R.id.deviceStatusContainer); // device state
        SceneTestSupport.at(a, R.id.devicefragment);
        tap(a, "双键智能开关");
        SceneTestSupport.at(a, R.id.devicefuncfrag);
        tap(a, "左键");
        SceneTestSupport.at(a, R.id.conditionfuncdetailsfrag);
        SceneTestSupport.switchOnAndBack(a);
        SceneTestSupport.addDelayTask(a, 1, 0);
        click(a, R.id.effectiveTimeContainer);
        SceneTestSupport.at(a, R.id.effiectivetimefrag);
        // a custom range cancelled before one was set leaves no type picked: 完成 then does nothing
        click(a, R.id.customTimeContainer);
        click(a, R.id.tv_cancel);
        click(a, R.id.fl_complete);
        // With no range picked, 完成 leaves the effective-time page open.
        assertEquals(R.id.effiectivetimefrag, TestApp.destination(a));
        click(a, R.id.customTimeContainer); // its popup starts at 00:00-23:59
        // The start hour is turned back from 00 to 23, so the range becomes 23:00-23:59 as the
        // assertion expects.
        SceneTestSupport.tapAbove(a, R.id.startHourNumberPicker); // the hour before 00
        click(a, R.id.tv_confirm);
        click(a, R.id.period); // the repeat row opens its days, all picked
        // All days start picked; tapping 周日 removes one, leaving the six days saved as
        // 2,3,4,5,6,7.
        tap(a, "周日");
        click(a, R.id.fl_complete);
        SceneTestSupport.at(a, R.id.editsmartfrag);
        click(a, R.id.fl_complete);
        click(a, R.id.tv_confirm); // open now
        // Waits on the backend's count rather than the page, and then reads the one stored
        // automation.
        TestApp.until("saved", () -> BackendServer.sceneIds(house, "automation").size() == 1);
        String saved = BackendServer.scene(house, SceneTestSupport.onlyId(house, "automation"));
        // The one-minute delay is saved as 00:01:00, next to the device attribute of the switch's
        // id.
        assertTrue(saved, saved.contains("deviceAttribute") && saved.contains(sw) && saved.contains("00:01:00")
                && saved.contains("\"effectiveTime\":{\"time\":\"23:00-23:59\",\"type\":3,\"repeatDays\":\"2,3,4,5,6,7\""));
    }

    @Test
    public void theDoNotDisturbWeekdayPicker() throws Exception {
        SceneTestSupport.user("13809000009");
        MainActivity a = SceneTestSupport.login("13809000009");
        // A one-element array, so that the listener lambda can hand back the days it receives.
        java.util.ArrayList<?>[] days = new java.util.ArrayList<?>[1];
        // The picker returns its days under the result key daysStatus and the bundle key days.
        a.getSupportFragmentManager().setFragmentResultListener("daysStatus", a, (k, b) -> days[0] = b.getIntegerArrayList("days"));
        // as mine's AddNoDisturbanceFrag opens it
        com.dravonor.common.util.NavigationUtils.navigateToDeepLinkWithArgs(R.string.deeplink_scene_timing_period,
                com.dravonor.common.util.NavigationUtils.buildSlideNavOptions(), "周一,周三", "true");
        // 周一 and 周三 arrive already picked through the deep link's arguments.
        TestApp.until("picker", () -> TestApp.destination(a) == R.id.timingperiodfrag);
        tap(a, "周五");
        click(a, R.id.fl_left); // the title bar's back arrow
        // Tapping 周五 adds it, and the back arrow hands the picks back as zero-based indexes from
        // 周一: 周一 0, 周三 2, 周五 4.
        assertEquals(java.util.Arrays.asList(0, 2, 4), days[0]);
    }
}
