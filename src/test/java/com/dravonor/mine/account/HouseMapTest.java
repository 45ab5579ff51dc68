/*
 * Checks that a house location picked on the map page is saved to the backend. The location
 * client, reverse geocoder and place search answer from static test fields, which are set before
 * the app opens and cleared after each test. The test logs an owner in and goes from the house
 * list to house settings, then onto the map by its navigation action. It searches a place,
 * confirms, and looks for that place's region and latitude in the backend's house JSON.
 */
package com.dravonor.mine.account;

import static org.junit.Assert.assertTrue;

import android.location.Location;

import androidx.navigation.Navigation;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;

/** Picking a house's location on the map page (AMap stand-in with a test-set fix and address). Mobile 13877006xxx. */
public class HouseMapTest extends com.dravonor.common.AppTestBase {

    /**
     * Sets all three static answers back to null after every test, including a failed one, so
     * later tests start with the map services unprimed.
     */
    @After
    public void clearMapAnswers() throws Exception {
        AMapLocationClient.testLocation = null;
        GeocodeSearch.testAddresses = null;
        PoiSearchV2.testPlaces = null;
    }

    @Test
    public void pickTheHouseLocationOnTheMap() throws Exception {
        Location fix = new Location("gps");
        fix.setLatitude(31.2397);
        fix.setLongitude(121.4998);
        AMapLocationClient.testLocation = fix;
        // A point south of latitude 35 gets the first address and any other point gets the second.
        // The start fix at 31.24 therefore resolves to the first, and the searched place at 39.92
        // resolves to the second, which is what the last assertion tells apart.
        GeocodeSearch.testAddresses = p -> p.getLatitude() < 35
                ? new RegeocodeAddress("上海市浦东新区陆家嘴环路1000号", "上海市", "上海市", "浦东新区")
                : new RegeocodeAddress("北京市东城区景山前街4号", "北京市", "北京市", "东城区");
        PoiSearchV2.testPlaces = Collections.singletonMap("故宫博物院", new LatLonPoint(39.9163, 116.3972));
        MainActivity a = MineTestSupport.openFromMine("13877006001", R.id.houseManage, R.id.houseManageFragment);
        int houseId = MineTestSupport.houseId;
        MineTestSupport.tapRow(a, 0);
        TestApp.until("house settings", () -> TestApp.destination(a) == R.id.houseSettingFrag);
        // the settings page has no entry to the map yet (see the report): go by its action
        Navigation.findNavController(a, R.id.fragment_container_main).navigate(R.id.action_houseSettingFrag_to_mapFragment);
        TestApp.until("map page", () -> TestApp.destination(a) == R.id.mapFragment);
        // Gives the map page time to take the test fix before the search field is used.
        TestApp.idle(2000);
        // the map starts at the device's location; a searched place moves the pin there
        TestApp.tap(a.findViewById(R.id.input));
        TestApp.type(a, R.id.input, "故宫");
        TestApp.idle(500);
        MineTestSupport.tapRow(a, 0);
        TestApp.idle(2000);
        MineTestSupport.pageClick(a, R.id.fl_complete);
        TestApp.until("back on the settings page", () -> TestApp.destination(a) == R.id.houseSettingFrag);
        String house = BackendServer.houseJson(houseId);
        // On failure the message prints the whole house JSON. The region triple and the 39.916
        // latitude prefix match only if the searched place was saved, not the starting fix.
        assertTrue(house, house.contains("北京市,北京市,东城区") && house.contains("39.916"));
    }
}
