/*
 * Binds the fragment_home layout: a FrameLayout root holding an AppBarLayout, a RefreshLayout from
 * the app's widget package, a ViewPager2 and two FragmentContainerView hosts. inflate creates the
 * tree and passes its root to bind. bind looks up seven views by id in order and either throws
 * NullPointerException for the first one missing or builds the binding. The two container views
 * are only held here; this class places no fragments in them.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.dravonor.home.R;
import com.dravonor.widget.RefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView deviceManage;

  @NonNull
  public final FragmentContainerView houseDeviceListContainer;

  @NonNull
  public final ViewPager2 roomContainer;

  @NonNull
  public final RefreshLayout swipeRefreshLayout;

  @NonNull
  public final FragmentContainerView weatherAndUserSpaceContainer;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View backgroundView, @NonNull ImageView deviceManage,
      @NonNull FragmentContainerView houseDeviceListContainer, @NonNull ViewPager2 roomContainer,
      @NonNull RefreshLayout swipeRefreshLayout,
      @NonNull FragmentContainerView weatherAndUserSpaceContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backgroundView = backgroundView;
    this.deviceManage = deviceManage;
    this.houseDeviceListContainer = houseDeviceListContainer;
    this.roomContainer = roomContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.weatherAndUserSpaceContainer = weatherAndUserSpaceContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the FrameLayout itself. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named appBar but the id is R.id.appBarLayout. Renaming either one must keep
      // this lookup pointing at the right view.
      id = R.id.appBarLayout;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.deviceManage;
      ImageView deviceManage = rootView.findViewById(id);
      if (deviceManage == null) {
        break missingId;
      }

      id = R.id.house_device_list_container;
      FragmentContainerView houseDeviceListContainer = rootView.findViewById(id);
      if (houseDeviceListContainer == null) {
        break missingId;
      }

      // FragWeatherAndUserSpaceContainerBinding also looks up R.id.roomContainer, as a
      // RecyclerView. Here the same id must resolve to a ViewPager2, which works because each bind
      // searches only its own tree.
      id = R.id.roomContainer;
      ViewPager2 roomContainer = rootView.findViewById(id);
      if (roomContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      RefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.weather_and_user_space_container;
      FragmentContainerView weatherAndUserSpaceContainer = rootView.findViewById(id);
      if (weatherAndUserSpaceContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups succeed. A root of another class
      // then throws ClassCastException rather than NullPointerException.
      return new FragmentHomeBinding((FrameLayout) rootView, appBar, backgroundView, deviceManage,
          houseDeviceListContainer, roomContainer, swipeRefreshLayout, weatherAndUserSpaceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
