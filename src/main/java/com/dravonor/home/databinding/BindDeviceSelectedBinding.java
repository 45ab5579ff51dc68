/*
 * Wraps the bind_device_selected layout, whose root is a LinearLayout. The layout holds a title
 * bar, a gateway list and a device list, each list with its own title header, plus an
 * add-all-devices text. The inflate overloads build the layout and pass its root to bind. bind
 * finds all seven children by ID and fails fast if any is absent. The resulting object exposes the
 * children as public final fields, so callers fill the two RecyclerViews and handle clicks on them
 * directly.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.common.TitleBar;

@SuppressWarnings("all")
public final class BindDeviceSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAllDevices;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final RelativeLayout deviceListTitle;

  @NonNull
  public final RecyclerView gatewayList;

  @NonNull
  public final RelativeLayout gatewayListTitle;

  @NonNull
  public final TextView gatewayTitleLabel;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private BindDeviceSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAllDevices, @NonNull RecyclerView deviceList,
      @NonNull RelativeLayout deviceListTitle, @NonNull RecyclerView gatewayList,
      @NonNull RelativeLayout gatewayListTitle, @NonNull TextView gatewayTitleLabel,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addAllDevices = addAllDevices;
    this.deviceList = deviceList;
    this.deviceListTitle = deviceListTitle;
    this.gatewayList = gatewayList;
    this.gatewayListTitle = gatewayListTitle;
    this.gatewayTitleLabel = gatewayTitleLabel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindDeviceSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindDeviceSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that root is always the new layout and
    // not the parent. It is then added by hand when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bind_device_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindDeviceSelectedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Each lookup stores its ID in id before searching, and any null result breaks out of this
    // labeled block to the error path below. Lookups run in field order, so only the first missing
    // view is reported. For example, if both gatewayList and titleBar were absent, the message
    // would name gatewayList.
    missingId: {
      id = R.id.addAllDevices;
      TextView addAllDevices = rootView.findViewById(id);
      if (addAllDevices == null) {
        break missingId;
      }

      id = R.id.deviceList;
      RecyclerView deviceList = rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.deviceListTitle;
      RelativeLayout deviceListTitle = rootView.findViewById(id);
      if (deviceListTitle == null) {
        break missingId;
      }

      id = R.id.gatewayList;
      RecyclerView gatewayList = rootView.findViewById(id);
      if (gatewayList == null) {
        break missingId;
      }

      id = R.id.gatewayListTitle;
      RelativeLayout gatewayListTitle = rootView.findViewById(id);
      if (gatewayListTitle == null) {
        break missingId;
      }

      // The resource ID is written gateway_title_label, unlike the camelCase IDs around it.
      // Renaming either the ID or the field must keep this line matching the layout.
      id = R.id.gateway_title_label;
      TextView gatewayTitleLabel = rootView.findViewById(id);
      if (gatewayTitleLabel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BindDeviceSelectedBinding((LinearLayout) rootView, addAllDevices, deviceList,
          deviceListTitle, gatewayList, gatewayListTitle, gatewayTitleLabel, titleBar);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
