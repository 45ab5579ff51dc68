/*
 * Drives the home screen. It loads the user's houses through the view model, picks a current house
 * and publishes it through ResultStore keys, and hosts a pager of rooms together with
 * pull-to-refresh and app-bar behaviour. initView sets up the room pager first, then the view
 * observers, then observers for events raised by other screens: the refresh action, navigation
 * saved state, fragment results and ResultStore keys. Separately, each value on
 * "currentSelectedHouse" is stored in the house service and raises the room and device list update
 * flags. The title bar alpha is derived from the app-bar offset and scrollRange, and scrollRange
 * is measured only after layout.
 */
package com.dravonor.home;

import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.CommonViewModel;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ActionConstants;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.home.adapter.RoomAdapter;
import com.dravonor.home.databinding.FragmentHomeBinding;
import com.dravonor.home.vm.DeviceEditVM;
import com.dravonor.home.vm.HomeViewModel;
import com.dravonor.home.widget.MultifunctionMenuDialog;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeViewModel, FragmentHomeBinding> {

    private CommonViewModel commonViewModel;
    private RoomAdapter roomAdapter;

    /**
     * Used only to serialize the loaded house list for the "refreshCurrentHouseList" key.
     */
    private final Gson gson = new Gson();

    //透明变化的区间高度
    private int scrollRange = 0;

    /**
     * Maps the collapse distance to an alpha of 0–255 on "changeTitleBarAlpha". With scrollRange
     * 200, an offset of -100 gives a progress of 0.5 and an alpha of 127.
     */
    private void observeAppBarOffset() {
        viewBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int offset = Math.abs(verticalOffset);
                float progress = offset * 1.0f / scrollRange;
                ResultStore.getInstance()
                        .getTypedResult("changeTitleBarAlpha", Integer.class)
                        .setValue((int) (progress * 255));
            }
        });
    }

    private void onHouseListLoaded() {
    }

    private void onSceneListChanged(List<SmartItem> smartItems) {
    }

    private void observeViews() {
        viewBinding.swipeRefreshLayout.setSize(30);

        commonViewModel = getViewModel(CommonViewModel.class);
        // First load. The same call runs again on pull-to-refresh and on several external events
        // below.
        viewModel.loadHouses();

        // Refresh is allowed only while the app bar is fully expanded at offset 0. Any collapse
        // gives a negative offset and turns the gesture off.
        viewBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                viewBinding.swipeRefreshLayout.setEnabled(verticalOffset >= 0);
            }
        });

        viewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadHouses();
            }
        });

        // The title bar's add button sends an integer, and onAddButtonClick acts only on 0.
        ResultStore.getInstance().getTypedResult("clickTitleBarAddButton", Integer.class)
                .observe(this, integer -> onAddButtonClick(integer));

        observeAppBarOffset();

        viewModel.houseListListener.observe(this, new ChangeObserver<List<House>>() {
            @Override
            public void onFail(String code, String msg) {
                // A message shaped "<text>\n exception: <detail>" is split, and if the part before
                // the separator equals the fixed connection-failure text, a server-error toast
                // replaces the default handling. Any other message, and any exception thrown while
                // parsing, falls through to super.onFail.
                try {
                    if (!TextUtils.isEmpty(msg)
                            && msg.contains("\n exception: ")) {
                        String[] splitArr = msg.split("\n exception: ");
                        String firstPart = splitArr[0];
                        if ("服务器连接失败".equals(firstPart)) {
                            ToastUtils.showToast(R.string.server_connect_error);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                super.onFail(code, msg);
            }

            @Override
            public void onSuccess(List<House> houseList) {
                viewBinding.swipeRefreshLayout.setRefreshing(false);
                // A null or empty list publishes a null current house and sends the user to the
                // create-house guide.
                if (houseList == null || houseList.size() == 0) {
                    publishCurrentHouse(null);
                    showCreateHouseGuide();
                    Log.e(tag, "当前用户没有房屋！需要创建");
                } else {
                    onHouseListLoaded();

                    // The whole list is published as JSON before a current house is chosen from
                    // it.
                    ResultStore.getInstance().getTypedResult("refreshCurrentHouseList", String.class)
                            .setValue(gson.toJson(houseList));

                    // Picks the house whose ID, compared as a string, matches the saved
                    // lastSelectedHouseId, and otherwise the first house. With houses 5 and 12, a
                    // saved "12" picks house 12, while "7" or no saved value picks house 5.
                    String lastSelectedHouseId = PreferenceUtils.getInstance().getString("lastSelectedHouseId", null);

                    House defaultHouse = houseList.get(0);
                    if (TextUtils.isEmpty(lastSelectedHouseId)) {
                        publishCurrentHouse(defaultHouse);
                    } else {
                        boolean matchFound = false;
                        for (House house : houseList) {
                            if (TextUtils.equals(lastSelectedHouseId, String.valueOf(house.getHouseId()))) {
                                matchFound = true;
                                publishCurrentHouse(house);
                                break;
                            }
                        }

                        if (!matchFound) {
                            publishCurrentHouse(defaultHouse);
                        }
                    }
                }
            }
        });

        viewBinding.deviceManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                House house = AppServices.getHouseService().getHouse();
                if (house == null) {
                    return;
                }
                // Roles above 1 only see the ordinary-member notice. Roles 0 and 1 open device
                // management for the current house with 0 as the second argument.
                int userCurrentRole = house.getRole();
                if (userCurrentRole > 1) {
                    openHouseCreation();
                } else {
                    // The ID comes from CommonViewModel's current house, not the house service
                    // one, and either one being null stops the click.
                    House currentHouse = commonViewModel.currentHouse.getValue();
                    if (currentHouse == null) {
                        return;
                    }

                    NavigationUtils.navigateToDeepLinkWithArgs(R.string.deep_link_device_manage, NavigationUtils.buildSlideNavOptions(), currentHouse.getHouseId(), 0);
                }
            }
        });

        ResultStore.getInstance().getTypedResult("currentSelectedHouse", House.class).observe(this, new Observer<House>() {
            @Override
            public void onChanged(House house) {
                // Stores the house in the house service first, then raises the room and device
                // update flags.
                saveSelectedHouse(house);
                onDeviceStateCleared();
            }
        });

        viewModel.smartListener.observe(this, new ChangeObserver<List<SmartItem>>() {
            @Override
            public void onSuccess(List<SmartItem> smartItems) {
                onSceneListChanged(smartItems);
            }
        });
    }

    private void observeEvents() {
        ResultStore.getInstance().getResult(ActionConstants.refreshHomeAction).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                try {
                    // Reloads the houses and also sends the refresh_scene_list fragment result.
                    // Exceptions are caught and printed.
                    viewModel.loadHouses();

                    notifySceneListRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Log.e(tag, "onChanged: ");
                }
            }
        });

        NavController navController = AppServices.getHouseService().getNavController();
        NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
        // The saved-state observer is attached only if the house service's nav controller has a
        // current back stack entry at this point. Any "updateDeviceList" value, true or false,
        // triggers a reload.
        if (navBackStackEntry != null) {
            SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
            savedStateHandle
                    .<Boolean>getLiveData("updateDeviceList")
                    .observe(this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean result) {
                            viewModel.loadHouses();
                        }
                    });
        }

        DeviceEditVM deviceEditVM = getViewModel(DeviceEditVM.class);

        // Listens on the activity's fragment manager, so results set there by other fragments
        // reach this one. The listener is tied to this fragment's lifecycle.
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.setFragmentResultListener("gatewayCancelNotify", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // Bundle.getString yields null when the key is absent, and that value is passed on
                // unchanged.
                String gwVirtualId = result.getString("gwVirtualId");
                deviceEditVM.cancelGatewayNotify(gwVirtualId);
            }
        });

        deviceEditVM.nameListener.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                String id = "id: gwVirtualId";
                Log.d(tag, id + "的网关关网成功...");
            }
        });

        ResultStore.getInstance().getResult("add_or_refresh_house").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Any value posted on "add_or_refresh_house" reloads the house list.
                viewModel.loadHouses();
            }
        });
    }

    private void setupRoomList() {
        roomAdapter = new RoomAdapter(this);

        // With state saving off, the pager does not restore a page on its own, and its pages come
        // only from the rooms given to showRooms.
        viewBinding.roomContainer.setSaveEnabled(false);
        viewBinding.roomContainer.setAdapter(roomAdapter);
        viewBinding.roomContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The room at the selected position is read back from the "room_list" argument
                // written by showRooms and posted to the adapter's shared view model, so this
                // depends on showRooms having run with a list that covers the position.
                List<Room> rooms = requireArguments().getParcelableArrayList("room_list");
                roomAdapter.getHouseInfoChangeVM().roomListener.postSuccess(rooms.get(position));
            }
        });

        roomAdapter.getHouseInfoChangeVM().loadingLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // Any loading value, true or false, stops the refresh spinner.
                viewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /** The current house's rooms (from WeatherAndUserSpaceFragment): one pager page each, read by DeviceListFrag from "room_list". */
    public void showRooms(List<Room> rooms) {
        // Creates an arguments bundle if there is none. The rooms are copied into an ArrayList
        // because putParcelableArrayList takes that type.
        if (getArguments() == null) setArguments(new Bundle());
        requireArguments().putParcelableArrayList("room_list", new ArrayList<>(rooms));
        roomAdapter.setRooms(rooms);
    }

    private void onAddButtonClick(Integer arg) {
        // Only 0 starts the add flow. Offline shows a notice whose confirm action does nothing.
        // With no current member, openDeviceCategoryManage runs instead of the menu.
        if (arg == 0) {
            if (!CommonUtils.isWifiOrMobileConnected(requireContext())) {
                String message = getString(R.string.no_network_available_txt);
                DialogUtils.showMessageConfirmDialog(requireContext(), message, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                }, new PopupCallback<ConfirmDialog>() {
                    @Override
                    public void onPopupEvent(ConfirmDialog dialog) {
                        dialog.getConfirmTextView().setText(R.string.button_know);
                    }
                });
                return;
            }

            // With no current house, the device category screen opens straight away, without the
            // menu.
            if (AppServices.getHouseService().getHouse() == null) {
                AppServices.openDeviceCategoryManage(this, null);
                return;
            }

            showAddMenu();
        }
    }

    private void adjustTitleBarHeight() {
        int statusBarHeight = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(requireContext());
        int containerHeight = DensityUtils.dp2px(requireContext(), 70f);
        // The header's minimum height is the status bar height plus 70dp, and scrollRange is how
        // far the header can collapse. At density 3 with an 80px status bar, the minimum is 80 +
        // 210 = 290, so a container bottom of 600 gives a scrollRange of 310.
        int minimumHeight = statusBarHeight + containerHeight;

        viewBinding.weatherAndUserSpaceContainer.setMinimumHeight(minimumHeight);
        scrollRange = viewBinding.weatherAndUserSpaceContainer.getBottom() - minimumHeight;
    }

    private void publishCurrentHouse(House house) {
        // Null is published when the user has no house.
        ResultStore.getInstance().getTypedResult("refreshCurrentHouse", House.class)
                .setValue(house);
    }

    private void notifySceneListRefresh() {
        // Bundle.EMPTY because the result is only a signal and carries no data.
        requireActivity().getSupportFragmentManager()
                .setFragmentResult("refresh_scene_list", Bundle.EMPTY);
    }

    private void showAddMenu() {
        MultifunctionMenuDialog dialog = new MultifunctionMenuDialog(requireContext());
        dialog.setScanDeviceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.navigateToDeepLink(R.string.deeplink_code_scan);
            }
        });
        dialog.setAddDeviceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                House house = AppServices.getHouseService().getHouse();
                if (house == null) {
                    return;
                }
                // Same role rule as the device-manage button: roles above 1 get the
                // ordinary-member notice.
                int userCurrentRole = house.getRole();
                if (userCurrentRole > 1) {
                    openHouseCreation();
                    return;
                }
                AppServices.openDeviceCategoryManage(HomeFragment.this, null);
            }
        });

        int minimumHeight = viewBinding.weatherAndUserSpaceContainer.getMinimumHeight();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        // Anchors the popup near the top-right corner, 13dp from the right edge and 5dp above the
        // bottom of the collapsed header. A 1080px-wide screen at density 3 gives x = 1041.
        PointF pivotPoint = new PointF(screenWidth - DensityUtils.dp2px(requireContext(), 13f),
                minimumHeight - DensityUtils.dp2px(requireContext(), 5f));

        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .hasStatusBar(Boolean.TRUE)
                .atPoint(pivotPoint)
                .asCustom(dialog)
                .show();
    }

    private void openHouseCreation() {
        DialogUtils.showOrdinaryMemberNoticeDefault(requireContext());
    }

    private void showCreateHouseGuide() {
        NavigationUtils.navigateToDeepLink(R.string.deeplink_user_guide);
    }

    private void saveSelectedHouse(House house) {
        AppServices.getHouseService().setHouse(house);

        // Both flags are set to true on every selection, even when the same house is chosen again.
        ResultStore.getInstance().getResult("update_room_list").setValue(true);
        ResultStore.getInstance().getResult("update_device_list").setValue(true);
    }

    private void onDeviceStateCleared() {
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The room pager is set up first, so roomAdapter exists before showRooms or the pager
        // callback use it.
        setupRoomList();
        observeViews();
        observeEvents();
    }

    @Override
    public void reset() {
        // Reset closes the whole hosting activity, not just this fragment.
        requireActivity().finish();
    }

    @Override
    public void initImmersionBar() {
        if (isImmersionEnabled() && viewBinding != null) {
            com.gyf.immersionbar.ImmersionBar.with(this)
                    .titleBar(viewBinding.backgroundView)
                    .fitsSystemWindows(isFitsSystemWindows()).init();

            // Posted so it runs after layout, when getBottom holds the measured value that
            // scrollRange needs.
            viewBinding.getRoot().post(() -> {
                adjustTitleBarHeight();
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the two update keys this fragment raises and clears the house service's current
        // house.
        ResultStore.getInstance().removeResult("update_room_list");
        ResultStore.getInstance().removeResult("update_device_list");

        AppServices.getHouseService().setHouse(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any spinner still showing when the fragment leaves the screen.
        if (viewBinding.swipeRefreshLayout.isRefreshing()) {
            viewBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }

}
