/*
 * Provides typed access to the frag_scene_sort layout: a LinearLayout root containing a
 * RecyclerView, a divider-like View, a placeholder image inside a ConstraintLayout, a status
 * TextView and a TitleBar. inflate builds the tree and passes its root to bind. bind looks up six
 * ids in a fixed order and builds the binding only when every lookup succeeds. The first missing
 * id ends binding with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.common.TitleBar;

public final class FragSceneSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView placeholder;

  @NonNull
  public final ConstraintLayout placeholderContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TitleBar titleBar;

  private FragSceneSortBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView container,
      @NonNull View line, @NonNull AppCompatImageView placeholder,
      @NonNull ConstraintLayout placeholderContainer, @NonNull TextView status,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.line = line;
    this.placeholder = placeholder;
    this.placeholderContainer = placeholderContainer;
    this.status = status;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSceneSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps default layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSceneSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the new root and not the parent. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_scene_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSceneSortBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The order of lookups fixes which view is reported. With both line and status missing, the
    // exception names line, since status is never reached.
    missingId: {
      id = R.id.container;
      RecyclerView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // line is typed as plain View, so any view class with this id satisfies the lookup.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.placeholder;
      AppCompatImageView placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // placeholder is found before placeholderContainer. The search is by id from the root, so
      // either may sit at any depth.
      id = R.id.placeholderContainer;
      ConstraintLayout placeholderContainer = rootView.findViewById(id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type makes the cast throw ClassCastException
      // after all six lookups have succeeded.
      return new FragSceneSortBinding((LinearLayout) rootView, container, line, placeholder,
          placeholderContainer, status, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
