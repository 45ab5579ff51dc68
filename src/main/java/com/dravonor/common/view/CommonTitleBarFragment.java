/*
 * Runs the title bar that shows the selected house name, the user's avatar, an add button and a
 * more button, and lets the user pick a house from a popup list. One houseList is shared by the
 * popup, the click handlers and the MQTT listeners. It is filled from the view model's house load,
 * from JSON posted on a ResultStore key, from invitations and from MQTT member and house messages.
 * Every house choice goes through selectHouse: a house whose status is false first shows the
 * accept-invitation dialog, and the joinHouse success result comes back into selectHouse. initView
 * wires the observers, onResume registers the user listeners, and onDestroy removes the store keys
 * and MQTT listeners.
 */
package com.dravonor.common.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.NavBackStackEntry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.dravonor.common.HouseDataViewModel;
import com.dravonor.common.R;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.bean.share.ShareInfo;
import com.dravonor.common.databinding.FragCommonTitleBarBinding;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ActionConstants;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.widget.HouseSelectListLayout;
import com.dravonor.mqtt.listener.house.LifecycleHouseStatusListener;
import com.dravonor.mqtt.listener.user.LifecycleUserStatusListener;
import com.dravonor.mqtt.manager.MqttDispatcher;
import com.dravonor.mqtt.message.MqttMessage;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 公共标题栏
 */
public class CommonTitleBarFragment extends BaseFragment<HouseDataViewModel, FragCommonTitleBarBinding> {

    /**
     * Houses known to this bar. It is handed to each popup layout and to HouseSelectData, and it
     * is only changed in place (clear, addAll, add, remove), so those holders keep seeing the same
     * list object.
     */
    private final List<House> houseList = new ArrayList<>();
    /**
     * Id of the house whose invitation was last accepted in confirmSwitchHouse; 0 means the last
     * invitation was declined, which makes a join success refresh home instead of selecting a
     * house.
     */
    private long selectedHouseId;
    /**
     * 用于保存更多状态下原来的透明度
     */
    private int savedAlpha = 0;
    /**
     * Created on the first subscribeHouse call and kept until onDestroy; the null check there
     * keeps one listener registered across house switches.
     */
    private LifecycleHouseStatusListener houseStatusListener;
    /**
     * Shared parser for house JSON from ResultStore and from MQTT payloads.
     */
    private final Gson gson = new Gson();
    /**
     * Handles only add-member messages and is registered through registerUserListener, unlike
     * userStatusListener, which uses addUserListener.
     */
    private LifecycleUserStatusListener addMemberListener;
    /**
     * Handles delete-member messages; created on resume if absent and dropped only by
     * unregisterUserListener.
     */
    private LifecycleUserStatusListener userStatusListener;
    /**
     * Last invitation dialog shown by confirmSwitchHouse; while it is showing, further invitations
     * are ignored.
     */
    private ConfirmDialog deleteHouseDialog;
    /**
     * True between the popup's onShow and beforeDismiss; decides whether list changes are pushed
     * to the open popup through the HouseSelectListLayout key.
     */
    private boolean selectListShown = false;
    /**
     * Last "removed from house" dialog, kept so a second one is not stacked on top of it.
     */
    private ConfirmDialog removedHouseDialog;

    /**
     * Entry point for every house choice. A false status marks an invitation not yet accepted, so
     * nothing else changes until the join succeeds. Otherwise the label, the MQTT subscription,
     * the stored id and currentSelectedHouse are updated, in that order.
     */
    private void selectHouse(House house) {
        if (!house.isStatus()) {
            confirmSwitchHouse(house);
        } else {
            FragCommonTitleBarBinding binding = viewBinding;
            binding.houseName.setText(house.getHouseName());
            // 订阅房间
            subscribeHouse(house.getHouseId());
            // The id is saved as text, for example house 12 is stored as "12".
            PreferenceUtils.getInstance().putString("lastSelectedHouseId", String.valueOf(house.getHouseId()));
            // Observers of currentSelectedHouse receive the same House instance that sits in
            // houseList.
            ResultStore.getInstance().getTypedResult("currentSelectedHouse", House.class).setValue(house);
        }
    }

