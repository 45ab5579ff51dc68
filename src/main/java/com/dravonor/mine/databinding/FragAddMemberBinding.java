/*
 * Binds the add-member form: a LinearLayout root with a title, a rounded chooseMemberContainer
 * beside roleName, three edit fields for account, country and name with tv label text views, the
 * FrameLayouts clearAccountInput and clearNicknameInput, and cancel and confirm text views. Each
 * inflate ends in bind, which performs thirteen findViewById lookups in a fixed order and stores
 * every hit in a final field. It returns the binding only when all thirteen are found; the first
 * miss stops the lookups and throws a NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.roundview.RoundRelativeLayout;

public final class FragAddMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancel and confirm are plain TextViews; this class attaches no click handling, so the screen
   * that uses the binding must add it.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RoundRelativeLayout chooseMemberContainer;

  /**
   * Both clear containers are exposed only as FrameLayouts; what they show comes from the layout
   * XML.
   */
  @NonNull
  public final FrameLayout clearAccountInput;

  @NonNull
  public final FrameLayout clearNicknameInput;

  @NonNull
  public final TextView confirm;

  /**
   * bind's cast requires each view under the three edit ids to be an AppCompatEditText or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatEditText editUserAccount;

  @NonNull
  public final AppCompatEditText editUserCountry;

  @NonNull
  public final AppCompatEditText editUserName;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView title;

  /**
   * The tv label views are distinct from the edit fields, so changing a label's text leaves the
   * input text untouched.
   */
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  private FragAddMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RoundRelativeLayout chooseMemberContainer, @NonNull FrameLayout clearAccountInput,
      @NonNull FrameLayout clearNicknameInput, @NonNull TextView confirm,
      @NonNull AppCompatEditText editUserAccount, @NonNull AppCompatEditText editUserCountry,
      @NonNull AppCompatEditText editUserName, @NonNull TextView roleName, @NonNull TextView title,
      @NonNull TextView tvAccount, @NonNull TextView tvCountry, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chooseMemberContainer = chooseMemberContainer;
    this.clearAccountInput = clearAccountInput;
    this.clearNicknameInput = clearNicknameInput;
    this.confirm = confirm;
    this.editUserAccount = editUserAccount;
    this.editUserCountry = editUserCountry;
    this.editUserName = editUserName;
    this.roleName = roleName;
    this.title = title;
    this.tvAccount = tvAccount;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML produce no layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddMemberBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // chooseMemberContainer is found under id choose_member, and the clear and edit views under
      // snake_case ids, so the field names cannot be used to search the layout.
      id = R.id.choose_member;
      RoundRelativeLayout chooseMemberContainer = (RoundRelativeLayout) rootView.findViewById(id);
      if (chooseMemberContainer == null) {
        break missingId;
      }

      id = R.id.clear_account_input;
      FrameLayout clearAccountInput = (FrameLayout) rootView.findViewById(id);
      if (clearAccountInput == null) {
        break missingId;
      }

      id = R.id.clear_nickname_input;
      FrameLayout clearNicknameInput = (FrameLayout) rootView.findViewById(id);
      if (clearNicknameInput == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edit_user_account;
      AppCompatEditText editUserAccount = (AppCompatEditText) rootView.findViewById(id);
      if (editUserAccount == null) {
        break missingId;
      }

      id = R.id.edit_user_country;
      AppCompatEditText editUserCountry = (AppCompatEditText) rootView.findViewById(id);
      if (editUserCountry == null) {
        break missingId;
      }

      id = R.id.edit_user_name;
      AppCompatEditText editUserName = (AppCompatEditText) rootView.findViewById(id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = (TextView) rootView.findViewById(id);
      if (roleName == null) {
        break missingId;
      }

      // findViewById returns the first match below rootView, so a second view with id title in
      // this layout would be ignored.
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

      id = R.id.tv_country;
      TextView tvCountry = (TextView) rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments must follow the constructor order. Seven are TextViews, three are
      // AppCompatEditTexts and two are FrameLayouts, so swapping two of the same type compiles and
      // wires the wrong view into a field.
      return new FragAddMemberBinding((LinearLayout) rootView, cancel, chooseMemberContainer,
          clearAccountInput, clearNicknameInput, confirm, editUserAccount, editUserCountry,
          editUserName, roleName, title, tvAccount, tvCountry, tvName);
    }
    // The resource name of the first missing id, for example one ending in id/tv_country, replaces
    // the bare number in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
