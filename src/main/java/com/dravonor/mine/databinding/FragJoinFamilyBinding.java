/*
 * Binds the frag_join_family layout, whose root is a LinearLayout, to seven typed view fields. The
 * inflate overloads inflate that layout and pass it to bind, which looks up each required ID in
 * order. If all are present, bind builds the binding through the private constructor. Otherwise it
 * throws a NullPointerException that names the first missing ID.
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

public final class FragJoinFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clearInput;

  /**
   * The field is named imgView, but bind looks it up under R.id.img.
   */
  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatEditText invitationCode;

  @NonNull
  public final RoundLinearLayout invitationCodeContainer;

  @NonNull
  public final TextView label;

  /**
   * The field is named contentText, but bind looks it up under R.id.textView, so the ID and the
   * field name do not match.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TitleBar titleBar;

  private FragJoinFamilyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout clearInput,
      @NonNull AppCompatImageView imgView, @NonNull AppCompatEditText invitationCode,
      @NonNull RoundLinearLayout invitationCodeContainer, @NonNull TextView label,
      @NonNull TextView contentText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clearInput = clearInput;
    this.imgView = imgView;
    this.invitationCode = invitationCode;
    this.invitationCodeContainer = invitationCodeContainer;
    this.label = label;
    this.contentText = contentText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params from a container are applied and the root stays
   * unattached.
   */
  @NonNull
  public static FragJoinFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragJoinFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here because attachToRoot is false, but the addView call below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_join_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragJoinFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, clearInput first and titleBar last, so when several views are
    // missing only the first one in this order is reported.
    missingId: {
      id = R.id.clearInput;
      FrameLayout clearInput = (FrameLayout) rootView.findViewById(id);
      if (clearInput == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView imgView = (AppCompatImageView) rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.invitation_code;
      AppCompatEditText invitationCode = (AppCompatEditText) rootView.findViewById(id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.invitationCodeContainer;
      RoundLinearLayout invitationCodeContainer = (RoundLinearLayout) rootView.findViewById(id);
      if (invitationCodeContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // If this ID is renamed in the layout, this lookup must change to match, because the field
      // name contentText does not follow it.
      id = R.id.textView;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it runs only after all seven views
      // have been found.
      return new FragJoinFamilyBinding((LinearLayout) rootView, clearInput, imgView, invitationCode,
          invitationCodeContainer, label, contentText, titleBar);
    }
    // id still holds the failed lookup's ID, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
