/*
 * Opens the mine home page and clicks each listed entry in turn, waiting for the destination
 * paired with it. It then presses back to the mine page before the next entry. Two rows are first
 * checked for the mine text colour. The last entry is judged by the intent it starts, because it
 * leaves the app instead of navigating.
 */
package com.dravonor.mine.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Each entry of the mine home page opens its screen. Mobile 13877003xxx. */
public class MineEntriesTest extends com.dravonor.common.AppTestBase {
    /**
     * Back goes through the dispatcher so the navigation stack pops as on a device. The idle after
     * the destination is reached lets the page settle before the next click.
     */
    private static void backTo(MainActivity a, int destination) {
        a.getOnBackPressedDispatcher().onBackPressed();
        TestApp.until("back", () -> TestApp.destination(a) == destination);
        TestApp.idle(1200);
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // Zero for the row and the destination makes openFromMine stop on the mine home page
        // without clicking a row.
        MainActivity a = MineTestSupport.openFromMine("13877003001", 0, 0);
        for (int row : new int[] {R.id.cl_house_manage, R.id.messageCenter}) { // light text on the dark card
            android.widget.TextView name = a.findViewById(row).findViewById(R.id.tv_option_name);
            assertEquals(a.getColor(R.color.mine_text), name.getCurrentTextColor());
        }
        int[][] entries = {{R.id.user_container, R.id.userInfoFrag}, {R.id.setting, R.id.appSettingFrag},
                {R.id.houseManage, R.id.houseManageFragment}, {R.id.messageCenter, R.id.messageCenterFrag},
                {R.id.scan, R.id.QRCodeScanFrag}};
        for (int[] e : entries) {
            org.junit.Assert.assertNotNull("entry " + a.getResources().getResourceEntryName(e[0]), a.findViewById(e[0]));
            TestApp.click(a, e[0]);
            TestApp.until("screen of " + e[0], () -> TestApp.destination(a) == e[1]);
            backTo(a, R.id.mineFragment);
        }
        TestApp.click(a, R.id.audio_baidu);
        // getNextStartedActivity returns the intent launched by this click, and its data is the
        // web address the entry opens.
        assertEquals("https://iot.smarthome.example/xiaodu/index.html",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
