/*
 * Binds the frag_executable_scene layout: two FrameLayouts, a ViewPager2 and a SlidingTabLayout
 * under a LinearLayout root. Callers create it with inflate, or with bind on a tree they have
 * already inflated. bind finds cancel, confirm, pageContainer and tabLayout in that order and
 * builds the binding only when all four are present; otherwise it throws a NullPointerException
 * that names the first absent ID.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravonor.scene.R;
import com.dravonor.widget.tabLayout.SlidingTabLayout;

public final class FragExecutableSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancel and confirm are typed as FrameLayout, so the views at those IDs must be FrameLayout
   * instances, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout cancel;

  @NonNull
  public final FrameLayout confirm;

  @NonNull
  public final ViewPager2 pageContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private FragExecutableSceneBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cancel,
      @NonNull FrameLayout confirm, @NonNull ViewPager2 pageContainer,
      @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.pageContainer = pageContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragExecutableSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragExecutableSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToParent true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.frag_executable_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragExecutableSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      FrameLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      FrameLayout confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.pageContainer;
      ViewPager2 pageContainer = rootView.findViewById(id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all four views were found, so every public field of the returned binding
      // is non-null.
      return new FragExecutableSceneBinding((LinearLayout) rootView, cancel, confirm, pageContainer,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
