/*
 * Shows a guide screen with buttons to create a house, scan a code to join one, or open the user
 * centre, and waits for house invitations pushed over MQTT. While the fragment is resumed, a
 * user-status listener turns each add-member message into a House and shows an accept-invitation
 * dialog. Accepting stores the house id and calls joinHouse with true. Declining resets the id to
 * 0 and calls it with false. When joinListener reports success, the app goes back to main only if
 * a house id is still stored. The listener is registered in onResume and removed in onDestroy.
 */
package com.dravonor.home.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.CommonViewModel;
import com.dravonor.common.HouseDataViewModel;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.home.R;
import com.dravonor.home.databinding.DialogUserGuideBinding;
import com.dravonor.mqtt.listener.user.LifecycleUserStatusListener;
import com.dravonor.mqtt.manager.MqttDispatcher;
import com.dravonor.mqtt.message.MqttMessage;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

public class UserGuideDialogFrag extends BaseFragment<HouseDataViewModel, DialogUserGuideBinding> {
    /**
     * Dialog handed back by the popup callback. It is read only to skip a new invitation while a
     * previous one is still showing.
     */
    private ConfirmDialog guideDialog;
    private LifecycleUserStatusListener userStatusListener;
    private CommonViewModel commonViewModel;
    /**
     * Id of the house the user accepted, or 0 after a decline or before any choice. The
     * joinListener observer reads it to tell an accept result from a decline result.
     */
    private int selectedHouseId;

    @Override
    protected void popBack() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume. onPause does not unregister, so invitations
        // keep arriving until destroy, and the null guard in registerUserStatusListener keeps each
        // later resume from adding a second listener.
        unregisterUserStatusListener();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initViews() {

        commonViewModel = getViewModel(CommonViewModel.class);
        // Top padding equal to the status bar height keeps the guide content below the status bar.
        viewBinding.getRoot().setPadding(0, ImmersionBar.getStatusBarHeight(requireContext()), 0, 0);
        viewBinding.createHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.navigateToDeepLinkWithOptions(R.string.deeplink_create_family, NavigationUtils.buildSlideNavOptions());
            }
        });

        viewBinding.scanJoinHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.navigateToDeepLink(R.string.deeplink_code_scan);
            }
        });
        viewBinding.userCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppServices.getNavigationService().openMineHome(null, null);

            }
        });

        // joinHouse is called for both accepting and declining, so this observer fires in either
        // case.
        viewModel.joinListener.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // A 0 id means the last choice was a decline, so the guide stays open.
                if (selectedHouseId == 0) {
                    return;
                }
                AppServices.getProcessService().backToMain(null);
            }
        });
    }


    /**
     * The message parameter is passed through but not read here. Only the house name and id are
     * used.
     */
    private void showHouseConfirmDialog(House house, MqttMessage message) {

        // guideDialog is null until the first dialog's popup callback runs, so the first
        // invitation is always shown.
        if (guideDialog != null) {
            if (guideDialog.isShow()) {
                return;
            }
        }
        DialogUtils.showAcceptInvitationDialog(requireContext(), house.getHouseName(), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The id is stored before joinHouse so it is already non-zero when the join result
                // reaches the observer.
                UserGuideDialogFrag.this.selectedHouseId = house.getHouseId();
                viewModel.joinHouse(String.valueOf(selectedHouseId), true);

            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                // Resetting to 0 keeps this decline's result from triggering backToMain, even if
                // an earlier invitation was accepted.
                UserGuideDialogFrag.this.selectedHouseId = 0;
                viewModel.joinHouse(String.valueOf(house.getHouseId()), false);

            }
        }, new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog dialog) {
                // Keeping the dialog instance is what lets the isShow check above suppress
                // overlapping invitations.
                guideDialog = dialog;
            }
        });
    }

    private void registerUserStatusListener() {
        if (userStatusListener != null) {
            return;
        }
        // The fragment is passed as the listener's lifecycle owner.
        userStatusListener = new LifecycleUserStatusListener(this) {

            // One Gson instance per listener, reused for every add-member message.
            final Gson gson = new Gson();

            @Override
            public void handleAddMember(MqttMessage message) {

                // The message payload is read as House JSON. Only its name and id are used
                // afterwards.
                House house = gson.fromJson(message.getData(), House.class);
                showHouseConfirmDialog(house, message);
            }


        };
        MqttDispatcher.registerUserListener(userStatusListener);
    }

    /**
     * Unregisters from the dispatcher, clears the listener and nulls the field, so a later
     * registerUserStatusListener can create a fresh one.
     */
    private void unregisterUserStatusListener() {
        if (userStatusListener != null) {
            MqttDispatcher.unregisterUserListener(userStatusListener);
            userStatusListener.clear();
            userStatusListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared CommonViewModel ready flag to false on every resume, before the
        // invitation listener is registered.
        commonViewModel.ready.setValue(false);
        registerUserStatusListener();
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViews();
    }
}
