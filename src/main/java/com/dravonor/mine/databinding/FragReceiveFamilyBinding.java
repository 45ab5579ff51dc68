/*
 * Binds the frag_receive_family layout to typed fields: a title bar, an invitation-code input
 * inside a rounded container, a button to clear that input, an image and two text views. Both
 * inflate methods end in bind, which resolves all seven views in turn and returns a binding only
 * when every one is present. Otherwise it throws NullPointerException naming the first ID it could
 * not find, so callers never see a null field.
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
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundLinearLayout;

public final class FragReceiveFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clearInput;

  @NonNull
  public final TextView houseDesc;

  /**
   * Filled from ID img, so a search for an ID named image will not lead here.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * Typed as AppCompatEditText, so a view under ID invitation_code must be that class or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText invitationCode;

  @NonNull
  public final RoundLinearLayout invitationCodeContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final TitleBar titleBar;

  private FragReceiveFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clearInput, @NonNull TextView houseDesc,
      @NonNull AppCompatImageView image, @NonNull AppCompatEditText invitationCode,
      @NonNull RoundLinearLayout invitationCodeContainer, @NonNull TextView label,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clearInput = clearInput;
    this.houseDesc = houseDesc;
    this.image = image;
    this.invitationCode = invitationCode;
    this.invitationCodeContainer = invitationCodeContainer;
    this.label = label;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragReceiveFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragReceiveFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout parameters but is never attached to by the inflater; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.frag_receive_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragReceiveFamilyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block right after setting id, so the error code below
    // always names the failing view; reaching the return needs all seven lookups to succeed.
    missingId: {
      id = R.id.clearInput;
      FrameLayout clearInput = rootView.findViewById(id);
      if (clearInput == null) {
        break missingId;
      }

      id = R.id.houseDesc;
      TextView houseDesc = rootView.findViewById(id);
      if (houseDesc == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invitation_code;
      AppCompatEditText invitationCode = rootView.findViewById(id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.invitationCodeContainer;
      RoundLinearLayout invitationCodeContainer = rootView.findViewById(id);
      if (invitationCodeContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // TitleBar and RoundLinearLayout come from com.dravonor.widget, so the layout must declare
      // those exact classes for these casts to hold.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new FragReceiveFamilyBinding((LinearLayout) rootView, clearInput, houseDesc, image,
          invitationCode, invitationCodeContainer, label, titleBar);
    }
    // For example, if the title bar is missing, the message ends with its full resource name in
    // package:id/titleBar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
