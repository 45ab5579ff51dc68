/*
 * Binds the _flyco_layout_tab_top layout, whose RelativeLayout root carries an icon, a
 * LinearLayout, a MsgView and a title text. The one-argument inflate passes a null parent with no
 * attaching; the three-argument form inflates detached, adds the root to parent when
 * attachToParent is true, and binds that root. bind resolves all four IDs in a fixed order and
 * throws on the first absent one, so every public field is set once the binding exists.
 */
package com.dravonor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.widget.R;
import com.dravonor.widget.tabLayout.widget.MsgView;

public final class FlycoLayoutTabTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final TextView tvTabTitle;

  private FlycoLayoutTabTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull LinearLayout llTab, @NonNull MsgView msgTip, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.llTab = llTab;
    this.msgTip = msgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlycoLayoutTabTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlycoLayoutTabTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the inflated root is returned and bound; parent only supplies
    // layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout._flyco_layout_tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlycoLayoutTabTopBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // Only the first missing ID is reported: a root lacking both ll_tap and tv_tab_title throws
    // with ll_tap's name, since lookups stop at the first failure.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView msgTip = rootView.findViewById(id);
      if (msgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast means bind throws ClassCastException for a root of any other type,
      // after all four lookups have succeeded.
      return new FlycoLayoutTabTopBinding((RelativeLayout) rootView, ivTabIcon, llTab, msgTip,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
