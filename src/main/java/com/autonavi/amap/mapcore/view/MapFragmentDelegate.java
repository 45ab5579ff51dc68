/*
 * Fragment lifecycle callbacks that a map fragment forwards to a map implementation. init receives
 * the activity, AMapOptions and saved state, and onCreateView supplies the view.
 */
package com.autonavi.amap.mapcore.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMapOptions;

public interface MapFragmentDelegate {
    void onCreate(Bundle savedInstanceState);

    void onDestroy();

	/**
	 * 初始化
	 */
	void init(Activity activity, AMapOptions mapOptions, Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onResume();

    void onStop();

    void onLowMemory();

    /**
     * Gives access to the MapViewDelegate that handles rendering, touch and markers.
     */
    MapViewDelegate getMap();

    void onAttach(Context activity);

    void onDetach();

	View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	void setVisibility(int view);
}
