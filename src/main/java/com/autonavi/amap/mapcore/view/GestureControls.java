/*
 * Query and toggle methods for map UI controls (scale bar, compass, zoom buttons) and for rotate,
 * tilt, zoom and scroll gestures. It also covers the indoor switch and the logo position.
 */
package com.autonavi.amap.mapcore.view;

public interface GestureControls {

	boolean isScaleControlsEnabled();

	boolean isCompassEnabled();

	boolean isZoomControlsEnabled();

	boolean isTiltGesturesEnabled();

	/**
	 * 设置缩放按钮是否可用
	 */
	void setZoomControlsEnabled(boolean isEnabled);

	/**
	 * 设置指南针是否可用
	 */
	void setCompassEnabled(boolean isEnabled);

	/**
	 * 设置比例尺是否可用
	 */
	void setScaleControlsEnabled(boolean isEnabled);

	/**
	 * 设置旋转手势是否可用
	 */
	void setRotateGesturesEnabled(boolean isEnabled);

	/**
	 * 设置倾斜手势是否可用
	 */
	void setTiltGesturesEnabled(boolean isEnabled);

	/**
	 * 设置缩放手势是否可用
	 */
	void setZoomGesturesEnabled(boolean isEnabled);

	/**
	 * 设置滚动手势是否可用
	 */
	void setScrollGesturesEnabled(boolean isEnabled);

	/**
	 * Declared alongside the per-gesture setters. How it combines with them is up to the
	 * implementation.
	 */
	void setAllGesturesEnabled(boolean isEnabled);

	boolean isRotateGesturesEnabled();

	boolean isScrollGesturesEnabled();

	void setIndoorSwitchEnabled(boolean isEnabled);

	void setLogoPosition(int position);
}
