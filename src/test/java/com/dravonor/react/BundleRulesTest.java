/*
 * Serves broken panel bundle archives from a local HTTP server and checks that each load ends in
 * onError instead of never calling back. setUp clears the bundle manager, builds the archives and
 * starts the server. load points the manager at one archive and waits for the listener's first
 * result, and the server is stopped after each test.
 */
package com.dravonor.react;

import static org.junit.Assert.assertEquals;

import com.dravonor.iot.TestApp;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The panel bundle rules: a download that is no zip, lacks <asset>.android.bundle or is empty fails the load (no hang). */
public class BundleRulesTest extends com.dravonor.common.AppTestBase {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Starts from a cleared bundle manager, so nothing kept from earlier tests answers a load.
        ReactBundleManager.getInstance().clearAll();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            // The only entry is other.android.bundle, so the archive served as missing.zip has no
            // missing.android.bundle.
            z.putNextEntry(new ZipEntry("other.android.bundle"));
            z.write("AppRegistry".getBytes(StandardCharsets.UTF_8));
        }
        // Port 0 takes a free port on the loopback address; load reads the real port back from the
        // server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("/1.0/bad.zip", "this is no zip".getBytes(StandardCharsets.UTF_8));
        serve("/1.0/missing.zip", zip.toByteArray());
        serve("/1.0/empty.zip", new byte[0]);
        ByteArrayOutputStream good = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(good)) {
            z.putNextEntry(new ZipEntry("cut.android.bundle"));
            z.write(new byte[20000]);
        }
        // Serves only the first 40 bytes of a valid zip whose entry holds 20000 bytes, making a
        // cut-off download.
        serve("/1.0/cut.zip", java.util.Arrays.copyOf(good.toByteArray(), 40));
        server.start();
    }

    private void serve(String path, byte[] data) {
        server.createContext(path, ex -> {
            // HttpServer takes -1 as "no body" and 0 as chunked, so empty.zip gets a true
            // zero-length response.
            ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
    }

    @After
    public void stopServer() throws Exception {
        server.stop(0);
    }

    private String load(String asset) {
        List<String> result = new ArrayList<>();
        ReactBundleManager.getInstance().setLoadType(LoadType.FILE)
                .setBundleSource(asset, "http://127.0.0.1:" + server.getAddress().getPort() + "/1.0/" + asset + ".zip")
                .load(new BundleListener() {
                    @Override
                    public void onReady(ReactNativeHost host, ReactInstanceManager manager, String bundleFile) {
                        result.add("ready " + bundleFile);
                    }

                    @Override
                    public void onError(String error) {
                        result.add("error");
                    }

                    @Override
                    public void onReset() {
                    }

                    @Override
                    public String getKey() {
                        return asset;
                    }
                });
        // Waits until either callback has fired; only the first recorded result is returned.
        TestApp.until(asset + " load result", () -> !result.isEmpty());
        return result.get(0);
    }

    @Test
    public void badZipMissingBundleFileAndEmptyDownloadFailTheLoad() {
        assertEquals("error", load("bad"));
        assertEquals("error", load("cut"));
        assertEquals("error", load("missing"));
        assertEquals("error", load("missing")); // again, from the unpacked copy
        assertEquals("error", load("empty"));
    }
}
