/*
 * Gives typed access to the executable_scene_list_item layout: an image view and two text views
 * under a RoundConstraintLayout root. inflate creates the tree and bind resolves the three
 * children by ID, throwing with the missing view's resource name if any is absent.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.roundview.RoundConstraintLayout;

public final class ExecutableSceneListItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final TextView sceneName;

  @NonNull
  public final TextView sceneStatus;

  private ExecutableSceneListItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView icCheck, @NonNull TextView sceneName, @NonNull TextView sceneStatus) {
    this.rootView = rootView;
    this.icCheck = icCheck;
    this.sceneName = sceneName;
    this.sceneStatus = sceneStatus;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExecutableSceneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must attach getRoot itself if it needs it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExecutableSceneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent;
    // attachToParent true then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.executable_scene_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExecutableSceneListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ic_check is missing the block is left at once and sceneName and sceneStatus are never
      // searched for.
      id = R.id.ic_check;
      ImageView icCheck = (ImageView) rootView.findViewById(id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.sceneName;
      TextView sceneName = (TextView) rootView.findViewById(id);
      if (sceneName == null) {
        break missingId;
      }

      id = R.id.sceneStatus;
      TextView sceneStatus = (TextView) rootView.findViewById(id);
      if (sceneStatus == null) {
        break missingId;
      }

      return new ExecutableSceneListItemBinding((RoundConstraintLayout) rootView, icCheck, sceneName,
          sceneStatus);
    }
    // id still holds the failed lookup's ID here, because it is assigned before each findViewById
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
