/*
 * Binds the frag_crop layout to typed view fields. inflate builds the layout and attaches it to
 * the parent only on request. bind then looks up each required id in a fixed order and throws on
 * the first one missing.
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
import com.dravonor.crop.custom.ClipImageView;

public final class FragCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClipImageView cropView;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final LinearLayout returnRoot;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private FragCropBinding(@NonNull ConstraintLayout rootView, @NonNull ClipImageView cropView,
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
  public static FragCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from a container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the root returned is the layout's own view. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCropBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first missing view.
    missingId: {
      id = R.id.cropView;
      ClipImageView cropView = rootView.findViewById(id);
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

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragCropBinding((ConstraintLayout) rootView, cropView, ivReturn, returnRoot,
          statusBar, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
