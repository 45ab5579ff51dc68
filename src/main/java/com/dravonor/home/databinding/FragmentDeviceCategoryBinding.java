/*
 * Binds the fragment_device_category layout. inflate builds the tree and passes its root to bind,
 * which looks up two RecyclerViews and a TextView by id and stores them in public final fields. If
 * any of the three is absent, bind throws NullPointerException naming that id, so a returned
 * binding always has every field set.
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

public final class FragmentDeviceCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceContainer;

  @NonNull
  public final RecyclerView deviceSort;

  @NonNull
  public final TextView noData;

  private FragmentDeviceCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceContainer, @NonNull RecyclerView deviceSort,
      @NonNull TextView noData) {
    this.rootView = rootView;
    this.deviceContainer = deviceContainer;
    this.deviceSort = deviceSort;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated LinearLayout itself. The parent only
    // supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. id keeps the value that failed, and
    // the throw after the block reports it.
    missingId: {
      id = R.id.deviceContainer;
      RecyclerView deviceContainer = rootView.findViewById(id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.device_sort;
      RecyclerView deviceSort = rootView.findViewById(id);
      if (deviceSort == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout gets through all three lookups and then throws
      // ClassCastException at this cast.
      return new FragmentDeviceCategoryBinding((LinearLayout) rootView, deviceContainer, deviceSort,
          noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
