/*
 * Shows the user's profile and entry points to house management, scanning, settings, profile info,
 * the message center and an external web page. While the fragment has been resumed and not
 * destroyed, an MQTT user listener turns invitations into a confirm dialog. The invited House is
 * parsed from the message and kept in house. Confirming or cancelling calls joinHouse with true or
 * false and records houseId. When joinListener then succeeds, houseId decides the outcome: zero
 * asks the home screen to refresh, and otherwise the accepted House is published and the screen
 * navigates back. A separate "refresh_userInfo" fragment result reloads the profile views.
 */
package com.dravonor.mine.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.normebex.baselib.InstanceFactory;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.CommonViewModel;
import com.dravonor.common.HouseDataViewModel;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.bean.share.ShareInfo;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.ActionConstants;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragmentMineBinding;
import com.dravonor.mine.vm.MineViewModel;
import com.dravonor.mqtt.listener.user.LifecycleUserStatusListener;
import com.dravonor.mqtt.manager.MqttDispatcher;
import com.dravonor.mqtt.message.MqttMessage;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

public class MineFragment extends BaseFragment<MineViewModel, FragmentMineBinding> {
    /**
     * Parses the JSON payload of MQTT invitation messages into House objects.
     */
    private final Gson gson = new Gson();
    private CommonViewModel commonViewModel;
    private LifecycleUserStatusListener lifecycleUserStatusListener;
    private HouseDataViewModel houseDataViewModel;
    /**
     * The pending invitation, replaced each time an invitation arrives while no dialog is showing.
     */
    private House house;
    /**
     * Zero marks a declined invitation. A non-zero value is the accepted house's id, so the join
     * result handler knows which path to take.
     */
    private int houseId;
    /**
     * Allows only one invitation dialog at a time. It is set before the dialog opens and cleared
     * in both the confirm and the cancel callbacks.
     */
    private boolean confirmShowing = false;

