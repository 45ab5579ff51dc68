/*
 * Holds typed references to the six child views of the device_status_control_item_list layout, so
 * callers can reach them without repeated lookups. Either inflate call builds the layout and hands
 * its root to bind, which finds each child by id and throws a NullPointerException naming the
 * first one absent. bind can also be called directly on a tree inflated elsewhere. The resulting
 * object keeps the root and its children for the life of that view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;

public final class DeviceStatusControlItemListBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot. bind casts the view it receives to this type,
   * so binding a view of another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceSwitchButton;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final TextView offline;

  @NonNull
  public final FrameLayout statusContainer;

  private DeviceStatusControlItemListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceName,
      @NonNull ImageView deviceSwitchButton, @NonNull LinearLayout labelContainer,
      @NonNull TextView offline, @NonNull FrameLayout statusContainer) {
    this.rootLayout = rootLayout;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceSwitchButton = deviceSwitchButton;
    this.labelContainer = labelContainer;
    this.offline = offline;
    this.statusContainer = statusContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DeviceStatusControlItemListBinding bind(@NonNull View view) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    missingId: {
      id = R.id.device_icon;
      ImageView deviceIcon = view.findViewById(id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = view.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_switch_button;
      ImageView deviceSwitchButton = view.findViewById(id);
      if (deviceSwitchButton == null) {
        break missingId;
      }

      id = R.id.label_container;
      LinearLayout labelContainer = view.findViewById(id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.offline;
      TextView offline = view.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.status_container;
      FrameLayout statusContainer = view.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, so every public field is non-null as
      // annotated.
      return new DeviceStatusControlItemListBinding((ConstraintLayout) view, deviceIcon, deviceName,
          deviceSwitchButton, labelContainer, offline, statusContainer);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeviceStatusControlItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceStatusControlItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately below
    // so that the inflated root, not the parent, is what gets bound. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.device_status_control_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
