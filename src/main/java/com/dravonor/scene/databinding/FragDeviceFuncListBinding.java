/*
 * Binds the frag_device_func_list layout, whose root is a RoundConstraintLayout from
 * com.dravonor.widget.roundview holding a TextView and a RecyclerView. The inflate overloads build
 * the tree. bind finds func_name, then selectedFuncContainer, and builds the binding only when
 * both exist; otherwise it throws a NullPointerException with the missing view's resource name.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.roundview.RoundConstraintLayout;

public final class FragDeviceFuncListBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView funcName;

  @NonNull
  public final RecyclerView selectedFuncContainer;

  private FragDeviceFuncListBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView funcName, @NonNull RecyclerView selectedFuncContainer) {
    this.rootView = rootView;
    this.funcName = funcName;
    this.selectedFuncContainer = selectedFuncContainer;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // Returns the root typed as RoundConstraintLayout, the same object produced by the cast in
    // bind.
    return rootView;
  }

  @NonNull
  public static FragDeviceFuncListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceFuncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_device_func_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceFuncListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.func_name;
      // The result of findViewById is cast to TextView at this assignment. A different view class
      // under func_name therefore throws ClassCastException here rather than the
      // NullPointerException below.
      TextView funcName = rootView.findViewById(id);
      if (funcName == null) {
        break missingId;
      }

      id = R.id.selectedFuncContainer;
      RecyclerView selectedFuncContainer = rootView.findViewById(id);
      if (selectedFuncContainer == null) {
        break missingId;
      }

      // A tree whose root is not a RoundConstraintLayout passes both lookups and then fails here
      // with ClassCastException.
      return new FragDeviceFuncListBinding((RoundConstraintLayout) rootView, funcName,
          selectedFuncContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
