/*
 * Checks house permissions by role and the limits on names and counts. Each test seeds a house
 * with members of given roles on the backend, logs in as one of them and opens that house's
 * settings. memberPage opens a member's page, records which edit controls are visible, and returns
 * to settings; assertShown compares the result. Limits are checked through toasts, dialog texts,
 * truncated field text and the backend house JSON. Sleeps stand before taps on controls that
 * ignore a repeat within a second.
 */
package com.dravonor.mine.house;

import static com.dravonor.mine.house.HouseJobsTest.member;
import static com.dravonor.mine.house.HouseTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.mine.room.RoomTestSupport;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** House rules: who may edit or remove whom, the 21-row member limit, and the name checks. */
public class HouseRulesTest extends com.dravonor.common.AppTestBase {
    /** Opens the member page of the row named name and returns which of name arrow, role arrow, delete show. */
    private static boolean[] memberPage(MainActivity a, String name) throws Exception {
        // Each visit ends back on house settings after a short idle, so several members can be
        // checked one after another.
        clickText(a, name);
        TestApp.until("member page", () -> TestApp.destination(a) == R.id.membersInfoFrag);
        // The array order is fixed as name arrow, role arrow, delete; assertShown reads it by
        // those indexes.
        boolean[] shown = {shown(a, R.id.iv_name_arrow), shown(a, R.id.iv_role_arrow), shown(a, R.id.delete_user_container)};
        TestApp.click(a, R.id.iv_return);
        TestApp.until("house settings", () -> TestApp.destination(a) == R.id.houseSettingFrag);
        TestApp.idle(500);
        return shown;
    }

    private static void assertShown(boolean[] shown, boolean name, boolean role, boolean delete) {
        assertEquals("name arrow", name, shown[0]);
        assertEquals("role arrow", role, shown[1]);
        assertEquals("delete", delete, shown[2]);
    }

    @Test
    public void administratorEditsOnlyOrdinaryMembersAndThemselvesAndAddsNoAdministrators() throws Exception {
        user("13872000030", "房主");
        int me = user("13872000031", "管家");
        int h = BackendServer.addHouse("13872000030", "大宅", null);
        // This member is added with role 1, while ordinary members use role 2. The house's owner
        // is the user passed to addHouse.
        BackendServer.addMember(h, me, 1);
        BackendServer.addMember(h, user("13872000032", "保姆"), 2);
        MainActivity a = login("13872000031");
        settings(a, "大宅");
        assertTrue(shown(a, R.id.tv_add_member));
        assertFalse(shown(a, R.id.tv_transfer_authority));
        // For a user who does not own the house, the bottom button reads as leaving the house.
        assertEquals(a.getString(R.string.leave_house), ((TextView) a.findViewById(R.id.tv_delete_house)).getText().toString());
        assertShown(memberPage(a, "房主"), false, false, false);
        // The administrator may rename and remove an ordinary member but gets no role arrow. The
        // owner's page shows no controls at all.
        assertShown(memberPage(a, "保姆"), true, false, true);
        assertShown(memberPage(a, "管家"), true, false, false);
        TestApp.click(a, R.id.tv_add_member);
        clickId(a, R.id.app_account);
        TestApp.until("add member page", () -> TestApp.destination(a) == R.id.addMemberFrag);
        TestApp.click(a, R.id.choose_member);
        TestApp.until("role popup", () -> RoomTestSupport.view(a, R.id.ordinary_member_container) != null);
        // The role popup shows the ordinary-member option but no administrator option, so an
        // administrator cannot add another administrator.
        assertNull(RoomTestSupport.view(a, R.id.administrator_container));
    }

    @Test
    public void ordinaryMemberOnlyViewsTheHouseAndRenamesThemselves() throws Exception {
        user("13872000033", "房东");
        int me = user("13872000034", "小住");
        int h = BackendServer.addHouse("13872000033", "公寓", null, "客厅");
        BackendServer.addMember(h, me, 2);
        BackendServer.addMember(h, user("13872000035", "邻座"), 2);
        MainActivity a = login("13872000034");
        settings(a, "公寓");
        assertFalse(shown(a, R.id.tv_add_member));
        // These two rows stay on screen for an ordinary member, so their clickability is checked
        // rather than their visibility.
        assertFalse(a.findViewById(R.id.houseNameContainer).isClickable());
        assertFalse(a.findViewById(R.id.room_manage).isClickable());
        assertShown(memberPage(a, "房东"), false, false, false);
        assertShown(memberPage(a, "邻座"), false, false, false);
        assertShown(memberPage(a, "小住"), true, false, false);
    }

    @Test
    public void ownerMayNotChangeOrRemoveThemselves() throws Exception {
        user("13872000036", "一家之主");
        BackendServer.addHouse("13872000036", "主宅", null);
        MainActivity a = login("13872000036");
        settings(a, "主宅");
        assertShown(memberPage(a, "一家之主"), true, false, false);
    }

    @Test
    public void invitationsStopAtTwentyOneRows() throws Exception {
        user("13872000037", "大家长");
        int h = BackendServer.addHouse("13872000037", "大家族", null);
        // Twenty added members plus the owner give the 21 rows awaited below.
        for (int i = 0; i < 20; i++) BackendServer.addMember(h, user("138720001" + (10 + i), "亲戚" + i), 2);
        MainActivity a = login("13872000037");
        settings(a, "大家族");
        TestApp.until("21 rows", () -> ((RecyclerView) a.findViewById(R.id.owner_list)).getAdapter().getItemCount() == 21);
        TestApp.click(a, R.id.tv_add_member);
        TestApp.until("limit warning", () -> text(a, "家庭成员已达上限") != null);
        // The SMS invitation option never appears, and the backend still lists 21 members, so no
        // invitation was sent.
        assertNull(text(a, "短信邀请"));
        assertEquals(21, house(h).getAsJsonArray("members").size());
    }

