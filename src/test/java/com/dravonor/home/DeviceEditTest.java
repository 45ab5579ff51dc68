/*
 * Reaches the device edit page the way the gateway details page would, and checks renaming and
 * deleting against the backend. openEdit adds a gateway, logs in, waits for the home fragment and
 * a current house, navigates to the details page with Base64-encoded nickname and virtual id, then
 * taps its right-hand button. houseId is kept in a static field so the tests can query the backend
 * afterwards. The rename test first tries a blank name and expects a toast, then a real name that
 * must show on the page row and in /house/devices; the delete test picks the second of two choices
 * and confirms.
 */
package com.dravonor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.widget.common.CommonOptionLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Renaming and deleting a device on DeviceEditFrag (reached from the gateway details page). */
public class DeviceEditTest extends HomeTestSupport {
    /**
     * Depth-first search through each fragment and then its child fragment manager, returning the
     * first instance of the type, so a fragment nested inside another one, such as under a
     * navigation host, is still found; null when none matches.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment c = find(f.getChildFragmentManager(), type);
            if (c != null) return c;
        }
        return null;
    }

    /**
     * NO_WRAP keeps a line break out of the encoded argument; bytes come from the platform default
     * charset.
     */
    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Static because openEdit is static; each test overwrites it with its own house.
     */
    private static int houseId;

    /** A user whose house (houseId) holds a gateway logs in and opens its edit page the way the details page does (its entry action has no caller). */
    private static MainActivity openEdit(String mobile) throws Exception {
        houseId = HomeTestSupport.userWithHouse(mobile, "我的家", null, "客厅");
        // Room id 0 leaves the gateway in no room.
        String vid = BackendServer.addDevice(houseId, "pk_gateway_z1", 0);
        MainActivity a = HomeTestSupport.login(mobile);
        // Both conditions are needed: the navigation below starts from HomeFragment's controller,
        // and the page needs a current house.
        TestApp.until("home", () -> find(a.getSupportFragmentManager(), HomeFragment.class) != null
                && com.dravonor.common.service.AppServices.getHouseService().getHouse() != null);
        Bundle args = new Bundle();
        args.putString("nickname", b64("智能网关"));
        args.putString("virtualId", b64(vid));
        args.putString("online", "true");
        args.putString("version", "1.0.0");
        NavHostFragment.findNavController(find(a.getSupportFragmentManager(), HomeFragment.class))
                .navigate(R.id.action_homeFragment_to_deviceDetailsFrag, args);
        TestApp.until("details", () -> a.findViewById(R.id.fl_right) != null);
        TestApp.click(a, R.id.fl_right);
        TestApp.until("edit page", () -> a.findViewById(R.id.delete_device) != null);
        return a;
    }

    @Test
    public void renameADeviceAndAnEmptyNameIsRefused() throws Exception {
        MainActivity a = openEdit("13804000401");
        find(a, R.id.device_name, CommonOptionLayout.class).performClick(); // the edit page's row (the hidden home page has device_name texts)
        // Gives the rename dialog time to open before typing into its input.
        TestApp.idle(1200);
        // A whitespace-only name must be refused with the gateway-name toast while the dialog
        // stays open for the next attempt.
        TestApp.type(a, R.id.et_input, "  ");
        TestApp.click(a, R.id.tv_confirm);
        assertEquals(a.getString(R.string.please_enter_gateway_name), ShadowToast.getTextOfLatestToast());
        TestApp.type(a, R.id.et_input, "客厅网关");
        TestApp.click(a, R.id.tv_confirm);
        // The row is a compound view, so its texts are flattened by textIn before the contains
        // check.
        TestApp.until("renamed", () -> textIn(find(a, R.id.device_name, CommonOptionLayout.class)).contains("客厅网关"));
        assertTrue(HomeTestSupport.call("13804000401", "/house/devices", "{\"houseId\":" + houseId + "}").contains("客厅网关"));
    }

    /**
     * Flattens a view subtree into its texts, each child's followed by '|'; for example a group
     * holding TextViews 名称 and 客厅网关 gives "名称|客厅网关|", while a TextView alone returns its text with
     * no separator.
     */
    private static String textIn(android.view.View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(textIn(((android.view.ViewGroup) v).getChildAt(i))).append('|');
        }
        return sb.toString();
    }

    @Test
    public void deepDeleteADevice() throws Exception {
        MainActivity a = openEdit("13804000402");
        TestApp.click(a, R.id.delete_device);
        RecyclerView[] list = new RecyclerView[1];
        // The choice list is ready once it shows two rows; the test takes the second one.
        TestApp.until("choices", () -> (list[0] = a.findViewById(R.id.recyclerView)) != null && list[0].getChildCount() == 2);
        list[0].getChildAt(1).performClick();
        TestApp.idle(500);
        TestApp.click(a, R.id.tv_confirm);
        // Success is judged on the backend: the house has no device products left.
        TestApp.until("deleted", () -> BackendServer.deviceProducts(houseId).isEmpty());
        TestApp.until("back home", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment);
    }
}
