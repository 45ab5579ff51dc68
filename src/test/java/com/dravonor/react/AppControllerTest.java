/*
 * Calls the AppController native module the way a panel's script does, each test first logging in
 * and opening a device panel. Each call is checked by where navigation lands, what the panel's
 * container or toasts show, the events emitted, or the answer passed to a callback. The private
 * back helper records the page a call opened and pops back to the panel, so the next call in the
 * same test starts from the panel again.
 */
package com.dravonor.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.navigation.Navigation;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The AppController module, called as a device panel's JS does. */
public class AppControllerTest extends com.dravonor.common.AppTestBase {
    @Test
    public void panelOpensNativePagesAndGoesBack() throws Exception {
        MainActivity a = Panels.logIn("13810000101");
        ReactRootView root = Panels.openDevicePanel(a);
        Panels.js(root, "AppController", "GoPushNativeCreateScene");
        // Each navigation call is followed by back, which returns the destination label it
        // reached.
        assertEquals("createsmartfrag", back(a));
        Panels.js(root, "AppController", "GoPushNativeScene", JavaOnlyMap.of("sceneId", 1, "type", "scene"));
        assertEquals("editsmartfrag", back(a));
        Panels.js(root, "AppController", "GoPushNativeSceneDeviceList", JavaOnlyMap.of("virtualId", Panels.virtualId, "endpointKey", "ep1"));
        assertEquals("multicontrollerdevicefragment", back(a));
        Panels.js(root, "AppController", "searchDevice");
        assertEquals("deviceCategoryManageFrag", back(a));
        // addDevice lands on the same page as searchDevice.
        Panels.js(root, "AppController", "addDevice", JavaOnlyMap.of("virtualId", Panels.virtualId, "productId", "pk_switch_2g"));
        assertEquals("deviceCategoryManageFrag", back(a));
        // The child panel bundle comes from the test backend's file URL; the shown panel's first
        // child is a TextView reading the product id.
        Panels.js(root, "AppController", "GoPushChildDevice", JavaOnlyMap.of("productId", "pk_plug_10a", "virtualId", "vd-child",
                "androidRnVersion", JavaOnlyMap.of("fileUrl", BackendServer.current().baseUrl() + "/files/panel/pk_plug_10a/1.0.0/pk_plug_10a.zip")));
        assertEquals("pk_plug_10a", ((TextView) Panels.shownPanel(root).getChildAt(0)).getText().toString());
        Panels.js(root, "AppController", "GoBackNative", "");
        Panels.js(root, "AppController", "GoBackNative", "");
        // After the two GoBackNative calls, the app is on the main page.
        assertEquals("mainFragment", Panels.destination(a));
    }

    /** The page the panel opened; then back to the panel. */
    private static String back(MainActivity a) {
        String opened = Panels.destination(a);
        // Pops down to reactFragment but keeps it (inclusive is false), so the panel is on top
        // again for the next call.
        Navigation.findNavController(a, R.id.fragment_container_main).popBackStack(R.id.reactFragment, false);
        TestApp.idle(500);
        return opened;
    }

    @Test
    public void panelAsksNetworkStatusAndShowsLoadingAndMessages() throws Exception {
        MainActivity a = Panels.logIn("13810000102");
        ReactRootView root = Panels.openDevicePanel(a);
        List<Object> answer = new ArrayList<>();
        // The callback's first argument is collected; getNetStatus for "设备" answers false here.
        Panels.js(root, "AppController", "getNetStatus", "设备", (com.facebook.react.bridge.Callback) args -> answer.add(args[0]));
        assertEquals(List.of(false), answer);
        android.view.ViewGroup container = (android.view.ViewGroup) root.getParent();
        // showNoLoading adds exactly one view to the panel's parent and hideLoading removes it, so
        // the count returns to its start.
        int views = container.getChildCount();
        Panels.js(root, "AppController", "showNoLoading");
        assertEquals(views + 1, container.getChildCount());
        Panels.js(root, "AppController", "hideLoading");
        assertEquals(views, container.getChildCount());
        Panels.js(root, "AppController", "showHudWithMsg", "已保存");
        assertTrue(Panels.shows(a, "已保存"));
        Panels.js(root, "AppController", "showOffLine", "");
        assertTrue(Panels.shows(a, a.getString(R.string.network_error_txt)));
        Panels.js(root, "AppController", "updateGatewayDevice");
        // updateGatewayDevice emits CustomEventName with an empty-string payload through the
        // panel's context.
        assertTrue(Panels.context(root).getEmittedEvents().contains(android.util.Pair.create("CustomEventName", "")));
        Panels.js(root, "AppController", "showErrorInfo", JavaOnlyMap.of("code", 10004, "message", "closed"));
        // Code 10004 leaves the app on the main page.
        assertEquals("mainFragment", Panels.destination(a));
    }

    @Test
    public void panelErrorInfoShowsTheTextOrLogsInAgain() throws Exception {
        MainActivity a = Panels.logIn("13810000103");
        ReactRootView root = Panels.openDevicePanel(a);
        Panels.js(root, "AppController", "showErrorInfo", JavaOnlyMap.of("code", 20001, "message", "x"));
        // Code 20001 gives a fixed toast text, not the message that was sent.
        assertEquals("手机号错误", ShadowToast.getTextOfLatestToast());
        Panels.js(root, "AppController", "showErrorInfo", JavaOnlyMap.of("code", 10002, "message", "expired"));
        // Code 10002 sends the user to the login page; logging in again returns to the main page.
        TestApp.until("login page", () -> TestApp.destination(a) == R.id.loginFragment);
        com.dravonor.login.LoginTestSupport.enterLogIn(a, "13810000103", "abc12345");
        TestApp.until("main page again", () -> TestApp.destination(a) == R.id.mainFragment);
        Thread.sleep(1500); // lets the new session's MQTT connect finish in this test (see report: MainActivity.onUserLoggedIn)
        TestApp.idle(500);
    }
}
