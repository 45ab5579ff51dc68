/*
 * Shows the current house's devices in a RecyclerView, as a two-column grid or a one-column list
 * depending on a flag in the shared CommonViewModel. Both layouts build an adapter over the same
 * `devices` list, and item clicks index into that list to open a React panel for the device. Full
 * loads from DeviceListViewModel replace the list's contents. MQTT add, delete and modify messages
 * then edit it in place and notify whichever adapter is attached. Each change is pushed to
 * `commonViewModel.updateGateways`. The MQTT listener is registered at most once, when the
 * "update_device_list" result fires, and is removed in onDestroy.
 */
package com.dravonor.home.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.CommonViewModel;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.endpoint.EndpointInfo;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.home.HomeFragment;
import com.dravonor.home.R;
import com.dravonor.home.databinding.DeviceListItemBinding;
import com.dravonor.home.databinding.DeviceListdislayListItemBinding;
import com.dravonor.home.databinding.FragmentDeviceListBinding;
import com.dravonor.home.vm.DeviceListViewModel;
import com.dravonor.home.vm.HouseInfoChangeVM;
import com.dravonor.mqtt.listener.house.LifecycleHouseStatusListener;
import com.dravonor.mqtt.manager.MqttDispatcher;
import com.dravonor.mqtt.message.MqttMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DeviceListFrag extends BaseFragment<DeviceListViewModel, FragmentDeviceListBinding> {
    /**
     * Only assigned in grid mode; list mode builds its adapter as a local, so this field can refer
     * to a grid adapter that is no longer attached.
     */
    private BasicAdapter<DeviceBean, DeviceListItemBinding> deviceAdapter;
    /**
     * Backing list for both adapters and for click lookups by position, so every change must be
     * mutated in place and followed by a notify call on the attached adapter.
     */
    private final List<DeviceBean> devices = new ArrayList<>();
    /**
     * Parses MQTT message payloads into DeviceBean or EndpointInfo.
     */
    private final Gson gson = new Gson();
    /**
     * Set when "update_device_list" fires; selectRoom reads the house service directly and shadows
     * this field with a local.
     */
    private int houseId;
    private CommonViewModel commonViewModel;
    /**
     * Null until the first successful house lookup, and set back to null in onDestroy; the
     * non-null check in registerHouseStatusListener relies on this to avoid a second registration.
     */
    private LifecycleHouseStatusListener houseStatusListener;

    /**
     * 设置适配器
     */
    private void setupListAdapter() {
        // Not guarded. It relies on setupGridAdapter in initView having added a divider before the
        // mode observer can call this.
        viewBinding.deviceList.removeItemDecorationAt(0);
        // A span count of 1 turns the grid manager into a single-column list.
        viewBinding.deviceList.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        viewBinding.deviceList.addItemDecoration(new GridDivider(1, DensityUtils.dp2px(requireContext(), 10)).setEdgeSpacing(0));
        BasicAdapter<DeviceBean, DeviceListdislayListItemBinding> adapter = new BasicAdapter<DeviceBean, DeviceListdislayListItemBinding>(devices) {
            @Override
            protected void bindData(DeviceBean data, ViewHolder<DeviceListdislayListItemBinding> holder) {
                ViewBackgroundUtils.setBackgroundStroke(holder.itemView, Color.parseColor("#ffffff"), DensityUtils.dp2px(requireContext(), 5), 0, 0);
                holder.binding.deviceName.setText(data.getNickname());
                Glide.with(requireContext()).load(data.getDeviceIcon()).into(holder.binding.deviceImg);
                holder.binding.deviceStatus.setText(data.getOnline() ? "在线" : "离线");
            }

            @Override
            protected DeviceListdislayListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return DeviceListdislayListItemBinding.inflate(inflater, parent, false);
            }
        };
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Device fields are copied into the bundle first, then "fileUrl" only when an RN
                // version exists. "houseId" comes from the house service rather than the device.
                Bundle arguments = new Bundle();
                DeviceBean deviceBean = devices.get(position);
                CommonUtils.putFieldsIntoBundle(arguments, deviceBean);
                if (deviceBean.getRnVersion() != null) arguments.putString("fileUrl", deviceBean.getRnVersion().getFileUrl());
                arguments.putInt("houseId", AppServices.getHouseService().getCurrentHouseId());
                // In local React debug mode every device opens the same panel, with a null id and
                // "DravoNor".
                if (AppServices.getBootstrapService().isReactLocalDebug()) {
                    AppServices.getBootstrapService().openReactPanel(null, "DravoNor", arguments);
                } else {
                    String productId = deviceBean.getProductId();
                    boolean isEmpty = TextUtils.isEmpty(productId);
                    // With a product id, it is passed as both arguments; without one, the id is
                    // null and "DravoNor" is passed instead.
                    AppServices.getBootstrapService().openReactPanel(!isEmpty ? productId : null, !isEmpty ? productId : "DravoNor", arguments);
                }
            }
        });
        viewBinding.deviceList.setAdapter(adapter);
    }

    /**
     * The index is kept only as an argument and is read later to pick this page's room from the
     * parent's "room_list".
     */
    public static DeviceListFrag newInstance(int roomIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("roomIndex", roomIndex);
        DeviceListFrag frag = new DeviceListFrag();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Callers pass a room id, not a position (see the room observer). 0 means all rooms. For
     * example, 0 sets selectedIndex to 0 and calls loadDevices(houseId), while 12 sets
     * selectedIndex to 12 and calls loadDevicesByRoom(houseId, 12).
     */
    private void selectRoom(int roomIndex) {
        int houseId = AppServices.getHouseService().getCurrentHouseId();
        //除了所有房间外，其它房间区分不同的index
        if (roomIndex == 0) {
            commonViewModel.selectedIndex.setValue(0);
            viewModel.loadDevices(houseId);
        } else {
            commonViewModel.selectedIndex.setValue(roomIndex);
            viewModel.loadDevicesByRoom(houseId, roomIndex);
        }
    }

    private void setupGridAdapter() {
        // Guarded because the first call, from initView, finds no decoration. Later calls replace
        // the divider so the spacing does not stack on each mode switch.
        if (viewBinding.deviceList.getItemDecorationCount() > 0) {
            viewBinding.deviceList.removeItemDecorationAt(0);
        }
        viewBinding.deviceList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        viewBinding.deviceList.addItemDecoration(new GridDivider(2, DensityUtils.dp2px(requireContext(), 10)).setEdgeSpacing(0));
        // Converted once and shared by the item background and Glide's rounding, so the card and
        // its image corners match.
        int corner = DensityUtils.dp2px(requireContext(), 8);
        deviceAdapter = new BasicAdapter<DeviceBean, DeviceListItemBinding>(devices) {
            // Only delegates to the base class; binding happens in bindData.
            @Override
            protected void bindItem(BasicAdapter.ViewHolder<DeviceListItemBinding> holder, DeviceBean data, int position) {
                super.bindItem(holder, data, position);
            }

            @Override
            protected void bindData(DeviceBean data, ViewHolder<DeviceListItemBinding> holder) {
                ViewBackgroundUtils.setBackgroundStroke(holder.itemView, 0, corner, 0, 0);
                holder.binding.deviceName.setText(data.getNickname());
                //背景图
                Glide.with(requireContext()).load(data.getOnline() ? R.drawable.ic_home_device_item_online_background : R.drawable.ic_home_device_item_offline_background).apply(RequestOptions.bitmapTransform(new RoundedCorners(corner))).into(holder.binding.ivBackground);
                Glide.with(requireContext()).load(data.getDeviceIcon()).into(holder.binding.deviceImg);
                holder.binding.deviceStatus.setText(data.getOnline() ? "在线" : "离线");
                holder.binding.deviceStatus.setTextColor(ContextCompat.getColor(requireContext(), data.getOnline() ? R.color.color_00D8C3 : R.color.color_DC3E3D));
                //是否在线
                holder.binding.deviceName.setAlpha(data.getOnline() ? 1f : 0.5f);
                holder.binding.deviceImg.setAlpha(data.getOnline() ? 1f : 0.5f);
            }

            @Override
            protected DeviceListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return DeviceListItemBinding.inflate(inflater, parent, false);
            }
        };
        deviceAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle arguments = new Bundle();
                DeviceBean currentDevice = devices.get(position);
                CommonUtils.putFieldsIntoBundle(arguments, currentDevice);
                if (currentDevice.getRnVersion() != null) arguments.putString("fileUrl", currentDevice.getRnVersion().getFileUrl());
                arguments.putInt("houseId", AppServices.getHouseService().getCurrentHouseId());
                if (AppServices.getBootstrapService().isReactLocalDebug()) {
                    AppServices.getBootstrapService().openReactPanel(null, "DravoNor", arguments);
                } else {
                    String productId = currentDevice.getProductId();
                    boolean isEmpty = TextUtils.isEmpty(productId);
                    AppServices.getBootstrapService().openReactPanel(!isEmpty ? productId : null, !isEmpty ? productId : "DravoNor", arguments);
                }
            }
        });
        viewBinding.deviceList.setAdapter(deviceAdapter);
    }

    private void observeDeviceUpdates() {
        // Observed with the fragment as owner, so the observer is removed with the fragment. Each
        // emission resets the page to all rooms.
        ResultStore.getInstance().getResult("update_device_list").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                House currentHouse = AppServices.getHouseService().getHouse();
                // A missing house or a non-positive id only logs. The MQTT listener is then not
                // registered and no load starts.
                if (Objects.nonNull(currentHouse) && currentHouse.getHouseId() > 0) {
                    // Safe to call on every emission, since the method returns early once a
                    // listener exists.
                    registerHouseStatusListener();
                    //重置此界面的部分状态
                    houseId = currentHouse.getHouseId();
                    commonViewModel.selectedIndex.setValue(0);
                    viewModel.loadDevices(houseId);
                } else {
                    Log.e(tag, "获取当前房屋Id失败，请检查代码");
                }
            }
        });
    }

    public void registerHouseStatusListener() {
        // Keeps a single listener, so repeated "update_device_list" events do not add duplicate
        // MQTT callbacks.
        if (houseStatusListener != null) return;
        houseStatusListener = new LifecycleHouseStatusListener(this) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void handleAddDevice(List<MqttMessage> mqttMessages) {
                try {
                    // All messages are parsed before the list is touched. One bad payload
                    // therefore drops the whole batch without any partial insert.
                    List<DeviceBean> deviceBeans = new ArrayList<>();
                    for (MqttMessage message : mqttMessages) {
                        DeviceBean deviceBean = gson.fromJson(message.getData(), DeviceBean.class);
                        deviceBeans.add(deviceBean);
                    }
                    viewBinding.noData.setVisibility(View.GONE);
                    viewBinding.deviceListContainer.setVisibility(View.VISIBLE);
                    // New devices go to the front in message order. getAdapter() is used so this
                    // works in either grid or list mode.
                    devices.addAll(0, deviceBeans);
                    Objects.requireNonNull(viewBinding.deviceList.getAdapter()).notifyDataSetChanged();
                    commonViewModel.updateGateways(devices);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleDelDevice(List<MqttMessage> messages) {
                // With an empty list there is nothing to match, and the no-data view is left as it
                // is.
                if (devices.isEmpty()) return;
                try {
                    // Keyed by virtual id. If two devices share an id, only the last one is
                    // reachable here.
                    Map<String, DeviceBean> deviceMap = new HashMap<>();
                    for (int i = 0; i < devices.size(); i++) {
                        DeviceBean deviceBean = devices.get(i);
                        deviceMap.put(deviceBean.getVirtualId(), deviceBean);
                    }
                    for (MqttMessage message : messages) {
                        String virtualId = message.getVirtualId();
                        if (deviceMap.containsKey(virtualId)) {
                            DeviceBean deviceBean = deviceMap.get(virtualId);
                            //记录因为删除设备的位置
                            int location = devices.indexOf(deviceBean);
                            if (location >= 0) {
                                devices.remove(deviceBean);
                                //重建删除项目状态
                                Objects.requireNonNull(viewBinding.deviceList.getAdapter()).notifyItemRemoved(location);
                                // Rebinds every item after the gap so their positions stay in
                                // step. For example, with 5 devices, removing index 1 notifies
                                // removal at 1 and then a change of range (1, 3).
                                Objects.requireNonNull(viewBinding.deviceList.getAdapter()).notifyItemRangeChanged(location, devices.size() - location);
                            }
                        }
                    }
                    // Visibility is recomputed after all removals, so deleting the last device
                    // switches to the no-data view.
                    if (devices.isEmpty()) {
                        viewBinding.noData.setVisibility(View.VISIBLE);
                        viewBinding.deviceListContainer.setVisibility(View.GONE);
                    } else {
                        viewBinding.noData.setVisibility(View.GONE);
                        viewBinding.deviceListContainer.setVisibility(View.VISIBLE);
                    }
                    commonViewModel.updateGateways(devices);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleModifyDevice(List<MqttMessage> messages) {
                if (devices.isEmpty()) return;
                try {
                    // Index lookup is valid for the whole batch because modifications never add,
                    // remove or reorder items.
                    Map<String, Integer> deviceMap = new HashMap<>();
                    for (int i = 0; i < devices.size(); i++) {
                        DeviceBean deviceBean = devices.get(i);
                        deviceMap.put(deviceBean.getVirtualId(), i);
                    }
                    for (MqttMessage message : messages) {
                        // Each payload is parsed inside the loop. A failure stops the remaining
                        // messages and skips updateGateways, but earlier changes stay applied and
                        // notified.
                        EndpointInfo info = gson.fromJson(message.getData(), EndpointInfo.class);
                        String virtualId = message.getVirtualId();
                        if (deviceMap.containsKey(virtualId)) {
                            Integer location = deviceMap.get(virtualId);
                            if (location == null) continue;
                            DeviceBean deviceBean = devices.get(location);
                            //修改设备名字、图标、在线状态
                            if (!TextUtils.isEmpty(info.getNickname())) {
                                deviceBean.setNickname(info.getNickname());
                            }
                            if (!TextUtils.isEmpty(info.getDeviceIcon())) {
                                deviceBean.setDeviceIcon(info.getDeviceIcon());
                            }
                            if (info.isOnline() != null) {
                                deviceBean.setOnline(info.isOnline());
                            }
                            Objects.requireNonNull(viewBinding.deviceList.getAdapter()).notifyItemChanged(location);
                        }
                    }
                    commonViewModel.updateGateways(devices);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        MqttDispatcher.addHouseListener(houseStatusListener);
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the dispatcher before clearing and nulling the listener. A later
        // registration then builds a fresh listener instead of returning early.
        if (houseStatusListener != null) {
            MqttDispatcher.removeHouseListener(houseStatusListener);
            houseStatusListener.clear();
            houseStatusListener = null;
        }
    }


    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ViewBackgroundUtils.setBackgroundColorCorner(viewBinding.noData, ContextCompat.getColor(requireContext(), R.color.color_2E3137), DensityUtils.dp2px(requireContext(), 8));
        // setupGridAdapter runs before the mode observer is attached, so a divider already exists
        // when setupListAdapter removes one unconditionally.
        observeDeviceUpdates();
        setupGridAdapter();
        // Assigned after the "update_device_list" observer is attached, although that observer
        // uses it.
        commonViewModel = getViewModel(CommonViewModel.class);
        //切换房屋视图
        HouseInfoChangeVM houseInfoVM = new ViewModelProvider(requireParentFragment()).get(HouseInfoChangeVM.class);
        //设备列表
        viewModel.deviceListListener.observe(this, new ChangeObserver<List<DeviceBean>>() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                // Both failure and success set loadingLiveData to true, so the parent receives the
                // same signal whatever the outcome.
                houseInfoVM.loadingLiveData.setValue(true);
                super.onFail(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<DeviceBean> data) {
                // The list is cleared and refilled rather than replaced, so adapters built over
                // `devices` keep seeing the current data.
                devices.clear();
                devices.addAll(data);
                commonViewModel.updateGateways(devices);
                if (data.size() > 0) {
                    viewBinding.deviceListContainer.setVisibility(View.VISIBLE);
                    viewBinding.noData.setVisibility(View.GONE);
                    Objects.requireNonNull(viewBinding.deviceList.getAdapter()).notifyDataSetChanged();
                } else {
                    viewBinding.deviceListContainer.setVisibility(View.GONE);
                    viewBinding.noData.setVisibility(View.VISIBLE);
                }
                houseInfoVM.loadingLiveData.setValue(true);
            }
        });
        viewBinding.noData.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                try {
                    //普通成员时，点击不能进入
                    House house = AppServices.getHouseService().getHouse();
                    // Roles 0 and 1 may open device category management, and higher roles get the
                    // ordinary-member notice. A missing house throws and is caught below.
                    if (house.getRole() <= 1) {
                        AppServices.openDeviceCategoryManage(DeviceListFrag.this, null);
                    } else {
                        DialogUtils.showOrdinaryMemberNoticeDefault(requireContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //房屋数据源
        houseInfoVM.roomListener.observe(this, new ChangeObserver<Room>() {
            @Override
            public void onSuccess(Room data) {
                try {
                    Fragment fragment = getParentFragment();
                    // Room selection only works under HomeFragment, whose arguments carry
                    // "room_list".
                    if (!(fragment instanceof HomeFragment)) return;
                    //房屋列表
                    Bundle bundle = fragment.requireArguments();
                    List<Room> rooms = bundle.getParcelableArrayList("room_list");
                    // Picks this page's room by the index given to newInstance. For example, index
                    // 2 with rooms[2] id 40 reloads only when the emitted room id is 40, so only
                    // the matching page reloads. An out-of-range index throws and is caught.
                    Room index = rooms.get(requireArguments().getInt("roomIndex"));
                    if (data != null && index.getRoomId() == data.getRoomId()) {
                        selectRoom(index.getRoomId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //是否为列表模式
        commonViewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    setupListAdapter();
                } else {
                    setupGridAdapter();
                }
            }
        });
    }
}
