/*
 * Binds eight required child views of the fragment_extra_room layout, under a LinearLayout root,
 * to typed fields. inflate inflates without attaching, adds the root to the parent if asked, then
 * calls bind. bind checks each id in turn and either builds the instance or throws naming the
 * first absent id.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;

public final class FragmentExtraRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final AppCompatImageView clearInput;

  @NonNull
  public final FrameLayout clearInputContainer;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final AppCompatEditText edHouseName;

  @NonNull
  public final RecyclerView recommendHouseList;

  @NonNull
  public final TextView sectionText;

  @NonNull
  public final TextView title;

  /**
   * Four arguments are TextView (cancel, confirm, sectionText and title), so swapping any two in
   * bind's call compiles but binds the wrong view.
   */
  private FragmentExtraRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull AppCompatImageView clearInput, @NonNull FrameLayout clearInputContainer,
      @NonNull TextView confirm, @NonNull AppCompatEditText edHouseName,
      @NonNull RecyclerView recommendHouseList, @NonNull TextView sectionText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clearInput = clearInput;
    this.clearInputContainer = clearInputContainer;
    this.confirm = confirm;
    this.edHouseName = edHouseName;
    this.recommendHouseList = recommendHouseList;
    this.sectionText = sectionText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtraRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root. The parent only
    // shapes layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_extra_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtraRoomBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear_input;
      AppCompatImageView clearInput = rootView.findViewById(id);
      if (clearInput == null) {
        break missingId;
      }

      id = R.id.clear_input_container;
      FrameLayout clearInputContainer = rootView.findViewById(id);
      if (clearInputContainer == null) {
        break missingId;
      }

      id = R.id.confirm;
      // R.id.confirm is also read as a TextView by the create-house binding. Ids are shared across
      // layouts, but each lookup searches only this root.
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ed_house_name;
      AppCompatEditText edHouseName = rootView.findViewById(id);
      if (edHouseName == null) {
        break missingId;
      }

      id = R.id.recommend_house_list;
      RecyclerView recommendHouseList = rootView.findViewById(id);
      if (recommendHouseList == null) {
        break missingId;
      }

      // The id here is textView while the local and field are sectionText, so if the view is
      // absent the message names textView, not sectionText.
      id = R.id.textView;
      TextView sectionText = rootView.findViewById(id);
      if (sectionText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentExtraRoomBinding((LinearLayout) rootView, cancel, clearInput,
          clearInputContainer, confirm, edHouseName, recommendHouseList, sectionText, title);
    }
    // For example, if clear_input_container is absent, id holds that id after clear_input
    // succeeded and the message ends in id/clear_input_container. confirm and later ids are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
