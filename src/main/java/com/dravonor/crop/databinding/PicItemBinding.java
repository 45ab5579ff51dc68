/*
 * Binds the pic_item layout, an image with a check label inside a SquareView root. bind looks up
 * the two required ids and throws on the first one missing.
 */
package com.dravonor.crop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.crop.MediumBoldTextView;
import com.dravonor.crop.R;
import com.dravonor.crop.SquareView;

public final class PicItemBinding implements ViewBinding {
  @NonNull
  private final SquareView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MediumBoldTextView tvCheck;

  /**
   * Reachable only through bind, after both child views are found.
   */
  private PicItemBinding(@NonNull SquareView rootView, @NonNull ImageView img,
      @NonNull MediumBoldTextView tvCheck) {
    this.rootView = rootView;
    this.img = img;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public SquareView getRoot() {
    return rootView;
  }

  @NonNull
  public static PicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand afterwards, so bind gets the item root.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicItemBinding bind(@NonNull View rootView) {
    int id;
    // If img is missing, id still names img when the loop breaks, so the message points at the
    // first missing view.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      MediumBoldTextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      // The root must be a SquareView; another root class throws ClassCastException.
      return new PicItemBinding((SquareView) rootView, img, tvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
