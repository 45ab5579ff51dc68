/*
 * Binds the frag_device_manage layout, a LinearLayout root holding ten required child views such
 * as a device list, an empty-state container, a title bar and delete controls. Both inflate
 * overloads build the tree without attaching it, attach it only on request, and pass the root to
 * bind. bind resolves the ten ids one after another and builds the binding only when every one is
 * found; otherwise it throws a NullPointerException with the first missing id's resource name. The
 * fields are final, so a tree inflated again needs a new binding.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.roundview.RoundConstraintLayout;

public final class FragDeviceManageBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; it is the view passed to bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView confirm;

  /**
   * Typed as RoundConstraintLayout, so the view under this id must be of that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout deleteDevices;

  @NonNull
  public final RecyclerView deviceContainer;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final AppCompatImageView errorImg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView title;

  /**
   * A plain FrameLayout here, while other bindings in this package read the same titleBar id as a
   * TitleBar.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvDelete;

  private FragDeviceManageBinding(@NonNull LinearLayout root, @NonNull TextView confirm,
      @NonNull RoundConstraintLayout deleteDevices, @NonNull RecyclerView deviceContainer,
      @NonNull ConstraintLayout emptyContainer, @NonNull AppCompatImageView errorImg,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivReturn, @NonNull TextView title,
      @NonNull FrameLayout titleBar, @NonNull TextView tvDelete) {
    this.root = root;
    this.confirm = confirm;
    this.deleteDevices = deleteDevices;
    this.deviceContainer = deviceContainer;
    this.emptyContainer = emptyContainer;
    this.errorImg = errorImg;
    this.ivClose = ivClose;
    this.ivReturn = ivReturn;
    this.title = title;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.frag_device_manage, parent, false);
    // Needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceManageBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      // Ten lookups run in this fixed order; with errorImg and title both missing, the break
      // happens at errorImg, so only that id appears in the message.
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.deleteDevices;
      RoundConstraintLayout deleteDevices = rootView.findViewById(id);
      if (deleteDevices == null) {
        break missingId;
      }

      id = R.id.deviceContainer;
      RecyclerView deviceContainer = rootView.findViewById(id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      ConstraintLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.errorImg;
      AppCompatImageView errorImg = rootView.findViewById(id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragDeviceManageBinding((LinearLayout) rootView, confirm, deleteDevices,
          deviceContainer, emptyContainer, errorImg, ivClose, ivReturn, title, titleBar, tvDelete);
    }
    // Reached only by a break, so id always holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
