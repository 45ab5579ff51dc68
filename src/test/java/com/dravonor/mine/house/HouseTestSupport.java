package com.dravonor.mine.house;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.login.LoginTestSupport;
import com.dravonor.mine.R;
import com.dravonor.mine.room.RoomTestSupport;

/** Logs a user in through the app and opens the mine pages as the user does. */
final class HouseTestSupport {
    private HouseTestSupport() {
    }

    /** Registers mobile, logs in and waits for the main page; returns the activity. */
    static MainActivity login(String mobile) throws Exception {
        TestApp.backend();
        MainActivity a = LoginTestSupport.submitLogIn(mobile, "abc12345");
        // a user without a house lands on the user guide over the main page
        TestApp.until("main", () -> TestApp.destination(a) == R.id.mainFragment || TestApp.destination(a) == R.id.userguidedialogfrag);
        return a;
    }

    static int user(String mobile, String nickname) throws Exception {
        TestApp.backend();
        return BackendServer.addUser(mobile, "abc12345", nickname);
    }

    /** The mine page from the home page: the title bar avatar, or the user guide's user centre. */
    static void openMine(Activity a) {
        TestApp.until("home page", () -> shown(a, R.id.profile_picture) || shown(a, R.id.userCenter));
        TestApp.click(a, shown(a, R.id.userCenter) ? R.id.userCenter : R.id.profile_picture);
        TestApp.until("mine page", () -> TestApp.destination(a) == R.id.mineFragment);
    }

    /** Mine page -> house management, waiting for count houses to show. */
    static void openHouses(Activity a, int count) {
        TestApp.click(a, R.id.houseManage);
        TestApp.until(count + " houses listed", () -> TestApp.destination(a) == R.id.houseManageFragment
                && ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.rv_family_list)).getAdapter().getItemCount() == count);
        TestApp.idle(500);
    }

    static boolean shown(Activity a, int id) {
        View v = a.getWindow().getDecorView().findViewById(id);
        return v != null && v.isShown();
    }

    /** The last shown view whose text is text (popups are added last). */
    static TextView text(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        TextView found = null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) found = t;
            }
        }
        if (found == null && v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) found = (TextView) v;
        return found;
    }

    /** Taps the last shown view with this id (popups are added after the pages) once it shows. */
    static void clickId(MainActivity a, int id) {
        TestApp.until("view " + id + " shown", () -> RoomTestSupport.view(a, id) != null);
        RoomTestSupport.tap(a, id);
    }

    /** The house as its owner sees it on the backend, or null when it is gone. */
    static com.google.gson.JsonObject house(int houseId) {
        String json = BackendServer.houseJson(houseId);
        return json == null ? null : com.google.gson.JsonParser.parseString(json).getAsJsonObject();
    }

    /** Mine page -> house management -> the settings of the house named name. */
    static void openHouseSetting(Activity a, String name, int houses) {
        openHouses(a, houses);
        clickText(a, name);
        TestApp.until("house settings", () -> TestApp.destination(a) == R.id.houseSettingFrag
                && ((TextView) a.findViewById(R.id.houseName)).getText().length() > 0);
        TestApp.idle(500);
    }

    /** Home page -> mine page -> the settings of the house named name, the user's only one. */
    static void settings(Activity a, String name) {
        openMine(a);
        openHouseSetting(a, name, 1);
    }

    /** A new user without a house logs in and opens the create-house page from house management. */
    static MainActivity openCreateHouse(String mobile, String nickname) throws Exception {
        user(mobile, nickname);
        MainActivity a = login(mobile);
        openMine(a);
        openHouses(a, 0);
        TestApp.click(a, R.id.tv_create_family);
        return a;
    }

    static void clickText(Activity a, String text) {
        TestApp.until("'" + text + "' shown", () -> text(a, text) != null);
        View v = text(a, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        TestApp.idle(1200);
    }

    /** Grants location, switches GPS and network location on, picks automatic location and lets the network provider report a fix. */
    static void locateAutomatically(Activity a) {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        LocationManager lm = (LocationManager) a.getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        TestApp.click(a, R.id.ctl_location_container);
        clickText(a, "自动定位");
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.93);
        fix.setLongitude(116.41);
        fix.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf(lm).simulateLocation(fix);
        TestApp.idle(100);
    }
}
