/*
 * Account-binding form that links a third-party user id, passed in the arguments as "thirdUserId",
 * to an account and password entered here. The login button shows a loading dialog and calls
 * viewModel.bindThirdParty. The thirdBindLiveData observer dismisses that dialog on either outcome
 * before handling the result. On success the entered credentials go to LoginHelper.login, and the
 * arguments "skipHome" and "loginPageType" decide where the user goes next.
 */
package com.dravonor.login.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.ViewUtils;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.login.LoginHelper;
import com.dravonor.login.R;
import com.dravonor.login.bean.LoginResult;
import com.dravonor.login.databinding.FragBindAccountBinding;
import com.dravonor.login.vm.LoginViewModel;

import java.util.Objects;

/**
 * @Description : 绑定账号
 */
public class BindAccountFrag extends BaseFragment<LoginViewModel, FragBindAccountBinding> {
    /**
     * Created in initView, so it is still null if the fragment is destroyed before then;
     * dismissLoading checks for that.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(requireContext());
        // Read once here and captured by the click listener, so every bind request from this page
        // uses the same id.
        String unionId = requireArguments().getString("thirdUserId");
        viewBinding.topContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        viewBinding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This empty check is needed even though the watcher toggles clickability.
                // setOnClickListener makes the button clickable, and the watcher only disables it
                // after the first edit.
                String account = Objects.requireNonNull(viewBinding.account.getText()).toString();
                String password = Objects.requireNonNull(viewBinding.password.getText()).toString();
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    return;
                }
                clearInputFocus();
                loadingDialog.show();
                // Passes null in the code position and the password in its own position; 2 is
                // passed through unchanged as the platform type.
                viewModel.bindThirdParty(unionId, account, null, password, 2);
            }
        });
        viewBinding.passwordVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected toggle means the password is shown; each click flips between the
                // hidden and visible input types.
                boolean isVisible = viewBinding.passwordVisibility.isSelected();
                if (isVisible) {
                    viewBinding.passwordVisibility.setImageResource(R.drawable.password_invisible);
                    viewBinding.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    viewBinding.passwordVisibility.setImageResource(R.drawable.password_visibility);
                    viewBinding.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }

                // 切换状态
                viewBinding.passwordVisibility.setSelected(!isVisible);
                // 保持光标在文本末尾
                viewBinding.password.setSelection(viewBinding.password.length());
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher serves both fields and re-reads both, so the button state reflects
                // the pair whichever field changed.
                boolean flag = !TextUtils.isEmpty(viewBinding.account.getText()) && !TextUtils.isEmpty(viewBinding.password.getText());
                viewBinding.loginBtn.setSelected(flag);
                viewBinding.loginBtn.setClickable(flag);
                viewBinding.loginBtn.setTextColor(ContextCompat.getColor(requireContext(), flag ? R.color.color_00D8C3 : R.color.color_00D8C3_50));
            }
        };
        viewBinding.account.addTextChangedListener(watcher);
        viewBinding.password.addTextChangedListener(watcher);
        viewModel.thirdBindLiveData.observe(this, new ChangeObserver<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Both outcomes dismiss the loading dialog first, so a failed request never leaves
                // it on screen.
                dismissLoading();
                onBindSuccess(loginResult);
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
                // Code "20003" gets its own string-resource toast; every other failure falls back
                // to ChangeObserver's default onFail.
                if ("20003".equals(code)) {
                    ToastUtils.showToast(getString(R.string.http_cell_phone_number_not_registered));
                } else {
                    super.onFail(code, msg);
                }
            }
        });
    }

    private void clearInputFocus() {
        ViewUtils.hideKeyboard(requireView());
        viewBinding.account.clearFocus();
        viewBinding.password.clearFocus();
    }

    /**
     * Account and password are read back from the fields at this point and passed to
     * LoginHelper.login. Boolean.parseBoolean treats a missing "skipHome" as false, and only
     * "true" in any letter case leads to backToMain. Otherwise a "loginPageType" of "fragment"
     * pops the nav back stack, and anything else finishes the activity.
     */
    private void onBindSuccess(LoginResult loginResult) {
        LoginHelper.login(requireContext(), loginResult, viewBinding.account.getText().toString(), viewBinding.password.getText().toString());
        if (Boolean.parseBoolean(requireArguments().getString("skipHome"))) {
            AppServices.getProcessService().backToMain(null);
        } else if ("fragment".equals(requireArguments().getString("loginPageType"))) {
            getNavController().popBackStack();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the fragment while a request is still
        // pending.
        dismissLoading();
    }

    private void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShow()) {
            loadingDialog.smartDismiss();
        }
    }
}
