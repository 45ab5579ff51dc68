/*
 * Binds the fragment_device_category_manage layout, whose children include a ViewPager2 and a
 * SlidingTabLayout from the app's widget package. inflate creates the view tree and hands its root
 * to bind. bind finds five views by id in a fixed order and throws NullPointerException naming the
 * first id it cannot find; otherwise it builds the binding around a LinearLayout root. The fields
 * are final and set only by the private constructor, so they keep pointing at the views of that
 * one tree.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravonor.home.R;
import com.dravonor.widget.tabLayout.SlidingTabLayout;

public final class FragmentDeviceCategoryManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeContainer;

  /**
   * iconScan is a plain ImageView while ivClose is an AppCompatImageView, and bind uses these same
   * types for its lookups. Changing a view's class in the layout must be matched here, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView iconScan;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SlidingTabLayout tabContainer;

  @NonNull
  public final ViewPager2 vpContainer;

  private FragmentDeviceCategoryManageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closeContainer, @NonNull ImageView iconScan,
      @NonNull AppCompatImageView ivClose, @NonNull SlidingTabLayout tabContainer,
      @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.closeContainer = closeContainer;
    this.iconScan = iconScan;
    this.ivClose = ivClose;
    this.tabContainer = tabContainer;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceCategoryManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceCategoryManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the LinearLayout itself. When attaching is requested
    // it is done with addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_device_category_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceCategoryManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeContainer;
      FrameLayout closeContainer = rootView.findViewById(id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.icon_scan;
      ImageView iconScan = rootView.findViewById(id);
      if (iconScan == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      SlidingTabLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = rootView.findViewById(id);
      if (vpContainer == null) {
        break missingId;
      }

      return new FragmentDeviceCategoryManageBinding((LinearLayout) rootView, closeContainer,
          iconScan, ivClose, tabContainer, vpContainer);
    }
    // Reached only when a lookup broke out, with id still holding the failing value. For example,
    // it is R.id.tabContainer if the tab layout is absent after closeContainer, icon_scan and
    // iv_close were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
