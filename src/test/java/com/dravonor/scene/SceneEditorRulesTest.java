/*
 * Drives the scene editor in Robolectric against the in-process BackendServer to check what it
 * refuses when 完成 is tapped or a row is added. The refusals covered are a missing name or
 * condition, a task list over 300, adding past ten conditions or 150 tasks, a second timing
 * condition under "all conditions", and a delay as the last task. Each test seeds its own user
 * and, where needed, a saved scene through BackendServer, then logs in through SceneTestSupport.
 * It reads each outcome from the latest toast. Where a save on a stored scene is refused, the test
 * also confirms that the backend still holds the original name.
 */
package com.dravonor.scene;

import static com.dravonor.scene.SceneTestSupport.click;
import static com.dravonor.scene.SceneTestSupport.last;
import static com.dravonor.scene.SceneTestSupport.tap;
import static com.dravonor.scene.SceneTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;


import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The editor's rules: name, condition and task limits, the delay order and the trigger limit. */
public class SceneEditorRulesTest extends SceneTestSupport {
    /**
     * Joins n copies of item into a JSON array. For item x and n = 3 it returns [x,x,x], and for n
     * = 0 it returns []. This lets the tests seed lists at or past the editor's limits.
     */
    private static String repeat(String item, int n) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < n; i++) b.append(i == 0 ? "" : ",").append(item);
        return b.append("]").toString();
    }

    /**
     * A single timing trigger in the shape the backend keeps in triggersJson; the tests wrap or
     * repeat it to build arrays.
     */
    private static final String TIMING_ITEM = "{\"triggerType\":\"timing\",\"triggerDescription\":\"08:00\",\"triggerData\":{\"cron\":\"0 00 08 ? * 2,3,4,5,6\"}}";
    /**
     * A notification task item, repeated to fill task lists up to or past the limits.
     */
    private static final String NOTE = "{\"type\":\"notification\",\"description\":\"开启\",\"data\":{}}";
    /**
     * A five-second delay task; as the last item of a scene's tasks it meets the end-of-list rule.
     */
    private static final String DELAY = "{\"type\":\"delay\",\"description\":\"00:00:05\",\"data\":{\"delayTime\":\"00:00:05\"}}";

    @Test
    public void newAutomationNeedsANameAConditionAndATask() throws Exception {
        // Each test uses its own mobile number, so its user and house are its own.
        SceneTestSupport.user("13809000021");
        MainActivity a = SceneTestSupport.login("13809000021");
        SceneTestSupport.openSceneTab(a);
        click(a, R.id.add_device);
        SceneTestSupport.at(a, R.id.createsmartfrag);
        // Waits for the empty form's add-condition button before tapping 完成.
        TestApp.until("form", () -> SceneTestSupport.shown(a, R.id.add_condition_button));
        // Neither a name nor a condition is set, yet the toast asks for the name, so the name is
        // checked before the conditions.
        click(a, R.id.fl_complete);
        assertEquals("请输入名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) last(a, R.id.smart_name)).setText("测试");
        click(a, R.id.fl_complete);
        assertEquals(a.getString(R.string.please_set_conditions_first), ShadowToast.getTextOfLatestToast());
        // Both refusals leave the create page open.
        SceneTestSupport.at(a, R.id.createsmartfrag);
    }

    @Test
    public void savedEditsKeepTheNameAndTaskRules() throws Exception {
        int house = SceneTestSupport.user("13809000022");
        // The scene is seeded with 301 tasks, one more than the 300 the toast names.
        int id = BackendServer.addScene(house, "automation", "规则", "[" + TIMING_ITEM + "]", repeat(NOTE, 301));
        MainActivity a = SceneTestSupport.login("13809000022");
        open(a, "规则", false);
        click(a, R.id.fl_complete);
        assertEquals(a.getString(R.string.task_list_exceeds_limit, 300), ShadowToast.getTextOfLatestToast());
        ((EditText) last(a, R.id.smart_name)).setText("");
        click(a, R.id.fl_complete);
        assertEquals("请输入名称！", ShadowToast.getTextOfLatestToast());
        // Both saves were refused, so the stored scene still carries its original name.
        assertTrue(BackendServer.scene(house, id).contains("规则"));
    }

    @Test
    public void tenConditionsAndAHundredFiftyTasksAreTheLimitsAndAllAllowsOneTiming() throws Exception {
        int house = SceneTestSupport.user("13809000023");
        // Ten timing conditions and 150 tasks: the add buttons must refuse one more of each.
        BackendServer.addScene(house, "automation", "十条", repeat(TIMING_ITEM, 10), repeat(NOTE, 150));
        MainActivity a = SceneTestSupport.login("13809000023");
        open(a, "十条", false);
        click(a, R.id.add_condition);
        assertEquals(a.getString(R.string.condition_limit), ShadowToast.getTextOfLatestToast());
        click(a, R.id.add_task);
        assertEquals(a.getString(R.string.task_limit), ShadowToast.getTextOfLatestToast());
        // delete one condition, switch to "all conditions": a second timing condition is refused
        ((android.view.View) last(a, R.id.conditionContainer)).findViewById(R.id.delete).performClick();
        // Lets the deletion settle before the trigger limit is changed.
        TestApp.idle(1200);
        click(a, R.id.triggerLimit);
        tap(a, a.getString(R.string.when_all_conditions_are_met));
        click(a, R.id.add_condition);
        // The timing row of the add-condition menu; one timing condition is already in the list.
        click(a, R.id.timeContainer);
        assertEquals(a.getString(R.string.cannot_set_at_the_same_time), ShadowToast.getTextOfLatestToast());
        // The refusal keeps the edit page open.
        SceneTestSupport.at(a, R.id.editsmartfrag);
    }

    @Test
    public void aSceneCannotBeSavedEndingWithADelay() throws Exception {
        int house = SceneTestSupport.user("13809000024");
        String plug = BackendServer.addDevice(house, "pk_plug_10a", BackendServer.roomId(house, "客厅"));
        // onOffTask returns a one-element array; dropping its first and last characters leaves the
        // bare object, so the tasks become [device,DELAY] with the delay last.
        String device = SceneTestSupport.onOffTask(plug, 1);
        device = device.substring(1, device.length() - 1);
        int end = BackendServer.addScene(house, "scene", "末尾延时", "[]", "[" + device + "," + DELAY + "]");
        MainActivity a = SceneTestSupport.login("13809000024");
        open(a, "末尾延时", true);
        ((EditText) last(a, R.id.smart_name)).setText("改名");
        click(a, R.id.fl_complete);
        assertEquals(a.getString(R.string.delayed_tasks_cannot_placed_end), ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.scene(house, end).contains("末尾延时"));
    }
}
