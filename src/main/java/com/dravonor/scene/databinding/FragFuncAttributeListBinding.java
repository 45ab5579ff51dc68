/*
 * Binds the frag_func_attribute_list layout, whose root must be a LinearLayout, to its single
 * required TitleBar, and throws a NullPointerException naming the id if the bar is absent.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.common.TitleBar;

public final class FragFuncAttributeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  private FragFuncAttributeListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFuncAttributeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller owns where the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFuncAttributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps the return value the inflated root
    // rather than the parent. A given parent still shapes the root's layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_func_attribute_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFuncAttributeListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // With only one lookup, reaching the code after this block always means titleBar was not
    // found.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // bind also accepts a view inflated elsewhere, as long as it is a LinearLayout containing a
      // view with id titleBar.
      return new FragFuncAttributeListBinding((LinearLayout) rootView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
