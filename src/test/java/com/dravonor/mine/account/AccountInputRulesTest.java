/*
 * Types invalid and valid input into the account pages of the mine tab and checks the outcome: the
 * latest toast, the text a field's filters kept, or what reached the backend or the preferences.
 * Pages are opened through MineTestSupport.openFromMine or
 * AccountSecurityTest.openAccountSecurity. Buttons that ignore a repeat tap within a second need
 * pause() between taps. The SMS resend interval is static backend state, so it is reset after each
 * test.
 */
package com.dravonor.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravonor.backend.Accounts;
import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.R;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The input rules of the account pages: nickname, password change, closure code, debug host. Mobiles 13877005xxx. */
public class AccountInputRulesTest extends com.dravonor.common.AppTestBase {

    @After
    public void restoreSmsResend() throws Exception {
        // closureCodeRules sets this to 0, so it is put back to 60 s for the tests that follow.
        Accounts.smsResendMs = 60_000L;
    }

    private static String toast() {
        // Only the most recent toast is returned; a step that shows none leaves the earlier text,
        // so each check must follow the step whose toast it expects.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the rename dialog, types text (through the dialog's filters) and returns what the field kept. */
    private static String typeNickname(MainActivity a, String text) {
        // Each call opens a fresh rename dialog, so a preceding confirm or cancel must have closed
        // the last one.
        TestApp.click(a, R.id.nickNameContainer);
        EditText input = MineTestSupport.find(a, BasePopupView.class).findViewById(R.id.et_input);
        // setText runs through the field's input filters, so the returned text shows what they
        // kept.
        input.setText(text);
        return input.getText().toString();
    }

    @Test
    public void nicknameRules() throws Exception {
        MainActivity a = MineTestSupport.openFromMine("13877005001", R.id.user_container, R.id.userInfoFrag);
        typeNickname(a, "");
        MineTestSupport.popupClick(a, R.id.tv_confirm);
        assertEquals("请输入昵称！", toast());
        // Three spaces get past the input filter but fail the check on confirm, with a different
        // toast from the empty name.
        typeNickname(a, "   ");
        MineTestSupport.popupClick(a, R.id.tv_confirm);
        assertEquals("输入的名称不符合要求!", toast());
        // The field is capped at 10 characters: the 12-character input keeps "abcdefghij". Cancel
        // then discards it unsaved.
        assertEquals("abcdefghij", typeNickname(a, "abcdefghijkl"));
        MineTestSupport.popupClick(a, R.id.tv_cancel);
        // The filter drops '@' and '!', so "Tom@Home!" becomes "TomHome"; confirming it is the
        // only save in the test.
        assertEquals("TomHome", typeNickname(a, "Tom@Home!"));
        MineTestSupport.popupClick(a, R.id.tv_confirm);
        // Saving goes through the backend, so its record is polled until the nickname arrives.
        TestApp.until("nickname saved", () -> "TomHome".equals(BackendServer.current().accounts.user("13877005001").nickname));
    }

    /** The throttled buttons ignore a second tap within a second of wall-clock time. */
    private static void pause() throws InterruptedException {
        Thread.sleep(1000);
    }

    private static void submitPassword(MainActivity a, String old, String fresh, String again) throws InterruptedException {
        // Pausing before each submit keeps alterPassword taps at least one second apart, so none
        // is ignored.
        pause();
        TestApp.type(a, R.id.old_password, old);
        TestApp.type(a, R.id.confirm_new_password, fresh);
        TestApp.type(a, R.id.again_new_password, again);
        TestApp.click(a, R.id.alterPassword);
    }

    @Test
    public void passwordChangeRules() throws Exception {
        MainActivity a = AccountSecurityTest.openAccountSecurity("13877005002");
        TestApp.click(a, R.id.updateNumberContainer);
        // The checks run in a fixed order: empty old password, empty new password, empty repeat,
        // old-password format ("abc1"), new-password format ("abcdefgh" has no digit), and finally
        // a mismatch ("xyz67890" against "xyz67891").
        submitPassword(a, "", "", "");
        assertEquals("请先输入原始密码!", toast());
        submitPassword(a, "abc12345", "", "");
        assertEquals("请先输入新密码!", toast());
        submitPassword(a, "abc12345", "xyz67890", "");
        assertEquals("请再次输入新密码!", toast());
        submitPassword(a, "abc1", "xyz67890", "xyz67890");
        assertTrue(toast(), toast().startsWith("输入的原密码格式不符合要求!"));
        submitPassword(a, "abc12345", "abcdefgh", "abcdefgh");
        assertTrue(toast(), toast().startsWith("输入的新密码格式不符合要求!"));
        submitPassword(a, "abc12345", "xyz67890", "xyz67891");
        assertEquals("两次输入的新密码不一致！", toast());
        // typing keeps visible ASCII only, at most 18 characters
        TestApp.type(a, R.id.old_password, "密码 ab cd");
        // The non-ASCII characters and spaces of "密码 ab cd" are dropped, leaving "abcd".
        assertEquals("abcd", ((EditText) a.findViewById(R.id.old_password)).getText().toString());
        TestApp.type(a, R.id.old_password, "abcdefghij1234567890");
        // The 20-character input is cut to 18.
        assertEquals(18, ((EditText) a.findViewById(R.id.old_password)).getText().length());
        // a wrong old password is refused by the server and explained in a dialog; the session stays
        submitPassword(a, "zzz12345", "xyz67890", "xyz67890");
        TestApp.until("refusal dialog", () -> MineTestSupport.find(a, BasePopupView.class) != null);
        assertEquals(R.id.updatePasswordFrag, TestApp.destination(a));
    }

    @Test
    public void closureCodeRules() throws Exception {
        // With no resend interval at the backend, only the page's own countdown can hold back a
        // second code.
        Accounts.smsResendMs = 0;
        MainActivity a = AccountSecurityTest.openAccountSecurity("13877005003");
        TestApp.click(a, R.id.cancelAccountContainer);
        TestApp.click(a, R.id.getVerificationCode);
        TestApp.until("confirm page", () -> TestApp.destination(a) == R.id.confirmAccountClosureFrag);
        // The 3 is passed through to the backend lookup as the tests use it.
        String first = BackendServer.lastSmsCode("13877005003", 3);
        // resend is ignored while the countdown runs
        TestApp.click(a, R.id.sendAgain);
        assertEquals(first, BackendServer.lastSmsCode("13877005003", 3));
        // a wrong code keeps the code step
        TestApp.type(a, R.id.inputCode, first.equals("000000") ? "111111" : "000000");
        TestApp.idle(1500);
        // A rejected code leaves the confirm container hidden.
        assertEquals(View.GONE, a.findViewById(R.id.confirmCodeContainer).getVisibility());
        // after 60 s a new code can be sent, and the countdown starts again
        TestApp.idle(61_000);
        pause();
        TestApp.click(a, R.id.sendAgain);
        // The pattern accepts "(60)" down to "(50)", so a freshly restarted countdown matches even
        // if a few seconds passed.
        TestApp.until("countdown restarted", () -> ((TextView) a.findViewById(R.id.sendAgain)).getText().toString().matches(".*\\((60|5\\d)\\).*"));
        assertNotEquals(first, BackendServer.lastSmsCode("13877005003", 3));
        // The wrong code closed nothing, so the account still exists at the backend.
        assertNotEquals(null, BackendServer.current().accounts.user("13877005003"));
    }

    @Test
    public void debugHostRule() throws Exception {
        MainActivity a = MineTestSupport.openFromMine("13877005004", R.id.setting, R.id.appSettingFrag);
        MineTestSupport.openDebugPage(a);
        ((android.widget.CompoundButton) a.findViewById(R.id.reactSwitch)).setChecked(true);
        TestApp.click(a, R.id.addReactNativeHost);
        ((EditText) MineTestSupport.find(a, BasePopupView.class).findViewById(R.id.et_input)).setText("my-host");
        MineTestSupport.popupClick(a, R.id.tv_confirm);
        // "my-host" is refused with a toast, and nothing is stored under debug_http_host.
        assertEquals("请输入正确的IP地址", toast());
        assertEquals(null, PreferenceManager.getDefaultSharedPreferences(a).getString("debug_http_host", null));
        pause();
        TestApp.click(a, R.id.addReactNativeHost);
        ((EditText) MineTestSupport.find(a, BasePopupView.class).findViewById(R.id.et_input)).setText("10.0.0.3:9000");
        MineTestSupport.popupClick(a, R.id.tv_confirm);
        // An IPv4 address with a port is accepted and stored as typed in the default shared
        // preferences.
        assertEquals("10.0.0.3:9000", PreferenceManager.getDefaultSharedPreferences(a).getString("debug_http_host", null));
    }
}
