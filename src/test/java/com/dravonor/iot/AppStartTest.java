/*
 * Launches the app with no one logged in and checks that the consent dialog comes before the login
 * page. Checks that agreeing stores appUserAgreement as true and shows the mobile, password and
 * login controls.
 */
package com.dravonor.iot;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dravonor.common.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: welcome page, consent dialog, then the login page when no one is logged in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() throws Exception {
        // Ends the started activities and the process-wide app state, which would otherwise carry
        // into the next test.
        TestApp.close();
    }

    @Test
    public void agreeingInTheConsentDialogOpensTheLoginPage() {
        MainActivity activity = TestApp.launch();
        View agree = activity.getWindow().getDecorView().findViewById(R.id.agree);
        assertNotNull("consent dialog shown", agree);
        // The login button's absence shows that the login page waits for consent.
        assertNull("login page not yet shown", activity.findViewById(R.id.btn_execute_login));
        agree.performClick();
        TestApp.idle(1500);
        assertTrue(PreferenceUtils.getInstance().getBoolean("appUserAgreement", false));
        assertNotNull(activity.findViewById(R.id.ed_mobile));
        assertNotNull(activity.findViewById(R.id.ed_password));
        assertNotNull(activity.findViewById(R.id.btn_execute_login));
    }
}
