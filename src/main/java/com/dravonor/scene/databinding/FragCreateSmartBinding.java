/*
 * Gives typed access to the frag_create_smart layout, a LinearLayout root holding a TitleBar, an
 * EditText, two RecyclerViews, a NestedScrollView and many image and text views. inflate builds
 * the tree and hands the root to bind, which finds every required child by ID in field order,
 * casts each to its declared type and passes them all to the private constructor. A binding
 * therefore exists only when every child is present; the first absent one ends bind with an
 * exception naming its resource entry. Callers then work through the public fields, which never
 * change after construction.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.scene.widget.LXSwitchCompat;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundConstraintLayout;
import com.dravonor.widget.roundview.RoundRelativeLayout;
import com.dravonor.widget.roundview.RoundTextView;

public final class FragCreateSmartBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, which is the class bind casts the given
   * root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addCondition;

  @NonNull
  public final TextView addConditionButton;

  @NonNull
  public final ImageView addTask;

  @NonNull
  public final TextView addTaskButton;

  @NonNull
  public final FrameLayout clearInput;

  /**
   * conditionContainer and taskContainer are RecyclerViews; the binding only holds them and sets
   * no adapter or layout manager, so the caller must supply both before items appear.
   */
  @NonNull
  public final RecyclerView conditionContainer;

  /**
   * conditionLine, line and sceneLine are typed as plain View, so bind does not cast them and any
   * view class satisfies these entries.
   */
  @NonNull
  public final View conditionLine;

  @NonNull
  public final LinearLayout container;

  /**
   * deleteButton is a RoundTextView and iconContainer a RoundRelativeLayout; both come from the
   * roundview package and are cast like any other child.
   */
  @NonNull
  public final RoundTextView deleteButton;

  @NonNull
  public final TextView effectiveTime;

  /**
   * effectiveTimeContainer and showOnHomepageContainer share the type RoundConstraintLayout, the
   * same class used as the root of the list item bindings.
   */
  @NonNull
  public final RoundConstraintLayout effectiveTimeContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundRelativeLayout iconContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIconArrow;

  @NonNull
  public final TextView labelCondition;

  @NonNull
  public final TextView labelTask;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final View sceneLine;

  /**
   * The NestedScrollView is held directly, so callers can scroll it without searching the tree.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundConstraintLayout showOnHomepageContainer;

  /**
   * LXSwitchCompat and TitleBar come from the app's widget packages; bind casts to them, so those
   * layout entries must be these classes or subclasses.
   */
  @NonNull
  public final LXSwitchCompat showSwitch;

  @NonNull
  public final ConstraintLayout singleScene;

  @NonNull
  public final ImageView smartIcon;

  @NonNull
  public final EditText smartName;

  @NonNull
  public final RecyclerView taskContainer;

  @NonNull
  public final TextView tips;

  /**
   * titleBar is stored like any other child; the binding attaches no listeners to it or to any
   * other view.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView triggerLimit;

  private FragCreateSmartBinding(@NonNull LinearLayout rootView, @NonNull ImageView addCondition,
      @NonNull TextView addConditionButton, @NonNull ImageView addTask,
      @NonNull TextView addTaskButton, @NonNull FrameLayout clearInput,
      @NonNull RecyclerView conditionContainer, @NonNull View conditionLine,
      @NonNull LinearLayout container, @NonNull RoundTextView deleteButton,
      @NonNull TextView effectiveTime, @NonNull RoundConstraintLayout effectiveTimeContainer,
      @NonNull ImageView icon, @NonNull RoundRelativeLayout iconContainer,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIconArrow, @NonNull TextView labelCondition,
      @NonNull TextView labelTask, @NonNull View line, @NonNull TextView name,
      @NonNull View sceneLine, @NonNull NestedScrollView scrollView,
      @NonNull RoundConstraintLayout showOnHomepageContainer, @NonNull LXSwitchCompat showSwitch,
      @NonNull ConstraintLayout singleScene, @NonNull ImageView smartIcon,
      @NonNull EditText smartName, @NonNull RecyclerView taskContainer, @NonNull TextView tips,
      @NonNull TitleBar titleBar, @NonNull TextView triggerLimit) {
    // Each argument is stored once into a final field; bind passes them in the order they are
    // declared, which is also the order of the lookups.
    this.rootView = rootView;
    this.addCondition = addCondition;
    this.addConditionButton = addConditionButton;
    this.addTask = addTask;
    this.addTaskButton = addTaskButton;
    this.clearInput = clearInput;
    this.conditionContainer = conditionContainer;
    this.conditionLine = conditionLine;
    this.container = container;
    this.deleteButton = deleteButton;
    this.effectiveTime = effectiveTime;
    this.effectiveTimeContainer = effectiveTimeContainer;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.ivArrow = ivArrow;
    this.ivIconArrow = ivIconArrow;
    this.labelCondition = labelCondition;
    this.labelTask = labelTask;
    this.line = line;
    this.name = name;
    this.sceneLine = sceneLine;
    this.scrollView = scrollView;
    this.showOnHomepageContainer = showOnHomepageContainer;
    this.showSwitch = showSwitch;
    this.singleScene = singleScene;
    this.smartIcon = smartIcon;
    this.smartName = smartName;
    this.taskContainer = taskContainer;
    this.tips = tips;
    this.titleBar = titleBar;
    this.triggerLimit = triggerLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCreateSmartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCreateSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind casts to LinearLayout;
    // with true it would return parent instead. attachToParent true then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.frag_create_smart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCreateSmartBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after an early break, it identifies the first view not
    // found.
    int id;
    missingId: {
      // The lookups follow field order, so for a layout missing both clearInput and tips, id stops
      // at R.id.clearInput and tips is never searched.
      id = R.id.add_condition;
      ImageView addCondition = (ImageView) rootView.findViewById(id);
      if (addCondition == null) {
        break missingId;
      }

      id = R.id.add_condition_button;
      TextView addConditionButton = (TextView) rootView.findViewById(id);
      if (addConditionButton == null) {
        break missingId;
      }

      id = R.id.add_task;
      ImageView addTask = (ImageView) rootView.findViewById(id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.add_task_button;
      TextView addTaskButton = (TextView) rootView.findViewById(id);
      if (addTaskButton == null) {
        break missingId;
      }

      id = R.id.clearInput;
      FrameLayout clearInput = (FrameLayout) rootView.findViewById(id);
      if (clearInput == null) {
        break missingId;
      }

      id = R.id.conditionContainer;
      RecyclerView conditionContainer = (RecyclerView) rootView.findViewById(id);
      if (conditionContainer == null) {
        break missingId;
      }

      id = R.id.conditionLine;
      View conditionLine = rootView.findViewById(id);
      if (conditionLine == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      RoundTextView deleteButton = (RoundTextView) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.effectiveTime;
      TextView effectiveTime = (TextView) rootView.findViewById(id);
      if (effectiveTime == null) {
        break missingId;
      }

      id = R.id.effectiveTimeContainer;
      // A view of another class under this ID makes the cast throw ClassCastException, not the
      // missing-view exception below.
      RoundConstraintLayout effectiveTimeContainer = (RoundConstraintLayout) rootView.findViewById(id);
      if (effectiveTimeContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      RoundRelativeLayout iconContainer = (RoundRelativeLayout) rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon_arrow;
      ImageView ivIconArrow = (ImageView) rootView.findViewById(id);
      if (ivIconArrow == null) {
        break missingId;
      }

      id = R.id.label_condition;
      TextView labelCondition = (TextView) rootView.findViewById(id);
      if (labelCondition == null) {
        break missingId;
      }

      id = R.id.label_task;
      TextView labelTask = (TextView) rootView.findViewById(id);
      if (labelTask == null) {
        break missingId;
      }

      // R.id.line is the same constant the dialog menu binding resolves; the search covers only
      // this rootView's subtree, so it finds this layout's view.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sceneLine;
      View sceneLine = rootView.findViewById(id);
      if (sceneLine == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showOnHomepageContainer;
      RoundConstraintLayout showOnHomepageContainer = (RoundConstraintLayout) rootView.findViewById(id);
      if (showOnHomepageContainer == null) {
        break missingId;
      }

      id = R.id.showSwitch;
      LXSwitchCompat showSwitch = (LXSwitchCompat) rootView.findViewById(id);
      if (showSwitch == null) {
        break missingId;
      }

      id = R.id.singleScene;
      ConstraintLayout singleScene = (ConstraintLayout) rootView.findViewById(id);
      if (singleScene == null) {
        break missingId;
      }

      id = R.id.smartIcon;
      ImageView smartIcon = (ImageView) rootView.findViewById(id);
      if (smartIcon == null) {
        break missingId;
      }

      id = R.id.smart_name;
      // The only EditText among the children; the cast fails if the smart_name entry is a TextView
      // that is not an EditText.
      EditText smartName = (EditText) rootView.findViewById(id);
      if (smartName == null) {
        break missingId;
      }

      id = R.id.taskContainer;
      RecyclerView taskContainer = (RecyclerView) rootView.findViewById(id);
      if (taskContainer == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Last lookup; passing it means every required child was found.
      id = R.id.triggerLimit;
      TextView triggerLimit = (TextView) rootView.findViewById(id);
      if (triggerLimit == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout happens only here, after every child lookup has
      // succeeded; a root of another class throws ClassCastException at this point.
      return new FragCreateSmartBinding((LinearLayout) rootView, addCondition, addConditionButton,
          addTask, addTaskButton, clearInput, conditionContainer, conditionLine, container,
          deleteButton, effectiveTime, effectiveTimeContainer, icon, iconContainer, ivArrow,
          ivIconArrow, labelCondition, labelTask, line, name, sceneLine, scrollView,
          showOnHomepageContainer, showSwitch, singleScene, smartIcon, smartName, taskContainer,
          tips, titleBar, triggerLimit);
    }
    // getResourceName gives the package:id/entry form, e.g. ending in id/tips when tips was the
    // first absent view, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
