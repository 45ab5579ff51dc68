/*
 * Binds the frag_device_room_selected layout to its device RecyclerView and TitleBar. Inflation
 * defers to bind, which requires both children and a LinearLayout root, and throws a
 * NullPointerException naming the first absent id.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.common.TitleBar;

public final class FragDeviceRoomSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView deviceContainer;

  @NonNull
  public final TitleBar titleBar;

  private FragDeviceRoomSelectedBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView deviceContainer, @NonNull TitleBar titleBar) {
    this.root = root;
    this.deviceContainer = deviceContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragDeviceRoomSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceRoomSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, so bind casts the right view;
    // a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_device_room_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceRoomSelectedBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      // deviceContainer is checked before titleBar, so when both are missing only deviceContainer
      // is named.
      id = R.id.deviceContainer;
      RecyclerView deviceContainer = rootView.findViewById(id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new FragDeviceRoomSelectedBinding((LinearLayout) rootView, deviceContainer, titleBar);
    }
    // id still holds the lookup that failed, and getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
