/*
 * Holds typed references to the views of the frag_weather_and_user_space_container layout, so
 * callers can reach them without their own lookups. Either inflate overload builds the view tree
 * from that layout and passes its root to bind. bind can also be called on a tree that was already
 * inflated: it finds each required child by id and hands them all to the private constructor.
 * Every public field is set once and is non-null, because bind throws before construction if any
 * lookup fails.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;

public final class FragWeatherAndUserSpaceContainerBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so callers reach it only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickCreate;

  @NonNull
  public final ConstraintLayout houseAirDataContainer;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivTemperature;

  @NonNull
  public final TextView kindGreeting;

  @NonNull
  public final TextView kindGreetingEn;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final TextView mySpaceLabel;

  @NonNull
  public final TextView noRoom;

  @NonNull
  public final ConstraintLayout notData;

  @NonNull
  public final RecyclerView roomContainer;

  @NonNull
  public final AppCompatImageView skipRoomManager;

  @NonNull
  public final ConstraintLayout temperatureContainer;

  /**
   * Unlike its plain TextView siblings, this is typed as AppCompatTextView, and bind looks it up
   * as that type. The layout view with this id must therefore be an AppCompatTextView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView temperatureUnit;

  @NonNull
  public final TextView todayWeatherLabel;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView weatherHumidity;

  @NonNull
  public final TextView weatherHumidityLabel;

  @NonNull
  public final TextView weatherQuality;

  @NonNull
  public final TextView weatherQualityLabel;

  /**
   * Only bind calls this, and only after every argument has been found non-null, so a binding can
   * never hold a partial set of views.
   */
  private FragWeatherAndUserSpaceContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickCreate, @NonNull ConstraintLayout houseAirDataContainer,
      @NonNull AppCompatImageView ivLocation, @NonNull AppCompatImageView ivTemperature,
      @NonNull TextView kindGreeting, @NonNull TextView kindGreetingEn,
      @NonNull ConstraintLayout locationContainer, @NonNull TextView mySpaceLabel,
      @NonNull TextView noRoom, @NonNull ConstraintLayout notData,
      @NonNull RecyclerView roomContainer, @NonNull AppCompatImageView skipRoomManager,
      @NonNull ConstraintLayout temperatureContainer, @NonNull AppCompatTextView temperatureUnit,
      @NonNull TextView todayWeatherLabel, @NonNull TextView tvTemperature,
      @NonNull TextView weatherHumidity, @NonNull TextView weatherHumidityLabel,
      @NonNull TextView weatherQuality, @NonNull TextView weatherQualityLabel) {
    this.rootView = rootView;
    this.clickCreate = clickCreate;
    this.houseAirDataContainer = houseAirDataContainer;
    this.ivLocation = ivLocation;
    this.ivTemperature = ivTemperature;
    this.kindGreeting = kindGreeting;
    this.kindGreetingEn = kindGreetingEn;
    this.locationContainer = locationContainer;
    this.mySpaceLabel = mySpaceLabel;
    this.noRoom = noRoom;
    this.notData = notData;
    this.roomContainer = roomContainer;
    this.skipRoomManager = skipRoomManager;
    this.temperatureContainer = temperatureContainer;
    this.temperatureUnit = temperatureUnit;
    this.todayWeatherLabel = todayWeatherLabel;
    this.tvTemperature = tvTemperature;
    this.weatherHumidity = weatherHumidity;
    this.weatherHumidityLabel = weatherHumidityLabel;
    this.weatherQuality = weatherQuality;
    this.weatherQualityLabel = weatherQualityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on each call, the one that was passed to bind.
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static FragWeatherAndUserSpaceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWeatherAndUserSpaceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the inflated view itself rather than the
    // parent that inflate returns when attaching. The parent only supplies layout params, and any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.frag_weather_and_user_space_container, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWeatherAndUserSpaceContainerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the exception names exactly
    // the view that was not found.
    int id;
    // Any failed lookup breaks out to the throw below the block, and the return inside runs only
    // if every lookup succeeds.
    missingId: {
      id = R.id.click_create;
      // findViewById searches rootView and its descendants, and its result is cast to the local's
      // type. A view with this id but of another class therefore throws ClassCastException instead
      // of reaching the null check.
      TextView clickCreate = rootView.findViewById(id);
      if (clickCreate == null) {
        break missingId;
      }

      id = R.id.house_air_data_container;
      ConstraintLayout houseAirDataContainer = rootView.findViewById(id);
      if (houseAirDataContainer == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_temperature;
      AppCompatImageView ivTemperature = rootView.findViewById(id);
      if (ivTemperature == null) {
        break missingId;
      }

      id = R.id.kind_greeting;
      TextView kindGreeting = rootView.findViewById(id);
      if (kindGreeting == null) {
        break missingId;
      }

      id = R.id.kind_greeting_en;
      TextView kindGreetingEn = rootView.findViewById(id);
      if (kindGreetingEn == null) {
        break missingId;
      }

      id = R.id.location_container;
      ConstraintLayout locationContainer = rootView.findViewById(id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.my_space_label;
      TextView mySpaceLabel = rootView.findViewById(id);
      if (mySpaceLabel == null) {
        break missingId;
      }

      // For example, if the tree has no view with R.id.noRoom, id still holds that value at the
      // break, the message names that resource, and the lookups after it are never tried.
      id = R.id.noRoom;
      TextView noRoom = rootView.findViewById(id);
      if (noRoom == null) {
        break missingId;
      }

      id = R.id.not_data;
      ConstraintLayout notData = rootView.findViewById(id);
      if (notData == null) {
        break missingId;
      }

      id = R.id.roomContainer;
      RecyclerView roomContainer = rootView.findViewById(id);
      if (roomContainer == null) {
        break missingId;
      }

      id = R.id.skipRoomManager;
      AppCompatImageView skipRoomManager = rootView.findViewById(id);
      if (skipRoomManager == null) {
        break missingId;
      }

      id = R.id.temperature_container;
      ConstraintLayout temperatureContainer = rootView.findViewById(id);
      if (temperatureContainer == null) {
        break missingId;
      }

      id = R.id.temperature_unit;
      AppCompatTextView temperatureUnit = rootView.findViewById(id);
      if (temperatureUnit == null) {
        break missingId;
      }

      id = R.id.today_weather_label;
      TextView todayWeatherLabel = rootView.findViewById(id);
      if (todayWeatherLabel == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.weather_humidity;
      TextView weatherHumidity = rootView.findViewById(id);
      if (weatherHumidity == null) {
        break missingId;
      }

      id = R.id.weather_humidity_label;
      TextView weatherHumidityLabel = rootView.findViewById(id);
      if (weatherHumidityLabel == null) {
        break missingId;
      }

      id = R.id.weather_quality;
      TextView weatherQuality = rootView.findViewById(id);
      if (weatherQuality == null) {
        break missingId;
      }

      id = R.id.weather_quality_label;
      TextView weatherQualityLabel = rootView.findViewById(id);
      if (weatherQualityLabel == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root gets through every lookup and
      // then throws ClassCastException here.
      return new FragWeatherAndUserSpaceContainerBinding((ConstraintLayout) rootView, clickCreate,
          houseAirDataContainer, ivLocation, ivTemperature, kindGreeting, kindGreetingEn,
          locationContainer, mySpaceLabel, noRoom, notData, roomContainer, skipRoomManager,
          temperatureContainer, temperatureUnit, todayWeatherLabel, tvTemperature, weatherHumidity,
          weatherHumidityLabel, weatherQuality, weatherQualityLabel);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without one of these children fail at bind time rather than at
    // a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
