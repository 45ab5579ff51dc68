/*
 * Gives typed access to the frag_timing_home layout. It holds a title bar, hour and minute number
 * pickers, a time value label, and a rounded option area with a frequency label, an arrow and a
 * period container. Inflating reads the layout and passes its root to bind, which checks all eight
 * children in turn. Only when every one is found does it build an instance whose public fields are
 * all non-null. The first child that is absent stops the build and is named in the exception.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundConstraintLayout;
import com.dravonor.widget.timepicker.NumberPicker;

public final class FragTimingHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView frequency;

  /**
   * The field is hourPicker, but bind finds this view by the id hourNumberPicker.
   */
  @NonNull
  public final NumberPicker hourPicker;

  /**
   * The field is minutePicker, but bind finds this view by the id minuteNumberPicker.
   */
  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final RoundConstraintLayout optionLayout;

  @NonNull
  public final LinearLayout periodContainer;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TitleBar titleBar;

  private FragTimingHomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull TextView frequency, @NonNull NumberPicker hourPicker,
      @NonNull NumberPicker minutePicker, @NonNull RoundConstraintLayout optionLayout,
      @NonNull LinearLayout periodContainer, @NonNull TextView timeValue,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.frequency = frequency;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.optionLayout = optionLayout;
    this.periodContainer = periodContainer;
    this.timeValue = timeValue;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTimingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTimingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens on the
    // next lines, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_timing_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTimingHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight lookups sets id first, so a break carries the id that failed. For example,
    // if minuteNumberPicker is absent, the arrow, frequency and hour picker lookups pass, id is
    // left as R.id.minuteNumberPicker, and the message names it even though the earlier views
    // exist.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = rootView.findViewById(id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.hourNumberPicker;
      NumberPicker hourPicker = rootView.findViewById(id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minuteNumberPicker;
      NumberPicker minutePicker = rootView.findViewById(id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      RoundConstraintLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.periodContainer;
      LinearLayout periodContainer = rootView.findViewById(id);
      if (periodContainer == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = rootView.findViewById(id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups were non-null. The cast still requires a
      // LinearLayout root and throws a ClassCastException otherwise.
      return new FragTimingHomeBinding((LinearLayout) rootView, arrow, frequency, hourPicker,
          minutePicker, optionLayout, periodContainer, timeValue, titleBar);
    }
    // Turns the numeric id into its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
