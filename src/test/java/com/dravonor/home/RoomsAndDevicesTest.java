/*
 * Robolectric tests that seed the backend with a user, a house, rooms and devices, log in, and
 * then check the home page's room pager, the room-space page's tabs and picture pager, the house
 * device grid and a room's device rows. The helpers openRoom, roomRows and pageDevices poll
 * through TestApp.until until the expected views and counts appear. Each polling lambda stores
 * what it finds in a one-element array so the caller can use that view after the wait. pullDown
 * sends a synthetic touch drag to start SwipeRefreshLayout. The refresh test then calls the
 * spinner's animation-end callback by reflection.
 */
package com.dravonor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.widget.tabLayout.EqualSpaceTabLayout;
import com.facebook.react.ReactRootView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The room-space pager, the house's device grid and a room's device list. */
public class RoomsAndDevicesTest extends HomeTestSupport {
    /** Opens the room card at index from the home page. */
    static void openRoom(MainActivity a, int index, int rooms) {
        // A one-element array lets the polling lambda hand the found view back, because a lambda
        // cannot assign to a local variable.
        RecyclerView[] cards = new RecyclerView[1];
        // Waiting for exactly rooms children means index points at a card that has been laid out
        // before it is clicked.
        TestApp.until("room cards", () -> (cards[0] = HomeTestSupport.find(a, R.id.roomContainer, RecyclerView.class)) != null
                && cards[0].getChildCount() == rooms);
        cards[0].getChildAt(index).performClick();
        TestApp.until("room space", () -> TestApp.destination(a) == R.id.module_home_userroomspacefrag);
    }

    /** The device rows shown on the room-space page. */
    static RecyclerView roomRows(MainActivity a, int count) {
        RecyclerView[] rows = new RecyclerView[1];
        // The room-space pager holds one page per room, and neighbouring pages may also be laid
        // out, so the search has to find the right device list.
        TestApp.until(count + " rows", () -> {
            ViewPager2 pager = HomeTestSupport.find(a, R.id.device_list, ViewPager2.class);
            if (pager == null) return false;
            // The ViewPager2's first child is its internal RecyclerView, and each child of that is
            // one page.
            RecyclerView inner = (RecyclerView) pager.getChildAt(0);
            for (int i = 0; i < inner.getChildCount(); i++) {
                rows[0] = HomeTestSupport.find(inner.getChildAt(i), R.id.device_container, RecyclerView.class);
                // A list counts only if it has exactly count rows and is shown, so an off-screen
                // neighbouring page with the same count cannot end the wait.
                if (rows[0] != null && rows[0].getChildCount() == count && rows[0].isShown()) return true;
            }
            return false;
        });
        return rows[0];
    }

