/*
 * Holds typed references to the views of the fragment_mine layout. The inflate overloads create
 * that layout and pass the root to bind. bind finds sixteen ids below the root in a fixed order
 * and builds the binding through the private constructor. If any one is missing, bind throws a
 * NullPointerException naming it instead of returning. The result is that every field of a
 * returned instance refers to a real view and stays fixed. Several ids use camelCase (houseManage,
 * messageCenter) while the rest use snake_case, and bind must use each id exactly as the layout
 * spells it.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.CircleImageView;
import com.dravonor.widget.common.CommonOptionLayout;
import com.dravonor.widget.roundview.RoundConstraintLayout;
import com.dravonor.widget.roundview.RoundLinearLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind obtains it by casting the view it was given, so the layout
   * must have a LinearLayout at the top, or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioBaidu;

  /**
   * Bound from audio_container. The three audio fields before and after it in this list are bound
   * from their own ids and are checked separately, so each one must exist in the layout.
   */
  @NonNull
  public final RoundLinearLayout audioContainer;

  @NonNull
  public final LinearLayout audioTianmao;

  @NonNull
  public final LinearLayout audioXiaoai;

  /**
   * Bound from cl_house_manage. It is a separate view from houseManage below, which comes from the
   * id houseManage, and bind requires both.
   */
  @NonNull
  public final CommonOptionLayout clHouseManage;

  @NonNull
  public final RoundConstraintLayout houseManage;

  /**
   * The cast requires the view with id iv_family_management to be an AppCompatImageView or a
   * subclass. A plain ImageView under this id fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivFamilyManagement;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RoundLinearLayout llOptionsContainer;

  @NonNull
  public final CommonOptionLayout messageCenter;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final ConstraintLayout userContainer;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind is the only caller. Adding a view means adding a field, a parameter, an
   * assignment, and a lookup plus a matching argument in bind.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout audioBaidu,
      @NonNull RoundLinearLayout audioContainer, @NonNull LinearLayout audioTianmao,
      @NonNull LinearLayout audioXiaoai, @NonNull CommonOptionLayout clHouseManage,
      @NonNull RoundConstraintLayout houseManage, @NonNull AppCompatImageView ivFamilyManagement,
      @NonNull ImageView ivReturn, @NonNull RoundLinearLayout llOptionsContainer,
      @NonNull CommonOptionLayout messageCenter, @NonNull ImageView scan,
      @NonNull ImageView setting, @NonNull TextView userAccount, @NonNull CircleImageView userAvatar,
      @NonNull ConstraintLayout userContainer, @NonNull TextView userName) {
    this.rootView = rootView;
    this.audioBaidu = audioBaidu;
    this.audioContainer = audioContainer;
    this.audioTianmao = audioTianmao;
    this.audioXiaoai = audioXiaoai;
    this.clHouseManage = clHouseManage;
    this.houseManage = houseManage;
    this.ivFamilyManagement = ivFamilyManagement;
    this.ivReturn = ivReturn;
    this.llOptionsContainer = llOptionsContainer;
    this.messageCenter = messageCenter;
    this.scan = scan;
    this.setting = setting;
    this.userAccount = userAccount;
    this.userAvatar = userAvatar;
    this.userContainer = userContainer;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from its layout_ attributes until the caller
   * adds it to a container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true, inflate would return parent rather than
    // the new view, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated by other means, provided all sixteen ids are under it. The
   * lookups run in the order below, and only the first missing id is reported. For example, if
   * audio_baidu and user_name are both gone, the message names audio_baidu. A view whose class
   * does not match its cast throws ClassCastException instead.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still names the failed one.
      id = R.id.audio_baidu;
      LinearLayout audioBaidu = (LinearLayout) rootView.findViewById(id);
      if (audioBaidu == null) {
        break missingId;
      }

      id = R.id.audio_container;
      RoundLinearLayout audioContainer = (RoundLinearLayout) rootView.findViewById(id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audio_tianmao;
      LinearLayout audioTianmao = (LinearLayout) rootView.findViewById(id);
      if (audioTianmao == null) {
        break missingId;
      }

      id = R.id.audio_xiaoai;
      LinearLayout audioXiaoai = (LinearLayout) rootView.findViewById(id);
      if (audioXiaoai == null) {
        break missingId;
      }

      id = R.id.cl_house_manage;
      CommonOptionLayout clHouseManage = (CommonOptionLayout) rootView.findViewById(id);
      if (clHouseManage == null) {
        break missingId;
      }

      id = R.id.houseManage;
      RoundConstraintLayout houseManage = (RoundConstraintLayout) rootView.findViewById(id);
      if (houseManage == null) {
        break missingId;
      }

      id = R.id.iv_family_management;
      AppCompatImageView ivFamilyManagement = (AppCompatImageView) rootView.findViewById(id);
      if (ivFamilyManagement == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = (ImageView) rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_options_container;
      RoundLinearLayout llOptionsContainer = (RoundLinearLayout) rootView.findViewById(id);
      if (llOptionsContainer == null) {
        break missingId;
      }

      id = R.id.messageCenter;
      CommonOptionLayout messageCenter = (CommonOptionLayout) rootView.findViewById(id);
      if (messageCenter == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = (ImageView) rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = (ImageView) rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.user_account;
      TextView userAccount = (TextView) rootView.findViewById(id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = (CircleImageView) rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_container;
      ConstraintLayout userContainer = (ConstraintLayout) rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found. Arguments are passed in constructor
      // parameter order.
      return new FragmentMineBinding((LinearLayout) rootView, audioBaidu, audioContainer,
          audioTianmao, audioXiaoai, clHouseManage, houseManage, ivFamilyManagement, ivReturn,
          llOptionsContainer, messageCenter, scan, setting, userAccount, userAvatar, userContainer,
          userName);
    }
    // getResourceName maps the integer id to a name in the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
