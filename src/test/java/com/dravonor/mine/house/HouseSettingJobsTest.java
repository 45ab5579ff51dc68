/*
 * Drives the house settings, membership and invitation jobs end to end through the app's screens
 * against BackendServer, then checks each result on the backend's JSON view of the house (house,
 * member) and on the page. Each test seeds users, houses and members directly on the backend
 * before login, so the app's first load already sees them; ownerOnSettings is the common setup for
 * tests that start as a house owner. Navigation goes through HouseTestSupport helpers, whose
 * house-count argument must match how many houses the user belongs to, or the wait for the list
 * never ends.
 */
package com.dravonor.mine.house;

import static com.dravonor.mine.house.HouseJobsTest.member;
import static com.dravonor.mine.house.HouseTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** Jobs on the house settings and member pages, each from the app's start after logging in. */
public class HouseSettingJobsTest extends com.dravonor.common.AppTestBase {
    /** Logs the owner of a fresh house in and opens that house's settings; returns the house id. */
    private static int[] ownerOnSettings(MainActivity[] out, String mobile, String house, String... rooms) throws Exception {
        // The user is added before the house, which addHouse names by the same mobile; the method
        // returns {user id, house id}, so callers use ids[0] for the owner and ids[1] for the
        // house.
        int me = user(mobile, "户主");
        int h = BackendServer.addHouse(mobile, house, null, rooms);
        // The activity goes out through out[0] because the return value already carries the two
        // ids; login waits until the main page or the user guide shows.
        out[0] = login(mobile);
        return new int[]{me, h};
    }

    /**
     * The joining user owns no house, so house management is opened expecting zero entries; the
     * code comes from the backend for the neighbour's house and is typed into the join form.
     */
    @Test
    public void joinHouseByInvitationCode() throws Exception {
        int me = user("13866000010", "新人");
        user("13866000110", "邻居");
        int h = BackendServer.addHouse("13866000110", "邻居家", null);
        String code = BackendServer.inviteCode(h);
        MainActivity a = login("13866000010");
        openMine(a);
        openHouses(a, 0);
        TestApp.click(a, R.id.tv_join_family);
        TestApp.tap(a.findViewById(R.id.invitation_code));
        TestApp.type(a, R.id.invitation_code, code);
        clickId(a, R.id.fl_complete);
        // Joining is confirmed on the backend: the member record must exist and its status flag
        // must be true, and the null check comes first because member gives null until the join
        // lands.
        TestApp.until("joined", () -> member(h, me) != null && member(h, me).get("status").getAsBoolean());
    }

    /**
     * Two rooms and one added member give the page its checked values: the room count label reads
     * 2个房间 and the owner list holds two rows, the owner and the member.
     */
    @Test
    public void viewAndRenameHouse() throws Exception {
        MainActivity[] a = new MainActivity[1];
        int[] ids = ownerOnSettings(a, "13866000011", "老家", "客厅", "卧室");
        BackendServer.addMember(ids[1], user("13866000111", "老二"), 2);
        settings(a[0], "老家");
        assertEquals("2个房间", ((TextView) a[0].findViewById(R.id.houseCount)).getText().toString());
        assertEquals(2, ((RecyclerView) a[0].findViewById(R.id.owner_list)).getAdapter().getItemCount());
        // The rename goes through the input dialog; the test waits for the backend name first and
        // then for the page label, so both the request and the page refresh are covered.
        TestApp.click(a[0], R.id.houseNameContainer);
        TestApp.type(a[0], R.id.et_input, "新老家");
        clickId(a[0], R.id.tv_confirm);
        TestApp.until("renamed", () -> house(ids[1]).get("houseName").getAsString().equals("新老家"));
        TestApp.until("name shown", () -> "新老家".equals(((TextView) a[0].findViewById(R.id.houseName)).getText().toString()));
    }

    /** The platform geocoder, answering every fix with one district of Beijing. */
    @Implements(android.location.Geocoder.class)
    public static class BeijingGeocoder {
        @Implementation
        protected java.util.List<android.location.Address> getFromLocation(double latitude, double longitude, int max) {
            return dongcheng("北京");
        }

