/*
 * Converts in both directions between LatLng coordinates and screen Points.
 */
package com.autonavi.amap.mapcore.view;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public interface PointProjection {

	Point toScreenLocation(LatLng latlng);

	LatLng fromScreenLocation(Point screenpoint);

}
