/*
 * Binds five required child views of the fragment_house_manage layout, under a LinearLayout root,
 * to typed fields. inflate creates the root and passes it to bind, which looks up each id in order
 * and either constructs the instance or throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.roundview.RoundFrameLayout;

public final class FragmentHouseManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RecyclerView rvFamilyList;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundFrameLayout tvCreateFamily;

  @NonNull
  public final RoundFrameLayout tvJoinFamily;

  /**
   * tvCreateFamily and tvJoinFamily are both RoundFrameLayout, so their order here and in bind's
   * call must agree or the two views are swapped silently.
   */
  private FragmentHouseManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReturn,
      @NonNull RecyclerView rvFamilyList, @NonNull TextView title,
      @NonNull RoundFrameLayout tvCreateFamily, @NonNull RoundFrameLayout tvJoinFamily) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.rvFamilyList = rvFamilyList;
    this.title = title;
    this.tvCreateFamily = tvCreateFamily;
    this.tvJoinFamily = tvJoinFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not the parent, is returned. Attaching happens by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_house_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseManageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_return;
      // Read as an ImageView here, while the update-password binding reads iv_return as
      // AppCompatImageView and the create-house binding reads it as TextView. Each layout's view
      // must fit its own binding's type.
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.rv_family_list;
      RecyclerView rvFamilyList = rootView.findViewById(id);
      if (rvFamilyList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_create_family;
      RoundFrameLayout tvCreateFamily = rootView.findViewById(id);
      if (tvCreateFamily == null) {
        break missingId;
      }

      id = R.id.tv_join_family;
      RoundFrameLayout tvJoinFamily = rootView.findViewById(id);
      if (tvJoinFamily == null) {
        break missingId;
      }

      return new FragmentHouseManageBinding((LinearLayout) rootView, ivReturn, rvFamilyList, title,
          tvCreateFamily, tvJoinFamily);
    }
    // For example, if rv_family_list is absent, id keeps that value after iv_return succeeded and
    // the message ends in id/rv_family_list. title and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
