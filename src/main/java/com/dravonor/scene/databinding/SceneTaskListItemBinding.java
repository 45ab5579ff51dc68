/*
 * Binds the scene_task_list_item layout, a SwipeMenuLayout row, to typed fields for its content
 * area, a delete text, an icon, a right arrow, and the name, status and tips texts. The inflate
 * overloads inflate the layout without attaching, add it to the parent only on request, then hand
 * the root to bind. bind resolves all seven children by ID and returns the holder only when every
 * one is present, otherwise it throws with the name of the first missing ID.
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
import com.dravonor.widget.SwipeMenuLayout;

public final class SceneTaskListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Filled from R.id.name, so the field name and the layout ID differ.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tips;

  private SceneTaskListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView delete, @NonNull ImageView icon,
      @NonNull ImageView ivRightArrow, @NonNull TextView nameText, @NonNull TextView status,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.delete = delete;
    this.icon = icon;
    this.ivRightArrow = ivRightArrow;
    this.nameText = nameText;
    this.status = status;
    this.tips = tips;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so params come from the parent while attachment waits for the flag check
    // below.
    View root = inflater.inflate(R.layout.scene_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneTaskListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookups is contentView, delete, icon, iv_right_arrow, name, status, tips; id is
    // updated before each search, so a break leaves it on the first view not found.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The root must be a SwipeMenuLayout, otherwise this cast throws.
      return new SceneTaskListItemBinding((SwipeMenuLayout) rootView, contentView, delete, icon,
          ivRightArrow, nameText, status, tips);
    }
    // Turning the ID into its resource name makes the message show which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
