/*
 * Binds the house_device_list layout, whose root is a LinearLayout, to four typed fields: a
 * RecyclerView, two AppCompatImageViews and a TextView. Both inflate methods inflate the layout
 * and give its root to bind. bind finds each child by ID and wraps them together with the root. If
 * any lookup returns null, the binding stops and a NullPointerException names the missing ID.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;

public final class HouseDeviceListBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so only a root of that class can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final AppCompatImageView expand;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView title;

  private HouseDeviceListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView deviceList,
      @NonNull AppCompatImageView expand, @NonNull AppCompatImageView img,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.expand = expand;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the layout root that
    // bind expects. Attaching is done below.
    View root = inflater.inflate(R.layout.house_device_list, parent, false);
    // This path needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order deviceList, expand, img, title. If expand is missing, id is
    // R.id.expand at the break, and that name appears in the exception.
    missingId: {
      id = R.id.deviceList;
      RecyclerView deviceList = (RecyclerView) rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.expand;
      // The cast means the layout must declare this view as AppCompatImageView or a subclass. Any
      // other class throws ClassCastException.
      AppCompatImageView expand = (AppCompatImageView) rootView.findViewById(id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = (AppCompatImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HouseDeviceListBinding((LinearLayout) rootView, deviceList, expand, img, title);
    }
    // The numeric ID is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
