/*
 * Wraps the frag_scene_log layout, a LinearLayout root with a RecyclerView with id logContainer
 * and a TextView with id noData. inflate produces the view tree, and bind resolves the two views
 * by id, logContainer first. bind returns a binding only when both exist, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;

public final class FragSceneLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView logContainer;

  @NonNull
  public final TextView noData;

  private FragSceneLogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView logContainer,
      @NonNull TextView noData) {
    this.rootView = rootView;
    this.logContainer = logContainer;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSceneLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSceneLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root. The parent, when given, only supplies
    // layout params unless attachToParent triggers addView, which needs it non-null.
    View root = inflater.inflate(R.layout.frag_scene_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSceneLogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A break here carries id past the return, so the code after the block can name the lookup
    // that came back null.
    missingId: {
      id = R.id.logContainer;
      RecyclerView logContainer = rootView.findViewById(id);
      if (logContainer == null) {
        break missingId;
      }

      // noData is a TextView in this layout, so code that treats a no-data view as a container
      // elsewhere does not carry over.
      id = R.id.noData;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragSceneLogBinding((LinearLayout) rootView, logContainer, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
