/*
 * Binds the frag_no_disturbing_equipment layout to typed fields: two containers, each paired with
 * an icon, plus a list and the layout that holds it. Both inflate methods end in bind, which
 * resolves all six views before building the binding, so its fields are never null; a missing view
 * instead ends in a NullPointerException naming its ID.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;

public final class FragNoDisturbingEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allTypeContainer;

  /**
   * Filled from ID iv_all_type, and someTypeIcon from iv_some_type.
   */
  @NonNull
  public final AppCompatImageView allTypeIcon;

  @NonNull
  public final AppCompatImageView someTypeIcon;

  /**
   * Bound as a LinearLayout here, while the message-list binding reads the same ID listContainer
   * as a RecyclerView; each binding casts to whatever its own layout declares under that ID, and a
   * mismatch throws ClassCastException.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView roomList;

  @NonNull
  public final LinearLayout someTypeContainer;

  private FragNoDisturbingEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allTypeContainer, @NonNull AppCompatImageView allTypeIcon,
      @NonNull AppCompatImageView someTypeIcon, @NonNull LinearLayout listContainer,
      @NonNull RecyclerView roomList, @NonNull LinearLayout someTypeContainer) {
    this.rootView = rootView;
    this.allTypeContainer = allTypeContainer;
    this.allTypeIcon = allTypeIcon;
    this.someTypeIcon = someTypeIcon;
    this.listContainer = listContainer;
    this.roomList = roomList;
    this.someTypeContainer = someTypeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNoDisturbingEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNoDisturbingEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; if attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.frag_no_disturbing_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNoDisturbingEquipmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The block is left at the first null lookup, so id then holds exactly that view's ID; for
    // example, if roomList and some_type_container are both missing, only roomList is reported.
    missingId: {
      id = R.id.all_type_container;
      LinearLayout allTypeContainer = rootView.findViewById(id);
      if (allTypeContainer == null) {
        break missingId;
      }

      id = R.id.iv_all_type;
      AppCompatImageView allTypeIcon = rootView.findViewById(id);
      if (allTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_some_type;
      AppCompatImageView someTypeIcon = rootView.findViewById(id);
      if (someTypeIcon == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.roomList;
      RecyclerView roomList = rootView.findViewById(id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.some_type_container;
      LinearLayout someTypeContainer = rootView.findViewById(id);
      if (someTypeContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragNoDisturbingEquipmentBinding((LinearLayout) rootView, allTypeContainer,
          allTypeIcon, someTypeIcon, listContainer, roomList, someTypeContainer);
    }
    // getResourceName turns the numeric ID into its full name, such as package:id/roomList, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
