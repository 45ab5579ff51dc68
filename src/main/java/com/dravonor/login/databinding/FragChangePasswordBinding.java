/*
 * Wraps the frag_change_password layout in typed fields for fifteen views: two edit texts with
 * their TextInputLayouts, five image views, two text views, a button, two plain views and a
 * ConstraintLayout. Callers either inflate the layout through this class, which passes the new
 * root straight to bind, or call bind on a root built elsewhere. bind walks the ids in
 * alphabetical order, stops at the first that findViewById cannot resolve and throws a
 * NullPointerException naming it. Only when all fifteen resolve does it cast the root to
 * LinearLayout and build the binding.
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

public final class FragChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText againNewPassword;

  @NonNull
  public final Button alterPassword;

  @NonNull
  public final AppCompatImageView clearAgainPasswordInput;

  @NonNull
  public final AppCompatImageView clearPasswordInput;

  @NonNull
  public final TextInputLayout confirmPasswordContainer;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final View linePassword;

  @NonNull
  public final AppCompatEditText newPassword;

  @NonNull
  public final AppCompatImageView passwordAgainVisibility;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final AppCompatImageView passwordVisibility;

  /**
   * Filled from R.id.iv_return rather than from an id matching the field name.
   */
  @NonNull
  public final AppCompatImageView returnIcon;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvSetAccount;

  /**
   * Private and reached only from bind once all fifteen lookups succeed, so each field holds a
   * found view.
   */
  private FragChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText againNewPassword, @NonNull Button alterPassword,
      @NonNull AppCompatImageView clearAgainPasswordInput,
      @NonNull AppCompatImageView clearPasswordInput,
      @NonNull TextInputLayout confirmPasswordContainer, @NonNull View lineAccount,
      @NonNull View linePassword, @NonNull AppCompatEditText newPassword,
      @NonNull AppCompatImageView passwordAgainVisibility,
      @NonNull TextInputLayout passwordContainer,
      @NonNull AppCompatImageView passwordVisibility, @NonNull AppCompatImageView returnIcon,
      @NonNull TextView tips, @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvSetAccount) {
    this.rootView = rootView;
    this.againNewPassword = againNewPassword;
    this.alterPassword = alterPassword;
    this.clearAgainPasswordInput = clearAgainPasswordInput;
    this.clearPasswordInput = clearPasswordInput;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.lineAccount = lineAccount;
    this.linePassword = linePassword;
    this.newPassword = newPassword;
    this.passwordAgainVisibility = passwordAgainVisibility;
    this.passwordContainer = passwordContainer;
    this.passwordVisibility = passwordVisibility;
    this.returnIcon = returnIcon;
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
  public static FragChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater resolves no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the explicit addView, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.frag_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragChangePasswordBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labeled block. Success returns from inside it, so the lines
    // after the block run only when a view is missing.
    missingId: {
      id = R.id.again_new_password;
      AppCompatEditText againNewPassword = rootView.findViewById(id);
      if (againNewPassword == null) {
        break missingId;
      }

      id = R.id.alterPassword;
      Button alterPassword = rootView.findViewById(id);
      if (alterPassword == null) {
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

      // iv_return sorts between confirm_password_container and line_account, so it is the sixth
      // view checked.
      id = R.id.iv_return;
      AppCompatImageView returnIcon = rootView.findViewById(id);
      if (returnIcon == null) {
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

      id = R.id.new_password;
      AppCompatEditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      // A view of a different type under this id throws ClassCastException at the assignment
      // instead of taking the missing-id path, which only null triggers.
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

      // All fifteen views were found. Arguments follow field order, which differs from lookup
      // order for returnIcon.
      return new FragChangePasswordBinding((LinearLayout) rootView, againNewPassword, alterPassword,
          clearAgainPasswordInput, clearPasswordInput, confirmPasswordContainer, lineAccount,
          linePassword, newPassword, passwordAgainVisibility, passwordContainer, passwordVisibility,
          returnIcon, tips, topContainer, tvSetAccount);
    }
    // getResourceName gives the failing id's full package:type/entry name. For example, a missing
    // tv_set_account, the last one checked, gives a message ending in id/tv_set_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
