/*
 * Gives typed access to the views of the common title bar layout, including a CircleImageView from
 * the widget package. inflate ends in bind, which finds each child id in turn and throws
 * NullPointerException naming the first one absent. rootContainer is not looked up: it is the root
 * view itself, so it and getRoot return the same ConstraintLayout.
 */
package com.dravonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.common.R;
import com.dravonor.widget.CircleImageView;

public final class FragCommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addDevice;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView selectHouseMore;

  /**
   * Arguments are positional, and selectHouseMore comes before rootContainer here, unlike the
   * field order; callers must pass them in this order.
   */
  private FragCommonTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addDevice, @NonNull TextView houseName,
      @NonNull AppCompatImageView ivMore, @NonNull CircleImageView profilePicture,
      @NonNull ImageView selectHouseMore, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.houseName = houseName;
    this.ivMore = ivMore;
    this.profilePicture = profilePicture;
    this.rootContainer = rootContainer;
    this.selectHouseMore = selectHouseMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the parent only lends layout params
    // until the manual add below.
    View root = inflater.inflate(R.layout.frag_common_title_bar, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCommonTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup, break skips to the throw with id naming the view that failed.
    missingId: {
      id = R.id.add_device;
      AppCompatImageView addDevice = (AppCompatImageView) rootView.findViewById(id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.houseName;
      TextView houseName = (TextView) rootView.findViewById(id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = (AppCompatImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CircleImageView profilePicture = (CircleImageView) rootView.findViewById(id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.select_house_more;
      ImageView selectHouseMore = (ImageView) rootView.findViewById(id);
      if (selectHouseMore == null) {
        break missingId;
      }

      // Needs no null check, since the root always exists; this only views it as a
      // ConstraintLayout and throws ClassCastException if it is another type.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new FragCommonTitleBarBinding((ConstraintLayout) rootView, addDevice, houseName,
          ivMore, profilePicture, selectHouseMore, rootContainer);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
