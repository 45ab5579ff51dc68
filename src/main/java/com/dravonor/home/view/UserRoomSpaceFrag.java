/*
 * Shows the rooms of one house as two linked ViewPager2 pagers and a tab bar. The preview pager
 * shows a background image picked from each room name. The device pager holds one
 * DeviceStatusControlFrag per room, and the tabs are bound to it. All of these read the same rooms
 * list, which UserRoomSpaceRoomListener also edits, and the list is refilled in place whenever the
 * view model delivers a room list. Swiping the preview moves the device pager and publishes the
 * chosen room id under the ResultStore key "update_room_device_status_list". Swiping the device
 * pager moves the preview. initView builds every adapter before the first requestRoomList, because
 * the list observer calls notifyDataSetChanged on both adapters.
 */
package com.dravonor.home.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragUserRoomSpaceBinding;
import com.dravonor.home.vm.UserRoomSpaceVM;
import com.dravonor.mqtt.listener.house.HouseStatusListener;
import com.dravonor.mqtt.manager.MqttDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class UserRoomSpaceFrag extends BaseFragment<UserRoomSpaceVM, FragUserRoomSpaceBinding> {

    /**
     * Package-private so the room listener can read and rename entries. It is cleared and refilled
     * rather than replaced, so both adapters and the tab bar keep the same list reference.
     */
    final List<Room> rooms = new ArrayList<>();
    /**
     * Index in rooms of the selected room, recomputed after each load when selectedRoomId is
     * found. The room listener sets it to 0 before reloading after an add or delete.
     */
    int currentTabIndex;
    /**
     * Measured preview height, set only after layout in initImmersionBar. It is the divisor for
     * the title bar fade.
     */
    private int roomHeight;
    private String houseId;
    /**
     * Starts from the selectedRoomId argument and follows the preview page the user swipes to.
     */
    private int selectedRoomId;
    /**
     * True only between a pull-to-refresh and the next room list result. That result then
     * republishes the selected room instead of reselecting the tab.
     */
    private boolean refreshPending = false;
    private HouseStatusListener houseStatusListener;
    /**
     * Array order matters: onBindViewHolder picks images by index 0 to 5, matching the per-line
     * labels.
     */
    private final int[] roomBgResIds = {
            R.drawable.room_bg_cloakroom, // 衣帽间
            R.drawable.room_bg_bathroom,  // 厕所
            R.drawable.room_bg_bedroom,   // 卧室
            R.drawable.room_bg_kitchen,   // 厨厅
            R.drawable.room_bg_living,    // 客厅
            R.drawable.room_bg_study      // 书房
    };

    /**
     * ViewPager2 pages sit in an internal RecyclerView, so each page needs
     * RecyclerView.LayoutParams that match the parent in both directions.
     */
    private View createRoomImageView() {
        ImageView imageView = new ImageView(requireContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
        ));
        return imageView;
    }

    private void setupAppBar() {

        viewBinding.ivBack.setOnClickListener(v -> getNavController().popBackStack());

        viewBinding.titleBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_0C1D2F));

        viewBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            // Alpha grows as the app bar collapses. With roomHeight 400 and verticalOffset -200:
            // 200 / 400 = 0.5, and 0.5 * 255 gives 127. At offset 0 the bar is fully transparent.
            viewBinding.titleBar.getBackground().setAlpha((int) (((float) Math.abs(verticalOffset) / roomHeight * 1.0f) * 255));

        });
    }

    private void setupBackgroundAdapter() {
        // Cache from room name to chosen image for the adapter's lifetime. Rooms with the same
        // name share one result, and a renamed room is looked up again under its new name.
        Map<String, Integer> roomImages = new HashMap<>();
        viewBinding.roomPreviewContainer.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(createRoomImageView()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView imageView = (ImageView) holder.itemView;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                String roomName = rooms.get(position).getRoomName();

                Integer existingResId = roomImages.get(roomName);
                if (existingResId != null) {
                    imageView.setImageResource(existingResId);
                    return;
                }

                int bgResId;
                // Suffix checks run first. For example, 主卧卫生间 ends with 卫生间, so it takes the
                // bathroom branch below before the 主卧 check is reached.
                if (matchesAnyPattern(roomName, ".*客厅$", ".*会客厅$", ".*起居室$")) {
                    bgResId = roomBgResIds[4]; // 客厅
                } else if (matchesAnyPattern(roomName, ".*卧室$")) {
                    bgResId = roomBgResIds[2]; // 卧室
                } else if (matchesAnyPattern(roomName, ".*衣帽间$", ".*衣柜$", ".*化妆间$", ".*玄关$")) {
                    bgResId = roomBgResIds[0]; // 衣帽间
                } else if (matchesAnyPattern(roomName, ".*餐厅$", ".*厨房$", ".*客餐厅$")) {
                    bgResId = roomBgResIds[3]; // 厨厅
                } else if (matchesAnyPattern(roomName, ".*厕所$", ".*卫生间$", ".*主卫$", ".*次卫$", ".*客卫$", ".*公卫$")) {
                    bgResId = roomBgResIds[1]; // 厕所
                } else if (matchesAnyPattern(roomName, ".*书房$", ".*电脑房$", ".*游戏室$", ".*游戏厅$", ".*娱乐室$")) {
                    bgResId = roomBgResIds[5]; // 书房
                } else if (matchesAnyPattern(roomName, ".*主卧.*", ".*次卧.*", ".*客卧.*")) {
                    if (matchesAnyPattern(roomName, ".*厕所$", ".*卫生间$", ".*主卫$", ".*次卫$", ".*客卫$", ".*公卫$")) {
                        bgResId = roomBgResIds[1]; // 厕所
                    } else if (matchesAnyPattern(roomName, ".*书房$", ".*电脑房$", ".*游戏室$", ".*游戏厅$", ".*娱乐室$")) {
                        bgResId = roomBgResIds[5]; // 书房
                    } else if (matchesAnyPattern(roomName, ".*衣帽间$", ".*衣柜$", ".*化妆间$", ".*玄关$")) {
                        bgResId = roomBgResIds[0]; // 衣帽间
                    } else if (matchesAnyPattern(roomName, ".*餐厅$", ".*厨房$", ".*客餐厅$")) {
                        bgResId = roomBgResIds[3]; // 厨厅
                    } else {
                        bgResId = roomBgResIds[2]; // 卧室
                    }
                } else if (matchesAnyPattern(roomName, ".*客厅$", ".*会客厅$", ".*起居室$")) {
                    bgResId = roomBgResIds[4]; // 客厅
                } else {
                    // Any other name, such as 阳台, gets the living room image.
                    bgResId = roomBgResIds[4];
                }

                // 缓存结果并设置背景
                roomImages.put(roomName, bgResId);
                imageView.setImageResource(bgResId);

            }

            @Override
            public int getItemCount() {
                return rooms.size();
            }
        });
    }

    private void setupRefresh() {
        viewBinding.swipeRefreshLayout.setSize(30);
        viewBinding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0).
            // Pulling down while the bar is collapsed expands the bar instead of refreshing.
            viewBinding.swipeRefreshLayout.setEnabled(verticalOffset >= 0);
        });

        viewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The flag is set before the request so the matching list result takes the refresh
            // path in the observer.
            refreshPending = true;
            requestRoomList();
        });
    }

    private void setupPager() {
        // Both arguments are required. parseInt throws if selectedRoomId is missing or not a
        // number.
        houseId = requireArguments().getString("houseId");
        String selectedRoomIdStr = requireArguments().getString("selectedRoomId");
        selectedRoomId = Integer.parseInt(selectedRoomIdStr);
        // Disabling saved state makes the pager rebuild its pages from the freshly loaded rooms
        // instead of restoring old fragments.
        viewBinding.devicePager.setSaveEnabled(false);
        viewBinding.devicePager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return rooms.size();
            }

            @Override
            @NonNull
            public Fragment createFragment(int position) {
                return DeviceStatusControlFrag.newInstance(houseId, rooms.get(position).getRoomId());
            }

            @Override
            public long getItemId(int position) {
                // 使用roomId作为唯一ID
                return rooms.get(position).getRoomId();
            }

            @Override
            public boolean containsItem(long itemId) {
                for (Room room : rooms) {
                    if (room.getRoomId() == itemId) {
                        return true;
                    }
                }
                return false;
            }
        });


        // Moves the preview pager to follow the device pager.
        ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewBinding.roomPreviewContainer.setCurrentItem(position, true);
            }
        };

        viewBinding.roomPreviewContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The device pager's callback is removed while its page is set here, then added
                // back, so this programmatic move does not call back into the preview pager.
                viewBinding.devicePager.unregisterOnPageChangeCallback(pageCallback);
                viewBinding.devicePager.setCurrentItem(position, true);
                selectedRoomId = rooms.get(position).getRoomId();
                // Publishes the newly selected room id so device status listeners for that room
                // can update.
                ResultStore.getInstance().getLiveData("update_room_device_status_list", Integer.class).setValue(selectedRoomId);
                viewBinding.devicePager.registerOnPageChangeCallback(pageCallback);
            }
        });

        viewBinding.devicePager.registerOnPageChangeCallback(pageCallback);

        // The tab bar is bound to the device pager and the same rooms list, so tab changes follow
        // each reload.
        viewBinding.tabContainer.bindTabs(viewBinding.devicePager, rooms);

        viewModel.roomListListener.observe(this, new ChangeObserver<List<Room>>() {
            @Override
            public void onSuccess(List<Room> data) {
                // 刷新完成时停止刷新动画
                viewBinding.swipeRefreshLayout.setRefreshing(false);
                rooms.clear();
                rooms.addAll(data);
                // If selectedRoomId is not in the new list, currentTabIndex keeps its previous
                // value, for example 0 after the room listener's reset on a delete.
                for (int i = 0; i < rooms.size(); i++) {
                    if (rooms.get(i).getRoomId() == selectedRoomId) {
                        currentTabIndex = i;
                        break;
                    }

                }
                viewBinding.roomPreviewContainer.getAdapter().notifyDataSetChanged();
                viewBinding.devicePager.getAdapter().notifyDataSetChanged();
                // After a refresh, the id of the room at currentTabIndex is republished without
                // moving the tabs. Other loads select the tab at currentTabIndex.
                if (refreshPending) {
                    refreshPending = false;
                    selectedRoomId = rooms.get(currentTabIndex).getRoomId();

                    ResultStore.getInstance().getLiveData("update_room_device_status_list", Integer.class).setValue(selectedRoomId);
                } else {
                    selectCurrentTab();
                }
            }
        });
    }

    private void selectCurrentTab() {
        // Posted so the tab is selected after the tab container has laid out the new rooms.
        viewBinding.tabContainer.post(new Runnable() {
            @Override
            public void run() {
                viewBinding.tabContainer.getTabAt(currentTabIndex).select();
            }
        });
    }

    /**
     * Shared by initView, pull-to-refresh and the room listener. houseId must be a numeric string.
     */
    final void requestRoomList() {
        viewModel.loadUserRooms(Integer.parseInt(houseId));
    }

    /**
     * Each pattern is compiled on every call and tested with find. Returns true at the first match
     * and false when no pattern matches.
     */
    private boolean matchesAnyPattern(String text, String... patterns) {
        for (String pattern : patterns) {
            if (Pattern.compile(pattern).matcher(text).find()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initImmersionBar() {
        if (isImmersionEnabled() && viewBinding != null) {

            ImmersionBar.with(this)
                    .titleBar(viewBinding.titleBar)
                    .fitsSystemWindows(isFitsSystemWindows())
                    .init();
            // Posted so the sizes are read after layout. The placeholder then matches the title
            // bar bottom, and roomHeight gets a real measured value for the fade.
            viewBinding.getRoot().post(() -> {
                int barHeight = viewBinding.titleBar.getBottom();
                ViewGroup.LayoutParams params = viewBinding.placeholder.getLayoutParams();
                params.height = barHeight;
                viewBinding.placeholder.setLayoutParams(params);
                viewBinding.roomPreviewContainer.setMinimumHeight(barHeight);
                roomHeight = viewBinding.roomPreviewContainer.getMeasuredHeight();
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the shared live-data key so a later instance of this screen does not see this
        // one's last room id. The house listener is removed from the dispatcher as well.
        ResultStore.getInstance().removeLiveData("update_room_device_status_list");
        MqttDispatcher.removeHouseListener(houseStatusListener);
    }


    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupAppBar();
        // 设置下拉刷新
        setupRefresh();

        // 设置背景预览适配器
        setupBackgroundAdapter();

        // 设置设备状态页面适配器
        setupPager();
        // 请求房间列表
        requestRoomList();
        // The listener is created after the first request, with this fragment as both its target
        // and its lifecycle owner.
        houseStatusListener = new UserRoomSpaceRoomListener(this);
        MqttDispatcher.addHouseListener(houseStatusListener);
    }
}
