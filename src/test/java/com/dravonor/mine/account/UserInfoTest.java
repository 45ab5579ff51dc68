/*
 * Changes the nickname and avatar from the mine home's user row. Each test waits until the change
 * reaches the backend account and then the app's shared user info, since both saves finish
 * asynchronously.
 */
package com.dravonor.mine.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.service.AppServices;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.R;

import org.junit.Test;

/** The profile page (mine home, user row): nickname and avatar. */
public class UserInfoTest extends com.dravonor.common.AppTestBase {
    @Test
    public void changeNickname() throws Exception {
        MainActivity a = MineTestSupport.openFromMine("13877000001", R.id.user_container, R.id.userInfoFrag);
        TestApp.tap(a.findViewById(R.id.nickNameContainer));
        ((EditText) a.findViewById(R.id.et_input)).setText("Jerry");
        TestApp.click(a, R.id.tv_confirm);
        // The backend is checked before the local copy, and the on-screen label only afterwards,
        // so a failure shows which step of the save chain did not happen.
        TestApp.until("nickname saved", () -> "Jerry".equals(BackendServer.current().accounts.user("13877000001").nickname));
        TestApp.until("nickname kept", () -> "Jerry".equals(AppServices.getShareService().getUserInfo().getNickname()));
        assertEquals("Jerry", ((TextView) a.findViewById(R.id.nickName)).getText().toString());
    }

    @Test
    public void chooseADefaultAvatar() throws Exception {
        MainActivity a = MineTestSupport.openFromMine("13877000002", R.id.user_container, R.id.userInfoFrag);
        TestApp.tap(a.findViewById(R.id.avatarContainer));
        // Each tapRow acts on the topmost shown list once it has that position. The expected URL
        // is then built from the test backend's own base URL.
        MineTestSupport.tapRow(a, 0);
        MineTestSupport.tapRow(a, 1);
        String url = BackendServer.current().baseUrl() + "/files/avatar/default1.png";
        TestApp.until("avatar saved", () -> url.equals(BackendServer.current().accounts.user("13877000002").avatar));
        TestApp.until("avatar kept", () -> url.equals(AppServices.getShareService().getUserInfo().getAvatar()));
    }
}
