/*
 * Binds the module_scene_home layout, a LinearLayout holding a divider view, a ViewPager2 page
 * container and an EqualSpaceTabLayout, to typed fields. Both inflate overloads inflate the layout
 * unattached, add it to the parent only when asked, then pass the root to bind. bind looks up each
 * child by ID and either returns a full holder or throws naming the first view it could not find.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravonor.scene.R;
import com.dravonor.widget.tabLayout.EqualSpaceTabLayout;

public final class ModuleSceneHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 scenePageContainer;

  @NonNull
  public final EqualSpaceTabLayout tabLayout;

  private ModuleSceneHomeBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull ViewPager2 scenePageContainer, @NonNull EqualSpaceTabLayout tabLayout) {
    this.rootView = rootView;
    this.line = line;
    this.scenePageContainer = scenePageContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSceneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSceneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.module_scene_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSceneHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so breaking out leaves id on the first missing
    // view, e.g. R.id.scene_page_container when line is found but the pager is not.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.scene_page_container;
      ViewPager2 scenePageContainer = rootView.findViewById(id);
      if (scenePageContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      EqualSpaceTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast means a root that is not a LinearLayout fails with ClassCastException.
      return new ModuleSceneHomeBinding((LinearLayout) rootView, line, scenePageContainer,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
