/*
 * Gives typed access to the frag_room_selected layout, whose LinearLayout root holds a
 * RecyclerView and a TitleBar. bind resolves both under the root and fails on the first one
 * absent, and the inflate overloads build the layout and route its root through bind.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.common.TitleBar;

/**
 * A view binding helper class for the 'frag_room_selected' layout file.
 */
public final class FragRoomSelectedBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView roomList;

  @NonNull
  public final TitleBar titleBar;

  private FragRoomSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView roomList, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.roomList = roomList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRoomSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so if both views are absent, only roomList is reported
      // in the exception.
      id = R.id.roomList;
      RecyclerView roomList = rootView.findViewById(id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // findViewById infers TitleBar from this assignment, so a view with this id of another type
      // throws ClassCastException here rather than returning null.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, or the cast throws ClassCastException.
      return new FragRoomSelectedBinding((LinearLayout) rootView, roomList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragRoomSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches afterwards when asked, so the
    // root passed to bind is the inflated view and never the parent.
    View root = inflater.inflate(R.layout.frag_room_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRoomSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
