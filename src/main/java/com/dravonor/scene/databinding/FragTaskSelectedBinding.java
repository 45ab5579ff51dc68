/*
 * Gives typed access to the frag_task_selected layout: a LinearLayout root holding four
 * ConditionOptionLayout rows. Through those rows a caller can choose an existing scene, a delay, a
 * device operation or a notification. An inflate overload reads the layout and passes its root to
 * bind, which requires all four rows by id; only then is an instance built with every field
 * non-null. Callers get the root through getRoot and the rows through the public final fields.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.ConditionOptionLayout;
import com.dravonor.scene.R;

public final class FragTaskSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConditionOptionLayout chooseExistedScene;

  @NonNull
  public final ConditionOptionLayout delayExecute;

  @NonNull
  public final ConditionOptionLayout operateDevice;

  @NonNull
  public final ConditionOptionLayout sendNotification;

  private FragTaskSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ConditionOptionLayout chooseExistedScene,
      @NonNull ConditionOptionLayout delayExecute, @NonNull ConditionOptionLayout operateDevice,
      @NonNull ConditionOptionLayout sendNotification) {
    this.rootView = rootView;
    this.chooseExistedScene = chooseExistedScene;
    this.delayExecute = delayExecute;
    this.operateDevice = operateDevice;
    this.sendNotification = sendNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTaskSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTaskSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params, and the add is done here on
    // request. A true flag with a null parent cannot be handled by this step.
    View root = inflater.inflate(R.layout.frag_task_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTaskSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. A break therefore leaves id
    // naming the first row that is absent. The ids mix styles, choose_existed_scene and
    // operate_device beside delayExecute and sendNotification, so a renamed id in the layout must
    // be matched here exactly.
    missingId: {
      id = R.id.choose_existed_scene;
      ConditionOptionLayout chooseExistedScene = rootView.findViewById(id);
      if (chooseExistedScene == null) {
        break missingId;
      }

      id = R.id.delayExecute;
      ConditionOptionLayout delayExecute = rootView.findViewById(id);
      if (delayExecute == null) {
        break missingId;
      }

      id = R.id.operate_device;
      ConditionOptionLayout operateDevice = rootView.findViewById(id);
      if (operateDevice == null) {
        break missingId;
      }

      id = R.id.sendNotification;
      ConditionOptionLayout sendNotification = rootView.findViewById(id);
      if (sendNotification == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws a ClassCastException at this
      // cast.
      return new FragTaskSelectedBinding((LinearLayout) rootView, chooseExistedScene, delayExecute,
          operateDevice, sendNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name of the first row that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
