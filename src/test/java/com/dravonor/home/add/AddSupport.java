package com.dravonor.home.add;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.AppTestBase;
import com.dravonor.devices.LanDevices;
import com.dravonor.common.service.AppServices;
import com.dravonor.home.R;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.login.LoginTestSupport;

/** Add-device tests' base: logs a house owner in from the app's start and walks to the add-device pages; closes the LAN stand-in. */
public abstract class AddSupport extends AppTestBase {
    /** The LAN devices stand-in a test started, closed after it. */
    LanDevices lan;

    @After
    public void closeLan() throws Exception {
        if (lan != null) lan.close();
    }

    /** The devices the search page lists. */
    static int found(MainActivity a) {
        RecyclerView list = a.findViewById(R.id.childDeviceList);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A user with a house of the given rooms; returns the house id. */
    static int owner(String mobile, String... rooms) throws Exception {
        TestApp.backend();
        BackendServer.addUser(mobile, "abc12345", "Tom");
        return BackendServer.addHouse(mobile, "我的家", null, rooms);
    }

    /** The gateway gatewayOwner put in 客厅. */
    static String gateway;

    /** A user with a house of the given rooms and a gateway in 客厅 (kept in gateway); returns the house id. */
    static int gatewayOwner(String mobile, String... rooms) throws Exception {
        int houseId = owner(mobile, rooms);
        gateway = BackendServer.addDevice(houseId, "pk_gateway_z1", BackendServer.roomId(houseId, "客厅"));
        return houseId;
    }

    static MainActivity login(String mobile) {
        MainActivity a = LoginTestSupport.logInToMain(mobile, "abc12345");
        TestApp.until("home", () -> AppServices.getHouseService().getHouse() != null && a.findViewById(R.id.add_device) != null);
        return a;
    }

    /** Discovers the one LAN gateway, opens the bind page and taps its "add". */
    static MainActivity provision(String mobile) {
        MainActivity a = login(mobile);
        menu(a, R.id.add_device_container, R.id.deviceCategoryManageFrag);
        TestApp.until("gateway found", () -> found(a) > 0);
        toBindPage(a);
        tap(a, R.id.addDeviceContainer);
        return a;
    }

    /** Next from the search page, once the bind page shows its add button. */
    static void toBindPage(MainActivity a) {
        TestApp.click(a, R.id.nextStep);
        TestApp.until("bind page", () -> TestApp.destination(a) == R.id.bindDeviceSelectedFrag && a.findViewById(R.id.addDeviceContainer) != null);
    }

    /** Taps the (first) view of this id as a user would: it must be shown on screen with a size. */
    public static void tap(MainActivity a, int id) {
        TestApp.tap(a.getWindow().getDecorView().findViewById(id));
    }

    /** The title bar's add menu: "scan" (R.id.scan_device_container) or "add device" (R.id.add_device_container). */
    public static void menu(MainActivity a, int item, int destination) {
        TestApp.tap(a.findViewById(R.id.thirdContainer).findViewById(R.id.add_device)); // the title bar's, drawn over the page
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
