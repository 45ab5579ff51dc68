/*
 * Binds the _flyco_layout_tab_bottom layout: a RelativeLayout root with an icon, a LinearLayout, a
 * MsgView and a title text. Inflation always returns the layout's own root, optionally added to
 * parent afterwards, and bind looks up the four required IDs beneath that root in a fixed order
 * before building the binding. Each field is final and non-null once construction succeeds.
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

public final class FlycoLayoutTabBottomBinding implements ViewBinding {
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

  private FlycoLayoutTabBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTabIcon, @NonNull LinearLayout llTab, @NonNull MsgView msgTip,
      @NonNull TextView tvTabTitle) {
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
  public static FlycoLayoutTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlycoLayoutTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off so the call returns the new RelativeLayout itself; when
    // attachToParent is true the root is added to parent on the next lines, and bind still
    // receives the new root.
    View root = inflater.inflate(R.layout._flyco_layout_tab_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlycoLayoutTabBottomBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // Example: a root lacking ll_tap but holding the other three views exits with id equal to
    // R.id.ll_tap, so the message names ll_tap and the MsgView and title are never searched.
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

      return new FlycoLayoutTabBottomBinding((RelativeLayout) rootView, ivTabIcon, llTab, msgTip,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
