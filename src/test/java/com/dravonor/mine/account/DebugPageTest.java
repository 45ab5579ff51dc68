package com.dravonor.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.EditText;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.R;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The debug page, reached by six quick taps on the about page's version. Mobile 13877004xxx. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DebugPageTest extends com.dravonor.common.AppTestBase {
    /** Taps a button of the page as a user does: on screen, with its label. */
    private static void tapButton(MainActivity a, int id) {
        TextView button = a.findViewById(id);
        assertFalse(button.getText().toString().isEmpty());
        TestApp.tap(button);
    }

    @Test
    public void switchHostsReactDebugHostLogAndVirtualDevice() throws Exception {
        MainActivity a = MineTestSupport.openFromMine("13877004001", R.id.setting, R.id.appSettingFrag);
        int houseId = BackendServer.addHouse("13877004001", 557, "调试之家");
        BackendServer.addProduct("PRODUCT_KEY", "pk_switch_2g");
        MineTestSupport.openDebugPage(a);
        TestApp.assertCompleteReads(a);
        // React Native debug host: a bare address gets the default port
        TestApp.tap(a.findViewById(R.id.reactSwitch));
        assertTrue(PreferenceUtils.getInstance().getBoolean("reactLocalDebug", false));
        tapButton(a, R.id.addReactNativeHost);
        ((EditText) MineTestSupport.find(a, com.lxj.xpopup.core.BasePopupView.class).findViewById(R.id.et_input)).setText("10.0.0.2");
        MineTestSupport.popupClick(a, R.id.tv_confirm);
        assertEquals("10.0.0.2:8081", PreferenceManager.getDefaultSharedPreferences(a).getString("debug_http_host", null));
        // dump the log: the toast tells whether logcat.txt was written (this host has no logcat)
        tapButton(a, R.id.tvSaveLog);
        boolean saved = new java.io.File(a.getExternalCacheDir(), "logcat.txt").exists();
        assertEquals(saved ? "保存成功！" : "保存失败！", ShadowToast.getTextOfLatestToast());
        // add the virtual device
        tapButton(a, R.id.addVirtualDevice);
        TestApp.until("virtual device added", () -> BackendServer.deviceProducts(houseId).contains("PRODUCT_KEY"));
        // server hosts: all three are needed; the Test preset is stored with the load type
        TestApp.tap(a.findViewById(R.id.st_switch));
        tapButton(a, R.id.tv_test);
        tapButton(a, R.id.tv_react_asset);
        ((EditText) a.findViewById(R.id.et_mqtt_host)).setText("");
        MineTestSupport.pageClick(a, R.id.fl_complete);
        assertEquals("", PreferenceUtils.getInstance().getString("sp_app_server", ""));
        assertEquals("不能保存空的数据！", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_mqtt_host)).setText("testhost.example:12884");
        Thread.sleep(1100); // the save button ignores taps within a second (wall clock)
        MineTestSupport.pageClick(a, R.id.fl_complete);
        assertEquals("http://testhost.example:18082", PreferenceUtils.getInstance().getString("sp_app_server", ""));
        assertEquals("http://testauth.example:18081", PreferenceUtils.getInstance().getString("sp_login_server", ""));
        assertEquals("testhost.example:12884", PreferenceUtils.getInstance().getString("sp_mqtt_server", ""));
        assertEquals("ASSETS", PreferenceUtils.getInstance().getString("LoadType", ""));
        assertTrue(PreferenceUtils.getInstance().getBoolean("Config_Switch_Status", false));
        // switching off again drops the overrides, so later starts use the built-in hosts
        TestApp.tap(a.findViewById(R.id.st_switch));
        Thread.sleep(1100);
        MineTestSupport.pageClick(a, R.id.fl_complete);
        assertEquals("", PreferenceUtils.getInstance().getString("sp_app_server", ""));
        assertEquals("", PreferenceUtils.getInstance().getString("sp_mqtt_server", ""));
    }
}
