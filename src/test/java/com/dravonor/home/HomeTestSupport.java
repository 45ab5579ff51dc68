package com.dravonor.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.login.LoginTestSupport;

/** Home tests' base: logs a user in from the app's start and waits for the home page; ends each test. */
@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
abstract class HomeTestSupport {
    /** A one-switch plug and a two-channel switch of the backend's products.json. */
    static final String PRODUCT = "pk_plug_10a", TWO_CHANNEL = "pk_switch_2g";

    @org.junit.After
    public void tearDown() throws Exception {
        settle();
        TestApp.close();
    }

    /** The first view with this id and type in the window (ids such as roomContainer are used twice). */
    static <T extends View> T find(MainActivity a, int id, Class<T> type) {
        return find(a.getWindow().getDecorView(), id, type);
    }

    static <T extends View> T find(View v, int id, Class<T> type) {
        if (v.getId() == id && type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), id, type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A user with the given mobile logs in; returns the activity showing the main page. */
    static MainActivity login(String mobile) throws Exception {
        return login(mobile, com.dravonor.iot.R.id.mainFragment);
    }

    /** Logs in and waits for the given destination (the guide opens over the main page when there is no house). */
    static MainActivity login(String mobile, int destination) throws Exception {
        MainActivity a = LoginTestSupport.submitLogIn(mobile, "abc12345");
        TestApp.until("page after login", () -> TestApp.destination(a) == destination);
        return a;
    }

    /** Registers a user and a house with rooms; returns the house id. */
    static int userWithHouse(String mobile, String house, String mergerName, String... rooms) throws Exception {
        TestApp.backend();
        BackendServer.addUser(mobile, "abc12345", "Tom");
        return BackendServer.addHouse(mobile, house, mergerName, rooms);
    }

    /** Calls the backend as another phone of that user would (same handlers and MQTT events). */
    static String call(String mobile, String path, String json) {
        try {
            return BackendServer.call(mobile, path, json);
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /**
     * Renames the house from another phone until the title bar shows the new name: the first
     * MODIFY_HOUSE that arrives proves the app's house topic is subscribed (events sent before are lost).
     */
    static void renameHouseLive(MainActivity a, String mobile, int houseId, String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!name.equals(text(a, R.id.houseName))) {
            if (System.currentTimeMillis() > end) throw new AssertionError("house rename never arrived");
            call(mobile, "/house/update", "{\"houseId\":" + houseId + ",\"houseName\":\"" + name + "\"}");
            for (int i = 0; i < 10 && !name.equals(text(a, R.id.houseName)); i++) {
                Thread.sleep(100);
                TestApp.idle(50);
            }
        }
    }

    /** Waits until the app has asked for the user's own topic, then gives the broker a moment to confirm it. */
    static void awaitUserTopic(String mobile) throws InterruptedException {
        String topic = "user/" + BackendServer.current().accounts.user(mobile).userId;
        TestApp.until("user topic", () -> com.dravonor.mqtt.manager.MqttDispatcher.subscribedTopics.contains(topic));
        Thread.sleep(1500);
        TestApp.idle(100);
    }

    /**
     * Before TestApp.close(): lets this test's MQTT connect finish (it subscribes user/<id> when done),
     * so its late callback cannot run in the next test of the class after close() reset the services.
     */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && com.dravonor.mqtt.manager.MqttDispatcher.subscribedTopics.stream().noneMatch(t -> t.startsWith("user/"))) {
            Thread.sleep(50);
            TestApp.idle(20);
        }
    }

    static String text(MainActivity a, int id) {
        View v = a.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }
}
