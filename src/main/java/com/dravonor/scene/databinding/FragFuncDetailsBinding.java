/*
 * Wraps the frag_func_details layout, a LinearLayout root holding a RecyclerView with id
 * pointContainer and a TitleBar. The inflate overloads create the tree, and bind then resolves
 * both views by id, in that order. A missing view ends binding with a NullPointerException that
 * carries the resource name of the first id not found, so every field of a returned binding is
 * set.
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

public final class FragFuncDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pointContainer;

  @NonNull
  public final TitleBar titleBar;

  private FragFuncDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pointContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.pointContainer = pointContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFuncDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFuncDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned object always wraps the inflated root
    // and not the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_func_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFuncDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A break from inside this labeled block skips the constructor call. id then holds the failing
    // lookup, for example R.id.titleBar if pointContainer exists but the bar does not.
    missingId: {
      id = R.id.pointContainer;
      RecyclerView pointContainer = rootView.findViewById(id);
      if (pointContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException for any other root type, before the
      // binding is built.
      return new FragFuncDetailsBinding((LinearLayout) rootView, pointContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
