/*
 * Tests a gateway's details page, opened by navigating from the home fragment with Base64-encoded
 * arguments. One test binds a sub-device through the search flow, then checks the online count,
 * the child list and that a child row opens its product's panel. The other starts from an empty
 * gateway and pairs a child from the details page's add-child dialog. home finds the HomeFragment
 * recursively, and text reads the count label, returning null while it is absent so polling
 * continues.
 */
package com.dravonor.home.add;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.util.Base64;


import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.home.HomeFragment;
import com.dravonor.home.R;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

import org.junit.Test;

/** A gateway's details page: its children with the online count, and adding a child device through it. */
public class GatewayDetailsTest extends AddSupport {
    private static String b64(String s) {
        // NO_WRAP keeps the encoded value on one line. The bytes come from the platform default
        // charset.
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    @Test
    public void theGatewayListsItsChildrenWithTheOnlineCount() throws Exception {
        int houseId = AddSupport.gatewayOwner("13805100301", "客厅");
        String gw = AddSupport.gateway;
        MainActivity a = GatewayChildrenTest.searchThroughGateway("13805100301", houseId);
        toBindPage(a);
        AddSupport.tap(a, R.id.fl_complete);
        TestApp.until("room page", () -> TestApp.destination(a) == R.id.allDeviceRoomSelectedFrag && AddSupport.screen(a).contains("客厅"));
        AddSupport.tap(a, R.id.fl_complete);
        // details navigates with the home fragment's controller, so the wait requires that
        // fragment and the seeded house as the current one.
        TestApp.until("home", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment && home(a) != null
                && com.dravonor.common.service.AppServices.getHouseService().getCurrentHouseId() == houseId);
        details(a, gw);
        // The label has to equal online_number formatted with 1, the one bound switch.
        TestApp.until("one child online", () -> a.getString(R.string.online_number, 1).equals(text(a)));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.childList)).getAdapter().getItemCount());
        // a child's row opens that product's own panel
        com.facebook.react.ReactRootView before = com.facebook.react.ReactRootView.getLastStarted();
        ((RecyclerView) a.findViewById(R.id.childList)).getChildAt(0).performClick();
        // A different, newer ReactRootView whose first child's text is the switch's product key
        // shows that the child's own panel opened.
        TestApp.until("the child's panel", () -> com.facebook.react.ReactRootView.getLastStarted() != before
                && "pk_switch_2g".equals(((android.widget.TextView) com.facebook.react.ReactRootView.getLastStarted().getChildAt(0)).getText().toString()));
    }

    @Test
    public void addAChildDeviceThroughTheGateway() throws Exception {
        int houseId = AddSupport.gatewayOwner("13805100302", "客厅");
        String gw = AddSupport.gateway;
        MainActivity a = AddSupport.login("13805100302");
        TestApp.until("home", () -> home(a) != null);
        details(a, gw);
        // A freshly made gateway has no children, so the label reads online_number with 0.
        TestApp.until("no children", () -> a.getString(R.string.online_number, 0).equals(text(a)));
        TestApp.click(a, R.id.add_child_device);
        TestApp.until("dialog", () -> a.findViewById(R.id.confirm_button) != null);
        TestApp.click(a, R.id.confirm_button);
        TestApp.until("child paired and listed", () -> a.findViewById(R.id.childDeviceList) != null
                && ((RecyclerView) a.findViewById(R.id.childDeviceList)).getAdapter().getItemCount() > 0);
        // The house ends with the gateway and then the paired switch, in that order.
        assertEquals(java.util.Arrays.asList("pk_gateway_z1", "pk_switch_2g"), BackendServer.deviceProducts(houseId));
    }

    private static HomeFragment home(MainActivity a) {
        return AddSupport.fragment(a.getSupportFragmentManager(), HomeFragment.class);
    }

    /** Opens the gateway's details page by its entry action (no caller in the app; the RN panel opens it), as DeviceEditTest does. */
    private static void details(MainActivity a, String gw) {
        Bundle args = new Bundle();
        args.putString("nickname", b64("智能网关"));
        // The details page gets the gateway's name and id Base64-encoded, while online and version
        // are passed as plain strings.
        args.putString("virtualId", b64(gw));
        args.putString("online", "true");
        args.putString("version", "1.0.0");
        NavHostFragment.findNavController(home(a)).navigate(R.id.action_homeFragment_to_deviceDetailsFrag, args);
        TestApp.until("details", () -> a.findViewById(R.id.add_child_device) != null);
    }

    private static String text(MainActivity a) {
        android.widget.TextView t = a.findViewById(R.id.number);
        // Null while the number view is absent, so the polling condition stays false rather than
        // throwing.
        return t == null ? null : t.getText().toString();
    }
}
