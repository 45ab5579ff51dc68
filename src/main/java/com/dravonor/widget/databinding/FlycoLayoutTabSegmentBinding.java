/*
 * Binds the _flyco_layout_tab_segment layout, a RelativeLayout root holding a LinearLayout, a
 * MsgView and a title text, with no icon view. inflate creates the root detached, adds it to
 * parent only on request, and passes it to bind. bind looks up the three required IDs in order and
 * raises a NullPointerException with the resource name of the first one it cannot find.
 */
package com.dravonor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.widget.R;
import com.dravonor.widget.tabLayout.widget.MsgView;

public final class FlycoLayoutTabSegmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final TextView tvTabTitle;

  private FlycoLayoutTabSegmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTab, @NonNull MsgView msgTip, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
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
  public static FlycoLayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlycoLayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment false the inflater hands back the layout's own root, so bind and getRoot
    // work on it whether or not it is then added to parent.
    View root = inflater.inflate(R.layout._flyco_layout_tab_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlycoLayoutTabSegmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // Example: a root with ll_tap and tv_tab_title but no rtv_msg_tip leaves at the second check
    // with id set to R.id.rtv_msg_tip, so the title is never searched.
    missingId: {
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

      // The cast makes a RelativeLayout root a precondition of bind; a root of any other type
      // throws ClassCastException after all three lookups pass.
      return new FlycoLayoutTabSegmentBinding((RelativeLayout) rootView, llTab, msgTip, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
