/*
 * Binds the fragment_login layout, whose root must be a LinearLayout. It does this through the
 * same inflate-then-bind path as the other bindings. bind checks twenty child views in a fixed
 * order, including a ViewPager2 and several agreement text views. It returns a binding only when
 * every one is found and otherwise throws with the name of the first one missing. Callers then use
 * the public final fields directly. Because the fields hold the views themselves, the binding
 * stays valid only as long as that view tree is in use.
 */
package com.dravonor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravonor.login.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View agreementBlank;

  @NonNull
  public final ConstraintLayout agreementContainer;

  @NonNull
  public final AppCompatTextView and;

  @NonNull
  public final View blank;

  @NonNull
  public final Button btnExecuteLogin;

  @NonNull
  public final Button btnExecuteRegister;

  @NonNull
  public final View forRegisterLabel;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatImageView ivCheckAgreement;

  @NonNull
  public final View loginLabel;

  @NonNull
  public final FrameLayout loginOrRegisterContainer;

  @NonNull
  public final ConstraintLayout otherLoginContainer;

  @NonNull
  public final AppCompatTextView privacyAgreement;

  @NonNull
  public final AppCompatTextView readAndAgree;

  @NonNull
  public final AppCompatImageView topContainer;

  @NonNull
  public final TextView tvForRegister;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final AppCompatTextView userAgreement;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final AppCompatImageView weixin;

  /**
   * Private, so every instance comes from bind with all twenty views already checked.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull View agreementBlank,
      @NonNull ConstraintLayout agreementContainer, @NonNull AppCompatTextView and,
      @NonNull View blank, @NonNull Button btnExecuteLogin, @NonNull Button btnExecuteRegister,
      @NonNull View forRegisterLabel, @NonNull AppCompatImageView indicator,
      @NonNull AppCompatImageView ivCheckAgreement, @NonNull View loginLabel,
      @NonNull FrameLayout loginOrRegisterContainer, @NonNull ConstraintLayout otherLoginContainer,
      @NonNull AppCompatTextView privacyAgreement, @NonNull AppCompatTextView readAndAgree,
      @NonNull AppCompatImageView topContainer, @NonNull TextView tvForRegister,
      @NonNull TextView tvLogin, @NonNull AppCompatTextView userAgreement,
      @NonNull ViewPager2 viewpager, @NonNull AppCompatImageView weixin) {
    this.rootView = rootView;
    this.agreementBlank = agreementBlank;
    this.agreementContainer = agreementContainer;
    this.and = and;
    this.blank = blank;
    this.btnExecuteLogin = btnExecuteLogin;
    this.btnExecuteRegister = btnExecuteRegister;
    this.forRegisterLabel = forRegisterLabel;
    this.indicator = indicator;
    this.ivCheckAgreement = ivCheckAgreement;
    this.loginLabel = loginLabel;
    this.loginOrRegisterContainer = loginOrRegisterContainer;
    this.otherLoginContainer = otherLoginContainer;
    this.privacyAgreement = privacyAgreement;
    this.readAndAgree = readAndAgree;
    this.topContainer = topContainer;
    this.tvForRegister = tvForRegister;
    this.tvLogin = tvLogin;
    this.userAgreement = userAgreement;
    this.viewpager = viewpager;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent can shape the root's layout params. Any
    // attaching then happens once, through addView, only when asked for. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom and stop at the first miss. Only one missing view is reported per
    // call, even if several are absent, so fixing one may expose the next.
    missingId: {
      id = R.id.agreement_blank;
      View agreementBlank = rootView.findViewById(id);
      if (agreementBlank == null) {
        break missingId;
      }

      id = R.id.agreement_container;
      ConstraintLayout agreementContainer = rootView.findViewById(id);
      if (agreementContainer == null) {
        break missingId;
      }

      id = R.id.and;
      AppCompatTextView and = rootView.findViewById(id);
      if (and == null) {
        break missingId;
      }

      id = R.id.blank;
      View blank = rootView.findViewById(id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btn_execute_login;
      Button btnExecuteLogin = rootView.findViewById(id);
      if (btnExecuteLogin == null) {
        break missingId;
      }

      id = R.id.btn_execute_register;
      Button btnExecuteRegister = rootView.findViewById(id);
      if (btnExecuteRegister == null) {
        break missingId;
      }

      id = R.id.forRegisterLabel;
      View forRegisterLabel = rootView.findViewById(id);
      if (forRegisterLabel == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_check_agreement;
      AppCompatImageView ivCheckAgreement = rootView.findViewById(id);
      if (ivCheckAgreement == null) {
        break missingId;
      }

      id = R.id.loginLabel;
      View loginLabel = rootView.findViewById(id);
      if (loginLabel == null) {
        break missingId;
      }

      id = R.id.login_or_register_container;
      FrameLayout loginOrRegisterContainer = rootView.findViewById(id);
      if (loginOrRegisterContainer == null) {
        break missingId;
      }

      id = R.id.otherLoginContainer;
      ConstraintLayout otherLoginContainer = rootView.findViewById(id);
      if (otherLoginContainer == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      AppCompatTextView privacyAgreement = rootView.findViewById(id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.read_and_agree;
      AppCompatTextView readAndAgree = rootView.findViewById(id);
      if (readAndAgree == null) {
        break missingId;
      }

      id = R.id.topContainer;
      // The local type must match the view declared under this id in fragment_login. Otherwise the
      // generic findViewById result fails with a ClassCastException at this assignment.
      AppCompatImageView topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_forRegister;
      TextView tvForRegister = rootView.findViewById(id);
      if (tvForRegister == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      AppCompatTextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.weixin;
      AppCompatImageView weixin = rootView.findViewById(id);
      if (weixin == null) {
        break missingId;
      }

      // Reached only if all twenty lookups succeed. The cast to LinearLayout throws a
      // ClassCastException for any other root type.
      return new FragmentLoginBinding((LinearLayout) rootView, agreementBlank, agreementContainer,
          and, blank, btnExecuteLogin, btnExecuteRegister, forRegisterLabel, indicator,
          ivCheckAgreement, loginLabel, loginOrRegisterContainer, otherLoginContainer,
          privacyAgreement, readAndAgree, topContainer, tvForRegister, tvLogin, userAgreement,
          viewpager, weixin);
    }
    // Turns the id left by the failed check into its full package:type/entry name. For example, a
    // missing viewpager yields a message ending in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with an absent view can reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
