/*
 * Runs a forgot-password screen where the user enters a mobile number, requests an SMS code, types
 * the code and has it checked through the view model. On success it navigates to the
 * change-password screen with the number and code. initView wires every listener, and two LiveData
 * observers handle the send and check results. The loading dialog is shown before each request and
 * closed by those observers. The countdown task, the codeSent flag and the field contents are
 * shared by all callbacks, and they decide when the send and next-step buttons can be clicked.
 */
package com.dravonor.login.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.countdown.CountdownTask;
import com.dravonor.common.countdown.EmptyCountdownListener;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.login.R;
import com.dravonor.login.databinding.FragForgotPasswordBinding;
import com.dravonor.login.vm.CodeVerifyViewModel;

public class ForgotPasswordFrag extends BaseFragment<CodeVerifyViewModel, FragForgotPasswordBinding> {
    /**
     * Created at the end of initView and released in onDestroy; the send observer, the account
     * watcher and the countdown listener all read it.
     */
    private CountdownTask countdownTask;
    private final int countdownSeconds = 60;
    /**
     * Set on a successful send, or on a failure with code "20006"; the next-step click refuses to
     * continue while it is false.
     */
    private boolean codeSent = false;
    private LoadingDialog loadingDialog;

    @Override
    protected boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView assigned the task; nulling it
        // drops the reference after release.
        if (countdownTask != null) {
            countdownTask.release();
            countdownTask = null;
        }
    }

    @Override
    protected void initView(@NonNull View root, @Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(requireContext());


        // Clearing the code field first means a new request never leaves an old code in place, and
        // the code watcher then disables next step.
        viewBinding.verificationCode.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                viewBinding.code.setText("");
                String mobile = viewBinding.account.getText().toString();
                // An invalid number shows a toast and sends nothing, so the loading dialog only
                // opens when a request is actually made.
                if (CommonUtils.isValidPhoneNumber(mobile)) {
                    loadingDialog.show();
                    viewModel.sendCodeOfType2(mobile);
                } else {
                    Toast.makeText(requireContext(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Failure code "20003" gets the not-registered message and returns early, skipping the
        // default handling and the mask and countdown updates.
        viewModel.codeSentLiveData.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onFail(String code, String reason) {
                loadingDialog.dismiss();
                if (TextUtils.equals("20003", code)) {
                    ToastUtils.showToast(getString(R.string.http_cell_phone_number_not_registered));
                    return;
                }
                super.onFail(code, reason);

                // Any other failure hides the mask only for "20006", so codeSent and the mask stay
                // consistent: for example "20006" gives codeSent true and the mask GONE, while any
                // other code gives false and VISIBLE.
                codeSent = TextUtils.equals("20006", code);
                viewBinding.mask.setVisibility(codeSent ? View.GONE : View.VISIBLE);

                countdownTask.finish();
            }

            @Override
            public void onSuccess(Object value) {
                // A confirmed send starts the 60-second countdown and disables the send button. It
                // also moves focus to the code field so the user can type straight away.
                loadingDialog.dismiss();
                codeSent = true;
                countdownTask.start(countdownSeconds);
                viewBinding.mask.setVisibility(View.GONE);

                updateSendButton(false);
                viewBinding.code.setFocusable(true);
                viewBinding.code.setFocusableInTouchMode(true);
                viewBinding.code.requestFocus();
            }
        });

        // setOnClickListener makes a view clickable, so the send button is turned off again here;
        // only the account watcher turns it back on.
        viewBinding.verificationCode.setClickable(false);

        viewBinding.clearMobileInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.account.setText("");
            }
        });
        viewBinding.account.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Editable editable = viewBinding.account.getText();
                // Shows the clear button only while the field has focus and holds text;
                // afterTextChanged applies the same rule when the text changes.
                viewBinding.clearMobileInput.setVisibility(hasFocus && !TextUtils.isEmpty(editable) ? View.VISIBLE : View.GONE);

            }
        });
        viewBinding.account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean isValidMobile = CommonUtils.isValidPhoneNumber(String.valueOf(editable));
                // The toast fires only at exactly 11 characters, so partial input stays quiet. For
                // example, ten digits give no toast, and an eleventh digit that fails validation
                // shows one.
                if (!isValidMobile && editable.length() == 11) {
                    Toast.makeText(requireContext(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
                }

                boolean isEmpty = TextUtils.isEmpty(editable);
                // The send button is enabled only for a non-empty valid number with no countdown
                // running. This keeps editing the number from re-enabling it mid-countdown.
                if (isEmpty || !isValidMobile || !countdownTask.isFinished()) {
                    viewBinding.verificationCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3_50));
                    viewBinding.verificationCode.setClickable(false);
                } else {
                    viewBinding.verificationCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
                    viewBinding.verificationCode.setClickable(true);
                }


                boolean hidden = isEmpty || !viewBinding.account.hasFocus();
                viewBinding.clearMobileInput.setVisibility(hidden ? View.GONE : View.VISIBLE);

                //设置下一步
                String mobileNumber = viewBinding.account.getText().toString();
                // This next-step rule is repeated in the code watcher so that editing either field
                // re-evaluates it; the two copies must stay identical.
                if (TextUtils.isEmpty(viewBinding.code.getText().toString()) ||
                        TextUtils.isEmpty(mobileNumber) || !isValidMobile) {
                    viewBinding.nextStep.setSelected(false);
                    viewBinding.nextStep.setClickable(false);
                    viewBinding.nextStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3_50));
                } else {
                    viewBinding.nextStep.setSelected(true);
                    viewBinding.nextStep.setClickable(true);
                    viewBinding.nextStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
                }
            }
        });

        viewBinding.code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The account is re-read here because this watcher fires on code edits, and next
                // step depends on both fields.
                boolean isValidMobile = CommonUtils.isValidPhoneNumber(String.valueOf(viewBinding.account.getText()));
                String mobileNumber = viewBinding.account.getText().toString();
                String code = viewBinding.code.getText().toString();

                viewBinding.clearCodeInput.setVisibility(TextUtils.isEmpty(code) ? View.GONE : View.VISIBLE);

                //设置下一步
                if (TextUtils.isEmpty(code)
                        || TextUtils.isEmpty(mobileNumber) || !isValidMobile) {
                    viewBinding.nextStep.setSelected(false);
                    viewBinding.nextStep.setClickable(false);
                    viewBinding.nextStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3_50));
                } else {
                    viewBinding.nextStep.setSelected(true);
                    viewBinding.nextStep.setClickable(true);
                    viewBinding.nextStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
                }
            }
        });

        viewBinding.nextStep.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // codeSent is checked before the inputs, so a user who typed a code without
                // requesting one is told to send first.
                if (!codeSent) {
                    Toast.makeText(requireContext(), "请先点击发送验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String mobile = viewBinding.account.getText().toString();
                String code = viewBinding.code.getText().toString();

                if (!CommonUtils.isValidPhoneNumber(mobile)) {
                    Toast.makeText(requireContext(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(requireContext(), "验证码不能为空!", Toast.LENGTH_SHORT).show();
                    return;
                }
                loadingDialog.show();
                // Passes 2, matching the type used by sendCodeOfType2, together with the current
                // field values.
                viewModel.checkSmsCode(2, mobile, code);
            }
        });

        viewBinding.clearCodeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.code.setText("");
            }
        });

        viewModel.checkResultLiveData.observe(this, new ChangeObserver<Boolean>() {
            @Override
            public void onFail(String code, String reason) {
                loadingDialog.dismiss();
                super.onFail(code, reason);
            }

            @Override
            public void onSuccess(Boolean value) {
                // Navigation is deferred through the dialog's minimum-duration callback rather
                // than dismissing the dialog here.
                loadingDialog.runAfterMinDuration(new Runnable() {
                    @Override
                    public void run() {
                        navigateToChangePassword();
                    }
                });
            }

        });

        viewBinding.returnIcon.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                getNavController().popBackStack();
            }
        });

        // The empty handler consumes clicks so that views under the mask cannot be used while it
        // is visible.
        viewBinding.mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击事件
            }
        });


        // Clicking was enabled by setOnClickListener above, so next step is reset to its disabled
        // look and state until both fields are valid.
        viewBinding.nextStep.setSelected(false);
        viewBinding.nextStep.setClickable(false);
        viewBinding.nextStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3_50));


        // Built last in initView; the watchers and observers above read countdownTask, so it must
        // exist before any of them first runs.
        countdownTask = new CountdownTask(requireActivity(), new EmptyCountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick dims the send button and formats the remaining milliseconds value into
                // the countdown string.
                viewBinding.verificationCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_50_transparent));
                viewBinding.verificationCode.setText(getString(R.string.register_countdown_txt, millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the send label is restored and the button is re-enabled
                // for another request.
                viewBinding.verificationCode.setText(R.string.button_send_sms_verification);
                updateSendButton(true);
            }
        });

    }

    private void navigateToChangePassword() {
        Bundle args = new Bundle();
        // The fields are read when navigation runs, not when the check was sent, so the arguments
        // hold whatever the fields contain at that moment.
        String mobile = viewBinding.account.getText().toString();
        String code = viewBinding.code.getText().toString();
        args.putString("account", mobile);
        args.putString("code", code);
        navigateWithOptions(R.id.action_forgotPasswordFrag_to_changePasswordFrag, args, NavigationUtils.buildSlideNavOptions());
    }

    /**
     * Keeps colour and clickability in step: true gives the full colour and a clickable button,
     * false gives the 50% colour and a non-clickable one.
     */
    private void updateSendButton(boolean enabled) {
        TextView btn = viewBinding.verificationCode;
        btn.setTextColor(ContextCompat.getColor(
                requireContext(),
                enabled ? R.color.color_00D8C3 : R.color.color_00D8C3_50
        ));
        btn.setClickable(enabled);
    }

}
