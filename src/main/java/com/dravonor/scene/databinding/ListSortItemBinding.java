/*
 * Gives typed access to the list_sort_item layout, whose root is a RoundRelativeLayout. The root
 * holds a drag container, a delete icon, a right-side option icon and an option name label.
 * Inflating reads the layout and passes its root to bind, which finds all four children by id. If
 * every one is present it builds an instance with non-null fields; otherwise it throws an
 * exception naming the first one that is absent.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.roundview.RoundRelativeLayout;

public final class ListSortItemBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final FrameLayout dragContainer;

  /**
   * Found by the id iv_delete; the field name differs from the id, so renaming either needs the
   * other checked.
   */
  @NonNull
  public final AppCompatImageView deleteIcon;

  /**
   * Found by the id iv_option_right.
   */
  @NonNull
  public final ImageView optionRightIcon;

  /**
   * Found by the id tv_option_name.
   */
  @NonNull
  public final TextView optionName;

  private ListSortItemBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull FrameLayout dragContainer, @NonNull AppCompatImageView deleteIcon,
      @NonNull ImageView optionRightIcon, @NonNull TextView optionName) {
    this.rootView = rootView;
    this.dragContainer = dragContainer;
    this.deleteIcon = deleteIcon;
    this.optionRightIcon = optionRightIcon;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching happens below when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSortItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go dragContainer, iv_delete, iv_option_right, tv_option_name, each setting id first.
    // For example, with iv_option_right missing, id stays R.id.iv_option_right after the break, so
    // the message names it.
    missingId: {
      id = R.id.dragContainer;
      FrameLayout dragContainer = rootView.findViewById(id);
      if (dragContainer == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_option_right;
      ImageView optionRightIcon = rootView.findViewById(id);
      if (optionRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView optionName = rootView.findViewById(id);
      if (optionName == null) {
        break missingId;
      }

      // The root must be a RoundRelativeLayout; otherwise this cast throws a ClassCastException.
      return new ListSortItemBinding((RoundRelativeLayout) rootView, dragContainer, deleteIcon,
          optionRightIcon, optionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
