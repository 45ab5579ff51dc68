/*
 * Gives typed access to the views of the auto_scene_list_item layout. Either inflate overload
 * builds the view tree and hands its root to bind, which looks up each required child by ID, casts
 * it and passes all of them to the private constructor; bind can also be called alone on a root
 * inflated elsewhere. Because the constructor is private and bind throws when any child is absent,
 * a binding that exists always holds all eight child views plus the root.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.Switcher;
import com.dravonor.widget.roundview.RoundConstraintLayout;

public final class AutoSceneListItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type narrows View to RoundConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final TextView sceneTitle;

  @NonNull
  public final LinearLayout smartIconContainer;

  @NonNull
  public final Switcher stSwitch;

  @NonNull
  public final TextView taskNumber;

  @NonNull
  public final FrameLayout triggerContainer;

  @NonNull
  public final ImageView triggerMore;

  private AutoSceneListItemBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView iconOne, @NonNull TextView sceneTitle,
      @NonNull LinearLayout smartIconContainer, @NonNull Switcher stSwitch,
      @NonNull TextView taskNumber, @NonNull FrameLayout triggerContainer,
      @NonNull ImageView triggerMore) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.iconOne = iconOne;
    this.sceneTitle = sceneTitle;
    this.smartIconContainer = smartIconContainer;
    this.stSwitch = stSwitch;
    this.taskNumber = taskNumber;
    this.triggerContainer = triggerContainer;
    this.triggerMore = triggerMore;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoSceneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoSceneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, which
    // is what bind needs; the parent only supplies layout parameters. Attaching is then done by
    // hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.auto_scene_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoSceneListItemBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried; on an early break it is the ID of the first view that was not
    // found.
    int id;
    // Lookups run in field order and stop at the first null: if arrow and icon_one are found but
    // scene_title is not, id ends as R.id.scene_title and the remaining five lookups are skipped.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = (ImageView) rootView.findViewById(id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.scene_title;
      TextView sceneTitle = (TextView) rootView.findViewById(id);
      if (sceneTitle == null) {
        break missingId;
      }

      id = R.id.smartIconContainer;
      LinearLayout smartIconContainer = (LinearLayout) rootView.findViewById(id);
      if (smartIconContainer == null) {
        break missingId;
      }

      id = R.id.st_switch;
      Switcher stSwitch = (Switcher) rootView.findViewById(id);
      if (stSwitch == null) {
        break missingId;
      }

      id = R.id.task_number;
      TextView taskNumber = (TextView) rootView.findViewById(id);
      if (taskNumber == null) {
        break missingId;
      }

      id = R.id.triggerContainer;
      FrameLayout triggerContainer = (FrameLayout) rootView.findViewById(id);
      if (triggerContainer == null) {
        break missingId;
      }

      id = R.id.triggerMore;
      ImageView triggerMore = (ImageView) rootView.findViewById(id);
      if (triggerMore == null) {
        break missingId;
      }

      return new AutoSceneListItemBinding((RoundConstraintLayout) rootView, arrow, iconOne,
          sceneTitle, smartIconContainer, stSwitch, taskNumber, triggerContainer, triggerMore);
    }
    // Converts the numeric ID to a name of the form package:id/entry so the message says which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
