/*
 * Gives typed access to the frag_multicontroller_setting layout: a LinearLayout root holding a
 * LinearLayout with id container and a TitleBar. inflate creates the views and hands the root to
 * bind. bind looks up container first and titleBar second, and builds the binding only when both
 * exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.common.TitleBar;

public final class FragMulticontrollerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleBar titleBar;

  private FragMulticontrollerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMulticontrollerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMulticontrollerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the return stays the new root. Attaching happens only through
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_multicontroller_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMulticontrollerSettingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out of this block bypasses the return and leaves id on the lookup that failed,
    // which the code after the block turns into a readable name.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root and container are both LinearLayouts but distinct views. The root is cast, while
      // container is found by id and may be nested anywhere under it.
      return new FragMulticontrollerSettingBinding((LinearLayout) rootView, container, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
