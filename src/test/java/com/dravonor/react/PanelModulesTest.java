/*
 * Drives the native modules a device panel's JS calls, and the bootstrap service calls that reach
 * an open panel. Each test logs in its own user through Panels, opens the first home device's
 * panel, and then calls module methods by name as the JS would. Results are read back in two ways:
 * from callback arguments collected into lists, and from the events the panel's React context
 * records as emitted. The MQTT test relies on Panels.openDevicePanel having already subscribed the
 * device topic. The sign test checks the module's output by sending a real request to the test
 * backend.
 */
package com.dravonor.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.airbnb.lottie.LottieAnimationView;
import com.dravonor.backend.BackendServer;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The other modules a panel's JS calls, and ReactBridge as the service other modules call. */
public class PanelModulesTest extends com.dravonor.common.AppTestBase {
    @Test
    public void panelGetsItsDeviceMessagesUntilItUnsubscribes() throws Exception {
        // Each test uses its own mobile number, so the backend holds a separate user and house per
        // test.
        MainActivity a = Panels.logIn("13810000201");
        ReactRootView root = Panels.openDevicePanel(a);
        // This is the same topic string Panels.shownPanel subscribes, so the panel is listening
        // before the first publish.
        String topic = "user_app/device/" + Panels.virtualId;
        // the backend publishes the device's report until the app's subscription (asynchronous) is in place
        TestApp.until("DeviceMqttData", () -> {
            // The report is published only while no event has arrived, so reports do not pile up
            // once the subscription is working.
            if (mqttEvents(root) == 0) BackendServer.current().publish(topic, "PROPERTY", Map.of("onOff", 1), Panels.virtualId);
            TestApp.idle(300);
            return mqttEvents(root) > 0;
        });
        // The extra wait lets any reports still in flight arrive before the count is taken. The
        // later comparison then measures only what comes after unsubscribing.
        Thread.sleep(500);
        TestApp.idle(300);
        long received = mqttEvents(root);
        // The first recorded DeviceMqttData event carries a map with the topic and the type string
        // passed to publish.
        ReadableMap data = (ReadableMap) Panels.context(root).getEmittedEvents().stream().filter(e -> e.first.equals("DeviceMqttData")).findFirst().get().second;
        assertEquals(topic, data.getString("topic"));
        assertEquals("PROPERTY", data.getString("type"));
        Panels.js(root, "MQTTClientModel", "unSubscribeToppic", topic);
        BackendServer.current().publish(topic, "PROPERTY", Map.of("onOff", 0), Panels.virtualId);
        Thread.sleep(1000);
        TestApp.idle(500);
        // Equal counts show the unsubscribe took effect; an event for the onOff 0 report would
        // raise the count.
        assertEquals(received, mqttEvents(root));
    }

    /**
     * This returns a count, not mere presence, so the test can compare totals before and after
     * unsubscribing.
     */
    private static long mqttEvents(ReactRootView root) {
        return Panels.context(root).getEmittedEvents().stream().filter(e -> e.first.equals("DeviceMqttData")).count();
    }

