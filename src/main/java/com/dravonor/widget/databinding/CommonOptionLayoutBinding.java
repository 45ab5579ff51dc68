/*
 * Gives typed access to the four views of the common option layout: a left and a right image, plus
 * a name and a value text. inflate merges the layout's views into the supplied parent and passes
 * that parent to bind, so the binding's root is the caller's parent, not a new view. bind looks
 * each ID up under the root in a fixed order and throws NullPointerException naming the first ID
 * it cannot find.
 */
package com.dravonor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravonor.widget.R;

import java.util.Objects;

public final class CommonOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOptionLeft;

  @NonNull
  public final ImageView ivOptionRight;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView tvOptionValue;

  private CommonOptionLayoutBinding(@NonNull View rootView, @NonNull ImageView ivOptionLeft,
      @NonNull ImageView ivOptionRight, @NonNull TextView tvOptionName,
      @NonNull TextView tvOptionValue) {
    this.rootView = rootView;
    this.ivOptionLeft = ivOptionLeft;
    this.ivOptionRight = ivOptionRight;
    this.tvOptionName = tvOptionName;
    this.tvOptionValue = tvOptionValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonOptionLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // Example: if iv_option_left resolves but iv_option_right does not, id still holds
    // R.id.iv_option_right when the break fires, so the message names that ID and the two text
    // views are never searched.
    missingId: {
      id = R.id.iv_option_left;
      ImageView ivOptionLeft = rootView.findViewById(id);
      if (ivOptionLeft == null) {
        break missingId;
      }

      id = R.id.iv_option_right;
      ImageView ivOptionRight = rootView.findViewById(id);
      if (ivOptionRight == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = rootView.findViewById(id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tv_option_value;
      TextView tvOptionValue = rootView.findViewById(id);
      if (tvOptionValue == null) {
        break missingId;
      }

      return new CommonOptionLayoutBinding(rootView, ivOptionLeft, ivOptionRight, tvOptionName,
          tvOptionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.common_option_layout, parent);
    return bind(parent);
  }
}
