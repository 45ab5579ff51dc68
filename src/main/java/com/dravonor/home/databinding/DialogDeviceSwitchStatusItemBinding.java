/*
 * Binds the dialog_device_switch_status_item layout, whose root is a RoundConstraintLayout holding
 * a TextView and a Switcher. The inflate calls build the layout and pass its root to bind. bind
 * finds both children by id and throws a NullPointerException naming whichever is missing first.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.Switcher;
import com.dravonor.widget.roundview.RoundConstraintLayout;

public final class DialogDeviceSwitchStatusItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootLayout;

  @NonNull
  public final TextView switchName;

  @NonNull
  public final Switcher switcher;

  private DialogDeviceSwitchStatusItemBinding(@NonNull RoundConstraintLayout rootLayout,
      @NonNull TextView switchName, @NonNull Switcher switcher) {
    this.rootLayout = rootLayout;
    this.switchName = switchName;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogDeviceSwitchStatusItemBinding bind(@NonNull View view) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    missingId: {
      id = R.id.switch_name;
      TextView switchName = view.findViewById(id);
      if (switchName == null) {
        break missingId;
      }

      id = R.id.switcher;
      Switcher switcher = view.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The cast throws ClassCastException if the root is
      // not a RoundConstraintLayout.
      return new DialogDeviceSwitchStatusItemBinding((RoundConstraintLayout) view, switchName,
          switcher);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDeviceSwitchStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceSwitchStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent, while the root stays the view that is bound. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_device_switch_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
