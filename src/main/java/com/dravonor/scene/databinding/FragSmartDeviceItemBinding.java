/*
 * Gives typed access to the views of the frag_smart_device_item layout: an icon, a name label and
 * a rounded status label. Either inflate overload reads the layout and passes its root to bind,
 * which finds each required child by id and builds the instance. Every public field is therefore
 * set once at construction and is never null afterward; getRoot returns the ConstraintLayout that
 * holds them.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.roundview.RoundTextView;

public final class FragSmartDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RoundTextView status;

  private FragSmartDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceName, @NonNull RoundTextView status) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSmartDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSmartDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds the root's layout params
    // from the parent without adding it. The add happens below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_smart_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSmartDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the last id looked up. Breaking out of this block therefore
    // lets the code after it report exactly the view that was absent. Checks run in field order,
    // so the first missing view ends the search.
    missingId: {
      id = R.id.device_icon;
      ImageView deviceIcon = rootView.findViewById(id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.status;
      RoundTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragSmartDeviceItemBinding((ConstraintLayout) rootView, deviceIcon, deviceName,
          status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
