/*
 * Gives typed access to the views of the frag_debug layout, so callers can use them without
 * calling findViewById themselves. Either inflate overload inflates that layout and hands the new
 * root to bind. bind looks up 22 required child views in a fixed order and passes them, with the
 * root cast to LinearLayout, to the private constructor. If any lookup returns null, no binding is
 * built and a NullPointerException names the first missing ID.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;
import com.dravonor.widget.common.TitleBar;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set once,
 * so a binding keeps the same view objects for as long as it is held.
 */
public final class FragDebugBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, cast to LinearLayout in bind, so getRoot can return the narrower
   * type with no further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addReactNativeHost;

  @NonNull
  public final TextView addVirtualDevice;

  @NonNull
  public final TextView appService;

  @NonNull
  public final ConstraintLayout configContainer;

  /**
   * etAppHost, etLoginHost and etMqttHost are AppCompatEditText, so each needs an element of that
   * type, or a subclass, under its ID in the layout; otherwise bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etAppHost;

  @NonNull
  public final AppCompatEditText etLoginHost;

  @NonNull
  public final AppCompatEditText etMqttHost;

  @NonNull
  public final TextView loginService;

  @NonNull
  public final TextView mqttService;

  /**
   * reactSwitch and stSwitch are SwitchCompat, so their on/off state is read with isChecked and
   * changed with setChecked.
   */
  @NonNull
  public final SwitchCompat reactSwitch;

  @NonNull
  public final SwitchCompat stSwitch;

  @NonNull
  public final TitleBar titleBar;

  /**
   * tvDev, tvRelease and tvTest are typed as Button despite the tv prefix, and bind casts them as
   * Button, so the layout must declare Button or a subclass under these IDs.
   */
  @NonNull
  public final Button tvDev;

  @NonNull
  public final TextView tvReactAsset;

  @NonNull
  public final TextView tvReactFile;

  @NonNull
  public final TextView tvReactLocal;

  @NonNull
  public final TextView tvReactValue;

  @NonNull
  public final Button tvRelease;

  @NonNull
  public final TextView tvSaveLog;

  @NonNull
  public final TextView tvServiceLabel;

  @NonNull
  public final TextView tvServiceValue;

  @NonNull
  public final Button tvTest;

  /**
   * Takes the views in the same order that bind looks them up. It checks nothing itself and relies
   * on bind having already rejected every null lookup.
   */
  private FragDebugBinding(@NonNull LinearLayout rootView, @NonNull TextView addReactNativeHost,
      @NonNull TextView addVirtualDevice, @NonNull TextView appService,
      @NonNull ConstraintLayout configContainer, @NonNull AppCompatEditText etAppHost,
      @NonNull AppCompatEditText etLoginHost, @NonNull AppCompatEditText etMqttHost,
      @NonNull TextView loginService, @NonNull TextView mqttService,
      @NonNull SwitchCompat reactSwitch, @NonNull SwitchCompat stSwitch,
      @NonNull TitleBar titleBar, @NonNull Button tvDev, @NonNull TextView tvReactAsset,
      @NonNull TextView tvReactFile, @NonNull TextView tvReactLocal, @NonNull TextView tvReactValue,
      @NonNull Button tvRelease, @NonNull TextView tvSaveLog, @NonNull TextView tvServiceLabel,
      @NonNull TextView tvServiceValue, @NonNull Button tvTest) {
    this.rootView = rootView;
    this.addReactNativeHost = addReactNativeHost;
    this.addVirtualDevice = addVirtualDevice;
    this.appService = appService;
    this.configContainer = configContainer;
    this.etAppHost = etAppHost;
    this.etLoginHost = etLoginHost;
    this.etMqttHost = etMqttHost;
    this.loginService = loginService;
    this.mqttService = mqttService;
    this.reactSwitch = reactSwitch;
    this.stSwitch = stSwitch;
    this.titleBar = titleBar;
    this.tvDev = tvDev;
    this.tvReactAsset = tvReactAsset;
    this.tvReactFile = tvReactFile;
    this.tvReactLocal = tvReactLocal;
    this.tvReactValue = tvReactValue;
    this.tvRelease = tvRelease;
    this.tvSaveLog = tvSaveLog;
    this.tvServiceLabel = tvServiceLabel;
    this.tvServiceValue = tvServiceValue;
    this.tvTest = tvTest;
  }

  /**
   * Returns the root handed to bind, not a freshly found view, so it is the same object on every
   * call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the parent.addView(root) call
   * below would throw NullPointerException on a null parent.
   */
  @NonNull
  public static FragDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type, and leaves the attaching to the next step.
    View root = inflater.inflate(R.layout.frag_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any view passed to bind directly.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, such as a root inflated earlier.
   * findViewById also matches the root itself, so a view is found wherever it sits in the tree.
   */
  @NonNull
  public static FragDebugBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so when a lookup fails it is the missing
    // view's ID that reaches the error message below.
    int id;
    // break missingId leaves the block at the first null result and skips the return, so control
    // falls through to the throw.
    missingId: {
      id = R.id.addReactNativeHost;
      TextView addReactNativeHost = (TextView) rootView.findViewById(id);
      if (addReactNativeHost == null) {
        break missingId;
      }

      id = R.id.addVirtualDevice;
      TextView addVirtualDevice = (TextView) rootView.findViewById(id);
      if (addVirtualDevice == null) {
        break missingId;
      }

      // Resource IDs here mix styles, such as app_service next to addVirtualDevice. The field
      // names are fixed by this method, so renaming an ID in the layout means changing the
      // constant used here.
      id = R.id.app_service;
      TextView appService = (TextView) rootView.findViewById(id);
      if (appService == null) {
        break missingId;
      }

      id = R.id.configContainer;
      ConstraintLayout configContainer = (ConstraintLayout) rootView.findViewById(id);
      if (configContainer == null) {
        break missingId;
      }

      id = R.id.et_app_host;
      AppCompatEditText etAppHost = (AppCompatEditText) rootView.findViewById(id);
      if (etAppHost == null) {
        break missingId;
      }

      id = R.id.et_login_host;
      AppCompatEditText etLoginHost = (AppCompatEditText) rootView.findViewById(id);
      if (etLoginHost == null) {
        break missingId;
      }

      id = R.id.et_mqtt_host;
      AppCompatEditText etMqttHost = (AppCompatEditText) rootView.findViewById(id);
      if (etMqttHost == null) {
        break missingId;
      }

      id = R.id.login_service;
      TextView loginService = (TextView) rootView.findViewById(id);
      if (loginService == null) {
        break missingId;
      }

      id = R.id.mqtt_service;
      TextView mqttService = (TextView) rootView.findViewById(id);
      if (mqttService == null) {
        break missingId;
      }

      id = R.id.reactSwitch;
      SwitchCompat reactSwitch = (SwitchCompat) rootView.findViewById(id);
      if (reactSwitch == null) {
        break missingId;
      }

      id = R.id.st_switch;
      SwitchCompat stSwitch = (SwitchCompat) rootView.findViewById(id);
      if (stSwitch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_dev;
      Button tvDev = (Button) rootView.findViewById(id);
      if (tvDev == null) {
        break missingId;
      }

      id = R.id.tv_react_asset;
      TextView tvReactAsset = (TextView) rootView.findViewById(id);
      if (tvReactAsset == null) {
        break missingId;
      }

      id = R.id.tv_react_file;
      TextView tvReactFile = (TextView) rootView.findViewById(id);
      if (tvReactFile == null) {
        break missingId;
      }

      id = R.id.tv_react_local;
      TextView tvReactLocal = (TextView) rootView.findViewById(id);
      if (tvReactLocal == null) {
        break missingId;
      }

      id = R.id.tv_react_value;
      TextView tvReactValue = (TextView) rootView.findViewById(id);
      if (tvReactValue == null) {
        break missingId;
      }

      id = R.id.tv_release;
      Button tvRelease = (Button) rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tvSaveLog;
      TextView tvSaveLog = (TextView) rootView.findViewById(id);
      if (tvSaveLog == null) {
        break missingId;
      }

      id = R.id.tv_service_label;
      TextView tvServiceLabel = (TextView) rootView.findViewById(id);
      if (tvServiceLabel == null) {
        break missingId;
      }

      id = R.id.tv_service_value;
      TextView tvServiceValue = (TextView) rootView.findViewById(id);
      if (tvServiceValue == null) {
        break missingId;
      }

      id = R.id.tv_test;
      Button tvTest = (Button) rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all 22 lookups have succeeded.
      return new FragDebugBinding((LinearLayout) rootView, addReactNativeHost, addVirtualDevice,
          appService, configContainer, etAppHost, etLoginHost, etMqttHost, loginService,
          mqttService, reactSwitch, stSwitch, titleBar, tvDev, tvReactAsset, tvReactFile,
          tvReactLocal, tvReactValue, tvRelease, tvSaveLog, tvServiceLabel, tvServiceValue, tvTest);
    }
    // getResourceName returns the full package:type/entry form of the ID, so a missing tv_test
    // gives a message ending in id/tv_test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
