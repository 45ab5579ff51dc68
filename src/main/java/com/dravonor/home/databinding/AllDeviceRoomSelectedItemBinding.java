/*
 * Wraps the views of the all_device_room_selected_item layout. inflate builds the layout from a
 * LayoutInflater and passes its root to bind. bind looks up five child views by ID and keeps them,
 * with the RoundConstraintLayout root, in final fields. Callers reach the children through the
 * public fields and the root through getRoot. The binding only holds references and puts no
 * content into the views.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.roundview.RoundConstraintLayout;

/**
 * 房间列表item，不包含设备状态.
 * <link>DeviceRoomSelectedItemBinding</link>
 */
@SuppressWarnings("all")
public final class AllDeviceRoomSelectedItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView editDeviceName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView labelContainer;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  /**
   * Private, so the only way to get an instance is through bind, which passes in only views it has
   * already found to be non-null.
   */
  private AllDeviceRoomSelectedItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView editDeviceName, @NonNull ImageView icon,
      @NonNull RecyclerView labelContainer, @NonNull View line, @NonNull TextView name) {
    this.rootView = rootView;
    this.editDeviceName = editDeviceName;
    this.icon = icon;
    this.labelContainer = labelContainer;
    this.line = line;
    this.name = name;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllDeviceRoomSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllDeviceRoomSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and applied by hand below, because LayoutInflater.inflate
    // returns the parent rather than the new root when it attaches. Passing the parent still lets
    // the root take layout params from it.
    View root = inflater.inflate(R.layout.all_device_room_selected_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllDeviceRoomSelectedItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.editDeviceName;
      ImageView editDeviceName = rootView.findViewById(id);
      if (editDeviceName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      RecyclerView labelContainer = rootView.findViewById(id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must itself be a RoundConstraintLayout, or this cast throws ClassCastException
      // even after all five lookups succeed.
      return new AllDeviceRoomSelectedItemBinding((RoundConstraintLayout) rootView, editDeviceName,
          icon, labelContainer, line, name);
    }
    // getResourceName turns the int ID into its "package:type/name" form, so the exception names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
