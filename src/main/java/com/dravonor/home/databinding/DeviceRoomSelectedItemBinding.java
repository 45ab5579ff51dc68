/*
 * Wraps the device_room_selected_item layout, a RoundConstraintLayout row. The row holds an icon,
 * a name, an edit-name image, a divider line, a label container and a status text. inflate creates
 * the row and delegates to bind. bind resolves the six children by ID into public final fields.
 * Compared with AllDeviceRoomSelectedItemBinding, this row adds the status text and uses a
 * LabelFlowLayout rather than a RecyclerView for its labels.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.flowlayout.LabelFlowLayout;
import com.dravonor.widget.roundview.RoundConstraintLayout;

/**
 * 房间列表item，包含设备状态.
 * <link>AllDeviceRoomSelectedItemBinding</link>
 */
@SuppressWarnings("all")
public final class DeviceRoomSelectedItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView editDeviceName;

  @NonNull
  public final ImageView icon;

  /**
   * A LabelFlowLayout under the ID label_container. The other room binding uses a RecyclerView
   * under labelContainer, so code that fills labels cannot be shared between the two without care.
   */
  @NonNull
  public final LabelFlowLayout labelContainer;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * Private, so bind is the only way in, and it passes only non-null views.
   */
  private DeviceRoomSelectedItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView editDeviceName, @NonNull ImageView icon,
      @NonNull LabelFlowLayout labelContainer, @NonNull View line, @NonNull TextView name,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.editDeviceName = editDeviceName;
    this.icon = icon;
    this.labelContainer = labelContainer;
    this.line = line;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRoomSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRoomSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned root is the row itself, then added to parent by
    // hand. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.device_room_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRoomSelectedItemBinding bind(@NonNull View rootView) {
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

      // This lookup uses the snake_case ID label_container, unlike the camelCase editDeviceName
      // just above.
      id = R.id.label_container;
      LabelFlowLayout labelContainer = rootView.findViewById(id);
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

      // status is checked last, so a row missing both name and status reports name.
      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or the cast throws ClassCastException.
      return new DeviceRoomSelectedItemBinding((RoundConstraintLayout) rootView, editDeviceName,
          icon, labelContainer, line, name, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
