/*
 * Binds the frag_func_details_item layout, whose root is a RoundConstraintLayout, to an
 * AppCompatImageView and two TextViews found by id. inflate creates the tree and calls bind. bind
 * checks checkFunc, then funcName, then funcValue, and builds the object only after all three
 * lookups succeed. Otherwise it throws a NullPointerException with the resource name of the first
 * missing id. getRoot returns the RoundConstraintLayout type itself, so callers need no cast.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.roundview.RoundConstraintLayout;

public final class FragFuncDetailsItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkFunc;

  @NonNull
  public final TextView funcName;

  @NonNull
  public final TextView funcValue;

  private FragFuncDetailsItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView checkFunc, @NonNull TextView funcName,
      @NonNull TextView funcValue) {
    this.rootView = rootView;
    this.checkFunc = checkFunc;
    this.funcName = funcName;
    this.funcValue = funcValue;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFuncDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied here, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFuncDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root rather than the parent. The parent, when
    // given, is used only for layout params unless attachToParent asks for addView, which then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.frag_func_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFuncDetailsItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. With funcName and funcValue both missing, the exception
    // names only funcName, because funcValue is never searched.
    missingId: {
      id = R.id.checkFunc;
      AppCompatImageView checkFunc = rootView.findViewById(id);
      if (checkFunc == null) {
        break missingId;
      }

      id = R.id.funcName;
      TextView funcName = rootView.findViewById(id);
      if (funcName == null) {
        break missingId;
      }

      id = R.id.funcValue;
      TextView funcValue = rootView.findViewById(id);
      if (funcValue == null) {
        break missingId;
      }

      // rootView must really be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new FragFuncDetailsItemBinding((RoundConstraintLayout) rootView, checkFunc, funcName,
          funcValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
