/*
 * Binds the frag_gateway_list layout to its gateway RecyclerView, container and two text views
 * under a ConstraintLayout root. The inflate overloads create the tree and call bind, which finds
 * all four children or throws a NullPointerException with the first missing id's name.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;

public final class FragGatewayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView gatewayList;

  /**
   * Found by id under rootView; because findViewById also matches rootView itself, this can be the
   * root when the root carries root_container.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private FragGatewayListBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView gatewayList, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.root = root;
    this.gatewayList = gatewayList;
    this.rootContainer = rootContainer;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragGatewayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGatewayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, keeping the value bind casts
    // correct; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.frag_gateway_list, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGatewayListBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      // Checked in this order, so with gatewayList and tv_title both missing the message names
      // gatewayList.
      id = R.id.gatewayList;
      RecyclerView gatewayList = rootView.findViewById(id);
      if (gatewayList == null) {
        break missingId;
      }

      id = R.id.root_container;
      ConstraintLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragGatewayListBinding((ConstraintLayout) rootView, gatewayList, rootContainer,
          tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
