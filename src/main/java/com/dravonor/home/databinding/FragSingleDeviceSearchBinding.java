/*
 * Gives typed access to the frag_single_device_search layout, whose ConstraintLayout root holds
 * five required children: a title bar, two text views, a rounded frame and a rounded button. bind
 * resolves them in a fixed order and throws on the first one absent. The inflate overloads build
 * the layout and hand its root to bind, so every field of a returned instance is non-null.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundFrameLayout;
import com.dravonor.widget.roundview.RoundTextView;

/**
 * A view binding helper class for the 'frag_single_device_search' layout file.
 */
public final class FragSingleDeviceSearchBinding implements ViewBinding {

  /**
   * Private and exposed by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout operationTutorial;

  @NonNull
  public final RoundTextView resetButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has already found.
   */
  private FragSingleDeviceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout operationTutorial, @NonNull RoundTextView resetButton,
      @NonNull TitleBar titleBar, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.operationTutorial = operationTutorial;
    this.resetButton = resetButton;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSingleDeviceSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so that, after a break, the exception can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.operationTutorial;
      RoundFrameLayout operationTutorial = rootView.findViewById(id);
      if (operationTutorial == null) {
        break missingId;
      }

      id = R.id.resetButton;
      RoundTextView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Here the ids use underscores (tv_desc, tv_title) while the fields are camel case. A search
      // for the field name in the layout will not match these ids.
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // If tv_desc resolves but tv_title does not, the break leaves id at R.id.tv_title, and the
      // message names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException after
      // all five lookups pass.
      return new FragSingleDeviceSearchBinding((ConstraintLayout) rootView, operationTutorial,
          resetButton, titleBar, tvDesc, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the saved id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragSingleDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens through addView so that
    // bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.frag_single_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSingleDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied to any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }
}
