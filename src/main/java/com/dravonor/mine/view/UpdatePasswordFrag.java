/*
 * Drives a form that changes the account password using three fields: the current password, the
 * new one (confirmNewPassword) and its repeat (againNewPassword). Every field gets the same input
 * filters, a clear icon shown only while it has text, and an eye icon that switches it between
 * hidden and visible input. Any text change recolors the alterPassword button through
 * updateConfirmButtonColor. Submitting runs the checks in order and calls
 * viewModel.updatePassword. A success logs out through the share service, and codes "20013" and
 * "20014" are shown in a dialog rather than a toast.
 */
package com.dravonor.mine.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragUpdatePasswordBinding;
import com.dravonor.mine.vm.UpdatePasswordVM;

public class UpdatePasswordFrag extends BaseFragment<UpdatePasswordVM, FragUpdatePasswordBinding> {

    @Override
    protected void initView(@NonNull View view,@Nullable Bundle savedInstanceState) {
        // All three fields share these two filters; the length filter is created with 18.
        InputFilter filter = CommonUtils.createAllowedAsciiFilter();
        InputFilter lengthFilter = CommonUtils.createLengthFilter(18);

        CommonUtils.addInputFilters(viewBinding.oldPassword, filter, lengthFilter);
        CommonUtils.addInputFilters(viewBinding.confirmNewPassword, filter, lengthFilter);
        CommonUtils.addInputFilters(viewBinding.againNewPassword, filter, lengthFilter);

        //原密码输入界面
        viewBinding.oldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button color depends on all three fields, so each watcher recomputes it; the
                // clear icon shows only while this field has text.
                boolean isEmpty = TextUtils.isEmpty(s);
                updateConfirmButtonColor();
                viewBinding.clearPasswordInput.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
        });

        viewBinding.clearPasswordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") fires the watcher above, which hides the clear icon and recolors the
                // button.
                viewBinding.oldPassword.setText("");
            }
        });

        viewBinding.passwordVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state records whether the text is currently shown; each
                // click flips it and swaps both the icon and the input type.
                boolean isVisible = viewBinding.passwordVisibility.isSelected();
                if (isVisible) {
                    viewBinding.passwordVisibility.setImageResource(R.drawable.password_invisible);
                    viewBinding.oldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    viewBinding.passwordVisibility.setImageResource(R.drawable.password_visibility);
                    viewBinding.oldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                viewBinding.passwordVisibility.setSelected(!isVisible);
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                viewBinding.oldPassword.setSelection(viewBinding.oldPassword.length());
            }
        });

        //新密码
        viewBinding.confirmNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Watcher for the new password field, which uses the clearAgainPasswordInput icon.
                boolean isEmpty = TextUtils.isEmpty(s);
                updateConfirmButtonColor();
                viewBinding.clearAgainPasswordInput.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
        });

        viewBinding.clearAgainPasswordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the new password field; its watcher then hides the icon and recolors the
                // button.
                viewBinding.confirmNewPassword.setText("");
            }
        });

        viewBinding.passwordAgainVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same visibility toggle as for the current password, applied to
                // confirmNewPassword.
                boolean isVisible = viewBinding.passwordAgainVisibility.isSelected();
                if (isVisible) {
                    viewBinding.passwordAgainVisibility.setImageResource(R.drawable.password_invisible);
                    viewBinding.confirmNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    viewBinding.passwordAgainVisibility.setImageResource(R.drawable.password_visibility);
                    viewBinding.confirmNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                viewBinding.passwordAgainVisibility.setSelected(!isVisible);
                viewBinding.confirmNewPassword.setSelection(viewBinding.confirmNewPassword.length());
            }
        });

        //重复新密码
        viewBinding.againNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Watcher for the repeated new password, paired with the clearAgainNewInput icon.
                boolean isEmpty = TextUtils.isEmpty(s);
                updateConfirmButtonColor();
                viewBinding.clearAgainNewInput.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
        });

        viewBinding.clearAgainNewInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.againNewPassword.setText("");
            }
        });

        viewBinding.newPasswordAgainVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same visibility toggle, applied to againNewPassword.
                boolean isVisible = viewBinding.newPasswordAgainVisibility.isSelected();
                if (isVisible) {
                    viewBinding.newPasswordAgainVisibility.setImageResource(R.drawable.password_invisible);
                    viewBinding.againNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    viewBinding.newPasswordAgainVisibility.setImageResource(R.drawable.password_visibility);
                    viewBinding.againNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                viewBinding.newPasswordAgainVisibility.setSelected(!isVisible);
                viewBinding.againNewPassword.setSelection(viewBinding.againNewPassword.length());
            }
        });

        viewBinding.alterPassword.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                String oldPassword = String.valueOf(viewBinding.oldPassword.getText());
                String newPassword = String.valueOf(viewBinding.confirmNewPassword.getText());
                String againNewPassword = String.valueOf(viewBinding.againNewPassword.getText());
                // The checks stop at the first failure with a single toast: each field is checked
                // for emptiness in order, then the current and new passwords go through
                // CommonUtils.isValidPassword with 8 and 16, then the two new entries are
                // compared. The repeat is never checked for format on its own; if the new password
                // passes but the repeat differs, only the mismatch toast appears.
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtils.showToast("请先输入原始密码!");
                    return;
                }

                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.showToast("请先输入新密码!");
                    return;
                }

                if (TextUtils.isEmpty(againNewPassword)) {
                    ToastUtils.showToast("请再次输入新密码!");
                    return;
                }

                if (!CommonUtils.isValidPassword(oldPassword,8,16)){
                    ToastUtils.showToast("输入的原密码格式不符合要求! " + getString(R.string.password_limit));
                    return;
                }
                if (!CommonUtils.isValidPassword(newPassword,8,16)){
                    ToastUtils.showToast("输入的新密码格式不符合要求! " + getString(R.string.password_limit));
                    return;
                }

                if (!TextUtils.equals(newPassword, againNewPassword)) {
                    ToastUtils.showToast("两次输入的新密码不一致！");
                    return;
                }

                // Sent only after every check passes; the result arrives through
                // updatePasswordResult.
                viewModel.updatePassword(oldPassword, newPassword);
            }
        });

        //密码修改结果
        viewModel.updatePasswordResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // On success the shared service is asked to log out and forget the account.
                AppServices.getShareService().logOutAndForgetAccount(requireContext());
            }

            // For codes "20013" and "20014" the server message is shown in a confirm dialog
            // instead of a toast; every other code falls through to the default handling.
            @Override
            public void showToast(String code, String message) {
                //拦截 20013 20014 错误
                if (TextUtils.equals("20013",code) || TextUtils.equals("20014",code)){
                    DialogUtils.showMessageConfirmDialog(requireContext(),
                            message,
                            null,
                            null
                    );
                    return;
                }
                super.showToast(code,message);
            }
        });

        viewBinding.ivReturn.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                popBack();
            }
        });
    }

    /**
     * Only the text color changes: the faded _50 color while any field is empty, the full color
     * once all three have text. Both branches target alterPassword, and the button stays clickable
     * either way, so the click handler's checks are what stop incomplete input.
     */
    public void updateConfirmButtonColor() {
        String oldPassword = String.valueOf(viewBinding.oldPassword.getText());
        String newPassword = String.valueOf(viewBinding.confirmNewPassword.getText());
        String againNewPassword = String.valueOf(viewBinding.againNewPassword.getText());

        TextView targetView;
        int colorRes;
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(againNewPassword)) {
            targetView = viewBinding.alterPassword;
            colorRes = R.color.color_00D8C3_50;
        } else {
            targetView = viewBinding.alterPassword;
            colorRes = R.color.color_00D8C3;
        }
        targetView.setTextColor(ContextCompat.getColor(requireContext(), colorRes));
    }
}
