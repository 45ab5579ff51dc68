/*
 * Lets the user pick one room of the current house for the device given in the deviceId argument
 * and binds the two through the view model. The rooms list is filled from loadRooms results, and
 * selectedIndex marks the single chosen row. The Done button binds the device to that room, or
 * returns to main when nothing is chosen. Pressing back and a successful bind both return to main.
 */
package com.dravonor.home.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragRoomSelectedBinding;
import com.dravonor.home.databinding.RoomSelectedItemBinding;
import com.dravonor.home.vm.RoomSelectedVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomSelectedFrag extends BaseFragment<RoomSelectedVM, FragRoomSelectedBinding> {

    /**
     * Backing list shared with the adapter; its contents are replaced wholesale on each room-list
     * result.
     */
    private final List<Room> rooms = new ArrayList<>();
    /**
     * -1 means no room is chosen; it indexes rooms and is not reset when the list reloads.
     */
    private int selectedIndex = -1;

    /**
     * Back returns to main instead of popping this screen.
     */
    @Override
    protected void dispatchBackPressed() {
        AppServices.backToMain(null);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewBinding.roomList.setLayoutManager(new LinearLayoutManager(requireContext()));
        BasicAdapter<Room, RoomSelectedItemBinding> adapter = new BasicAdapter<Room, RoomSelectedItemBinding>(rooms) {

            @Override
            protected void bindData(Room data, ViewHolder<RoomSelectedItemBinding> holder) {
                holder.binding.name.setText(data.getRoomName());
                // The row's position comes from indexOf, so among equal Room objects the first
                // match decides the check mark.
                int index = rooms.indexOf(data);
                if (index == selectedIndex) {
                    holder.binding.check.setImageResource(R.drawable.ic_check);
                } else {
                    holder.binding.check.setImageResource(R.drawable.ic_uncheck);
                }
            }

            @Override
            protected RoomSelectedItemBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                return RoomSelectedItemBinding.inflate(inflater, viewGroup, false);
            }
        };
        viewBinding.roomList.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View v, int position) {
                // Only one row stays checked: the whole list is redrawn so the previous check mark
                // clears.
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
        int houseId = AppServices.getHouseService().getCurrentHouseId();
        viewModel.loadRooms(houseId);

        viewModel.roomListListener.observe(this, new ChangeObserver<List<Room>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<Room> data) {
                rooms.clear();
                rooms.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });

        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (selectedIndex < 0) {
                    AppServices.backToMain(null);
                } else {
                    // Sends a one-element JSON array. For example, roomId 5 and deviceId d1 give
                    // one object holding roomId 5 and virtualId d1, bound under the current house
                    // id.
                    int roomId = rooms.get(selectedIndex).getRoomId();

                    String deviceId = requireArguments().getString("deviceId");

                    List<Map<String, Object>> params = new ArrayList<>();
                    Map<String, Object> room = new HashMap<>();
                    room.put("roomId", roomId);
                    room.put("virtualId", deviceId);
                    params.add(room);
                    viewModel.bindRoomDevices(houseId, new Gson().toJson(params));
                }
            }
        });

        // Observed with the view lifecycle owner, unlike roomListListener; a successful bind
        // returns to main.
        viewModel.objectListener.observe(getViewLifecycleOwner(), new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                AppServices.backToMain(null);
            }
        });

        // The left button is made invisible rather than gone, so it keeps its space, and back
        // handling comes from dispatchBackPressed.
        viewBinding.titleBar.getViewBinding().ivLeft.setVisibility(View.INVISIBLE);
    }
}
