/*
 * Binds the frag_device_details layout, whose root is a LinearLayout, to typed fields for a title
 * bar, two text views, a child list and an add-child text view. Inflation goes through bind, which
 * resolves each child by id and either returns a complete binding or throws a NullPointerException
 * naming the first id not found.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.common.TitleBar;

public final class FragDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView addChildDevice;

  /**
   * The RecyclerView is only looked up here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TitleBar titleBar;

  private FragDeviceDetailsBinding(@NonNull LinearLayout root, @NonNull TextView addChildDevice,
      @NonNull RecyclerView childList, @NonNull TextView name, @NonNull TextView number,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.addChildDevice = addChildDevice;
    this.childList = childList;
    this.name = name;
    this.number = number;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; with a
    // non-null parent the root still gets that parent's layout params.
    View root = inflater.inflate(R.layout.frag_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceDetailsBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      // Ids mix styles, such as add_child_device beside childList and titleBar, and each must
      // match the layout exactly or the lookup returns null.
      id = R.id.add_child_device;
      TextView addChildDevice = rootView.findViewById(id);
      if (addChildDevice == null) {
        break missingId;
      }

      id = R.id.childList;
      RecyclerView childList = rootView.findViewById(id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; other root types fail this cast with ClassCastException.
      return new FragDeviceDetailsBinding((LinearLayout) rootView, addChildDevice, childList, name,
          number, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
