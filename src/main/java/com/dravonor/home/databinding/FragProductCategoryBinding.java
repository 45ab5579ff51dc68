/*
 * Gives typed access to the frag_product_category layout, whose root must be a LinearLayout
 * holding three required children. bind looks up each child under the root and keeps them in
 * public final fields, and both inflate overloads build the layout first and then pass its root to
 * bind. A caller keeps the returned object, places getRoot where it is needed, and reads the child
 * views through the fields.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;

/**
 * A view binding helper class for the 'frag_product_category' layout file.
 */
public final class FragProductCategoryBinding implements ViewBinding {

  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout so callers can
   * use LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView productCategoryContainer;

  @NonNull
  public final TextView productTitle;

  private FragProductCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView noData,
      @NonNull RecyclerView productCategoryContainer, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.noData = noData;
    this.productCategoryContainer = productCategoryContainer;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProductCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before calling findViewById, so leaving this labeled block early
    // keeps id pointing at the view that was not found. For example, if no_data and
    // product_category_container resolve but product_title does not, the break leaves id equal to
    // R.id.product_title, and the message names that entry.
    missingId: {
      id = R.id.no_data;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.product_category_container;
      RecyclerView productCategoryContainer = rootView.findViewById(id);
      if (productCategoryContainer == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      // The cast is checked only after all three lookups succeed, and it throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragProductCategoryBinding((LinearLayout) rootView, noData,
          productCategoryContainer, productTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the
    // NullPointerException says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the view detached. Attaching is done separately by addView, so bind always
    // gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.frag_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }
}
