/*
 * Binds the views of the frag_update_password layout to typed fields so callers can reach them
 * without doing their own lookups. Callers either call inflate, which inflates the layout and
 * hands its root to bind, or call bind directly on a root inflated elsewhere. bind looks up twenty
 * required views by id in a fixed order and stops at the first one that is absent, throwing with
 * its id. If all are found, bind passes them with the root to the private constructor. The
 * resulting object holds only final references and does no work of its own.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravonor.mine.R;
import com.dravonor.widget.roundview.RoundTextView;

public final class FragUpdatePasswordBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed through getRoot. bind casts it to LinearLayout,
   * so a root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText againNewPassword;

  @NonNull
  public final TextInputLayout againPasswordContainer;

  @NonNull
  public final RoundTextView alterPassword;

  @NonNull
  public final AppCompatImageView clearAgainNewInput;

  @NonNull
  public final AppCompatImageView clearAgainPasswordInput;

  @NonNull
  public final AppCompatImageView clearPasswordInput;

  @NonNull
  public final AppCompatEditText confirmNewPassword;

  @NonNull
  public final TextInputLayout confirmPasswordContainer;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final TextView labelLogin;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final View lineAgainPassword;

  @NonNull
  public final View linePassword;

  @NonNull
  public final AppCompatImageView newPasswordAgainVisibility;

  @NonNull
  public final AppCompatEditText oldPassword;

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

  /**
   * Takes the root and the twenty views by position, in the same order bind passes them. Seven
   * arguments are AppCompatImageView and three are AppCompatEditText, so a reordering still
   * compiles but binds the wrong view to a field.
   */
  private FragUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText againNewPassword, @NonNull TextInputLayout againPasswordContainer,
      @NonNull RoundTextView alterPassword, @NonNull AppCompatImageView clearAgainNewInput,
      @NonNull AppCompatImageView clearAgainPasswordInput,
      @NonNull AppCompatImageView clearPasswordInput,
      @NonNull AppCompatEditText confirmNewPassword,
      @NonNull TextInputLayout confirmPasswordContainer, @NonNull AppCompatImageView ivReturn,
      @NonNull TextView labelLogin, @NonNull View lineAccount, @NonNull View lineAgainPassword,
      @NonNull View linePassword, @NonNull AppCompatImageView newPasswordAgainVisibility,
      @NonNull AppCompatEditText oldPassword, @NonNull AppCompatImageView passwordAgainVisibility,
      @NonNull TextInputLayout passwordContainer, @NonNull AppCompatImageView passwordVisibility,
      @NonNull TextView tips, @NonNull ConstraintLayout topContainer) {
    // Nothing is null-checked here; the non-null promise on every field rests on bind having
    // checked each lookup first.
    this.rootView = rootView;
    this.againNewPassword = againNewPassword;
    this.againPasswordContainer = againPasswordContainer;
    this.alterPassword = alterPassword;
    this.clearAgainNewInput = clearAgainNewInput;
    this.clearAgainPasswordInput = clearAgainPasswordInput;
    this.clearPasswordInput = clearPasswordInput;
    this.confirmNewPassword = confirmNewPassword;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.ivReturn = ivReturn;
    this.labelLogin = labelLogin;
    this.lineAccount = lineAccount;
    this.lineAgainPassword = lineAgainPassword;
    this.linePassword = linePassword;
    this.newPasswordAgainVisibility = newPasswordAgainVisibility;
    this.oldPassword = oldPassword;
    this.passwordAgainVisibility = passwordAgainVisibility;
    this.passwordContainer = passwordContainer;
    this.passwordVisibility = passwordVisibility;
    this.tips = tips;
    this.topContainer = topContainer;
  }

  /**
   * Returns the same root instance that bind received, typed as LinearLayout rather than the plain
   * View the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater creates no layout
   * params for the root from its layout_ attributes, and the caller must place the result.
   */
  @NonNull
  public static FragUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.frag_update_password, parent, false);
    // Attaching is done by hand, which needs a non-null parent whenever attachToParent is true.
    // The root is added before bind runs, so a failed bind still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. findViewById searches the root and its descendants,
   * so all twenty ids must be present under it.
   */
  @NonNull
  public static FragUpdatePasswordBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    // Lookups run in the order written, so when several views are absent, the error names the
    // first one in this order.
    missingId: {
      id = R.id.again_new_password;
      // findViewById casts the result to the declared type, so a view with this id but an
      // unrelated type throws ClassCastException instead of yielding null.
      AppCompatEditText againNewPassword = rootView.findViewById(id);
      if (againNewPassword == null) {
        break missingId;
      }

      id = R.id.again_password_container;
      TextInputLayout againPasswordContainer = rootView.findViewById(id);
      if (againPasswordContainer == null) {
        break missingId;
      }

      id = R.id.alterPassword;
      RoundTextView alterPassword = rootView.findViewById(id);
      if (alterPassword == null) {
        break missingId;
      }

      id = R.id.clear_again_new_input;
      AppCompatImageView clearAgainNewInput = rootView.findViewById(id);
      if (clearAgainNewInput == null) {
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

      id = R.id.confirm_new_password;
      AppCompatEditText confirmNewPassword = rootView.findViewById(id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_container;
      TextInputLayout confirmPasswordContainer = rootView.findViewById(id);
      if (confirmPasswordContainer == null) {
        break missingId;
      }

      id = R.id.iv_return;
      AppCompatImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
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

      id = R.id.line_again_password;
      View lineAgainPassword = rootView.findViewById(id);
      if (lineAgainPassword == null) {
        break missingId;
      }

      id = R.id.line_password;
      View linePassword = rootView.findViewById(id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.new_password_again_visibility;
      AppCompatImageView newPasswordAgainVisibility = rootView.findViewById(id);
      if (newPasswordAgainVisibility == null) {
        break missingId;
      }

      id = R.id.old_password;
      AppCompatEditText oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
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

      // Reached only after all twenty lookups succeeded; the root cast needs the layout root to be
      // a LinearLayout.
      return new FragUpdatePasswordBinding((LinearLayout) rootView, againNewPassword,
          againPasswordContainer, alterPassword, clearAgainNewInput, clearAgainPasswordInput,
          clearPasswordInput, confirmNewPassword, confirmPasswordContainer, ivReturn, labelLogin,
          lineAccount, lineAgainPassword, linePassword, newPasswordAgainVisibility, oldPassword,
          passwordAgainVisibility, passwordContainer, passwordVisibility, tips, topContainer);
    }
    // id still holds the lookup that failed. For example, if tips is absent, id is R.id.tips and
    // getResourceName gives its full name, in the form package:id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that full resource name; the method throws rather than return a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
