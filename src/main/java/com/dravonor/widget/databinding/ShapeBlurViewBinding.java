/*
 * Binds a layout made of a single ShapeBlurView and exposes no child views, so getRoot is the only
 * accessor. inflate creates the layout, and bind null-checks and casts its root.
 */
package com.dravonor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.widget.R;

import net.center.blurview.ShapeBlurView;

public final class ShapeBlurViewBinding implements ViewBinding {
  @NonNull
  private final ShapeBlurView rootView;

  private ShapeBlurViewBinding(@NonNull ShapeBlurView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeBlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeBlurViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeBlurViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always receives the
    // blur view itself.
    View root = inflater.inflate(R.layout.shape_blur_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeBlurViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShapeBlurViewBinding((ShapeBlurView) rootView);
  }
}
