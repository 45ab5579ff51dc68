package com.dravonor.mine.room;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.service.AppServices;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.R;
import com.dravonor.iot.TestApp;
import com.dravonor.login.LoginTestSupport;
import com.dravonor.mqtt.manager.MqttDispatcher;

import java.util.ArrayList;
import java.util.List;

/** Logs a user in through the login page; finds views, rows and popups on screen and taps them. */
public final class RoomTestSupport {
    private RoomTestSupport() {
    }

    /** Logs in a user added with password abc12345 and waits for the main page. */
    public static MainActivity login(String mobile) throws Exception {
        TestApp.backend();
        MainActivity a = LoginTestSupport.logInToMain(mobile, "abc12345");
        // the MQTT session is part of being logged in (its user topic is subscribed once connected)
        TestApp.until("mqtt session", () -> MqttDispatcher.subscribedTopics.stream().anyMatch(t -> t.startsWith("user/")));
        TestApp.idle(1500);
        return a;
    }

    /** Logs in and opens room management from the home page once the current house is in. */
    public static MainActivity openRoomManager(String mobile) throws Exception {
        MainActivity a = login(mobile);
        TestApp.until("current house", () -> AppServices.getHouseService().getHouse() != null);
        tap(a, R.id.skipRoomManager);
        return a;
    }

    /** A house 大家 (客厅, 卧室) of a new owner with a new member of the role; returns the house id. */
    static int memberHouse(String owner, String member, String nickname, int role) throws Exception {
        TestApp.backend();
        int house = BackendServer.addHouse(BackendServer.addUser(owner, "abc12345", "Owner"), "大家", "客厅", "卧室");
        BackendServer.addMember(house, BackendServer.addUser(member, "abc12345", nickname), role);
        return house;
    }

    /** The last view with this id on screen (popups are added last). */
    public static View view(MainActivity a, int id) {
        List<View> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, all);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    public static void tap(MainActivity a, int id) {
        View v = view(a, id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        TestApp.idle(1200);
    }

    public static String text(MainActivity a, int id) {
        TextView v = (TextView) view(a, id);
        return v == null ? null : v.getText().toString();
    }

    /** The texts of one view id in each laid-out row of a list. */
    public static List<String> rows(MainActivity a, int listId, int textId) {
        RecyclerView list = (RecyclerView) view(a, listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null) out.add(((TextView) h.itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Clicks the view childId (or the row itself for 0) in row position of a list. */
    public static void tapRow(MainActivity a, int listId, int position, int childId) {
        RecyclerView list = (RecyclerView) view(a, listId);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        TestApp.idle(1200);
    }
}
