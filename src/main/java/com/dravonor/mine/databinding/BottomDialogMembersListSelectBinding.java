/*
 * Binds the bottom sheet that lists members for selection: a rounded linear layout root holding a
 * RecyclerView, a title and a cancel text view. inflate builds the view tree and passes it to
 * bind. bind resolves the three children by id into final fields, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.roundview.RoundLinearLayout;

public final class BottomDialogMembersListSelectBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView cancelButton;

  private BottomDialogMembersListSelectBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView contentList, @NonNull TextView title, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.title = title;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogMembersListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML yield no layout params until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogMembersListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.bottom_dialog_members_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogMembersListSelectBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The lookup order only affects the error: if title and tv_cancel are both absent, the
      // message names title.
      id = R.id.contentList;
      RecyclerView contentList = (RecyclerView) rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // cancelButton is found under id tv_cancel, so the field name cannot be used to search the
      // layout.
      id = R.id.tv_cancel;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be the project's RoundLinearLayout; any other root type
      // throws ClassCastException here.
      return new BottomDialogMembersListSelectBinding((RoundLinearLayout) rootView, contentList,
          title, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
