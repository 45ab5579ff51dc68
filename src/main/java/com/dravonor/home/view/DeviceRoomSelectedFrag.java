/*
 * Lets the user pick a room for each device passed in the selectedChildDevices argument, with
 * every device row showing the current house's rooms as single-choice labels. Room choices collect
 * in selectedRoomMap, one entry per virtual id. The title bar's right button sends them as a JSON
 * array to bindRoomDevices and returns to the main screen on success, or returns at once when
 * nothing was chosen. All rows' label adapters share the rooms list, which is refilled when the
 * room search answers.
 */
package com.dravonor.home.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.home.R;
import com.dravonor.home.databinding.DeviceRoomSelectedItemBinding;
import com.dravonor.home.databinding.FragDeviceRoomSelectedBinding;
import com.dravonor.home.vm.RoomSelectedVM;
import com.dravonor.home.vm.SearchDeviceVM;
import com.dravonor.widget.flowlayout.FlowLayout;
import com.dravonor.widget.flowlayout.LabelFlowLayout;
import com.dravonor.widget.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class DeviceRoomSelectedFrag extends BaseFragment<RoomSelectedVM, FragDeviceRoomSelectedBinding> {

    /**
     * Parcelable list read from the arguments in observeRooms.
     */
    private List<DeviceBean> selectedDevices;
    private BasicAdapter<DeviceBean, DeviceRoomSelectedItemBinding> deviceAdapter;
    private  final List<Room> rooms = new ArrayList<>();
    /**
     * Keyed by device virtual id, each value holding roomId and virtualId; choosing another room
     * for the same device replaces its entry.
     */
    private final Map<String,Map<String,Object>> selectedRoomMap = new HashMap<>();
    private Map<String,Object> currentRoomParams = new HashMap<>();
    private void initDeviceList() {
        List<DeviceBean> devices = new ArrayList<>(selectedDevices);

        viewBinding.deviceContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        deviceAdapter = new BasicAdapter<DeviceBean, DeviceRoomSelectedItemBinding>(devices) {
            @Override
            protected DeviceRoomSelectedItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return DeviceRoomSelectedItemBinding.inflate(inflater,parent,false);
            }

            @Override
            protected void bindData(DeviceBean data, @NonNull BasicAdapter.ViewHolder<DeviceRoomSelectedItemBinding> holder) {
                Glide.with(requireContext()).load(data.getDeviceIcon()).into(holder.binding.icon);
                holder.binding.name.setText(data.getNickname());
                // Labels are rebuilt on every bind from the shared rooms list, so a
                // notifyDataSetChanged after rooms arrive redraws them in all rows.
                setupRoomLabels(holder.binding.labelContainer, data);
            }
        };
        viewBinding.deviceContainer.setAdapter(deviceAdapter);
    }

    /**
     * Starts the room search for the current house and reads the selected devices; when rooms
     * arrive, the device list is refreshed.
     */
    private void observeRooms() {
        SearchDeviceVM searchDeviceVM = getViewModel(SearchDeviceVM.class);
        searchDeviceVM.searchRooms(AppServices.getHouseService().getCurrentHouseId());
        selectedDevices = requireArguments().getParcelableArrayList("selectedChildDevices");
        searchDeviceVM.roomListListener.observe(this, new ChangeObserver<List<Room>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<Room> rooms) {
                DeviceRoomSelectedFrag.this.rooms.clear();
                DeviceRoomSelectedFrag.this.rooms.addAll(rooms);
                // If the adapter field is not set yet, the refresh is posted to the grid's message
                // queue, and the adapter is read back from the RecyclerView when it runs.
                if (deviceAdapter != null) {
                    deviceAdapter.notifyDataSetChanged();
                } else {
                    viewBinding.deviceContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            deviceAdapter = (BasicAdapter<DeviceBean, DeviceRoomSelectedItemBinding>) viewBinding.deviceContainer.getAdapter();
                            if (deviceAdapter != null) {
                                deviceAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });

        viewModel.objectListener.observe(getViewLifecycleOwner(), new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Binding succeeded; return to the main screen with no payload.
                AppServices.backToMain(null);
            }
        });

    }

    /**
     * Builds a fresh tag adapter for each row over the shared rooms list, allowing at most one
     * selected label, with the first room marked selected at creation.
     */
    private void setupRoomLabels(LabelFlowLayout labelContainer, DeviceBean device) {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        String vId = device.getVirtualId();
        TagAdapter<Room> tagAdapter = new TagAdapter<Room>(rooms) {
            @Override
            public View getView(FlowLayout parent, int position, Room room) {
                View inflate = inflater.inflate(R.layout.room_label, parent, false);
                ViewBackgroundUtils.setBackgroundStroke(inflate, Color.parseColor("#ffffff"),DensityUtils.dp2px(parent.getContext(),5),DensityUtils.dp2px(parent.getContext(),1),Color.parseColor("#333333"));
                TextView labelView = inflate.findViewById(R.id.label);
                labelView.setText(room.getRoomName());
                return inflate;
            }

            @Override
            public void onSelected(int position, View view) {
                TextView labelView = view.findViewById(R.id.label);
                // A selected label gets a filled coloured style and white text; onUnselected
                // restores the white style with dark text.
                ViewBackgroundUtils.setBackgroundStroke(view,Color.parseColor("#FF19F2B3"), DensityUtils.dp2px(view.getContext(), 5),DensityUtils.dp2px(view.getContext(), 1),Color.parseColor("#FF018786"));
                labelView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
                Room room = rooms.get(position);
                int roomId = room.getRoomId();
                // Each device needs its own entry, not one map shared by all devices
                Map<String,Object> params = new HashMap<>();
                params.put("roomId",roomId);
                params.put("virtualId",vId);
                selectedRoomMap.put(vId,params);
            }

            @Override
            public void onUnselected(int position, View view) {
                TextView labelView = view.findViewById(R.id.label);
                ViewBackgroundUtils.setBackgroundStroke(view,Color.parseColor("#ffffff"),DensityUtils.dp2px(view.getContext(),5),DensityUtils.dp2px(view.getContext(),1),Color.parseColor("#333333"));
                labelView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_333333));
                // Drops this device's choice, so a device with no selected label is left out of
                // the request.
                currentRoomParams = selectedRoomMap.remove(vId);
            }
        };
        tagAdapter.setSelectedPositions(new HashSet<Integer>(Collections.singletonList(0)));

        labelContainer.setAdapter(tagAdapter);
        labelContainer.setMaxSelectCount(1);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: observeRooms assigns selectedDevices, which initDeviceList copies into
        // the adapter's list.
        observeRooms();
        initDeviceList();
        // INVISIBLE rather than GONE keeps the title bar layout unchanged.
        viewBinding.titleBar.getViewBinding().flComplete.setVisibility(View.INVISIBLE);
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // With no room chosen, no request is sent and backToMain(null) runs directly, as on
                // the success path.
                if (selectedRoomMap.isEmpty()){
                    AppServices.backToMain(null);
                }else {
                    Collection<Map<String, Object>> values = selectedRoomMap.values();
                    int houseId = AppServices.getHouseService().getCurrentHouseId();
                    // HashMap values come out in no fixed order; the payload looks like
                    // [{"roomId":3,"virtualId":"v1"}], with one object per device that has a room
                    // chosen.
                    String s = new Gson().toJson(new ArrayList<>(values));
                    viewModel.bindRoomDevices(houseId, s);
                }
            }
        });
    }

}
