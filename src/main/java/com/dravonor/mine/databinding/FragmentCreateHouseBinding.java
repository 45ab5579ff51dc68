/*
 * Binds the sixteen required child views of the fragment_create_house layout to typed fields on a
 * LinearLayout root. inflate inflates the layout without attaching it, adds it to the parent only
 * on request, and passes the root to bind. bind looks up each view by id in a fixed order. When
 * all are present it returns a fully populated instance; otherwise it throws, naming the first
 * absent id. Instances hold only final references and do no work after construction.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.roundview.RoundConstraintLayout;
import com.dravonor.widget.roundview.RoundFrameLayout;

public final class FragmentCreateHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout addExtraHouse;

  @NonNull
  public final FrameLayout clearNameInput;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RoundConstraintLayout ctlLocationContainer;

  @NonNull
  public final RoundConstraintLayout ctlNameContainer;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Typed as TextView, so the view under iv_return in this layout must be a TextView or a
   * subclass. Other bindings in this package read the same id as an image view.
   */
  @NonNull
  public final TextView ivReturn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView promptAlreadyExists;

  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final TextView title;

  /**
   * A plain FrameLayout here, while another binding in this package reads R.id.titleBar as a
   * TitleBar; each layout's view must match its own binding's type.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvHouseLabel;

  @NonNull
  public final AppCompatEditText tvHouseName;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final AppCompatTextView tvLocationName;

  /**
   * Arguments are positional and several share a type: six TextView, two RoundConstraintLayout and
   * two FrameLayout. The order must therefore match bind's call exactly.
   */
  private FragmentCreateHouseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout addExtraHouse, @NonNull FrameLayout clearNameInput,
      @NonNull TextView confirm, @NonNull RoundConstraintLayout ctlLocationContainer,
      @NonNull RoundConstraintLayout ctlNameContainer, @NonNull AppCompatImageView ivArrow,
      @NonNull TextView ivReturn, @NonNull ProgressBar progress,
      @NonNull TextView promptAlreadyExists, @NonNull RecyclerView rvRoomList,
      @NonNull TextView title, @NonNull FrameLayout titleBar, @NonNull TextView tvHouseLabel,
      @NonNull AppCompatEditText tvHouseName, @NonNull TextView tvLocationLabel,
      @NonNull AppCompatTextView tvLocationName) {
    this.rootView = rootView;
    this.addExtraHouse = addExtraHouse;
    this.clearNameInput = clearNameInput;
    this.confirm = confirm;
    this.ctlLocationContainer = ctlLocationContainer;
    this.ctlNameContainer = ctlNameContainer;
    this.ivArrow = ivArrow;
    this.ivReturn = ivReturn;
    this.progress = progress;
    this.promptAlreadyExists = promptAlreadyExists;
    this.rvRoomList = rvRoomList;
    this.title = title;
    this.titleBar = titleBar;
    this.tvHouseLabel = tvHouseLabel;
    this.tvHouseName = tvHouseName;
    this.tvLocationLabel = tvLocationLabel;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form of the three-argument inflate with a null parent and no attachment; the caller
   * places the returned root.
   */
  @NonNull
  public static FragmentCreateHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_create_house, parent, false);
    // A true flag with a null parent fails at addView. The root is added before bind, so it stays
    // in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, as long as it is a LinearLayout and all sixteen ids are found
   * beneath it.
   */
  @NonNull
  public static FragmentCreateHouseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.add_extra_house;
      RoundFrameLayout addExtraHouse = rootView.findViewById(id);
      if (addExtraHouse == null) {
        break missingId;
      }

      id = R.id.clear_name_input;
      FrameLayout clearNameInput = rootView.findViewById(id);
      if (clearNameInput == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ctl_location_container;
      RoundConstraintLayout ctlLocationContainer = rootView.findViewById(id);
      if (ctlLocationContainer == null) {
        break missingId;
      }

      id = R.id.ctl_name_container;
      RoundConstraintLayout ctlNameContainer = rootView.findViewById(id);
      if (ctlNameContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_return;
      // findViewById casts to the declared type, so a view under this id that is not a TextView
      // throws ClassCastException rather than returning null.
      TextView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.promptAlreadyExists;
      TextView promptAlreadyExists = rootView.findViewById(id);
      if (promptAlreadyExists == null) {
        break missingId;
      }

      id = R.id.rv_room_list;
      RecyclerView rvRoomList = rootView.findViewById(id);
      if (rvRoomList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_house_label;
      TextView tvHouseLabel = rootView.findViewById(id);
      if (tvHouseLabel == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      AppCompatEditText tvHouseName = rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_location_label;
      TextView tvLocationLabel = rootView.findViewById(id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      AppCompatTextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast here, so a root that
      // is not a LinearLayout fails with ClassCastException.
      return new FragmentCreateHouseBinding((LinearLayout) rootView, addExtraHouse,
          clearNameInput, confirm, ctlLocationContainer, ctlNameContainer, ivArrow, ivReturn,
          progress, promptAlreadyExists, rvRoomList, title, titleBar, tvHouseLabel, tvHouseName,
          tvLocationLabel, tvLocationName);
    }
    // For example, if progress is absent, lookups stop after iv_return and id equals
    // R.id.progress, so the message ends in id/progress. promptAlreadyExists and later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
