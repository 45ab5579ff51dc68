/*
 * First step of phone registration: sends an SMS code to the entered mobile number, checks it, and
 * navigates to registerFragment carrying the mobile number and the code. initView wires listeners,
 * then observers, then the countdown. Text watchers publish whether the next button is enabled,
 * and the keyboard listener publishes input focus, both through the shared ResultStore. The
 * next-button tap comes back through the "registerButtonExecuteRegister" result. A successful send
 * starts a 60-second countdown that locks the send button. The mask over the code input blocks
 * submission until a send succeeds or fails with "20006".
 */
package com.dravonor.login.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.countdown.CountdownTask;
import com.dravonor.common.countdown.EmptyCountdownListener;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ViewUtils;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.login.R;
import com.dravonor.login.databinding.FragRegisterBinding;
import com.dravonor.login.vm.CodeVerifyViewModel;

/**
 * 1、发送验证码
 * 2、验证验证码
 * 3、下一步
 */
public class RegisterFrag extends BaseFragment<CodeVerifyViewModel, FragRegisterBinding> {
  private LoadingDialog loadingDialog;
  private CountdownTask countdown;
  /**
   * Passed to countdown.start when a code is sent successfully.
   */
  private final int countdownSeconds = 60;
  /**
   * Kept in a field so onPause removes the same instance that onResume added.
   */
  private TextWatcher mobileWatcher;

  /**
   * Disabling both stops clicks and switches to the faded colour. The countdown's onTick overrides
   * that colour while it runs.
   */
  private void setSendCodeEnabled(boolean enabled) {
    viewBinding.btnSendCode.setClickable(enabled);
    viewBinding.btnSendCode.setTextColor(ContextCompat.getColor(requireContext(), enabled ? R.color.color_00D8C3 : R.color.color_00D8C3_50));
  }


  private void initLoadingDialog() {
    loadingDialog = new LoadingDialog(requireContext());
  }

