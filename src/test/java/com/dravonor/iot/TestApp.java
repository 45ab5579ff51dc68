package com.dravonor.iot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.dravonor.iot.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import android.os.Bundle;
import android.content.Intent;
import android.content.Context;
import android.os.Looper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import android.widget.EditText;

import androidx.navigation.Navigation;

import com.dravonor.backend.BackendServer;
import com.dravonor.backend.MqttBroker;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.mqtt.ListenerRegistry;
import com.dravonor.mqtt.manager.MqttDispatcher;
import com.normebex.baselib.util.ActivityStack;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: the backend stand-in and broker on the loopback ports the app's hosts name, and app driving. */
public final class TestApp {
    private TestApp() {
    }

    /**
     * Starts (once) the backend stand-in and the broker at the loopback ports the app's host strings name,
     * and points the app's LAN broadcast at loopback (where stubs/devices listens), so nothing leaves this machine.
     */
    public static BackendServer backend() throws Exception {
        PreferenceUtils.getInstance().putString("sp_udp_broadcast", "127.0.0.1");
        if (BackendServer.current() == null) {
            Context context = RuntimeEnvironment.getApplication();
            String mqtt = context.getString(R.string.mqtt_host);
            MqttBroker.start(Integer.parseInt(mqtt.substring(mqtt.lastIndexOf(':') + 1)));
            BackendServer.start(URI.create(context.getString(R.string.main_host)).getPort(), "tcp://" + mqtt);
        }
        return BackendServer.current();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(50);
        }
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the app as the launcher does and lets the welcome page run. */
    public static MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        idle(1500);
        return controller.get();
    }

    /** Starts the app and agrees in the consent dialog. */
    public static MainActivity start() {
        MainActivity activity = launch();
        if (activity.getWindow().getDecorView().findViewById(R.id.agree) != null) {
            activity.getWindow().getDecorView().findViewById(R.id.agree).performClick();
            idle(1500);
        }
        return activity;
    }

    /**
     * Ends the activities a test started, the MQTT session and the process-wide state (module
     * services, result store, listener registries), as a new process would (call from @After):
     * the sandbox, and so the app's statics, outlive a test.
     */
    public static void close() throws Exception {
        // a logged-in app connects to the broker: let that finish, or its late reply reaches the next test
        long end = System.currentTimeMillis() + 10000;
        while (!PreferenceUtils.getInstance().getString("userToken", "").isEmpty() && System.currentTimeMillis() < end
                && MqttDispatcher.subscribedTopics.stream().noneMatch(topic -> topic.startsWith("user/"))) {
            Thread.sleep(50);
            idle(20);
        }
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        started.clear();
        try {
            MqttDispatcher.reset(); // unsubscribes and disconnects, as a log-out does
        } catch (RuntimeException ignored) {
            // no session
        }
        MqttDispatcher.houseMethods.clear();
        MqttDispatcher.userMethods.clear();
        MqttDispatcher.lastUpdateTimes.clear();
        for (Object singleton : new Object[]{ResultStore.getInstance(), ListenerRegistry.getInstance(), ActivityStack.getInstance()}) {
            for (Field field : singleton.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(singleton);
                if (value instanceof Map) ((Map<?, ?>) value).clear();
                if (value instanceof Collection) ((Collection<?>) value).clear();
            }
        }
        for (Field field : AppServices.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle(100);
    }

    public static void click(Activity activity, int id) {
        activity.getWindow().getDecorView().findViewById(id).performClick();
        idle(1200);
    }

    /** The opaque colour that a view is drawn on: the nearest plain background among it and its parents. */
    public static int behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) v.getBackground()).getColor()) == 255) {
                return ((ColorDrawable) v.getBackground()).getColor();
            }
        }
        throw new AssertionError("no plain background behind " + view);
    }

    /** Each title bar's complete text shown reads on its page (contrast at least 3, as for large text). */
    public static void assertCompleteReads(Activity activity) {
        List<View> shown = onScreen(activity.getWindow().getDecorView(), v -> v.getId() == R.id.tv_complete);
        assertTrue("no complete text shown", !shown.isEmpty());
        for (View v : shown) {
            TextView complete = (TextView) v;
            assertTrue(complete.getText() + " does not read", ColorUtils.calculateContrast(complete.getCurrentTextColor(), behind(complete)) >= 3);
        }
    }

    /** The views under root that match and are on the screen (shown, with a visible part), in tree order. */
    public static List<View> onScreen(View root, java.util.function.Predicate<View> which) {
        List<View> out = new ArrayList<>();
        collect(root, which, out);
        return out;
    }

    private static void collect(View v, java.util.function.Predicate<View> which, List<View> out) {
        if (which.test(v) && v.isShown() && v.getGlobalVisibleRect(new Rect())) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), which, out);
    }

    /** Taps the view as a user does: it has to be shown on the screen with a size. */
    public static void tap(View view) {
        assertTrue("not on screen: " + view, view.isShown() && view.getGlobalVisibleRect(new Rect()));
        view.performClick();
        idle(1200);
    }

    public static int destination(Activity activity) {
        return Navigation.findNavController(activity, R.id.fragment_container_main).getCurrentDestination().getId();
    }

    /** WeChat answers the app's SendAuth.Req: it starts the app's WXEntryActivity with the response carrying the code. */
    public static void weChatResponds(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "none";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx_app_id_placeholder";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"));
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }
}
