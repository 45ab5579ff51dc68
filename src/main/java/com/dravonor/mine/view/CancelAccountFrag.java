/*
 * First step of closing the account: it shows the avatar and a tip containing the user's mobile
 * number. A button sends an SMS code to that number, and once the view model reports the result,
 * the confirm-closure page opens. The loading dialog is shown before each send and dismissed on
 * either result or when the fragment is destroyed.
 */
package com.dravonor.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.share.ShareInfo;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragCancelAccountBinding;
import com.dravonor.mine.vm.AppSettingVM;

/**
 * 注销账号页
 */
public class CancelAccountFrag extends BaseFragment<AppSettingVM, FragCancelAccountBinding> {

    /**
     * Created on the first showLoading call and reused for later sends.
     */
    private LoadingDialog loadingDialog;

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // User info is read once here; both the tip text and the click handler use this snapshot's
        // mobile number.
        ShareInfo shareInfo = AppServices.getShareService().getUserInfo();
        Glide.with(requireActivity()).load(shareInfo.getAvatar()).into(viewBinding.userIcon);

        viewBinding.codeTips.setText(getString(R.string.cancel_account_code_tips, shareInfo.getMobile()));

        viewBinding.getVerificationCode.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                showLoading();
                viewModel.sendSmsCode(shareInfo.getMobile());
            }
        });

        viewModel.smsCodeResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                try {
                    dismissLoading();
                    // Navigation is wrapped in try/catch, so a failure here is printed and the
                    // user stays on this page.
                    navigateWithOptions(R.id.action_cancelAccountFrag_to_confirmAccountClosureFrag, null, navOptions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(@Nullable String code, @Nullable String message) {
                dismissLoading();
                // A failure with code 20006 still opens the confirm page, as on success; any other
                // code goes to the base onFail.
                if (TextUtils.equals("20006", code)) {
                    navigateWithOptions(R.id.action_cancelAccountFrag_to_confirmAccountClosureFrag, null, navOptions);
                } else {
                    super.onFail(code, message);
                }
            }
        });
    }
}
