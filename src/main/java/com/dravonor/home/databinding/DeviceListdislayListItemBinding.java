/*
 * Wraps the device_listdislay_list_item layout, a ConstraintLayout with an image and two texts.
 * inflate creates the layout and passes its root to bind. bind finds the three children by ID and
 * keeps them in public final fields, or throws and names the first one missing. It uses the same
 * three child IDs as DeviceListItemBinding but has no check or background images.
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

@SuppressWarnings("all")
public final class DeviceListdislayListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceStatus;

  /**
   * Private; instances exist only after bind has found all three views.
   */
  private DeviceListdislayListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceImg, @NonNull TextView deviceName, @NonNull TextView deviceStatus) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListdislayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListdislayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so root is the new layout, then added
    // manually. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.device_listdislay_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListdislayListItemBinding bind(@NonNull View rootView) {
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

      // The cast requires the root of this layout to be a ConstraintLayout.
      return new DeviceListdislayListItemBinding((ConstraintLayout) rootView, deviceImg, deviceName,
          deviceStatus);
    }
    // getResourceName converts the int ID of the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
