/*
 * Holds typed references to the views of the fragment_house_setting layout, so callers do not have
 * to look each one up. Both inflate overloads inflate that layout and pass its root to bind.
 * Callers can also call bind directly on a view that is already inflated. bind looks up each
 * required id under the root and passes the results to the private constructor, or throws if any
 * id is absent. So every public field of an existing instance is non-null and never changes.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;

public final class FragmentHouseSettingBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind fills it by casting the view it receives, so the layout's
   * top element must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ctlLocationContainer;

  @NonNull
  public final TextView houseAddress;

  @NonNull
  public final TextView houseCount;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final RelativeLayout houseNameContainer;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RecyclerView ownerList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout roomManage;

  @NonNull
  public final TextView title;

  /**
   * Bound from id tv_add_member. The three text fields after it map from tv_delete_house,
   * tv_invitation_code and tv_transfer_authority in the same way, so renaming one of those ids
   * also means changing its lookup in bind.
   */
  @NonNull
  public final TextView addMemberText;

  @NonNull
  public final TextView deleteHouseText;

  @NonNull
  public final TextView invitationCodeText;

  @NonNull
  public final TextView transferAuthorityText;

  /**
   * Private, so bind is the only way to get an instance. Each argument is stored as given, so a
   * new view needs a parameter here, a field, and a lookup plus argument in bind.
   */
  private FragmentHouseSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ctlLocationContainer, @NonNull TextView houseAddress,
      @NonNull TextView houseCount, @NonNull TextView houseName,
      @NonNull RelativeLayout houseNameContainer, @NonNull ImageView ivReturn,
      @NonNull RecyclerView ownerList, @NonNull ProgressBar progress,
      @NonNull RelativeLayout roomManage, @NonNull TextView title,
      @NonNull TextView addMemberText, @NonNull TextView deleteHouseText,
      @NonNull TextView invitationCodeText, @NonNull TextView transferAuthorityText) {
    this.rootView = rootView;
    this.ctlLocationContainer = ctlLocationContainer;
    this.houseAddress = houseAddress;
    this.houseCount = houseCount;
    this.houseName = houseName;
    this.houseNameContainer = houseNameContainer;
    this.ivReturn = ivReturn;
    this.ownerList = ownerList;
    this.progress = progress;
    this.roomManage = roomManage;
    this.title = title;
    this.addMemberText = addMemberText;
    this.deleteHouseText = deleteHouseText;
    this.invitationCodeText = invitationCodeText;
    this.transferAuthorityText = transferAuthorityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are built from the root's layout_ attributes, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentHouseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true, inflate returns parent instead of the new
    // view, and bind would then search and cast the wrong root. Passing parent still lets the
    // inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_house_setting, parent, false);
    // A true attachToParent needs a non-null parent: with parent null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and reports only the first one not found. For example, if both
   * houseAddress and title are missing, the message names houseAddress because its lookup runs
   * first. A view that is found but is of another class fails its cast with ClassCastException
   * instead.
   */
  @NonNull
  public static FragmentHouseSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      id = R.id.ctl_location_container;
      RelativeLayout ctlLocationContainer = (RelativeLayout) rootView.findViewById(id);
      if (ctlLocationContainer == null) {
        break missingId;
      }

      id = R.id.houseAddress;
      TextView houseAddress = (TextView) rootView.findViewById(id);
      if (houseAddress == null) {
        break missingId;
      }

      id = R.id.houseCount;
      TextView houseCount = (TextView) rootView.findViewById(id);
      if (houseCount == null) {
        break missingId;
      }

      id = R.id.houseName;
      TextView houseName = (TextView) rootView.findViewById(id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.houseNameContainer;
      RelativeLayout houseNameContainer = (RelativeLayout) rootView.findViewById(id);
      if (houseNameContainer == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = (ImageView) rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.owner_list;
      RecyclerView ownerList = (RecyclerView) rootView.findViewById(id);
      if (ownerList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.room_manage;
      RelativeLayout roomManage = (RelativeLayout) rootView.findViewById(id);
      if (roomManage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add_member;
      TextView addMemberText = (TextView) rootView.findViewById(id);
      if (addMemberText == null) {
        break missingId;
      }

      id = R.id.tv_delete_house;
      TextView deleteHouseText = (TextView) rootView.findViewById(id);
      if (deleteHouseText == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView invitationCodeText = (TextView) rootView.findViewById(id);
      if (invitationCodeText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_authority;
      TextView transferAuthorityText = (TextView) rootView.findViewById(id);
      if (transferAuthorityText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new FragmentHouseSettingBinding((LinearLayout) rootView, ctlLocationContainer,
          houseAddress, houseCount, houseName, houseNameContainer, ivReturn, ownerList, progress,
          roomManage, title, addMemberText, deleteHouseText, invitationCodeText,
          transferAuthorityText);
    }
    // getResourceName turns the integer id into its full name, in the form package:id/entry, so
    // the exception names the missing layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
