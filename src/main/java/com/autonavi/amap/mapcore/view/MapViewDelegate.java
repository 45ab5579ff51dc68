/*
 * Interface for a map view. It covers size and zoom queries, click, gesture and camera listeners,
 * my-location, adding markers and circles, and OpenGL ES renderer callbacks with render mode and
 * render requests. It also covers touch handling, map type, traffic and indoor toggles, and
 * lifecycle and teardown methods.
 */
package com.autonavi.amap.mapcore.view;

import android.location.Location;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.MapControl;
import com.amap.api.maps.MapListeners.OnMapClickListener;
import com.amap.api.maps.OnCameraChangeListener;
import com.amap.api.maps.OnMapGestureListener;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import com.amap.api.maps.LocationSource;

public interface MapViewDelegate {
	int getWidth();
	int getHeight();



	float getZoomLevel();


	float getScalePerPixel();

	void setOnMapClickListener(OnMapClickListener mapClickListener);

	void setOnMapGestureListener(OnMapGestureListener gestureListener);

	boolean isMyLocationEnabled();

	void setLocationSource(LocationSource source);

	void setMyLocationStyle(MyLocationStyle myLocationStyle);

	Marker addMarker(MarkerOptions markerOptions);

	Circle addCircle(CircleOptions circleOptions);

	Location getMyLocation();

	int getRenderMode();

	void onPause();

	void onStop();

	/**
	 * These three methods have the same signatures as the callbacks of Android's
	 * GLSurfaceView.Renderer.
	 */
	void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig);

	void onSurfaceChanged(GL10 gl10, int width, int height);

	void onDrawFrame(GL10 gl10);

	void setRenderMode(int mode);

	void requestRender();

	/**
	 * Has the same signature as GLSurfaceView.queueEvent; where the Runnable runs is up to the
	 * implementation.
	 */
	void queueEvent(Runnable runnable);

	void setTouchEnabled(boolean isEnabled);

	void destroy();

	Handler getHandler();

	MapControl getMapController();

	CameraPosition getCameraPosition();

	UiSettings getUiSettings();

	void setOnCameraChangeListener(OnCameraChangeListener listeners);

	View getView();

	boolean onTouchEvent(MotionEvent event);

	void clear();

	void setMapType(int type);

	/**
	 * Separate from getRenderMode, which pairs with setRenderMode.
	 */
	int getMapMode();

	boolean isMapLoaded();

	void recycle();

	void setTrafficEnabled(boolean isEnabled);

	void setIndoorEnabled(boolean isEnabled);

	void setLogoPosition(int position);
}
