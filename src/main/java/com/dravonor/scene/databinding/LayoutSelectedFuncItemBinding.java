/*
 * Gives typed access to the layout_selected_func_item layout, whose root is a SwipeMenuLayout
 * holding three TextViews: txt, delete and deleteButton. Inflating reads the layout and passes its
 * root to bind, which requires all three by id before building the instance.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.SwipeMenuLayout;

public final class LayoutSelectedFuncItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView delete;

  /**
   * This is a separate view from delete, found under its own id deleteButton, so the two fields
   * are not aliases.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView txt;

  private LayoutSelectedFuncItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView delete, @NonNull TextView deleteButton, @NonNull TextView txt) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteButton = deleteButton;
    this.txt = txt;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFuncItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFuncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only sets the root's layout params. The add happens just
    // below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_selected_func_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFuncItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id at the first view not found.
    // For example, if deleteButton is missing, id is R.id.deleteButton and the message names it.
    missingId: {
      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      // The root must be a SwipeMenuLayout for this cast; any other root type throws a
      // ClassCastException.
      return new LayoutSelectedFuncItemBinding((SwipeMenuLayout) rootView, delete, deleteButton,
          txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
