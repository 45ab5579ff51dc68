/*
 * Gives typed access to the frag_user_room_space layout, whose FrameLayout root holds nine
 * required children. These include two ViewPager2 pagers, an AppBarLayout, a refresh layout, a tab
 * layout and a ConstraintLayout title bar. bind looks each one up in a fixed order under the root
 * and throws a NullPointerException naming the first id it cannot find. Both inflate overloads
 * inflate the layout and delegate to bind, so a returned instance always has every field set.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.dravonor.home.R;
import com.dravonor.widget.RefreshLayout;
import com.dravonor.widget.tabLayout.EqualSpaceTabLayout;

/**
 * A view binding helper class for the 'frag_user_room_space' layout file.
 */
public final class FragUserRoomSpaceBinding implements ViewBinding {

  /**
   * Private and returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Bound from R.id.device_list, not from an id matching this field name, so a change to that id
   * in the layout must be mirrored in bind.
   */
  @NonNull
  public final ViewPager2 devicePager;

  @NonNull
  public final AppCompatImageView ivAddRoom;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed only as View, so any view class carrying the placeholder id satisfies the lookup.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final ViewPager2 roomPreviewContainer;

  @NonNull
  public final RefreshLayout swipeRefreshLayout;

  @NonNull
  public final EqualSpaceTabLayout tabContainer;

  /**
   * Typed as a ConstraintLayout, so the layout's view with the titleBar id must be a
   * ConstraintLayout or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  private FragUserRoomSpaceBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewPager2 devicePager,
      @NonNull AppCompatImageView ivAddRoom, @NonNull AppCompatImageView ivBack,
      @NonNull View placeholder, @NonNull ViewPager2 roomPreviewContainer,
      @NonNull RefreshLayout swipeRefreshLayout, @NonNull EqualSpaceTabLayout tabContainer,
      @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.devicePager = devicePager;
    this.ivAddRoom = ivAddRoom;
    this.ivBack = ivBack;
    this.placeholder = placeholder;
    this.roomPreviewContainer = roomPreviewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabContainer = tabContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserRoomSpaceBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so on a break it still holds the id that returned null.
    int id;
    missingId: {
      // Nine lookups run in order, and the first null ends the search. For example, if
      // appBarLayout, device_list and iv_add_room resolve but iv_back does not, id is
      // R.id.iv_back, and nothing after it is checked.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The variable's ViewPager2 type sets findViewById's return type, so a view of another class
      // with this id throws ClassCastException here rather than breaking out.
      id = R.id.device_list;
      ViewPager2 devicePager = rootView.findViewById(id);
      if (devicePager == null) {
        break missingId;
      }

      id = R.id.iv_add_room;
      AppCompatImageView ivAddRoom = rootView.findViewById(id);
      if (ivAddRoom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.room_preview_container;
      ViewPager2 roomPreviewContainer = rootView.findViewById(id);
      if (roomPreviewContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      RefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      // A view with this id that is not an EqualSpaceTabLayout causes a ClassCastException at this
      // assignment.
      EqualSpaceTabLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all nine views are found. The cast requires the root to be a
      // FrameLayout.
      return new FragUserRoomSpaceBinding((FrameLayout) rootView, appBarLayout, devicePager,
          ivAddRoom, ivBack, placeholder, roomPreviewContainer, swipeRefreshLayout, tabContainer,
          titleBar);
    }
    // Converts the saved id to its package:type/entry name so the thrown message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragUserRoomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's root instead of parent.
    // addView attaches it when asked, and bind always scans the inflated tree.
    View root = inflater.inflate(R.layout.frag_user_room_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserRoomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against a container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }
}
