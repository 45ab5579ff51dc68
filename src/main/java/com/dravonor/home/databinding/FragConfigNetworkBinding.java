/*
 * Gives typed access to the views of the frag_config_network layout so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * ten child views by id in a fixed order and hands them, with the root, to the private
 * constructor. Every field is final and set once, so one binding describes one inflated tree. If
 * any lookup returns null, bind throws a NullPointerException naming that id instead of returning
 * a partial binding.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private.
 */
public final class FragConfigNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tryConfigNetwork;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private FragConfigNetworkBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivCheck,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView tryConfigNetwork,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvNext,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.root = root;
    this.icon = icon;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.rootContainer = rootContainer;
    this.tryConfigNetwork = tryConfigNetwork;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragConfigNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragConfigNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which is what bind
    // needs; parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.frag_config_network, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragConfigNetworkBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only one missing view is
      // reported; if icon is found but iv_arrow is not, id holds R.id.iv_arrow when the block is
      // left.
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.root_container;
      ConstraintLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.try_config_network;
      TextView tryConfigNetwork = rootView.findViewById(id);
      if (tryConfigNetwork == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragConfigNetworkBinding((ConstraintLayout) rootView, icon, ivArrow, ivCheck,
          rootContainer, tryConfigNetwork, tvCancel, tvDesc, tvNext, tvTip, tvTitle);
    }
    // Only reached through a break, so id names the lookup that returned null, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
