/*
 * Opens the settings page of the mine tab as a logged-in user and checks its actions: log-out
 * after confirmation, cache clearing with the new size shown, and the agreement and about pages
 * with the links they open. Links are checked through the shadow application's record of started
 * activities, so each nextBrowserUrl call must follow the tap that opened its link.
 */
package com.dravonor.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The settings page of the mine tab: log out, cache, agreements, about. Mobiles 13877001xxx. */
public class AppSettingTest extends com.dravonor.common.AppTestBase {
    /**
     * Takes the next activity started through the application, which must be an ACTION_VIEW
     * intent, and returns its data. Each call consumes one intent, so calls must follow the taps
     * in the same order.
     */
    private static String nextBrowserUrl() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void logOutAfterConfirming() throws Exception {
        MainActivity a = MineTestSupport.openFromMine("13877001001", R.id.setting, R.id.appSettingFrag);
        TestApp.tap(a.findViewById(R.id.logout));
        // Log-out happens only after the confirm button in the popup; the token is then cleared.
        MineTestSupport.popupClick(a, R.id.tv_confirm);
        TestApp.until("login page", () -> TestApp.destination(a) == R.id.loginFragment);
        assertEquals("", PreferenceUtils.getInstance().getString("userToken", ""));
    }

    @Test
    public void clearCacheShowsTheNewSize() throws Exception {
        MainActivity a = MineTestSupport.openFromMine("13877001002", R.id.setting, R.id.appSettingFrag);
        File junk = new File(a.getExternalCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // Writes a 300 KiB file, 307,200 bytes, into the external cache so there is something
            // to clear.
            out.write(new byte[300 * 1024]);
        }
        TestApp.tap(a.findViewById(R.id.clean_cache));
        assertFalse(junk.exists());
        String size = ((TextView) a.findViewById(R.id.memory)).getText().toString();
        // After clearing, the file is gone and the size label starts with "0".
        assertTrue(size, size.startsWith("0"));
    }

    @Test
    public void agreementsAndAboutPageOpenTheirLinks() throws Exception {
        MainActivity a = MineTestSupport.openFromMine("13877001003", R.id.setting, R.id.appSettingFrag);
        TestApp.tap(a.findViewById(R.id.rl_agreement));
        assertEquals(R.id.agreementInfoFrag, TestApp.destination(a));
        TestApp.tap(a.findViewById(R.id.user_agreement_container));
        assertEquals("https://iot.smarthome.example/book/a1/userProtocol.html", nextBrowserUrl());
        TestApp.tap(a.findViewById(R.id.privacy_agreement_container));
        assertEquals("https://iot.smarthome.example/book/a1/privacyPolicy.html", nextBrowserUrl());
        // Going back returns from the agreement page to settings; the idle lets the navigation
        // finish before the about row is tapped.
        a.getOnBackPressedDispatcher().onBackPressed();
        TestApp.idle(1200);
        TestApp.tap(a.findViewById(R.id.cl_about));
        assertEquals(R.id.aboutPageFrag, TestApp.destination(a));
        // The about page shows the version as "v1.1.1" in one label and after "当前版本 " in another.
        assertEquals("v1.1.1", ((TextView) a.findViewById(R.id.appVersion)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.app_version_info)).getText().toString().startsWith("当前版本 1.1.1"));
        TestApp.tap(a.findViewById(R.id.icpInfo));
        assertEquals("https://beian.miit.gov.cn/#/home", nextBrowserUrl());
    }
}
