/*
 * Checks the AppController photo calls a panel's JS makes: the album picker, the camera and the
 * two device-icon uploads. Each JS call opens a picker page. The test then delivers that page's
 * result through the CallbackManager singleton, either a file path with notifyMessage or a cancel
 * with notifyEnabled. Answers come back through a callback list or as events recorded on the
 * panel's React context.
 */
package com.dravonor.react;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.util.Pair;

import com.dravonor.crop.CallbackManager;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Photos for a panel: the album and camera pickers answer JS, and a device icon is uploaded. The picker pages' own result is given as they give it (CallbackManager). */
public class PanelPhotosTest extends com.dravonor.common.AppTestBase {
    @Test
    public void panelPicksPhotosAndUploadsTheDeviceIcon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Media and camera permissions are granted before login, so the pickers do not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        MainActivity a = Panels.logIn("13810000301");
        ReactRootView root = Panels.openDevicePanel(a);
        File photo = new File(app.getCacheDir(), "picked.png");
        // A small file is written that begins with the PNG signature byte and letters. Only its
        // bytes matter, since the upload check compares them exactly.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});

        List<Object[]> answers = new ArrayList<>();
        Callback cb = args -> answers.add(args);
        Panels.js(root, "AppController", "showImagePicker", cb);
        assertEquals("picSelectFrag", Panels.destination(a));
        // The path is delivered as the album page's result, and the callback answer is expected
        // right after at index 0.
        CallbackManager.getInstance().notifyMessage(photo.getPath());
        // The first argument is false and the second holds the uri and the file content as base64
        // text.
        assertEquals(false, answers.get(0)[0]);
        assertEquals(photo.getPath(), ((ReadableMap) answers.get(0)[1]).getString("uri"));
        // trim drops any trailing line break the base64 encoding may add.
        assertEquals("iVBORwECAw==", ((ReadableMap) answers.get(0)[1]).getString("base64").trim());

        Panels.js(root, "AppController", "openCamera", cb);
        CallbackManager.getInstance().notifyMessage(photo.getPath());
        assertEquals(photo.getPath(), ((ReadableMap) answers.get(1)[1]).getString("uri"));

        int houseId = com.dravonor.common.service.AppServices.getHouseService().getCurrentHouseId();
        // houseId is passed as a double because JS numbers cross the bridge as doubles.
        Panels.js(root, "AppController", "uploadDeviceIconByPhotos", JavaOnlyMap.of("virtualId", Panels.virtualId, "houseId", (double) houseId));
        CallbackManager.getInstance().notifyMessage(photo.getPath());
        // The upload finishes asynchronously, so the test polls until a DeviceIconUpdate event is
        // recorded.
        TestApp.until("DeviceIconUpdate", () -> event(root, "DeviceIconUpdate") != null);
        String icon = ((ReadableMap) event(root, "DeviceIconUpdate")).getString("deviceIcon");
        // The returned icon URL must serve exactly the bytes of the picked file.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), new URL(icon).openStream().readAllBytes());

        Panels.js(root, "AppController", "uploadDeviceIconByTakePhoto", JavaOnlyMap.of("virtualId", Panels.virtualId, "houseId", (double) houseId));
        // notifyEnabled is delivered as the camera page's result here, and the panel hears it as a
        // CancleSelectImg event.
        CallbackManager.getInstance().notifyEnabled();
        assertTrue(Panels.context(root).getEmittedEvents().stream().anyMatch(e -> e.first.equals("CancleSelectImg")));
    }

    /**
     * Returns the payload of the first event with that name, or null if none was emitted yet; the
     * wait at DeviceIconUpdate relies on that null.
     */
    private static Object event(ReactRootView root, String name) {
        for (Pair<String, Object> e : Panels.context(root).getEmittedEvents()) if (e.first.equals(name)) return e.second;
        return null;
    }
}
