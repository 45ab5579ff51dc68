/*
 * Holds typed references to the views of the frag_create_smart_home layout: two TextViews, a
 * ViewPager2, two ImageViews and two plain Views under a LinearLayout root. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required view by ID and calls
 * the private constructor only when all of them are found, so every public field is set once and
 * is never null. A missing view ends binding with a NullPointerException that names its ID.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravonor.scene.R;

public final class FragCreateSmartHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView condition;

  @NonNull
  public final ViewPager2 fragmentContainer;

  @NonNull
  public final ImageView imgStepEnd;

  @NonNull
  public final ImageView imgStepStart;

  /**
   * Declared as a plain View, so the layout may use any view class at step_line_one without
   * breaking the assignment in bind.
   */
  @NonNull
  public final View stepLineOne;

  @NonNull
  public final View stepLineTwo;

  @NonNull
  public final TextView task;

  private FragCreateSmartHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView condition,
      @NonNull ViewPager2 fragmentContainer, @NonNull ImageView imgStepEnd,
      @NonNull ImageView imgStepStart, @NonNull View stepLineOne, @NonNull View stepLineTwo,
      @NonNull TextView task) {
    this.rootView = rootView;
    this.condition = condition;
    this.fragmentContainer = fragmentContainer;
    this.imgStepEnd = imgStepEnd;
    this.imgStepStart = imgStepStart;
    this.stepLineOne = stepLineOne;
    this.stepLineTwo = stepLineTwo;
    this.task = task;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCreateSmartHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout parameters from, and
    // attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCreateSmartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout parameters match the parent's type.
    // Attaching happens in the next step, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.frag_create_smart_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCreateSmartHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.condition;
      TextView condition = rootView.findViewById(id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ViewPager2 fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_step_end;
      ImageView imgStepEnd = rootView.findViewById(id);
      if (imgStepEnd == null) {
        break missingId;
      }

      id = R.id.img_step_start;
      ImageView imgStepStart = rootView.findViewById(id);
      if (imgStepStart == null) {
        break missingId;
      }

      id = R.id.step_line_one;
      View stepLineOne = rootView.findViewById(id);
      if (stepLineOne == null) {
        break missingId;
      }

      id = R.id.step_line_two;
      View stepLineTwo = rootView.findViewById(id);
      if (stepLineTwo == null) {
        break missingId;
      }

      id = R.id.task;
      TextView task = rootView.findViewById(id);
      if (task == null) {
        break missingId;
      }

      return new FragCreateSmartHomeBinding((LinearLayout) rootView, condition, fragmentContainer,
          imgStepEnd, imgStepStart, stepLineOne, stepLineTwo, task);
    }
    // Example: if condition is found but fragment_container is not, id still holds
    // R.id.fragment_container here. The message then ends with its full resource name, in the form
    // package:id/fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
