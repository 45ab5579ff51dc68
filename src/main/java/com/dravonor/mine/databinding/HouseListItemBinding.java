/*
 * Wraps the house_list_item layout, whose root is a RelativeLayout, exposing a count label, a
 * delete container, a right-hand image and a name label as typed fields. The inflate methods
 * inflate the layout without attaching it, add it to the parent only if asked, and then call bind.
 * bind checks four IDs in sequence. It returns a holder only when all four are found, and
 * otherwise throws a NullPointerException naming the first missing one.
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

public final class HouseListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceCount;

  /**
   * Held as a FrameLayout, matching the cast in bind. A view with this ID of another class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout ivDelete;

  @NonNull
  public final ImageView ivOptionRight;

  @NonNull
  public final TextView tvOptionName;

  private HouseListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceCount,
      @NonNull FrameLayout ivDelete, @NonNull ImageView ivOptionRight,
      @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.deviceCount = deviceCount;
    this.ivDelete = ivDelete;
    this.ivOptionRight = ivOptionRight;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root, which bind needs.
    // Any attaching happens afterwards.
    View root = inflater.inflate(R.layout.house_list_item, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseListItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out to the error path. id then still holds that
    // lookup's ID.
    missingId: {
      id = R.id.deviceCount;
      TextView deviceCount = (TextView) rootView.findViewById(id);
      if (deviceCount == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      FrameLayout ivDelete = (FrameLayout) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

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

      return new HouseListItemBinding((RelativeLayout) rootView, deviceCount, ivDelete,
          ivOptionRight, tvOptionName);
    }
    // For instance, a missing tv_option_name leaves id at R.id.tv_option_name, and its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
