/*
 * Exercises editing existing scenes through the UI. Scenes are seeded directly in the test backend
 * as JSON condition and task lists, and then the user logs in. The test taps through the
 * automation and scene tabs, the editor, the sort screen, the execution log and a React panel's
 * multi-control picker. Saves reach the backend asynchronously, so outcomes are confirmed by
 * polling its stored scene text or ID order with TestApp.until. The shows and editorLoaded helpers
 * wait until the intended page and its data are in place before any tap, so actions never go to a
 * page that is leaving or still loading.
 */
package com.dravonor.scene;

import static com.dravonor.scene.SceneTestSupport.click;
import static com.dravonor.scene.SceneTestSupport.last;
import static com.dravonor.scene.SceneTestSupport.tap;
import static com.dravonor.scene.SceneTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.scene.view.AutomationFrag;
import com.dravonor.scene.view.SceneLogFrag;
import com.dravonor.scene.view.SceneSortFrag;
import com.dravonor.iot.TestApp;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.normebex.baselib.adapter.BasicItemTouchAdapter;

import org.junit.Test;

import java.util.Arrays;

/** Jobs on existing scenes: edit and delete, reorder, the sort screen, the execution log, React's multi-control picker. */
public class SceneEditJobsTest extends SceneTestSupport {
    /**
     * The JSON fragments are shared with SceneJobsTest, so both tests seed the same timing and
     * delay shapes.
     */
    static final String DELAY = SceneJobsTest.DELAY;
    static final String TIMING = SceneJobsTest.TIMING;
    /**
     * A notification task is added as a second task, so there is a row that can be deleted or
     * moved.
     */
    static final String NOTE = "{\"type\":\"notification\",\"description\":\"开启\",\"data\":{}}";

    /** Waits until the shown page of the class shows the text; returns the page's view (not that of a page still leaving). */
    private static android.view.View shows(MainActivity a, Class<? extends androidx.fragment.app.Fragment> page, String text) {
        // The page and its text are checked together on each poll, and the view returned is looked
        // up again from the page current after the wait.
        TestApp.until(text, () -> SceneTestSupport.find(a, page) != null && text(SceneTestSupport.find(a, page).requireView(), text) != null);
        return SceneTestSupport.find(a, page).requireView();
    }

    private static void editorLoaded(MainActivity a, String name) {
        // Matching on the name field means an editor showing another scene does not pass. The
        // loading check keeps taps from landing before the condition and task rows exist.
        TestApp.until("editor", () -> SceneTestSupport.find(a, com.dravonor.scene.view.EditSmartFrag.class) != null
                && name.contentEquals(((EditText) SceneTestSupport.find(a, com.dravonor.scene.view.EditSmartFrag.class).requireView().findViewById(R.id.smart_name)).getText())
                && !SceneTestSupport.loading(a)); // the page's loading popup closes when all its loads are in
    }

    @Test
    public void openAnAutomationChangeItAndSaveThenDeleteIt() throws Exception {
        int house = SceneTestSupport.user("13873000001");
        // The outer brackets of DELAY are stripped, so the delay and NOTE join into one
        // two-element JSON array of tasks.
        int id = BackendServer.addScene(house, "automation", "起床", TIMING, "[" + DELAY.substring(1, DELAY.length() - 1) + "," + NOTE + "]");
        MainActivity a = SceneTestSupport.login("13873000001");
        SceneTestSupport.openSceneTab(a);
        tap(a, shows(a, AutomationFrag.class, "起床"), "起床");
        editorLoaded(a, "起床");
        ((EditText) last(a, R.id.smart_name)).setText("早起");
        click(a, R.id.delete); // the last task row's swipe-delete button: the notification
        click(a, R.id.fl_complete);
        // The rename shows up in the stored scene, and the deleted notification task must be gone
        // from it.
        TestApp.until("updated", () -> BackendServer.scene(house, id).contains("早起"));
        assertTrue(!BackendServer.scene(house, id).contains("notification"));
        tap(a, shows(a, AutomationFrag.class, "早起"), "早起");
        editorLoaded(a, "早起");
        click(a, R.id.deleteButton);
        click(a, R.id.tv_confirm);
        // scene returns null once the backend no longer holds that scene ID.
        TestApp.until("deleted", () -> BackendServer.scene(house, id) == null);
        SceneTestSupport.at(a, R.id.mainFragment);
    }

