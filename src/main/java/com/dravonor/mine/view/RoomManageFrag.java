/*
 * Lists the rooms of one house and supports adding, deleting, drag reordering and opening a room's
 * settings. bindObservers parses houseId and loads rooms; each roomList success refills rooms and
 * roomNames together, leaves sort mode and switches between the empty view and the list.
 * inSortMode is turned on by the title bar's right image and turned off by a new room list, a sort
 * success or failure, and openAddRoom; the adapter reads it on every bind to show delete buttons
 * and drag handles. Add, delete and sort results call notifyHouseRefresh, and ResultStore keys
 * carry results to and from other screens. A role above 1 blocks sorting, deleting and opening
 * room settings.
 */
package com.dravonor.mine.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicItemTouchAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragmentRoomListBinding;
import com.dravonor.mine.databinding.HouseListItemBinding;
import com.dravonor.mine.vm.RoomManageVM;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.ArrayList;
import java.util.List;

public class RoomManageFrag extends BaseFragment<RoomManageVM, FragmentRoomListBinding> {
    /**
     * The adapter's backing list, also read by sort, delete and navigation; it is cleared and
     * refilled in place so the adapter keeps the same list.
     */
    private final ArrayList<Room> rooms = new ArrayList<>();
    /**
     * Room names kept in step with rooms and handed to the add-room screen.
     */
    private final ArrayList<String> roomNames = new ArrayList<>();
    private BasicItemTouchAdapter<Room, HouseListItemBinding> roomAdapter;
    /**
     * Set after a room is added; reset() reads it to tell the house settings screen to refresh.
     */
    private boolean needsRefresh = false;
    private boolean inSortMode = false;
    /**
     * Comes from the "role" argument; values above 1 hide controls and block changes.
     */
    private int role;
    private final Gson gson = new Gson();
    /**
     * Stays -1 until a row's delete button is tapped. deleteRoomResult reads it to remove that row.
     */
    private int pendingDeletePosition = -1;

