/*
 * Binds the fragment_device_list layout, whose root is a NestedScrollView. inflate builds the tree
 * and calls bind. bind finds five children by id and stops with a NullPointerException naming the
 * first id it cannot find; otherwise it casts the root and fills the public final fields.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addDevice;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final LinearLayout deviceListContainer;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final LinearLayout noData;

  private FragmentDeviceListBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addDevice, @NonNull RecyclerView deviceList,
      @NonNull LinearLayout deviceListContainer, @NonNull ImageView ivAddDevice,
      @NonNull LinearLayout noData) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.deviceList = deviceList;
    this.deviceListContainer = deviceListContainer;
    this.ivAddDevice = ivAddDevice;
    this.noData = noData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the NestedScrollView itself and not parent. The
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // If add_device is missing, the first break leaves id at R.id.add_device and no further
    // lookups are made.
    missingId: {
      id = R.id.add_device;
      TextView addDevice = rootView.findViewById(id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.device_list;
      RecyclerView deviceList = rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.deviceListContainer;
      LinearLayout deviceListContainer = rootView.findViewById(id);
      if (deviceListContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      ImageView ivAddDevice = rootView.findViewById(id);
      if (ivAddDevice == null) {
        break missingId;
      }

      // This looks up R.id.noData, not the R.id.no_data used by FragmentDeviceCategoryBinding,
      // even though both bindings name the field noData and give it different view types.
      id = R.id.noData;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      // The cast to NestedScrollView is the last check. A root of another class gets through all
      // five lookups and then throws ClassCastException here.
      return new FragmentDeviceListBinding((NestedScrollView) rootView, addDevice, deviceList,
          deviceListContainer, ivAddDevice, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
