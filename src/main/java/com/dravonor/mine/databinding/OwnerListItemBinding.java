/*
 * Binds the owner list item layout to typed references for its six child views. Both inflate
 * methods inflate the layout and pass the root to bind, which looks each child up by id and builds
 * the binding only if all six are found. If any lookup fails, the id that was just tried is turned
 * into its resource name and thrown in a NullPointerException.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.CircleImageView;

public final class OwnerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvOwnerLabel;

  @NonNull
  public final TextView tvOwnerName;

  private OwnerListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code,
      @NonNull ImageView icon, @NonNull CircleImageView ivAvatar, @NonNull View line,
      @NonNull TextView tvOwnerLabel, @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.code = code;
    this.icon = icon;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.tvOwnerLabel = tvOwnerLabel;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.owner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below; only a run in which
    // all six are found reaches the return.
    missingId: {
      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_owner_label;
      TextView tvOwnerLabel = rootView.findViewById(id);
      if (tvOwnerLabel == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OwnerListItemBinding((ConstraintLayout) rootView, code, icon, ivAvatar, line,
          tvOwnerLabel, tvOwnerName);
    }
    // getResourceName returns the full "package:type/entry" name, which makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
