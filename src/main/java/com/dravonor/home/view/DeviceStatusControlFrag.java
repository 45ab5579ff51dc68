/*
 * Shows the devices of one room as a list, with icon, name, an online or offline look and a switch
 * button, and keeps that list current. The house and room ids come from the arguments, and the
 * device list loads through the view model. MQTT house events then add, remove or patch entries in
 * the shared devices list and notify the adapter in place. Tapping the switch of an online device
 * either flips its only shortcut control or opens a multi-channel dialog. The toggleResult and
 * channelResult observers then redraw the row at selectedPosition and update the dialog item at
 * selectedSwitchIndex.
 */
package com.dravonor.home.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.endpoint.EndpointInfo;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.home.R;
import com.dravonor.home.databinding.DeviceStatusControlItemListBinding;
import com.dravonor.home.databinding.FragDeviceStatusControlBinding;
import com.dravonor.home.vm.DeviceListViewModel;
import com.dravonor.home.widget.DeviceSwitchStatusDialog;
import com.dravonor.mqtt.listener.house.HouseStatusListener;
import com.dravonor.mqtt.listener.house.LifecycleHouseStatusListener;
import com.dravonor.mqtt.manager.MqttDispatcher;
import com.dravonor.mqtt.message.MqttMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DeviceStatusControlFrag extends BaseFragment<DeviceListViewModel, FragDeviceStatusControlBinding> {

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }


    /**
     * Built over the same devices list instance, so every change to devices must be followed by an
     * adapter notify call for the rows to redraw.
     */
    private BasicAdapter<DeviceBean, DeviceStatusControlItemListBinding> deviceAdapter;

    /**
     * Layout position of the row whose switch was last tapped. It is set only for online devices,
     * and both result observers redraw this row.
     */
    private int selectedPosition;

    /**
     * Backing list shared with the adapter. A load replaces its contents, and the MQTT handlers
     * insert, remove or mutate its entries in place.
     */
    private final List<DeviceBean> devices = new ArrayList<>();

    // 统一管理开关弹窗实例与当前选中索引
    private DeviceSwitchStatusDialog switchDialog;
    /**
     * Stays -1 until a channel is changed in the dialog; the channelResult observer passes this
     * index to the dialog.
     */
    private int selectedSwitchIndex = -1;
    // 开关弹窗当前对应的设备
    private String switchDialogDeviceId;
    // 单路开关请求失败时恢复原值
    private Runnable revertToggle;

    // 房屋与房间标识
    private int houseId;
    private int roomId;

    // MQTT 实时状态监听
    private HouseStatusListener houseStatusListener;

    /**
     * One instance serves both jobs: serializing shortcut controls for requests and parsing MQTT
     * payloads.
     */
    private final Gson gson = new Gson();

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: bindObservers reads houseId and roomId from the arguments, so the load in
        // refreshRoomDevices must run after it or it would request ids 0 and 0.
        setupRecyclerView();
        bindObservers();
        refreshRoomDevices();
    }

    private void setupRecyclerView() {
        viewBinding.deviceContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        deviceAdapter = new BasicAdapter<DeviceBean, DeviceStatusControlItemListBinding>(devices) {
            @Override
            protected void bindData(DeviceBean device, ViewHolder<DeviceStatusControlItemListBinding> holder) {
                Glide.with(requireContext())
                        .load(device.getDeviceIcon())
                        .into(holder.binding.deviceIcon);
                holder.binding.deviceName.setText(device.getNickname());

                // 准备快捷控制项数据
                final var shortcutControls = device.getShortcutControls();
                final var shortcutControlsJson = gson.toJson(shortcutControls);
                // True as soon as any control has a value above 0. For example, values [0, 2] give
                // the open icon, and [0, 0] give the closed one.
                final var anyOn = anyShortcutOn(shortcutControls);

                // 开关可用性与状态图标
                if (shortcutControls.size() > 0) {
                    holder.binding.deviceSwitchButton.setVisibility(View.VISIBLE);
                    holder.binding.deviceSwitchButton.setImageResource(
                            anyOn ? R.drawable.ic_device_normal_open : R.drawable.ic_device_normal_close
                    );
                } else {
                    holder.binding.deviceSwitchButton.setVisibility(View.GONE);
                }

                // 开关点击事件：仅在线设备允许交互
                holder.binding.deviceSwitchButton.setOnClickListener(v -> onSwitchClick(device, holder, shortcutControls, v));

                // 在线/离线外观区分
                if (device.getOnline()) {
                    holder.itemView.setAlpha(1.0f);
                    holder.binding.offline.setVisibility(View.GONE);
                    holder.binding.statusContainer.setVisibility(View.GONE);
                } else {
                    // Offline rows are drawn at half opacity and show the offline badge on a dark
                    // background with 4dp rounded corners.
                    holder.itemView.setAlpha(0.5f);
                    ViewBackgroundUtils.setBackgroundColorCorner(
                            holder.binding.offline,
                            ContextCompat.getColor(requireContext(), R.color.color_323842),
                            DensityUtils.dp2px(requireContext(), 4f)
                    );
                    holder.binding.statusContainer.setVisibility(View.VISIBLE);
                    holder.binding.offline.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected DeviceStatusControlItemListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return DeviceStatusControlItemListBinding.inflate(inflater, parent, false);
            }
        };
        deviceAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The click position indexes straight into devices, the same list the adapter
                // draws.
                DeviceBean device = devices.get(position);
                CommonUtils.putFieldsIntoBundle(bundle, device);
                // fileUrl is added only when the device carries rn version info; the other device
                // fields go in through putFieldsIntoBundle.
                if (device.getRnVersion() != null) bundle.putString("fileUrl", device.getRnVersion().getFileUrl());
                bundle.putInt("houseId", AppServices.getHouseService().getCurrentHouseId());
                // In local debug mode, every device opens the default entry with a null id,
                // whatever its product id.
                if (AppServices.getBootstrapService().isReactLocalDebug()) {
                    AppServices.getBootstrapService().openReactPanel(null, "DravoNor", bundle);
                } else {
                    // An empty product id falls back to the default entry (null id, "DravoNor").
                    // Otherwise the product id is passed as both arguments.
                    String productId = device.getProductId();
                    final var isEmpty = TextUtils.isEmpty(productId);
                    AppServices.getBootstrapService().openReactPanel(
                            isEmpty ? null : productId,
                            isEmpty ? "DravoNor" : productId,
                            bundle
                    );
                }
            }
        });
        viewBinding.deviceContainer.setAdapter(deviceAdapter);
    }

    private void onSwitchClick(
            DeviceBean device,
            BasicAdapter.ViewHolder<DeviceStatusControlItemListBinding> holder,
            List<DeviceBean.ShortcutControls> shortcutControls,
            View v
    ) {
        // 仅在线设备允许点击开关
        if (!device.getOnline()) {
            return;
        }

        // Recorded so the result observers know which row to re-bind when the request returns.
        selectedPosition = holder.getLayoutPosition();

        // A single control is flipped on the spot before the request. A value of 2 becomes 0, and
        // 0 becomes 1. It is sent as a one-element JSON array.
        if (shortcutControls.size() == 1) {
            DeviceBean.ShortcutControls controls = shortcutControls.get(0);
            final var previous = controls.getAttributeValue();
            // Keeps the value from before the flip so the toggleResult failure path can restore
            // it.
            revertToggle = () -> controls.setAttributeValue(previous);
            controls.setAttributeValue(controls.getAttributeValue() > 0 ? 0 : 1);
            final var s = gson.toJson(Collections.singletonList(controls));
            viewModel.toggleShortcut(houseId, device.getVirtualId(), "attribute", s);
            return;
        }

        // Two or more controls go to the dialog instead, where each channel is switched on its
        // own.
        showSwitchDialog(device.getVirtualId(), device.getNickname(), shortcutControls);
    }

    private void bindObservers() {
        // 获取入参
        houseId = requireArguments().getInt("houseId");
        roomId = requireArguments().getInt("roomId");

        // 绑定房间设备列表
        viewModel.deviceListListener.observeWithLifecycle(this, new ChangeObserver<List<DeviceBean>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<DeviceBean> list) {
                // The contents are swapped rather than the field reassigned, so the adapter keeps
                // pointing at the same list.
                devices.clear();
                devices.addAll(list);
                Objects.requireNonNull(viewBinding.deviceContainer.getAdapter()).notifyDataSetChanged();
            }
        });

        // 房间设备状态更新后的列表刷新
        ResultStore.getInstance()
                .getLiveData("update_room_device_status_list", Integer.class)
                .observe(this, integer -> refreshIfCurrentRoom(integer));

        // 结果返回后刷新当前点击的列表项
        viewModel.toggleResult.observe(this, new ChangeObserver<Boolean>() {
            @Override
            public void onFail(String errorCode, String errorMessage) {
                super.onFail(errorCode, errorMessage);
                // Restores the value from before the optimistic flip, then clears it so a later
                // failure cannot apply a stale value again. The re-bind then shows the restored
                // icon.
                if (revertToggle != null) {
                    revertToggle.run();
                    revertToggle = null;
                }
                deviceAdapter.notifyItemChanged(selectedPosition);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // On success the flipped value stays in place, so the row redraws from it and the
                // revert is dropped.
                revertToggle = null;
                deviceAdapter.notifyItemChanged(selectedPosition);
            }
        });

        // 结果返回后刷新列表项，并同步弹窗中的开关状态
        viewModel.channelResult.observe(this, new ChangeObserver<Boolean>() {
            @Override
            public void onFail(String errorCode, String errorMessage) {
                super.onFail(errorCode, errorMessage);
                deviceAdapter.notifyItemChanged(selectedPosition);
                // The dialog is touched only while it is showing, and it is given the channel
                // recorded in onSwitchChanged.
                if (switchDialog != null && switchDialog.isShow()) {
                    switchDialog.toggleItem(selectedSwitchIndex);
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                deviceAdapter.notifyItemChanged(selectedPosition);
                if (switchDialog != null && switchDialog.isShow()) {
                    switchDialog.setItemValue(selectedSwitchIndex, true);
                }
            }
        });

        // MQTT 实时监听
        houseStatusListener = new LifecycleHouseStatusListener(this) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void handleAddDevice(List<MqttMessage> messages) {
                // Each message body is parsed as a DeviceBean. The new devices are inserted at the
                // top in message order, and only after the loop, so one bad payload drops the
                // whole batch.
                try {
                    List<DeviceBean> newDevices = new ArrayList<>();
                    for (MqttMessage m : messages) {
                        newDevices.add(gson.fromJson(m.getData(), DeviceBean.class));
                    }
                    devices.addAll(0, newDevices);
                    deviceAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleDelDevice(List<MqttMessage> messages) {
                // Devices are looked up by virtualId, and indexOf is run again for each message
                // because every removal shifts later positions. A second message for an id already
                // removed finds index -1 and is skipped.
                try {
                    if (devices.isEmpty()) return;
                    Map<String, DeviceBean> indexMap = new HashMap<>();
                    for (int i = 0; i < devices.size(); i++) {
                        DeviceBean bean = devices.get(i);
                        indexMap.put(bean.getVirtualId(), bean);
                    }
                    for (MqttMessage m : messages) {
                        String deviceId = m.getVirtualId();
                        if (!indexMap.containsKey(deviceId)) continue;
                        DeviceBean remove = indexMap.get(deviceId);
                        int removeIndex = devices.indexOf(remove);
                        if (removeIndex < 0) continue;
                        devices.remove(removeIndex);
                        deviceAdapter.notifyItemRemoved(removeIndex);
                        // Rows after the removed one get their positions re-bound, so click
                        // handlers that index into devices stay aligned.
                        deviceAdapter.notifyItemRangeChanged(removeIndex, devices.size() - removeIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Pushes each changed control row into the open dialog. It returns false, so the idle
            // handler runs once and is then removed.
            private boolean updateSwitchItems(List<Integer> updateIndexes, List<DeviceBean.ShortcutControls> shortcutControlsList) {
                for (Integer index : updateIndexes) {
                    var item = shortcutControlsList.get(index);
                    switchDialog.refreshItem(index, item);
                }
                return false;
            }

            @Override
            public void handleDeviceAttribute(List<MqttMessage> messages) {
                try {
                    if (devices.isEmpty()) return;
                    // Maps virtualId to position once per batch; this holds because this handler
                    // never adds or removes entries.
                    Map<String, Integer> indexMap = new HashMap<>();
                    for (int i = 0; i < devices.size(); i++) {
                        indexMap.put(devices.get(i).getVirtualId(), i);
                    }
                    for (MqttMessage m : messages) {
                        // Each message body is a JSON array of controls keyed by endpointKey; if a
                        // key appears twice, the later entry wins.
                        Type type = new TypeToken<List<DeviceBean.ShortcutControls>>() {
                        }.getType();
                        List<DeviceBean.ShortcutControls> newControls = gson.fromJson(m.getData(), type);
                        Map<String, DeviceBean.ShortcutControls> shortcutControlMap = new HashMap<>();
                        for (DeviceBean.ShortcutControls sc : newControls) {
                            shortcutControlMap.put(sc.getEndpointKey(), sc);
                        }
                        String deviceId = m.getVirtualId();
                        if (!indexMap.containsKey(deviceId)) continue;
                        Integer pos = indexMap.get(deviceId);
                        if (pos == null) continue;
                        DeviceBean target = devices.get(pos);
                        List<DeviceBean.ShortcutControls> current = target.getShortcutControls();
                        List<Integer> updateIndexes = new ArrayList<>();
                        for (int i = 0; i < current.size(); i++) {
                            DeviceBean.ShortcutControls sc = current.get(i);
                            // Only controls whose endpointKey appears in the payload change, and a
                            // name is replaced only when the new one is non-empty. For example,
                            // current [A=0, B=1] with payload [B=0] sets B to 0 and gives
                            // updateIndexes [1].
                            if (!shortcutControlMap.containsKey(sc.getEndpointKey())) continue;
                            DeviceBean.ShortcutControls update = shortcutControlMap.get(sc.getEndpointKey());
                            if (update == null) continue;
                            updateIndexes.add(i);
                            sc.setAttributeValue(update.getAttributeValue());
                            if (!TextUtils.isEmpty(update.getEndpointName())) {
                                sc.setEndpointName(update.getEndpointName());
                            }
                        }
                        if (pos >= 0) {
                            deviceAdapter.notifyItemChanged(pos);
                        }
                        // 若开关弹窗打开中，统一更新选项状态
                        if (switchDialog != null && switchDialog.isShow()
                                && TextUtils.equals(deviceId, switchDialogDeviceId)) {
                            // The dialog refresh is deferred to the next idle moment of this
                            // thread's queue. It applies only when the dialog is showing for this
                            // same device.
                            Looper.myQueue().addIdleHandler(() -> updateSwitchItems(updateIndexes, current));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleModifyDevice(List<MqttMessage> messages) {
                try {
                    if (devices.isEmpty()) return;
                    Map<String, Integer> indexMap = new HashMap<>();
                    for (int i = 0; i < devices.size(); i++) {
                        indexMap.put(devices.get(i).getVirtualId(), i);
                    }
                    for (MqttMessage m : messages) {
                        // The message body is an EndpointInfo. An empty nickname or icon, or a
                        // null online flag, leaves that field as it was. Every control with a
                        // matching endpointKey gets the new endpointName, even an empty one.
                        EndpointInfo endpointInfo = gson.fromJson(m.getData(), EndpointInfo.class);
                        String deviceId = m.getVirtualId();
                        if (!indexMap.containsKey(deviceId)) continue;
                        Integer pos = indexMap.get(deviceId);
                        if (pos == null) continue;
                        DeviceBean target = devices.get(pos);
                        if (!TextUtils.isEmpty(endpointInfo.getNickname())) {
                            target.setNickname(endpointInfo.getNickname());
                        }
                        if (!TextUtils.isEmpty(endpointInfo.getDeviceIcon())) {
                            target.setDeviceIcon(endpointInfo.getDeviceIcon());
                        }
                        if (endpointInfo.isOnline() != null) {
                            target.setOnline(endpointInfo.isOnline());
                        }
                        if (!TextUtils.isEmpty(endpointInfo.getEndpointKey())) {
                            List<DeviceBean.ShortcutControls> controls = target.getShortcutControls();
                            for (int j = 0; j < controls.size(); j++) {
                                DeviceBean.ShortcutControls sc = controls.get(j);
                                if (TextUtils.equals(endpointInfo.getEndpointKey(), sc.getEndpointKey())) {
                                    sc.setEndpointName(endpointInfo.getEndpointName());
                                }
                            }
                        }
                        deviceAdapter.notifyItemChanged(pos);
                        if (switchDialog != null && switchDialog.isShow()
                                && TextUtils.equals(deviceId, switchDialogDeviceId)) {
                            // If the dialog is open for this device, its title follows the new
                            // nickname and all of its items redraw.
                            switchDialog.updateTitle(target.getNickname());
                            switchDialog.refreshAll();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleRoomDeviceChange(List<MqttMessage> messages) {
                // Any room membership change reloads the full list from the view model, with no
                // patching.
                refreshRoomDevices();
            }
        };
        MqttDispatcher.addHouseListener(houseStatusListener);
    }

    private void refreshIfCurrentRoom(Integer integer) {
        // The Integer is unboxed for the compare, so the match is numeric against roomId.
        if (integer == roomId) {
            refreshRoomDevices();
        }
    }

    private void refreshRoomDevices() {
        viewModel.loadDevicesByRoom(houseId, roomId);
    }

    /**
     * The house id arrives as a String and is parsed here; a non-numeric value throws
     * NumberFormatException.
     */
    public static DeviceStatusControlFrag newInstance(String houseId, int roomId) {
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putInt("houseId", Integer.parseInt(houseId));
        var deviceStatusControlFrag = new DeviceStatusControlFrag();
        deviceStatusControlFrag.setArguments(bundle);
        return deviceStatusControlFrag;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addHouseListener in bindObservers, so MQTT events stop reaching this
        // fragment's list once it is destroyed.
        MqttDispatcher.removeHouseListener(houseStatusListener);
    }

    /**
     * Returns at the first value above 0; an empty list gives false.
     */
    private boolean anyShortcutOn(List<DeviceBean.ShortcutControls> shortcutControls) {
        for (DeviceBean.ShortcutControls sc : shortcutControls) {
            if (sc.getAttributeValue() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new dialog is built on every call and replaces the field. The device id is stored so MQTT
     * handlers update the dialog only for the device it shows. A changed channel indexes into
     * controlsList, is set to 1 or 0, and is sent as a one-element array. onSwitchUpdated passes
     * false to setItemValue for that channel.
     */
    private void showSwitchDialog(String deviceId, String deviceName, List<DeviceBean.ShortcutControls> controlsList) {
        switchDialog = new DeviceSwitchStatusDialog(requireContext(), deviceName, controlsList);
        switchDialogDeviceId = deviceId;
        switchDialog.setSwitcherValueChangeListener(new DeviceSwitchStatusDialog.SwitchChangeListener() {
            @Override
            public void onSwitchChanged(boolean isOn, int channel) {
                selectedSwitchIndex = channel;
                DeviceBean.ShortcutControls target = controlsList.get(channel);
                target.setAttributeValue(isOn ? 1 : 0);
                final var json = gson.toJson(Collections.singletonList(target));
                viewModel.switchChannel(houseId, deviceId, "attribute", json);
            }

            @Override
            public void onSwitchUpdated(boolean isOn, int channel) {
                switchDialog.setItemValue(channel, false);
            }
        });
        // The popup has 8dp corner radius and a fixed 311dp height.
        new XPopup.Builder(requireContext())
                .borderRadius(DensityUtils.dp2px(requireContext(), 8f))
                .popupHeight(DensityUtils.dp2px(requireContext(), 311f))
                .hasStatusBar(true)
                .asCustom(switchDialog)
                .show();
    }
}