    @Test
    public void reorderConditionsAndTasksAndEditADelayInTheEditor() throws Exception {
        int house = SceneTestSupport.user("13873000002");
        // A second timing at 20:00 is made by rewriting both time fields of TIMING. Each condition
        // can then be located by its position in the saved text.
        String evening = TIMING.replace("08:00", "20:00").replace("0 00 08", "0 00 20");
        // Two conditions are seeded, 08:00 then 20:00, and two tasks, the delay then the
        // notification.
        int id = BackendServer.addScene(house, "automation", "排序", "[" + TIMING.substring(1, TIMING.length() - 1) + ","
                + evening.substring(1, evening.length() - 1) + "]", "[" + DELAY.substring(1, DELAY.length() - 1) + "," + NOTE + "]");
        MainActivity a = SceneTestSupport.login("13873000002");
        SceneTestSupport.openSceneTab(a);
        tap(a, shows(a, AutomationFrag.class, "排序"), "排序");
        editorLoaded(a, "排序");
        // Both lists must show their two rows before the moves are sent, or onItemMoved would act
        // on an empty adapter.
        TestApp.until("rows", () -> ((RecyclerView) last(a, R.id.taskContainer)).getChildCount() == 2
                && ((RecyclerView) last(a, R.id.conditionContainer)).getChildCount() == 2);
        // what the touch helper calls while the user drags the first row below the second
        ((BasicItemTouchAdapter<?, ?>) ((RecyclerView) last(a, R.id.conditionContainer)).getAdapter()).onItemMoved(0, 1);
        ((BasicItemTouchAdapter<?, ?>) ((RecyclerView) last(a, R.id.taskContainer)).getAdapter()).onItemMoved(0, 1);
        TestApp.idle(500);
        // edit the delay, now the second task
        ((RecyclerView) last(a, R.id.taskContainer)).getChildAt(1).findViewById(R.id.contentView).performClick();
        TestApp.until("delay page", () -> SceneTestSupport.shown(a, R.id.secondNumberPicker));
        ((android.widget.NumberPicker) last(a, R.id.secondNumberPicker)).setValue(9);
        click(a, R.id.fl_complete);
        // Completing the delay page returns to the editor, whose own complete button then saves
        // the scene.
        SceneTestSupport.at(a, R.id.editsmartfrag);
        click(a, R.id.fl_complete);
        TestApp.until("saved", () -> BackendServer.scene(house, id).contains("00:00:09"));
        String saved = BackendServer.scene(house, id);
        // In the saved text the notification precedes the delay and the 20:00 condition precedes
        // 08:00, so both moves were saved along with the edit.
        assertTrue(saved, saved.indexOf("notification") < saved.indexOf("00:00:09") && saved.indexOf("0 00 20") < saved.indexOf("0 00 08"));
    }

    @Test
    public void reorderAndDeleteOnTheSortScreen() throws Exception {
        int house = SceneTestSupport.user("13873000003");
        int one = BackendServer.addScene(house, "automation", "一", TIMING, DELAY);
        int two = BackendServer.addScene(house, "automation", "二", TIMING, DELAY);
        int three = BackendServer.addScene(house, "automation", "三", TIMING, DELAY);
        MainActivity a = SceneTestSupport.login("13873000003");
        SceneTestSupport.openSceneTab(a);
        shows(a, AutomationFrag.class, "三");
        click(a, R.id.ivMore);
        // Waiting for 三 on the sort screen ensures all three rows are listed before the drag
        // starts.
        RecyclerView list = shows(a, SceneSortFrag.class, "三").findViewById(R.id.container);
        // the user holds row 一 by its handle and drags it below row 二
        android.view.View row = (android.view.View) text(list, "一").getParent(), handle = row.findViewById(R.id.dragContainer);
        // y is in window coordinates from the handle's centre. A distance of one and a half rows
        // carries the row past the middle of the row below.
        float x = handle.getWidth() / 2f, y = y(handle) + handle.getHeight() / 2f, dy = row.getHeight() * 1.5f;
        long down = android.os.SystemClock.uptimeMillis();
        // The events go through the activity, so they reach whatever view lies under the point, as
        // a real touch does.
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        TestApp.idle(1000); // a long press starts the drag
        for (int i = 1; i <= 10; i++) {
            // Ten steps spread the move, so the drag helper sees a gradual drag rather than a
            // jump.
            a.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
            TestApp.idle(50);
        }
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        TestApp.idle(500);
        click(a, R.id.iv_delete); // the last row's: 三
        click(a, R.id.tv_confirm);
        // Both conditions are required: the backend has dropped 三 and its row has left the list.
        TestApp.until("deleted", () -> BackendServer.scene(house, three) == null && text(list, "三") == null);
        click(a, R.id.fl_complete);
        // With 三 deleted and 一 dragged below 二, the saved automation order is 二 then 一.
        TestApp.until("sorted", () -> BackendServer.sceneIds(house, "automation").equals(Arrays.asList(two, one)));
        SceneTestSupport.at(a, R.id.mainFragment);
        // the tab shows the new order at once
        android.view.View tab = shows(a, AutomationFrag.class, "二");
        // Row order is judged by window position rather than child index, and polling allows for
        // the tab redrawing after navigation.
        TestApp.until("the tab in the new order", () -> text(tab, "三") == null && text(tab, "一") != null && y(text(tab, "二")) < y(text(tab, "一")));
    }

