/*
 * Binds the frag_auth_login_list layout to typed fields under a LinearLayout root: two row
 * containers, their status texts, two arrow images and the title bar. A binding is created either
 * through inflate, which builds the tree and calls bind, or by calling bind directly on a tree
 * built elsewhere. bind fails on the first required id it cannot find, so it never returns a
 * partial binding.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundRelativeLayout;

public final class FragAuthLoginListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appleBindStatus;

  @NonNull
  public final RoundRelativeLayout appleLoginContainer;

  @NonNull
  public final ImageView appleNextArrow;

  /**
   * Set in bind from the view with id iv_wx_arrow.
   */
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RoundRelativeLayout weiChatLoginContainer;

  /**
   * Set from the view with id wxBindStatus, not from an id named after this field.
   */
  @NonNull
  public final TextView weiChatText;

  private FragAuthLoginListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appleBindStatus, @NonNull RoundRelativeLayout appleLoginContainer,
      @NonNull ImageView appleNextArrow, @NonNull ImageView imageView5, @NonNull TitleBar titleBar,
      @NonNull RoundRelativeLayout weiChatLoginContainer, @NonNull TextView weiChatText) {
    this.rootView = rootView;
    this.appleBindStatus = appleBindStatus;
    this.appleLoginContainer = appleLoginContainer;
    this.appleNextArrow = appleNextArrow;
    this.imageView5 = imageView5;
    this.titleBar = titleBar;
    this.weiChatLoginContainer = weiChatLoginContainer;
    this.weiChatText = weiChatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAuthLoginListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAuthLoginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout. With attachToParent true, the root is added
    // to parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.frag_auth_login_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAuthLoginListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves id set to the view just searched for, so the exception below
    // names exactly that view. For example, a layout without iv_apple_arrow fails on the third
    // lookup even though the first two succeeded.
    missingId: {
      id = R.id.appleBindStatus;
      TextView appleBindStatus = rootView.findViewById(id);
      if (appleBindStatus == null) {
        break missingId;
      }

      id = R.id.appleLoginContainer;
      RoundRelativeLayout appleLoginContainer = rootView.findViewById(id);
      if (appleLoginContainer == null) {
        break missingId;
      }

      id = R.id.iv_apple_arrow;
      ImageView appleNextArrow = rootView.findViewById(id);
      if (appleNextArrow == null) {
        break missingId;
      }

      id = R.id.iv_wx_arrow;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.weiChatLoginContainer;
      RoundRelativeLayout weiChatLoginContainer = rootView.findViewById(id);
      if (weiChatLoginContainer == null) {
        break missingId;
      }

      id = R.id.wxBindStatus;
      TextView weiChatText = rootView.findViewById(id);
      if (weiChatText == null) {
        break missingId;
      }

      return new FragAuthLoginListBinding((LinearLayout) rootView, appleBindStatus,
          appleLoginContainer, appleNextArrow, imageView5, titleBar, weiChatLoginContainer,
          weiChatText);
    }
    // The name is resolved from the root view's own Resources, and every missing-view failure
    // surfaces as a NullPointerException rather than a dedicated exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
