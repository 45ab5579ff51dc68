/*
 * Lets the user assign a room of the current house to each device passed in the
 * "selectedChildDevices" argument, rename devices along the way, and then submit every room choice
 * in one request. initView first reads the house id and device list and starts the room search,
 * then builds the device list, then wires the title bar. Each device row holds a horizontal list
 * of room labels whose choice is stored in selectedRoomMap (the request payload) and
 * selectedRoomIndexMap (the highlighted position), both keyed by virtual id. Rename results come
 * back through DeviceEditVM and are applied to the row at editingPosition.
 */
package com.dravonor.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.common.util.recyclerview.MarginDividerDecoration;
import com.dravonor.common.widget.RenameDialog;
import com.dravonor.home.R;
import com.dravonor.home.databinding.AllDeviceRoomSelectedItemBinding;
import com.dravonor.home.databinding.FragDeviceRoomSelectedBinding;
import com.dravonor.home.databinding.RoomLabelBinding;
import com.dravonor.home.vm.DeviceEditVM;
import com.dravonor.home.vm.RoomSelectedVM;
import com.dravonor.home.vm.SearchDeviceVM;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备-房间选择
 */
public class AllDeviceRoomSelectedFrag extends BaseFragment<RoomSelectedVM, FragDeviceRoomSelectedBinding> {
    /**
     * 房间数据
     */
    private final List<Room> rooms = new ArrayList<>();
    /**
     * 选中的子设备-房间ID
     * 1. key: virtualId
     * 2. value - roomId: 房间ID
     */
    private final Map<String, Map<String, Object>> selectedRoomMap = new HashMap<>();
    /**
     * 选中的子设备-房间位置
     * 1. key: virtualId
     * 2. value - position: 房间位置
     */
    private Map<String, Integer> selectedRoomIndexMap = new HashMap<>();
    // 设备数据
    private List<Parcelable> selectedDevices;
    // 设备列表适配器
    private BasicAdapter<Parcelable, AllDeviceRoomSelectedItemBinding> deviceAdapter;
    // 当前家庭ID
    private int homeId;
    // 设备编辑VM
    private DeviceEditVM deviceEditVm;
    // 当前编辑的设备位置
    private int editingPosition = -1;
    // 保存待修改的名称
    private final Map<String, String> nicknameMap= new HashMap<>();


