/*
 * Gives typed access to the frag_weather_func layout: a LinearLayout root and a RecyclerView with
 * id funcContainer. An inflate overload reads the layout and passes its root to bind, which
 * requires funcContainer before building the instance.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;

public final class FragWeatherFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView funcContainer;

  private FragWeatherFuncBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView funcContainer) {
    this.rootView = rootView;
    this.funcContainer = funcContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWeatherFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWeatherFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added to only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_weather_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWeatherFuncBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, breaking out leaves id as R.id.funcContainer for the message
    // below.
    missingId: {
      id = R.id.funcContainer;
      RecyclerView funcContainer = rootView.findViewById(id);
      if (funcContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws a ClassCastException.
      return new FragWeatherFuncBinding((LinearLayout) rootView, funcContainer);
    }
    // Looks up the resource name of the missing id so the exception names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
