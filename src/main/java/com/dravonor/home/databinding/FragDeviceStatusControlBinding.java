/*
 * Binds the frag_device_status_control layout, a NestedScrollView root holding one required
 * RecyclerView. bind throws a NullPointerException naming device_container if that child is
 * absent.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;

public final class FragDeviceStatusControlBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * Looked up with R.id.device_container, a different id from the deviceContainer id used by other
   * bindings in this package.
   */
  @NonNull
  public final RecyclerView deviceContainer;

  private FragDeviceStatusControlBinding(@NonNull NestedScrollView root,
      @NonNull RecyclerView deviceContainer) {
    this.root = root;
    this.deviceContainer = deviceContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragDeviceStatusControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceStatusControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the NestedScrollView itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.frag_device_status_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceStatusControlBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.device_container;
      RecyclerView deviceContainer = rootView.findViewById(id);
      if (deviceContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a NestedScrollView.
      return new FragDeviceStatusControlBinding((NestedScrollView) rootView, deviceContainer);
    }
    // With one lookup, id can only be device_container when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
