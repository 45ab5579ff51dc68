/*
 * Checks the home page against houses built on the backend: the first house applied after login,
 * switching houses from the title bar, the add menu's two entries, the greeting for the current
 * time, weather and layout for a house with an address, and room cards with device counts. Each
 * test registers its own user and house, logs in and then polls the page or the house service,
 * since loading happens asynchronously. currentHouseId reads the house service so waits can
 * compare plain ids.
 */
package com.dravonor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.service.AppServices;
import com.dravonor.home.add.AddSupport;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

import java.util.Calendar;

import org.junit.Test;

/** The home page: houses, the title bar's switcher and add menu, greeting, weather and rooms. */
public class HomePageTest extends HomeTestSupport {
    /**
     * Gives 0 when no house is set, so a wait on currentHouseId() > 0 means any house has been
     * applied.
     */
    private static int currentHouseId() {
        return AppServices.getHouseService().getHouse() == null ? 0 : AppServices.getHouseService().getHouse().getHouseId();
    }

    @Test
    public void homePageLoadsHousesAndAppliesTheFirst() throws Exception {
        int houseId = HomeTestSupport.userWithHouse("13804000001", "我的家", "广东省,深圳市,南山区", "客厅", "主卧");
        MainActivity a = HomeTestSupport.login("13804000001");
        TestApp.until("current house", () -> currentHouseId() == houseId);
        TestApp.until("title", () -> "我的家".equals(HomeTestSupport.text(a, R.id.houseName)));
    }

    @Test
    public void titleBarSwitcherChangesTheCurrentHouse() throws Exception {
        int first = HomeTestSupport.userWithHouse("13804000002", "一号家", null, "客厅");
        int second = BackendServer.addHouse("13804000002", "二号家", null, "书房");
        MainActivity a = HomeTestSupport.login("13804000002");
        TestApp.until("first house", () -> currentHouseId() == first);
        TestApp.click(a, R.id.houseName);
        // The house list is ready when it has one row per house; its second row is the second
        // house.
        TestApp.until("house list", () -> a.findViewById(R.id.contentView) != null
                && ((RecyclerView) a.findViewById(R.id.contentView)).getChildCount() == 2);
        ((RecyclerView) a.findViewById(R.id.contentView)).getChildAt(1).performClick();
        TestApp.until("second house", () -> currentHouseId() == second);
        assertEquals("二号家", HomeTestSupport.text(a, R.id.houseName));
    }

    @Test
    public void addMenuOpensScanningOrAddingADevice() throws Exception {
        HomeTestSupport.userWithHouse("13804000003", "我的家", null, "客厅");
        MainActivity a = HomeTestSupport.login("13804000003");
        TestApp.until("current house", () -> currentHouseId() > 0);
        AddSupport.menu(a, R.id.scan_device_container, R.id.QRCodeScanFrag);
        a.getOnBackPressedDispatcher().onBackPressed();
        TestApp.until("main", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment
                && a.findViewById(R.id.add_device) != null);
        Thread.sleep(1100); // the add button ignores taps within a second (wall clock)
        AddSupport.menu(a, R.id.add_device_container, R.id.deviceCategoryManageFrag);
        AddSupport.tap(a, R.id.closeContainer);
        TestApp.until("closed", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment);
    }

    @Test
    public void greetingFollowsTheTimeOfDay() throws Exception {
        HomeTestSupport.userWithHouse("13804000004", "我的家", null, "客厅");
        MainActivity a = HomeTestSupport.login("13804000004");
        Calendar now = Calendar.getInstance();
        // Minutes since midnight; for example 13:30 gives 13 × 60 + 30 = 810.
        int m = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Bands by minute: 300–479, 480–719, 720–779, 780–1139, and every other minute falls to
        // the evening string; 810 lands in 780–1139, so good_afternoon_txt is expected.
        int expected = m >= 300 && m < 480 ? R.string.good_morning_ch_txt : m >= 480 && m < 720 ? R.string.good_morning_txt
                : m >= 720 && m < 780 ? R.string.good_afternoon_ch_txt : m >= 780 && m < 1140 ? R.string.good_afternoon_txt
                : R.string.good_evening_ch_txt;
        TestApp.until("greeting", () -> a.getString(expected).equals(HomeTestSupport.text(a, R.id.kind_greeting)));
    }

    @Test
    public void weatherOfTheCurrentHouseIsShown() throws Exception {
        HomeTestSupport.userWithHouse("13804000005", "我的家", "广东省,深圳市,南山区", "客厅");
        MainActivity a = HomeTestSupport.login("13804000005");
        // The quality text reads "--" until weather for the house's address has loaded.
        TestApp.until("weather", () -> !"--".equals(HomeTestSupport.text(a, R.id.weather_quality)));
        assertTrue(HomeTestSupport.text(a, R.id.weather_humidity).matches("\\d+%"));
        assertTrue(HomeTestSupport.text(a, R.id.tv_temperature).matches("-?\\d+"));
        // With an address set, the location prompt stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.location_container).getVisibility());
        // no empty band: the page starts under the title bar, its greeting right below the house name
        View bar = a.findViewById(R.id.thirdContainer);
        int[] barAt = new int[2], greetingAt = new int[2];
        bar.getLocationInWindow(barAt);
        a.findViewById(R.id.kind_greeting).getLocationInWindow(greetingAt);
        // The greeting's top must lie less than half a bar height below the bar's bottom; for a
        // 100 px bar ending at y = 200, the greeting must start above y = 250.
        assertTrue(greetingAt[1] - (barAt[1] + bar.getHeight()) < bar.getHeight() / 2);
    }

    @Test
    public void roomsShowAsCardsWithDeviceCountsAndOpen() throws Exception {
        int houseId = HomeTestSupport.userWithHouse("13804000006", "我的家", null, "客厅", "主卧");
        BackendServer.addDevice(houseId, HomeTestSupport.PRODUCT, BackendServer.roomId(houseId, "客厅"));
        BackendServer.addDevice(houseId, HomeTestSupport.PRODUCT, BackendServer.roomId(houseId, "客厅"));
        MainActivity a = HomeTestSupport.login("13804000006");
        RecyclerView[] cards = new RecyclerView[1];
        TestApp.until("room cards", () -> (cards[0] = HomeTestSupport.find(a, R.id.roomContainer, RecyclerView.class)) != null
                && cards[0].getChildCount() == 2);
        // The first card is 客厅, which holds both plugs, so its count reads 2.
        View living = cards[0].getChildAt(0);
        assertEquals("客厅", ((TextView) living.findViewById(R.id.room_name)).getText().toString());
        assertEquals(a.getString(R.string.room_devices_txt, "2"), ((TextView) living.findViewById(R.id.room_number)).getText().toString());
        assertNotEquals(null, living.findViewById(R.id.image_background).getBackground());
        living.performClick();
        TestApp.until("room space", () -> TestApp.destination(a) == R.id.module_home_userroomspacefrag);
    }
}
