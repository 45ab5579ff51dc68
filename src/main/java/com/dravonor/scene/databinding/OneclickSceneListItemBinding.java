/*
 * Binds the oneclick_scene_list_item layout, whose root is a RectangleView, to typed fields for an
 * edit icon and its container, an icon, a scene title and a task number. Both inflate overloads
 * inflate the layout unattached, add it to the parent only when attachToParent is true, and then
 * call bind. bind searches the root for each child in a fixed order and either builds the holder
 * with all five views or throws.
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
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.common.RectangleView;

public final class OneclickSceneListItemBinding implements ViewBinding {
  @NonNull
  private final RectangleView rootView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final FrameLayout editContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView sceneTitle;

  @NonNull
  public final TextView taskNumber;

  private OneclickSceneListItemBinding(@NonNull RectangleView rootView, @NonNull ImageView edit,
      @NonNull FrameLayout editContainer, @NonNull ImageView icon, @NonNull TextView sceneTitle,
      @NonNull TextView taskNumber) {
    this.rootView = rootView;
    this.edit = edit;
    this.editContainer = editContainer;
    this.icon = icon;
    this.sceneTitle = sceneTitle;
    this.taskNumber = taskNumber;
  }

  @Override
  @NonNull
  public RectangleView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneclickSceneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneclickSceneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's params while leaving attachment to the
    // addView call below.
    View root = inflater.inflate(R.layout.oneclick_scene_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneclickSceneListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order edit, editContainer, icon, scene_title, task_number; id always
    // holds the ID being searched, so the exception names the first one absent.
    missingId: {
      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editContainer;
      FrameLayout editContainer = rootView.findViewById(id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.scene_title;
      TextView sceneTitle = rootView.findViewById(id);
      if (sceneTitle == null) {
        break missingId;
      }

      id = R.id.task_number;
      TextView taskNumber = rootView.findViewById(id);
      if (taskNumber == null) {
        break missingId;
      }

      // The root must be a RectangleView; any other type fails this cast.
      return new OneclickSceneListItemBinding((RectangleView) rootView, edit, editContainer, icon,
          sceneTitle, taskNumber);
    }
    // The resource name, not the raw int, goes into the message so the missing view can be read
    // from the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
