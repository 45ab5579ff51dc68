/*
 * Binds the in_room_item layout: a RelativeLayout root holding a delete container, an image and a
 * name label. The inflate overloads inflate the layout, optionally add it to a parent, and
 * delegate to bind. bind looks up the three IDs one after another and builds the holder only if
 * none of them is null. Otherwise it throws a NullPointerException that carries the missing view's
 * resource name.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;

public final class InRoomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as FrameLayout, so bind's cast requires the layout to use that class, or a subclass,
   * for iv_delete.
   */
  @NonNull
  public final FrameLayout ivDelete;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView tvOptionName;

  private InRoomItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout ivDelete,
      @NonNull ImageView ivOption, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivOption = ivOption;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.in_room_item, parent, false);
    // parent must be non-null on this branch, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InRoomItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.iv_delete;
      FrameLayout ivDelete = (FrameLayout) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = (ImageView) rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = (TextView) rootView.findViewById(id);
      if (tvOptionName == null) {
        break missingId;
      }

      return new InRoomItemBinding((RelativeLayout) rootView, ivDelete, ivOption, tvOptionName);
    }
    // getResourceName converts the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
