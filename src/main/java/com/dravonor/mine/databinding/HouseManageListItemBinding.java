/*
 * Gives typed access to the three child views of the house_manage_list_item layout under its
 * RelativeLayout root: an image and two text labels. Inflating through either inflate method ends
 * in bind, and so does binding an existing view directly. bind resolves each ID in turn and fails
 * fast with a NullPointerException that names the first view it could not find.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;

public final class HouseManageListItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so another root class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOptionRight;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView waitJoin;

  private HouseManageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOptionRight, @NonNull TextView tvOptionName,
      @NonNull TextView waitJoin) {
    this.rootView = rootView;
    this.ivOptionRight = ivOptionRight;
    this.tvOptionName = tvOptionName;
    this.waitJoin = waitJoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseManageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseManageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives its root. With a non-null parent, layout
    // params still come from that parent.
    View root = inflater.inflate(R.layout.house_manage_list_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseManageListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: iv_option_right, tv_option_name, waitJoin. A break from any one skips the
    // constructor call.
    missingId: {
      id = R.id.iv_option_right;
      ImageView ivOptionRight = (ImageView) rootView.findViewById(id);
      if (ivOptionRight == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = (TextView) rootView.findViewById(id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.waitJoin;
      TextView waitJoin = (TextView) rootView.findViewById(id);
      if (waitJoin == null) {
        break missingId;
      }

      return new HouseManageListItemBinding((RelativeLayout) rootView, ivOptionRight, tvOptionName,
          waitJoin);
    }
    // If waitJoin is absent, id equals R.id.waitJoin here, and its resource name is what the
    // exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
