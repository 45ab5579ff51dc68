/*
 * Collects a phone number, nickname and role for a new household member, checks them, and asks
 * HouseSettingVM to add the member to the house whose id arrives in the fragment arguments. The
 * role picked in a popup is kept in selectedRole and read only when confirm is pressed. Two text
 * watchers keep the confirm button enabled only while both fields are non-empty, and show each
 * field's clear icon. On success a "refreshPage" flag is written to the previous back-stack
 * entry's saved state before popping; failure code "10004" shows the server message in a dialog
 * instead of the default handling.
 */
package com.dravonor.mine.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavBackStackEntry;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragAddMemberBinding;
import com.dravonor.mine.dialog.ChooseMemberPopup;
import com.dravonor.mine.vm.HouseSettingVM;

public class AddMemberFrag extends BaseFragment<HouseSettingVM, FragAddMemberBinding> {

    // 2：普通成员，1：管理员
    private int selectedRole = 2;

    /**
     * Each popup handler sets both the visible label and selectedRole, so the label and the value
     * sent on confirm stay in step. The popup also gets the current selection and the caller's
     * "role" argument.
     */
    private void showRolePopup() {
        ThrottledClickListener ordinaryClick = new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                viewBinding.roleName.setText(R.string.ordinary_member);
                selectedRole = 2;
            }
        };

        ThrottledClickListener administratorClick = new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                viewBinding.roleName.setText(R.string.label_administrator); // 管理员
                selectedRole = 1;
            }
        };
        // getInt yields 0 when the "role" key is absent; requireArguments throws if the fragment
        // was opened with no arguments at all.
        int argument = requireArguments().getInt("role");
        ChooseMemberPopup chooseMemberPopup = new ChooseMemberPopup(requireContext(),
                        selectedRole,
                        argument,
                        ordinaryClick,administratorClick);

        new XPopup.Builder(getContext()).isDarkTheme(true).asCustom(chooseMemberPopup).show();
    }

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // 过滤输入框中的非法字符
        CommonUtils.addInputFilters(viewBinding.editUserName,
                CommonUtils.createNonAlphanumericChineseFilter(),
                CommonUtils.createInvalidCharFilter(null),
                CommonUtils.createLengthFilter(10));
        viewBinding.chooseMemberContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // 显示选择成员类型的弹窗
                showRolePopup();
            }
        });
        viewBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回上个页面
                popBack();
            }
        });
        // 创建按钮设置点击监听
        viewBinding.confirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {

                // Fields are read at click time, so the values sent always match what is on
                // screen.
                String phone = viewBinding.editUserAccount.getText().toString();
                String nickname = viewBinding.editUserName.getText().toString();
                // getLong returns 0 if "houseId" was not passed.
                long houseId = requireArguments().getLong("houseId");
                // 验证昵称
                if (TextUtils.isEmpty(nickname)){
                    ToastUtils.showToast(R.string.please_enter_family_member_nickname);
                    return;
                }
                // 验证手机号
                if (!CommonUtils.isValidPhoneNumber(phone)) {
                    ToastUtils.showToast(R.string.please_enter_correct_phone_number);
                    return;
                }
                // The outcome arrives through addMemberResult, observed at the end of initView.
                viewModel.addMember(houseId, phone, nickname, selectedRole);
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        viewBinding.editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers compute the same condition from both fields, so editing either one
                // re-evaluates the button; the text colour switches between the full and the 50
                // variant of the same colour.
                boolean enabled = !TextUtils.isEmpty(viewBinding.editUserAccount.getText()) &&
                        !TextUtils.isEmpty(viewBinding.editUserName.getText());
                viewBinding.confirm.setEnabled(enabled);
                viewBinding.confirm.setClickable(enabled);
                viewBinding.confirm.setTextColor(ContextCompat.getColor(requireContext(),
                        enabled ? R.color.color_00D8C3 : R.color.color_00D8C3_50));
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // while typing.
                viewBinding.clearNicknameInput.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        viewBinding.clearNicknameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this icon and disables
                // confirm.
                viewBinding.editUserName.setText(""); // 清除输入框文本
            }
        });
        viewBinding.editUserAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean enabled = !TextUtils.isEmpty(viewBinding.editUserAccount.getText()) &&
                        !TextUtils.isEmpty(viewBinding.editUserName.getText());
                viewBinding.confirm.setEnabled(enabled);
                viewBinding.confirm.setClickable(enabled);
                viewBinding.confirm.setTextColor(ContextCompat.getColor(requireContext(),
                        enabled ? R.color.color_00D8C3 : R.color.color_00D8C3_50));
                viewBinding.clearAccountInput.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        viewBinding.clearAccountInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.editUserAccount.setText(""); // 清除输入框文本
            }
        });

        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.addMemberResult.observe(getViewLifecycleOwner(), new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object response) {
                // The previous entry is null when this screen is the first destination; then the
                // flag is skipped and only the pop happens.
                NavBackStackEntry previousBackStackEntry = getNavController().getPreviousBackStackEntry();
                if (previousBackStackEntry != null) {
                    // The earlier screen can observe "refreshPage" in its saved state to reload
                    // its member list.
                    previousBackStackEntry.getSavedStateHandle()
                            .getLiveData("refreshPage")
                            .setValue(true);
                }
                getNavController().popBackStack();
            }

            @Override
            public void onFail(String errorCode, String msg) {
                // TextUtils.equals is null-safe, so a null errorCode falls through to the default
                // handling.
                if (TextUtils.equals("10004",errorCode)) {
                    DialogUtils.showConfirmDialog(requireContext(),msg,null);
                    return;

                }
                // Every other code gets ChangeObserver's default failure handling.
                super.onFail(errorCode, msg);
            }
        });


    }
}
