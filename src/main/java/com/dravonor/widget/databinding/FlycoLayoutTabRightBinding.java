/*
 * Binds the _flyco_layout_tab_right layout: a RelativeLayout root with an icon, a LinearLayout, a
 * MsgView and a title text. Both inflate overloads end in bind on the freshly inflated root, which
 * is added to parent only when attachToParent is true. bind checks the four IDs under that root
 * one at a time and throws a NullPointerException naming the first missing one, so no partially
 * filled binding is ever returned.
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

public final class FlycoLayoutTabRightBinding implements ViewBinding {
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

  private FlycoLayoutTabRightBinding(@NonNull RelativeLayout rootView,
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
  public static FlycoLayoutTabRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlycoLayoutTabRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as the new root, which is what getRoot
    // and bind must see; the manual addView below does the attaching when requested.
    View root = inflater.inflate(R.layout._flyco_layout_tab_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlycoLayoutTabRightBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // Example: if rtv_msg_tip is absent, id equals R.id.rtv_msg_tip at the break, the message
    // carries that resource name, and the title lookup is skipped.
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

      // The root is cast to RelativeLayout, so bind throws ClassCastException when given a root of
      // another type even though every lookup succeeded.
      return new FlycoLayoutTabRightBinding((RelativeLayout) rootView, ivTabIcon, llTab, msgTip,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
