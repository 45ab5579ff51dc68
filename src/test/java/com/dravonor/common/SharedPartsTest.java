package com.dravonor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.R;
import com.dravonor.iot.TestApp;
import com.dravonor.login.LoginTestSupport;
import com.dravonor.login.page.RegisterFrag;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the shared parts no module test covers, through the screens that use them. Mobiles 13876xxxxxx. */
public class SharedPartsTest extends com.dravonor.common.AppTestBase {
    private static Fragment shown(FragmentManager fm, Class<? extends Fragment> page) {
        for (Fragment f : fm.getFragments()) {
            if (page.isInstance(f) && f.isResumed()) return f;
            Fragment inner = shown(f.getChildFragmentManager(), page);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Runs the main looper for millis of wall-clock time (the countdown's timer runs on real time). */
    private static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            TestApp.idle(20);
        }
    }

    private static int seconds(TextView label) {
        String text = label.getText().toString();
        return text.matches("\\d+秒后重发") ? Integer.parseInt(text.replaceAll("\\D", "")) : -1;
    }

    /** The SMS code countdown of the register page stands still while the screen is off and then counts the time it was off. */
    @Test
    public void smsCountdownPausesWhileTheScreenIsOff() throws Exception {
        TestApp.backend();
        MainActivity a = TestApp.start();
        TestApp.click(a, R.id.forRegisterLabel);
        Fragment page = shown(a.getSupportFragmentManager(), RegisterFrag.class);
        TextView send = page.requireView().findViewById(R.id.btnSendCode);
        // before any code is sent, the screen going off and on starts no countdown, so sending stays off
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        TestApp.idle(100);
        Thread.sleep(300); // the countdown's timer thread posts what it does
        TestApp.idle(100);
        assertFalse(send.isClickable());
        ((TextView) page.requireView().findViewById(R.id.ed_mobile)).setText("13876000001");
        TestApp.idle(100);
        send.performClick();
        TestApp.until("countdown running", () -> BackendServer.lastSmsCode("13876000001", 0) != null && seconds(send) > 0);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Thread.sleep(1100); // a tick is posted before the page hears of the screen going off
        TestApp.idle(100);
        int atOff = seconds(send);
        long offAt = System.currentTimeMillis();
        runFor(3000);
        assertEquals("no ticks while the screen is off", atOff, seconds(send));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        long off = System.currentTimeMillis() - offAt;
        TestApp.until("countdown resumed", () -> seconds(send) != atOff);
        int resumed = seconds(send);
        // the last tick shown before the screen went off, less one, less the seconds it was off
        long expected = atOff - 1 - Math.round(off / 1000.0);
        assertTrue(atOff + " -> " + resumed + " after " + off + " ms off", Math.abs(resumed - expected) <= 1);
    }

    /** The login button ignores a second tap within a second: one request, one refusal; a tap after that second goes through. */
    @Test
    public void aSecondTapWithinASecondIsIgnored() throws Exception {
        MainActivity a = LoginTestSupport.startWithUser("13876000002");
        TestApp.type(a, R.id.ed_mobile, "13876000002");
        TestApp.type(a, R.id.ed_password, "wrong1234");
        TestApp.click(a, R.id.iv_check_agreement);
        ShadowToast.reset();
        a.findViewById(R.id.btn_execute_login).performClick();
        a.findViewById(R.id.btn_execute_login).performClick();
        TestApp.until("refusal", () -> ShadowToast.shownToastCount() >= 1);
        runFor(1100);
        a.findViewById(R.id.btn_execute_login).performClick();
        TestApp.until("second refusal", () -> ShadowToast.shownToastCount() >= 2);
        runFor(1000);
        assertEquals("refusals, one per accepted tap", 2, ShadowToast.shownToastCount());
    }

    /** On the main page, back shows a hint and a second back within two seconds closes the app. */
    @Test
    public void backTwiceOnTheMainPageClosesTheApp() throws Exception {
        TestApp.backend();
        BackendServer.addUser("13876000003", "abc12345", "Tom");
        BackendServer.addHouse("13876000003", "我的家", null, "客厅");
        MainActivity a = LoginTestSupport.logInToMain("13876000003", "abc12345");
        a.onBackPressed();
        TestApp.idle(100);
        assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue("app closed", a.isFinishing());
    }
}
