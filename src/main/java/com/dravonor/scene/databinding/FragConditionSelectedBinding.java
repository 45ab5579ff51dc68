/*
 * Gives typed access to the frag_condition_selected layout, whose LinearLayout root holds four
 * ConditionOptionLayout children. inflate builds the tree and bind finds each child by ID, casts
 * it and stores it in a public final field, so callers read the views directly; bind throws if any
 * child is absent.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.ConditionOptionLayout;
import com.dravonor.scene.R;

public final class FragConditionSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four option fields share one type, so they differ only in which layout entry bind resolved
   * into them.
   */
  @NonNull
  public final ConditionOptionLayout deviceStatus;

  @NonNull
  public final ConditionOptionLayout oneClick;

  @NonNull
  public final ConditionOptionLayout timing;

  @NonNull
  public final ConditionOptionLayout weather;

  private FragConditionSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ConditionOptionLayout deviceStatus, @NonNull ConditionOptionLayout oneClick,
      @NonNull ConditionOptionLayout timing, @NonNull ConditionOptionLayout weather) {
    this.rootView = rootView;
    this.deviceStatus = deviceStatus;
    this.oneClick = oneClick;
    this.timing = timing;
    this.weather = weather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragConditionSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragConditionSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here; inflate returns the layout's root
    // rather than parent because attachToRoot is false, and attachment happens below, needing a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_condition_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragConditionSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deviceStatus;
      // The cast throws ClassCastException if the entry with this ID is not a
      // ConditionOptionLayout, before any later lookup runs.
      ConditionOptionLayout deviceStatus = (ConditionOptionLayout) rootView.findViewById(id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.oneClick;
      ConditionOptionLayout oneClick = (ConditionOptionLayout) rootView.findViewById(id);
      if (oneClick == null) {
        break missingId;
      }

      id = R.id.timing;
      ConditionOptionLayout timing = (ConditionOptionLayout) rootView.findViewById(id);
      if (timing == null) {
        break missingId;
      }

      id = R.id.weather;
      ConditionOptionLayout weather = (ConditionOptionLayout) rootView.findViewById(id);
      if (weather == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new FragConditionSelectedBinding((LinearLayout) rootView, deviceStatus, oneClick,
          timing, weather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
