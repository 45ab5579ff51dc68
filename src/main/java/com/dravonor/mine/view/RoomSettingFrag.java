/*
 * Lets the user rename a room and choose which devices belong to it, using one list of devices
 * inside the room and one of devices outside it. initView runs initViews to read houseId and room
 * from the arguments, then bindListeners, which builds both adapters, asks the view model for the
 * room detail and observes its results. Tapping an outside row, or the delete icon on an inside
 * row, moves that DeviceBean from one list to the other. Each move, and each finished drag,
 * recomputes whether the inside order differs from the loaded one and stores the answer as the
 * cancel view's selected state. That flag is the shared "unsaved changes" state: popBack asks to
 * save while it is set, and a successful device save publishes the room through ResultStore and
 * clears the flag.
 */
package com.dravonor.mine.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.normebex.baselib.adapter.BasicItemTouchAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.bean.response.mine.RoomDevices;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.common.widget.RenameDialog;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragmentUpdateRoomInfoBinding;
import com.dravonor.mine.databinding.InRoomItemBinding;
import com.dravonor.mine.databinding.OutRoomItemBinding;
import com.dravonor.mine.vm.RoomSettingVM;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间配置
 */
public class RoomSettingFrag extends BaseFragment<RoomSettingVM, FragmentUpdateRoomInfoBinding> {
    /**
     * houseId comes from the "houseId" argument, which is a String and is parsed in initViews;
     * together with roomId it addresses every view-model call.
     */
    private int houseId;
    private int roomId;
    private final Gson gson = new Gson();
    /**
     * The room passed in the "room" argument; it is renamed and given a new device count in place,
     * then handed to ResultStore under the refresh key.
     */
    private Room room;
    /**
     * insideDevices and outsideDevices are the adapters' own backing lists, so each move edits a
     * list first and then issues the matching notify call on the adapter.
     */
    private final List<DeviceBean> insideDevices = new ArrayList<>();
    private final List<DeviceBean> outsideDevices = new ArrayList<>();
    private BasicItemTouchAdapter<DeviceBean, InRoomItemBinding> inRoomAdapter;
    private BasicItemTouchAdapter<DeviceBean, OutRoomItemBinding> outRoomAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Virtual IDs of the inside devices as loaded, joined with no separator and in server order,
     * and used as the baseline by hasDeviceChanges. Order counts: IDs "a","b" give "ab", and after
     * a drag to "b","a" the current string is "ba", so a pure reorder is a change.
     */
    private final StringBuilder originalDeviceIds = new StringBuilder("");

    /**
     * Checks a new name and sends it via viewModel.updateRoomName. An empty name only shows a
     * warning and saves nothing. A name held by a different room in the "rooms" argument, told
     * apart by roomId, needs confirmation before saving; a match with this room itself, or no
     * match, saves at once.
     */
    private void saveRoomName(String roomName) {
        ArrayList<Room> rooms = requireArguments().getParcelableArrayList("rooms");
        XPopup.Builder build = new XPopup.Builder(requireContext());
        if (TextUtils.isEmpty(roomName)) {
            build.dismissOnBackPressed(false).dismissOnBackPressed(false)
                    .asConfirm(getString(R.string.button_warn), getString(R.string.please_enter_house_name),
                            null, null, null, null, true, 0).show();
            return;
        }
        // Kept in the view's tag so the saveResult observer can show the name only after the
        // server accepts it.
        viewBinding.houseName.setTag(roomName);
        // The loop variable shadows the room field, which is why the id check reads this.room.
        for (Room room:rooms) {
            if (TextUtils.equals(roomName,room.getRoomName())) {
                if (this.room.getRoomId()!=room.getRoomId()){
                    DialogUtils.showConfirmDialogWithSetter(requireContext(), () -> {
                                viewModel.updateRoomName(houseId, roomId, roomName);
                            },
                            null,
                            new PopupCallback<ConfirmDialog>() {
                                @Override
                                public void onPopupEvent(ConfirmDialog popup) {
                                    popup.getTitleTextView().setText(getString(R.string.button_warn));
                                    popup.getContentTextView().setText("房间重名，请确认");
                                }
                            });
                    return;
                }
            }
        }
        viewModel.updateRoomName(houseId, roomId, roomName);
    }

