/*
 * Wraps the frag_bind_account layout in typed fields for thirteen views: two edit texts with their
 * TextInputLayouts, three image views, two text views, a button, two plain views and a
 * ConstraintLayout. inflate builds the tree from the layout and hands the root to bind. bind finds
 * each view by id in alphabetical order of the id names and only then calls the private
 * constructor. A missing view ends the search and throws a NullPointerException with its resource
 * name, and a root that is not a LinearLayout fails the cast, so a partly filled binding is never
 * returned.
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

public final class FragBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText account;

  @NonNull
  public final TextInputLayout accountContainer;

  @NonNull
  public final AppCompatImageView clearMobileInput;

  @NonNull
  public final TextView labelAccountBindDesc;

  /**
   * Filled from R.id.label_login.
   */
  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final View linePassword;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextInputLayout passwordContainer;

  /**
   * Filled from R.id.password_visibility, unlike the iv_password_visibility id used for the field
   * of the same name in the auth binding.
   */
  @NonNull
  public final AppCompatImageView passwordVisibility;

  /**
   * Filled from R.id.iv_return. It is looked up fourth, ahead of both label views.
   */
  @NonNull
  public final AppCompatImageView returnIcon;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no field is
   * ever null.
   */
  private FragBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText account, @NonNull TextInputLayout accountContainer,
      @NonNull AppCompatImageView clearMobileInput, @NonNull TextView labelAccountBindDesc,
      @NonNull TextView loginLabel, @NonNull View lineAccount, @NonNull View linePassword,
      @NonNull Button loginBtn, @NonNull AppCompatEditText password,
      @NonNull TextInputLayout passwordContainer, @NonNull AppCompatImageView passwordVisibility,
      @NonNull AppCompatImageView returnIcon, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.account = account;
    this.accountContainer = accountContainer;
    this.clearMobileInput = clearMobileInput;
    this.labelAccountBindDesc = labelAccountBindDesc;
    this.loginLabel = loginLabel;
    this.lineAccount = lineAccount;
    this.linePassword = linePassword;
    this.loginBtn = loginBtn;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.passwordVisibility = passwordVisibility;
    this.returnIcon = returnIcon;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater resolves no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without adding the root.
    // The manual addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBindAccountBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out of this labeled block. A full pass returns from inside it, so
    // the code after the block handles only the missing-view case.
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

      id = R.id.clear_mobile_input;
      AppCompatImageView clearMobileInput = rootView.findViewById(id);
      if (clearMobileInput == null) {
        break missingId;
      }

      // iv_return sorts before the label ids, so when it and label_login are both absent the
      // message names iv_return.
      id = R.id.iv_return;
      AppCompatImageView returnIcon = rootView.findViewById(id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.label_account_bind_desc;
      TextView labelAccountBindDesc = rootView.findViewById(id);
      if (labelAccountBindDesc == null) {
        break missingId;
      }

      id = R.id.label_login;
      TextView loginLabel = rootView.findViewById(id);
      if (loginLabel == null) {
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

      id = R.id.loginBtn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = rootView.findViewById(id);
      if (password == null) {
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

      id = R.id.topContainer;
      ConstraintLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // Arguments follow field order, not lookup order, so returnIcon, found fourth, is passed
      // second to last.
      return new FragBindAccountBinding((LinearLayout) rootView, account, accountContainer,
          clearMobileInput, labelAccountBindDesc, loginLabel, lineAccount, linePassword, loginBtn,
          password, passwordContainer, passwordVisibility, returnIcon, topContainer);
    }
    // getResourceName turns the failing id into package:type/entry form. For example, a missing
    // loginBtn gives a message ending in id/loginBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
