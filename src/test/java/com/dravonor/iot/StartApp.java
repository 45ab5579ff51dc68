/*
 * Walks the app from a cold start, through welcome, consent, login, home, scene and profile pages,
 * against BackendServer and saves a screenshot of each step. idle moves the main looper's clock,
 * and screen draws the window's decor view into a bitmap written as a PNG. The only check is the
 * wait for the main page after login.
 */
package com.dravonor.iot;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.dravonor.backend.BackendServer;
import com.dravonor.mqtt.manager.MqttDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app under Robolectric (its host here) and walks it the way
 * a user would, saving a PNG of each screen reached under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    static void idle(long millis) {
        // idleFor runs tasks due within the given span; idle then runs anything posted for the new
        // clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void screen(MainActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The w360dp-h640dp-xhdpi qualifier at 2× density gives a 720×1280-pixel decor. The view
        // must already be laid out, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the working directory; mkdirs returns false when the folder
        // already exists, and that is ignored.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[StartApp] screen saved: target/screens/" + name + ".png");
    }

    @Test
    public void run() throws Exception {
        // a demo account with a house, two rooms and a plug on the backend stand-in
        TestApp.backend();
        // The same mobile and password are typed into the login page below.
        BackendServer.addUser("13800000000", "abc12345", "Demo");
        int house = BackendServer.addHouse("13800000000", "我的家", "浙江省,杭州市,西湖区", "客厅", "卧室");
        BackendServer.addDevice(house, "pk_plug_10a", BackendServer.roomId(house, "客厅"));
        // setup() takes the activity through create, start, resume and visible; the controller is
        // closed when the block ends.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // 300 ms shows the welcome page; 1.5 s more brings up the consent dialog captured
            // next.
            idle(300);
            screen(activity, "01_welcome");
            idle(1500);
            screen(activity, "02_consent_dialog");
            activity.getWindow().getDecorView().findViewById(R.id.agree).performClick();
            idle(1500);
            screen(activity, "03_login");
            TestApp.type(activity, R.id.ed_mobile, "13800000000");
            TestApp.type(activity, R.id.ed_password, "abc12345");
            // Ticks the agreement box, since LoginChecksTest shows a login tap without it is
            // refused.
            TestApp.click(activity, R.id.iv_check_agreement);
            TestApp.click(activity, R.id.btn_execute_login);
            // Login replies arrive from the backend on other threads, so this polls with until
            // instead of a fixed idle.
            TestApp.until("main page", () -> TestApp.destination(activity) == R.id.mainFragment);
            idle(3000);
            screen(activity, "04_home");
            TestApp.click(activity, R.id.iv_tab_smart);
            idle(2000);
            screen(activity, "05_scene");
            TestApp.click(activity, R.id.profile_picture);
            idle(2000);
            screen(activity, "06_mine");
            // Resets the MQTT session that the login opened, since this test never calls
            // TestApp.close.
            MqttDispatcher.reset();
        }
    }
}
