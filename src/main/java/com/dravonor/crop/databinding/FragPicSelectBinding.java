/*
 * Binds the frag_pic_select layout, a title bar over a RecyclerView, to typed fields. inflate
 * creates the layout and adds it to a parent only when asked. bind then checks nine required ids
 * one by one and throws on the first that is absent.
 */
package com.dravonor.crop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.crop.R;

public final class FragPicSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flComplete;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView picContainer;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only after bind has located all nine views.
   */
  private FragPicSelectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flComplete,
      @NonNull FrameLayout flLeft, @NonNull AppCompatImageView ivLeft, @NonNull View line,
      @NonNull RecyclerView picContainer, @NonNull FrameLayout statusBar,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvComplete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flComplete = flComplete;
    this.flLeft = flLeft;
    this.ivLeft = ivLeft;
    this.line = line;
    this.picContainer = picContainer;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then optionally added to the parent, so bind always gets
    // the layout's own root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.frag_pic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPicSelectBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is overwritten, so on a break it holds the first id not found under
    // rootView.
    missingId: {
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

      id = R.id.iv_left;
      AppCompatImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any widget class with this id satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.picContainer;
      // A view with this id that is not a RecyclerView makes the assignment throw
      // ClassCastException.
      RecyclerView picContainer = rootView.findViewById(id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FrameLayout statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type throws here.
      return new FragPicSelectBinding((LinearLayout) rootView, flComplete, flLeft, ivLeft, line,
          picContainer, statusBar, titleBar, tvComplete, tvTitle);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
