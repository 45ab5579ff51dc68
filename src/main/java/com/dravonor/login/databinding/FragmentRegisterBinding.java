/*
 * Binds the fragment_register layout, whose root must be a LinearLayout. The two inflate methods
 * build the tree and pass its root to bind. bind finds fifteen child views by id, among them two
 * text inputs with their containers, clear icons and visibility icons. It returns a binding only
 * when all are present; otherwise it throws, naming the first missing id. Callers then read the
 * views from public final fields set once in the constructor.
 */
package com.dravonor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravonor.login.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final AppCompatImageView clearAgainPasswordInput;

  @NonNull
  public final AppCompatImageView clearPasswordInput;

  @NonNull
  public final TextInputLayout confirmPasswordContainer;

  @NonNull
  public final AppCompatEditText edPassword;

  @NonNull
  public final AppCompatEditText edPw;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final View linePassword;

  @NonNull
  public final AppCompatImageView passwordAgainVisibility;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final AppCompatImageView passwordVisibility;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvSetAccount;

  /**
   * Private, so every instance comes from bind after all fifteen views have been found.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull AppCompatImageView clearAgainPasswordInput,
      @NonNull AppCompatImageView clearPasswordInput,
      @NonNull TextInputLayout confirmPasswordContainer, @NonNull AppCompatEditText edPassword,
      @NonNull AppCompatEditText edPw, @NonNull AppCompatImageView ivReturn,
      @NonNull View lineAccount, @NonNull View linePassword,
      @NonNull AppCompatImageView passwordAgainVisibility,
      @NonNull TextInputLayout passwordContainer, @NonNull AppCompatImageView passwordVisibility,
      @NonNull TextView tips, @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvSetAccount) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.clearAgainPasswordInput = clearAgainPasswordInput;
    this.clearPasswordInput = clearPasswordInput;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.edPassword = edPassword;
    this.edPw = edPw;
    this.ivReturn = ivReturn;
    this.lineAccount = lineAccount;
    this.linePassword = linePassword;
    this.passwordAgainVisibility = passwordAgainVisibility;
    this.passwordContainer = passwordContainer;
    this.passwordVisibility = passwordVisibility;
    this.tips = tips;
    this.topContainer = topContainer;
    this.tvSetAccount = tvSetAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching, when requested,
    // is done once by addView. parent must not be null when attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in this order, and the first null result leaves the block with id set to that
    // view's id. When several views are absent, only the earliest in this sequence is reported.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.clear_again_password_input;
      AppCompatImageView clearAgainPasswordInput = rootView.findViewById(id);
      if (clearAgainPasswordInput == null) {
        break missingId;
      }

      id = R.id.clear_password_input;
      AppCompatImageView clearPasswordInput = rootView.findViewById(id);
      if (clearPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirm_password_container;
      TextInputLayout confirmPasswordContainer = rootView.findViewById(id);
      if (confirmPasswordContainer == null) {
        break missingId;
      }

      id = R.id.ed_password;
      AppCompatEditText edPassword = rootView.findViewById(id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_pw;
      // Uses the same local type as edPassword. Getting the ids of these two lookups the other way
      // round would still compile and run, but would wire each field to the other input.
      AppCompatEditText edPw = rootView.findViewById(id);
      if (edPw == null) {
        break missingId;
      }

      id = R.id.iv_return;
      AppCompatImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.line_account;
      View lineAccount = rootView.findViewById(id);
      if (lineAccount == null) {
        break missingId;
      }

      id = R.id.line_password;
      View linePassword = rootView.findViewById(id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.password_again_visibility;
      AppCompatImageView passwordAgainVisibility = rootView.findViewById(id);
      if (passwordAgainVisibility == null) {
        break missingId;
      }

      id = R.id.password_container;
      TextInputLayout passwordContainer = rootView.findViewById(id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_visibility;
      AppCompatImageView passwordVisibility = rootView.findViewById(id);
      if (passwordVisibility == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_set_account;
      TextView tvSetAccount = rootView.findViewById(id);
      if (tvSetAccount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentRegisterBinding((LinearLayout) rootView, btnRegister,
          clearAgainPasswordInput, clearPasswordInput, confirmPasswordContainer, edPassword, edPw,
          ivReturn, lineAccount, linePassword, passwordAgainVisibility, passwordContainer,
          passwordVisibility, tips, topContainer, tvSetAccount);
    }
    // Maps the id from the failed check to its resource name. For example, a missing btn_register
    // yields a message ending in id/btn_register, which shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
