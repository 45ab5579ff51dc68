/*
 * Runs three account flows end to end from the login page against BackendServer. SMS registration
 * ends on a prefilled login page. A forgotten-password reset is followed by a login with the new
 * password. A WeChat login binds an unknown open id to an existing account, and a second WeChat
 * login then goes straight in. Progress is checked through navigation destinations. SMS and WeChat
 * codes are read from BackendServer rather than delivered to a phone. text() reads a TextView
 * located by both fragment class and view id through LoginTestSupport.view.
 */
package com.dravonor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.R;
import com.dravonor.iot.TestApp;
import com.dravonor.iot.wxapi.WXEntryActivity;
import com.dravonor.login.page.AuthFragment;
import com.dravonor.login.page.BindAccountFrag;
import com.dravonor.login.page.ChangePasswordFrag;
import com.dravonor.login.page.ForgotPasswordFrag;
import com.dravonor.login.page.RegisterFrag;
import com.dravonor.login.page.RegisterFragment;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Register, forgot password and WeChat login, each from the app's login page. Mobiles 13803xxxxxx. */
public class AccountPagesTest extends com.dravonor.common.AppTestBase {
    private static String text(MainActivity a, Class<? extends androidx.fragment.app.Fragment> page, int id) {
        return ((TextView) LoginTestSupport.view(a, page, id)).getText().toString();
    }

    @Test
    public void registerWithSmsCodeThenLandsOnAPrefilledLoginPage() throws Exception {
        // Starts the backend and broker on first use only; repeat calls just set the LAN broadcast
        // address again.
        TestApp.backend();
        MainActivity a = TestApp.start();
        TestApp.click(a, R.id.forRegisterLabel);
        LoginTestSupport.type(a, RegisterFrag.class, R.id.ed_mobile, "13803000031");
        LoginTestSupport.click(a, RegisterFrag.class, R.id.btnSendCode);
        // Waits both for a code recorded on the backend for this mobile and for the countdown
        // text; allowing 60 or 59 covers one second having ticked before the check.
        TestApp.until("code sent", () -> BackendServer.lastSmsCode("13803000031", 0) != null
                && text(a, RegisterFrag.class, R.id.btnSendCode).matches("(60|59)秒后重发"));
        assertFalse("send button locked during the countdown", LoginTestSupport.view(a, RegisterFrag.class, R.id.btnSendCode).isClickable());
        LoginTestSupport.type(a, RegisterFrag.class, R.id.edCode, BackendServer.lastSmsCode("13803000031", 0));
        TestApp.click(a, R.id.iv_check_agreement);
        TestApp.click(a, R.id.btn_execute_register);
        TestApp.until("set-password page", () -> TestApp.destination(a) == R.id.registerFragment);
        LoginTestSupport.type(a, RegisterFragment.class, R.id.ed_pw, "abc12345");
        LoginTestSupport.type(a, RegisterFragment.class, R.id.ed_password, "abc12345");
        LoginTestSupport.click(a, RegisterFragment.class, R.id.btn_register);
        TestApp.until("login page", () -> TestApp.destination(a) == R.id.loginFragment);
        // Extra looper time lets the login page fill in its fields after navigating back.
        TestApp.idle(1500);
        // The account now exists on the backend, and the login page carries the new mobile and
        // password.
        assertNotNull(BackendServer.current().accounts.user("13803000031"));
        assertEquals("13803000031", text(a, AuthFragment.class, R.id.ed_mobile));
        assertEquals("abc12345", text(a, AuthFragment.class, R.id.ed_password));
    }

