/*
 * Holds the three text labels of the message_do_not_disturb_item layout, a description, a time
 * cycle and a time slot, under a ConstraintLayout root. The inflate methods inflate the layout
 * detached, add it to the parent on request, and then call bind. bind resolves desc, timeCycle and
 * timeSlot in that order. The holder is built only if every one is found; otherwise a
 * NullPointerException reports the first absent ID by name.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;

public final class MessageDoNotDisturbItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the view it receives to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView timeCycle;

  @NonNull
  public final TextView timeSlot;

  private MessageDoNotDisturbItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull TextView timeCycle, @NonNull TextView timeSlot) {
    this.rootView = rootView;
    this.desc = desc;
    this.timeCycle = timeCycle;
    this.timeSlot = timeSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDoNotDisturbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDoNotDisturbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.message_do_not_disturb_item, parent, false);
    // Only valid with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDoNotDisturbItemBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id still holds the ID whose lookup returned null.
    missingId: {
      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.timeCycle;
      TextView timeCycle = (TextView) rootView.findViewById(id);
      if (timeCycle == null) {
        break missingId;
      }

      id = R.id.timeSlot;
      TextView timeSlot = (TextView) rootView.findViewById(id);
      if (timeSlot == null) {
        break missingId;
      }

      return new MessageDoNotDisturbItemBinding((ConstraintLayout) rootView, desc, timeCycle,
          timeSlot);
    }
    // For example, a missing timeSlot leaves id at R.id.timeSlot, whose resource name ends up in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
