/*
 * Wraps the frag_agreement_info layout. inflate builds the view tree and passes it to bind, which
 * looks up the three required child views by id and stores them in final fields next to the root
 * LinearLayout. Callers either inflate a new tree or bind one that already exists. If any child is
 * missing, bind throws an exception that names the absent id, so a returned binding always has
 * every field set.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundRelativeLayout;

public final class FragAgreementInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout privacyAgreementContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RoundRelativeLayout userAgreementContainer;

  private FragAgreementInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout privacyAgreementContainer, @NonNull TitleBar titleBar,
      @NonNull RoundRelativeLayout userAgreementContainer) {
    this.rootView = rootView;
    this.privacyAgreementContainer = privacyAgreementContainer;
    this.titleBar = titleBar;
    this.userAgreementContainer = userAgreementContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAgreementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAgreementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_agreement_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAgreementInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a lookup returns null and breaks out of the
    // block, id still names the view that was not found.
    missingId: {
      id = R.id.privacy_agreement_container;
      RoundRelativeLayout privacyAgreementContainer = rootView.findViewById(id);
      if (privacyAgreementContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_agreement_container;
      RoundRelativeLayout userAgreementContainer = rootView.findViewById(id);
      if (userAgreementContainer == null) {
        break missingId;
      }

      return new FragAgreementInfoBinding((LinearLayout) rootView, privacyAgreementContainer,
          titleBar, userAgreementContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