    // 初始化标题栏
    private void initTitleBar() {
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        // The left slot is hidden rather than removed, so the title keeps its layout; the page is
        // left through the right button, which calls finishPage.
        viewBinding.titleBar.getViewBinding().flLeft.setVisibility(View.INVISIBLE);
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The map stays empty only while no row has been bound with rooms loaded, because
                // binding a row fills in a default room; in that case the page closes with no
                // request.
                if (selectedRoomMap.isEmpty()) {
                    finishPage();
                    return;
                }
                Collection<Map<String, Object>> collection = selectedRoomMap.values();
                // The payload is a JSON array with one object per device, e.g.
                // [{"roomId":5,"virtualId":"v1"}]; array order follows the HashMap and is not the
                // row order.
                String obj = new Gson().toJson(new ArrayList<>(collection));
                // Success arrives through viewModel.objectListener, which closes the page.
                viewModel.bindRoomDevices(homeId, obj);
            }
        });
    }

    // 初始化设备列表
    private void initDeviceList() {
        // The adapter gets its own list, but it holds the same item objects, so a nickname set
        // through selectedDevices shows up in the adapter's rows.
        List<Parcelable> devices = new ArrayList<>(selectedDevices);
        GridDivider divider = new GridDivider(1, DensityUtils.dp2px(requireContext(), 10), true).setColor(Color.TRANSPARENT);
        viewBinding.deviceContainer.addItemDecoration(divider);
        viewBinding.deviceContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        deviceAdapter = new BasicAdapter<Parcelable, AllDeviceRoomSelectedItemBinding>(devices) {
            @Override
            protected void bindData(Parcelable item, ViewHolder<AllDeviceRoomSelectedItemBinding> holder) {
                // Items that are neither DeviceBean nor GatewayBean keep the empty id, so all such
                // rows share one entry in the room maps.
                String virtualId = "";
                if (item instanceof DeviceBean bean) {
                    Glide.with(requireContext()).load(bean.getDeviceIcon()).into(holder.binding.icon);
                    holder.binding.name.setText(bean.getNickname());
                    virtualId = bean.getVirtualId();
                } else if (item instanceof GatewayBean bean) {
                    Glide.with(requireContext()).load(bean.getDeviceIcon()).into(holder.binding.icon);
                    holder.binding.name.setText(bean.getNickname());
                    virtualId = bean.getGwVirtualId();
                }
                // The room labels are rebuilt on every bind, and the selection is restored from
                // selectedRoomIndexMap, so it survives row recycling and full refreshes.
                bindRoomLabels(holder.binding.labelContainer, virtualId);
                //编辑名称
                final String finalVirtualId = virtualId;
                holder.binding.editDeviceName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only one rename is tracked at a time; the position stays set until a
                        // cancel or a failed rename clears it, and a later dialog overwrites it.
                        editingPosition = holder.getBindingAdapterPosition();
                        DialogUtils.showRenameDialog(requireContext(), getString(R.string.hint_name), holder.binding.name.getText().toString(), new RenameDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String name) {
                                // The pending name is keyed by the row position as a string and
                                // read back when the rename succeeds.
                                nicknameMap.put(String.valueOf(editingPosition), name);
                                // The result is delivered to the deleteListener observer set up in
                                // observeViewModels.
                                deviceEditVm.renameDevice(homeId, finalVirtualId, name);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                clearEditingState();
                            }
                        }, new PopupCallback<RenameDialog>() {
                            @Override
                            public void onPopupEvent(RenameDialog popup) {
                                // Limits the input to 20 characters and filters out invalid
                                // characters.
                                CommonUtils.addInputFilters(popup.getEditTextView(), CommonUtils.createLengthFilter(20), CommonUtils.createInvalidCharFilter(null));
                            }
                        });
                    }
                });
            }

            @Override
            protected AllDeviceRoomSelectedItemBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                return AllDeviceRoomSelectedItemBinding.inflate(inflater, viewGroup, false);
            }
        };
        viewBinding.deviceContainer.setAdapter(deviceAdapter);
    }

    // 观察VM
    private void observeViewModels() {
        //重命名监听
        deviceEditVm = getViewModel(DeviceEditVM.class);
        SearchDeviceVM searchDeviceVM = getViewModel(SearchDeviceVM.class);
        // homeId is assigned inside this call, before the device list or the title bar can use it.
        searchDeviceVM.searchRooms(homeId = AppServices.getHouseService().getCurrentHouseId());
        // The argument must be present: copying a null list into an ArrayList throws a
        // NullPointerException.
        ArrayList<Parcelable> parcelableArrayList = requireArguments().getParcelableArrayList("selectedChildDevices");
        selectedDevices = new ArrayList<>(parcelableArrayList);
        searchDeviceVM.roomListListener.observe(this, new ChangeObserver<List<Room>>() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(List<Room> data) {
                rooms.clear();
                rooms.addAll(data);
                // If the device list already exists, a full refresh re-runs bindRoomLabels for
                // every row, which shows the labels and writes each device's default room.
                if (deviceAdapter != null) {
                    deviceAdapter.notifyDataSetChanged();
                    return;
                }
                // Otherwise the refresh is deferred to the list's message queue, so it runs after
                // initView has created the adapter; it does nothing if the adapter is still null.
                viewBinding.deviceContainer.post(() -> {
                    refreshAdapter();
                });
            }

            private void refreshAdapter() {
                if (deviceAdapter != null) {
                    deviceAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.objectListener.observe(getViewLifecycleOwner(), new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                finishPage();
            }
        });
        deviceEditVm.deleteListener.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onFail(String errorCode, String errorMessage) {
                super.onFail(errorCode, errorMessage);
                // A failed rename drops the pending name so a stale entry cannot be applied later.
                clearEditingState();
            }

            @Override
            public void onSuccess(Object data) {
                // Only the list is copied; the item taken from it is the same object the adapter
                // displays, so setting its nickname changes the row. This needs editingPosition to
                // still hold the row from the dialog; -1 would make get throw.
                ArrayList<Parcelable> copyList = new ArrayList<>(selectedDevices);
                Parcelable parcelable = copyList.get(editingPosition);
                String name = nicknameMap.get(String.valueOf(editingPosition));
                if (parcelable instanceof DeviceBean) {
                    DeviceBean bean = (DeviceBean) parcelable;
                    bean.setNickname(name);
                } else if (parcelable instanceof GatewayBean) {
                    GatewayBean bean = (GatewayBean) parcelable;
                    bean.setNickname(name);
                }
                // Rebinds only the edited row, so its name text and room labels are redrawn.
                deviceAdapter.notifyItemRangeChanged(editingPosition, 1);
            }
        });
    }

    // 清除编辑状态
    private void clearEditingState() {
        // -1 means no rename is pending, so there is nothing to remove.
        if (editingPosition < 0) return;
        nicknameMap.remove(String.valueOf(editingPosition));
        editingPosition = -1;
    }

    // 绑定房间标签
    private void bindRoomLabels(RecyclerView rv, String virtualId) {
        if (rooms.isEmpty()) {
            rv.setVisibility(View.GONE);
            return;
        }
        rv.setVisibility(View.VISIBLE);
        Context context = requireContext();
        rv.setItemAnimator(null);
        // A one-element array lets bindData and the click listener share a mutable selection for
        // this row, starting from the stored position or 0.
        final int[] selectedIndex = {selectedRoomIndexMap.containsKey(virtualId) ? selectedRoomIndexMap.get(virtualId) : 0};
        // 未选择过房间时默认选中第一个
        if (!rooms.isEmpty() && !selectedRoomIndexMap.containsKey(virtualId)) {
            int roomId = rooms.get(0).getRoomId();
            Map<String, Object> map = new HashMap<>();
            map.put("roomId", roomId);
            map.put("virtualId", virtualId);
            selectedRoomMap.put(virtualId, map);
            selectedRoomIndexMap.put(virtualId, 0);
        }
        // The label adapter is given the shared rooms list, so position n in this row always
        // refers to rooms.get(n).
        BasicAdapter<Room, RoomLabelBinding> adapter = new BasicAdapter<Room, RoomLabelBinding>(rooms) {
            @Override
            protected void bindData(Room item, ViewHolder<RoomLabelBinding> holder) {
                holder.binding.label.setText(item.getRoomName());
                // The label whose position equals this row's stored selection gets the highlighted
                // stroke and white text; every other label gets the plain style.
                if (holder.getLayoutPosition() == selectedIndex[0]) {
                    ViewBackgroundUtils.setBackgroundStroke(holder.itemView, Color.parseColor("#cc00D8C3"), DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 0.5f), 0);
                    holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    ViewBackgroundUtils.setBackgroundStroke(holder.itemView, Color.parseColor("#80252C33"), DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 0.5f), Color.parseColor("#535556"));
                    holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                }
            }

            @Override
            protected RoomLabelBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                return RoomLabelBinding.inflate(inflater, viewGroup, false);
            }
        };
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click updates the shared index and both maps, then redraws only the previous
                // label and the new one, instead of the whole row.
                int lastSelected = selectedIndex[0];
                selectedIndex[0] = position;
                int roomId = rooms.get(position).getRoomId();
                Map<String, Object> map = new HashMap<>();
                map.put("roomId", roomId);
                map.put("virtualId", virtualId);
                selectedRoomMap.put(virtualId, map);
                selectedRoomIndexMap.put(virtualId, position);
                if (lastSelected >= 0) {
                    adapter.notifyItemChanged(lastSelected);
                }
                adapter.notifyItemChanged(position);
            }
        });
        MarginDividerDecoration dividerDecoration = new MarginDividerDecoration(context, 0, 0);
        dividerDecoration.setDividerSize(DensityUtils.dp2px(context, 12));
        // This method runs again each time the row is bound, so the old divider is removed first;
        // otherwise the gaps would grow with every rebind. This assumes the divider is the only
        // decoration, at index 0.
        if (rv.getItemDecorationCount() > 0) {
            rv.removeItemDecorationAt(0);
        }
        rv.addItemDecoration(dividerDecoration);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rv.setAdapter(adapter);
    }

    // 返回
    private void finishPage() {
        // Posts true to DeviceEditVM's loading state before returning to the main screen. It
        // relies on deviceEditVm having been assigned in observeViewModels.
        deviceEditVm.loadingLiveData.setValue(true);
        AppServices.backToMain(null);
    }

    /**
     * Empty override, so a popBack call does nothing on this page.
     */
    @Override
    protected void popBack() {

    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters: observeViewModels sets homeId and selectedDevices, which
        // initDeviceList copies, and the title bar's submit uses homeId.
        observeViewModels();
        initDeviceList();
        initTitleBar();
    }
}
