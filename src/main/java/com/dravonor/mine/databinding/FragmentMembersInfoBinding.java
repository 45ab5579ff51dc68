/*
 * Holds typed references to the views of the fragment_members_info layout. inflate creates that
 * layout and hands the root to bind. bind resolves fourteen ids below the root and constructs the
 * binding only if every one of them is present. A missing id ends bind with a NullPointerException
 * that names the id, so callers never receive a binding with a null field. Apart from these final
 * view references, nothing is stored.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.CircleImageView;
import com.dravonor.widget.roundview.RoundFrameLayout;
import com.dravonor.widget.roundview.RoundRelativeLayout;

public final class FragmentMembersInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled by casting the root passed to bind, so the layout's
   * outermost element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout changeName;

  @NonNull
  public final RoundRelativeLayout changeRole;

  /**
   * Looked up after deleteUserText in bind, although it comes first here and in the constructor.
   * Arguments are matched by position in the constructor call, not by lookup order.
   */
  @NonNull
  public final RoundFrameLayout deleteUserContainer;

  @NonNull
  public final TextView deleteUserText;

  @NonNull
  public final RelativeLayout invitationCodeContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRoleArrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserRole;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. That is why each parameter
   * can be marked non-null.
   */
  private FragmentMembersInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout changeName, @NonNull RoundRelativeLayout changeRole,
      @NonNull RoundFrameLayout deleteUserContainer, @NonNull TextView deleteUserText,
      @NonNull RelativeLayout invitationCodeContainer, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivNameArrow, @NonNull ImageView ivReturn, @NonNull ImageView ivRoleArrow,
      @NonNull TextView title, @NonNull TextView tvAccount, @NonNull TextView tvInvitationCode,
      @NonNull TextView tvName, @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.changeName = changeName;
    this.changeRole = changeRole;
    this.deleteUserContainer = deleteUserContainer;
    this.deleteUserText = deleteUserText;
    this.invitationCodeContainer = invitationCodeContainer;
    this.ivAvatar = ivAvatar;
    this.ivNameArrow = ivNameArrow;
    this.ivReturn = ivReturn;
    this.ivRoleArrow = ivRoleArrow;
    this.title = title;
    this.tvAccount = tvAccount;
    this.tvInvitationCode = tvInvitationCode;
    this.tvName = tvName;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent to build layout params from. The
   * caller adds the root to a container later.
   */
  @NonNull
  public static FragmentMembersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is deliberate: with true, inflate would hand back parent, and bind would look
    // for the ids and cast the root on the wrong view.
    View root = inflater.inflate(R.layout.fragment_members_info, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere, as long as it holds every required id. Lookups run in a
   * fixed order, and the first missing id stops the search. For example, if tv_account and tv_name
   * are both absent, only tv_account is reported. A view found with the wrong class fails at its
   * cast with ClassCastException.
   */
  @NonNull
  public static FragmentMembersInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so the code after the block knows which one failed.
      id = R.id.changeName;
      RoundRelativeLayout changeName = (RoundRelativeLayout) rootView.findViewById(id);
      if (changeName == null) {
        break missingId;
      }

      id = R.id.changeRole;
      RoundRelativeLayout changeRole = (RoundRelativeLayout) rootView.findViewById(id);
      if (changeRole == null) {
        break missingId;
      }

      // The view with id delete_user becomes the field deleteUserText, so the field name does not
      // match the id here.
      id = R.id.delete_user;
      TextView deleteUserText = (TextView) rootView.findViewById(id);
      if (deleteUserText == null) {
        break missingId;
      }

      id = R.id.delete_user_container;
      RoundFrameLayout deleteUserContainer = (RoundFrameLayout) rootView.findViewById(id);
      if (deleteUserContainer == null) {
        break missingId;
      }

      id = R.id.invitation_code_container;
      RelativeLayout invitationCodeContainer = (RelativeLayout) rootView.findViewById(id);
      if (invitationCodeContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_name_arrow;
      ImageView ivNameArrow = (ImageView) rootView.findViewById(id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = (ImageView) rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_role_arrow;
      ImageView ivRoleArrow = (ImageView) rootView.findViewById(id);
      if (ivRoleArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = (TextView) rootView.findViewById(id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      TextView tvUserRole = (TextView) rootView.findViewById(id);
      if (tvUserRole == null) {
        break missingId;
      }

      // Runs only if none of the fourteen lookups broke out of the block.
      return new FragmentMembersInfoBinding((LinearLayout) rootView, changeName, changeRole,
          deleteUserContainer, deleteUserText, invitationCodeContainer, ivAvatar, ivNameArrow,
          ivReturn, ivRoleArrow, title, tvAccount, tvInvitationCode, tvName, tvUserRole);
    }
    // The integer id is converted to its resource name, in the form package:id/entry, to make the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
