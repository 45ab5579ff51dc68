/*
 * Binds the fragment_code_verify layout, whose root must be a LinearLayout. The inflate methods
 * build the tree and pass its root to bind. bind finds ten child views by id, in a fixed order,
 * and either returns a binding with all of them set or throws on the first one missing. Once
 * built, the binding only hands out the stored references; it does no further lookups.
 */
package com.dravonor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.login.R;

public final class FragmentCodeVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edMobile;

  @NonNull
  public final TextView labelLogin;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final View linePassword;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvSms;

  /**
   * Private, so the only way in is through bind after every view has been found.
   */
  private FragmentCodeVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSendCode,
      @NonNull Button btnVerifyCode, @NonNull EditText edCode, @NonNull EditText edMobile,
      @NonNull TextView labelLogin, @NonNull View lineAccount, @NonNull View linePassword,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvAccount,
      @NonNull TextView tvSms) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.btnVerifyCode = btnVerifyCode;
    this.edCode = edCode;
    this.edMobile = edMobile;
    this.labelLogin = labelLogin;
    this.lineAccount = lineAccount;
    this.linePassword = linePassword;
    this.topContainer = topContainer;
    this.tvAccount = tvAccount;
    this.tvSms = tvSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root; attachToRoot stays
    // false, and attaching is done by addView below. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_code_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // R.id values here are shared across layouts, such as ed_mobile and line_account. Because
    // findViewById only searches within rootView, a view with the same id in another layout is
    // never picked up by mistake.
    missingId: {
      id = R.id.btn_send_code;
      TextView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_verify_code;
      Button btnVerifyCode = rootView.findViewById(id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_mobile;
      EditText edMobile = rootView.findViewById(id);
      if (edMobile == null) {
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

      id = R.id.topContainer;
      ConstraintLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = rootView.findViewById(id);
      if (tvSms == null) {
        break missingId;
      }

      // Runs only after all ten checks pass. The cast fails with a ClassCastException if the root
      // is some other type.
      return new FragmentCodeVerifyBinding((LinearLayout) rootView, btnSendCode, btnVerifyCode,
          edCode, edMobile, labelLogin, lineAccount, linePassword, topContainer, tvAccount, tvSms);
    }
    // Converts the last id tried into its resource name. For example, a missing tv_sms gives a
    // message ending in id/tv_sms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
