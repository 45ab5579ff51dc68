/*
 * Binds the dialog_user_guide layout. Its RoundConstraintLayout root holds two RoundTextViews and
 * two ImageViews, all required. The inflate calls build the layout and route the root through
 * bind, which looks up each child by id. bind throws a NullPointerException carrying the resource
 * name of the first one missing, so any binding returned has all four references set.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.roundview.RoundConstraintLayout;
import com.dravonor.widget.roundview.RoundTextView;

public final class DialogUserGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, cast to RoundConstraintLayout.
   */
  @NonNull
  private final RoundConstraintLayout rootLayout;

  @NonNull
  public final RoundTextView createHouse;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final RoundTextView scanJoinHouse;

  @NonNull
  public final ImageView userCenter;

  private DialogUserGuideBinding(@NonNull RoundConstraintLayout rootLayout,
      @NonNull RoundTextView createHouse, @NonNull ImageView illustration,
      @NonNull RoundTextView scanJoinHouse, @NonNull ImageView userCenter) {
    this.rootLayout = rootLayout;
    this.createHouse = createHouse;
    this.illustration = illustration;
    this.scanJoinHouse = scanJoinHouse;
    this.userCenter = userCenter;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogUserGuideBinding bind(@NonNull View view) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    missingId: {
      id = R.id.createHouse;
      RoundTextView createHouse = view.findViewById(id);
      if (createHouse == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = view.findViewById(id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.scanJoinHouse;
      RoundTextView scanJoinHouse = view.findViewById(id);
      if (scanJoinHouse == null) {
        break missingId;
      }

      id = R.id.userCenter;
      ImageView userCenter = view.findViewById(id);
      if (userCenter == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast throws ClassCastException if the root is of another
      // class.
      return new DialogUserGuideBinding((RoundConstraintLayout) view, createHouse, illustration,
          scanJoinHouse, userCenter);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the inflated view itself. addView below
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