    private void bindObservers() {
        // Integer.parseInt throws NumberFormatException if the argument is missing or not numeric.
        int houseId = Integer.parseInt(requireArguments().getString("houseId"));
        role = requireArguments().getInt("role");
        viewModel.loadRooms(houseId);
        viewModel.roomList.observe(this, new ChangeObserver<List<Room>>() {
            @Override
            public void onSuccess(List<Room> roomList) {
                rooms.clear();
                roomNames.clear();

                for (Room unit : roomList) {
                    rooms.add(unit);
                    roomNames.add(unit.getRoomName());
                }
                // A fresh list always ends sort mode, so rows are rebound without delete buttons.
                inSortMode = false;
                viewBinding.addRoomData.setVisibility(View.VISIBLE);
                // The edit icon appears only when there is at least one room to sort.
                viewBinding.titleBar.getViewBinding().ivRight.setVisibility(rooms.size() >= 1 ? View.VISIBLE : View.INVISIBLE);
                if (rooms.isEmpty()) {
                    viewBinding.notDataContainer.setVisibility(View.VISIBLE);
                    viewBinding.scrollView.setVisibility(View.GONE);
                } else {
                    viewBinding.notDataContainer.setVisibility(View.GONE);
                    viewBinding.scrollView.setVisibility(View.VISIBLE);
                    viewBinding.scrollView.scrollTo(0, 0);
                }
                // The whole list was replaced, so every row is rebound.
                roomAdapter.notifyDataSetChanged();
            }
        });
        viewModel.addRoomResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Reloads the list so the new room appears, and marks that the house settings
                // screen needs a refresh when this screen is reset.
                viewModel.loadRooms(houseId);
                needsRefresh = true;
                notifyHouseRefresh();
            }
        });
        viewBinding.addRoomData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddRoom();
            }
        });
        viewBinding.addRoomList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddRoom();
            }
        });
        viewBinding.titleBar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters sort mode: the complete button replaces the edit icon, the add row is
                // hidden, and rebinding shows delete buttons and drag handles.
                inSortMode = true;
                viewBinding.titleBar.getViewBinding().flComplete.setVisibility(View.VISIBLE);
                viewBinding.titleBar.getViewBinding().ivRight.setVisibility(View.INVISIBLE);
                viewBinding.addRoomData.setVisibility(View.GONE);
                viewBinding.titleBar.getViewBinding().tvComplete.setText(R.string.button_complete);
                viewBinding.titleBar.getViewBinding().tvComplete.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
                roomAdapter.notifyDataSetChanged();
            }
        });
        // Submits the room ids in current list order as JSON through viewModel.sortRooms. For
        // example, ids 3, 7, 5 become "[3,7,5]". The outcome arrives on sortResult.
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // A role above 1 gets a toast and no request is sent.
                if (role > 1) {
                    ToastUtils.showToast(R.string.ordinary_members_cannot_sort);
                } else {
                    List<Integer> idSet = new ArrayList<>();
                    for (Room room : rooms)
                        idSet.add(room.getRoomId());
                    viewModel.sortRooms(houseId, gson.toJson(idSet));
                }
            }
        });
        // A room name returned from the add-room screen under this key is sent to addRoom; the
        // outcome arrives on addRoomResult.
        ResultStore.getInstance().getTypedResult("createfamilyfragment_to_extraroomfragment_add_room", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String roomName) {
                viewModel.addRoom(houseId, roomName);
            }
        });
        // The room settings screen posts on this key, and any value triggers a full reload.
        ResultStore.getInstance().getTypedResult("roomsettingfrag_to_roommanagefrag_refresh", Room.class).observe(this, new Observer<Room>() {
            @Override
            public void onChanged(Room room) {
                viewModel.loadRooms(houseId);
            }
        });
        viewModel.sortResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The new order already sits in rooms, so it leaves sort mode and rebinds without
                // reloading.
                inSortMode = false;
                viewBinding.titleBar.getViewBinding().flComplete.setVisibility(View.INVISIBLE);
                viewBinding.titleBar.getViewBinding().ivRight.setVisibility(View.VISIBLE);
                viewBinding.addRoomData.setVisibility(View.VISIBLE);
                roomAdapter.notifyDataSetChanged();
                //刷新家庭数据
                notifyHouseRefresh();
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);

                // Restores normal mode only if still sorting; if not, it keeps the default failure
                // handling alone.
                if (inSortMode) {
                    inSortMode = false;
                    viewBinding.titleBar.getViewBinding().flComplete.setVisibility(View.INVISIBLE);
                    viewBinding.titleBar.getViewBinding().ivRight.setVisibility(View.VISIBLE);
                    viewBinding.addRoomData.setVisibility(View.VISIBLE);
                    roomAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.deleteRoomResult.observe(this, new ChangeObserver<Object>() {

            @Override
            public void onSuccess(Object o) {
                // Removes by the index saved when the delete button was tapped; roomNames is
                // removed by value, so only the first entry with that name goes. Example: rooms
                // [A, B, C] with position 1 removes B.
                Room room = rooms.remove(pendingDeletePosition);
                roomNames.remove(room.getRoomName());
                if (rooms.isEmpty()) {
                    viewBinding.titleBar.getViewBinding().flComplete.setVisibility(View.INVISIBLE);
                    viewBinding.titleBar.getViewBinding().ivRight.setVisibility(View.INVISIBLE);
                    viewBinding.notDataContainer.setVisibility(View.VISIBLE);
                    viewBinding.scrollView.setVisibility(View.GONE);
                } else {
                    // With rooms left it stays in sort mode, keeping the complete button and
                    // hiding the edit icon.
                    viewBinding.titleBar.getViewBinding().flComplete.setVisibility(View.VISIBLE);
                    viewBinding.titleBar.getViewBinding().ivRight.setVisibility(View.INVISIBLE);
                    viewBinding.notDataContainer.setVisibility(View.GONE);
                    viewBinding.scrollView.setVisibility(View.VISIBLE);
                    viewBinding.scrollView.scrollTo(0, 0);
                }
                // Tells the house settings screen to refresh, alongside the general house refresh
                // below.
                ResultStore.getInstance().getResult("roommanagefrag_to_housesettingfrag_refresh").setValue("");
                roomAdapter.notifyDataSetChanged();
                notifyHouseRefresh();
            }

            @Override
            public void onFail(String code, String msg) {
                // Error code "25005" shows a notice with a "know" button, "10004" shows the
                // ordinary-member notice, and any other code gets the default handling.
                if (TextUtils.equals("25005", code)) {
                    DialogUtils.showMessageConfirmDialog(requireContext(), getString(R.string.please_remove_product_from_room),
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }
                            }, new PopupCallback<ConfirmDialog>() {
                                @Override
                                public void onPopupEvent(ConfirmDialog popupView) {
                                    popupView.getConfirmTextView().setText(R.string.button_know);
                                }
                            });
                } else if (TextUtils.equals("10004", code)) {
                    DialogUtils.showOrdinaryMemberNoticeDefault(requireContext());
                } else {
                    super.onFail(code, msg);
                }

            }
        });
    }

    private void setupRecyclerView() {
        // The adapter takes rooms directly, so later changes to that list show up after a notify
        // call.
        viewBinding.roomList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        (roomAdapter = new BasicItemTouchAdapter<Room, HouseListItemBinding>(rooms) {

            @Override
            protected HouseListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return HouseListItemBinding.inflate(inflater, parent, false);
            }

            @Override
            public void onDragStarted(View view, int fromPosition) {
                view.setAlpha(0.85f);
            }

            // While a row is dragged, scrolls the outer scroll view so the row stays visible, up
            // when it passes above the view's top and down when the divider below the list passes
            // the visible bottom.
            @Override
            public void onItemSwiping(View view, int position, float dX, float dY) {
                super.onItemSwiping(view, position, dX, dY);
                if (viewBinding.scrollView.getScrollY() > viewBinding.roomList.getTop()) {
                    // Example: list top 200, scrollY 300, dY -150 gives 200 - 150 - 300 = -250, so
                    // the view scrolls up by 250.
                    int additionalScroll = (int) (viewBinding.roomList.getTop() + dY - viewBinding.scrollView.getScrollY());
                    if (additionalScroll < 0) {
                        viewBinding.scrollView.scrollBy((int) dX, additionalScroll);
                    }
                }
                int[] location = {0, 0};
                viewBinding.line.getLocationInWindow(location);
                // The visible bottom is the root height minus the title bar height.
                int limit = viewBinding.getRoot().getMeasuredHeight() - viewBinding.titleBar.getMeasuredHeight();
                //如果分隔线超过可见区域底部
                if (location[1] > limit) {
                    // Example: dY 500, row height 60, list top 200, limit 700, scrollY 0 gives 60,
                    // so the view scrolls down by 60.
                    int additionalScroll = (int) (dY + view.getMeasuredHeight() + viewBinding.roomList.getTop() - limit - viewBinding.scrollView.getScrollY());
                    if (additionalScroll > 0) {
                        viewBinding.scrollView.scrollBy((int) dX, additionalScroll);
                    }
                }
            }

            @Override
            protected void bindItem(ViewHolder<HouseListItemBinding> holder, Room item, int position) {
                bindData(item, holder);
                // In sort mode a long press on the handle starts dragging this row.
                if (inSortMode) {
                    holder.binding.ivOptionRight.setOnLongClickListener(new View.OnLongClickListener() {
                        //use LongClickListener to trigger dragStart.
                        @Override
                        public boolean onLongClick(View view) {
                            startDragging(holder);
                            return false;
                        }
                    });
                } else {
                    // Outside sort mode a no-op listener replaces the drag one, so recycled rows
                    // do not keep the sort-mode behavior.
                    holder.binding.ivOptionRight.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            return false;
                        }
                    });
                }

            }

            @Override
            protected void bindData(Room item, ViewHolder<HouseListItemBinding> holder) {
                // Delete buttons show only in sort mode.
                holder.binding.ivDelete.setVisibility(inSortMode ? View.VISIBLE : View.GONE);
                holder.binding.tvOptionName.setText(item.getRoomName());
                if (role > 1)
                    holder.binding.ivOptionRight.setVisibility(View.GONE);
                else
                    holder.binding.ivOptionRight.setVisibility(View.VISIBLE);
                holder.binding.ivOptionRight.setImageResource(inSortMode ? R.drawable.icon_list : R.drawable.ic_arrow_right);
                holder.binding.ivDelete.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        confirmDeleteRoom(item);
                        // The row's position is saved when the button is tapped, and
                        // deleteRoomResult removes that index once the server confirms.
                        pendingDeletePosition = holder.getAbsoluteAdapterPosition();
                    }
                });
                // A count of zero or less shows no text.
                if (item.getDeviceCount() <= 0)
                    holder.binding.deviceCount.setText("");
                else
                    holder.binding.deviceCount.setText(getString(R.string.room_devices_txt, item.getDeviceCount() + ""));
            }
        }).setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps do nothing for a role above 1 or while sorting.
                if (role > 1)
                    return;
                if (!inSortMode) {
                    // Adds the room and the full list to this fragment's own arguments bundle and
                    // passes it on to room settings.
                    Bundle bundle = requireArguments();
                    bundle.putParcelable("room", rooms.get(position));
                    bundle.putParcelableArrayList("rooms", rooms);
                    getNavController().navigate(R.id.action_roomManageFrag_to_roomSettingFrag, bundle);
                }
            }
        });

        // Attaches the adapter's touch helper, which drives dragging and the swipe callbacks
        // above.
        roomAdapter.attachTouchHelper(viewBinding.roomList);
        viewBinding.roomList.setAdapter(roomAdapter);
        if (role > 1)
            viewBinding.addRoomData.setVisibility(View.GONE);
        // Gives the list and the add row the same rounded background with a 4dp corner radius.
        int cornerRadius = DensityUtils.dp2px(requireContext(), 4.0F);
        ViewBackgroundUtils.setBackgroundColorCorner(viewBinding.roomList,
                ContextCompat.getColor(requireContext(), R.color.color_252C33_50), cornerRadius);
        ViewBackgroundUtils.setBackgroundColorCorner(viewBinding.addRoomData,
                ContextCompat.getColor(requireContext(), R.color.color_252C33_50), cornerRadius);
        viewBinding.titleBar.getViewBinding().tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.getViewBinding().tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    private void notifyHouseRefresh() {
        // Posts "success" on the shared key that other screens watch for house changes.
        ResultStore.getInstance().getResult("add_or_refresh_house").setValue("success");
    }

    private void openAddRoom() {
        // Opening the add-room screen first leaves sort mode.
        if (inSortMode) {
            inSortMode = false;
            viewBinding.titleBar.getViewBinding().flComplete.setVisibility(View.INVISIBLE);
            viewBinding.titleBar.getViewBinding().ivRight.setVisibility(View.VISIBLE);
            roomAdapter.notifyDataSetChanged();
        }
        // At 20 or more rooms only a toast is shown; below that the current names go to the
        // add-room screen.
        if (rooms.size() >= 20)
            ToastUtils.showToast(getString(R.string.create_room_restrictions, 20));
        else {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("roomNames", roomNames);
            getNavController().navigate(R.id.action_roomManageFrag_to_extraRoomFragment, bundle);
        }
    }

    /**
     * Single-room removal goes through deleteRoom, and its result arrives on deleteRoomResult.
     */
    public void deleteRoom(int roomId) {
        // A role above 1 gets a toast and no request; otherwise houseId is parsed again from the
        // arguments, with the same NumberFormatException risk.
        if (role > 1) {
            ToastUtils.showToast(R.string.ordinary_members_cannot_delete_rooms);
        } else {
            int houseId = Integer.parseInt(requireArguments().getString("houseId"));
            viewModel.deleteRoom(houseId, roomId);
        }
    }

    /**
     * A room that still has devices only gets a notice with a "know" button and is not deleted; an
     * empty room gets a confirmation naming the room, and confirming calls deleteRoom.
     */
    public void confirmDeleteRoom(Room room) {
        if (room.getDeviceCount() > 0) {
            DialogUtils.showMessageConfirmDialog(requireContext(), getString(R.string.delete_room_device_prompt),
                    null, new PopupCallback<ConfirmDialog>() {
                        @Override
                        public void onPopupEvent(ConfirmDialog popupView) {
                            popupView.getConfirmTextView().setText(R.string.button_know);
                        }
                    });
        } else {
            DialogUtils.showConfirmDialogWithSetter(requireContext(), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    deleteRoom(room.getRoomId());
                }
            }, null, new PopupCallback<ConfirmDialog>() {
                @Override
                public void onPopupEvent(ConfirmDialog popupView) {
                    // The title is hidden, so the room name in the content text is the only
                    // message shown.
                    popupView.getTitleTextView().setVisibility(View.GONE);
                    popupView.setTextStyle(popupView.getContentTextView(),
                            getString(R.string.dialog_delete_room_content, room.getRoomName()), Color.parseColor("#dddddd"), 16);
                }
            });
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Signals the house settings screen only if a room was added during this visit.
        if (needsRefresh)
            ResultStore.getInstance().getResult("roommanagefrag_to_housesettingfrag_refresh").setValue("");
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter must exist before bindObservers, because its observers call roomAdapter.
        setupRecyclerView();
        bindObservers();
    }

}