        /** One address in Beijing's 东城区, under the given admin area (null for none). */
        static java.util.List<android.location.Address> dongcheng(String adminArea) {
            // Locale.CHINA is given to the Address constructor, and the address goes back in a
            // singleton list, which callers cannot add to.
            android.location.Address addr = new android.location.Address(java.util.Locale.CHINA);
            addr.setAdminArea(adminArea);
            addr.setLocality("北京市");
            addr.setSubLocality("东城区");
            return java.util.Collections.singletonList(addr);
        }
    }

    /**
     * The shadow above answers the reverse geocoding, and locateAutomatically grants the location
     * permissions, enables both providers, picks automatic location and simulates a network fix;
     * the test passes only once the backend house holds an address object with regionId 110101.
     */
    @Test
    @Config(shadows = BeijingGeocoder.class)
    public void changeAddressByLocationService() throws Exception {
        MainActivity[] a = new MainActivity[1];
        int[] ids = ownerOnSettings(a, "13872000012", "定位家");
        settings(a[0], "定位家");
        locateAutomatically(a[0]);
        TestApp.until("address saved", () -> house(ids[1]).has("address") && house(ids[1]).get("address").isJsonObject()
                && house(ids[1]).getAsJsonObject("address").get("regionId").getAsInt() == 110101);
    }

    /**
     * The owner gets a second house so house management lists two, the count openHouseSetting
     * waits for; after disbanding, the backend gives null for the house and the app returns to the
     * list.
     */
    @Test
    public void disbandHouseAsOwner() throws Exception {
        MainActivity[] a = new MainActivity[1];
        int[] ids = ownerOnSettings(a, "13866000013", "散伙家");
        BackendServer.addHouse("13866000013", "留下家", null);
        openMine(a[0]);
        openHouseSetting(a[0], "散伙家", 2);
        TestApp.click(a[0], R.id.tv_delete_house);
        clickId(a[0], R.id.tv_confirm);
        TestApp.until("disbanded", () -> house(ids[1]) == null);
        TestApp.until("back on the list", () -> TestApp.destination(a[0]) == R.id.houseManageFragment);
    }

    /**
     * The tenant is a member of the landlord's house and owns one more, so two houses are listed;
     * for a non-owner the delete button carries the leave_house text, and leaving removes only the
     * member record, not the house.
     */
    @Test
    public void leaveHouseAsMember() throws Exception {
        int me = user("13872000020", "租客");
        user("13872000120", "房东");
        int h = BackendServer.addHouse("13872000120", "合租房", null);
        BackendServer.addMember(h, me, 2);
        BackendServer.addHouse("13872000020", "自己家", null);
        MainActivity a = login("13872000020");
        openMine(a);
        openHouseSetting(a, "合租房", 2);
        assertEquals(a.getString(R.string.leave_house), ((TextView) a.findViewById(R.id.tv_delete_house)).getText().toString());
        TestApp.click(a, R.id.tv_delete_house);
        clickId(a, R.id.tv_confirm);
        TestApp.until("left", () -> member(h, me) == null);
        TestApp.until("back on the list", () -> TestApp.destination(a) == R.id.houseManageFragment);
    }

    /**
     * The heir starts with role 1; success is a swap of roles read from the backend, the heir
     * reaching 0 and the former owner 1.
     */
    @Test
    public void transferOwnership() throws Exception {
        MainActivity[] a = new MainActivity[1];
        int[] ids = ownerOnSettings(a, "13866000014", "传家");
        int heir = user("13866000114", "继承人");
        BackendServer.addMember(ids[1], heir, 1);
        settings(a[0], "传家");
        TestApp.click(a[0], R.id.tv_transfer_authority);
        clickText(a[0], "继承人");
        clickId(a[0], R.id.tv_confirm);
        TestApp.until("transferred", () -> member(ids[1], heir).get("role").getAsInt() == 0 && member(ids[1], ids[0]).get("role").getAsInt() == 1);
    }

