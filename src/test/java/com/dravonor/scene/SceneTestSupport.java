package com.dravonor.scene;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.common.service.AppServices;
import com.dravonor.iot.TestApp;
import com.dravonor.login.LoginTestSupport;

import java.io.File;
import java.io.FileOutputStream;

/** Scene tests' base: a logged-in start, small lookups of what the user sees and the editor's common steps. */
@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class SceneTestSupport {
    @org.junit.After
    public void tearDown() throws Exception {
        finish();
    }

    /** A new user (mobile 13809xxxxxx) with a house "家" holding the room "客厅"; returns the house id. */
    static int user(String mobile) throws Exception {
        TestApp.backend();
        BackendServer.addUser(mobile, "abc12345", "Sam");
        return BackendServer.addHouse(mobile, "家", "中国,上海,上海", "客厅");
    }

    /** A deviceAttribute task setting ep1 onOff of the device, as the editor uploads it. */
    static String onOffTask(String virtualId, int value) {
        return "[{\"type\":\"deviceAttribute\",\"description\":\"开关\",\"data\":{\"virtualId\":\"" + virtualId
                + "\",\"attribute\":{\"endpointKey\":\"ep1\",\"clusterKey\":\"onOff\",\"attributeKey\":\"onOff\",\"compare\":\"==\",\"attributeValue\":" + value + "}}}]";
    }

    /** The id of the house's one scene or automation of the type. */
    static int onlyId(int house, String type) {
        return BackendServer.sceneIds(house, type).get(0);
    }

    /** Logs in and waits for the main page. */
    static MainActivity login(String mobile) throws Exception {
        TestApp.backend();
        // the preferences outlive a test in this JVM: the previous test's session is over
        com.dravonor.common.util.PreferenceUtils.getInstance().putString("userToken", "");
        // a new process has no scene share view model cached from an earlier activity
        com.dravonor.scene.util.SmartSceneUtils.clearViewModel();
        // an activity a failed test could not destroy must not stay the navigation host
        com.normebex.baselib.util.ActivityStack stack = com.normebex.baselib.util.ActivityStack.getInstance();
        for (android.app.Activity old = stack.peekBottom(); old != null; old = stack.peekBottom()) stack.remove(old);
        MainActivity a = LoginTestSupport.logInToMain(mobile, "abc12345");
        TestApp.idle(1000);
        return a;
    }

    /** Ends a test: lets late network and MQTT replies reach this test's activity, then closes the app. */
    static void finish() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            try {
                TestApp.idle(50);
            } catch (RuntimeException ignored) {
                // a failed test's page may throw on a late reply
            }
        }
        com.dravonor.mqtt.MqttManager.getInstance().disconnect();
        TestApp.close();
    }

    /** Taps the bottom menu's smart tab and waits for the scene page. */
    static void openSceneTab(MainActivity a) {
        // as a user, wait for the home page to apply the current house first
        TestApp.until("current house", () -> AppServices.getHouseService().getHouse() != null);
        TestApp.click(a, R.id.iv_tab_smart);
        TestApp.until("scene tab", () -> find(a, SceneFragment.class) != null);
        TestApp.idle(1000);
    }

    /** Taps the scene tab's page tab (一键执行) as a finger does: at its centre, where any view above it takes the touch. */
    static void tapScenesTab(MainActivity a) {
        View tab = text(a, a.getString(R.string.button_OneClick_execution));
        if (tab == null || tab.getWidth() == 0 || tab.getHeight() == 0) throw new AssertionError("no page tab shown");
        int[] at = new int[2];
        tab.getLocationInWindow(at);
        float x = at[0] + tab.getWidth() / 2f, y = at[1] + tab.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        TestApp.idle(1200);
    }

    /** Opens the tab (its scene page when scene) and the editor for a new one named name (the page's add button). */
    static void create(MainActivity a, String name, boolean scene) {
        openSceneTab(a);
        if (scene) tapScenesTab(a);
        // the tap is repeated while the tab is still loading on a busy machine
        TestApp.until("editor", () -> {
            if (TestApp.destination(a) != R.id.createsmartfrag) click(a, R.id.add_device);
            return TestApp.destination(a) == R.id.createsmartfrag;
        });
        ((EditText) last(a, R.id.smart_name)).setText(name);
    }

    /** As create, through the empty page's button (the house has none of the kind): its word reads on the page. */
    static void createFromEmptyPage(MainActivity a, String name, boolean scene) {
        openSceneTab(a);
        if (scene) tapScenesTab(a);
        View root = a.getWindow().getDecorView();
        String word = a.getString(R.string.create_smart);
        // the shown page has loaded its empty list: the list's scroll view is gone
        TestApp.until("the empty list", () -> TestApp.onScreen(root, v -> v.getId() == R.id.scene_list_container).isEmpty());
        java.util.List<View> buttons = TestApp.onScreen(root, v -> v instanceof TextView && word.contentEquals(((TextView) v).getText()));
        TextView button = buttons.isEmpty() ? null : (TextView) buttons.get(0);
        if (button == null || androidx.core.graphics.ColorUtils.calculateContrast(button.getCurrentTextColor(), TestApp.behind(button)) < 4.5) throw new AssertionError("no readable create button");
        pace();
        TestApp.tap(button);
        at(a, R.id.createsmartfrag);
        ((EditText) last(a, R.id.smart_name)).setText(name);
    }

    /** Opens the tab (its scene page when scene) and the editor of the saved one named name. */
    static void open(MainActivity a, String name, boolean scene) {
        openSceneTab(a);
        if (scene) tapScenesTab(a);
        TestApp.until(name, () -> text(a, name) != null);
        if (scene) {
            // a scene tile runs the scene; its edit icon opens the editor
            last(a, R.id.editContainer).performClick();
        } else {
            tap(a, name);
        }
        TestApp.until("editor", () -> TestApp.destination(a) == R.id.editsmartfrag && shown(a, R.id.smart_name)
                && ((EditText) last(a, R.id.smart_name)).length() > 0 && !loading(a));
    }

    /** Whether a page's loading popup is up (it closes when all the page's loads are in). */
    static boolean loading(MainActivity a) {
        android.view.ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof com.dravonor.common.widget.LoadingDialog) return true;
        }
        return false;
    }

    /** In the editor: adds a timing condition as the timing page offers it. */
    static void addTimingCondition(MainActivity a) {
        click(a, R.id.add_condition_button);
        click(a, R.id.timeContainer);
        at(a, R.id.timinghomefrag);
        click(a, R.id.fl_complete);
        at(a, R.id.editsmartfrag);
    }

    /** In the editor: adds a delay task of minutes and seconds. */
    static void addDelayTask(MainActivity a, int minutes, int seconds) {
        click(a, R.id.add_task_button);
        click(a, R.id.timeDelayContainer);
        ((NumberPicker) last(a, R.id.minuteNumberPicker)).setValue(minutes);
        ((NumberPicker) last(a, R.id.secondNumberPicker)).setValue(seconds);
        click(a, R.id.fl_complete);
        at(a, R.id.editsmartfrag);
    }

    /** On an endpoint's function page: 开关 set to 开 and confirmed; completes it and the endpoint page back to the editor. */
    static void switchOnAndBack(MainActivity a) {
        tap(a, "开关");
        tap(a, "开");
        confirmAndBack(a);
    }

    /** Confirms a function's value dialog, then completes the function and endpoint pages back to the editor. */
    static void confirmAndBack(MainActivity a) {
        click(a, R.id.tv_confirm);
        click(a, R.id.fl_complete);
        at(a, R.id.devicefuncfrag);
        click(a, R.id.fl_complete);
        at(a, R.id.editsmartfrag);
    }

    /** The first resumed fragment of the class anywhere in the activity. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        return (T) find(a.getSupportFragmentManager(), type);
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The first shown view whose text is the given text, under root. */
    static View text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = text(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    /** Taps the shown view (or its clickable parent) with the text. */
    static void tap(Activity a, String text) {
        tap(a, a.getWindow().getDecorView(), text);
    }

    /** Taps the view with the text under root (e.g. a page's view, not the page still leaving). */
    static void tap(Activity a, View root, String text) {
        long end = System.currentTimeMillis() + 8000;
        while (text(root, text) == null && System.currentTimeMillis() < end) TestApp.idle(100);
        View v = text(root, text);
        if (v == null) try { screen(a, "fail_text"); } catch (Exception ignored) { }
        if (v == null) throw new AssertionError("no view shows " + text
                + " on " + a.getResources().getResourceEntryName(TestApp.destination((MainActivity) a)));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        pace();
        v.performClick();
        TestApp.idle(1200);
    }

    /** The last shown view with the id in tree order (popups sit above the page). */
    @SuppressWarnings("unchecked")
    static <T extends View> T last(Activity a, int id) {
        View[] out = new View[1];
        walk(a.getWindow().getDecorView(), id, out);
        if (out[0] == null) try { screen(a, "fail_" + a.getResources().getResourceEntryName(id)); } catch (Exception ignored) { }
        if (out[0] == null) throw new AssertionError("no shown view " + a.getResources().getResourceEntryName(id)
                + " on " + a.getResources().getResourceEntryName(TestApp.destination((MainActivity) a)));
        return (T) out[0];
    }

    static boolean shown(Activity a, int id) {
        View[] out = new View[1];
        walk(a.getWindow().getDecorView(), id, out);
        return out[0] != null;
    }

    /** Waits until the activity's navigation shows the destination. */
    static void at(MainActivity a, int destination) {
        TestApp.until(a.getResources().getResourceEntryName(destination), () -> TestApp.destination(a) == destination);
    }

    private static void walk(View v, int id, View[] out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out[0] = v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static long lastTap;

    /** The app's buttons ignore a second tap within a second of wall-clock time, as a user's double tap. */
    private static void pace() {
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) try {
            Thread.sleep(wait);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        lastTap = System.currentTimeMillis();
    }

    static void click(Activity a, int id) {
        long end = System.currentTimeMillis() + 8000;
        while (!shown(a, id) && System.currentTimeMillis() < end) TestApp.idle(100);
        pace();
        last(a, id).performClick();
        TestApp.idle(1200);
    }

    /** Taps a wheel's row above its middle one: the wheel turns back one value, from its first to its last. */
    static void tapAbove(Activity a, int id) {
        View wheel = last(a, id);
        long t = android.os.SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 6f;
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        TestApp.idle(1000);
        // the wheel turns as the screen is drawn; the test host draws no frames of its own
        View root = a.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        TestApp.idle(100);
    }

    static void screen(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
