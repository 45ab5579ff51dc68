/*
 * Binds the message_list_item layout: a FrameLayout root around a ConstraintLayout, with text
 * views for content, house name and title, and three AppCompatImageViews. Callers go through an
 * inflate method or call bind on an existing root. bind looks up seven IDs in a fixed order and
 * constructs the holder only when all are non-null. The first failed lookup leads to a
 * NullPointerException naming that ID.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;

public final class MessageListItemBinding implements ViewBinding {
  /**
   * The outer root, cast to FrameLayout in bind. It is separate from itemRootView, which is a
   * child found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView houseIcon;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView imgCheck;

  /**
   * A ConstraintLayout found under the root by its own ID. The root itself is a FrameLayout, so
   * the two references are distinct views.
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final TextView title;

  /**
   * Private, so callers can only get an instance through bind, after all seven lookups succeed.
   */
  private MessageListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull AppCompatImageView houseIcon, @NonNull TextView houseName,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView imgCheck,
      @NonNull ConstraintLayout itemRootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.houseIcon = houseIcon;
    this.houseName = houseName;
    this.icon = icon;
    this.imgCheck = imgCheck;
    this.itemRootView = itemRootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that the root passed to bind is the FrameLayout the layout
    // declares.
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order: content, house_icon, houseName, icon, img_check, itemRootView, title. Any null lookup
    // breaks to the error path with id still set to that entry.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.house_icon;
      // The resource ID uses the snake_case name house_icon, while the field is houseIcon. A
      // maintainer renaming either must keep them matched.
      AppCompatImageView houseIcon = (AppCompatImageView) rootView.findViewById(id);
      if (houseIcon == null) {
        break missingId;
      }

      id = R.id.houseName;
      TextView houseName = (TextView) rootView.findViewById(id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_check;
      AppCompatImageView imgCheck = (AppCompatImageView) rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.itemRootView;
      // Casting to ConstraintLayout means a view of another class with this ID throws
      // ClassCastException instead.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView.findViewById(id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MessageListItemBinding((FrameLayout) rootView, content, houseIcon, houseName, icon,
          imgCheck, itemRootView, title);
    }
    // If img_check is absent, id is R.id.img_check here, and getResourceName gives the readable
    // name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
