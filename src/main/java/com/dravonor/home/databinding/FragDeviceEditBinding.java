/*
 * Binds the frag_device_edit layout to a delete text view and three CommonOptionLayout views,
 * deviceId, deviceName and deviceVersion. bind checks all four children before constructing the
 * binding, so a returned instance never holds a null field. The inflate overloads only create the
 * tree, attach it on request and call bind.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.common.CommonOptionLayout;

public final class FragDeviceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView deleteDevice;

  @NonNull
  public final CommonOptionLayout deviceId;

  @NonNull
  public final CommonOptionLayout deviceName;

  @NonNull
  public final CommonOptionLayout deviceVersion;

  private FragDeviceEditBinding(@NonNull LinearLayout root, @NonNull TextView deleteDevice,
      @NonNull CommonOptionLayout deviceId, @NonNull CommonOptionLayout deviceName,
      @NonNull CommonOptionLayout deviceVersion) {
    this.root = root;
    this.deleteDevice = deleteDevice;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.deviceVersion = deviceVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragDeviceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; attaching, when asked for,
    // happens by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.frag_device_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceEditBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      // The first null lookup wins: if delete_device and device_version are both missing, the
      // exception names delete_device because it is checked first.
      id = R.id.delete_device;
      TextView deleteDevice = rootView.findViewById(id);
      if (deleteDevice == null) {
        break missingId;
      }

      id = R.id.device_id;
      CommonOptionLayout deviceId = rootView.findViewById(id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_name;
      CommonOptionLayout deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_version;
      CommonOptionLayout deviceVersion = rootView.findViewById(id);
      if (deviceVersion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and throws ClassCastException if it is
      // not.
      return new FragDeviceEditBinding((LinearLayout) rootView, deleteDevice, deviceId, deviceName,
          deviceVersion);
    }
    // getResourceName resolves id against rootView's resources to build the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
