/*
 * Holds references to one found-device row: a check icon, a device icon, a more text and a
 * nickname text inside a ConstraintLayout root. inflate creates the row and bind resolves the four
 * children in the order ic_check, icon, more, nickName, stopping at the first absent one and
 * throwing with its resource name, so any binding returned has all four.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;

public final class SearchDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView nickName;

  /**
   * Only assigns fields; the views were already checked in bind.
   */
  private SearchDeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icCheck,
      @NonNull ImageView icon, @NonNull TextView more, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.icCheck = icCheck;
    this.icon = icon;
    this.more = more;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attachToParent is set,
    // addView below adds the root itself.
    View root = inflater.inflate(R.layout.search_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_check;
      ImageView icCheck = rootView.findViewById(id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      // Returned only when all four lookups succeed; the root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new SearchDeviceItemBinding((ConstraintLayout) rootView, icCheck, icon, more,
          nickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
