/*
 * Binds the frag_confirm_account_closure layout, which has eleven required views under a
 * LinearLayout root: two ConstraintLayout containers, an input field, a divider view, a title bar
 * and several text views. inflate builds the tree from the resource and hands it to bind. bind
 * finds each view by id in a fixed order and stops at the first one that is missing, throwing an
 * exception that names it. Otherwise it passes all eleven views to the private constructor, and
 * the result exposes them as final fields, with the root available from getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundTextView;

public final class FragConfirmAccountClosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout codeContainer;

  @NonNull
  public final TextView codeTips;

  @NonNull
  public final ConstraintLayout confirmCodeContainer;

  @NonNull
  public final AppCompatEditText inputCode;

  /**
   * Typed as a plain View, so this lookup fails only when the id is absent and never because of a
   * class mismatch.
   */
  @NonNull
  public final View line;

  /**
   * Set from the view with id sendAgain.
   */
  @NonNull
  public final TextView sendAgainText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final RoundTextView tvConfirmCancel;

  @NonNull
  public final TextView tvTitle;

  private FragConfirmAccountClosureBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout codeContainer, @NonNull TextView codeTips,
      @NonNull ConstraintLayout confirmCodeContainer,
      @NonNull AppCompatEditText inputCode, @NonNull View line, @NonNull TextView sendAgainText,
      @NonNull TitleBar titleBar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull RoundTextView tvConfirmCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.codeContainer = codeContainer;
    this.codeTips = codeTips;
    this.confirmCodeContainer = confirmCodeContainer;
    this.inputCode = inputCode;
    this.line = line;
    this.sendAgainText = sendAgainText;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirmCancel = tvConfirmCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragConfirmAccountClosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root carries no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragConfirmAccountClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root itself, which bind
    // needs. The manual addView keeps the attach option while still returning the binding.
    View root = inflater.inflate(R.layout.frag_confirm_account_closure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragConfirmAccountClosureBinding bind(@NonNull View rootView) {
    int id;
    // There are eleven lookups. A failure at tv_confirm, the ninth, means the first eight were
    // found; id then holds tv_confirm's id and the exception reports it.
    missingId: {
      id = R.id.codeContainer;
      ConstraintLayout codeContainer = rootView.findViewById(id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.codeTips;
      TextView codeTips = rootView.findViewById(id);
      if (codeTips == null) {
        break missingId;
      }

      id = R.id.confirmCodeContainer;
      ConstraintLayout confirmCodeContainer = rootView.findViewById(id);
      if (confirmCodeContainer == null) {
        break missingId;
      }

      id = R.id.inputCode;
      AppCompatEditText inputCode = rootView.findViewById(id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sendAgain;
      TextView sendAgainText = rootView.findViewById(id);
      if (sendAgainText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmCancel;
      RoundTextView tvConfirmCancel = rootView.findViewById(id);
      if (tvConfirmCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass, so none of the arguments here can be null.
      return new FragConfirmAccountClosureBinding((LinearLayout) rootView, codeContainer, codeTips,
          confirmCodeContainer, inputCode, line, sendAgainText, titleBar, tvCancel, tvConfirm,
          tvConfirmCancel, tvTitle);
    }
    // This point is reached only through a break out of the block, so id is always one for which
    // findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
