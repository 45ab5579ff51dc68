/*
 * Wraps the device_list_item layout, whose root is a RectangleView from the app's widget library.
 * The children are a device image, name and status texts, a check image and a background image.
 * inflate builds the layout and delegates to bind. bind resolves every child by ID into public
 * final fields, or throws with the ID of the first one it cannot find.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.common.RectangleView;

@SuppressWarnings("all")
public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  private final RectangleView rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Private, so every instance comes from bind with all five child views found.
   */
  private DeviceListItemBinding(@NonNull RectangleView rootView, @NonNull ImageView deviceImg,
      @NonNull TextView deviceName, @NonNull TextView deviceStatus,
      @NonNull AppCompatImageView imgCheck, @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.imgCheck = imgCheck;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public RectangleView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that root refers to the new layout rather than to
    // parent. A true attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.device_img;
      ImageView deviceImg = rootView.findViewById(id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_status;
      TextView deviceStatus = rootView.findViewById(id);
      if (deviceStatus == null) {
        break missingId;
      }

      // img_check is looked up as an AppCompatImageView; a plain ImageView with this ID in the
      // layout would fail that assignment with ClassCastException instead of returning null.
      id = R.id.img_check;
      AppCompatImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      // The root must be a RectangleView, or this cast throws ClassCastException.
      return new DeviceListItemBinding((RectangleView) rootView, deviceImg, deviceName,
          deviceStatus, imgCheck, ivBackground);
    }
    // Reached only when a lookup returned null, with id holding that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
