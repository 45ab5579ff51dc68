/*
 * Handles the first step of a phone-code flow: the user enters a mobile number, requests an SMS
 * code, types it in, and verifies it. A successful check navigates to registerFragment with the
 * mobile number and code. A 60-second countdown driven by a Handler keeps the send button disabled
 * while it runs and re-enables it when it reaches zero. The codeSent flag gates focus on the code
 * field and the verify button. Text watchers keep the verify button enabled only when both fields
 * are non-empty.
 */
package com.dravonor.login.page;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.login.R;
import com.dravonor.login.databinding.FragmentCodeVerifyBinding;
import com.dravonor.login.vm.CodeVerifyViewModel;

public class CodeVerifyFragment extends BaseFragment<CodeVerifyViewModel, FragmentCodeVerifyBinding> {


    /**
     * 60 is both the start value and the reset value. The mobile watcher treats 0, or 60 with no
     * tick queued, as "no countdown running".
     */
    private int countdown = 60; // 倒计时秒数
    /**
     * Set to true when a send starts. On a send failure it is recomputed and stays true only for
     * error code 20006. Until it is true, the code field refuses focus and the verify button
     * refuses to proceed.
     */
    private boolean codeSent = false;
    /**
     * Built with only a callback, so it is bound to the looper of the thread that constructs the
     * fragment. Message 1000 refreshes the button text immediately, and 1001 is the one-second
     * tick.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // No break here on purpose: a tick decrements and then falls into case 1000 to
                // redraw. For example, at countdown 60 a tick makes it 59 and shows "59秒后重发".
                case 1001:
                    // 每秒一次的倒计时消息
                    countdown--;
                case 1000:
                    // 更新验证码按钮文本
                    updateCountdownText(countdown);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which a plain
            // Handler leaves empty.
            return false;
        }
    });

    /**
     * Blue text marks the button as usable and gray marks it as blocked.
     */
    private void setSendCodeEnabled(boolean bEnable) {
        viewBinding.btnSendCode.setClickable(bEnable);
        viewBinding.btnSendCode.setTextColor(ContextCompat.getColor(requireContext(), bEnable ? R.color.color_3478F6 : R.color.color_c3c3c3));
    }

    private void updateCountdownText(int i) {
        // Any value of zero or below ends the countdown: the count is clamped back to 0, the label
        // is reset, and the button is re-enabled. For example, after the tick that takes 1 to 0,
        // the button reads "发送验证码" again.
        if (i <= 0) {
            countdown = 0; // 重置倒计时
            viewBinding.btnSendCode.setText("发送验证码");
            setSendCodeEnabled(true);
        } else {
            viewBinding.btnSendCode.setText(i + "秒后重发");
            // Each positive update queues exactly one next tick, so the count keeps going one
            // second at a time until it reaches 0.
            handler.sendEmptyMessageDelayed(1001, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued 1000 or 1001 message so the tick chain cannot touch the views after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null); // 清理所有消息
    }

    private void observeViewModel() {
        viewModel.codeSentLiveData.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onFail(String errorCode, String errorMessage) {
                // 错误码为20006时仍视为验证码已发送
                codeSent = TextUtils.equals("20006", errorCode);
                super.onFail(errorCode, errorMessage);
                // Ends the countdown right away so the user can request again. A tick that is
                // still queued then decrements to -1, and the same method clamps it back to 0.
                updateCountdownText(0);
            }

            @Override
            public void onSuccess(Object result) {
                // 设置验证码输入框为可编辑状态，并且聚焦到输入框
                viewBinding.edCode.setFocusable(true);
                // The field is made focusable here, and the focus listener then lets it keep focus
                // because codeSent is already true.
                viewBinding.edCode.setFocusableInTouchMode(true);
                viewBinding.edCode.requestFocus();
            }
        });

        viewModel.checkResultLiveData.observe(this, new ChangeObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // 跳转到注册界面
                Bundle bundle = new Bundle();
                bundle.putString("mobile", viewBinding.edMobile.getText().toString());
                bundle.putString("code", viewBinding.edCode.getText().toString());
                NavHostFragment.findNavController(CodeVerifyFragment.this)
                        .navigate(R.id.registerFragment,
                                bundle,
                                NavigationUtils.buildSlideNavOptions());
            }
        });
    }

    private void bindListeners() {
        viewBinding.edMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // 输入框内容变化后调用
                boolean enableButton = true;
                // The verify button needs both the mobile number and the code to be non-empty.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(viewBinding.edCode.getText())) {
                    enableButton = false;
                }
                // While a countdown is running, the send button is left to the countdown, so
                // typing a number cannot re-enable it early.
                if(countdown == 0 || (countdown == 60 && !handler.hasMessages(1001))) {
                    setSendCodeEnabled(!TextUtils.isEmpty(s));
                }

                viewBinding.btnVerifyCode.setClickable(enableButton);
                viewBinding.btnVerifyCode.setSelected(enableButton);
            }
        });

        viewBinding.edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // 输入框内容变化后调用
                boolean enableButton = true;
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(viewBinding.edMobile.getText())) {
                    enableButton = false;
                }

                viewBinding.btnVerifyCode.setClickable(enableButton);
                viewBinding.btnVerifyCode.setSelected(enableButton);
            }
        });

        viewBinding.btnSendCode.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Clearing the code fires its watcher, which disables the verify button until a
                // new code is typed.
                viewBinding.edCode.setText(""); // 清空验证码输入框
                String mobile = viewBinding.edMobile.getText().toString();
                // Handle send code logic here
                if (CommonUtils.isValidPhoneNumber(mobile)) {
                    // 发送验证码的逻辑
                    codeSent = true;
                    countdown = 60;
                    // Removes any tick still queued from an earlier countdown so two chains never
                    // run at once. Message 1000 then shows "60秒后重发" and starts a fresh chain.
                    handler.removeMessages(1001);
                    handler.sendEmptyMessage(1000);
                    setSendCodeEnabled(false);
                    // codeSent and the countdown are set before the request goes out; a failure
                    // reported through codeSentLiveData corrects them.
                    viewModel.sendCodeOfType0(mobile);
                } else {
                    // Show an error message
                    Toast.makeText(requireContext(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewBinding.edCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus is dropped with a toast until a code has been requested, so the user
                // cannot type a code first.
                if (hasFocus && !codeSent) {
                    // Drop the focus if no code has been requested yet
                    viewBinding.edCode.clearFocus();
                    Toast.makeText(requireContext(), "请先获取短信验证码", Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewBinding.btnVerifyCode.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // This is the same codeSent gate the focus listener applies. It is checked here as
                // well because the button can be tapped without the code field ever taking focus.
                if (!codeSent) {
                    Toast.makeText(requireContext(), "请先获取短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                String mobile = viewBinding.edMobile.getText().toString();
                String code = viewBinding.edCode.getText().toString();
                if (!CommonUtils.isValidPhoneNumber(mobile)) {
                    Toast.makeText(requireContext(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(code)) {
                    Toast.makeText(requireContext(), "验证码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 校验验证码调用接口
                int type = 0;
                // Type 0 matches the sendCodeOfType0 request that produced the code. A successful
                // result arrives through checkResultLiveData.
                viewModel.checkSmsCode(type, mobile, code);
            }
        });

        // These calls come after every setOnClickListener call, because registering a listener
        // makes a view clickable again.
        viewBinding.btnVerifyCode.setClickable(false);
        viewBinding.btnVerifyCode.setSelected(false);
        setSendCodeEnabled(false);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bindListeners();
        // Observers are attached after the listeners, so the buttons are already in their initial
        // disabled state.
        observeViewModel();
    }
}