  private void initCountdown() {
    // Created last in initView, after the listeners that reference it. The send observer and the
    // mobile watcher attached in onResume only fire after initView.
    countdown = new CountdownTask(requireActivity(), new EmptyCountdownListener() {
      @Override
      public void onTick(long seconds) {
        Log.e(tag, "onRunning: " + seconds);
        viewBinding.btnSendCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_50_transparent));
        viewBinding.btnSendCode.setText(getString(R.string.register_countdown_txt, seconds));
      }

      @Override
      public void onFinish() {
        viewBinding.btnSendCode.setText(R.string.button_send_sms_verification);
        // Re-enables the button regardless of the mobile field's current validity.
        setSendCodeEnabled(true);
      }
    });
  }

  /// 数据变化监听
  private void observeViewModel() {
    ViewUtils.addKeyboardListenerToFragment(this, new ViewUtils.KeyboardListener() {
      @Override
      public void onKeyboardChanged(boolean visible, int keyboardHeight) {
        // Reports true only when the keyboard is visible and the account container or the code
        // field holds focus.
        Boolean isFocused = visible && isInputFocused();
        ResultStore.getInstance().getTypedResult("EditText_Focus", Boolean.class)
          .setValue(isFocused);
      }
    });
    viewModel.codeSentLiveData.observe(this, new ChangeObserver<Object>() {
      @Override
      public void onFail(String errCode, String errMsg) {
        loadingDialog.smartDismiss();
        // Only "20006" hides the mask. Any other failure shows it, which blocks the next step
        // until a send succeeds.
        boolean is20006 = TextUtils.equals("20006", errCode);
        viewBinding.edCodeMask.setVisibility(is20006 ? View.GONE : View.VISIBLE);
        super.onFail(errCode, errMsg);
        countdown.finish();
      }

      @Override
      public void onSuccess(Object unused) {
        loadingDialog.smartDismiss();
        viewBinding.edCodeMask.setVisibility(View.GONE);
        countdown.start(countdownSeconds);
        setSendCodeEnabled(false);
        viewBinding.edCode.setFocusable(true);
        viewBinding.edCode.setFocusableInTouchMode(true);
        // Focusability is set explicitly before requesting focus, so the code field can take focus
        // here whatever its earlier state.
        viewBinding.edCode.requestFocus();
      }
    });
    viewModel.checkResultLiveData.observe(this, new ChangeObserver<Boolean>() {
      @Override
      public void onSuccess(Boolean result) {
        // 跳转到注册页面
        Bundle bundle = new Bundle();
        // Values are read from the fields when the check succeeds, not when it was requested.
        bundle.putString("mobile", viewBinding.edMobile.getText().toString());
        bundle.putString("code", viewBinding.edCode.getText().toString());
        NavOptions options = NavigationUtils.buildSlideNavOptions();
        NavHostFragment.findNavController(RegisterFrag.this).
          navigate(R.id.registerFragment, bundle, options);
      }
    });
  }

  private void setupListeners() {
    initLoadingDialog();
    mobileWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        boolean mobileNumberVerify = CommonUtils.isValidPhoneNumber(String.valueOf(s));
        // Only an invalid entry of exactly 11 characters warns, so shorter partial numbers stay
        // silent while typing.
        if (!mobileNumberVerify && s.length() == 11) {
          Toast.makeText(requireContext(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
        }
        boolean isEmptyInputEdit = TextUtils.isEmpty(s);
        // Matches the focus listener below: the clear icon shows only for focused, non-empty
        // input.
        boolean editFocused = !isEmptyInputEdit && viewBinding.edMobile.hasFocus();
        boolean mobileValid = !isEmptyInputEdit && mobileNumberVerify;
        boolean codeEntered = !TextUtils.isEmpty(viewBinding.edCode.getText());
        boolean verifyButtonClickEnable = mobileValid && codeEntered;
        // 更新发送验证码按钮状态
        if (countdown.isFinished()) {
          setSendCodeEnabled(!isEmptyInputEdit && mobileNumberVerify);
        }

        // 更新清除按钮状态
        viewBinding.clearMobileInput.setVisibility(editFocused ? View.VISIBLE : View.GONE);
        // 更新下一步按钮状态
        ResultStore.getInstance().getTypedResult("registerButtonClickEnable", Boolean.class).setValue(verifyButtonClickEnable);
      }
    };

    viewBinding.edCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        boolean number = CommonUtils.isValidPhoneNumber(String.valueOf(viewBinding.edMobile.getText()));
        // Example: mobile valid and code "1" gives true; clearing the code gives false.
        boolean verifyButtonClickEnable = !TextUtils.isEmpty(s) && number && !TextUtils.isEmpty(viewBinding.edMobile.getText());
        viewBinding.clearCodeInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        ResultStore.getInstance().getTypedResult("registerButtonClickEnable", Boolean.class).setValue(verifyButtonClickEnable);
      }
    });
    // 清空验证码图标的点击事件
    viewBinding.clearCodeInput.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        viewBinding.edCode.setText("");
      }
    });
    // 设置发送验证码按钮的点击事件
    viewBinding.btnSendCode.setOnClickListener(new ThrottledClickListener() {
      @Override
      protected void onThrottledClick(View v) {
        // Clearing the code fires the code watcher, which disables the next button until a new
        // code is typed.
        viewBinding.edCode.setText("");
        String phoneNumber = String.valueOf(viewBinding.edMobile.getText());
        if (TextUtils.isEmpty(phoneNumber)) {
          Toast.makeText(requireContext(), "请先填写手机号！", Toast.LENGTH_SHORT).show();
          return;
        }
        if (!CommonUtils.isValidPhoneNumber(phoneNumber)) {
          Toast.makeText(requireContext(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
          return;
        }
        // Dismissed in both branches of the codeSentLiveData observer.
        loadingDialog.show();
        viewModel.sendCodeOfType0(phoneNumber);
      }
    });

    // 输入框获得焦点后，显示清空按钮
    viewBinding.edMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        int visibility = View.GONE;
        Editable text = viewBinding.edMobile.getText();
        // 只有在有焦点且有内容时，才显示清空按钮
        if (hasFocus && !TextUtils.isEmpty(text)) {
          visibility = View.VISIBLE;
        }
        viewBinding.clearMobileInput.setVisibility(visibility);
      }
    });

    // The empty listener makes the mask clickable, so it absorbs taps instead of passing them to
    // views beneath it.
    viewBinding.edCodeMask.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });

    // 监听全局触摸事件
    requireView().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // 如果触摸点不在输入框内，则清除焦点
        boolean isTouchingOutside = ViewUtils.isTouchOutside(viewBinding.edMobile, event) &&
          ViewUtils.isTouchOutside(viewBinding.edCode, event);
        // Outside means outside both inputs. A tap in either one keeps the current focus and
        // keyboard.
        if (isTouchingOutside) {
          ViewUtils.hideKeyboard(requireView());
          viewBinding.edMobile.clearFocus();
          viewBinding.edCode.clearFocus();
        }
        return false; // 不消费事件，让事件继续传递
      }
    });

    // 设置清空图标的点击事件
    viewBinding.clearMobileInput.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        viewBinding.edMobile.setText(""); // 清空输入框内容
      }
    });

    // 监听注册响应点击事件
    ResultStore.getInstance().getResult("registerButtonExecuteRegister").observe(this, new Observer<Object>() {
      @Override
      public void onChanged(Object o) {
        // 判断是否显示了验证码蒙层
        boolean hasMask = viewBinding.edCodeMask.getVisibility() == View.VISIBLE;
        // Checks run in order: mask, phone number, then an empty code, and only the first failure
        // is toasted.
        if (hasMask) {
          Toast.makeText(requireContext(), R.string.get_SMS_verification_code, Toast.LENGTH_SHORT).show();
          return;
        }
        String phoneNumber = viewBinding.edMobile.getText().toString();
        String smsCode = viewBinding.edCode.getText().toString();
        if (!CommonUtils.isValidPhoneNumber(phoneNumber)) {
          Toast.makeText(requireContext(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
          return;
        }
        if (TextUtils.isEmpty(smsCode)) {
          Toast.makeText(requireContext(), R.string.verification_code_not_empty, Toast.LENGTH_SHORT).show();
          return;
        }
        // A successful check is handled by the checkResultLiveData observer, which navigates
        // onward.
        viewModel.checkSmsCode(0, phoneNumber, smsCode);
      }
    });
    // Called last because setOnClickListener above makes the send button clickable again. The
    // button starts disabled until a valid number is typed.
    setSendCodeEnabled(false);
  }

  @Override
  protected boolean isImmersionEnabled() {
    return false;
  }

  /**
   * 判断是否有输入框获得焦点
   */
  private boolean isInputFocused() {
    // Focus anywhere inside the account container counts, not only in the mobile field.
    return viewBinding.accountContainer.findFocus() != null ||
      viewBinding.edCode.findFocus() != null;
  }

  @Override
  protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
    setupListeners();
    observeViewModel();
    initCountdown();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only a dialog still showing is dismissed.
    if (loadingDialog != null && loadingDialog.isShow()) {
      loadingDialog.dismiss();
    }
    if (countdown != null) {
      countdown.release();
      // Released and nulled so the countdown no longer holds the activity.
      countdown = null;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Edits made to the mobile field while paused do not update button states until a later change
    // after resume.
    viewBinding.edMobile.removeTextChangedListener(mobileWatcher);
  }

  @Override
  public void onResume() {
    super.onResume();
    viewBinding.edMobile.addTextChangedListener(mobileWatcher);
  }
}
