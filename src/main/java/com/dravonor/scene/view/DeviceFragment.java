/*
 * Shows the devices of a house, one ViewPager2 page per room, with a tab strip bound to the pager.
 * The rooms list is one shared object. The adapter and tab container hold it, and the room
 * observer refills it in place, prepends an all-devices entry when needed and returns to the first
 * tab. houseId comes from SceneDisplayData in the arguments and is used both to load rooms and to
 * scope each room page. The close button pops the back stack.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.scene.databinding.FragDeviceBinding;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.vm.SmartDeviceVM;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment extends BaseFragment<SmartDeviceVM, FragDeviceBinding> {
    private RoomAdapter roomAdapter;
    private long houseId;
    /**
     * Shared with RoomAdapter and the tab container, so it is changed in place and never
     * reassigned.
     */
    private final List<Room> rooms = new ArrayList<>();

    private void initListeners() {
        viewModel.loadRooms(houseId);
        viewModel.rooms.observe(this, new ChangeObserver<List<Room>>() {
            @Override
            public void onSuccess(List<Room> data) {
                // Example: loaded rooms with ids 5 and 7 become three tabs with the prepended
                // entry first; an empty result leaves only the prepended entry.
                rooms.clear();
                rooms.addAll(data);
                // 首项不是"所有设备"时补上
                if (rooms.isEmpty() || rooms.get(0).getRoomId() != 0) {
                    rooms.add(0, new Room("所有设备"));
                }
                viewBinding.labelContainer.setTabData(rooms);
                // roomAdapter is null when the arguments had no SceneDisplayData; the tabs still
                // update but no pager does.
                if (roomAdapter != null) {
                    roomAdapter.setData(rooms);
                }
                viewBinding.labelContainer.setCurrentTab(0, false);
            }
        });
        viewBinding.imgClose.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                getNavController().popBackStack();
            }
        });
    }

    private void initRoomPager() {
        Bundle arguments = requireArguments();
        SceneDisplayData sceneData = arguments.getParcelable("SceneDisplayData");
        // Without SceneDisplayData, no pager adapter is set and houseId keeps its default of 0.
        if (sceneData == null) {
            return;
        }
        houseId = sceneData.getHouseId();
        viewBinding.deviceContainer.setSaveEnabled(false);
        roomAdapter = new RoomAdapter(this, houseId, rooms);
        viewBinding.deviceContainer.setAdapter(roomAdapter);
        viewBinding.labelContainer.bindViewPager(viewBinding.deviceContainer, rooms);
    }


    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initRoomPager() sets houseId and roomAdapter, and initListeners() uses
        // both.
        initRoomPager();
        initListeners();
    }

    public static class RoomAdapter extends FragmentStateAdapter {
        private final long houseId;
        private List<Room> rooms;

        public RoomAdapter(@NonNull Fragment fragment, long houseId, List<Room> rooms) {
            super(fragment);
            this.rooms = rooms;
            this.houseId = houseId;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page is the device list for the room at that position, scoped to houseId.
            return SmartDeviceListFrag.newInstance(houseId, rooms.get(position));
        }


        @Override
        public int getItemCount() {
            // An empty or null list gives no pages.
            return rooms == null ? 0 : rooms.size();
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setData(List<Room> newRooms) {
            // newRooms is the same list object the adapter already holds, so the call mainly
            // forces every page to be rebuilt.
            this.rooms = newRooms;
            this.notifyDataSetChanged();
        }
    }
}
