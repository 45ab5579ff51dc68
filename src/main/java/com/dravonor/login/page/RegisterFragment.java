/*
 * Final step of registration: the user types a password twice, and the mobile number and code come
 * from the fragment arguments. The register button stays disabled until both fields are non-empty.
 * A tap validates the pair and calls viewModel.register. On success, the mobile and password are
 * serialized to JSON, encrypted with the app package name as the second argument, and stored under
 * "encrypt_identity". The stored token and user info are then blanked and logOut(true) is called.
 * A one-element array carries the validated password from the click handler to the result
 * observer.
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
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.ViewUtils;
import com.dravonor.common.util.decrypt.CryptoHelper;
import com.dravonor.login.R;
import com.dravonor.login.bean.CredentialRequest;
import com.dravonor.login.databinding.FragmentRegisterBinding;
import com.dravonor.login.vm.RegisterViewModel;

/**
 * The viewModel and viewBinding fields used below are inherited from BaseFragment and typed by its
 * two generic arguments.
 */
public class RegisterFragment extends BaseFragment<RegisterViewModel, FragmentRegisterBinding> {

  @Override
  protected boolean isFitsSystemWindows() {
    return false;
  }

  @Override
  protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
    // 初始化
    setupViews();
    // 设置监听器
    setupListeners();
  }

  private void setupViews() {

  }

  /**
   * Must run once the view exists, since it uses getViewLifecycleOwner and requireView.
   */
  private void setupListeners() {

    // 创建密码输入框过滤器
    InputFilter asciiFilter = CommonUtils.createAllowedAsciiFilter();
    // 创建长度限制过滤器
    InputFilter lengthFilter = CommonUtils.createLengthFilter(18);
    // 设置组合过滤器
    CommonUtils.addInputFilters(viewBinding.edPw, asciiFilter, lengthFilter);
    CommonUtils.addInputFilters(viewBinding.edPassword, asciiFilter, lengthFilter);

    // requireArguments throws IllegalStateException if the fragment has no arguments; a missing
    // key gives null, which then flows into register and the stored credentials.
    String mobile = requireArguments().getString("mobile");
    String code = requireArguments().getString("code");
    // A one-element array is used because the anonymous classes can only capture effectively final
    // locals; the click handler writes it and the success observer reads it, and it holds null
    // until a submit passes validation.
    final String[] submittedPassword = new String[1];

    // 监听注册结果
    viewModel.registerResultLiveData.observe(getViewLifecycleOwner(),
        new ChangeObserver<Object>() {

          @Override
          public void onSuccess(Object data) {
            // The password is the one captured at submit time. Submission required both fields
            // to be equal.
            String password = submittedPassword[0];
            /**
             * 登录用户密码和手机号 加密
             */
            CredentialRequest request = new CredentialRequest(mobile, password);
            // Gson serializes the request's fields, so the encrypted string holds both mobile and
            // password.
            String json = new Gson().toJson(request);
            String encryptStr = CryptoHelper.getInstance().encrypt(json, CommonUtils.getAppPackageName(
                    requireContext()));

            //保存本地
            PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
            preferenceUtils.putString("encrypt_identity", encryptStr);
            // The token and user info are set to empty strings, not removed, before logOut(true)
            // runs.
            preferenceUtils.putString("userToken", "");
            preferenceUtils.putString("login_userinfo", "");
            AppServices.getShareService().logOut(true);

          }
        });

    // 设置注册按钮点击监听器
    viewBinding.btnRegister.setOnClickListener(new ThrottledClickListener() {
      @Override
      protected void onThrottledClick(View view) {
        String pwInput = viewBinding.edPw.getText().toString();
        String passwordInput = viewBinding.edPassword.getText().toString();

        // Checks run in order and only the first failure shows a message: an empty password, then
        // an empty confirmation, then a mismatch, then isValidPassword with bounds 8 and 18. For
        // example, "abc" typed twice passes the first three checks and reaches the last one.
        if (TextUtils.isEmpty(pwInput)) {
          Toast.makeText(requireContext(), "密码不能为空!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(passwordInput)) {
          Toast.makeText(requireContext(), "确认密码不能为空!", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.equals(pwInput, passwordInput)) {
          Toast.makeText(requireContext(), "两次输入的密码不一致!", Toast.LENGTH_SHORT).show();
        } else if (!CommonUtils.isValidPassword(passwordInput, 8,
            18)) {
          ToastUtils.showToast(R.string.password_limit);
        } else {
          // Stored before register is called, so the observer finds it whenever the result
          // arrives.
          submittedPassword[0] = passwordInput;
          viewModel.register(mobile, passwordInput, code);
        }
      }
    });

    // 设置返回按钮点击监听器
    viewBinding.ivReturn.setOnClickListener(new ThrottledClickListener() {
      @Override
      protected void onThrottledClick(View view) {
        getNavController().popBackStack();
      }
    });

    // 密码输入
    viewBinding.edPw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        // The clear icon shows only while this field is focused and non-empty; losing focus always
        // hides it.
        Editable text = viewBinding.edPw.getText();
        if (hasFocus && !TextUtils.isEmpty(text)) {
          viewBinding.clearPasswordInput.setVisibility(View.VISIBLE);
        } else {
          viewBinding.clearPasswordInput.setVisibility(View.GONE);
        }
      }
    });
    viewBinding.edPw.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Each watcher tests its own text and the other field's, so typing in either field updates
        // the button. For example, edPw "a" with edPassword empty gives false: the button is
        // unselected, not clickable and uses the 50 colour.
        boolean isPasswordNotEmpty = !TextUtils.isEmpty(editable)
            && !TextUtils.isEmpty(viewBinding.edPassword.getText());
        // Needs focus as well, matching the rule in the focus listener above.
        boolean isShowClear = !TextUtils.isEmpty(editable)
            && viewBinding.edPw.hasFocus();

        // 改变按钮状态
        viewBinding.btnRegister.setSelected(isPasswordNotEmpty);
        // Clickability is toggled directly, so an empty field blocks the throttled click handler
        // entirely.
        viewBinding.btnRegister.setClickable(isPasswordNotEmpty);
        viewBinding.btnRegister.setTextColor(isPasswordNotEmpty ?
            ContextCompat.getColor(requireContext(), com.dravonor.login.R.color.color_00D8C3) :
            ContextCompat.getColor(requireContext(), com.dravonor.login.R.color.color_00D8C3_50));

        viewBinding.clearPasswordInput.setVisibility(isShowClear ? View.VISIBLE : View.GONE);
      }
    });

    // 确认密码输入
    viewBinding.edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        Editable text = viewBinding.edPassword.getText();
        if (hasFocus && !TextUtils.isEmpty(text)) {
          viewBinding.clearAgainPasswordInput.setVisibility(View.VISIBLE);
        } else {
          viewBinding.clearAgainPasswordInput.setVisibility(View.GONE);
        }
      }
    });
    viewBinding.edPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Mirror of the edPw watcher, with the two fields swapped and the confirm field's own
        // clear icon.
        boolean isPasswordNotEmpty = !TextUtils.isEmpty(editable)
            && !TextUtils.isEmpty(viewBinding.edPw.getText());
        boolean isShowClear = !TextUtils.isEmpty(editable)
            && viewBinding.edPassword.hasFocus();
        // 改变按钮状态
        viewBinding.btnRegister.setSelected(isPasswordNotEmpty);
        viewBinding.btnRegister.setClickable(isPasswordNotEmpty);
        viewBinding.btnRegister.setTextColor(isPasswordNotEmpty ?
            ContextCompat.getColor(requireContext(), com.dravonor.login.R.color.color_00D8C3) :
            ContextCompat.getColor(requireContext(), com.dravonor.login.R.color.color_00D8C3_50));

        viewBinding.clearAgainPasswordInput.setVisibility(isShowClear ? View.VISIBLE : View.GONE);
      }
    });

    // 密码可见按钮点击监听
    viewBinding.passwordVisibility.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A selected toggle means the password is currently shown, so a click switches back to
        // hidden input and flips the selection.
        boolean isSelected = viewBinding.passwordVisibility.isSelected();
        if (isSelected) {
          viewBinding.passwordVisibility.setImageResource(com.dravonor.login.R.drawable.password_invisible);
          viewBinding.edPw.setInputType(
              InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
          viewBinding.passwordVisibility.setImageResource(com.dravonor.login.R.drawable.password_visibility);
          viewBinding.edPw.setInputType(
              InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        viewBinding.passwordVisibility.setSelected(!isSelected);
        // Moves the cursor to the end of the text after the input type change.
        viewBinding.edPw.setSelection(viewBinding.edPw.length());
      }
    });

    // 确认密码可见按钮点击监听
    viewBinding.passwordAgainVisibility.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        boolean isSelected = viewBinding.passwordAgainVisibility.isSelected();
        if (isSelected) {
          viewBinding.passwordAgainVisibility.setImageResource(
              com.dravonor.login.R.drawable.password_invisible);
          viewBinding.edPassword.setInputType(
              InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
          viewBinding.passwordAgainVisibility.setImageResource(
              com.dravonor.login.R.drawable.password_visibility);
          viewBinding.edPassword.setInputType(
              InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        viewBinding.passwordAgainVisibility.setSelected(!isSelected);
        viewBinding.edPassword.setSelection(viewBinding.edPassword.length());
      }
    });

    // 确认密码清除图标点击监听
    viewBinding.clearAgainPasswordInput.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        // Setting empty text fires afterTextChanged, which hides this icon and disables the
        // register button.
        viewBinding.edPassword.setText("");
      }
    });

    // 密码清除图标点击监听
    viewBinding.clearPasswordInput.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        viewBinding.edPw.setText("");
      }
    });

    // 触摸事件监听器
    requireView().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // 触摸点同时在两个输入框之外时收起键盘
        boolean isCheckPhoneCode = ViewUtils.isTouchOutside(
            viewBinding.edPw, event);
        boolean isPhoneNumber = ViewUtils.isTouchOutside(
            viewBinding.edPassword, event);

        // Both checks must be true, so a tap inside either field keeps the keyboard open.
        boolean shouldHide = isCheckPhoneCode && isPhoneNumber;

        if (shouldHide) {
          ViewUtils.hideKeyboard(requireView());
          // 失去焦点
          viewBinding.edPw.clearFocus();
          viewBinding.edPassword.clearFocus();
        }

        // 如果不拦截事件，让事件继续传递
        return false;
      }
    });
    // View.setOnClickListener makes a view clickable, so this has to follow the listener setup to
    // start the button disabled.
    viewBinding.btnRegister.setClickable(false);

  }
}
