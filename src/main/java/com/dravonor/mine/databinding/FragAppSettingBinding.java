/*
 * Holds direct references to the views of the frag_app_setting layout: eight required children
 * plus the root LinearLayout. inflate builds the tree from the layout resource and hands it to
 * bind. bind resolves every child by id in a fixed order and constructs the binding only after all
 * eight are found. The fields are final and set once in the private constructor, so the views a
 * caller reads always belong to the tree that getRoot returns.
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
import com.dravonor.widget.roundview.RoundTextView;

public final class FragAppSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout accountSecurityContainer;

  @NonNull
  public final RoundRelativeLayout aboutContainer;

  @NonNull
  public final RoundRelativeLayout cleanCacheContainer;

  @NonNull
  public final RoundTextView logoutButton;

  @NonNull
  public final TextView memoryText;

  /**
   * Bound in bind to the view with id rl_agreement, not to an id that matches this field's name.
   */
  @NonNull
  public final RoundRelativeLayout personalInfoContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RoundRelativeLayout userInfoContainer;

  private FragAppSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout accountSecurityContainer,
      @NonNull RoundRelativeLayout aboutContainer,
      @NonNull RoundRelativeLayout cleanCacheContainer, @NonNull RoundTextView logoutButton,
      @NonNull TextView memoryText, @NonNull RoundRelativeLayout personalInfoContainer,
      @NonNull TitleBar titleBar, @NonNull RoundRelativeLayout userInfoContainer) {
    this.rootView = rootView;
    this.accountSecurityContainer = accountSecurityContainer;
    this.aboutContainer = aboutContainer;
    this.cleanCacheContainer = cleanCacheContainer;
    this.logoutButton = logoutButton;
    this.memoryText = memoryText;
    this.personalInfoContainer = personalInfoContainer;
    this.titleBar = titleBar;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. When attachToParent is true, the root is then added to parent, which must not be
    // null in that case.
    View root = inflater.inflate(R.layout.frag_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAppSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed. If both clean_cache and memory were absent, the checks stop
    // at clean_cache and only that id is reported.
    missingId: {
      id = R.id.account_security;
      RoundRelativeLayout accountSecurityContainer = rootView.findViewById(id);
      if (accountSecurityContainer == null) {
        break missingId;
      }

      id = R.id.cl_about;
      RoundRelativeLayout aboutContainer = rootView.findViewById(id);
      if (aboutContainer == null) {
        break missingId;
      }

      id = R.id.clean_cache;
      RoundRelativeLayout cleanCacheContainer = rootView.findViewById(id);
      if (cleanCacheContainer == null) {
        break missingId;
      }

      id = R.id.logout;
      RoundTextView logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.memory;
      TextView memoryText = rootView.findViewById(id);
      if (memoryText == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RoundRelativeLayout personalInfoContainer = rootView.findViewById(id);
      if (personalInfoContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_info;
      RoundRelativeLayout userInfoContainer = rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Binding a view of another type fails
      // here with a ClassCastException, even after every child was found.
      return new FragAppSettingBinding((LinearLayout) rootView, accountSecurityContainer,
          aboutContainer, cleanCacheContainer, logoutButton, memoryText, personalInfoContainer,
          titleBar, userInfoContainer);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
