/*
 * Binds the frag_no_disturbance_setting layout's text view, switch, list and list container to
 * typed fields. Both inflate methods end in bind, which looks up all four views and throws
 * NullPointerException, naming the first ID it cannot find, instead of returning a partly filled
 * binding.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.Switcher;

public final class FragNoDisturbanceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTimes;

  /**
   * Filled from ID st_push_switch, the same ID the message-set binding uses for its own push
   * switch; the two lookups are separate because each runs on its own layout's tree.
   */
  @NonNull
  public final Switcher pushSwitch;

  @NonNull
  public final RecyclerView timeList;

  @NonNull
  public final LinearLayout timeListContainer;

  private FragNoDisturbanceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTimes, @NonNull Switcher pushSwitch, @NonNull RecyclerView timeList,
      @NonNull LinearLayout timeListContainer) {
    this.rootView = rootView;
    this.addTimes = addTimes;
    this.pushSwitch = pushSwitch;
    this.timeList = timeList;
    this.timeListContainer = timeListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNoDisturbanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNoDisturbanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true, parent must be
    // non-null, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.frag_no_disturbance_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNoDisturbanceSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Reaching the return needs all four lookups to succeed; any null jumps past it with id naming
    // the missing view.
    missingId: {
      id = R.id.addTimes;
      TextView addTimes = rootView.findViewById(id);
      if (addTimes == null) {
        break missingId;
      }

      id = R.id.st_push_switch;
      Switcher pushSwitch = rootView.findViewById(id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.timeList;
      RecyclerView timeList = rootView.findViewById(id);
      if (timeList == null) {
        break missingId;
      }

      id = R.id.timeListContainer;
      LinearLayout timeListContainer = rootView.findViewById(id);
      if (timeListContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragNoDisturbanceSettingBinding((LinearLayout) rootView, addTimes, pushSwitch,
          timeList, timeListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
