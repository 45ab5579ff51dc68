/*
 * Binds the frag_device_func layout: a RecyclerView and a TitleBar under a LinearLayout root.
 * inflate creates the tree, and bind resolves funcList first, then titleBar. It returns a binding
 * with both fields set, or throws a NullPointerException that names the missing ID.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.common.TitleBar;

public final class FragDeviceFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView funcList;

  @NonNull
  public final TitleBar titleBar;

  private FragDeviceFuncBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView funcList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.funcList = funcList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDeviceFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_device_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceFuncBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.funcList;
      RecyclerView funcList = rootView.findViewById(id);
      if (funcList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so neither field of the new binding is null.
      return new FragDeviceFuncBinding((LinearLayout) rootView, funcList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