    @Test
    public void houseAndMemberNamesAreCheckedBeforeSending() throws Exception {
        user("13872000038", "守规");
        int other = user("13872000039", "阿三");
        int h = BackendServer.addHouse("13872000038", "规矩家", null);
        BackendServer.addMember(h, other, 2);
        MainActivity a = login("13872000038");
        settings(a, "规矩家");
        TestApp.click(a, R.id.houseNameContainer);
        TestApp.type(a, R.id.et_input, "");
        clickId(a, R.id.tv_confirm);
        assertEquals("请输入家庭名称！", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the row ignores a second tap within a second (wall clock)
        TestApp.click(a, R.id.houseNameContainer);
        // The typed name has 22 characters, and the saved name awaited below is its first 20.
        TestApp.type(a, R.id.et_input, "一二三四五六七八九十一二三四五六七八九十多出");
        clickId(a, R.id.tv_confirm);
        TestApp.until("renamed", () -> house(h).get("houseName").getAsString().equals("一二三四五六七八九十一二三四五六七八九十"));
        clickText(a, "阿三");
        TestApp.until("member page", () -> TestApp.destination(a) == R.id.membersInfoFrag);
        TestApp.click(a, R.id.changeName);
        TestApp.type(a, R.id.et_input, "");
        clickId(a, R.id.tv_confirm);
        assertEquals("请输入名称!", ShadowToast.getTextOfLatestToast());
        TestApp.click(a, R.id.changeName);
        TestApp.type(a, R.id.et_input, "张三李四王五赵六钱七");
        clickId(a, R.id.tv_confirm);
        TestApp.until("renamed member", () -> member(h, other).get("nickname").getAsString().equals("张三李四王五赵六钱七".substring(0, 10)));
    }

    @Test
    public void addMemberChecksNicknameAndPhone() throws Exception {
        user("13872000040", "招人");
        int h = BackendServer.addHouse("13872000040", "招人家", null);
        MainActivity a = login("13872000040");
        settings(a, "招人家");
        TestApp.click(a, R.id.tv_add_member);
        clickId(a, R.id.app_account);
        TestApp.until("add member page", () -> TestApp.destination(a) == R.id.addMemberFrag);
        TestApp.type(a, R.id.edit_user_name, "小😀弟!");
        // The emoji and the '!' are dropped as they are typed, leaving two characters in the
        // field.
        assertEquals("小弟", ((TextView) a.findViewById(R.id.edit_user_name)).getText().toString());
        // A seven-digit number fails the phone check, and that toast appears before any nickname
        // check.
        TestApp.type(a, R.id.edit_user_account, "1387200");
        TestApp.click(a, R.id.confirm);
        assertEquals(a.getString(R.string.please_enter_correct_phone_number), ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        TestApp.type(a, R.id.edit_user_name, "");
        TestApp.type(a, R.id.edit_user_account, "13872000140");
        TestApp.click(a, R.id.confirm);
        // With a valid phone number, an empty nickname brings up the nickname toast, and the house
        // still has only its owner.
        assertEquals(a.getString(R.string.please_enter_family_member_nickname), ShadowToast.getTextOfLatestToast());
        assertEquals(1, house(h).getAsJsonArray("members").size());
    }

    @Test
    public void newHouseNeedsANameOfAtMostTwentyAndStopsAtTwentyHouses() throws Exception {
        user("13872000041", "多房");
        // With 19 houses the create page still opens. The twentieth house is added later to reach
        // the limit.
        for (int i = 0; i < 19; i++) BackendServer.addHouse("13872000041", "房" + i, null);
        MainActivity a = login("13872000041");
        openMine(a);
        openHouses(a, 19);
        TestApp.click(a, R.id.tv_create_family);
        TestApp.until("create page", () -> TestApp.destination(a) == R.id.createFamilyFragment);
        // The confirm button stays disabled while the name is empty and becomes enabled once text
        // is typed.
        assertFalse(a.findViewById(R.id.confirm).isEnabled());
        TestApp.type(a, R.id.tv_house_name, "一二三四五六七八九十一二三四五六七八九十多出");
        assertTrue(a.findViewById(R.id.confirm).isEnabled());
        assertEquals("一二三四五六七八九十一二三四五六七八九十", ((TextView) a.findViewById(R.id.tv_house_name)).getText().toString());
        TestApp.click(a, R.id.iv_return);
        TestApp.until("house list", () -> TestApp.destination(a) == R.id.houseManageFragment);
        // The twentieth house is added on the backend only; leaving the list and reopening it
        // shows 20 rows.
        BackendServer.addHouse("13872000041", "房19", null);
        TestApp.click(a, R.id.iv_return);
        TestApp.until("mine page", () -> TestApp.destination(a) == R.id.mineFragment);
        Thread.sleep(1100);
        openHouses(a, 20);
        Thread.sleep(1100);
        TestApp.click(a, R.id.tv_create_family);
        // At 20 houses the create tap only shows the limit toast, and the app stays on the house
        // list.
        assertEquals("最多只能创建或加入20个家庭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.houseManageFragment, TestApp.destination(a));
    }
}
