/*
 * Binds the frag_img_edit layout to typed fields and uses the same ids as the crop screen. Here
 * cropView is a UCropView. inflate optionally attaches the inflated root to a parent, and bind
 * fails on the first required view it cannot find.
 */
package com.dravonor.crop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.crop.R;
import com.dravonor.crop.ucrop.view.UCropView;

public final class FragImgEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final LinearLayout returnRoot;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextView tvOk;

  /**
   * Only bind calls this, once all five views are found.
   */
  private FragImgEditBinding(@NonNull ConstraintLayout rootView, @NonNull UCropView cropView,
      @NonNull AppCompatImageView ivReturn, @NonNull LinearLayout returnRoot,
      @NonNull FrameLayout statusBar, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.ivReturn = ivReturn;
    this.returnRoot = returnRoot;
    this.statusBar = statusBar;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragImgEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without any container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so bind always receives the layout root itself. Asking
    // to attach without a parent throws at addView.
    View root = inflater.inflate(R.layout.frag_img_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragImgEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; whichever id was set last before a break is the one reported
    // missing.
    missingId: {
      id = R.id.cropView;
      // If the view with this id is not a UCropView, the assignment throws ClassCastException
      // rather than returning null.
      UCropView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.iv_return;
      AppCompatImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.returnRoot;
      LinearLayout returnRoot = rootView.findViewById(id);
      if (returnRoot == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FrameLayout statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new FragImgEditBinding((ConstraintLayout) rootView, cropView, ivReturn, returnRoot,
          statusBar, tvOk);
    }
    // getResourceName returns the id's full package:type/entry name, and the exception message
    // includes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
