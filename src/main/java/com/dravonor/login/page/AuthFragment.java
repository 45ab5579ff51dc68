/*
 * Password login form that restores saved credentials into the mobile and password fields. It
 * keeps the clear buttons and the visibility toggle in step with focus and text, and publishes
 * form state through ResultStore. Both text watchers recompute the same login-enable flag and
 * write it under "loginButtonClickEnable", and each also writes its own field's raw text under a
 * separate key, so ResultStore readers see the form without touching these views. A keyboard
 * listener publishes under "EditText_Focus" whether the keyboard is up while either field holds
 * focus. initView must install the input filters and watchers before restoring credentials,
 * because the restoring setText calls run through both.
 */
package com.dravonor.login.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ViewUtils;
import com.dravonor.common.util.decrypt.CryptoHelper;
import com.dravonor.login.R;
import com.dravonor.login.bean.CredentialRequest;
import com.dravonor.login.databinding.FragAuthBinding;
import com.dravonor.login.vm.LoginViewModel;

/**
 * @Description : 账号密码登录
 */
public class AuthFragment extends BaseFragment<LoginViewModel, FragAuthBinding> {

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 创建输入过滤器
        InputFilter asciiFilter = CommonUtils.createAllowedAsciiFilter();
        // The password field gets the ASCII filter and a length filter built with 18, before any
        // text is restored. Because TextView.setText also runs input filters, the restored
        // password is filtered the same way as typed text.
        InputFilter lengthFilter = CommonUtils.createLengthFilter(18);
        // 为密码输入框添加过滤器
        CommonUtils.addInputFilters(viewBinding.edPassword, asciiFilter, lengthFilter);
        //处理输入框数据监听
        bindInputListeners();
        // 填充保存的凭证
        fillSavedCredentials();
    }

    private void bindInputListeners() {
        // 全局键盘监听
        ViewUtils.addKeyboardListenerToFragment(this, new ViewUtils.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean isVisible, int keyboardHeight) {
                // 键盘弹起且输入框有焦点时为 true
                boolean hasFocus = isVisible && hasFocusedInput();
                // Example: the keyboard shows while the account field is focused, so true is
                // published; when the keyboard hides, false is published whatever the focus,
                // because isVisible short-circuits the focus check.
                ResultStore.getInstance().getTypedResult("EditText_Focus", Boolean.class).setValue(hasFocus);
            }
        });

        //账号输入框焦点监听
        viewBinding.edMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Editable mobile = viewBinding.edMobile.getText();
                // The clear button shows only when the field gains focus with text already in it;
                // losing focus always hides it.
                viewBinding.clearMobileInput.setVisibility(
                        hasFocus && !TextUtils.isEmpty(mobile)
                                ? View.VISIBLE
                                : View.GONE);
            }
        });
        //账号输入框内容监听
        viewBinding.edMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing an 11th character that fails isValidPhoneNumber shows the toast,
                // while 10 characters never do. Since this runs after every edit, each further
                // change that leaves exactly 11 characters toasts again.
                boolean isPhone = CommonUtils.isValidPhoneNumber(String.valueOf(s));
                if (!isPhone && s.length() == 11) {
                    Toast.makeText(requireContext(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
                }
                //登录按钮可用状态
                boolean emptyWord = TextUtils.isEmpty(s);
                // Login stays disabled unless the mobile is non-empty and valid and the password
                // field already has text. The password watcher computes the same flag from the
                // other side, so whichever field changed last decides the published value.
                boolean enableState = !emptyWord && isPhone
                        && !TextUtils.isEmpty(viewBinding.edPassword.getText());

                // Requiring focus keeps the clear button hidden when text arrives
                // programmatically, as in the saved-credential restore, while the field is
                // unfocused.
                boolean clearMobileBtnVisible = !emptyWord
                        && viewBinding.edMobile.hasFocus();
                viewBinding.clearMobileInput.setVisibility(clearMobileBtnVisible ? View.VISIBLE : View.GONE);
                ResultStore.getInstance().getTypedResult("loginButtonClickEnable", Boolean.class).setValue(enableState);
                ResultStore.getInstance().getTypedResult("account_edittext_content", String.class).setValue(String.valueOf(s));
            }
        });
        //密码输入框焦点监听
        viewBinding.edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Editable password = viewBinding.edPassword.getText();
                viewBinding.clearPasswordInput.setVisibility(
                        hasFocus && !TextUtils.isEmpty(password)
                                ? View.VISIBLE
                                : View.GONE);
            }
        });
        //密码输入框内容监听
        viewBinding.edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The mobile field is re-read here because this watcher only receives the password
                // text.
                boolean isPhone = CommonUtils.isValidPhoneNumber(String.valueOf(viewBinding.edMobile.getText()));
                //登录按钮可用状态
                boolean emptyWord = TextUtils.isEmpty(s);
                boolean enableState = !emptyWord && isPhone
                        && !TextUtils.isEmpty(viewBinding.edMobile.getText().toString());

                boolean clearPasswordBtnVisible = !emptyWord
                        && viewBinding.edPassword.hasFocus();
                viewBinding.clearPasswordInput.setVisibility(clearPasswordBtnVisible ? View.VISIBLE : View.GONE);
                ResultStore.getInstance().getTypedResult("loginButtonClickEnable", Boolean.class).setValue(enableState);
                ResultStore.getInstance().getTypedResult("password_edittext_content", String.class).setValue(String.valueOf(s));
            }
        });
        //跳转至重置密码界面
        viewBinding.forgotPassword.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                navigateTo(R.id.action_loginFragment_to_forgotPasswordFrag);
            }
        });
        //清空账号输入框
        viewBinding.clearMobileInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the text watcher, which hides this button again and publishes a
                // disabled login state.
                viewBinding.edMobile.setText("");
            }
        });
        //清空密码输入框
        viewBinding.clearPasswordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.edPassword.setText("");
            }
        });
        //密码可见性切换
        viewBinding.passwordVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected toggle means the password is currently shown. Each click flips it, so
                // a selected toggle switches back to hidden input and an unselected one reveals
                // the text.
                boolean isVisible = viewBinding.passwordVisibility.isSelected();
                if (isVisible) {
                    viewBinding.passwordVisibility.setImageResource(R.drawable.password_invisible);
                    viewBinding.edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    viewBinding.passwordVisibility.setImageResource(R.drawable.password_visibility);
                    viewBinding.edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                viewBinding.passwordVisibility.setSelected(!isVisible);
                // 保持光标在文本末尾
                viewBinding.edPassword.setSelection(viewBinding.edPassword.length());
            }
        });
        // 点击外部清除焦点
        requireView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is dropped only when the touch lands outside both fields; a touch on
                // either field keeps the current focus.
                boolean isTouchOutside = ViewUtils.isTouchOutside(viewBinding.edMobile, event)
                        && ViewUtils.isTouchOutside(viewBinding.edPassword, event);

                if (isTouchOutside) {
                    clearInputFocus();
                }
                // Returning false leaves the touch unconsumed, so other handlers on the root view
                // still receive it.
                return false;
            }
        });
    }

    /**
     * Hides the keyboard and clears focus from both fields. Losing focus runs the focus listeners,
     * which then hide both clear buttons.
     */
    private void clearInputFocus() {
        ViewUtils.hideKeyboard(requireView());
        viewBinding.edMobile.clearFocus();
        viewBinding.edPassword.clearFocus();
    }

    /**
     * The containers are checked rather than the fields, so focus on any view inside either
     * container counts.
     */
    private boolean hasFocusedInput() {
        return viewBinding.accountContainer.findFocus() != null ||
                viewBinding.passwordContainer.findFocus() != null;
    }

    /**
     * Restores credentials saved under "encrypt_identity" in preferences. The stored string is
     * decrypted with the app package name as the second argument and then parsed as a JSON
     * CredentialRequest.
     */
    private void fillSavedCredentials() {
        try {
            String encryptData = PreferenceUtils.getInstance().
                    getString("encrypt_identity", "");

            String decryptData = CryptoHelper.getInstance().
                    decrypt(encryptData, CommonUtils.getAppPackageName(requireContext()));

            Gson gson = new Gson();
            CredentialRequest credential = gson.fromJson(decryptData, CredentialRequest.class);

            // A null credential or an empty field falls back to an empty string, so both setText
            // calls below always get a non-null value.
            String mobile = (credential != null && !TextUtils.isEmpty(credential.getMobile())) ? credential.getMobile() : ""; // 默认为 ""
            String password = (credential != null && !TextUtils.isEmpty(credential.getPassword())) ? credential.getPassword() : ""; // 默认为 ""

            // Setting the text runs the watchers bound earlier, so a restored valid pair publishes
            // an enabled login state without any user input.
            viewBinding.edMobile.setText(mobile);
            viewBinding.edPassword.setText(password);

        } catch (Exception e) {
            // Any failure while reading, decrypting or parsing leaves both fields empty instead of
            // aborting initView.
            e.printStackTrace();
            // 如果解密或解析过程中发生错误，也回退到空字符串
            viewBinding.edMobile.setText("");
            viewBinding.edPassword.setText("");
        }
    }
}
