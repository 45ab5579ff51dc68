/*
 * Binds the about screen: a LinearLayout root holding a TitleBar, a rounded container around the
 * app version, two version text views and the icpInfo text view. bind looks up the five children
 * by id in a fixed order and stores them in final fields. It throws a NullPointerException naming
 * the first missing id, and both inflate methods end in bind, so a returned binding always has
 * every field set.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundRelativeLayout;

public final class FragAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  /**
   * Typed as the project's RoundRelativeLayout, so bind's cast fails with ClassCastException if
   * the layout puts a plain RelativeLayout under this id.
   */
  @NonNull
  public final RoundRelativeLayout appVersionContainer;

  @NonNull
  public final TextView appVersionInfo;

  @NonNull
  public final TextView icpInfo;

  @NonNull
  public final TitleBar titleBar;

  private FragAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull RoundRelativeLayout appVersionContainer, @NonNull TextView appVersionInfo,
      @NonNull TextView icpInfo, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.appVersionContainer = appVersionContainer;
    this.appVersionInfo = appVersionInfo;
    this.icpInfo = icpInfo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand; attachToParent true with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.frag_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAboutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = (TextView) rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.appVersionContainer;
      RoundRelativeLayout appVersionContainer = (RoundRelativeLayout) rootView.findViewById(id);
      if (appVersionContainer == null) {
        break missingId;
      }

      // The id app_version_info is spelled differently from the field appVersionInfo; renaming
      // either side means updating this lookup.
      id = R.id.app_version_info;
      TextView appVersionInfo = (TextView) rootView.findViewById(id);
      if (appVersionInfo == null) {
        break missingId;
      }

      id = R.id.icpInfo;
      TextView icpInfo = (TextView) rootView.findViewById(id);
      if (icpInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root of frag_about must be a LinearLayout, or this cast throws ClassCastException.
      return new FragAboutBinding((LinearLayout) rootView, appVersion, appVersionContainer,
          appVersionInfo, icpInfo, titleBar);
    }
    // Converts the numeric id of the first absent view into its resource name, so the exception
    // message names an id such as titleBar rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
