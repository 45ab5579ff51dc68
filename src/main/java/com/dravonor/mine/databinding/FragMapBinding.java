/*
 * Binds the frag_map layout to six typed fields: a search input and icon, a MapView, a result
 * RecyclerView, the search container and a TitleBar. inflate creates the layout and defers to
 * bind, which looks up each ID in turn. bind throws a NullPointerException naming the first ID
 * that cannot be found, and otherwise returns a binding rooted at a LinearLayout.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.dravonor.mine.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundConstraintLayout;

public final class FragMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * MapView comes from the AMap SDK. The binding holds only the reference and makes no lifecycle
   * calls on it.
   */
  @NonNull
  public final MapView mapView;

  /**
   * bind sets neither an adapter nor a layout manager on this RecyclerView; it only finds and
   * casts it.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RoundConstraintLayout searchView;

  @NonNull
  public final TitleBar titleBar;

  private FragMapBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText input,
      @NonNull AppCompatImageView ivSearch, @NonNull MapView mapView,
      @NonNull RecyclerView resultList, @NonNull RoundConstraintLayout searchView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.input = input;
    this.ivSearch = ivSearch;
    this.mapView = mapView;
    this.resultList = resultList;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params for that
    // parent without attaching it yet.
    View root = inflater.inflate(R.layout.frag_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      AppCompatEditText input = (AppCompatEditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = (AppCompatImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // A layout element under this ID that is not a MapView, or a subclass, makes this cast throw
      // ClassCastException rather than taking the missing-view path.
      id = R.id.mapView;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = (RecyclerView) rootView.findViewById(id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.searchView;
      RoundConstraintLayout searchView = (RoundConstraintLayout) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after all six lookups have succeeded.
      return new FragMapBinding((LinearLayout) rootView, input, ivSearch, mapView, resultList,
          searchView, titleBar);
    }
    // Reached only through break missingId, with id holding the first ID that findViewById could
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