    private void setupInRoomList() {
        // Adapter over insideDevices; each row has a delete icon that moves the device out and a
        // handle that starts a drag reorder.
        inRoomAdapter = new BasicItemTouchAdapter<DeviceBean, InRoomItemBinding>(insideDevices) {
            @Override
            protected void bindItem(BasicAdapter.ViewHolder<InRoomItemBinding> holder, DeviceBean item, int position) {
                bindData(item, holder);
                holder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onClick(View v) {
                        // Removes the device from the inside list and appends it to the end of the
                        // outside list.
                        outsideDevices.add(insideDevices.remove(position));
                        inRoomAdapter.notifyItemRemoved(position);
                        // Each row's click listener captured its position when bound, so the rows
                        // after the removed one are rebound to pick up their new positions.
                        // Example: 4 rows, delete at 1 leaves 3, and positions 1 to 2 (count 3 - 1
                        // = 2) are rebound.
                        inRoomAdapter.notifyItemRangeChanged(position, insideDevices.size() - position);
                        outRoomAdapter.notifyItemInserted(outsideDevices.size()-1);
                        updateSaveButton();
                    }
                });
                holder.binding.ivOption.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press on the handle begins the drag; returning false leaves the
                        // long click unconsumed.
                        startDragging(holder);
                        return false;
                    }
                });
            }

            @Override
            protected void bindData(DeviceBean item, BasicAdapter.ViewHolder<InRoomItemBinding> holder) {
                holder.binding.tvOptionName.setText(item.getNickname());
            }

            @Override
            public void onDragStarted(View dragView, int position) {
                dragView.setAlpha(0.85f);
            }

            @Override
            public void onDragReset() {
                // A finished drag may have changed the order, and order is part of the change
                // check, so the save state is recomputed.
                super.onDragReset();
                updateSaveButton();
            }

            @Override
            protected InRoomItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return InRoomItemBinding.inflate(inflater, parent, false);
            }
        };

        viewBinding.inRoomDeviceList.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewBinding.inRoomDeviceList.setAdapter(inRoomAdapter);
        inRoomAdapter.attachTouchHelper(viewBinding.inRoomDeviceList);
    }

    private void setupOutRoomList() {
        (outRoomAdapter = new BasicItemTouchAdapter<DeviceBean, OutRoomItemBinding>(outsideDevices) {
            @Override
            protected OutRoomItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return OutRoomItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindData(DeviceBean item, BasicAdapter.ViewHolder<OutRoomItemBinding> holder) {
                holder.binding.tvOptionName.setText(item.getNickname());
            }
        }).setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                insideDevices.add(outsideDevices.remove(position));
                // The moved device now sits at the last index of insideDevices.
                inRoomAdapter.notifyItemRangeInserted(insideDevices.size()-1, 1);
                outRoomAdapter.notifyItemRemoved(position);
                // The same rebind as on the inside list, so later rows report their shifted
                // positions.
                outRoomAdapter.notifyItemRangeChanged(position, outsideDevices.size() - position);
                updateSaveButton();
            }
        });

        viewBinding.outRoomDeviceList.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewBinding.outRoomDeviceList.setAdapter(outRoomAdapter);
    }

    private void updateSaveButton() {
        // The cancel view's selected state is the unsaved-changes flag that popBack checks.
        viewBinding.cancel.setSelected(hasDeviceChanges());
    }

    /**
     * True when the current order of inside virtual IDs differs from originalDeviceIds;
     * TextUtils.equals compares the two builders character by character. Moving a device out and
     * back in appends it at the end, so this still counts as a change unless the device was
     * already last.
     */
    private boolean hasDeviceChanges() {
        StringBuilder builder = new StringBuilder();
        for (DeviceBean device : insideDevices) {
            builder.append(device.getVirtualId());
        }
        return !TextUtils.equals(builder, originalDeviceIds);
    }

    private void initViews() {
        // Integer.parseInt throws NumberFormatException if the "houseId" argument is not a decimal
        // integer.
        houseId = Integer.parseInt(requireArguments().getString("houseId"));
        room = requireArguments().getParcelable("room");
        roomId = room.getRoomId();
        viewBinding.houseName.setText(room.getRoomName());
        //背景色
        int radius= DensityUtils.dp2px(requireContext(),4);
        // Both lists get the same rounded background with a 4dp corner radius.
        ViewBackgroundUtils.setBackgroundColorCorner(viewBinding.inRoomDeviceList,
                ContextCompat.getColor(requireContext(), R.color.color_252C33_50),radius);
        ViewBackgroundUtils.setBackgroundColorCorner(viewBinding.outRoomDeviceList,
                ContextCompat.getColor(requireContext(), R.color.color_252C33_50),radius);
        // Created once here; saveDevices shows it, and the modifyResult observer runs its success
        // steps through it.
        loadingDialog = new LoadingDialog(requireContext());
    }

    private void bindListeners() {
        // Opens a rename dialog filled with the current name, with a length filter of 10 on its
        // input; confirming passes the text to saveRoomName.
        viewBinding.renameContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                DialogUtils.showRenameDialogWithSetter(requireContext(),
                        "房间名称",
                        room.getRoomName(),
                        new RenameDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String content) {
                                saveRoomName(content);
                            }
                        },
                        new PopupCallback<RenameDialog>() {
                            @Override
                            public void onPopupEvent(RenameDialog popup) {
                                popup.getConfirmTextView().setText(R.string.button_save);
                                CommonUtils.addInputFilters(popup.getEditTextView(), CommonUtils.createLengthFilter(10));
                            }
                        }
                );
            }
        });
        // Confirm saves the devices directly, while cancel and return both go through popBack,
        // which prompts when there are unsaved changes.
        viewBinding.confirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                saveDevices();
            }
        });
        viewBinding.returnContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                popBack();
            }
        });
        viewBinding.cancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                popBack();
            }
        });

        viewModel.saveResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The name stored as the tag in saveRoomName; the room field is renamed only here,
                // after success.
                String name = (String) viewBinding.houseName.getTag();
                viewBinding.houseName.setText(name);
                room.setRoomName(name);
                ResultStore.getInstance().getTypedResult("roomsettingfrag_to_roommanagefrag_refresh", Room.class).setValue(room);
            }
        });

        // The adapters must exist before the room detail arrives, since its observer notifies
        // both.
        setupInRoomList();
        setupOutRoomList();

        viewModel.loadRoomDetail(houseId, roomId);

        viewModel.roomDetail.observe(this, new ChangeObserver<RoomDevices>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(RoomDevices data) {
                try {
                    // Replaces both lists and resets the baseline, so the freshly loaded state
                    // counts as unchanged.
                    insideDevices.clear();
                    insideDevices.addAll(data.getInsideDevices());
                    originalDeviceIds.setLength(0);
                    for (DeviceBean device : insideDevices) {
                        originalDeviceIds.append(device.getVirtualId());
                    }
                    outsideDevices.clear();
                    outsideDevices.addAll(data.getOutsideDevices());
                    inRoomAdapter.notifyDataSetChanged();
                    outRoomAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //保存成功
        viewModel.modifyResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The success steps run through loadingDialog.runAfterMinDuration.
                loadingDialog.runAfterMinDuration(()->{
                    ToastUtils.showToast("保存成功！");
                    int deviceCount = insideDevices.size();
                    room.setDeviceCount(deviceCount);
                    ResultStore.getInstance().getTypedResult("roomsettingfrag_to_roommanagefrag_refresh", Room.class).setValue(room);
                    // Clearing the flag before popBack makes popBack leave directly instead of
                    // asking to save again.
                    viewBinding.cancel.setSelected(false);
                    popBack();
                });
            }
        });
    }

    /**
     * Sends the inside devices' virtual IDs in list order as a JSON array, for example ["a","b"];
     * the modifyResult observer handles success.
     */
    private void saveDevices() {
        loadingDialog.show();
        List<String> deviceList = new ArrayList<>();
        for (DeviceBean bean : insideDevices) {
            deviceList.add(bean.getVirtualId());
        }
        viewModel.saveRoomDevices(houseId, roomId, gson.toJson(deviceList));
    }

    @Override
    protected void popBack() {
        // With unsaved changes, asks whether to save: saving leaves later through the modifyResult
        // observer, and cancelling leaves at once, discarding the changes.
        if(viewBinding.cancel.isSelected()){
            DialogUtils.showEmptyContentConfirmDialog(requireContext(),
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            saveDevices();
                        }
                    },
                    new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            RoomSettingFrag.super.popBack();
                        }
                    },
                    new PopupCallback<ConfirmDialog>() {
                        @Override
                        public void onPopupEvent(ConfirmDialog popup) {
                            popup.getTitleTextView().setVisibility(View.GONE);
                            popup.getConfirmTextView().setText(R.string.button_save);
                            popup.setTextStyle(popup.getContentTextView(),
                                    getString(R.string.save_room_changed_txt),
                                    ContextCompat.getColor(requireContext(), R.color.color_dddddd),
                                    16);
                        }
                    });
        }else{
            super.popBack();
        }
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initViews sets houseId, roomId and room, which bindListeners uses, so it must run first.
        initViews();
        bindListeners();
    }
}
