/*
 * Second step of closing the account. The user enters the SMS code and the view model checks it;
 * on success the page switches to a confirm view whose button sends discardAccount. A successful
 * discard clears the login and logs out. countdownSeconds is shared by the handler tick, the
 * resend click and the send result: it starts at 60, counts down once a second, and resending is
 * allowed only at 0.
 */
package com.dravonor.mine.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.share.ShareInfo;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ViewUtils;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragConfirmAccountClosureBinding;
import com.dravonor.mine.vm.AppSettingVM;

/*
 * 业务描述：确认账号注销页
 **/
public class ConfirmAccountClosureFrag extends BaseFragment<AppSettingVM, FragConfirmAccountClosureBinding> {
    /**
     * Seconds left before resend is allowed; 0 means resend is open. It is reset to 60 after each
     * successful send.
     */
    private int countdownSeconds = 60;
    private String mobile = "";
    private LoadingDialog loadingDialog;

    private static final int MSG_SEND_CODE_AGAIN = 1;
    private static final int MSG_SEND_LOGIN_CODE = 2;

    /**
     * MSG_SEND_CODE_AGAIN has no break, so it decrements the counter and then also runs the redraw
     * that MSG_SEND_LOGIN_CODE runs alone.
     */
    private final Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_SEND_CODE_AGAIN:
                    countdownSeconds--;
                    // 继续刷新倒计时
                case MSG_SEND_LOGIN_CODE:
                    updateResendCountdown(countdownSeconds);
                    break;
            }
            return false;
        }
    });

    /**
     * true shows confirmCodeContainer and hides codeContainer, and false does the reverse, so
     * exactly one of the two is visible after any call.
     */
    private void toggleCodeInput(boolean showInput) {
        viewBinding.codeContainer.setVisibility(showInput ? View.GONE : View.VISIBLE);
        viewBinding.confirmCodeContainer.setVisibility(showInput ? View.VISIBLE : View.GONE);
    }

    /**
     * A positive count redraws the label in color_999999 with the number and posts the next tick
     * one second later; that tick decrements the count and calls back here. Example: from 60 the
     * label shows (60), (59) … (1). The tick after (1) brings the count to 0, the label turns
     * color_00D8C3 with an empty suffix, and no further tick is posted. A negative count is
     * clamped to 0.
     */
    private void updateResendCountdown(int countdown) {
        if (countdown <= 0) {
            countdownSeconds = 0;
            viewBinding.sendAgainText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
            viewBinding.sendAgainText.setText(getString(R.string.send_again_txt, ""));
            return;
        }
        viewBinding.sendAgainText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999));
        viewBinding.sendAgainText.setText(getString(R.string.send_again_txt, "(" + countdown + ")"));
        countdownHandler.sendEmptyMessageDelayed(MSG_SEND_CODE_AGAIN, 1000);
    }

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
        // Pending countdown ticks are removed, so no message reaches updateResendCountdown after
        // destruction.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ShareInfo shareInfo = AppServices.getShareService().getUserInfo();
        mobile = shareInfo.getMobile();
        toggleCodeInput(false);
        viewBinding.codeTips.setText(getString(R.string.after_send_cancel_account_code_tips, mobile));
        // The countdown starts at once because this page is opened right after a send request on
        // the cancel-account page.
        updateResendCountdown(countdownSeconds);

        viewBinding.inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit that leaves six or more characters hides the keyboard, clears focus and
                // sends a check with the full text; further edits at that length send the check
                // again.
                if (!TextUtils.isEmpty(editable) && editable.length() >= 6) {
                    //隐藏键盘
                    ViewUtils.hideKeyboard(requireView());
                    viewBinding.inputCode.clearFocus();
                    showLoading();
                    viewModel.checkMobileCode(mobile, viewBinding.inputCode.getText().toString());
                }
            }
        });

        viewBinding.sendAgainText.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Clicks during the countdown are ignored.
                if (countdownSeconds <= 0) {
                    showLoading();
                    viewModel.sendSmsCode(mobile);
                }
            }
        });

        viewBinding.tvConfirmCancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                showLoading();
                // Discard sends the mobile number and the code text as it stands now, from the
                // same field the check used.
                viewModel.discardAccount(mobile, viewBinding.inputCode.getText().toString());
            }
        });

        viewModel.smsCodeResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                dismissLoading();
                // A successful resend restarts the countdown from 60.
                countdownSeconds = 60;
                updateResendCountdown(countdownSeconds);
            }

            @Override
            public void onFail(@Nullable String code, @Nullable String message) {
                dismissLoading();
                super.onFail(code, message);
            }
        });

        // Success switches to the confirm step, where confirmCancelButton sends discardAccount with
        // the same input.
        viewModel.checkCodeResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                dismissLoading();
                toggleCodeInput(true);
            }

            @Override
            public void onFail(@Nullable String code, @Nullable String message) {
                dismissLoading();
                super.onFail(code, message);
            }
        });

        viewModel.discardResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                dismissLoading();
                // Local login data is cleared before logOut(true) is called.
                AppServices.getShareService().clearLogin();
                AppServices.getShareService().logOut(true);
            }

            @Override
            public void onFail(@Nullable String code, @Nullable String message) {
                dismissLoading();
                super.onFail(code, message);
            }
        });
    }
}
