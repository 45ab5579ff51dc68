/*
 * Holds typed references to the views of the frag_executable_scenelist layout: an image, a text, a
 * no-data container, a RecyclerView and a TitleBar. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required view by id in a fixed order and creates
 * the object only when all five are found. If one is absent, bind throws a NullPointerException
 * naming that id, so a returned binding never holds a null field.
 */
package com.dravonor.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.scene.R;
import com.dravonor.widget.common.TitleBar;

public final class FragExecutableScenelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView sceneList;

  @NonNull
  public final TitleBar titleBar;

  private FragExecutableScenelistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyText, @NonNull LinearLayout noData,
      @NonNull RecyclerView sceneList, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.noData = noData;
    this.sceneList = sceneList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragExecutableScenelistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragExecutableScenelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would return the parent
    // instead of the new root. parent is still passed so the root's layout params are made for it.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.frag_executable_scenelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragExecutableScenelistBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each break leaves this block with id still set to the view that was not found. This skips
    // the return, so control falls through to the throw. Lookups run top to bottom, so if emptyImg
    // and titleBar were both absent, only emptyImg would be reported.
    missingId: {
      id = R.id.emptyImg;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyTxt;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.sceneList;
      RecyclerView sceneList = rootView.findViewById(id);
      if (sceneList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragExecutableScenelistBinding((LinearLayout) rootView, emptyImage, emptyText,
          noData, sceneList, titleBar);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/sceneList when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
