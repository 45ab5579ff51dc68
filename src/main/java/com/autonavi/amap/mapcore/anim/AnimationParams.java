/*
 * A mutable, cloneable holder for animation settings, including timing, repeat fields,
 * interpolator, listener, source and target rectangles, and a MapTransform.
 */
package com.autonavi.amap.mapcore.anim;

import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.amap.api.maps.model.animation.AbstractAnimation.AnimationListener;

public class AnimationParams implements Cloneable {
	boolean started = false;
	boolean isRunning = false;
	boolean cancelled = false;
	boolean finished = false;
	boolean repeatable = true;
	boolean paused = false;
	boolean loop = false;
	AnimationListener listener;
	long startTime = -1;
	long durationMs = 500;//动画总时间

	int repeatCount = 0;//重复次数
	int repeatMode = 0;
	int repeatType = 1;//重复类型

	Interpolator interpolator;

	private float speed = 1.0f;
	private boolean useClip = false;
	private boolean fillAfter = true;
	private boolean fillBefore = true;

	RectF fromRect = new RectF();
	RectF toRect = new RectF();
	MapTransform changes = new MapTransform();

	/**
	 * Installs an AccelerateDecelerateInterpolator as the default. Any failure is printed and not
	 * rethrown.
	 */
	public AnimationParams() {
		try {
			ensureInterpolator();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public AnimationParams clone() throws CloneNotSupportedException {
		AnimationParams obj = (AnimationParams) super.clone();
		obj.fromRect = new RectF();
		obj.toRect = new RectF();
		obj.changes = new MapTransform();
		return obj;
	}

	protected void ensureInterpolator() {
		if (interpolator == null) {
			interpolator = new AccelerateDecelerateInterpolator();
		}
	}

	public void setListener(AnimationListener listener) {
		this.listener = listener;
	}

	/**
	 * Negative values are clamped, so -100 becomes 0.
	 */
	public void setDuration(long value) {
		durationMs = value;
		if (durationMs < 0) {
			durationMs = 0;
		}
	}

	/**
	 * Accepts null. The default is only restored if ensureInterpolator runs again.
	 */
	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

}
