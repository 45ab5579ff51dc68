/*
 * Binds the six required child views of the frag_user_info layout, plus its LinearLayout root, to
 * typed fields. inflate inflates the layout and passes the root to bind. bind finds each view by
 * id in turn, throws on the first absent one, and otherwise builds the instance through the
 * private constructor.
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
import com.dravonor.widget.CircleImageView;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundRelativeLayout;

public final class FragUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout avatarContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RoundRelativeLayout nickNameContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CircleImageView userAvatar;

  /**
   * avatarContainer and nickNameContainer share a type, so their argument order here and in bind's
   * call must match or the two are swapped silently.
   */
  private FragUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout avatarContainer, @NonNull ImageView ivArrow,
      @NonNull TextView nickName, @NonNull RoundRelativeLayout nickNameContainer,
      @NonNull TitleBar titleBar, @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.ivArrow = ivArrow;
    this.nickName = nickName;
    this.nickNameContainer = nickNameContainer;
    this.titleBar = titleBar;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. The parent, if given,
    // only shapes its layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserInfoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.avatarContainer;
      RoundRelativeLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      // Read as a plain ImageView, so any ImageView subclass under this id passes the lookup.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nickNameContainer;
      RoundRelativeLayout nickNameContainer = rootView.findViewById(id);
      if (nickNameContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      return new FragUserInfoBinding((LinearLayout) rootView, avatarContainer, ivArrow, nickName,
          nickNameContainer, titleBar, userAvatar);
    }
    // For example, with no view for R.id.nickName the block breaks there and id keeps that value,
    // so the message ends in id/nickName. Later ids such as titleBar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