    @Test
    public void panelGetsTokenHostsAndASignTheBackendAccepts() throws Exception {
        MainActivity a = Panels.logIn("13810000202");
        ReactRootView root = Panels.openDevicePanel(a);
        List<Object> got = new ArrayList<>();
        // Each module answers through the callback's second argument, and the first is not read.
        // Answers land in call order: index 0 the token map, 1 and 2 the two URLs, 3 the sign.
        Callback cb = args -> got.add(args[1]);
        Panels.js(root, "LXUserDefault", "getToken", "", cb);
        Panels.js(root, "LXUserDefault", "getMainUrl", "", cb);
        Panels.js(root, "LXUserDefault", "getUserUrl", "", cb);
        String token = PreferenceUtils.getInstance().getString("userToken", "");
        assertEquals(token, ((ReadableMap) got.get(0)).getString("token"));
        String main = BackendServer.current().baseUrl();
        // Both the main URL and the user URL are expected to equal the test backend's base URL.
        assertEquals(List.of(main, main), got.subList(1, 3));

        // The query's keys are out of order and mixed in case, and the same URL, body, timestamp
        // and nonce feed both the sign and the request below.
        String url = main + "/house/list?b=2&A=1", body = "{}", timestamp = String.valueOf(System.currentTimeMillis()), nonce = "0123456789abcdef0123456789abcdef";
        Panels.js(root, "LXParamSort", "getSign", JavaOnlyMap.of("params", body, "method", "post", "url", url,
                "headers", JavaOnlyMap.of("client_id", "1", "timestamp", timestamp, "nonce", nonce, "sign_method", "HmacSHA256")), cb);
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, MediaType.get("application/json")))
                .header("client_id", "1").header("token", token).header("timestamp", timestamp).header("nonce", nonce)
                .header("sign_method", "HmacSHA256").header("sign", (String) got.get(3)).build();
        // A response body containing a true success field is what marks the sign as accepted by
        // the backend.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"success\":true"));
        }
    }

    @Test
    public void panelOpensHouseManagementTheMemberNoticeAndItsLottieViews() throws Exception {
        MainActivity a = Panels.logIn("13810000203");
        ReactRootView root = Panels.openDevicePanel(a);
        // showAlert takes no arguments and puts up the notice text shown to ordinary members.
        Panels.js(root, "LXCommonUserAlert", "showAlert");
        assertTrue(Panels.shows(a, a.getString(R.string.ordinary_members_cannot_operate)));
        // An empty map is enough to open house management; the destination is compared by its
        // resource entry name.
        Panels.js(root, "LXRNBridge", "RNOpenVC", JavaOnlyMap.of());
        assertEquals("houseManageFragment", Panels.destination(a));
        // The views are created outside a render pass, so a themed context is built from the
        // panel's React context and the activity.
        ThemedReactContext themed = new ThemedReactContext((ReactApplicationContext) Panels.context(root), a);
        List<String> names = new ArrayList<>();
        // Every manager the package returns is cast to LottiesViewManager, so a manager of another
        // kind would make this loop throw.
        for (ViewManager<?, ?> manager : new NativeViewPackage().createViewManagers((ReactApplicationContext) Panels.context(root))) {
            names.add(manager.getName());
            android.widget.FrameLayout view = ((NativeViewPackage.LottiesViewManager) manager).createViewInstance(themed);
            // The animation view may sit first or last among the container's children, so either
            // place passes.
            assertTrue(view.getChildAt(view.getChildCount() - 1) instanceof LottieAnimationView || view.getChildAt(0) instanceof LottieAnimationView);
        }
        // The list also fixes the order in which the package returns its managers.
        assertEquals(List.of("LXLotties", "LXUpdateLotties", "LXLottiesJige", "LXLottiesZhongdeng", "LXLottiesLianghao", "LXLottiesElie"), names);
    }

    @Test
    public void reactBridgeRefreshesAndClosesThePanelAndReportsDebugMode() throws Exception {
        MainActivity a = Panels.logIn("13810000204");
        ReactRootView root = Panels.openDevicePanel(a);
        // Refreshing the gateway list is expected to reach the open panel as a CustomEventName
        // event with an empty string payload.
        AppServices.getBootstrapService().refreshGatewayList();
        TestApp.idle(300);
        assertTrue(Panels.context(root).getEmittedEvents().contains(Pair.create("CustomEventName", "")));
        assertEquals(false, AppServices.getBootstrapService().isReactLocalDebug());
        // isReactLocalDebug follows the reactLocalDebug preference and reads false while it is
        // unset. It is reset right after, so the flag does not stay on.
        PreferenceUtils.getInstance().putBoolean("reactLocalDebug", true);
        assertEquals(true, AppServices.getBootstrapService().isReactLocalDebug());
        PreferenceUtils.getInstance().putBoolean("reactLocalDebug", false);
        // Closing the React page, once the looper has run, leaves the app at the main fragment.
        AppServices.getBootstrapService().closeReactPage();
        TestApp.idle(500);
        assertEquals("mainFragment", Panels.destination(a));
    }
}
