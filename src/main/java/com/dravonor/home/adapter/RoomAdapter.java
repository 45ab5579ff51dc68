/*
 * Feeds a ViewPager2 with one DeviceListFrag page per room held in a list the adapter owns, so the
 * list's size alone sets the page count. The HouseInfoChangeVM is looked up once, scoped to the
 * host fragment, and handed out through a getter so pages can share it.
 */
package com.dravonor.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravonor.common.bean.share.Room;
import com.dravonor.home.view.DeviceListFrag;
import com.dravonor.home.vm.HouseInfoChangeVM;

import java.util.ArrayList;
import java.util.List;

public class RoomAdapter extends FragmentStateAdapter {

    private final List<Room> rooms=new ArrayList<>();

    private final HouseInfoChangeVM houseInfoChangeVM;

    public RoomAdapter(@NonNull Fragment fragment) {
        super(fragment);
        houseInfoChangeVM = new ViewModelProvider(fragment).get(HouseInfoChangeVM.class);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each page gets only its index, not the Room itself, so the page has to match the index
        // against the same room order.
        return DeviceListFrag.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    /**
     * Copies the given rooms into the adapter's own list, so later changes to the caller's list
     * are not seen. It then redraws every page.
     */
    public void setRooms(List<Room> rooms) {
        this.rooms.clear();
        this.rooms.addAll(rooms);
        notifyDataSetChanged();
    }

    public HouseInfoChangeVM getHouseInfoChangeVM() {
        return houseInfoChangeVM;
    }
}
