package com.dravonor.home.add;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.service.AppServices;
import com.dravonor.home.R;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

/** Logs a house owner in from the app's start and walks to the add-device pages. */
final class AddSupport {
    private AddSupport() {
    }

    /** A user with a house of the given rooms; returns the house id. */
    static int owner(String mobile, String... rooms) throws Exception {
        TestApp.backend();
        BackendServer.addUser(mobile, "abc12345", "Tom");
        return BackendServer.addHouse(mobile, "我的家", null, rooms);
    }

    static MainActivity login(String mobile) {
        MainActivity a = TestApp.start();
        TestApp.type(a, com.dravonor.iot.R.id.ed_mobile, mobile);
        TestApp.type(a, com.dravonor.iot.R.id.ed_password, "abc12345");
        TestApp.click(a, com.dravonor.iot.R.id.iv_check_agreement);
        TestApp.click(a, com.dravonor.iot.R.id.btn_execute_login);
        TestApp.until("home", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment
                && AppServices.getHouseService().getHouse() != null && a.findViewById(R.id.add_device) != null);
        return a;
    }

    /** The title bar's add menu: "scan" (R.id.scan_device_container) or "add device" (R.id.add_device_container). */
    static void menu(MainActivity a, int item, int destination) {
        TestApp.click(a, R.id.add_device);
        TestApp.until("menu", () -> a.findViewById(item) != null);
        TestApp.click(a, item);
        TestApp.until("page", () -> TestApp.destination(a) == destination);
    }

    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T c = fragment(f.getChildFragmentManager(), type);
            if (c != null) return c;
        }
        return null;
    }

    /** All texts under a view, joined with '|'. */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i))).append('|');
        }
        return sb.toString();
    }

    /** The last view showing exactly this text (as its first line), clicked where it (or its nearest ancestor) listens. */
    static void clickText(MainActivity a, String text) {
        TestApp.until(text, () -> withText(a.getWindow().getDecorView(), text) != null);
        View v = withText(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        TestApp.idle(1200);
    }

    private static View withText(View v, String text) {
        View found = null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = withText(((ViewGroup) v).getChildAt(i), text);
                if (c != null) found = c;
            }
        }
        if (found == null && v instanceof TextView && text.equals(((TextView) v).getText().toString().split("\n")[0]) && v.isShown()) found = v;
        return found;
    }

    static String screen(MainActivity a) {
        return texts(a.getWindow().getDecorView());
    }
}
