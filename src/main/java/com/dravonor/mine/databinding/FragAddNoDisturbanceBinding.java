/*
 * Binds the screen for adding a no-disturbance period: a LinearLayout root with a TitleBar and
 * start and end time sections. Each section has a root LinearLayout, a description and a value
 * text view, and an hour and a minute picker. Two settings rows, repeatSet and
 * noDisturbingEquipmentSet, carry value text views, and leftContainer and rightContainer are
 * further layouts. Both inflate methods finish in bind, which resolves the children by id in a
 * fixed order into final fields and returns the binding only when all are present. The first
 * absent id is reported through a NullPointerException carrying its resource name.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.timepicker.NumberPicker;

/**
 * View binding for frag_add_no_disturbance, with seventeen required child views. The four pickers
 * are the NumberPicker from com.dravonor.widget.timepicker, not android.widget.NumberPicker.
 */
public final class FragAddNoDisturbanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * endHourPicker and endMinutePicker are found under endHourNumberPicker and
   * endMinuteNumberPicker, so the field names do not match the layout ids.
   */
  @NonNull
  public final NumberPicker endHourPicker;

  @NonNull
  public final NumberPicker endMinutePicker;

  @NonNull
  public final TextView endTimeDesc;

  /**
   * endTimeRoot is a separate view from endTimeDesc and endTimeValue; whether those two sit inside
   * it is set by the layout, not by this class.
   */
  @NonNull
  public final LinearLayout endTimeRoot;

  @NonNull
  public final TextView endTimeValue;

  /**
   * leftContainer and rightContainer are exposed only as LinearLayouts; nothing here ties either
   * one to the start or end time.
   */
  @NonNull
  public final LinearLayout leftContainer;

  /**
   * The two settings rows are RelativeLayouts, and their current values live in the separate text
   * views noDisturbingEquipmentValue and repeatValue.
   */
  @NonNull
  public final RelativeLayout noDisturbingEquipmentSet;

  @NonNull
  public final TextView noDisturbingEquipmentValue;

  @NonNull
  public final RelativeLayout repeatSet;

  @NonNull
  public final TextView repeatValue;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final NumberPicker startHourPicker;

  @NonNull
  public final NumberPicker startMinutePicker;

  @NonNull
  public final TextView startTimeDesc;

  @NonNull
  public final LinearLayout startTimeRoot;

  @NonNull
  public final TextView startTimeValue;

  @NonNull
  public final TitleBar titleBar;

  private FragAddNoDisturbanceBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker endHourPicker, @NonNull NumberPicker endMinutePicker,
      @NonNull TextView endTimeDesc, @NonNull LinearLayout endTimeRoot,
      @NonNull TextView endTimeValue, @NonNull LinearLayout leftContainer,
      @NonNull RelativeLayout noDisturbingEquipmentSet,
      @NonNull TextView noDisturbingEquipmentValue, @NonNull RelativeLayout repeatSet,
      @NonNull TextView repeatValue, @NonNull LinearLayout rightContainer,
      @NonNull NumberPicker startHourPicker, @NonNull NumberPicker startMinutePicker,
      @NonNull TextView startTimeDesc, @NonNull LinearLayout startTimeRoot,
      @NonNull TextView startTimeValue, @NonNull TitleBar titleBar) {
    // Each field is assigned once here and never changed, so a binding always refers to the views
    // found by the bind call that created it.
    this.rootView = rootView;
    this.endHourPicker = endHourPicker;
    this.endMinutePicker = endMinutePicker;
    this.endTimeDesc = endTimeDesc;
    this.endTimeRoot = endTimeRoot;
    this.endTimeValue = endTimeValue;
    this.leftContainer = leftContainer;
    this.noDisturbingEquipmentSet = noDisturbingEquipmentSet;
    this.noDisturbingEquipmentValue = noDisturbingEquipmentValue;
    this.repeatSet = repeatSet;
    this.repeatValue = repeatValue;
    this.rightContainer = rightContainer;
    this.startHourPicker = startHourPicker;
    this.startMinutePicker = startMinutePicker;
    this.startTimeDesc = startTimeDesc;
    this.startTimeRoot = startTimeRoot;
    this.startTimeValue = startTimeValue;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing the View that ViewBinding.getRoot
    // declares, so callers can use LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragAddNoDisturbanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_ attributes unused until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddNoDisturbanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view by hand; with attachToParent true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.frag_add_no_disturbance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddNoDisturbanceBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run through the end-time fields first, then the containers and rows, then the
      // start-time fields, with the title bar last. With both endHourNumberPicker and titleBar
      // absent, the message names endHourNumberPicker.
      id = R.id.endHourNumberPicker;
      NumberPicker endHourPicker = (NumberPicker) rootView.findViewById(id);
      if (endHourPicker == null) {
        break missingId;
      }

      id = R.id.endMinuteNumberPicker;
      NumberPicker endMinutePicker = (NumberPicker) rootView.findViewById(id);
      if (endMinutePicker == null) {
        break missingId;
      }

      id = R.id.endTimeDesc;
      TextView endTimeDesc = (TextView) rootView.findViewById(id);
      if (endTimeDesc == null) {
        break missingId;
      }

      id = R.id.endTimeRoot;
      LinearLayout endTimeRoot = (LinearLayout) rootView.findViewById(id);
      if (endTimeRoot == null) {
        break missingId;
      }

      id = R.id.endTimeValue;
      TextView endTimeValue = (TextView) rootView.findViewById(id);
      if (endTimeValue == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = (LinearLayout) rootView.findViewById(id);
      if (leftContainer == null) {
        break missingId;
      }

      // These two rows use snake_case ids while the time views use camelCase, so each id must be
      // copied exactly as it is written in the layout.
      id = R.id.no_disturbing_equipment_set;
      RelativeLayout noDisturbingEquipmentSet = (RelativeLayout) rootView.findViewById(id);
      if (noDisturbingEquipmentSet == null) {
        break missingId;
      }

      id = R.id.no_disturbing_equipment_value;
      TextView noDisturbingEquipmentValue = (TextView) rootView.findViewById(id);
      if (noDisturbingEquipmentValue == null) {
        break missingId;
      }

      id = R.id.repeat_set;
      RelativeLayout repeatSet = (RelativeLayout) rootView.findViewById(id);
      if (repeatSet == null) {
        break missingId;
      }

      id = R.id.repeat_value;
      TextView repeatValue = (TextView) rootView.findViewById(id);
      if (repeatValue == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = (LinearLayout) rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.startHourNumberPicker;
      NumberPicker startHourPicker = (NumberPicker) rootView.findViewById(id);
      if (startHourPicker == null) {
        break missingId;
      }

      id = R.id.startMinuteNumberPicker;
      NumberPicker startMinutePicker = (NumberPicker) rootView.findViewById(id);
      if (startMinutePicker == null) {
        break missingId;
      }

      id = R.id.startTimeDesc;
      TextView startTimeDesc = (TextView) rootView.findViewById(id);
      if (startTimeDesc == null) {
        break missingId;
      }

      id = R.id.startTimeRoot;
      LinearLayout startTimeRoot = (LinearLayout) rootView.findViewById(id);
      if (startTimeRoot == null) {
        break missingId;
      }

      id = R.id.startTimeValue;
      TextView startTimeValue = (TextView) rootView.findViewById(id);
      if (startTimeValue == null) {
        break missingId;
      }

      // titleBar is checked last, so when this lookup fails every other required view has already
      // been found.
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Arguments follow the constructor order, and several share a type: four NumberPickers, six
      // TextViews, four LinearLayouts and two RelativeLayouts. Swapping startHourPicker and
      // startMinutePicker, for example, would compile and bind the hour field to the minute
      // picker.
      return new FragAddNoDisturbanceBinding((LinearLayout) rootView, endHourPicker, endMinutePicker,
          endTimeDesc, endTimeRoot, endTimeValue, leftContainer, noDisturbingEquipmentSet,
          noDisturbingEquipmentValue, repeatSet, repeatValue, rightContainer, startHourPicker,
          startMinutePicker, startTimeDesc, startTimeRoot, startTimeValue, titleBar);
    }
    // getResourceName gives the name of the first missing id, for example one ending in
    // id/startTimeValue, so the message points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
