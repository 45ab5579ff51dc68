/*
 * Gives typed access to a radio-style row, an image and a name text under a FrameLayout root.
 * inflate goes through bind, which checks both ids in order and throws NullPointerException naming
 * whichever is missing first.
 */
package com.dravonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.common.R;

public final class LayoutRadioCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivRadio;

  @NonNull
  public final TextView name;

  private LayoutRadioCheckBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivRadio, @NonNull TextView name) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root rather than the parent; the add below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_radio_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_radio is missing, name is never looked up; the break leaves id at the failed lookup.
    missingId: {
      id = R.id.iv_radio;
      AppCompatImageView ivRadio = (AppCompatImageView) rootView.findViewById(id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Requires a FrameLayout root, or the cast throws.
      return new LayoutRadioCheckBinding((FrameLayout) rootView, ivRadio, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
