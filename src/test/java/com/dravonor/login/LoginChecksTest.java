/*
 * Checks that the login, register, forgot-password and new-password pages refuse bad input with
 * the expected toast, leaving no token, new account or page change behind. The zh-rCN qualifier
 * makes server error codes map to the Chinese resource texts, which text() resolves. Some local
 * checks are compared against literal Chinese strings. Each test starts with one account from
 * LoginTestSupport.startWithUser and steps through the checks in sequence, so the toast read is
 * always the one the last action produced.
 */
package com.dravonor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.R;
import com.dravonor.iot.TestApp;
import com.dravonor.login.page.ChangePasswordFrag;
import com.dravonor.login.page.ForgotPasswordFrag;
import com.dravonor.login.page.RegisterFrag;
import com.dravonor.login.page.RegisterFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The login pages' checks and the server's refusals, as toasts (Chinese locale: server codes map to the app's texts). Mobiles 13803xxxxxx. */
@Config(qualifiers = "zh-rCN")
public class LoginChecksTest extends com.dravonor.common.AppTestBase {
    private static void toast(String expected) {
        try {
            // until polls for up to 15 seconds. On time-out its AssertionError is swapped for
            // assertEquals, so the failure shows both the expected and the actual latest toast.
            TestApp.until("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Resolves a string resource in the zh-rCN locale set on the class.
     */
    private static String text(int res) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void loginPageChecks() throws Exception {
        MainActivity a = LoginTestSupport.startWithUser("13803000061");
        // This mobile is refused as soon as it is typed; the toast comes without any tap.
        TestApp.type(a, R.id.ed_mobile, "12345678901");
        toast(text(R.string.invalid_mobile_number));
        TestApp.type(a, R.id.ed_password, "abc12345");
        assertFalse("login button off for a bad phone", a.findViewById(R.id.btn_execute_login).isClickable());
        TestApp.type(a, R.id.ed_mobile, "13803000061");
        TestApp.type(a, R.id.ed_password, "");
        assertFalse("login button off for an empty password", a.findViewById(R.id.btn_execute_login).isClickable());
        TestApp.type(a, R.id.ed_password, "wrong1234");
        assertTrue(a.findViewById(R.id.btn_execute_login).isClickable());
        // With the agreement unticked, the login tap brings up a dialog; choosing disagree gives
        // the toast asking to tick the agreement.
        LoginTestSupport.click(a, R.id.btn_execute_login);
        LoginTestSupport.click(a, R.id.disagree);
        toast("请勾选用户协议与隐私协议");
        LoginTestSupport.click(a, R.id.iv_check_agreement);
        LoginTestSupport.click(a, R.id.btn_execute_login);
        // With the agreement ticked, the wrong password reaches the server, whose refusal maps to
        // http_username_or_password_error.
        toast(text(R.string.http_username_or_password_error));
        LoginTestSupport.click(a, R.id.weixin);
        // No WeChat package is installed in this test, so the WeChat tap shows the install prompt.
        toast(text(R.string.install_first_wei_chat));
        // Nothing logged in: the token is still empty and the page has not moved.
        assertEquals("", PreferenceUtils.getInstance().getString("userToken", ""));
        assertEquals(R.id.loginFragment, TestApp.destination(a));
    }

    @Test
    public void registerChecks() throws Exception {
        MainActivity a = LoginTestSupport.startWithUser("13803000062");
        LoginTestSupport.click(a, R.id.forRegisterLabel);
        LoginTestSupport.click(a, R.id.iv_check_agreement);
        LoginTestSupport.click(a, RegisterFrag.class, R.id.btnSendCode);
        // Asking for a code with no mobile typed is refused on the page itself.
        toast("请先填写手机号！");
        LoginTestSupport.type(a, RegisterFrag.class, R.id.ed_mobile, "13803000062");
        LoginTestSupport.click(a, RegisterFrag.class, R.id.btnSendCode);
        // 13803000062 is the account startWithUser created, so the server refuses it as already
        // registered.
        toast(text(R.string.http_cell_phone_number_registered));
        LoginTestSupport.type(a, RegisterFrag.class, R.id.ed_mobile, "13803000063");
        // A typed code with no code sent for 13803000063 yet gets get_SMS_verification_code.
        LoginTestSupport.type(a, RegisterFrag.class, R.id.edCode, "000000");
        LoginTestSupport.click(a, R.id.btn_execute_register);
        toast(text(R.string.get_SMS_verification_code));
        LoginTestSupport.click(a, RegisterFrag.class, R.id.btnSendCode);
        TestApp.until("code sent", () -> LoginTestSupport.view(a, RegisterFrag.class, R.id.edCode_mask).getVisibility() == View.GONE);
        String code = BackendServer.lastSmsCode("13803000063", 0);
        // Always differs from the real code: 111111 if the backend sent 000000, otherwise 000000.
        LoginTestSupport.type(a, RegisterFrag.class, R.id.edCode, code.equals("000000") ? "111111" : "000000");
        LoginTestSupport.click(a, R.id.btn_execute_register);
        toast(text(R.string.http_verification_code_is_error));
        LoginTestSupport.type(a, RegisterFrag.class, R.id.edCode, code);
        LoginTestSupport.click(a, R.id.btn_execute_register);
        // The correct code moves on to the set-password page.
        TestApp.until("set-password page", () -> TestApp.destination(a) == R.id.registerFragment);
        // The password checks come in order: empty password, empty confirmation, a mismatch, then
        // a length limit that abc1234 (seven characters) trips.
        LoginTestSupport.click(a, RegisterFragment.class, R.id.btn_register);
        toast("密码不能为空!");
        LoginTestSupport.type(a, RegisterFragment.class, R.id.ed_pw, "abc12345");
        LoginTestSupport.click(a, RegisterFragment.class, R.id.btn_register);
        toast("确认密码不能为空!");
        LoginTestSupport.type(a, RegisterFragment.class, R.id.ed_password, "abc12346");
        LoginTestSupport.click(a, RegisterFragment.class, R.id.btn_register);
        toast("两次输入的密码不一致!");
        LoginTestSupport.type(a, RegisterFragment.class, R.id.ed_pw, "abc1234");
        LoginTestSupport.type(a, RegisterFragment.class, R.id.ed_password, "abc1234");
        LoginTestSupport.click(a, RegisterFragment.class, R.id.btn_register);
        toast(text(R.string.password_limit));
        // No account was created for the new mobile, and the page stayed on the set-password step.
        assertEquals(null, BackendServer.current().accounts.user("13803000063"));
        assertEquals(R.id.registerFragment, TestApp.destination(a));
    }

    @Test
    public void forgotPasswordChecks() throws Exception {
        MainActivity a = LoginTestSupport.startWithUser("13803000064");
        LoginTestSupport.click(a, R.id.forgotPassword);
        // 13803000065 has no account, so the code request is refused as not registered.
        LoginTestSupport.type(a, ForgotPasswordFrag.class, R.id.account, "13803000065");
        LoginTestSupport.click(a, ForgotPasswordFrag.class, R.id.verificationCode);
        toast(text(R.string.http_cell_phone_number_not_registered));
        LoginTestSupport.type(a, ForgotPasswordFrag.class, R.id.account, "13803000064");
        // A code typed before any code was sent is refused on the page with a prompt to send one
        // first.
        LoginTestSupport.type(a, ForgotPasswordFrag.class, R.id.code, "123456");
        LoginTestSupport.click(a, ForgotPasswordFrag.class, R.id.nextStep);
        toast("请先点击发送验证码");
        LoginTestSupport.click(a, ForgotPasswordFrag.class, R.id.verificationCode);
        TestApp.until("code sent", () -> LoginTestSupport.view(a, ForgotPasswordFrag.class, R.id.mask).getVisibility() == View.GONE);
        String code = BackendServer.lastSmsCode("13803000064", 2);
        LoginTestSupport.type(a, ForgotPasswordFrag.class, R.id.code, code);
        LoginTestSupport.click(a, ForgotPasswordFrag.class, R.id.nextStep);
        TestApp.until("new-password page", () -> TestApp.destination(a) == R.id.changePasswordFrag);
        LoginTestSupport.type(a, ChangePasswordFrag.class, R.id.new_password, "newpass99");
        LoginTestSupport.click(a, ChangePasswordFrag.class, R.id.alterPassword);
        toast("确认密码不能为空");
        LoginTestSupport.type(a, ChangePasswordFrag.class, R.id.again_new_password, "newpass98");
        LoginTestSupport.click(a, ChangePasswordFrag.class, R.id.alterPassword);
        toast("两次输入的密码不一致");
        // newpass99newpass9 is 17 characters, one past the 16 the toast states.
        LoginTestSupport.type(a, ChangePasswordFrag.class, R.id.new_password, "newpass99newpass9");
        LoginTestSupport.type(a, ChangePasswordFrag.class, R.id.again_new_password, "newpass99newpass9");
        LoginTestSupport.click(a, ChangePasswordFrag.class, R.id.alterPassword);
        toast("密码必须包含数字与字符，并且长度8到16位！");
        // Every refusal left the page on changePasswordFrag.
        assertEquals(R.id.changePasswordFrag, TestApp.destination(a));
    }
}
