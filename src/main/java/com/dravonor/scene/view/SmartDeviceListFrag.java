/*
 * Shows one room's device list inside a parent fragment. It loads the devices for the house and
 * room given in its own arguments, passing the parent's "tca" argument as search text, and then
 * shows either the list or a no-data view. Tapping a device writes the device and the room id into
 * the parent's arguments bundle and navigates to the device function screen with that bundle. The
 * RecyclerView must be set up before the load starts, because the result handler skips notifying
 * when there is no adapter.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.recyclerview.MarginDividerDecoration;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragSmartDeviceItemBinding;
import com.dravonor.scene.databinding.FragSmartDeviceListBinding;
import com.dravonor.scene.vm.SmartDeviceVM;

import java.util.ArrayList;
import java.util.List;

public class SmartDeviceListFrag extends BaseFragment<SmartDeviceVM, FragSmartDeviceListBinding> {
    private final List<DeviceBean> devices = new ArrayList<>();

    public static Fragment newInstance(long houseId, Room room) {
        Bundle args = new Bundle();
        args.putLong("houseId", houseId);
        args.putInt("roomId", room.getRoomId());
        // The room name is stored only for a positive room id. For example, room id 0 stores "",
        // so devices opened from that page keep an empty room name.
        args.putString("roomName", room.getRoomId() > 0 ? room.getRoomName() : "");
        Fragment fragment = new SmartDeviceListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    private void observeDevices() {
        long homeId = requireArguments().getLong("houseId");
        int roomId = requireArguments().getInt("roomId");
        // Throws unless this fragment has a parent fragment with arguments; a missing "tca" key
        // yields null.
        String searchText = requireParentFragment().requireArguments().getString("tca");
        viewModel.loadDevices(homeId, roomId, searchText);
        //加载设备列表成功
        viewModel.devices.observe(this, new ChangeObserver<List<DeviceBean>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<DeviceBean> deviceBeans) {
                // devices is the list object handed to the adapter, so it is refilled in place
                // before notifying.
                devices.clear();
                devices.addAll(deviceBeans);
                if (devices.isEmpty()) {
                    viewBinding.noData.setVisibility(View.VISIBLE);
                    viewBinding.deviceListContainer.setVisibility(View.GONE);
                    return;
                }
                viewBinding.deviceListContainer.setVisibility(View.VISIBLE);
                viewBinding.noData.setVisibility(View.GONE);
                var adapter = viewBinding.deviceListContainer.getAdapter();
                if (adapter == null) return;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化设备列表
     */
    private void initRecyclerView() {
        viewBinding.deviceListContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        MarginDividerDecoration dividerDecoration = new MarginDividerDecoration(requireContext(), LinearLayoutManager.VERTICAL, ContextCompat.getColor(requireContext(), R.color.color_979797_5));
        // Uses 15dp side margins and a 0.5dp line, both converted to pixels.
        dividerDecoration.setDividerMargins(DensityUtils.dp2px(requireContext(), 15f));
        dividerDecoration.setDividerSize(DensityUtils.dp2px(requireContext(), 0.5f));
        viewBinding.deviceListContainer.addItemDecoration(dividerDecoration);
        BasicAdapter<DeviceBean, FragSmartDeviceItemBinding> deviceListAdapter = new BasicAdapter<>(devices) {
            @Override
            protected void bindData(DeviceBean item, ViewHolder<FragSmartDeviceItemBinding> holder) {
                // The status marker is shown only for offline devices.
                holder.binding.status.setVisibility(item.getOnline() ? View.GONE : View.VISIBLE);
                holder.binding.deviceName.setText(item.getNickname());
                // Glide loads the device icon asynchronously into the row's image view, using the
                // fragment's context.
                Glide.with(requireContext()).load(item.getDeviceIcon()).into(holder.binding.deviceIcon);
            }

            @Override
            protected FragSmartDeviceItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return FragSmartDeviceItemBinding.inflate(inflater, parent, false);
            }
        };
        deviceListAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the tapped row's device in the same list the adapter was built from.
                navigateToDevice(devices.get(position));
            }
        });
        viewBinding.deviceListContainer.setAdapter(deviceListAdapter);
    }

    public void navigateToDevice(DeviceBean deviceBean) {
        // The parent's own arguments bundle is modified and reused, so keys written here remain
        // for later taps and for the next screen.
        Bundle arguments = requireParentFragment().requireArguments();
        if (TextUtils.isEmpty(deviceBean.getRoomName())) {
            // A missing room name is filled from this page's roomName argument, which is empty for
            // room ids of 0 or less.
            deviceBean.setRoomName(requireArguments().getString("roomName"));
        }
        arguments.putParcelable("deviceBean", deviceBean);
        // Overwrites any roomId already in the parent's arguments with this page's room.
        arguments.putInt("roomId", requireArguments().getInt("roomId"));
        getNavController().navigate(R.id.action_devicefragment_to_devicefuncfrag, arguments, NavigationUtils.buildSlideNavOptions());
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initRecyclerView();//初始化设备列表
        observeDevices();//加载设备列表
    }
}
