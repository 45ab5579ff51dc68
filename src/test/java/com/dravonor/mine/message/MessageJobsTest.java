/*
 * Runs the message center jobs end to end: messages are seeded on BackendServer for a fresh user,
 * the app logs in and goes home avatar, mine page, message center, and the tests read the list off
 * the screen through titles and the read flags off the backend through read. addUser must run
 * before any addMessage call and before openMessageCenter, since it sets the static userId and
 * houseId they rely on; MessageRulesTest reuses these helpers and fields. The warnings tab shows
 * on opening, and seeded types alarm, family and notify appear under warnings, the houseContainer
 * tab and the notifyContainer tab.
 */
package com.dravonor.mine.message;

import static com.dravonor.mine.room.RoomTestSupport.tap;
import static com.dravonor.mine.room.RoomTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.service.AppServices;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.R;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.room.RoomTestSupport;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The message jobs, from the app's start: home avatar, mine page, message center. */
public class MessageJobsTest extends com.dravonor.common.AppTestBase {
    /**
     * Set by addUser and read later by addMessage calls and by read; each addUser call overwrites
     * them, so they refer to the user added most recently in this class or in MessageRulesTest.
     */
    static int userId, houseId;
    /** Adds the user and a house; messages added before opening are listed on the first load. */
    static void addUser(String mobile) throws Exception {
        TestApp.backend();
        userId = BackendServer.addUser(mobile, "abc12345", "Rita");
        houseId = BackendServer.addHouse(mobile, "Rita的家", null, "客厅");
    }

    static MainActivity openMessageCenter(String mobile) throws Exception {
        MainActivity a = RoomTestSupport.login(mobile);
        // The avatar is tapped only once the app has a current house loaded.
        TestApp.until("current house", () -> AppServices.getHouseService().getHouse() != null);
        tap(a, R.id.profile_picture);
        TestApp.until("mine page", () -> TestApp.destination(a) == R.id.mineFragment);
        tap(a, R.id.messageCenter);
        TestApp.until("message center", () -> TestApp.destination(a) == R.id.messageCenterFrag);
        return a;
    }