    /**
     * Observers here are bound to this fragment's lifecycle, so they stop firing once it is
     * destroyed.
     */
    private void observeEvents() {
        // 修改透明度
        ResultStore.getInstance().getTypedResult("changeTitleBarAlpha", Integer.class).observe(this, this::setTitleBarAlpha);
        // Tab index 2 shows the more button and makes the bar fully transparent after saving its
        // current alpha; index 0 hides the button and restores that alpha; other indexes change
        // nothing. Example: with alpha 200 on tab 0, switching to tab 2 saves 200 and sets 0, and
        // returning to tab 0 sets 200 again.
        ResultStore.getInstance().getTypedResult("bottomMenuClickIndex", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 2) {
                    viewBinding.ivMore.setVisibility(View.VISIBLE);
                    savedAlpha = viewBinding.rootContainer.getBackground().getAlpha();
                    viewBinding.rootContainer.getBackground().setAlpha(0);
                }
                if (integer == 0) {
                    viewBinding.ivMore.setVisibility(View.GONE);
                    viewBinding.rootContainer.getBackground().setAlpha(savedAlpha);
                }
            }
        });
    }

    /**
     * Called from onDestroy to remove the store entries this bar uses, including keys it only
     * posts to, such as currentSelectedHouse and clickTitleBarAddButton.
     */
    private void removeEventObservers() {
        ResultStore.getInstance().removeLiveData(HouseSelectListLayout.class.getName());
        ResultStore.getInstance().removeLiveData("clickTitleBarAddButton");
        ResultStore.getInstance().removeLiveData("currentSelectedHouse");
        ResultStore.getInstance().removeLiveData("changeTitleBarAlpha");
        ResultStore.getInstance().removeLiveData("ChangeUserAvatar");
        ResultStore.getInstance().removeLiveData("refreshCurrentHouse");
        ResultStore.getInstance().removeLiveData("refreshCurrentHouseList");
        ResultStore.getInstance().removeLiveData(ActionConstants.refreshHomeAction);
        ResultStore.getInstance().removeLiveData("clickTitleBarMoreButton");
    }

    /**
     * Wires the click handlers and the observers of store keys and view-model results that feed
     * houseList and the label.
     */
    private void setupListeners() {
        viewBinding.addDevice.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Posts 1 when the more button is visible, which observeEvents does on tab 2, and
                // 0 otherwise, so the receiver can tell which screen the tap came from.
                int value = 0;
                if (viewBinding.ivMore.getVisibility() == View.VISIBLE) {
                    value = 1;
                }
                ResultStore.getInstance().getTypedResult("clickTitleBarAddButton", Integer.class).setValue(value);
            }
        });
        viewBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResultStore.getInstance().getResult("clickTitleBarMoreButton").setValue(true);
            }
        });
        // 刷新当前房间
        ResultStore.getInstance().getTypedResult("refreshCurrentHouse", House.class).observe(this, new Observer<House>() {
            @Override
            public void onChanged(House value) {
                // A null refresh only shows the no-house text; nothing is selected or subscribed.
                if (value == null) {
                    viewBinding.houseName.setText("暂无房间");
                } else {
                    selectHouse(value);
                }
            }
        });
        // 刷新列表
        Type type = new TypeToken<List<House>>() {
        }.getType();
        ResultStore.getInstance().getTypedResult("refreshCurrentHouseList", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Replaces the list contents with the parsed JSON array; for example an array of
                // two house objects leaves exactly two houses. Clearing and refilling keeps the
                // same list object that open popups hold.
                List<House> homeList = gson.fromJson(s, type);
                houseList.clear();
                houseList.addAll(homeList);
            }
        });
        // Result of joinHouse started by confirmSwitchHouse. After a decline (id 0) the home
        // screen is asked to refresh. Otherwise the matching house in houseList is marked
        // accepted, pushed as the selection to an open popup, and selected.
        viewModel.joinListener.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (selectedHouseId == 0) {
                    ResultStore.getInstance().getResult(ActionConstants.refreshHomeAction).setValue("success");
                } else {
                    HouseSelectListLayout.HouseSelectData houseSelectData;
                    // Narrowed to int to compare with getHouseId, which selectHouse passes to the
                    // int parameter of subscribeHouse.
                    int houseId = (int) selectedHouseId;
                    for (House house : houseList) {
                        if (house.getHouseId() == houseId) {
                            house.setStatus(true);
                            if (selectListShown) {
                                houseSelectData = new HouseSelectListLayout.HouseSelectData(houseList);
                                houseSelectData.setSelectedHouse(house);
                                ResultStore.getInstance().getTypedResult(HouseSelectListLayout.class.getName(), HouseSelectListLayout.HouseSelectData.class).setValue(houseSelectData);
                            }
                            selectHouse(house);
                            break;
                        }
                    }
                }
            }
        });
        viewModel.houseListListener.observe(this, new ChangeObserver<List<House>>() {
            @Override
            public void onFail(String tag, String msg) {
                super.onFail(tag, msg);
            }

            @Override
            public void onSuccess(List<House> houses) {
                houseList.clear();
                if (houses == null || houses.size() == 0) {
                    viewBinding.houseName.setText("暂无房间");
                    Log.e(tag, "当前用户没有房屋！需要创建");
                } else {
                    Log.i(tag, "onResult: ");
                    houseList.addAll(houses);
                    new XPopup.Builder(getContext())
                            .isDarkTheme(true)
                            .popupWidth(getResources().getDisplayMetrics().widthPixels)
                            .popupPosition(PopupPosition.Bottom)
                            .offsetY(-viewBinding.rootContainer.getMeasuredHeight())
                            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                            .atView(viewBinding.rootContainer)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow(BasePopupView popupView) {
                                    // Registering on show and unregistering in beforeDismiss pairs
                                    // the layout's change subscription with its visible lifetime,
                                    // and the flag tracks the same span.
                                    selectListShown = true;
                                    HouseSelectListLayout selectListLayout = (HouseSelectListLayout) popupView;
                                    selectListLayout.registerHouseChanges();
                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {
                                    selectListShown = false;
                                    HouseSelectListLayout selectListLayout = (HouseSelectListLayout) popupView;
                                    selectListLayout.unregisterHouseChanges();
                                }
                            })
                            .asCustom(createHouseSelectLayout())
                            .show();
                }
            }
        });
        // 弹出菜单
        View.OnClickListener openMenu = this::onTitleClick;
        // Both the name and the arrow only start a house load; the popup appears later, from the
        // houseListListener observer.
        viewBinding.houseName.setOnClickListener(openMenu);
        viewBinding.selectHouseMore.setOnClickListener(openMenu);
    }

    /**
     * 修改标题透明度
     *
     * @param alpha 透明度 0-255（不透明）
     */
    private void setTitleBarAlpha(Integer alpha) {
        // Also driven by tab switches in observeEvents, which overwrite whatever alpha was set
        // here.
        FragCommonTitleBarBinding binding = viewBinding;
        binding.rootContainer.getBackground().setAlpha(alpha);
    }

    /**
     * The position indexes houseList. Because the choice goes through selectHouse, tapping a house
     * not yet accepted opens the invitation dialog instead of switching.
     */
    private void onHouseItemClick(List data, View view, int position) {
        House house = (House) data.get(position);
        selectHouse(house);
    }

    private void onTitleClick(View view) {
        showHouseMenu();
    }

    /**
     * The height is 70dp plus the status bar height. For example, if 70dp converts to 210px and
     * the status bar is 72px, the bar becomes 282px tall.
     */
    private void adjustTitleBarHeight() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(requireContext());
        ViewGroup.LayoutParams layoutParams = viewBinding.rootContainer.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(requireContext(), 70f) + statusBarHeight;
        viewBinding.rootContainer.setLayoutParams(layoutParams);
    }

    /**
     * 房间选择菜单
     */
    private void showHouseMenu() {
        // Shows nothing by itself; the popup is built when the load result reaches
        // houseListListener.
        viewModel.loadHouses();
    }

    /**
     * 设置头像
     */
    private void setupAvatar() {
        // The avatar loads only if user info exists, but the click handler below is wired either
        // way.
        ShareInfo shareInfo = AppServices.getShareService().getUserInfo();
        if (shareInfo != null) {
            Glide.with(requireContext())
                    .load(shareInfo.getAvatar())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false)
                    .into(viewBinding.profilePicture);
        }
        viewBinding.profilePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavBackStackEntry backStackEntry = NavigationUtils.getNavController().getBackStack().getLast();
                // Opens the user's own home screen from this fragment.
                AppServices.getNavigationService().openMineHome(CommonTitleBarFragment.this, null);
            }
        });
        // Later avatar changes arrive as a string source on ChangeUserAvatar and reload the image
        // with the same Glide options as the first load.
        ResultStore.getInstance().getTypedResult("ChangeUserAvatar", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Glide.with(requireContext())
                        .load(s)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(false)
                        .into(viewBinding.profilePicture);
            }
        });
    }

    /**
     * Shows the accept-invitation dialog unless one is already showing. Confirm records the house
     * id and joins with true; cancel resets the id to 0 and joins with false. That id tells the
     * joinListener success handler whether to select the house or refresh home.
     */
    private void confirmSwitchHouse(final House house) {
        if (deleteHouseDialog != null && deleteHouseDialog.isShow()) {
            return;
        }
        DialogUtils.showAcceptInvitationDialog(requireContext(), house.getHouseName(), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                selectedHouseId = house.getHouseId();
                viewModel.joinHouse(String.valueOf(selectedHouseId), true);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                selectedHouseId = 0;
                viewModel.joinHouse(String.valueOf(house.getHouseId()), false);
            }
        }, new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog popupView) {
                // The dialog returned by the callback is kept so the guard above can check whether
                // it is still showing.
                deleteHouseDialog = popupView;
            }
        });
    }

    /**
     * Single-button notice; confirmAction runs when the user taps the acknowledge button.
     */
    private void showRemovedDialog(String houseName, OnConfirmListener confirmAction) {
        if (removedHouseDialog != null && removedHouseDialog.isShow()) {
            return;
        }
        DialogUtils.showConfirmDialogWithSetter(requireContext(), confirmAction, null, new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog popupView) {
                popupView.hideCancelButton();
                popupView.getTitleTextView().setText(R.string.button_warn);
                popupView.getContentTextView().setText(String.format("你已被移除房屋\"%s\"", houseName));
                popupView.getConfirmTextView().setText(R.string.button_know);
                removedHouseDialog = popupView;
            }
        });
    }

    /**
     * Uses the house service's current house as the previously subscribed one. The same id returns
     * at once. Otherwise a positive old id is unsubscribed before the new id is subscribed.
     * Example: current 5 and new 8 unsubscribes "5" and subscribes "8", while new 5 does nothing.
     */
    private void subscribeHouse(int houseId) {
        // 订阅TOPIC
        House currentHouse = AppServices.getHouseService().getHouse();
        if (currentHouse != null && houseId == currentHouse.getHouseId()) {
            // 防止重复订阅
            return;
        }
        // 取消订阅
        if (currentHouse != null && currentHouse.getHouseId() > 0 && houseId != currentHouse.getHouseId()) {
            MqttDispatcher.unsubscribeHouse(String.valueOf(currentHouse.getHouseId()));
        }
        MqttDispatcher.subscribeHouse(String.valueOf(houseId));
        if (houseStatusListener == null) {
            houseStatusListener = new LifecycleHouseStatusListener(this) {
                @Override
                public void handleDelHouse(List<MqttMessage> messages) {
                    House currentHouse = AppServices.getHouseService().getHouse();
                    boolean needRemove = false;
                    Iterator<House> iterator = houseList.iterator();
                    while (iterator.hasNext()) {
                        House house = iterator.next();
                        if (currentHouse != null && house.getHouseId() == currentHouse.getHouseId()) {
                            // The loop breaks right after removing, so the iterator is never
                            // advanced after the list has changed.
                            houseList.remove(house);
                            needRemove = true;
                            break;
                        }
                    }
                    if (houseList.isEmpty()) {
                        if (!NavigationUtils.isCurrentDestination("com.dravonor.home.view.UserGuideDialogFrag")) {
                            NavigationUtils.navigateToDeepLink(R.string.deeplink_user_guide);
                        }
                    } else if (needRemove) {
                        currentHouse = houseList.get(0);
                        // Selecting goes through selectHouse, so if the first remaining house is
                        // not yet accepted, the invitation dialog appears instead.
                        selectHouse(currentHouse);
                    }
                }

                @Override
                public void handleModifyHouse(List<MqttMessage> messages) {
                    try {
                        MqttMessage latestMessage = messages.get(messages.size() - 1);
                        House currentHouse = AppServices.getHouseService().getHouse();
                        House house = gson.fromJson(latestMessage.getData(), House.class);
                        if (currentHouse != null && !TextUtils.isEmpty(house.getHouseName())) {
                            currentHouse.setHouseName(house.getHouseName());
                        }
                        viewBinding.houseName.setText(currentHouse == null ? "" : currentHouse.getHouseName());
                    } catch (Exception e) {
                        // An empty message list (index -1) or bad JSON ends up here, leaving the
                        // label unchanged.
                        e.printStackTrace();
                    }
                }
            };
            MqttDispatcher.addHouseListener(houseStatusListener);
        }
    }

    /**
     * Runs on every onResume; the null checks keep exactly one instance of each listener
     * registered.
     */
    private void registerUserListeners() {
        if (userStatusListener == null) {
            userStatusListener = new LifecycleUserStatusListener(this) {
                @Override
                public void handleDelMember(MqttMessage message) {
                    try {
                        JSONObject json = new JSONObject(message.getData());
                        // A missing or non-int houseId throws JSONException, which is caught
                        // below, so nothing is removed.
                        int deletedHouseId = json.getInt("houseId");
                        // 遍历房屋列表，查找匹配的房屋
                        House mHouse = null;
                        // The loop does not break, so if the id appears twice, the later entry is
                        // the one removed.
                        for (House house : houseList) {
                            if (house.getHouseId() == deletedHouseId) {
                                mHouse = house;
                            }
                        }
                        // 如果房屋不存在，直接退出方法，不做任何操作
                        if (mHouse == null) {
                            return;
                        }
                        final House deletedHouse = mHouse;
                        // 从房屋列表中移除被删除的房屋
                        houseList.remove(mHouse);
                        // 如果房屋列表为空，跳转到用户引导页并退出方法
                        if (houseList.isEmpty()) {
                            if (!NavigationUtils.isCurrentDestination("com.dravonor.home.view.UserGuideDialogFrag")) {
                                NavigationUtils.navigateToDeepLink(R.string.deeplink_user_guide);
                            }
                            return;
                        }
                        // 显示房屋被移除的对话框
                        showRemovedDialog(deletedHouse.getHouseName(), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // 获取当前选中的房屋
                                House currentHouse = AppServices.getHouseService().getHouse();
                                // A null current house is treated as the deleted one, which forces
                                // the first remaining house to be selected.
                                int currentHouseId = currentHouse == null ? deletedHouseId : currentHouse.getHouseId();
                                // Checked again because houseList can change while the dialog
                                // waits for the user.
                                if (houseList.isEmpty()) {
                                    currentHouse = null;
                                } else if (currentHouseId == deletedHouseId) {
                                    currentHouse = houseList.get(0);
                                    selectHouse(currentHouse);
                                }
                                if (selectListShown) {
                                    // 创建房屋选择数据
                                    HouseSelectListLayout.HouseSelectData houseSelectData = new HouseSelectListLayout.HouseSelectData(houseList);
                                    houseSelectData.setSelectedHouse(currentHouse);
                                    // 更新房屋选择数据
                                    ResultStore.getInstance().getTypedResult(HouseSelectListLayout.class.getName(), HouseSelectListLayout.HouseSelectData.class).setValue(houseSelectData);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            MqttDispatcher.addUserListener(userStatusListener);
        }
        if (addMemberListener == null) {
            addMemberListener = new LifecycleUserStatusListener(this) {

                @Override
                public void handleAddMember(MqttMessage message) {
                    House house = gson.fromJson(message.getData(), House.class);
                    houseList.add(house);
                    confirmSwitchHouse(house);
                }
            };
            MqttDispatcher.registerUserListener(addMemberListener);
        }
    }

    /**
     * Only the delete-member listener is removed here; clearing and nulling it lets the next
     * onResume create a new one.
     */
    private void unregisterUserListener() {
        if (userStatusListener != null) {
            MqttDispatcher.removeUserListener(userStatusListener);
            userStatusListener.clear();
            userStatusListener = null;
        }
    }

    /**
     * The order matters: setupListeners creates the view-model observers, and observeEvents must
     * run before tab events arrive so the saved alpha is captured.
     */
    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // 菜单按钮点击
        setupListeners();
        // 加载用户头像
        setupAvatar();
        // 事件监听
        observeEvents();
        // 阻止点击穿透
        viewBinding.rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 接受邀请加入房屋
        ResultStore.getInstance().getTypedResult("AcceptInvitation", House.class).observe(this, new Observer<House>() {
            @Override
            public void onChanged(House value) {
                houseList.add(value);
                HouseSelectListLayout.HouseSelectData houseSelectData = new HouseSelectListLayout.HouseSelectData(houseList);
                houseSelectData.setSelectedHouse(value);
                ResultStore.getInstance().getTypedResult(HouseSelectListLayout.class.getName(), HouseSelectListLayout.HouseSelectData.class).setValue(houseSelectData);
                int houseId = value.getHouseId();
                for (House house : houseList) {
                    if (house.getHouseId() == houseId) {
                        house.setStatus(true);
                        selectHouse(house);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Builds a new layout for each popup showing, with the service's current house as the initial
     * selection; item taps go to onHouseItemClick and the add button opens house management.
     */
    public HouseSelectListLayout createHouseSelectLayout() {
        ItemClickListener itemClickListener = (view, position) -> onHouseItemClick(houseList, view, position);
        ThrottledClickListener addClickListener = new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                AppServices.openHouseManage(CommonTitleBarFragment.this, null);
            }
        };
        House currentHouse = AppServices.getHouseService().getHouse();
        HouseSelectListLayout houseSelectListLayout = new HouseSelectListLayout(requireContext(),
                houseList,
                currentHouse,
                itemClickListener,
                addClickListener);
        // The layout's bar visibility follows this fragment's immersion setting.
        houseSelectListLayout.setBarVisibility(isImmersionEnabled());
        return houseSelectListLayout;
    }

    @Override
    public void initImmersionBar() {
        // Skipped before the binding exists; posting defers the height change to a later
        // main-thread pass, after the view is attached.
        if (viewBinding != null) {
            viewBinding.getRoot().post(this::adjustTitleBarHeight);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the store keys, the house listener and both user listeners; each listener is
        // cleared and set to null so none stays registered with MqttDispatcher.
        super.onDestroy();
        removeEventObservers();
        if (houseStatusListener != null) {
            MqttDispatcher.removeHouseListener(houseStatusListener);
            houseStatusListener.clear();
            houseStatusListener = null;
        }
        unregisterUserListener();
        if (addMemberListener != null) {
            MqttDispatcher.unregisterUserListener(addMemberListener);
            addMemberListener.clear();
            addMemberListener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are registered on resume rather than in initView; the null checks keep
        // repeated resumes from adding duplicates.
        registerUserListeners();
    }
}
