package com.dravonor.iot;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dravonor.common.util.PreferenceUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start: welcome page, consent dialog, then the login page when no one is logged in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeingInTheConsentDialogOpensTheLoginPage() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            idle(1500);
            View agree = activity.getWindow().getDecorView().findViewById(R.id.agree);
            assertNotNull("consent dialog shown", agree);
            assertNull("login page not yet shown", activity.findViewById(R.id.btn_execute_login));
            agree.performClick();
            idle(1500);
            assertTrue(PreferenceUtils.getInstance().getBoolean("appUserAgreement", false));
            assertNotNull(activity.findViewById(R.id.ed_mobile));
            assertNotNull(activity.findViewById(R.id.ed_password));
            assertNotNull(activity.findViewById(R.id.btn_execute_login));
        }
    }
}
