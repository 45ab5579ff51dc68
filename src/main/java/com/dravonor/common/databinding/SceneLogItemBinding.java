/*
 * Gives typed access to the name, result description and time text views of a scene log item under
 * a ConstraintLayout root. inflate delegates to bind, which checks each id in order and throws
 * NullPointerException naming the first missing one.
 */
package com.dravonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.common.R;

public final class SceneLogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView resultDesc;

  @NonNull
  public final TextView time;

  private SceneLogItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView resultDesc, @NonNull TextView time) {
    this.rootView = rootView;
    this.name = name;
    this.resultDesc = resultDesc;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's own root; attaching, if asked, happens below.
    View root = inflater.inflate(R.layout.scene_log_item, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out past the return, and id then identifies the view that was not
    // found.
    missingId: {
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.resultDesc;
      TextView resultDesc = (TextView) rootView.findViewById(id);
      if (resultDesc == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Requires the item's root to be a ConstraintLayout.
      return new SceneLogItemBinding((ConstraintLayout) rootView, name, resultDesc, time);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
