package com.dravonor.mine.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.login.LoginTestSupport;
import com.dravonor.mine.R;
import com.dravonor.mqtt.manager.MqttDispatcher;

/** Logs a fresh user in through the login page and opens the mine pages as a user does. */
final class MineTestSupport {
    private MineTestSupport() {
    }

    /** The house the last logged-in user owns. */
    static int houseId;

    static MainActivity logIn(String mobile, String password) throws Exception {
        TestApp.backend();
        BackendServer.addUser(mobile, password, "Tom");
        houseId = BackendServer.addHouse(mobile, "我的家", "北京市,北京市,朝阳区", "客厅");
        PreferenceUtils.getInstance().putString("userToken", ""); // an earlier test's session is over
        MainActivity a = LoginTestSupport.logInToMain(mobile, password);
        int userId = BackendServer.current().accounts.user(mobile).userId;
        TestApp.until("session subscribed", () -> MqttDispatcher.subscribedTopics.contains("user/" + userId));
        return a;
    }

    /** Logs in, taps the avatar in the home title bar (mine home), then the given mine-home row. */
    static MainActivity openFromMine(String mobile, int rowId, int destinationId) throws Exception {
        MainActivity a = logIn(mobile, "abc12345");
        TestApp.click(a, R.id.profile_picture);
        TestApp.until("mine page", () -> TestApp.destination(a) == R.id.mineFragment);
        if (rowId != 0) {
            TestApp.click(a, rowId);
            TestApp.until("page " + destinationId, () -> TestApp.destination(a) == destinationId);
        }
        return a;
    }

    /** From the settings page: the about page, then six quick taps on the version open the debug page. */
    static void openDebugPage(MainActivity a) {
        TestApp.click(a, R.id.cl_about);
        for (int i = 0; i < 6; i++) a.findViewById(R.id.appVersionContainer).performClick();
        TestApp.until("debug page", () -> TestApp.destination(a) == R.id.debugFragment);
        TestApp.idle(1200);
    }

    /** The first view of the type shown in the window (popups are added to the decor view). */
    static <T extends View> T find(Activity a, Class<T> type) {
        return find(a.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The view with this id in the page the activity's NavController shows. */
    static <V extends View> V pageView(MainActivity a, int id) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container_main)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    static void pageClick(MainActivity a, int id) {
        TestApp.tap(pageView(a, id));
    }

    /** Clicks the view with this id in the topmost shown popup. */
    static void popupClick(Activity a, int id) {
        find(a, com.lxj.xpopup.core.BasePopupView.class).findViewById(id).performClick();
        TestApp.idle(1200);
    }

    /** Taps row `position` of the topmost shown list (once the list has it). */
    static void tapRow(Activity a, int position) {
        View[] row = new View[1];
        TestApp.until("row " + position, () -> {
            RecyclerView list = find(a, RecyclerView.class);
            if (list == null) return false;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        row[0].performClick();
        TestApp.idle(1200);
    }
}
