package com.dravonor.login;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.R;
import com.dravonor.iot.TestApp;
import com.dravonor.mqtt.manager.MqttDispatcher;

/** Drives the login pages: views of one page (the pager holds two pages with the same ids), a password login. */
public final class LoginTestSupport {
    private LoginTestSupport() {
    }

    /** The view with this id in the shown page of the given class. */
    static <V extends View> V view(MainActivity activity, Class<? extends Fragment> page, int id) {
        Fragment fragment = find(activity.getSupportFragmentManager(), page);
        assertNotNull(page.getSimpleName() + " shown", fragment);
        V view = fragment.requireView().findViewById(id);
        assertNotNull(page.getSimpleName() + " view " + id, view);
        return view;
    }

    private static Fragment find(FragmentManager fm, Class<? extends Fragment> page) {
        for (Fragment f : fm.getFragments()) {
            if (page.isInstance(f) && f.getView() != null && f.isResumed()) return f;
            Fragment inner = find(f.getChildFragmentManager(), page);
            if (inner != null) return inner;
        }
        return null;
    }

    static void type(MainActivity activity, Class<? extends Fragment> page, int id, String text) {
        ((EditText) view(activity, page, id)).setText(text);
        TestApp.idle(100);
    }

    static void click(MainActivity activity, Class<? extends Fragment> page, int id) throws InterruptedException {
        press(view(activity, page, id));
    }

    /** Clicks a view of the activity; like TestApp.click, but a second click of one view waits out the 1 s click throttle. */
    static void click(MainActivity activity, int id) throws InterruptedException {
        press(activity.getWindow().getDecorView().findViewById(id));
    }

    private static final Map<View, Long> lastClick = new WeakHashMap<>();

    private static void press(View view) throws InterruptedException {
        Long last = lastClick.get(view);
        if (last != null) Thread.sleep(Math.max(0, last + 1001 - System.currentTimeMillis()));
        view.performClick();
        lastClick.put(view, System.currentTimeMillis());
        TestApp.idle(1200);
    }

    /** Waits until the app subscribed user/<userId> and the broker has had time to ack it (events sent before are lost). */
    public static void awaitUserTopic(int userId) throws InterruptedException {
        TestApp.until("subscribed to user/" + userId, () -> MqttDispatcher.subscribedTopics.contains("user/" + userId));
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            TestApp.idle(50);
        }
    }

    /** Registers mobile at the backend, starts the app and logs in on the login page; waits for the token. */
    static MainActivity logIn(String mobile, String password) throws Exception {
        TestApp.backend();
        BackendServer.addUser(mobile, password, "Tom");
        BackendServer.addHouse(mobile, "我的家", "上海,上海市,浦东新区", "客厅");
        MainActivity activity = logInToMain(mobile, password);
        TestApp.until("logged in", () -> !PreferenceUtils.getInstance().getString("userToken", "").isEmpty());
        awaitUserTopic(BackendServer.current().accounts.user(mobile).userId);
        return activity;
    }

    /** Starts the app, types mobile and password on the login page, ticks the agreement and taps log-in. */
    public static MainActivity submitLogIn(String mobile, String password) {
        MainActivity activity = TestApp.start();
        TestApp.until("login page", () -> activity.findViewById(R.id.ed_mobile) != null);
        enterLogIn(activity, mobile, password);
        return activity;
    }

    /** On the shown login page: types mobile and password, ticks the agreement (unless ticked) and taps log-in. */
    public static void enterLogIn(MainActivity activity, String mobile, String password) {
        TestApp.type(activity, R.id.ed_mobile, mobile);
        TestApp.type(activity, R.id.ed_password, password);
        if (!activity.findViewById(R.id.iv_check_agreement).isSelected()) TestApp.click(activity, R.id.iv_check_agreement);
        TestApp.click(activity, R.id.btn_execute_login);
    }

    /** Logs an added user in from the app's start and waits for the main page. */
    public static MainActivity logInToMain(String mobile, String password) {
        MainActivity activity = submitLogIn(mobile, password);
        TestApp.until("main page", () -> TestApp.destination(activity) == R.id.mainFragment);
        return activity;
    }

    /** Starts the app for a new user (password abc12345) who has not logged in. */
    public static MainActivity startWithUser(String mobile) throws Exception {
        TestApp.backend();
        BackendServer.addUser(mobile, "abc12345", "Tom");
        return TestApp.start();
    }
}
