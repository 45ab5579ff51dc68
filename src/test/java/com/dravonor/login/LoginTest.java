/*
 * Logs users in through the login page against the in-process backend and checks the session this
 * leaves: the token and user info in preferences, the saved identity, the MQTT subscription to
 * user/<userId>, and the navigation destination. Each test registers its own mobile through
 * LoginTestSupport.logIn or submitLogIn, which start the backend and the app. The log-out tests
 * then end the session through the share service, an expired token or a backend user event. They
 * wait on onLoginPage until it holds. The token lifetime is static backend state that one test
 * changes, so it is reset after every test.
 */
package com.dravonor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.dravonor.backend.Accounts;
import com.dravonor.backend.BackendServer;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.R;
import com.dravonor.iot.TestApp;
import com.dravonor.mqtt.manager.MqttDispatcher;
import com.dravonor.mqtt.message.MqttMessage;
import com.dravonor.mqtt.listener.user.UserStatusCallback;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Log in with phone and password, the session it starts, and the ways it ends. Mobiles 13803xxxxxx. */
public class LoginTest extends com.dravonor.common.AppTestBase {

    /**
     * Accounts.tokenTtlMs is static and outlives a single test; expiredTokenForcesLogOut sets it
     * to -1, so without this reset every later test in the same run would receive already-expired
     * tokens. 7 * 24 * 3600_000L is 604,800,000 ms, seven days.
     */
    @After
    public void restoreTokenLifetime() throws Exception {
        Accounts.tokenTtlMs = 7 * 24 * 3600_000L;
    }

    /**
     * The empty default makes a missing key read as "" instead of null, so callers can use isEmpty
     * and startsWith directly.
     */
    private static String pref(String key) {
        return PreferenceUtils.getInstance().getString(key, "");
    }

    /**
     * The destination alone can be the login page while a session still exists, so the cleared
     * userToken is what proves the log-out happened.
     */
    private static boolean onLoginPage(MainActivity activity) {
        return TestApp.destination(activity) == R.id.loginFragment && pref("userToken").isEmpty();
    }

    @Test
    public void logInWithPhoneAndPasswordEntersTheMainPage() throws Exception {
        MainActivity activity = LoginTestSupport.logIn("13803000001", "abc12345");
        int userId = BackendServer.current().accounts.user("13803000001").userId;
        assertTrue(pref("userToken").startsWith("Bearer "));
        assertTrue(pref("login_userinfo").contains("\"mobile\":\"13803000001\""));
        // The identity is written some time after login completes, so it is polled rather than
        // asserted straight after logIn.
        TestApp.until("identity saved", () -> !pref("encrypt_identity").isEmpty());
        assertTrue("MQTT session subscribed", MqttDispatcher.subscribedTopics.contains("user/" + userId));
        assertEquals(R.id.mainFragment, TestApp.destination(activity));
    }

    /**
     * logOut(true) ends the session but keeps the saved account, so a fresh start must prefill
     * both mobile and password; compare logOutReturnsToTheLoginPage, where the account is
     * forgotten.
     */
    @Test
    public void savedAccountIsPrefilledOnTheNextStart() throws Exception {
        MainActivity first = LoginTestSupport.logIn("13803000002", "abc12345");
        // Waiting for the saved identity first guarantees there is something to prefill after the
        // restart.
        TestApp.until("identity saved", () -> !pref("encrypt_identity").isEmpty());
        AppServices.getShareService().logOut(true); // signed out (as the settings page does); the saved account stays
        TestApp.until("login page", () -> onLoginPage(first));
        // Closing and starting again gives a new activity over the same preferences, as a real app
        // restart would.
        TestApp.close();
        MainActivity activity = TestApp.start();
        assertEquals("13803000002", ((EditText) activity.findViewById(R.id.ed_mobile)).getText().toString());
        assertEquals("abc12345", ((EditText) activity.findViewById(R.id.ed_password)).getText().toString());
    }

    @Test
    public void pushDeviceTokenIsUploadedAfterLogin() throws Exception {
        LoginTestSupport.logIn("13803000003", "abc12345");
        // The push token reaches the backend after login, so the backend is polled; its value must
        // then equal the device token the app stored locally.
        TestApp.until("push token uploaded", () -> BackendServer.current().accounts.pushToken("13803000003") != null);
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("lxzk_push", Context.MODE_PRIVATE).getString("device_token", null);
        assertEquals(token, BackendServer.current().accounts.pushToken("13803000003"));
    }

