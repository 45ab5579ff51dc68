/*
 * Wraps an inflated room-item view and keeps typed references to its two images and two texts, so
 * callers do not look them up again. Instances come only from the static methods: inflate builds
 * the view and passes it to bind, which resolves every child and throws if any one is absent.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.roundview.RoundConstraintLayout;

public final class HomeRoomItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomNumber;

  /**
   * Private, so bind is the only way in, and it calls this only after all four lookups have
   * succeeded.
   */
  private HomeRoomItemBinding(@NonNull RoundConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView imageBackground, @NonNull TextView roomName,
      @NonNull TextView roomNumber) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageBackground = imageBackground;
    this.roomName = roomName;
    this.roomNumber = roomNumber;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done below, because inflating with
    // attach true would return the parent instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.home_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRoomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored in the shared variable before its lookup, so a break leaves it holding
      // exactly the id that was not found.
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_background;
      AppCompatImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.room_number;
      TextView roomNumber = rootView.findViewById(id);
      if (roomNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a
      // RoundConstraintLayout.
      return new HomeRoomItemBinding((RoundConstraintLayout) rootView, icon, imageBackground,
          roomName, roomNumber);
    }
    // Converts the failing numeric id into its resource name, so the error names the absent view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
