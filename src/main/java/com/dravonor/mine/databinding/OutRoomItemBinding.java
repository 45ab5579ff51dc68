/*
 * Gives typed access to the add icon and the name label of the out_room_item layout under its
 * RelativeLayout root. Either inflate method inflates the layout, attaches it to the parent only
 * on request, and passes the root to bind. bind looks up iv_add and then tv_option_name, and
 * returns the holder only if both exist. Otherwise it throws a NullPointerException naming the
 * missing ID.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;

public final class OutRoomItemBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so only roots of that class can be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final TextView tvOptionName;

  private OutRoomItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivAdd,
      @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root itself.
    View root = inflater.inflate(R.layout.out_room_item, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutRoomItemBinding bind(@NonNull View rootView) {
    int id;
    // If iv_add is missing, the break happens with id equal to R.id.iv_add, and tv_option_name is
    // never looked up.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = (AppCompatImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = (TextView) rootView.findViewById(id);
      if (tvOptionName == null) {
        break missingId;
      }

      return new OutRoomItemBinding((RelativeLayout) rootView, ivAdd, tvOptionName);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
