/*
 * View binding for the main fragment layout, which exposes three FragmentContainerView children
 * under a ConstraintLayout root. Both inflate overloads inflate the layout detached, add it to the
 * parent only on request, and hand the root to bind. bind looks up each child by id in turn and
 * builds the binding only when all three are found. Otherwise it reports the first missing id by
 * resource name.
 */
package com.dravonor.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.iot.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView firstContainer;

  @NonNull
  public final FragmentContainerView secondContainer;

  @NonNull
  public final FragmentContainerView thirdContainer;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView firstContainer,
      @NonNull FragmentContainerView secondContainer,
      @NonNull FragmentContainerView thirdContainer) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id pointing at the first
    // missing view; for example, with secondContainer absent, the third lookup never runs.
    missingId: {
      id = R.id.firstContainer;
      FragmentContainerView firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      FragmentContainerView secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.thirdContainer;
      FragmentContainerView thirdContainer = rootView.findViewById(id);
      if (thirdContainer == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, firstContainer, secondContainer,
          thirdContainer);
    }
    // Turns the numeric id into its full resource name, for example ending in id/thirdContainer,
    // and throws immediately rather than returning a partly null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
