/*
 * Binds the frag_effiective_time layout: 26 child views plus a LinearLayout root. Four groups,
 * allDay, atNight, customTime and daytime, each pair a ConstraintLayout container with two
 * TextViews and an ImageView. The rest are a RoundConstraintLayout named period, with its arrow,
 * label, list and value; a time label and value; a plain View line; an arrow; and a TitleBar.
 * inflate builds the tree, and bind resolves all 26 views before the private constructor stores
 * them, so a built binding has no null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundConstraintLayout;

public final class FragEffiectiveTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allDay;

  /**
   * The view at each ID must be an instance of the field's declared type. Here that is androidx
   * ConstraintLayout, while period below is RoundConstraintLayout; any other class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout allDayContainer;

  @NonNull
  public final TextView allDayDesc;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView atNight;

  @NonNull
  public final ConstraintLayout atNightContainer;

  @NonNull
  public final TextView atNightDesc;

  @NonNull
  public final TextView customTime;

  @NonNull
  public final ConstraintLayout customTimeContainer;

  @NonNull
  public final TextView customTimeDesc;

  @NonNull
  public final TextView daytime;

  @NonNull
  public final ConstraintLayout daytimeContainer;

  @NonNull
  public final TextView daytimeDesc;

  @NonNull
  public final ImageView ivAllDay;

  @NonNull
  public final ImageView ivAtNight;

  @NonNull
  public final ImageView ivCustomTime;

  @NonNull
  public final ImageView ivDaytime;

  /**
   * Plain View, so any view class is accepted at R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RoundConstraintLayout period;

  @NonNull
  public final ImageView periodArrow;

  @NonNull
  public final TextView periodLabel;

  @NonNull
  public final LinearLayout periodList;

  @NonNull
  public final TextView periodValue;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private and called only from bind, after every lookup has succeeded. It stores each argument
   * in the field of the same name.
   */
  private FragEffiectiveTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView allDay,
      @NonNull ConstraintLayout allDayContainer, @NonNull TextView allDayDesc,
      @NonNull ImageView arrow, @NonNull TextView atNight,
      @NonNull ConstraintLayout atNightContainer, @NonNull TextView atNightDesc,
      @NonNull TextView customTime, @NonNull ConstraintLayout customTimeContainer,
      @NonNull TextView customTimeDesc, @NonNull TextView daytime,
      @NonNull ConstraintLayout daytimeContainer, @NonNull TextView daytimeDesc,
      @NonNull ImageView ivAllDay, @NonNull ImageView ivAtNight, @NonNull ImageView ivCustomTime,
      @NonNull ImageView ivDaytime, @NonNull View line, @NonNull RoundConstraintLayout period,
      @NonNull ImageView periodArrow, @NonNull TextView periodLabel,
      @NonNull LinearLayout periodList, @NonNull TextView periodValue, @NonNull TextView timeLabel,
      @NonNull TextView timeValue, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.allDay = allDay;
    this.allDayContainer = allDayContainer;
    this.allDayDesc = allDayDesc;
    this.arrow = arrow;
    this.atNight = atNight;
    this.atNightContainer = atNightContainer;
    this.atNightDesc = atNightDesc;
    this.customTime = customTime;
    this.customTimeContainer = customTimeContainer;
    this.customTimeDesc = customTimeDesc;
    this.daytime = daytime;
    this.daytimeContainer = daytimeContainer;
    this.daytimeDesc = daytimeDesc;
    this.ivAllDay = ivAllDay;
    this.ivAtNight = ivAtNight;
    this.ivCustomTime = ivCustomTime;
    this.ivDaytime = ivDaytime;
    this.line = line;
    this.period = period;
    this.periodArrow = periodArrow;
    this.periodLabel = periodLabel;
    this.periodList = periodList;
    this.periodValue = periodValue;
    this.timeLabel = timeLabel;
    this.timeValue = timeValue;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEffiectiveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout parameters are made for the root and attaching is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEffiectiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which is what bind needs; attach
    // true would return the parent. The root is added by hand afterwards, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.frag_effiective_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEffiectiveTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. The order only decides which
      // ID is reported when several views are missing.
      id = R.id.allDay;
      TextView allDay = rootView.findViewById(id);
      if (allDay == null) {
        break missingId;
      }

      id = R.id.allDayContainer;
      ConstraintLayout allDayContainer = rootView.findViewById(id);
      if (allDayContainer == null) {
        break missingId;
      }

      id = R.id.allDayDesc;
      TextView allDayDesc = rootView.findViewById(id);
      if (allDayDesc == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.atNight;
      TextView atNight = rootView.findViewById(id);
      if (atNight == null) {
        break missingId;
      }

      id = R.id.atNightContainer;
      ConstraintLayout atNightContainer = rootView.findViewById(id);
      if (atNightContainer == null) {
        break missingId;
      }

      id = R.id.atNightDesc;
      TextView atNightDesc = rootView.findViewById(id);
      if (atNightDesc == null) {
        break missingId;
      }

      id = R.id.customTime;
      TextView customTime = rootView.findViewById(id);
      if (customTime == null) {
        break missingId;
      }

      id = R.id.customTimeContainer;
      ConstraintLayout customTimeContainer = rootView.findViewById(id);
      if (customTimeContainer == null) {
        break missingId;
      }

      // The ID is custom_timeDesc while the field is customTimeDesc. The lookup depends only on
      // the ID constant, so the layout must keep that exact name.
      id = R.id.custom_timeDesc;
      TextView customTimeDesc = rootView.findViewById(id);
      if (customTimeDesc == null) {
        break missingId;
      }

      id = R.id.daytime;
      TextView daytime = rootView.findViewById(id);
      if (daytime == null) {
        break missingId;
      }

      id = R.id.daytimeContainer;
      ConstraintLayout daytimeContainer = rootView.findViewById(id);
      if (daytimeContainer == null) {
        break missingId;
      }

      id = R.id.daytimeDesc;
      TextView daytimeDesc = rootView.findViewById(id);
      if (daytimeDesc == null) {
        break missingId;
      }

      id = R.id.ivAllDay;
      ImageView ivAllDay = rootView.findViewById(id);
      if (ivAllDay == null) {
        break missingId;
      }

      id = R.id.ivAtNight;
      ImageView ivAtNight = rootView.findViewById(id);
      if (ivAtNight == null) {
        break missingId;
      }

      id = R.id.ivCustomTime;
      ImageView ivCustomTime = rootView.findViewById(id);
      if (ivCustomTime == null) {
        break missingId;
      }

      id = R.id.ivDaytime;
      ImageView ivDaytime = rootView.findViewById(id);
      if (ivDaytime == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.period;
      // period is the only RoundConstraintLayout here. A plain ConstraintLayout at this ID would
      // throw ClassCastException at this assignment, because the result of findViewById is cast to
      // the target type.
      RoundConstraintLayout period = rootView.findViewById(id);
      if (period == null) {
        break missingId;
      }

      id = R.id.periodArrow;
      ImageView periodArrow = rootView.findViewById(id);
      if (periodArrow == null) {
        break missingId;
      }

      // period_label and time_label use underscores but bind to periodLabel and timeLabel. As with
      // custom_timeDesc, the layout must match the R.id name, not the field name.
      id = R.id.period_label;
      TextView periodLabel = rootView.findViewById(id);
      if (periodLabel == null) {
        break missingId;
      }

      id = R.id.periodList;
      LinearLayout periodList = rootView.findViewById(id);
      if (periodList == null) {
        break missingId;
      }

      id = R.id.periodValue;
      TextView periodValue = rootView.findViewById(id);
      if (periodValue == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = rootView.findViewById(id);
      if (timeValue == null) {
        break missingId;
      }

      // titleBar is looked up last, so in a layout missing only this view, all 25 earlier lookups
      // succeed before the throw.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two of the same type,
      // such as allDayDesc and atNight, would still compile but bind the wrong views.
      return new FragEffiectiveTimeBinding((LinearLayout) rootView, allDay, allDayContainer,
          allDayDesc, arrow, atNight, atNightContainer, atNightDesc, customTime, customTimeContainer,
          customTimeDesc, daytime, daytimeContainer, daytimeDesc, ivAllDay, ivAtNight, ivCustomTime,
          ivDaytime, line, period, periodArrow, periodLabel, periodList, periodValue, timeLabel,
          timeValue, titleBar);
    }
    // Example: a layout without R.id.arrow binds allDay, allDayContainer and allDayDesc, then
    // breaks with id equal to R.id.arrow. The message then ends with the name package:id/arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
