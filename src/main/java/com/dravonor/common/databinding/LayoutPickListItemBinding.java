/*
 * Gives typed access to the check icon and name text of a pick list item whose root is a
 * RelativeLayout. Both inflate forms end in bind, which throws NullPointerException naming the
 * first required id it cannot find below the root.
 */
package com.dravonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.common.R;

public final class LayoutPickListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final TextView name;

  private LayoutPickListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icCheck,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icCheck = icCheck;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root; attaching is done separately when
    // requested.
    View root = inflater.inflate(R.layout.layout_pick_list_item, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup so the throw after a break can name it.
    missingId: {
      id = R.id.ic_check;
      ImageView icCheck = (ImageView) rootView.findViewById(id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The item's root must be a RelativeLayout for this cast.
      return new LayoutPickListItemBinding((RelativeLayout) rootView, icCheck, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
