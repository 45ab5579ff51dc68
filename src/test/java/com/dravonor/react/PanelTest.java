/*
 * Covers the ways a product panel's JS bundle reaches the screen. A bundle can be downloaded and
 * unpacked when a home device is tapped, or come through RnContainerActivity given a bundle URL in
 * its intent. It can also come from the app's own files when the LoadType preference is ASSETS, or
 * from a local dev server when reactLocalDebug is on. Each case checks the text in the started
 * root view's first child and the bundle files written under the cache's jsBundle directory.
 */
package com.dravonor.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.widget.TextView;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PanelTest extends com.dravonor.common.AppTestBase {
    @Test
    public void tappingAHomeDeviceDownloadsUnpacksAndShowsItsProductsPanel() throws Exception {
        MainActivity a = Panels.logIn("13810000001");
        ReactRootView root = Panels.openDevicePanel(a);
        // The panel is shown inside MainActivity's navigation as the reactFragment destination.
        assertEquals(R.id.reactFragment, TestApp.destination(a));
        assertEquals("pk_switch_2g", ((TextView) root.getChildAt(0)).getText().toString());
        // The unpacked folder is named after the product key with a prefix, and holds the bundle
        // and its drawable images.
        File dir = new File(a.getCacheDir(), "jsBundle/100_pk_switch_2g");
        assertTrue(new File(dir, "pk_switch_2g.android.bundle").isFile());
        assertTrue(new File(dir, "drawable-xxhdpi/imgs_icon.png").isFile());
        // The platform bundle is written as a separate file beside the product folders and must
        // not be empty.
        assertTrue(new File(a.getCacheDir(), "jsBundle/platform.android.bundle").length() > 0);
        // The panel is told its bundle folder as a file URL ending in a slash.
        assertTrue(Panels.context(root).getEmittedEvents().contains(Pair.create("sm-bundle-changed", "file://" + dir.getAbsolutePath() + "/")));
    }

    @Test
    public void rnContainerActivityShowsAProductPanel() throws Exception {
        MainActivity a = Panels.logIn("13810000002");
        Bundle options = new Bundle();
        options.putString("virtualId", Panels.virtualId);
        // The intent carries the component and asset names, launch options holding the virtualId,
        // and the bundle zip's URL on the test backend.
        Intent intent = new Intent(a, RnContainerActivity.class).putExtra("arg_component_name", "pk_switch_2g")
                .putExtra("arg_launch_asset_name", "pk_switch_2g").putExtra("arg_launch_options", options)
                .putExtra("arg_launch_bundle_file_url", BackendServer.current().baseUrl() + "/files/panel/pk_switch_2g/1.0.0/pk_switch_2g.zip");
        // The root started last is captured before launch, so shownPanel can tell when a new one
        // has started.
        ReactRootView before = ReactRootView.getLastStarted();
        RnContainerActivity container = Robolectric.buildActivity(RnContainerActivity.class, intent).setup().get();
        ReactRootView root = Panels.shownPanel(before);
        // The panel found in the container's own window is the root that just started, so the
        // activity hosts the panel itself.
        assertEquals(root, Panels.find(container.getWindow().getDecorView()));
        assertEquals("pk_switch_2g", ((TextView) root.getChildAt(0)).getText().toString());
        assertTrue(new File(a.getCacheDir(), "jsBundle/100_pk_switch_2g/pk_switch_2g.android.bundle").isFile());
    }

    @Test
    public void debugScreenAssetsLoadTypeTakesThePanelFromTheApp() throws Exception {
        PreferenceUtils.getInstance().putString("LoadType", "ASSETS");
        TestApp.backend();
        // withdrawPanel returns a Runnable that puts the panel back. The finally block runs it, so
        // later tests see the product panel again.
        Runnable republish = BackendServer.withdrawPanel("pk_switch_2g"); // a device without a panel of its own
        try {
            MainActivity a = Panels.logIn("13810000003");
            ReactRootView root = Panels.openDevicePanel(a);
            // With ASSETS set and the product's panel withdrawn, the common panel is shown
            // instead.
            assertEquals("commanPanel", ((TextView) root.getChildAt(0)).getText().toString());
            assertTrue(new File(a.getCacheDir(), "jsBundle/commanPanel.android.bundle").length() > 0);
            // The second script the React instance loaded must be the common panel bundle from the
            // cache.
            assertTrue(Panels.context(root).getCatalystInstance().getLoadedScripts().get(1).endsWith("jsBundle/commanPanel.android.bundle"));
        } finally {
            republish.run();
        }
    }

    @Test
    public void debugScreenLocalLoadTypeTakesThePanelFromTheDevServer() throws Exception {
        // Port 0 lets the system choose a free loopback port, which is read back when the host
        // preference is written.
        HttpServer metro = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        List<String> asked = new ArrayList<>();
        // Every request path is recorded and answered with the same small script that registers
        // DravoNor.
        metro.createContext("/", ex -> {
            asked.add(ex.getRequestURI().getPath());
            byte[] js = "AppRegistry.registerComponent('DravoNor', () => Panel);".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, js.length);
            ex.getResponseBody().write(js);
            ex.close();
        });
        metro.start();
        try {
            // reactLocalDebug turns on loading from the dev server, and debug_http_host in the
            // default shared preferences gives its host and port.
            PreferenceUtils.getInstance().putBoolean("reactLocalDebug", true);
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("debug_http_host", "127.0.0.1:" + metro.getAddress().getPort()).commit();
            MainActivity a = Panels.logIn("13810000004");
            ReactRootView root = Panels.openDevicePanel(a);
            assertEquals("DravoNor", ((TextView) root.getChildAt(0)).getText().toString());
            // Exactly one request is expected, for the entry bundle path.
            assertEquals(List.of("/MultiDenugEntry.bundle"), asked);
        } finally {
            // stop(0) shuts the server down without a grace period; it sits in finally so the
            // server ends even when an assertion fails.
            metro.stop(0);
        }
    }
}