    /**
     * Returns the view's top edge in window coordinates, comparable across views in the same
     * window.
     */
    private static int y(android.view.View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void theExecutionLogShowsARunAndOpensTheScene() throws Exception {
        int house = SceneTestSupport.user("13873000004");
        String plug = BackendServer.addDevice(house, "pk_plug_10a", BackendServer.roomId(house, "客厅"));
        // Seeds a one-tap scene with no conditions and a single task switching the plug on.
        BackendServer.addScene(house, "scene", "回家灯光", "[]", SceneTestSupport.onOffTask(plug, 1));
        MainActivity a = SceneTestSupport.login("13873000004");
        SceneTestSupport.openSceneTab(a);
        SceneTestSupport.tapScenesTab(a);
        TestApp.until("scene", () -> text(a, "回家灯光") != null);
        tap(a, "回家灯光"); // runs it
        // no page of the app links the log: it is reached by its deep link
        com.dravonor.common.util.NavigationUtils.navigateToDeepLinkWithOptions(R.string.deeplink_scene_log,
                com.dravonor.common.util.NavigationUtils.buildSlideNavOptions());
        // The log lists the run as successful; tapping the scene's name there opens its editor.
        tap(a, shows(a, SceneLogFrag.class, "执行成功"), "回家灯光");
        editorLoaded(a, "回家灯光");
    }

    @Test
    public void reactPicksAMultiControlEndpoint() throws Exception {
        int house = SceneTestSupport.user("13873000005");
        int room = BackendServer.roomId(house, "客厅");
        String own = BackendServer.addDevice(house, "pk_switch_2g", room);
        String plug = BackendServer.addDevice(house, "pk_plug_10a", room);
        MainActivity a = SceneTestSupport.login("13873000005");
        // the user opens the switch's panel from the home device list
        ReactRootView before = ReactRootView.getLastStarted();
        TestApp.until("device list", () -> text(a, "双键智能开关") != null);
        tap(a, "双键智能开关");
        // This loop waits the same way Panels.shownPanel does, but without subscribing the device
        // topic.
        long end = System.currentTimeMillis() + 60000; // a panel's first start is slow here
        while (ReactRootView.getLastStarted() == before || ReactRootView.getLastStarted().getReactInstanceManager().getCurrentReactContext() == null) {
            assertTrue("panel", System.currentTimeMillis() < end);
            Thread.sleep(50);
            TestApp.idle(20);
        }
        ReactContext js = ReactRootView.getLastStarted().getReactInstanceManager().getCurrentReactContext();
        // the panel's JS asks for a partner endpoint of its ep1
        js.getCatalystInstance().callNativeMethod("AppController", "GoPushNativeSceneDeviceList",
                new Object[]{JavaOnlyMap.of("virtualId", own, "endpointKey", "ep1")});
        TestApp.idle(300);
        TestApp.until("picker", () -> TestApp.destination(a) == R.id.multicontrollerdevicefragment && text(a, "智能插座") != null);
        tap(a, "智能插座");
        SceneTestSupport.at(a, R.id.multicontrollersettingfrag);
        tap(a, "插座");
        // The choice reaches the panel as an event whose map names the plug's virtualId and the
        // same ep1 endpoint.
        TestApp.until("told the panel", () -> js.getEmittedEvents().stream().anyMatch(e -> e.second instanceof com.facebook.react.bridge.ReadableMap
                && plug.equals(((com.facebook.react.bridge.ReadableMap) e.second).getString("virtualId"))
                && "ep1".equals(((com.facebook.react.bridge.ReadableMap) e.second).getString("endpointKey"))));
        // After the pick, navigation returns to the panel's React fragment.
        SceneTestSupport.at(a, R.id.reactFragment);
    }

    @Test
    public void pickASceneIconAndSave() throws Exception {
        int house = SceneTestSupport.user("13873000006");
        String plug = BackendServer.addDevice(house, "pk_plug_10a", BackendServer.roomId(house, "客厅"));
        int id = BackendServer.addScene(house, "scene", "观影", "[]", SceneTestSupport.onOffTask(plug, 0));
        MainActivity a = SceneTestSupport.login("13873000006");
        SceneTestSupport.openSceneTab(a);
        SceneTestSupport.tapScenesTab(a);
        shows(a, com.dravonor.scene.view.OneClickExecuteFrag.class, "观影");
        // The tile's edit icon is used instead of the tile itself, which would run the scene.
        last(a, R.id.editContainer).performClick(); // a tile's edit icon opens the editor
        editorLoaded(a, "观影");
        click(a, R.id.iconContainer);
        ((android.view.ViewGroup) last(a, R.id.recyclerView)).getChildAt(2).performClick(); // the third icon
        TestApp.idle(500);
        click(a, R.id.fl_complete);
        // The choice is confirmed by polling the backend for the icon path stored with the scene.
        TestApp.until("saved", () -> BackendServer.scene(house, id).contains("scene/s2.png"));
    }
}
