/*
 * Holds typed references to the check layout's icon and name views. inflate adds that layout's
 * views straight into a given parent and hands the parent to bind, which finds each required view
 * by ID beneath it and throws if one is absent, so the parent itself becomes the binding's root.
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

public final class CheckLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCheckIcon;

  @NonNull
  public final TextView tvCheckName;

  private CheckLayoutBinding(@NonNull View rootView, @NonNull ImageView ivCheckIcon,
      @NonNull TextView tvCheckName) {
    this.rootView = rootView;
    this.ivCheckIcon = ivCheckIcon;
    this.tvCheckName = tvCheckName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // The icon is checked before the name, so when both are missing the exception names only the
    // icon's ID.
    missingId: {
      id = R.id.iv_check_icon;
      ImageView ivCheckIcon = rootView.findViewById(id);
      if (ivCheckIcon == null) {
        break missingId;
      }

      id = R.id.tv_check_name;
      TextView tvCheckName = rootView.findViewById(id);
      if (tvCheckName == null) {
        break missingId;
      }

      return new CheckLayoutBinding(rootView, ivCheckIcon, tvCheckName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this call attaches the inflated views to it, which is why bind then
    // searches from parent rather than from a returned view.
    inflater.inflate(R.layout.check_layout, parent);
    return bind(parent);
  }
}
