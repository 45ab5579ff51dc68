/*
 * Binds the activity_react layout, whose root is itself a FragmentContainerView, so getRoot and
 * the container field return the same view. Both inflate overloads end in bind, which casts and
 * wraps that root.
 */
package com.dravonor.react.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.react.R;

public final class ActivityReactBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private ActivityReactBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and attaches below only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_react, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReactBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container, so bind needs a FragmentContainerView root or this cast
    // throws.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ActivityReactBinding((FragmentContainerView) rootView, container);
  }
}
