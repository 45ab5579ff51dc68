/*
 * Binds the frag_device layout: a ViewPager2, an ImageView and a SlidingTabLayout from
 * com.dravonor.widget under a LinearLayout root. The inflate overloads create the tree, and bind
 * collects the three views in the order deviceContainer, img_close, label_container. A binding
 * exists only when all three were found.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravonor.scene.R;
import com.dravonor.widget.tabLayout.SlidingTabLayout;

public final class FragDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 deviceContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final SlidingTabLayout labelContainer;

  private FragDeviceBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 deviceContainer,
      @NonNull ImageView imgClose, @NonNull SlidingTabLayout labelContainer) {
    this.rootView = rootView;
    this.deviceContainer = deviceContainer;
    this.imgClose = imgClose;
    this.labelContainer = labelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given a parent nor attached, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deviceContainer;
      // findViewById searches the root and its descendants and returns the first match. If two
      // views in the layout share an ID, whichever one the search reaches first is bound.
      ViewPager2 deviceContainer = rootView.findViewById(id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.label_container;
      SlidingTabLayout labelContainer = rootView.findViewById(id);
      if (labelContainer == null) {
        break missingId;
      }

      return new FragDeviceBinding((LinearLayout) rootView, deviceContainer, imgClose,
          labelContainer);
    }
    // getResourceName turns the int ID into its package:type/entry name. If two views are missing,
    // only the earlier one in the lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
