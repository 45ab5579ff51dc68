/*
 * Gives typed access to the frag_cancel_account layout, rooted in a LinearLayout: a title bar, a
 * user icon, two text views and a rounded text view. inflate creates the tree and passes it to
 * bind. bind checks the five required ids in turn and builds the binding only if all of them are
 * present; otherwise it throws with the missing id's name.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundTextView;

public final class FragCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAccount;

  @NonNull
  public final TextView codeTips;

  @NonNull
  public final RoundTextView getVerificationCode;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as AppCompatImageView, so the view with id userIcon must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView userIcon;

  private FragCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAccount, @NonNull TextView codeTips,
      @NonNull RoundTextView getVerificationCode, @NonNull TitleBar titleBar,
      @NonNull AppCompatImageView userIcon) {
    this.rootView = rootView;
    this.cancelAccount = cancelAccount;
    this.codeTips = codeTips;
    this.getVerificationCode = getVerificationCode;
    this.titleBar = titleBar;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every missing-view case. A break skips the
    // constructor and falls through to the exception, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.cancel_account;
      TextView cancelAccount = rootView.findViewById(id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.codeTips;
      TextView codeTips = rootView.findViewById(id);
      if (codeTips == null) {
        break missingId;
      }

      id = R.id.getVerificationCode;
      RoundTextView getVerificationCode = rootView.findViewById(id);
      if (getVerificationCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AppCompatImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      return new FragCancelAccountBinding((LinearLayout) rootView, cancelAccount, codeTips,
          getVerificationCode, titleBar, userIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
