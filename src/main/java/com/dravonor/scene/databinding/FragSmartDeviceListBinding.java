/*
 * Gives typed access to the frag_smart_device_list layout: a RecyclerView for the device rows and
 * a no_data group holding an image and a text. Inflating reads the layout and passes its root to
 * bind, which finds all four children by id before building the instance. If any child is absent,
 * bind throws an exception that names the missing id. The root is a FrameLayout, so the list and
 * the no_data group sit in the same frame.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;

public final class FragSmartDeviceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView deviceListContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout noData;

  private FragSmartDeviceListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView deviceListContainer, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText, @NonNull LinearLayout noData) {
    this.rootView = rootView;
    this.deviceListContainer = deviceListContainer;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.noData = noData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSmartDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSmartDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params matching the parent
    // without attaching it. Attaching is done by hand just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_smart_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSmartDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id. For example, if
    // emptyTxt is missing, the list and emptyImg lookups succeed, id ends as R.id.emptyTxt, and
    // the message names that entry.
    missingId: {
      id = R.id.device_list_container;
      RecyclerView deviceListContainer = rootView.findViewById(id);
      if (deviceListContainer == null) {
        break missingId;
      }

      id = R.id.emptyImg;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyTxt;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout or this cast throws a ClassCastException.
      return new FragSmartDeviceListBinding((FrameLayout) rootView, deviceListContainer, emptyImage,
          emptyText, noData);
    }
    // The message carries the full resource name of the missing id, which is easier to trace than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