    @Test
    public void logOutReturnsToTheLoginPage() throws Exception {
        MainActivity activity = LoginTestSupport.logIn("13803000004", "abc12345");
        TestApp.until("identity saved", () -> !pref("encrypt_identity").isEmpty());
        // Unlike logOut(true), forgetting the account clears encrypt_identity, which leaves the
        // mobile field empty.
        AppServices.getShareService().logOutAndForgetAccount(activity);
        TestApp.until("login page", () -> onLoginPage(activity));
        assertEquals("", pref("encrypt_identity"));
        assertEquals("", ((EditText) activity.findViewById(R.id.ed_mobile)).getText().toString());
    }

    @Test
    public void expiredTokenForcesLogOut() throws Exception {
        TestApp.backend();
        // A negative lifetime makes every token already expired when issued, so the session fails
        // right after the login. submitLogIn only submits the form, unlike logIn, which waits for
        // the main page and a token. Because the account is not forgotten, the mobile remains in
        // the field.
        Accounts.tokenTtlMs = -1;
        BackendServer.addUser("13803000005", "abc12345", "Tom");
        MainActivity activity = LoginTestSupport.submitLogIn("13803000005", "abc12345");
        TestApp.until("back on the login page", () -> onLoginPage(activity));
        assertEquals("13803000005", ((EditText) activity.findViewById(R.id.ed_mobile)).getText().toString());
    }

    @Test
    public void userEventsForceLogOut() throws Exception {
        // Each event type gets its own user: i = 0, 1, 2 gives mobiles 13803000010, 13803000011
        // and 13803000012.
        String[] types = {"MODIFY_PASSWORD", "MODIFY_ACCOUNT", "CANCEL_ACCOUNT"};
        for (int i = 0; i < types.length; i++) {
            String mobile = "1380300001" + i;
            MainActivity activity = LoginTestSupport.logIn(mobile, "abc12345");
            int userId = BackendServer.current().accounts.user(mobile).userId;
            TestApp.until("identity saved", () -> !pref("encrypt_identity").isEmpty());
            // Events published before the broker acknowledges the subscription are lost, so the
            // event must wait for this.
            LoginTestSupport.awaitUserTopic(userId);
            BackendServer.current().publishUserEvent(userId, types[i], Map.of("userId", userId));
            TestApp.until(types[i] + " logs out", () -> onLoginPage(activity));
            // Only CANCEL_ACCOUNT (i == 2) must clear the saved identity; after the two modify
            // events it has to remain.
            assertEquals(types[i], i == 2, pref("encrypt_identity").isEmpty());
            // Closing the app lets the next iteration start a fresh activity for its own user.
            TestApp.close();
        }
    }

    @Test
    public void addMemberEventReachesTheLastRegisteredListener() throws Exception {
        MainActivity activity = LoginTestSupport.logIn("13803000021", "abc12345");
        int userId = BackendServer.current().accounts.user("13803000021").userId;
        LoginTestSupport.awaitUserTopic(userId);
        AtomicReference<MqttMessage> got = new AtomicReference<>();
        UserStatusCallback last = new UserStatusCallback() {
            @Override public void addMember(MqttMessage message) { got.set(message); }
            @Override public void cancelAccount(MqttMessage message) { }
            @Override public void delMember(MqttMessage message) { }
            @Override public void modifyAccount(MqttMessage message) { }
            @Override public void modifyPassword(MqttMessage message) { }
        };
        // The listener is registered after login and records the ADD_MEMBER message it receives;
        // its other callbacks ignore their events.
        MqttDispatcher.registerUserListener(last);
        try {
            BackendServer.current().publishUserEvent(userId, "ADD_MEMBER", Map.of("houseId", 7, "houseName", "Home"));
            TestApp.until("ADD_MEMBER delivered", () -> got.get() != null);
        } finally {
            // The dispatcher is static, so unregistering in finally keeps this listener away from
            // later tests even when the wait times out.
            MqttDispatcher.unregisterUserListener(last);
        }
        assertEquals("ADD_MEMBER", got.get().getType());
        assertTrue(got.get().getData().contains("\"houseName\":\"Home\""));
        // ADD_MEMBER must not end the session, so the app is still on the main page.
        assertEquals(R.id.mainFragment, TestApp.destination(activity));
    }
}
