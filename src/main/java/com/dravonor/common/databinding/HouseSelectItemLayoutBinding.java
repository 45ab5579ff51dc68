/*
 * Gives typed access to a house selection item's views under a LinearLayout root. inflate
 * delegates to bind, which looks up the check icon and two text views in order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.dravonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.common.R;

public final class HouseSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView logoBeAdded;

  @NonNull
  public final TextView name;

  private HouseSelectItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull TextView logoBeAdded, @NonNull TextView name) {
    this.rootView = rootView;
    this.check = check;
    this.logoBeAdded = logoBeAdded;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root, not the parent, comes back; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.house_select_item_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseSelectItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out past the return, leaving id set to the missing view for the
    // message.
    missingId: {
      id = R.id.check;
      ImageView check = (ImageView) rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.logo_be_added;
      TextView logoBeAdded = (TextView) rootView.findViewById(id);
      if (logoBeAdded == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HouseSelectItemLayoutBinding((LinearLayout) rootView, check, logoBeAdded, name);
    }
    // Maps the id to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
