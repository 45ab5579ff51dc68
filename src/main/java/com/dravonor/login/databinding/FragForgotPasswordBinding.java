/*
 * Wraps the frag_forgot_password layout in typed fields for fifteen views: two edit texts with
 * their TextInputLayouts, three image views, three text views, three plain views, a button and a
 * ConstraintLayout. inflate produces the view tree and feeds its root to bind. bind checks each id
 * in alphabetical order and throws a NullPointerException naming the first one absent. Otherwise
 * it casts the root to LinearLayout and passes every view to the private constructor. bind creates
 * no views of its own; the binding only holds references into the tree it was given.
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

public final class FragForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText account;

  @NonNull
  public final TextInputLayout accountContainer;

  @NonNull
  public final AppCompatImageView clearCodeInput;

  @NonNull
  public final AppCompatImageView clearMobileInput;

  @NonNull
  public final AppCompatEditText code;

  @NonNull
  public final TextInputLayout codeContainer;

  @NonNull
  public final TextView labelLogin;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final View linePassword;

  /**
   * Typed as plain View, so a view of any class carrying R.id.mask satisfies the lookup.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final Button nextStep;

  /**
   * Filled from R.id.iv_return.
   */
  @NonNull
  public final AppCompatImageView returnIcon;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView verificationCode;

  /**
   * Private and called only from bind after every lookup succeeds, so no field is null.
   */
  private FragForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText account, @NonNull TextInputLayout accountContainer,
      @NonNull AppCompatImageView clearCodeInput, @NonNull AppCompatImageView clearMobileInput,
      @NonNull AppCompatEditText code, @NonNull TextInputLayout codeContainer,
      @NonNull TextView labelLogin, @NonNull View lineAccount, @NonNull View linePassword,
      @NonNull View mask, @NonNull Button nextStep, @NonNull AppCompatImageView returnIcon,
      @NonNull TextView tips, @NonNull ConstraintLayout topContainer,
      @NonNull TextView verificationCode) {
    this.rootView = rootView;
    this.account = account;
    this.accountContainer = accountContainer;
    this.clearCodeInput = clearCodeInput;
    this.clearMobileInput = clearMobileInput;
    this.code = code;
    this.codeContainer = codeContainer;
    this.labelLogin = labelLogin;
    this.lineAccount = lineAccount;
    this.linePassword = linePassword;
    this.mask = mask;
    this.nextStep = nextStep;
    this.returnIcon = returnIcon;
    this.tips = tips;
    this.topContainer = topContainer;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater resolves no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here. The addView below attaches on
    // request and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.frag_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragForgotPasswordBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this labeled block. A full pass returns inside it, so the code
    // after the block runs only for a missing view.
    missingId: {
      id = R.id.account;
      AppCompatEditText account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_container;
      TextInputLayout accountContainer = rootView.findViewById(id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.clear_code_input;
      AppCompatImageView clearCodeInput = rootView.findViewById(id);
      if (clearCodeInput == null) {
        break missingId;
      }

      id = R.id.clear_mobile_input;
      AppCompatImageView clearMobileInput = rootView.findViewById(id);
      if (clearMobileInput == null) {
        break missingId;
      }

      id = R.id.code;
      // If the view under R.id.code is not an AppCompatEditText, this assignment throws
      // ClassCastException rather than breaking out, since only null leads to the missing-id path.
      AppCompatEditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      TextInputLayout codeContainer = rootView.findViewById(id);
      if (codeContainer == null) {
        break missingId;
      }

      // iv_return sorts after codeContainer and before label_login, so it is the seventh view
      // checked.
      id = R.id.iv_return;
      AppCompatImageView returnIcon = rootView.findViewById(id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.label_login;
      TextView labelLogin = rootView.findViewById(id);
      if (labelLogin == null) {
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

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.nextStep;
      Button nextStep = rootView.findViewById(id);
      if (nextStep == null) {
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

      id = R.id.verificationCode;
      TextView verificationCode = rootView.findViewById(id);
      if (verificationCode == null) {
        break missingId;
      }

      // Arguments follow field order, so returnIcon, found seventh, is passed twelfth after the
      // root.
      return new FragForgotPasswordBinding((LinearLayout) rootView, account, accountContainer,
          clearCodeInput, clearMobileInput, code, codeContainer, labelLogin, lineAccount,
          linePassword, mask, nextStep, returnIcon, tips, topContainer, verificationCode);
    }
    // getResourceName expands the id into package:type/entry form. For example, a missing
    // verificationCode, the last one checked, gives a message ending in id/verificationCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
