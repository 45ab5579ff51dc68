/*
 * Binds the frag_send_notification layout, a LinearLayout root, to a RoundRelativeLayout with id
 * checkContainer, an ImageView with id iv_selected and a TitleBar. The inflate overloads build the
 * tree and call bind. bind resolves the three ids in that order and returns a binding only when
 * each is found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundRelativeLayout;

public final class FragSendNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout checkContainer;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TitleBar titleBar;

  private FragSendNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout checkContainer, @NonNull ImageView ivSelected,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.checkContainer = checkContainer;
    this.ivSelected = ivSelected;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root as the value bound. The parent still gives it
    // layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.frag_send_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSendNotificationBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out with id intact. For example, a missing iv_selected yields
    // a message ending in id/iv_selected, and titleBar is then never searched.
    missingId: {
      id = R.id.checkContainer;
      RoundRelativeLayout checkContainer = rootView.findViewById(id);
      if (checkContainer == null) {
        break missingId;
      }

      // The resource id iv_selected maps to the field ivSelected, so the failure message uses the
      // resource spelling.
      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, which throws ClassCastException for any other root
      // type.
      return new FragSendNotificationBinding((LinearLayout) rootView, checkContainer, ivSelected,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
