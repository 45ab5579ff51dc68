/*
 * Holds typed references to the views of the fragment_update_room_info layout, whose root is a
 * LinearLayout. A caller either inflates the layout through one of the two inflate methods, which
 * pass the new tree to bind, or hands an already inflated root straight to bind. bind looks up
 * each required child by resource ID in a fixed order and builds the holder only when every lookup
 * succeeds. The first ID that is not found is turned into its resource name and reported in a
 * NullPointerException. All fields are final, so a holder stays tied to the tree it was bound to.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.roundview.RoundConstraintLayout;

public final class FragmentUpdateRoomInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so a root of any other type fails with ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final RecyclerView inRoomDeviceList;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as plain View because bind looks it up without a cast, so any view class carrying this
   * ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView outRoomDeviceList;

  @NonNull
  public final RoundConstraintLayout renameContainer;

  @NonNull
  public final FrameLayout returnContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, after all eleven lookups have
   * returned non-null views.
   */
  private FragmentUpdateRoomInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView houseName,
      @NonNull RecyclerView inRoomDeviceList, @NonNull ImageView ivArrow, @NonNull View line,
      @NonNull RecyclerView outRoomDeviceList, @NonNull RoundConstraintLayout renameContainer,
      @NonNull FrameLayout returnContainer, @NonNull TextView textView, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.houseName = houseName;
    this.inRoomDeviceList = inRoomDeviceList;
    this.ivArrow = ivArrow;
    this.line = line;
    this.outRoomDeviceList = outRoomDeviceList;
    this.renameContainer = renameContainer;
    this.returnContainer = returnContainer;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the inflater has no parent to build layout params from,
    // so the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the view is added by hand
    // below. This way bind always receives the layout's own root, not the parent the inflater
    // would return when attaching, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_update_room_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateRoomInfoBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup, so after a break the code below the block knows which
    // view was missing.
    int id;
    // Each break jumps past the return to the error path, so the holder is built only if no lookup
    // returns null.
    missingId: {
      id = R.id.cancel;
      // findViewById searches rootView and its descendants. A view that has this ID but a
      // different class fails the cast with ClassCastException rather than taking the missing-ID
      // path.
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.houseName;
      TextView houseName = (TextView) rootView.findViewById(id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.inRoomDeviceList;
      RecyclerView inRoomDeviceList = (RecyclerView) rootView.findViewById(id);
      if (inRoomDeviceList == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.outRoomDeviceList;
      RecyclerView outRoomDeviceList = (RecyclerView) rootView.findViewById(id);
      if (outRoomDeviceList == null) {
        break missingId;
      }

      id = R.id.renameContainer;
      RoundConstraintLayout renameContainer = (RoundConstraintLayout) rootView.findViewById(id);
      if (renameContainer == null) {
        break missingId;
      }

      id = R.id.returnContainer;
      FrameLayout returnContainer = (FrameLayout) rootView.findViewById(id);
      if (returnContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentUpdateRoomInfoBinding((LinearLayout) rootView, cancel, confirm, houseName,
          inRoomDeviceList, ivArrow, line, outRoomDeviceList, renameContainer, returnContainer,
          textView, title);
    }
    // For example, if confirm is absent, id still holds R.id.confirm when the break runs, and
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
