/*
 * Drives the account security page, reached from the settings of the mine tab, and checks each
 * action at the backend: a password change forces a fresh login, account closure with the SMS code
 * deletes the user, and WeChat binding toggles the status label. openAccountSecurity is shared
 * with AccountInputRulesTest, which opens the same page.
 */
package com.dravonor.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.iot.wxapi.WXEntryActivity;
import com.dravonor.mine.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Settings, account security: bound mobile, password, account closure, third-party logins. Mobiles 13877002xxx. */
public class AccountSecurityTest extends com.dravonor.common.AppTestBase {
    /**
     * Logs in a new user with this mobile, opens settings and then account security, and fails at
     * once if the page is not shown.
     */
    static MainActivity openAccountSecurity(String mobile) throws Exception {
        MainActivity a = MineTestSupport.openFromMine(mobile, R.id.setting, R.id.appSettingFrag);
        TestApp.tap(a.findViewById(R.id.account_security));
        assertEquals(R.id.accountSecurityFrag, TestApp.destination(a));
        return a;
    }

    @Test
    public void changePasswordShowsTheMobileAndLogsOut() throws Exception {
        MainActivity a = openAccountSecurity("13877002001");
        assertEquals("13877002001", ((TextView) a.findViewById(R.id.accountNumber)).getText().toString());
        TestApp.tap(a.findViewById(R.id.updateNumberContainer));
        TestApp.type(a, R.id.old_password, "abc12345");
        TestApp.type(a, R.id.confirm_new_password, "xyz67890");
        TestApp.type(a, R.id.again_new_password, "xyz67890");
        TestApp.click(a, R.id.alterPassword);
        // A successful change ends the session, so the app returns to the login page.
        TestApp.until("login page", () -> TestApp.destination(a) == R.id.loginFragment);
        // the new password logs in
        com.dravonor.login.LoginTestSupport.enterLogIn(a, "13877002001", "xyz67890");
        TestApp.until("main page", () -> TestApp.destination(a) == R.id.mainFragment);
    }

    @Test
    public void closeAccountWithTheSmsCode() throws Exception {
        MainActivity a = openAccountSecurity("13877002002");
        TestApp.tap(a.findViewById(R.id.cancelAccountContainer));
        TestApp.tap(a.findViewById(R.id.getVerificationCode));
        TestApp.until("confirm page", () -> TestApp.destination(a) == R.id.confirmAccountClosureFrag);
        TextView resend = a.findViewById(R.id.sendAgain);
        // The resend label starts its countdown at 60.
        assertTrue(resend.getText().toString(), resend.getText().toString().contains("(60)"));
        TestApp.idle(10_000);
        // Idling 10,000 ms moves the label from 60 to 50, one step per second.
        assertTrue(resend.getText().toString(), resend.getText().toString().contains("(50)"));
        // The code the backend last sent is typed in; once the backend accepts it, the confirm
        // container becomes visible.
        TestApp.type(a, R.id.inputCode, BackendServer.lastSmsCode("13877002002", 3));
        TestApp.until("code checked", () -> a.findViewById(R.id.confirmCodeContainer).getVisibility() == View.VISIBLE);
        TestApp.tap(a.findViewById(R.id.tvConfirmCancel));
        TestApp.until("login page", () -> TestApp.destination(a) == R.id.loginFragment);
        // After confirming, the backend has no record for this mobile.
        assertNull(BackendServer.current().accounts.user("13877002002"));
    }

    @Test
    public void bindListAndUnbindWeChat() throws Exception {
        MainActivity a = openAccountSecurity("13877002003");
        TestApp.tap(a.findViewById(R.id.authLoginList));
        TextView wx = a.findViewById(R.id.wxBindStatus);
        TestApp.until("bound list shown", () -> "未绑定".equals(wx.getText().toString()));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the WeChat package with the shadow package manager makes the app see WeChat
        // as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        TestApp.tap(a.findViewById(R.id.weiChatLoginContainer));
        // WeChat answers the auth request by starting the app's WXEntryActivity with the response
        TestApp.weChatResponds(BackendServer.current().accounts.wxCode("openid-13877002003"));
        TestApp.until("bound", () -> "已绑定".equals(wx.getText().toString()));
        // Tapping the row while bound asks for confirmation, and confirming unbinds the account.
        TestApp.tap(a.findViewById(R.id.weiChatLoginContainer));
        MineTestSupport.popupClick(a, R.id.tv_confirm);
        TestApp.until("unbound", () -> "未绑定".equals(wx.getText().toString()));
    }
}