    /** The user drags a finger 400 px down from the top of the view. */
    private static void pullDown(MainActivity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The touch starts at the horizontal centre, 20 px below the view's top, in window
        // coordinates to match dispatchTouchEvent.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + 20;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            // Twelve events are sent: DOWN at i = 0, MOVE for i = 1 to 10, and UP at i = 11.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Math.min caps the offset at 10 × 40 = 400 px, so UP lands where the last MOVE did,
            // and event times are 16 ms apart.
            a.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, x, y + Math.min(i, 10) * 40, 0));
            TestApp.idle(16);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void roomSpaceHasATabPerRoomAndRefreshes() throws Exception {
        // The rooms are 客厅, 主卧 and 书房, with one device in 主卧, which is index 1.
        int houseId = HomeTestSupport.userWithHouse("13804000101", "我的家", null, "客厅", "主卧", "书房");
        BackendServer.addDevice(houseId, HomeTestSupport.PRODUCT, BackendServer.roomId(houseId, "主卧"));
        MainActivity a = HomeTestSupport.login("13804000101");
        // This opens the second of three room cards, so the tab for index 1 is expected to be
        // selected.
        openRoom(a, 1, 3);
        EqualSpaceTabLayout[] tab = new EqualSpaceTabLayout[1];
        TestApp.until("tabs", () -> (tab[0] = HomeTestSupport.find(a, R.id.tabContainer, EqualSpaceTabLayout.class)) != null
                && tab[0].getTabCount() == 3 && tab[0].getSelectedTabPosition() == 1);
        EqualSpaceTabLayout tabs = tab[0];
        assertEquals("主卧", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        // a tab never chosen yet has the layout's unselected size (15sp)
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, a.getResources().getDisplayMetrics()),
                ((TextView) tabs.getTabAt(2).getCustomView()).getTextSize(), 0.5f);
        // Waiting for the one seeded device row makes sure the page has loaded before the pagers
        // are used.
        roomRows(a, 1);
        // the room pictures and the tabs are on screen: a tap on a tab turns both pagers to that room
        ViewPager2 pictures = HomeTestSupport.find(a, R.id.room_preview_container, ViewPager2.class);
        assertTrue(pictures.isShown() && pictures.getGlobalVisibleRect(new Rect()));
        // Tab 2 is 书房, so the picture pager has to move to item 2. Tab 1 is then tapped to return
        // to 主卧 before the refresh.
        TestApp.tap(tabs.getTabAt(2).view);
        TestApp.until("study picture", () -> pictures.getCurrentItem() == 2);
        TestApp.tap(tabs.getTabAt(1).view);
        // A second device is added on the backend after the page has loaded, so only a reload can
        // show it.
        BackendServer.addDevice(houseId, HomeTestSupport.PRODUCT, BackendServer.roomId(houseId, "主卧"));
        SwipeRefreshLayout refresh = HomeTestSupport.find(a, R.id.swipeRefreshLayout, SwipeRefreshLayout.class);
        pullDown(a, refresh);
        assertTrue(refresh.isRefreshing());
        // the spinner calls the listener from View.onAnimationEnd, which Robolectric never calls
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // The spinner is child 0 when that child is an ImageView, otherwise child 1.
        animationEnd.invoke(refresh.getChildAt(refresh.getChildAt(0) instanceof ImageView ? 0 : 1)); // the spinner
        // Two rows show that the refresh fetched the device added after the first load.
        roomRows(a, 2);
        TestApp.until("spinner stops", () -> !refresh.isRefreshing());
        // After a refresh the tab selection stays on the room that was opened.
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void houseGridAndRoomListShowOnlineAndOfflineAndARowOpensItsPanel() throws Exception {
        int houseId = HomeTestSupport.userWithHouse("13804000102", "我的家", null, "客厅");
        int living = BackendServer.roomId(houseId, "客厅");
        BackendServer.addDevice(houseId, HomeTestSupport.PRODUCT, living);
        // The second device gets an onOff report, and the assertions below expect that device to
        // show as offline while the first stays online.
        String off = BackendServer.addDevice(houseId, HomeTestSupport.PRODUCT, living);
        BackendServer.report(off, "ep1/onOff/onOff", 0, false);
        MainActivity a = HomeTestSupport.login("13804000102");
        RecyclerView[] grid = new RecyclerView[1];
        // The grid is searched only inside house_device_list_container, and the wait lasts until
        // both devices are drawn.
        TestApp.until("grid", () -> a.findViewById(R.id.house_device_list_container) != null
                && (grid[0] = HomeTestSupport.find(a.findViewById(R.id.house_device_list_container), R.id.device_list, RecyclerView.class)) != null
                && grid[0].getChildCount() == 2);
        // Rows follow the order in which the devices were added: the first reads 在线, the second
        // 离线.
        assertEquals("在线", ((TextView) grid[0].getChildAt(0).findViewById(R.id.device_status)).getText().toString());
        assertEquals("离线", ((TextView) grid[0].getChildAt(1).findViewById(R.id.device_status)).getText().toString());
        openRoom(a, 0, 1);
        RecyclerView rows = roomRows(a, 2);
        // In the room list, the offline marker is GONE for the online device and VISIBLE for the
        // other.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.offline).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.offline).getVisibility());
        rows.getChildAt(0).performClick(); // a row opens its product's own panel
        // The row opens a React Native view whose JS module name equals the product key.
        TestApp.until("plug panel", () -> ReactRootView.getLastStarted() != null && HomeTestSupport.PRODUCT.equals(ReactRootView.getLastStarted().getJSModuleName()));
    }

    /** The names in the device grid of the home pager's current page. */
    private static String pageDevices(MainActivity a) {
        ViewPager2 pager = HomeTestSupport.find(a, R.id.roomContainer, ViewPager2.class);
        // An empty string means the pager or its adapter is not ready yet, so polling goes on.
        if (pager == null || pager.getAdapter() == null) return "";
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Only the current item's page is read, even when neighbouring pages are also bound.
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
        RecyclerView grid = holder == null ? null : HomeTestSupport.find(holder.itemView, R.id.device_list, RecyclerView.class);
        // The result is "pageCount:" followed by the names on the current page separated by
        // spaces. For example, "2:智能插座" means two pages, with one plug on the page shown.
        StringBuilder sb = new StringBuilder(pager.getAdapter().getItemCount() + ":");
        // When there is no holder or the grid is hidden, the result is just the page count and
        // colon.
        for (int i = 0; grid != null && grid.isShown() && i < grid.getChildCount(); i++) {
            sb.append(((TextView) grid.getChildAt(i).findViewById(R.id.device_name)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void homeRoomPagerHasAPagePerRoomShowingItsDevices() throws Exception {
        int houseId = HomeTestSupport.userWithHouse("13804000103", "我的家", null, "客厅", "书房");
        // This addDevice call takes the room id before the product, with one device placed in each
        // of the two rooms.
        BackendServer.addDevice(houseId, BackendServer.roomId(houseId, "客厅"), HomeTestSupport.PRODUCT, null);
        BackendServer.addDevice(houseId, BackendServer.roomId(houseId, "书房"), HomeTestSupport.TWO_CHANNEL, null);
        MainActivity a = HomeTestSupport.login("13804000103");
        // The first page is 客厅, showing only its plug.
        TestApp.until("living room page", () -> pageDevices(a).equals("2:智能插座"));
        ViewPager2 pager = HomeTestSupport.find(a, R.id.roomContainer, ViewPager2.class);
        pager.beginFakeDrag(); // the user swipes to the next room
        // Ten drags, each a tenth of the width to the left, move the pager by one full page. A 20
        // ms idle between drags lets the pager lay out.
        for (int i = 0; i < 10; i++) {
            pager.fakeDragBy(-pager.getWidth() / 10f);
            TestApp.idle(20);
        }
        pager.endFakeDrag();
        TestApp.until("study page", () -> pageDevices(a).equals("2:双键智能开关"));
    }
}