    /**
     * The heir leaves on the backend after being picked but before the confirm, so the transfer
     * request meets a member who is already gone.
     */
    @Test
    public void aRefusedTransferStaysOnTheSettings() throws Exception {
        MainActivity[] a = new MainActivity[1];
        int[] ids = ownerOnSettings(a, "13866000017", "留家");
        int heir = user("13866000117", "走了的人");
        BackendServer.addMember(ids[1], heir, 1);
        settings(a[0], "留家");
        TestApp.click(a[0], R.id.tv_transfer_authority);
        clickText(a[0], "走了的人");
        BackendServer.call("13866000117", "/house/member/leave", "{\"houseId\":" + ids[1] + "}"); // the heir leaves meanwhile
        clickId(a[0], R.id.tv_confirm);
        // Waits for either a toast or a page change, so the checks below run only after the app
        // has answered; they then require that it stayed on the settings page and the owner kept
        // role 0.
        TestApp.until("answered", () -> ShadowToast.getTextOfLatestToast() != null || TestApp.destination(a[0]) != R.id.houseSettingFrag);
        assertEquals(R.id.houseSettingFrag, TestApp.destination(a[0]));
        assertEquals(0, member(ids[1], ids[0]).get("role").getAsInt());
    }

    /**
     * Both invite options are tried on the same house, and each adds a pending member entry, which
     * is why three members remain at the end: the owner and two invitations.
     */
    @Test
    public void inviteBySmsAndByCopyingTheText() throws Exception {
        MainActivity[] a = new MainActivity[1];
        int[] ids = ownerOnSettings(a, "13866000015", "请客家");
        settings(a[0], "请客家");
        TestApp.click(a[0], R.id.tv_add_member);
        clickText(a[0], "短信邀请");
        // The SMS option starts an activity instead of sending; peekNextStartedActivity only
        // looks, while getNextStartedActivity below takes the intent off Robolectric's queue.
        TestApp.until("sms composer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String body = sms.getStringExtra("sms_body");
        // members[1] is the invitation the SMS option just made, after the owner at index 0; its
        // qrCode must appear in the message body along with the house name.
        String code = house(ids[1]).getAsJsonArray("members").get(1).getAsJsonObject().get("qrCode").getAsString();
        assertTrue(body, body.contains(code) && body.contains("请客家"));
        Thread.sleep(1100); // the add button ignores a second tap within a second (wall clock)
        TestApp.click(a[0], R.id.tv_add_member);
        clickText(a[0], "复制邀请信息");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is checked only for the word 邀请码, not for the code itself.
        TestApp.until("copied", () -> cm.getPrimaryClip() != null && cm.getPrimaryClip().getItemAt(0).getText().toString().contains("邀请码"));
        assertEquals(3, house(ids[1]).getAsJsonArray("members").size());
    }

    /**
     * The account field takes the other user's mobile and the name field sets the nickname the
     * house gives them; the administrator option in the role popup yields role 1, as checked after
     * the invite lands.
     */
    @Test
    public void addMemberByAppAccountAsAdministrator() throws Exception {
        MainActivity[] a = new MainActivity[1];
        int[] ids = ownerOnSettings(a, "13866000016", "添丁家");
        int other = user("13866000116", "远亲");
        settings(a[0], "添丁家");
        TestApp.click(a[0], R.id.tv_add_member);
        clickId(a[0], R.id.app_account);
        TestApp.until("add member page", () -> TestApp.destination(a[0]) == R.id.addMemberFrag);
        TestApp.type(a[0], R.id.edit_user_name, "小弟");
        TestApp.type(a[0], R.id.edit_user_account, "13866000116");
        TestApp.click(a[0], R.id.choose_member);
        clickId(a[0], R.id.administrator_container);
        TestApp.click(a[0], R.id.confirm);
        TestApp.until("invited", () -> member(ids[1], other) != null);
        assertEquals(1, member(ids[1], other).get("role").getAsInt());
        assertEquals("小弟", member(ids[1], other).get("nickname").getAsString());
        TestApp.until("back on settings", () -> TestApp.destination(a[0]) == R.id.houseSettingFrag);
    }

    /**
     * Opening a member from the owner list leads to the member info page, where the rename dialog
     * and the role popup each save to the backend; the member starts at role 2 and reaches 1 after
     * picking administrator.
     */
    @Test
    public void changeMemberNicknameAndRole() throws Exception {
        MainActivity[] a = new MainActivity[1];
        int[] ids = ownerOnSettings(a, "13872000017", "改名家");
        int b = user("13872000117", "阿二");
        BackendServer.addMember(ids[1], b, 2);
        settings(a[0], "改名家");
        clickText(a[0], "阿二");
        TestApp.until("member page", () -> TestApp.destination(a[0]) == R.id.membersInfoFrag);
        TestApp.click(a[0], R.id.changeName);
        TestApp.type(a[0], R.id.et_input, "二哥");
        clickId(a[0], R.id.tv_confirm);
        TestApp.until("renamed", () -> member(ids[1], b).get("nickname").getAsString().equals("二哥"));
        TestApp.click(a[0], R.id.changeRole);
        clickId(a[0], R.id.administrator_container);
        TestApp.until("promoted", () -> member(ids[1], b).get("role").getAsInt() == 1);
    }

    /**
     * Removing a member deletes their record from the house and sends the app back to the settings
     * page.
     */
    @Test
    public void removeMember() throws Exception {
        MainActivity[] a = new MainActivity[1];
        int[] ids = ownerOnSettings(a, "13872000018", "清人家");
        int b = user("13872000118", "过客");
        BackendServer.addMember(ids[1], b, 2);
        settings(a[0], "清人家");
        clickText(a[0], "过客");
        TestApp.click(a[0], R.id.delete_user_container);
        clickId(a[0], R.id.tv_confirm);
        TestApp.until("removed", () -> member(ids[1], b) == null);
        TestApp.until("back on settings", () -> TestApp.destination(a[0]) == R.id.houseSettingFrag);
    }

    /**
     * inviteCode creates a pending entry that the owner list shows as 待加入; revoking it leaves only
     * the owner, so the members array shrinks to one.
     */
    @Test
    public void revokePendingInvitation() throws Exception {
        MainActivity[] a = new MainActivity[1];
        int[] ids = ownerOnSettings(a, "13872000019", "撤回家");
        BackendServer.inviteCode(ids[1]);
        settings(a[0], "撤回家");
        clickText(a[0], "待加入");
        TestApp.click(a[0], R.id.delete_user_container);
        clickId(a[0], R.id.tv_confirm);
        TestApp.until("revoked", () -> house(ids[1]).getAsJsonArray("members").size() == 1);
    }

    /**
     * The invitation is removed on the backend between opening it and confirming, so the app's own
     * revoke request finds nothing left to revoke.
     */
    @Test
    public void aRefusedRevocationStaysOnTheMember() throws Exception {
        MainActivity[] a = new MainActivity[1];
        int[] ids = ownerOnSettings(a, "13872000021", "撤不回家");
        String code = BackendServer.inviteCode(ids[1]);
        settings(a[0], "撤不回家");
        clickText(a[0], "待加入");
        // The member page's destination id is read at run time and reused in the wait and the
        // assert below.
        int memberPage = TestApp.destination(a[0]);
        TestApp.click(a[0], R.id.delete_user_container);
        BackendServer.call("13872000021", "/qrcode/remove", "{\"houseId\":" + ids[1] + ",\"qrCode\":\"" + code + "\"}"); // revoked elsewhere meanwhile
        clickId(a[0], R.id.tv_confirm);
        TestApp.until("answered", () -> ShadowToast.getTextOfLatestToast() != null || TestApp.destination(a[0]) != memberPage);
        assertEquals(memberPage, TestApp.destination(a[0]));
        // Staying on the page is not enough: the latest toast must also differ from the revoke
        // success text.
        assertNotEquals(a[0].getString(R.string.revoked_successfully_txt), ShadowToast.getTextOfLatestToast());
    }
}
