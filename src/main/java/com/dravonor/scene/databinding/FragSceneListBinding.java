/*
 * Binds the frag_scene_list layout, whose root is a RefreshLayout, to a create button, an
 * empty-state ConstraintLayout, a placeholder image, a RecyclerView and a FilterSlideScrollView.
 * inflate builds the tree and passes the root to bind. bind resolves five views by id in a fixed
 * order. The refreshLayout field is not looked up: it is the root view itself, so it and getRoot
 * return the same object. If any lookup returns null, bind throws a NullPointerException naming
 * the first missing id.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.FilterSlideScrollView;
import com.dravonor.widget.RefreshLayout;
import com.dravonor.widget.roundview.RoundTextView;

public final class FragSceneListBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RoundTextView createScene;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final AppCompatImageView placeholder;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView sceneList;

  @NonNull
  public final FilterSlideScrollView sceneListContainer;

  private FragSceneListBinding(@NonNull RefreshLayout rootView,
      @NonNull RoundTextView createScene, @NonNull ConstraintLayout emptyView,
      @NonNull AppCompatImageView placeholder, @NonNull RefreshLayout refreshLayout,
      @NonNull RecyclerView sceneList, @NonNull FilterSlideScrollView sceneListContainer) {
    this.rootView = rootView;
    this.createScene = createScene;
    this.emptyView = emptyView;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.sceneList = sceneList;
    this.sceneListContainer = sceneListContainer;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent. Doing it by hand below keeps the
    // RefreshLayout root as the value bound. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.frag_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSceneListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The first lookup to return null breaks out with id still naming it. For example, if
    // placeholder is missing, scene_list and scene_list_container are never searched.
    missingId: {
      id = R.id.createScene;
      RoundTextView createScene = rootView.findViewById(id);
      if (createScene == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      AppCompatImageView placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // The root is reused instead of searched for, and id is left unchanged. A later miss
      // therefore still reports its own id, and a non-RefreshLayout root throws ClassCastException
      // here, before any remaining lookup.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      // The ids scene_list and scene_list_container differ from their field names, so a failure
      // message shows the snake_case resource names.
      id = R.id.scene_list;
      RecyclerView sceneList = rootView.findViewById(id);
      if (sceneList == null) {
        break missingId;
      }

      id = R.id.scene_list_container;
      FilterSlideScrollView sceneListContainer = rootView.findViewById(id);
      if (sceneListContainer == null) {
        break missingId;
      }

      // rootView and refreshLayout are passed as the same instance, so either field reaches the
      // same view.
      return new FragSceneListBinding((RefreshLayout) rootView, createScene, emptyView, placeholder,
          refreshLayout, sceneList, sceneListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
