/*
 * Binds the member-list item layout: a ConstraintLayout root holding a circular avatar image and
 * two text views for a member's account and name. Both inflate methods create the view and hand it
 * to bind. bind looks up each child by id once and keeps the results in final fields, so callers
 * reach the views without repeated findViewById calls. If any child is missing, bind throws
 * instead of returning a partly filled binding.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.CircleImageView;

public final class BottomDialogItemMembersListSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView memberAccount;

  @NonNull
  public final TextView memberName;

  private BottomDialogItemMembersListSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView memberAccount,
      @NonNull TextView memberName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.memberAccount = memberAccount;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes from the XML are not turned into layout
   * params, so they have no effect until the view is added to a container.
   */
  @NonNull
  public static BottomDialogItemMembersListSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogItemMembersListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the view is added by hand afterwards; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog_item_members_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogItemMembersListSelectBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The layout id is iv_avatar while the field is avatar. Lookups run in this order, so when
      // several views are absent the first one checked is the one reported.
      id = R.id.iv_avatar;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.memberAccount;
      TextView memberAccount = (TextView) rootView.findViewById(id);
      if (memberAccount == null) {
        break missingId;
      }

      id = R.id.memberName;
      TextView memberName = (TextView) rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new BottomDialogItemMembersListSelectBinding((ConstraintLayout) rootView, avatar,
          memberAccount, memberName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/memberName when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
