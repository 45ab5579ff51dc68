/*
 * Gives typed access to the views of the dialog_scene_setting_menu layout: two ConstraintLayout
 * containers, image and text views, and a view named line. inflate builds the tree and delegates
 * to bind, which resolves each child by ID under the given root and stops at the first absent one
 * with an exception. The result holds direct references, so later access needs no lookup.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;

/**
 * Immutable after construction: every field is final and set only in the private constructor,
 * which only bind calls.
 */
public final class DialogSceneSettingMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addDeviceContainer;

  @NonNull
  public final AppCompatImageView ivAddDevice;

  @NonNull
  public final AppCompatImageView ivScanDevice;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout scanDeviceContainer;

  @NonNull
  public final AppCompatTextView tvAddDevice;

  @NonNull
  public final AppCompatTextView tvScanDevice;

  private DialogSceneSettingMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addDeviceContainer, @NonNull AppCompatImageView ivAddDevice,
      @NonNull AppCompatImageView ivScanDevice, @NonNull View line,
      @NonNull ConstraintLayout scanDeviceContainer, @NonNull AppCompatTextView tvAddDevice,
      @NonNull AppCompatTextView tvScanDevice) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static DialogSceneSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: no parent, so no parent-derived layout parameters and
    // no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSceneSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the menu's own ConstraintLayout root; addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scene_setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSceneSettingMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw below, with id still set to the view
    // that was missing.
    missingId: {
      id = R.id.add_device_container;
      ConstraintLayout addDeviceContainer = (ConstraintLayout) rootView.findViewById(id);
      if (addDeviceContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      AppCompatImageView ivAddDevice = (AppCompatImageView) rootView.findViewById(id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_scan_device;
      AppCompatImageView ivScanDevice = (AppCompatImageView) rootView.findViewById(id);
      if (ivScanDevice == null) {
        break missingId;
      }

      // R.id.line is the same constant FragCreateSmartBinding looks up; since findViewById
      // searches only under rootView, each binding finds the view in its own layout.
      id = R.id.line;
      // Kept as a plain View with no cast, so this entry may be any view class in the layout.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.scan_device_container;
      ConstraintLayout scanDeviceContainer = (ConstraintLayout) rootView.findViewById(id);
      if (scanDeviceContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      AppCompatTextView tvAddDevice = (AppCompatTextView) rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_scan_device;
      AppCompatTextView tvScanDevice = (AppCompatTextView) rootView.findViewById(id);
      if (tvScanDevice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new DialogSceneSettingMenuBinding((ConstraintLayout) rootView, addDeviceContainer,
          ivAddDevice, ivScanDevice, line, scanDeviceContainer, tvAddDevice, tvScanDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
