/*
 * Opens device management from the home page icon and checks the saved order and the deletions
 * against the backend's list of device products. openManage waits for the icon and a current
 * house, opens the page and returns its grid once it shows the expected number of devices.
 * houseWithTwoDevices sets up the two-device house both tests start from. The reorder test moves
 * one item through the adapter and expects the reversed order saved; the delete test checks the
 * empty-selection toast, ticks one device and confirms.
 */
package com.dravonor.home;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.normebex.baselib.adapter.BasicItemTouchAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Device management from the home page: reorder and save, delete ticked devices. */
public class DeviceManageTest extends HomeTestSupport {
    /**
     * Returns the grid only once its child count equals count, so callers can index rows right
     * away; the one-element array carries it out of the lambda.
     */
    static RecyclerView openManage(MainActivity a, int count) {
        TestApp.until("manage icon", () -> a.findViewById(R.id.deviceManage) != null && com.dravonor.common.service.AppServices.getHouseService().getHouse() != null);
        TestApp.click(a, R.id.deviceManage);
        TestApp.until("manage page", () -> TestApp.destination(a) == R.id.devicemanagefrag);
        RecyclerView[] grid = new RecyclerView[1];
        TestApp.until("devices", () -> (grid[0] = a.findViewById(R.id.deviceContainer)) != null && grid[0].getChildCount() == count);
        return grid[0];
    }

    /** A user whose house holds a plug and a two-channel switch in no room; returns the house id. */
    private static int houseWithTwoDevices(String mobile) throws Exception {
        int houseId = HomeTestSupport.userWithHouse(mobile, "我的家", null, "客厅");
        BackendServer.addDevice(houseId, HomeTestSupport.PRODUCT, 0);
        BackendServer.addDevice(houseId, HomeTestSupport.TWO_CHANNEL, 0);
        return houseId;
    }

    @Test
    public void reorderDevicesOfTheHouseAndSave() throws Exception {
        int houseId = houseWithTwoDevices("13804000301");
        MainActivity a = HomeTestSupport.login("13804000301");
        RecyclerView grid = openManage(a, 2);
        ((BasicItemTouchAdapter<?, ?>) grid.getAdapter()).onItemMoved(0, 1);
        TestApp.click(a, R.id.confirm);
        TestApp.until("saved", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment);
        assertEquals(Arrays.asList(HomeTestSupport.TWO_CHANNEL, HomeTestSupport.PRODUCT), BackendServer.deviceProducts(houseId));
    }

    @Test
    public void deleteTickedDevicesAndNothingTickedIsRefused() throws Exception {
        int houseId = houseWithTwoDevices("13804000302");
        MainActivity a = HomeTestSupport.login("13804000302");
        RecyclerView grid = openManage(a, 2);
        TestApp.click(a, R.id.deleteDevices);
        // Deleting with nothing ticked shows the select-device toast and stays on the page.
        assertEquals(a.getString(R.string.select_device_delete), ShadowToast.getTextOfLatestToast());
        // Ticks the first card, so the plug goes and only the two-channel switch remains.
        grid.getChildAt(0).performClick();
        Thread.sleep(1100); // the delete button ignores taps within a second (wall clock)
        TestApp.click(a, R.id.deleteDevices);
        TestApp.click(a, R.id.tv_confirm);
        TestApp.until("deleted", () -> BackendServer.deviceProducts(houseId).size() == 1);
        assertEquals(Arrays.asList(HomeTestSupport.TWO_CHANNEL), BackendServer.deviceProducts(houseId));
        TestApp.until("back home", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment);
    }
}
