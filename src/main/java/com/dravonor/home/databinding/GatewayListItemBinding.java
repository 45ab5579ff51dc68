/*
 * Binds the gateway_list_item layout, a ConstraintLayout holding two ImageViews and two TextViews.
 * inflate builds the tree and calls bind, which finds add, icon, name and tip by id in that order.
 * bind throws NullPointerException naming the first one missing, so every field of a returned
 * binding is set.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;

public final class GatewayListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tip;

  private GatewayListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView tip) {
    this.rootView = rootView;
    this.add = add;
    this.icon = icon;
    this.name = name;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the item's root take its layout params
    // from parent without being added to it.
    View root = inflater.inflate(R.layout.gateway_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are short, generic names. findViewById returns the first match it meets in the
      // tree, so a nested view reusing one of these ids could be picked instead of the intended
      // one.
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the four lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new GatewayListItemBinding((ConstraintLayout) rootView, add, icon, name, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
