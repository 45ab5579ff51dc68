// Stand-in for the AMap 3D map SDK (its renderer is native and cannot run here): a marker animation; it jumps to its end state after its duration.
package com.amap.api.maps.model.animation;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Interpolator;

import com.amap.api.maps.model.Marker;

public abstract class Animation {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Interpolator interpolator;
    private long duration = 500;
    private AnimationListener listener;

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** Run by Marker.startAnimation: start callback on the next main-loop turn, end state after the duration. */
    public void play(Marker marker) {
        MAIN.post(() -> {
            if (listener != null) listener.onAnimationStart();
        });
        MAIN.postDelayed(() -> {
            apply(marker, interpolator == null ? 1f : interpolator.getInterpolation(1f));
            if (listener != null) listener.onAnimationEnd();
        }, duration);
    }

    /** Puts the marker where this animation is at the given fraction. */
    abstract void apply(Marker marker, float fraction);

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