    /** The titles of the shown message list, in adapter order. */
    static List<String> titles(MainActivity a) {
        RecyclerView list = (RecyclerView) RoomTestSupport.view(a, R.id.listContainer);
        List<String> out = new ArrayList<>();
        // When the list view is not on screen, as on an empty tab, the result is an empty list
        // rather than an error.
        if (list == null) return out;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows without a bound view holder yield ? so the length still equals the adapter's
            // item count; with twelve alarms and a first page of ten, the result has ten entries.
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            out.add(h == null ? "?" : ((android.widget.TextView) h.itemView.findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    static void pullToRefresh(MainActivity a) throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) RoomTestSupport.view(a, R.id.pageContainer);
        // SwipeRefreshLayout keeps its listener in the private field mListener, read here by
        // reflection; getDeclaredField throws if the library has no field of that name.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // The spinner is set first, as a real pull would, and the tests then expect the app's
        // refresh handler to turn it off again.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        TestApp.idle(500);
    }

    /**
     * Twelve alarms load as a first page of ten, newest first, so 告警12 leads; after 告警13 is added,
     * the refresh reloads the first page, still ten rows with 告警13 on top, instead of appending.
     */
    @Test
    public void listsWarningsHouseMessagesAndNoticesByPageWithPullToRefresh() throws Exception {
        addUser("13807000021");
        for (int i = 1; i <= 12; i++) BackendServer.addMessage(userId, "alarm", "告警" + i, "温度过高");
        BackendServer.addMessage(userId, "family", "成员加入", "Tom加入了家庭");
        BackendServer.addMessage(userId, "notify", "系统通知", "版本更新");
        MainActivity a = openMessageCenter("13807000021");
        TestApp.until("first page of warnings", () -> titles(a).size() == 10);
        assertEquals("告警12", titles(a).get(0));
        BackendServer.addMessage(userId, "alarm", "告警13", "温度过高");
        pullToRefresh(a);
        TestApp.until("refreshed", () -> titles(a).size() == 10 && titles(a).get(0).equals("告警13"));
        assertFalse(((SwipeRefreshLayout) RoomTestSupport.view(a, R.id.pageContainer)).isRefreshing());
        tap(a, R.id.houseContainer);
        TestApp.until("house messages", () -> titles(a).contains("成员加入"));
        tap(a, R.id.notifyContainer);
        TestApp.until("notices", () -> titles(a).equals(java.util.Arrays.asList("系统通知")));
    }

    /**
     * Row 0 is the newest item in each tab, so the first delete removes 告警2 and the second removes
     * 乙, leaving 甲 on screen and on the backend.
     */
    @Test
    public void deletesSelectedWarningsAndHouseMessages() throws Exception {
        addUser("13807000022");
        int first = BackendServer.addMessage(userId, "family", "甲", "Tom加入了家庭");
        int second = BackendServer.addMessage(userId, "family", "乙", "Amy加入了家庭");
        BackendServer.addMessage(userId, "alarm", "告警1", "温度过高");
        BackendServer.addMessage(userId, "alarm", "告警2", "湿度过高");
        MainActivity a = openMessageCenter("13807000022");
        TestApp.until("warnings", () -> titles(a).equals(java.util.Arrays.asList("告警2", "告警1")));
        tap(a, R.id.edit_message);
        tapRow(a, R.id.listContainer, 0, R.id.img_check);
        tap(a, R.id.delete_message);
        TestApp.until("warning deleted", () -> titles(a).equals(java.util.Arrays.asList("告警1")));
        Thread.sleep(1000); // the delete button ignores a second tap within a second
        tap(a, R.id.houseContainer);
        TestApp.until("house messages", () -> titles(a).size() >= 2 && titles(a).get(0).equals("乙"));
        tap(a, R.id.edit_message);
        tapRow(a, R.id.listContainer, 0, R.id.img_check);
        tap(a, R.id.delete_message);
        TestApp.until("deleted", () -> !titles(a).contains("乙") && titles(a).contains("甲"));
        // The backend JSON is matched with the trailing comma, so an id such as 1 cannot match
        // inside a messageId of 12.
        String left = BackendServer.messages(userId);
        assertFalse(left.contains("\"messageId\":" + second + ","));
        assertTrue(left.contains("\"messageId\":" + first + ","));
    }

    /**
     * With one row selected the mark button reads 已读 and marks only that row, 告警2 at row 0, then
     * leaves edit mode; opened again with nothing selected it reads 全部已读 and marks every warning
     * read.
     */
    @Test
    public void marksSelectedThenAllWarningsRead() throws Exception {
        addUser("13807000023");
        int one = BackendServer.addMessage(userId, "alarm", "告警1", "温度过高");
        int two = BackendServer.addMessage(userId, "alarm", "告警2", "湿度过高");
        MainActivity a = openMessageCenter("13807000023");
        TestApp.until("warnings", () -> titles(a).size() == 2);
        tap(a, R.id.edit_message);
        tapRow(a, R.id.listContainer, 0, R.id.img_check);
        assertEquals("已读", RoomTestSupport.text(a, R.id.read_desc));
        tap(a, R.id.mark_read_message);
        TestApp.until("one read, edit mode left", () -> RoomTestSupport.view(a, R.id.bottomEditContainer) == null);
        assertTrue(read(two));
        assertFalse(read(one));
        tap(a, R.id.edit_message);
        assertEquals("全部已读", RoomTestSupport.text(a, R.id.read_desc));
        Thread.sleep(1000); // the button ignores a second tap within a second
        tap(a, R.id.mark_read_message);
        TestApp.until("all read", () -> read(one));
    }

    /**
     * Scans the backend's message array for the id and returns its read flag; an id not found
     * fails the test with an AssertionError instead of returning false.
     */
    static boolean read(int messageId) {
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(BackendServer.messages(userId)).getAsJsonArray()) {
            com.google.gson.JsonObject m = e.getAsJsonObject();
            if (m.get("messageId").getAsInt() == messageId) return m.get("read").getAsBoolean();
        }
        throw new AssertionError("no message " + messageId);
    }
}
