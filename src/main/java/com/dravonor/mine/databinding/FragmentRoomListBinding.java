/*
 * Holds typed references to the views of the fragment_room_list layout. Inflation and direct
 * binding both end in bind. bind resolves eight ids under the root and builds the binding only
 * when all of them are found. Otherwise it throws a NullPointerException naming the first missing
 * id. So every field of an instance is non-null and fixed.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundTextView;

public final class FragmentRoomListBinding implements ViewBinding {
  /**
   * Obtained by casting the root given to bind, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView addRoomData;

  @NonNull
  public final TextView addRoomList;

  /**
   * Typed as a plain View, so bind does no cast for it, and any view class under the id line is
   * accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout notDataContainer;

  @NonNull
  public final AppCompatImageView notRoomData;

  @NonNull
  public final RecyclerView roomList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind constructs this, after all eight lookups succeed.
   */
  private FragmentRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView addRoomData, @NonNull TextView addRoomList, @NonNull View line,
      @NonNull ConstraintLayout notDataContainer, @NonNull AppCompatImageView notRoomData,
      @NonNull RecyclerView roomList, @NonNull NestedScrollView scrollView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addRoomData = addRoomData;
    this.addRoomList = addRoomList;
    this.line = line;
    this.notDataContainer = notDataContainer;
    this.notRoomData = notRoomData;
    this.roomList = roomList;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes produce no layout params until the caller
   * attaches it.
   */
  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new view; with true it would return parent, and bind would
    // work on the wrong root.
    View root = inflater.inflate(R.layout.fragment_room_list, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order below, and the first missing one is reported. For example, if
   * both addRoomData and titleBar are absent, the message names addRoomData. A found view of the
   * wrong class throws ClassCastException at its cast.
   */
  @NonNull
  public static FragmentRoomListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name the failed id.
      id = R.id.addRoomData;
      RoundTextView addRoomData = (RoundTextView) rootView.findViewById(id);
      if (addRoomData == null) {
        break missingId;
      }

      id = R.id.add_room_list;
      TextView addRoomList = (TextView) rootView.findViewById(id);
      if (addRoomList == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notDataContainer;
      ConstraintLayout notDataContainer = (ConstraintLayout) rootView.findViewById(id);
      if (notDataContainer == null) {
        break missingId;
      }

      id = R.id.notRoomData;
      AppCompatImageView notRoomData = (AppCompatImageView) rootView.findViewById(id);
      if (notRoomData == null) {
        break missingId;
      }

      id = R.id.room_list;
      RecyclerView roomList = (RecyclerView) rootView.findViewById(id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentRoomListBinding((LinearLayout) rootView, addRoomData, addRoomList, line,
          notDataContainer, notRoomData, roomList, scrollView, titleBar);
    }
    // getResourceName gives the id's full name, in the form package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
