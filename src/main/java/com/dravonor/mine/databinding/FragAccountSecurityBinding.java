/*
 * Binds the account security screen: a LinearLayout root with a TitleBar, an accountNumber text
 * view, two FrameLayout containers (updateNumberContainer and authLoginList) and a rounded
 * cancelAccountContainer. Callers obtain it through inflate or bind. bind resolves all five
 * children in the order of the fields and returns only when every one is found. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundRelativeLayout;

public final class FragAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNumber;

  /**
   * authLoginList is a FrameLayout, not a list view, so any entries shown here are child views
   * placed inside it.
   */
  @NonNull
  public final FrameLayout authLoginList;

  @NonNull
  public final RoundRelativeLayout cancelAccountContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout updateNumberContainer;

  private FragAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNumber, @NonNull FrameLayout authLoginList,
      @NonNull RoundRelativeLayout cancelAccountContainer, @NonNull TitleBar titleBar,
      @NonNull FrameLayout updateNumberContainer) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.authLoginList = authLoginList;
    this.cancelAccountContainer = cancelAccountContainer;
    this.titleBar = titleBar;
    this.updateNumberContainer = updateNumberContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's XML layout_ attributes unused until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.frag_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountSecurityBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order, so if accountNumber and titleBar are both missing only
      // accountNumber is named in the exception.
      id = R.id.accountNumber;
      TextView accountNumber = (TextView) rootView.findViewById(id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.authLoginList;
      FrameLayout authLoginList = (FrameLayout) rootView.findViewById(id);
      if (authLoginList == null) {
        break missingId;
      }

      id = R.id.cancelAccountContainer;
      // The view under cancelAccountContainer must be a RoundRelativeLayout; a mismatched type
      // throws ClassCastException rather than the missing-view error.
      RoundRelativeLayout cancelAccountContainer = (RoundRelativeLayout) rootView.findViewById(id);
      if (cancelAccountContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.updateNumberContainer;
      FrameLayout updateNumberContainer = (FrameLayout) rootView.findViewById(id);
      if (updateNumberContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor order. The two FrameLayouts differ only by position, so
      // swapping authLoginList and updateNumberContainer would still compile and wire the wrong
      // views.
      return new FragAccountSecurityBinding((LinearLayout) rootView, accountNumber, authLoginList,
          cancelAccountContainer, titleBar, updateNumberContainer);
    }
    // Turns the failing numeric id into its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
