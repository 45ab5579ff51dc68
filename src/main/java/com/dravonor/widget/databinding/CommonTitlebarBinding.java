/*
 * Binds the title bar layout's ten views: title and subtitle texts, left and right icons with
 * their frames, and the cancel and complete texts with their frames. inflate attaches the layout's
 * views to the given parent and binds that parent, so getRoot returns the caller's own ViewGroup.
 * bind needs every one of the ten IDs to resolve under the root; the first one that does not is
 * reported by resource name in a NullPointerException and no binding is built.
 */
package com.dravonor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.widget.R;

import java.util.Objects;

/**
 * Every field is final and set once in the private constructor, so an instance only exists after
 * all ten views were found.
 */
public final class CommonTitlebarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flComplete;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private CommonTitlebarBinding(@NonNull View rootView, @NonNull TextView cancel,
      @NonNull FrameLayout flCancel, @NonNull FrameLayout flComplete, @NonNull FrameLayout flLeft,
      @NonNull FrameLayout flRight, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatImageView ivRight, @NonNull TextView tvComplete,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.flCancel = flCancel;
    this.flComplete = flComplete;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvComplete = tvComplete;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitlebarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // Lookups run in the order below; a layout missing both fl_left and iv_right is reported as
    // missing fl_left only, because the block is left at the first failure.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fl_cancel;
      FrameLayout flCancel = rootView.findViewById(id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.fl_complete;
      FrameLayout flComplete = rootView.findViewById(id);
      if (flComplete == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = rootView.findViewById(id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, since several parameters
      // share a type and a swapped pair would still compile.
      return new CommonTitlebarBinding(rootView, cancel, flCancel, flComplete, flLeft, flRight,
          ivLeft, ivRight, tvComplete, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent" rather than being passed on to
    // the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.common_titlebar, parent);
    return bind(parent);
  }
}
