/*
 * Binds the views of the frag_message_set layout, including four Switcher toggles and the
 * containers around them, to typed fields. Both inflate methods end in bind, and bind can also be
 * called on an existing view tree. bind resolves all nine views before it constructs the binding,
 * so a returned binding never holds a null field; the first view it cannot find ends the call with
 * a NullPointerException.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.Switcher;

public final class FragMessageSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout doNotDisturbSet;

  @NonNull
  public final TextView doNotDisturbValue;

  @NonNull
  public final FrameLayout familyContainer;

  @NonNull
  public final FrameLayout notifyContainer;

  /**
   * The four Switcher fields are filled from IDs with an st_ prefix, such as st_house_switch for
   * this one, so the IDs and the field names do not match one to one.
   */
  @NonNull
  public final Switcher houseSwitch;

  @NonNull
  public final Switcher notifySwitch;

  @NonNull
  public final Switcher pushSwitch;

  @NonNull
  public final Switcher warnSwitch;

  @NonNull
  public final FrameLayout warnContainer;

  private FragMessageSetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout doNotDisturbSet, @NonNull TextView doNotDisturbValue,
      @NonNull FrameLayout familyContainer, @NonNull FrameLayout notifyContainer,
      @NonNull Switcher houseSwitch, @NonNull Switcher notifySwitch, @NonNull Switcher pushSwitch,
      @NonNull Switcher warnSwitch, @NonNull FrameLayout warnContainer) {
    this.rootView = rootView;
    this.doNotDisturbSet = doNotDisturbSet;
    this.doNotDisturbValue = doNotDisturbValue;
    this.familyContainer = familyContainer;
    this.notifyContainer = notifyContainer;
    this.houseSwitch = houseSwitch;
    this.notifySwitch = notifySwitch;
    this.pushSwitch = pushSwitch;
    this.warnSwitch = warnSwitch;
    this.warnContainer = warnContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMessageSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMessageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; when attachToParent is true the root is added
    // by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.frag_message_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMessageSetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The lookup order decides which ID is reported when several views are missing: if both
    // st_notify_switch and warnContainer are absent, only st_notify_switch appears in the message,
    // because the block is left at the first failure.
    missingId: {
      id = R.id.do_not_disturb_set;
      RelativeLayout doNotDisturbSet = rootView.findViewById(id);
      if (doNotDisturbSet == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_value;
      TextView doNotDisturbValue = rootView.findViewById(id);
      if (doNotDisturbValue == null) {
        break missingId;
      }

      id = R.id.familyContainer;
      FrameLayout familyContainer = rootView.findViewById(id);
      if (familyContainer == null) {
        break missingId;
      }

      id = R.id.notifyContainer;
      FrameLayout notifyContainer = rootView.findViewById(id);
      if (notifyContainer == null) {
        break missingId;
      }

      id = R.id.st_house_switch;
      // findViewById is generic, so this assignment compiles for any view; a view of another class
      // under this ID throws ClassCastException at run time.
      Switcher houseSwitch = rootView.findViewById(id);
      if (houseSwitch == null) {
        break missingId;
      }

      id = R.id.st_notify_switch;
      Switcher notifySwitch = rootView.findViewById(id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.st_push_switch;
      Switcher pushSwitch = rootView.findViewById(id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.st_warn_switch;
      Switcher warnSwitch = rootView.findViewById(id);
      if (warnSwitch == null) {
        break missingId;
      }

      id = R.id.warnContainer;
      FrameLayout warnContainer = rootView.findViewById(id);
      if (warnContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new FragMessageSetBinding((LinearLayout) rootView, doNotDisturbSet, doNotDisturbValue,
          familyContainer, notifyContainer, houseSwitch, notifySwitch, pushSwitch, warnSwitch,
          warnContainer);
    }
    // id still holds the ID whose lookup failed, because every break leaves the block right after
    // that assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
