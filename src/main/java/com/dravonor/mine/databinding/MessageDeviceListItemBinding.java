/*
 * Exposes the device icon, the image and the title of the message_device_list_item layout, whose
 * root is a ConstraintLayout. Both inflate methods feed the inflated root to bind, which can also
 * be called on a view inflated elsewhere. bind finds the three children by ID, in order, and
 * returns a holder only when all are present. A null lookup ends the binding with a
 * NullPointerException naming that ID.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;

public final class MessageDeviceListItemBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so only a root of that class can be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deviceIcon;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView title;

  private MessageDeviceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deviceIcon, @NonNull AppCompatImageView img,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind
    // expects. Adding to the parent is done below.
    View root = inflater.inflate(R.layout.message_device_list_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDeviceListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go deviceIcon, img, title. If img is missing, id is R.id.img at the break and the
    // exception names it.
    missingId: {
      id = R.id.deviceIcon;
      // A view with this ID that is not an AppCompatImageView causes a ClassCastException, not the
      // missing-ID exception.
      AppCompatImageView deviceIcon = (AppCompatImageView) rootView.findViewById(id);
      if (deviceIcon == null) {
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

      return new MessageDeviceListItemBinding((ConstraintLayout) rootView, deviceIcon, img, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
