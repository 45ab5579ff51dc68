/*
 * Gives typed access to the frag_weather_type_detail layout: a title bar, a current-city option
 * row and a bottom FrameLayout container under a LinearLayout root. Inflating reads the layout and
 * passes its root to bind. Bind requires all three children by id, and only then builds an
 * instance with every field non-null; otherwise it throws an exception naming the first one that
 * is absent.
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

import com.dravonor.scene.R;
import com.dravonor.widget.common.CommonOptionLayout;
import com.dravonor.widget.common.TitleBar;

public final class FragWeatherTypeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final CommonOptionLayout currentCity;

  @NonNull
  public final TitleBar titleBar;

  private FragWeatherTypeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull CommonOptionLayout currentCity,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.currentCity = currentCity;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWeatherTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWeatherTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params because attachToRoot is false. The add
    // is done below on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_weather_type_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWeatherTypeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bottomContainer, currentCity, titleBar, and each sets id first. For example,
    // with currentCity missing, bottomContainer is found, id is left as R.id.currentCity, and the
    // exception names it.
    missingId: {
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.currentCity;
      CommonOptionLayout currentCity = rootView.findViewById(id);
      if (currentCity == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws a
      // ClassCastException.
      return new FragWeatherTypeDetailBinding((LinearLayout) rootView, bottomContainer, currentCity,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
