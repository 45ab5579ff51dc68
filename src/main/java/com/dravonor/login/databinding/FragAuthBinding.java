/*
 * Wraps the frag_auth layout in typed fields for ten views: two edit texts with their
 * TextInputLayouts, three image views, a text view and two plain views. inflate builds the view
 * tree from the layout and passes its root to bind. bind looks up each child by id in alphabetical
 * order of the id names and constructs the binding only when all ten are found. The root must be a
 * ConstraintLayout. A missing child stops the lookup and raises a NullPointerException naming that
 * id, so callers get either a complete binding or an exception.
 */
package com.dravonor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravonor.login.R;

public final class FragAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout accountContainer;

  @NonNull
  public final AppCompatImageView clearMobileInput;

  @NonNull
  public final AppCompatImageView clearPasswordInput;

  @NonNull
  public final AppCompatEditText edMobile;

  @NonNull
  public final AppCompatEditText edPassword;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final View linePassword;

  /**
   * Filled from R.id.iv_password_visibility, not from an id matching the field name.
   */
  @NonNull
  public final AppCompatImageView passwordVisibility;

  @NonNull
  public final TextInputLayout passwordContainer;

  /**
   * Private and called only from bind, so every field is non-null once an instance exists. The
   * parameter order differs from bind's lookup order.
   */
  private FragAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout accountContainer, @NonNull AppCompatImageView clearMobileInput,
      @NonNull AppCompatImageView clearPasswordInput, @NonNull AppCompatEditText edMobile,
      @NonNull AppCompatEditText edPassword, @NonNull TextView forgotPassword,
      @NonNull View lineAccount, @NonNull View linePassword,
      @NonNull AppCompatImageView passwordVisibility,
      @NonNull TextInputLayout passwordContainer) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.clearMobileInput = clearMobileInput;
    this.clearPasswordInput = clearPasswordInput;
    this.edMobile = edMobile;
    this.edPassword = edPassword;
    this.forgotPassword = forgotPassword;
    this.lineAccount = lineAccount;
    this.linePassword = linePassword;
    this.passwordVisibility = passwordVisibility;
    this.passwordContainer = passwordContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it provide layout params for the root without
    // adding it. The addView below then attaches only when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.frag_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAuthBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Every lookup breaks out of this labeled block on null. Reaching the end returns, so the code
    // after the block runs only for a missing view.
    missingId: {
      id = R.id.account_container;
      TextInputLayout accountContainer = rootView.findViewById(id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.clear_mobile_input;
      AppCompatImageView clearMobileInput = rootView.findViewById(id);
      if (clearMobileInput == null) {
        break missingId;
      }

      id = R.id.clear_password_input;
      AppCompatImageView clearPasswordInput = rootView.findViewById(id);
      if (clearPasswordInput == null) {
        break missingId;
      }

      id = R.id.ed_mobile;
      AppCompatEditText edMobile = rootView.findViewById(id);
      if (edMobile == null) {
        break missingId;
      }

      id = R.id.ed_password;
      AppCompatEditText edPassword = rootView.findViewById(id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      // Checked before line_account and line_password. If iv_password_visibility and line_account
      // are both absent, the error names iv_password_visibility.
      id = R.id.iv_password_visibility;
      AppCompatImageView passwordVisibility = rootView.findViewById(id);
      if (passwordVisibility == null) {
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

      id = R.id.password_container;
      TextInputLayout passwordContainer = rootView.findViewById(id);
      if (passwordContainer == null) {
        break missingId;
      }

      return new FragAuthBinding((ConstraintLayout) rootView, accountContainer, clearMobileInput,
          clearPasswordInput, edMobile, edPassword, forgotPassword, lineAccount, linePassword,
          passwordVisibility, passwordContainer);
    }
    // getResourceName expands the failing id into its full package:type/entry name. For example, a
    // missing ed_password yields a message ending in id/ed_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
