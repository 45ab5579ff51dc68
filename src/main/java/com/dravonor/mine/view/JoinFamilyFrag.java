/*
 * Lets the user type an invitation code and join a house with it. The title bar's right button
 * sends the code to HouseSettingVM.parseQrCode unless the field is empty. On success the
 * "add_or_refresh_house" result is set to true and a dialog leads back to the main screen. Error
 * codes 25000 to 25008 are shown in a dialog rather than the default toast. A text watcher keeps
 * the clear button and the confirm color in step with whether anything is typed.
 */
package com.dravonor.mine.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.ThrottledClickListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.CommonViewModel;
import com.dravonor.common.KeyboardFragment;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ViewUtils;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragJoinFamilyBinding;
import com.dravonor.mine.vm.HouseSettingVM;

public class JoinFamilyFrag
    extends
        KeyboardFragment<HouseSettingVM, FragJoinFamilyBinding> {

    /**
     * Sets "add_or_refresh_house" to true whenever the fragment is destroyed, so observers of that
     * key get true even when no join succeeded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ResultStore.getInstance()
            .getResult("add_or_refresh_house")
            .setValue(true);
    }

    @Override
    protected void initView(
        @NonNull View view,
        @Nullable Bundle savedInstanceState
    ) {
        CommonViewModel commonViewModel = getViewModel(CommonViewModel.class);
        // The confirm text starts in the color_00D8C3_50 color; afterTextChanged switches it to
        // color_00D8C3 once there is text.
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(
            requireContext(),
            R.color.color_dddddd
        ));
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(
            requireContext(),
            R.color.color_00D8C3_50
        ));
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                String invitationCode = viewBinding.invitationCode.getText()
                    .toString();
                // An empty code shows a message dialog and sends no request.
                if (TextUtils.isEmpty(invitationCode)) {
                    DialogUtils.showMessageConfirmDialog(
                        requireContext(),
                        getString(R.string.input_invitation_code),
                        null,
                        null
                    );
                    return;
                }
                // The outcome of this request arrives in the parseQrCodeResult observer below.
                viewModel.parseQrCode(invitationCode);
            }
        });

        viewModel.parseQrCodeResult.observe(
            this,
            new ChangeObserver<Object>() {
                @Override
                public void onSuccess(Object data) {
                    // The refresh result is set as soon as the join succeeds, before the user
                    // confirms the dialog.
                    ResultStore.getInstance()
                        .getResult("add_or_refresh_house")
                        .setValue(true);
                    DialogUtils.showMessageConfirmDialog(
                        requireContext(),
                        getString(R.string.join_family_success),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Returning to the main screen is posted 300 ms after confirming;
                                // new Handler() with no argument uses the looper of the thread
                                // that creates it.
                                new Handler().postDelayed(() -> AppServices.getProcessService().backToMain(
                                    null
                                ), 300);
                            }
                        },
                        null
                    );
                }

                @Override
                public void showToast(
                    String code,
                    String msg
                ) {
                    // The code must be a numeric string for parseInt. Codes 25000 through 25008
                    // inclusive, for example 25003, open a message dialog, while 25009 or 24999
                    // fall back to the default toast handling.
                    int intCode = Integer.parseInt(code);
                    if (25000 <= intCode && 25008 >= intCode) {
                        DialogUtils.showMessageConfirmDialog(
                            requireContext(),
                            msg,
                            null,
                            null
                        );
                    } else {
                        super.showToast(
                            code,
                            msg
                        );
                    }
                }
            }
        );

        // The field gets a filter built with 6 and a character filter, both from CommonUtils.
        CommonUtils.addInputFilters(
            viewBinding.invitationCode,
            CommonUtils.createLengthFilter(6),
            CommonUtils.createNonAlphanumericFilter()
        );

        viewBinding.invitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                CharSequence s,
                int start,
                int count,
                int after
            ) {
            }

            @Override
            public void onTextChanged(
                CharSequence s,
                int start,
                int before,
                int count
            ) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both the clear button and the confirm color follow whether the field holds any
                // text.
                boolean isNotEmpty = !TextUtils.isEmpty(s);
                viewBinding.clearInput.setVisibility(isNotEmpty ? View.VISIBLE : View.GONE);
                viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(
                    requireContext(),
                    isNotEmpty ? R.color.color_00D8C3 : R.color.color_00D8C3_50
                ));
            }
        });

        viewBinding.invitationCode.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        viewBinding.invitationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(
                View v,
                boolean hasFocus
            ) {
            }
        });

        int height = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        ViewUtils.addKeyboardListenerToFragment(
            this,
            new ViewUtils.KeyboardListener() {
                @Override
                public void onKeyboardChanged(
                    boolean isKeyboardShowing,
                    int keyboardHeight
                ) {
                }
            }
        );
        viewBinding.clearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires afterTextChanged, which hides this button and sets
                // the confirm color back to color_00D8C3_50.
                viewBinding.invitationCode.setText("");
            }
        });
        // The base initView is called last, after this screen's own setup.
        super.initView(
            view,
            savedInstanceState
        );
    }

    /**
     * Clears focus from the invitation code field when the base class reports a touch outside it.
     */
    @Override
    protected void onOutsideTouch() {
        viewBinding.invitationCode.clearFocus();
    }

    @Override
    protected boolean isTouchInsideInput(MotionEvent ev) {
        // 触摸点同时位于输入框和标题栏之外时返回 true
        return ViewUtils.isTouchOutside(
            viewBinding.invitationCode,
            ev
        ) && ViewUtils.isTouchOutside(
            viewBinding.titleBar,
            ev
        );
    }
}