    private void bindXiaoduClick() {
        viewBinding.audioBaidu.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                openXiaoduPage(0);
            }
        });
    }

    private void observeHouseData() {
        // The view model is scoped to this fragment and built through InstanceFactory, and its
        // reference is kept so the dialog callbacks can call joinHouse.
        HouseDataViewModel joinModel = new ViewModelProvider(this, new InstanceFactory()).get(HouseDataViewModel.class);
        this.houseDataViewModel = joinModel;
        joinModel.joinListener.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Example: a declined invitation leaves houseId at 0, so only the home-refresh
                // action is posted. Accepting house 12 publishes that House under
                // "AcceptInvitation" and pops back instead.
                if (houseId == 0) {
                    ResultStore.getInstance()
                            .getResult(ActionConstants.refreshHomeAction)
                            .setValue("success");
                } else {
                    ResultStore
                            .getInstance()
                            .getTypedResult("AcceptInvitation", House.class)
                            .setValue(house);
                    NavigationUtils.navigateBack();
                }
            }
        });
    }

    private void showUserInfo() {
        // When no user info is stored, the avatar, name and account views keep whatever they
        // already show.
        ShareInfo userInfo = AppServices.getShareService().getUserInfo();
        if (userInfo != null) {
            Glide.with(requireContext())
                    .load(userInfo.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false)
                    .into(viewBinding.userAvatar);
            viewBinding.userName.setText(userInfo.getNickname());
            viewBinding.userAccount.setText(userInfo.getMobile());
        }
    }

    private void openXiaoduPage(int deviceId) {
        // 打开百度小度的H5页面
        Uri uri = Uri.parse("https://iot.smarthome.example/xiaodu/index.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the browser open as its own task rather than inside this app's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), "手机未安装浏览器.", Toast.LENGTH_SHORT).show();
        }
    }

    private void showHouseConfirmDialog() {
        // A second invitation while a dialog is open is ignored here, so house is not replaced
        // under the open dialog.
        if (confirmShowing) return;
        confirmShowing = true;
        DialogUtils.showAcceptInvitationDialog(
                requireContext(),
                house.getHouseName(),
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        confirmShowing = false;
                        // houseId is set before joinHouse, so the join result observer sees the
                        // accepted id and takes the accept path.
                        houseId = house.getHouseId();
                        houseDataViewModel.joinHouse(String.valueOf(house.getHouseId()), true);
                    }
                },
                new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        confirmShowing = false;
                        // houseId is reset to 0 so a decline is not handled as an earlier
                        // acceptance. The decline still goes to the server with false.
                        houseId = 0;
                        houseDataViewModel.joinHouse(String.valueOf(house.getHouseId()), false);
                    }
                },
                new PopupCallback<ConfirmDialog>() {
                    @Override
                    public void onPopupEvent(ConfirmDialog dialog) {
                        // NOP
                    }
                }
        );
    }

    private void registerMqttListener() {
        // onResume runs every time the fragment comes back to the front. The null check keeps a
        // single listener registered instead of adding a new one each time.
        if (lifecycleUserStatusListener == null) {
            lifecycleUserStatusListener = new LifecycleUserStatusListener(this) {
                @Override
                public void handleAddMember(MqttMessage message) {
                    // Dropping the message here keeps the dialog's house and the house later sent
                    // to joinHouse the same.
                    if (confirmShowing) return;
                    house = gson.fromJson(message.getData(), House.class);
                    // 邀请：在确认弹窗中处理
                    showHouseConfirmDialog();
                }
            };
            MqttDispatcher.registerUserListener(lifecycleUserStatusListener);
        }
    }

    private void unregisterMqttListener() {
        if (lifecycleUserStatusListener != null) {
            MqttDispatcher.unregisterUserListener(lifecycleUserStatusListener);
            // The listener is unregistered, cleared and then set to null, so a later
            // registerMqttListener call builds and registers a fresh one.
            lifecycleUserStatusListener.clear();
            lifecycleUserStatusListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only here and not in onPause, so invitations are still handled
        // while the fragment is paused but not yet destroyed.
        unregisterMqttListener();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerMqttListener();
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        observeHouseData();

        bindXiaoduClick();

        commonViewModel = getViewModel(CommonViewModel.class);
        viewBinding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the common view model is ready and the user-guide dialog is in the back
                // stack, the app goes back to its main screen. Otherwise the back button pops just
                // this fragment.
                if (Boolean.TRUE.equals(commonViewModel.ready.getValue()) &&
                        // 用户引导界面上弹出的当前fragment
                        NavigationUtils.isInBackStack("com.dravonor.home.view.UserGuideDialogFrag")) {
                    AppServices.getProcessService().backToMain(null);
                } else {
                    getNavController().popBackStack();
                }
            }
        });
        viewBinding.houseManage.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The static isSubNav flag decides whether house management opens through the app
                // service or through this module's own navigation action.
                if (com.dravonor.common.CommonConstants.isSubNav) {
                    AppServices.openHouseManage(MineFragment.this, null);
                } else {
                    NavHostFragment.findNavController(MineFragment.this).navigate(
                            R.id.action_mineFragment_to_houseManageFragment, null,
                            NavigationUtils.buildSlideNavOptions()
                    );
                }
            }
        });
        viewBinding.scan.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                AppServices.openQrScanner(null);
            }
        });
        viewBinding.setting.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                NavigationUtils.navigateToDeepLinkWithOptions(R.string.deepLink_appSettingFrag,
                        NavigationUtils.buildSlideNavOptions());
            }
        });
        viewBinding.userContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                NavigationUtils.navigateToDeepLinkWithOptions(R.string.deepLink_use_info,
                        NavigationUtils.buildSlideNavOptions());
            }
        });
        viewBinding.messageCenter.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                NavigationUtils.navigateToDeepLinkWithOptions(R.string.deepLink_msg_center_frag,
                        NavigationUtils.buildSlideNavOptions());
            }
        });
        // 显示用户信息
        showUserInfo();
        // Another screen posts "refresh_userInfo" on the activity's fragment manager to make this
        // screen reload the profile views from the share service.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("refresh_userInfo", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                showUserInfo();
            }
        });
    }
}
