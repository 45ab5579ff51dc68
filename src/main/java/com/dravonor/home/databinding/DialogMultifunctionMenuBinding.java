/*
 * Gives typed access to the dialog_multifunction_menu layout. The layout has seven required
 * children: two ConstraintLayout containers, two AppCompatImageViews, two AppCompatTextViews and
 * one plain View. Inflating builds the layout and passes its root to bind. bind resolves the
 * children by id in a fixed order. At the first one not found, it turns that id into its resource
 * name for the NullPointerException message. Since no field is optional, a successful bind means
 * every reference is non-null and tied to the one view tree.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;

public final class DialogMultifunctionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout addDeviceContainer;

  @NonNull
  public final AppCompatImageView ivAddDevice;

  @NonNull
  public final AppCompatImageView ivScanDevice;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout scanDeviceContainer;

  @NonNull
  public final AppCompatTextView tvAddDevice;

  @NonNull
  public final AppCompatTextView tvScanDevice;

  private DialogMultifunctionMenuBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout addDeviceContainer, @NonNull AppCompatImageView ivAddDevice,
      @NonNull AppCompatImageView ivScanDevice, @NonNull View line,
      @NonNull ConstraintLayout scanDeviceContainer, @NonNull AppCompatTextView tvAddDevice,
      @NonNull AppCompatTextView tvScanDevice) {
    this.rootLayout = rootLayout;
    this.addDeviceContainer = addDeviceContainer;
    this.ivAddDevice = ivAddDevice;
    this.ivScanDevice = ivScanDevice;
    this.line = line;
    this.scanDeviceContainer = scanDeviceContainer;
    this.tvAddDevice = tvAddDevice;
    this.tvScanDevice = tvScanDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogMultifunctionMenuBinding bind(@NonNull View view) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    missingId: {
      id = R.id.add_device_container;
      ConstraintLayout addDeviceContainer = view.findViewById(id);
      if (addDeviceContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      AppCompatImageView ivAddDevice = view.findViewById(id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_scan_device;
      AppCompatImageView ivScanDevice = view.findViewById(id);
      if (ivScanDevice == null) {
        break missingId;
      }

      // findViewById searches the root itself as well as its whole subtree, so this id may sit at
      // any depth.
      id = R.id.line;
      View line = view.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.scan_device_container;
      ConstraintLayout scanDeviceContainer = view.findViewById(id);
      if (scanDeviceContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      AppCompatTextView tvAddDevice = view.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_scan_device;
      AppCompatTextView tvScanDevice = view.findViewById(id);
      if (tvScanDevice == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException here
      // rather than the missing-view error.
      return new DialogMultifunctionMenuBinding((ConstraintLayout) view, addDeviceContainer,
          ivAddDevice, ivScanDevice, line, scanDeviceContainer, tvAddDevice, tvScanDevice);
    }
    // getResourceName yields the package-qualified name of the id, so the message shows a readable
    // entry rather than a raw integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogMultifunctionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultifunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout params only. It is attached after inflation so the bound
    // root is the inflated view. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_multifunction_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
