/*
 * Lets a user set a new password after a code-verified reset. The two password fields are
 * filtered, checked locally, and then sent to the view model's resetPassword together with the
 * account and code taken from the fragment's arguments. A loading dialog covers the request, and
 * the verifyResultLiveData observer closes it. On success, the observer overwrites the stored
 * credentials with an encrypted empty pair, blanks the token and user info, and logs out through
 * the share service. Two text watchers keep the submit button's clickable, selected and color
 * state tied to both fields being non-empty, and eye buttons switch each field between hidden and
 * visible password input.
 */
package com.dravonor.login.page;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.decrypt.CryptoHelper;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.login.R;
import com.dravonor.login.bean.CredentialRequest;
import com.dravonor.login.databinding.FragChangePasswordBinding;
import com.dravonor.login.vm.CodeVerifyViewModel;

public class ChangePasswordFrag extends BaseFragment<CodeVerifyViewModel, FragChangePasswordBinding> {
    /**
     * Assigned on each submit that passes every local check, before resetPassword is called, so
     * the observer callbacks that dismiss it find a dialog to close.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected boolean isFitsSystemWindows() {
        return false;
    }
    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        InputFilter asciiFilter = CommonUtils.createAllowedAsciiFilter();
        InputFilter lengthFilter = CommonUtils.createLengthFilter(18);
        // 限制密码可输入的字符，并限制密码输入长度不超过18位
        CommonUtils.addInputFilters(viewBinding.newPassword, asciiFilter,lengthFilter);
        // Both fields share the same filter instances, so they accept the same characters and stop
        // at the same 18-character cap.
        CommonUtils.addInputFilters(viewBinding.againNewPassword, asciiFilter,lengthFilter);
        viewBinding.returnIcon.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Handle back navigation here
                getNavController().popBackStack();
            }
        });

        // setOnClickListener makes the view clickable again, which is why initView ends by making
        // this button unclickable after every listener is registered.
        viewBinding.alterPassword.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Handle password change here
                String account = requireArguments().getString("account");
                // requireArguments throws IllegalStateException if the fragment was opened without
                // an arguments bundle, so the caller must pass both "account" and "code".
                String code = requireArguments().getString("code");
                String newPassword = viewBinding.newPassword.getText().toString();
                String againNewPassword = viewBinding.againNewPassword.getText().toString();
                // The checks run in a fixed order and each one returns early: new password empty,
                // confirmation empty, mismatch, then the two length and character rules. Only the
                // first failure is reported.
                if (TextUtils.isEmpty(newPassword)) {
                    Toast.makeText(requireContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(againNewPassword)) {
                    Toast.makeText(requireContext(), "确认密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!TextUtils.equals(newPassword, againNewPassword)) {
                    Toast.makeText(requireContext(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checked against the same 8 to 18 bounds as the input filter, with the message
                // taken from the password_limit string resource.
                if(!CommonUtils.isValidPassword(newPassword, 8, 18)) {
                    ToastUtils.showToast(R.string.password_limit);
                    return;
                }
                // Runs only after the 8 to 18 check has passed, and tightens the upper bound to
                // 16. A password accepted by the check above can still be stopped here, with a
                // toast spelling out the digit-and-character, 8-to-16-length rule.
                if(!CommonUtils.isValidPassword(newPassword, 8, 16)) {
                    Toast.makeText(requireContext(), "密码必须包含数字与字符，并且长度8到16位！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 调用后台接口修改密码
                loadingDialog = new LoadingDialog(requireContext()).show();
                // The result does not come back here; it arrives through verifyResultLiveData,
                // which is observed further down.
                viewModel.resetPassword(account, newPassword, code);
            }
        });

        // Observed with the fragment itself as lifecycle owner, so LiveData removes this observer
        // when the fragment is destroyed.
        viewModel.verifyResultLiveData.observe(this, new ChangeObserver<Boolean>() {

            // Runs only after a successful reset. It writes an encrypted JSON of an empty account
            // and password over "encrypt_identity", blanks "userToken" and "login_userinfo", and
            // then calls logOut(true). The preferences are cleared before the logout call.
            private void saveLoginState() {
                String mobileInput = requireArguments().getString("account");
                String passwordInput = String.valueOf(viewBinding.newPassword.getText());

                // 保存空的账号密码，并清除登录态
                CredentialRequest credentialRequest = new CredentialRequest("", "");
                // The empty pair is still serialized and encrypted, so the stored value keeps the
                // encrypted-JSON form instead of becoming a blank string.
                String json = new Gson().toJson(credentialRequest);
                String encryptedCredentials = CryptoHelper.getInstance().encrypt(json, CommonUtils.getAppPackageName(requireContext()));
                PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
                preferenceUtils.putString("encrypt_identity", encryptedCredentials);
                preferenceUtils.putString("userToken", "");
                preferenceUtils.putString("login_userinfo", "");
                AppServices.getShareService().logOut(true);
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
                // The dialog is closed before the base class handles the error.
                loadingDialog.dismiss();
                super.onFail(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(Boolean result) {
                // saveLoginState is passed as the dismiss callback, so the credential wipe and
                // logout happen only once the dialog has finished closing.
                loadingDialog.dismissWith(() -> saveLoginState());
            }
        });

        // The two watchers share the same button logic and differ only in which field drives the
        // clear icon. Editing either field re-evaluates the submit button against both.
        viewBinding.newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 在文本变化之前调用
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 在文本变化时调用
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // 输入框内容变化后调用
                String mobile = viewBinding.newPassword.getText().toString();
                String password = viewBinding.againNewPassword.getText().toString();
                // Despite the names, `mobile` holds the new password and `password` holds the
                // confirmation. The button is enabled only when neither is empty.
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
                    viewBinding.alterPassword.setClickable(false);
                    viewBinding.alterPassword.setSelected(false);
                    viewBinding.alterPassword.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3_50));
                }
                else {
                    viewBinding.alterPassword.setClickable(true);
                    viewBinding.alterPassword.setSelected(true);
                    viewBinding.alterPassword.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
                }

                // 更新清除按钮的可见性
                boolean isHidden = TextUtils.isEmpty(s) || !viewBinding.newPassword.hasFocus();
                // The icon is shown only when this field has text and focus. Visibility is
                // recomputed only on text changes, not when focus moves.
                viewBinding.clearPasswordInput.setVisibility(isHidden ? View.GONE : View.VISIBLE);
            }
        });

        // Mirrors the new-password watcher, but its clear icon follows the confirmation field.
        viewBinding.againNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 在文本变化之前调用
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 在文本变化时调用
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // 输入框内容变化后调用
                String mobile = viewBinding.newPassword.getText().toString();
                String password = viewBinding.againNewPassword.getText().toString();
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
                    viewBinding.alterPassword.setClickable(false);
                    viewBinding.alterPassword.setSelected(false);
                    viewBinding.alterPassword.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3_50));
                }
                else {
                    viewBinding.alterPassword.setClickable(true);
                    viewBinding.alterPassword.setSelected(true);
                    viewBinding.alterPassword.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
                }

                // 更新清除按钮的可见性
                boolean isHidden = TextUtils.isEmpty(s) || !viewBinding.againNewPassword.hasFocus();
                viewBinding.clearAgainPasswordInput.setVisibility(isHidden ? View.GONE : View.VISIBLE);
            }
        });

        viewBinding.passwordVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The eye icon's selected flag records whether the password is currently shown. It
                // is flipped at the end of each click.
                boolean passwordShown = viewBinding.passwordVisibility.isSelected();
                if(passwordShown) {
                    // 隐藏密码
                    viewBinding.passwordVisibility.setImageResource(R.drawable.password_invisible);
                    viewBinding.newPassword.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    // 显示密码
                    viewBinding.passwordVisibility.setImageResource(R.drawable.password_visibility);
                    viewBinding.newPassword.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                viewBinding.passwordVisibility.setSelected(!passwordShown);
                // Puts the cursor back at the end of the text after the input type has been
                // switched.
                viewBinding.newPassword.setSelection(viewBinding.newPassword.length());
            }
        });

        // Same toggle as above, applied to the confirmation field and its own eye icon.
        viewBinding.passwordAgainVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean passwordShown = viewBinding.passwordAgainVisibility.isSelected();
                if(passwordShown) {
                    // 隐藏密码
                    viewBinding.passwordAgainVisibility.setImageResource(R.drawable.password_invisible);
                    viewBinding.againNewPassword.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    // 显示密码
                    viewBinding.passwordAgainVisibility.setImageResource(R.drawable.password_visibility);
                    viewBinding.againNewPassword.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                viewBinding.passwordAgainVisibility.setSelected(!passwordShown);
                viewBinding.againNewPassword.setSelection(viewBinding.againNewPassword.length());
            }
        });

        viewBinding.clearPasswordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the new-password watcher, which disables the submit
                // button and hides this clear icon.
                viewBinding.newPassword.setText("");
            }
        });

        viewBinding.clearAgainPasswordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires the confirmation watcher, which disables the submit button and hides this
                // clear icon.
                viewBinding.againNewPassword.setText("");
            }
        });

        // 初始状态下，修改密码按钮不可点击
        viewBinding.alterPassword.setClickable(false);
    }
}
