/*
 * Hosts a pager with one device-list page per room of a house, plus a tab strip bound to the same
 * pager. The room list is fetched through SmartDeviceVM, copied into the shared rooms field and
 * pushed to both the tab strip and RoomAdapter, which builds a MultiControllerFrag for each room.
 * The fragment expects string arguments "houseId" and "endpointKey", and both are passed down to
 * every page.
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
import com.dravonor.scene.vm.SmartDeviceVM;

import java.util.ArrayList;
import java.util.List;

public class MultiControllerDeviceFragment extends BaseFragment<SmartDeviceVM, FragDeviceBinding> {

    private RoomAdapter roomAdapter;
    private int houseId;
    /**
     * One list instance is shared with the adapter and the tab strip. It is refilled in place
     * rather than replaced, so all three keep pointing at the same rooms.
     */
    private final List<Room> rooms = new ArrayList<>();

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        setupPager();
        bindListeners();
    }

    private void setupPager() {
        Bundle bundle = requireArguments();
        // houseId arrives as a string; Integer.parseInt throws NumberFormatException if it is
        // missing or not numeric.
        houseId = Integer.parseInt(bundle.getString("houseId"));
        // The pager's own view state is not saved, so it is not restored when the view is
        // recreated.
        viewBinding.deviceContainer.setSaveEnabled(false);
        roomAdapter = new RoomAdapter(this, houseId, rooms, bundle.getString("endpointKey"));
        viewBinding.deviceContainer.setAdapter(roomAdapter);
        viewBinding.labelContainer.bindViewPager(viewBinding.deviceContainer, rooms);
    }

    private void bindListeners() {
        viewModel.loadRooms(houseId);

        viewModel.rooms.observe(this, new ChangeObserver<List<Room>>() {
            @Override
            public void onSuccess(List<Room> data) {
                rooms.clear();
                rooms.addAll(data);
                // A first entry with roomId 0 counts as the all-devices tab already being present.
                // Otherwise, including an empty result, a Room built from a fixed label is
                // inserted at index 0, so the first tab always exists.
                if (rooms.isEmpty() || rooms.get(0).getRoomId() != 0){
                    rooms.add(0, new Room("所有设备"));
                }
                viewBinding.labelContainer.setTabData(rooms);
                roomAdapter.setData(rooms);
                // Returns to the first tab after each refresh.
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

    /**
     * The page count follows the rooms list. Pager position n maps to rooms.get(n), so tab order
     * and page order match.
     */
    public static class RoomAdapter extends FragmentStateAdapter{

        private final int houseId;
        private List<Room> rooms;
        private final String endpointKey;

        public RoomAdapter(@NonNull Fragment fragment, int houseId, List<Room> rooms, String endpointKey) {
            super(fragment);
            this.rooms = rooms;
            this.houseId = houseId;
            this.endpointKey = endpointKey;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return MultiControllerFrag.newInstance(houseId, endpointKey, rooms.get(position));
        }

        @Override
        public int getItemCount() {
            // Before any rooms arrive the shared list is empty, so the pager shows no pages.
            return rooms == null ? 0 : rooms.size();
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setData(List<Room> rooms) {
            this.rooms = rooms;
            notifyDataSetChanged();
        }
    }
}
