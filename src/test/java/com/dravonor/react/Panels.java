package com.dravonor.react;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.login.LoginTestSupport;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;

/** Test helper: a logged-in app start, a device panel opened from the home list, and calls made as the panel's JS would. */
final class Panels {
    private Panels() {
    }

    static String virtualId;

    /** Logs in as a new user whose house holds one two-key switch (its virtualId kept in virtualId). */
    static MainActivity logIn(String mobile) throws Exception {
        TestApp.backend();
        ReactBundleManager.getInstance().clearAll(); // the loaders a previous test's app cached: none in a new process
        BackendServer.addUser(mobile, "abc12345", "Rn");
        int house = BackendServer.addHouse(mobile, "我的家", "中国,上海市,黄浦区", "客厅");
        virtualId = BackendServer.addDevice(house, "pk_switch_2g", BackendServer.roomId(house, "客厅"));
        MainActivity a = LoginTestSupport.logInToMain(mobile, "abc12345");
        Thread.sleep(1500); // lets the session's MQTT connect finish in this test (see report: MainActivity.onUserLoggedIn)
        TestApp.idle(500);
        return a;
    }

    /** Taps the first device of the home device list and waits for its panel to show. */
    static ReactRootView openDevicePanel(Activity a) throws InterruptedException {
        TestApp.until("home device list", () -> deviceList(a.getWindow().getDecorView()) != null);
        ReactRootView before = ReactRootView.getLastStarted();
        deviceList(a.getWindow().getDecorView()).getChildAt(0).performClick();
        return shownPanel(before);
    }

    private static RecyclerView deviceList(View v) {
        if (v.getId() == R.id.device_list && v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = deviceList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Waits (up to 60 s: a new OkHttpClient reads the platform's CA store slowly here) for a panel's
     * JS to start, then does what the panel's JS does first: subscribes its device topic, which
     * shows the panel.
     */
    static ReactRootView shownPanel(ReactRootView before) throws InterruptedException {
        long end = System.nanoTime() + 60_000_000_000L;
        ReactRootView root;
        while ((root = ReactRootView.getLastStarted()) == before || context(root) == null) {
            assertTrue("timed out waiting for the panel", System.nanoTime() < end);
            Thread.sleep(50);
            TestApp.idle(20);
        }
        js(root, "MQTTClientModel", "subscribeToppic", "user_app/device/" + virtualId);
        assertTrue(root.isShown());
        return root;
    }

    static ReactRootView find(View v) {
        if (v instanceof ReactRootView && v.isShown()) return (ReactRootView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ReactRootView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Whether a view showing text is on screen (pages, popups). */
    static boolean shows(Activity a, String text) {
        return hasText(a.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static String destination(Activity a) {
        return a.getResources().getResourceEntryName(TestApp.destination(a));
    }

    static ReactContext context(ReactRootView root) {
        return root.getReactInstanceManager().getCurrentReactContext();
    }

    /** Calls a native module's @ReactMethod as the panel's JS does, then lets the main looper run. */
    static Object js(ReactRootView root, String module, String method, Object... args) {
        Object r = context(root).getCatalystInstance().callNativeMethod(module, method, args);
        TestApp.idle(300);
        return r;
    }
}
