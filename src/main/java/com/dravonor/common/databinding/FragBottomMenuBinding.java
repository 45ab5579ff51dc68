/*
 * Gives typed access to the views of the bottom menu layout, whose root is a ConstraintLayout.
 * inflate always goes through bind, which looks up each required id in turn and either builds a
 * fully populated binding or throws NullPointerException naming the first id not found.
 */
package com.dravonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.common.R;

public final class FragBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundMask;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabScene;

  @NonNull
  public final ImageView ivTabSmart;

  private FragBottomMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundMask,
      @NonNull ConstraintLayout bottomContainer, @NonNull ImageView ivTabHome,
      @NonNull ImageView ivTabScene, @NonNull ImageView ivTabSmart) {
    this.rootView = rootView;
    this.backgroundMask = backgroundMask;
    this.bottomContainer = bottomContainer;
    this.ivTabHome = ivTabHome;
    this.ivTabScene = ivTabScene;
    this.ivTabSmart = ivTabSmart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false keeps inflate's return value the layout root, with layout
    // params taken from the parent.
    View root = inflater.inflate(R.layout.frag_bottom_menu, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks to the throw below with id still set to the failed lookup.
    missingId: {
      id = R.id.background_mask;
      View backgroundMask = rootView.findViewById(id);
      if (backgroundMask == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      // The lookup is scoped to rootView and its descendants; a view with this id elsewhere in the
      // window is not found.
      ConstraintLayout bottomContainer = (ConstraintLayout) rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.iv_tab_home;
      ImageView ivTabHome = (ImageView) rootView.findViewById(id);
      if (ivTabHome == null) {
        break missingId;
      }

      id = R.id.iv_tab_scene;
      ImageView ivTabScene = (ImageView) rootView.findViewById(id);
      if (ivTabScene == null) {
        break missingId;
      }

      id = R.id.iv_tab_smart;
      ImageView ivTabSmart = (ImageView) rootView.findViewById(id);
      if (ivTabSmart == null) {
        break missingId;
      }

      // Casting the root requires the inflated layout's top view to be a ConstraintLayout.
      return new FragBottomMenuBinding((ConstraintLayout) rootView, backgroundMask, bottomContainer,
          ivTabHome, ivTabScene, ivTabSmart);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
