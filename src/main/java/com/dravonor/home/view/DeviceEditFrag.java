/*
 * Shows a device's name, id and version from the fragment arguments and offers rename and delete
 * actions backed by DeviceEditVM. Delete takes two popups: a bottom list picks the delete mode,
 * then a confirmation runs deleteDeepDevice with that choice. Rename is handled by
 * EditNameListener, which writes the new name back into nickname.
 */
package com.dravonor.home.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ActionConstants;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragDeviceEditBinding;
import com.dravonor.home.vm.DeviceEditVM;

public class DeviceEditFrag extends BaseFragment<DeviceEditVM, FragDeviceEditBinding> {

    /**
     * Current device name; EditNameListener reads it to prefill the rename popup, and
     * EditNameDialogListener replaces it after valid input.
     */
    String nickname;

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final Integer houseId = AppServices.getHouseService().getCurrentHouseId();
        String virtualId = requireArguments().getString("virtualId");
        nickname = requireArguments().getString("nickname");
        viewBinding.deviceName.setValue(nickname);
        viewBinding.deviceId.setValue(virtualId);
        viewBinding.deviceVersion.setValue(requireArguments().getString("version"));
        viewBinding.deleteDevice.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                XPopup.Builder popupBuilder = new XPopup.Builder(requireContext());
                // A one-element array lets the anonymous listeners share and change the flag:
                // picking the first list entry leaves it false, and the second sets it true.
                final boolean[] isDelete = new boolean[]{false};
                OnConfirmListener confirmListener = new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //执行删除
                        viewModel.deleteDeepDevice(houseId, virtualId, isDelete[0]);
                    }
                };
                // Built before the list is shown but shown only from onSelect, so confirmation
                // always follows a mode choice; the cancel listener is null.
                ConfirmPopupView confirmPopupView = popupBuilder
                        .asConfirm(getString(R.string.button_warn),
                                getString(R.string.dialog_delete_device_title), confirmListener, null);
                OnSelectListener selectListener = new OnSelectListener() {

                    @Override
                    public void onSelect(int position, String text) {
                        isDelete[0] = position > 0;
                        confirmPopupView.show();
                    }
                };
                popupBuilder.asBottomList(
                                null,
                                new String[]{getString(R.string.delete_unbind),
                                        getString(R.string.unbind_and_delete_data)},
                                selectListener)
                        .show();
            }

        });
        viewBinding.deviceName.setOnClickListener(new EditNameListener(this, houseId, virtualId));
        // Once the update succeeds, the app returns to its main screen through backToMain.
        viewModel.updateListener.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                AppServices.backToMain(null);
            }
        });
        // On delete success, the name field is reset to nickname and the same value is posted to
        // refreshHomeAction, which DeviceDetailsFrag writes into its name view.
        viewModel.deleteListener.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                viewBinding.deviceName.setValue(nickname);
                ResultStore.getInstance()
                        .getResult(ActionConstants.refreshHomeAction)
                        .setValue(nickname);
            }
        });
    }

}
