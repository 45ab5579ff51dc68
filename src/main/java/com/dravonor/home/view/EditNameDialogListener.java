/*
 * Popup callback for the rename dialog: it limits the input length and handles the confirm button
 * itself, storing the new name on the fragment and asking DeviceEditVM to rename the device.
 */
package com.dravonor.home.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.home.R;

class EditNameDialogListener extends SimpleCallback {

    final EditNameListener listener;

    EditNameDialogListener(EditNameListener l) {
        this.listener = l;
    }

    private void onConfirmInput(
            BasePopupView popupView,
            Integer houseId,
            String virtualId,
            View confirmView) {
        // Input is trimmed, so whitespace-only text counts as empty and leaves the popup open
        // after the toast.
        String fieldValue = ((EditText) popupView.findViewById(R.id.et_input))
                .getText().toString().trim();
        if (TextUtils.isEmpty(fieldValue)) {
            ToastUtils.showToast(R.string.please_enter_gateway_name);
            return;
        }
        // Nickname is updated before the rename request, so the next popup opens with this value.
        listener.frag.nickname = fieldValue;
        new androidx.lifecycle.ViewModelProvider(listener.frag).get(com.dravonor.home.vm.DeviceEditVM.class).renameDevice(houseId, virtualId, fieldValue);
        popupView.dismiss();
    }

    @Override
    public void onCreated(BasePopupView popupView) {
        // Caps the input at 20 characters.
        CommonUtils.addInputFilters(
                ((InputConfirmPopupView) popupView).getEditText(),
                CommonUtils.createLengthFilter(20));
        // setOnClickListener replaces any listener already on the confirm view, so confirming goes
        // through onConfirmInput.
        popupView.findViewById(R.id.tv_confirm).setOnClickListener(
                confirmView -> {
                    Integer houseId = listener.houseId;
                    String virtualId = listener.virtualId;
                    onConfirmInput(popupView, houseId, virtualId, confirmView);
                });
    }
}
