/*
 * Wraps the frag_register layout in a typed holder. The inflate methods build the view tree and
 * pass its root to bind. bind looks up twelve child views by id and keeps them in public final
 * fields, so callers reach them without repeated lookups. bind either returns a binding with every
 * field set or throws, so no instance ever holds a null view. The root must be a ConstraintLayout,
 * because bind casts it to that type, and getRoot hands back that same view.
 */
package com.dravonor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravonor.login.R;

public final class FragRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout accountContainer;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final AppCompatImageView clearCodeInput;

  @NonNull
  public final AppCompatImageView clearMobileInput;

  @NonNull
  public final AppCompatEditText edCode;

  @NonNull
  public final TextInputLayout edCodeContainer;

  @NonNull
  public final View edCodeMask;

  @NonNull
  public final AppCompatEditText edMobile;

  @NonNull
  public final TextView forgotPS;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final View linePassword;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout accountContainer, @NonNull TextView btnSendCode,
      @NonNull AppCompatImageView clearCodeInput, @NonNull AppCompatImageView clearMobileInput,
      @NonNull AppCompatEditText edCode, @NonNull TextInputLayout edCodeContainer,
      @NonNull View edCodeMask, @NonNull AppCompatEditText edMobile, @NonNull TextView forgotPS,
      @NonNull FrameLayout fragmentContainer, @NonNull View lineAccount,
      @NonNull View linePassword) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.btnSendCode = btnSendCode;
    this.clearCodeInput = clearCodeInput;
    this.clearMobileInput = clearMobileInput;
    this.edCode = edCode;
    this.edCodeContainer = edCodeContainer;
    this.edCodeMask = edCodeMask;
    this.edMobile = edMobile;
    this.forgotPS = forgotPS;
    this.fragmentContainer = fragmentContainer;
    this.lineAccount = lineAccount;
    this.linePassword = linePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, typed as ConstraintLayout. Callers can attach it or
    // return it as the screen's content without casting.
    return rootView;
  }

  @NonNull
  public static FragRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the inflated root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with attachToRoot set to false. The parent can then supply
    // layout params for the root, while any attaching happens in the next step through addView. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.frag_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup searches rootView and its descendants. The first null result skips the return
    // with id still holding that view's id. When several views are absent, the order of these
    // checks decides which one is named.
    missingId: {
      id = R.id.account_container;
      TextInputLayout accountContainer = rootView.findViewById(id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      TextView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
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

      id = R.id.edCode;
      AppCompatEditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.edCodeContainer;
      TextInputLayout edCodeContainer = rootView.findViewById(id);
      if (edCodeContainer == null) {
        break missingId;
      }

      id = R.id.edCode_mask;
      View edCodeMask = rootView.findViewById(id);
      if (edCodeMask == null) {
        break missingId;
      }

      id = R.id.ed_mobile;
      AppCompatEditText edMobile = rootView.findViewById(id);
      if (edMobile == null) {
        break missingId;
      }

      id = R.id.forgotPS;
      TextView forgotPS = rootView.findViewById(id);
      if (forgotPS == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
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

      // Reached only when all twelve lookups succeed. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragRegisterBinding((ConstraintLayout) rootView, accountContainer, btnSendCode,
          clearCodeInput, clearMobileInput, edCode, edCodeContainer, edCodeMask, edMobile, forgotPS,
          fragmentContainer, lineAccount, linePassword);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, if btnSendCode is absent, the message ends in id/btnSendCode rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a missing view can reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
