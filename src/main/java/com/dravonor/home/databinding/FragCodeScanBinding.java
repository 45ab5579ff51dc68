/*
 * Binds the frag_code_scan layout, whose ConstraintLayout root holds nine required children. These
 * are a TitleBar, a RelativeBarcodeView, a LottieAnimationView, an ImageView, two TextViews, a
 * FrameLayout and two plain Views. bind looks them up by id in a fixed order. It throws a
 * NullPointerException with the resource name of the first one missing, and otherwise returns an
 * object whose fields are all non-null. Both inflate calls build the layout from resources and
 * route its root through bind, so a binding obtained either way has passed the same checks.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravonor.home.R;
import com.dravonor.home.widget.qrcode.RelativeBarcodeView;
import com.dravonor.widget.common.TitleBar;

public final class FragCodeScanBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flFrameContainer;

  /**
   * frame and slideLine are typed as plain View, so any view class under these ids satisfies bind.
   */
  @NonNull
  public final View frame;

  @NonNull
  public final TextView lightStatus;

  /**
   * A view class from the Lottie library. bind only checks that it exists.
   */
  @NonNull
  public final LottieAnimationView scannerAnimate;

  @NonNull
  public final View slideLine;

  @NonNull
  public final ImageView switchLight;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final RelativeBarcodeView zxingBarcodeScanner;

  private FragCodeScanBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flFrameContainer, @NonNull View frame, @NonNull TextView lightStatus,
      @NonNull LottieAnimationView scannerAnimate, @NonNull View slideLine,
      @NonNull ImageView switchLight, @NonNull TitleBar titleBar, @NonNull TextView tvScanTip,
      @NonNull RelativeBarcodeView zxingBarcodeScanner) {
    this.rootLayout = rootLayout;
    this.flFrameContainer = flFrameContainer;
    this.frame = frame;
    this.lightStatus = lightStatus;
    this.scannerAnimate = scannerAnimate;
    this.slideLine = slideLine;
    this.switchLight = switchLight;
    this.titleBar = titleBar;
    this.tvScanTip = tvScanTip;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragCodeScanBinding bind(@NonNull View view) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    // The lookup order decides which id is reported when several are missing. Only the first
    // absent one appears in the message.
    missingId: {
      id = R.id.fl_frame_container;
      FrameLayout flFrameContainer = view.findViewById(id);
      if (flFrameContainer == null) {
        break missingId;
      }

      id = R.id.frame;
      View frame = view.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.lightStatus;
      TextView lightStatus = view.findViewById(id);
      if (lightStatus == null) {
        break missingId;
      }

      id = R.id.scannerAnimate;
      LottieAnimationView scannerAnimate = view.findViewById(id);
      if (scannerAnimate == null) {
        break missingId;
      }

      id = R.id.slide_line;
      View slideLine = view.findViewById(id);
      if (slideLine == null) {
        break missingId;
      }

      id = R.id.switchLight;
      ImageView switchLight = view.findViewById(id);
      if (switchLight == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = view.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      TextView tvScanTip = view.findViewById(id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      RelativeBarcodeView zxingBarcodeScanner = view.findViewById(id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. Casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new FragCodeScanBinding((ConstraintLayout) view, flFrameContainer, frame, lightStatus,
          scannerAnimate, slideLine, switchLight, titleBar, tvScanTip, zxingBarcodeScanner);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the returned view, and the
    // parent only supplies layout params. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