    @Test
    public void forgotPasswordSetsANewPasswordAndReturnsToLogin() throws Exception {
        TestApp.backend();
        // An existing account with a house, which the test logs into at the end with the reset
        // password.
        BackendServer.addUser("13803000041", "abc12345", "Tom");
        BackendServer.addHouse("13803000041", "我的家", "上海,上海市,浦东新区", "客厅");
        MainActivity a = TestApp.start();
        LoginTestSupport.click(a, AuthFragment.class, R.id.forgotPassword);
        LoginTestSupport.type(a, ForgotPasswordFrag.class, R.id.account, "13803000041");
        LoginTestSupport.click(a, ForgotPasswordFrag.class, R.id.verificationCode);
        TestApp.until("code sent", () -> LoginTestSupport.view(a, ForgotPasswordFrag.class, R.id.mask).getVisibility() == View.GONE);
        // The code is read with 2 as the second argument, where the register page's code used 0.
        LoginTestSupport.type(a, ForgotPasswordFrag.class, R.id.code, BackendServer.lastSmsCode("13803000041", 2));
        LoginTestSupport.click(a, ForgotPasswordFrag.class, R.id.nextStep);
        TestApp.until("new-password page", () -> TestApp.destination(a) == R.id.changePasswordFrag);
        LoginTestSupport.type(a, ChangePasswordFrag.class, R.id.new_password, "newpass99");
        LoginTestSupport.type(a, ChangePasswordFrag.class, R.id.again_new_password, "newpass99");
        LoginTestSupport.click(a, ChangePasswordFrag.class, R.id.alterPassword);
        TestApp.until("login page", () -> TestApp.destination(a) == R.id.loginFragment);
        TestApp.idle(1500);
        LoginTestSupport.enterLogIn(a, "13803000041", "newpass99");
        TestApp.until("logged in with the new password", () -> TestApp.destination(a) == R.id.mainFragment);
        // Finishes through LoginTestSupport's wait on this user id's topic after the main page is
        // reached.
        LoginTestSupport.awaitUserTopic(BackendServer.current().accounts.user("13803000041").userId);
    }

    @Test
    public void weChatLoginOfAnUnknownWeChatIdBindsItToAnAccount() throws Exception {
        TestApp.backend();
        BackendServer.addUser("13803000051", "abc12345", "Tom");
        BackendServer.addHouse("13803000051", "我的家", "上海,上海市,浦东新区", "客厅");
        // Registers a package named com.tencent.mm so WeChat counts as installed; without it the
        // tap gives the install prompt, as LoginChecksTest shows.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        MainActivity a = TestApp.start();
        TestApp.click(a, R.id.iv_check_agreement);
        // The backend has no binding for this open id yet, so the app must route to the
        // bind-account page.
        weChatAnswers(a, "openid-13803000051");
        TestApp.until("bind-account page", () -> TestApp.destination(a) == R.id.bindAccountFrag);
        LoginTestSupport.type(a, BindAccountFrag.class, R.id.account, "13803000051");
        LoginTestSupport.type(a, BindAccountFrag.class, R.id.password, "abc12345");
        LoginTestSupport.click(a, BindAccountFrag.class, R.id.loginBtn);
        TestApp.until("main page", () -> TestApp.destination(a) == R.id.mainFragment);
        LoginTestSupport.awaitUserTopic(BackendServer.current().accounts.user("13803000051").userId);
        // After binding, the stored login info names the bound mobile.
        assertTrue(PreferenceUtils.getInstance().getString("login_userinfo", "").contains("13803000051"));
        AppServices.getShareService().logOutAndForgetAccount(a); // log out, then WeChat again: the bound id logs in at once
        TestApp.until("login page", () -> TestApp.destination(a) == R.id.loginFragment);
        TestApp.idle(1500);
        // The agreement box is ticked again on the fresh login page before the second WeChat tap.
        TestApp.click(a, R.id.iv_check_agreement);
        weChatAnswers(a, "openid-13803000051");
        TestApp.until("main page again", () -> TestApp.destination(a) == R.id.mainFragment);
        LoginTestSupport.awaitUserTopic(BackendServer.current().accounts.user("13803000051").userId);
    }

    /** Taps the WeChat icon; WeChat answers the SendAuth.Req by starting the app's WXEntryActivity with the response. */
    private static void weChatAnswers(MainActivity a, String openId) throws Exception {
        // Tapping the icon sends the request; the reply then carries a code the backend issued for
        // this open id, delivered through WXEntryActivity.
        TestApp.click(a, R.id.weixin);
        TestApp.weChatResponds(BackendServer.current().accounts.wxCode(openId));
    }
}
