/*
 * Wraps the bind_device_selected_item layout, a RoundConstraintLayout row. The row holds a device
 * icon and name, an add button with its label in one container, and a CircleProgressBar in
 * another. inflate creates the row and delegates to bind. bind resolves all eight children by ID
 * and stores them in public final fields. The add and progress parts live in separate
 * FrameLayouts, so callers can switch between them per row. This class only holds the references;
 * it does not do that switching itself.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.dialog.CircleProgressBar;
import com.dravonor.widget.roundview.RoundConstraintLayout;

@SuppressWarnings("all")
public final class BindDeviceSelectedItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addDevice;

  @NonNull
  public final FrameLayout addDeviceContainer;

  @NonNull
  public final TextView addLabel;

  @NonNull
  public final AppCompatImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final View line;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument is non-null.
   */
  private BindDeviceSelectedItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView addDevice, @NonNull FrameLayout addDeviceContainer,
      @NonNull TextView addLabel, @NonNull AppCompatImageView deviceIcon,
      @NonNull TextView deviceName, @NonNull View line, @NonNull CircleProgressBar progressBar,
      @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.addDeviceContainer = addDeviceContainer;
    this.addLabel = addLabel;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.line = line;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindDeviceSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params. In a RecyclerView adapter, the
    // three-argument form with the list as parent is usually the one needed so the row gets the
    // right layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindDeviceSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept as the return value by passing false, then added manually below. If
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.bind_device_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindDeviceSelectedItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // The lookups run in a fixed order and stop at the first null. For example, with progressBar
    // missing, the six earlier lookups succeed and the exception reports progressBar, never
    // progressContainer.
    missingId: {
      id = R.id.addDevice;
      AppCompatImageView addDevice = rootView.findViewById(id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.addDeviceContainer;
      FrameLayout addDeviceContainer = rootView.findViewById(id);
      if (addDeviceContainer == null) {
        break missingId;
      }

      id = R.id.addLabel;
      TextView addLabel = rootView.findViewById(id);
      if (addLabel == null) {
        break missingId;
      }

      // The icon uses the ID device_icon, while deviceName uses the camelCase deviceName, so the
      // field names do not always mirror the IDs.
      id = R.id.device_icon;
      AppCompatImageView deviceIcon = rootView.findViewById(id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      // The root view must be a RoundConstraintLayout for this cast to succeed.
      return new BindDeviceSelectedItemBinding((RoundConstraintLayout) rootView, addDevice,
          addDeviceContainer, addLabel, deviceIcon, deviceName, line, progressBar,
          progressContainer);
    }
    // id holds the ID of the failed lookup, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
