/*
 * Binds the frag_delay_execute layout: three NumberPicker fields and a TitleBar under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind finds the four
 * views in a fixed order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException with the resource name of the first view not found.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.timepicker.NumberPicker;

public final class FragDelayExecuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This NumberPicker is the class imported from com.dravonor.widget.timepicker, not
   * android.widget.NumberPicker. A layout that uses the platform picker at this ID would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NumberPicker hourNumberPicker;

  @NonNull
  public final NumberPicker minuteNumberPicker;

  @NonNull
  public final NumberPicker secondNumberPicker;

  @NonNull
  public final TitleBar titleBar;

  private FragDelayExecuteBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker hourNumberPicker, @NonNull NumberPicker minuteNumberPicker,
      @NonNull NumberPicker secondNumberPicker, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.hourNumberPicker = hourNumberPicker;
    this.minuteNumberPicker = minuteNumberPicker;
    this.secondNumberPicker = secondNumberPicker;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDelayExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDelayExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true the inflater would return the parent instead of the inflated root.
    // Inflating with false and adding the root by hand afterwards gives the same tree, and bind
    // still receives the layout's own root.
    View root = inflater.inflate(R.layout.frag_delay_execute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDelayExecuteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hourNumberPicker;
      NumberPicker hourNumberPicker = rootView.findViewById(id);
      if (hourNumberPicker == null) {
        break missingId;
      }

      id = R.id.minuteNumberPicker;
      NumberPicker minuteNumberPicker = rootView.findViewById(id);
      if (minuteNumberPicker == null) {
        break missingId;
      }

      id = R.id.secondNumberPicker;
      NumberPicker secondNumberPicker = rootView.findViewById(id);
      if (secondNumberPicker == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; binding any other view here throws
      // ClassCastException.
      return new FragDelayExecuteBinding((LinearLayout) rootView, hourNumberPicker,
          minuteNumberPicker, secondNumberPicker, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
