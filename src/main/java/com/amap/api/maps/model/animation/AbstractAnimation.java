/*
 * Base class for map animations. Each setter stores its value locally, forwards it to the
 * AnimationParams in animation, and raises the matching flag in an AnimationState. Those flags
 * stay set until resetFlags clears them. Listeners are wrapped so their callbacks run as
 * ThreadTask jobs through the TaskRunner singleton, not on the caller's thread.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.col._3sl.ThreadTask;
import com.amap.api.col._3sl.TaskRunner;
import com.amap.api.maps.model.ModelEvents;
import com.autonavi.amap.mapcore.anim.AnimationParams;

public abstract class AbstractAnimation {
    private int animationType = 0;
    private AnimationListener listener;
    private long duration = 500;
    private Interpolator interpolator = null;
    /**
     * This default is overwritten by getTypeName() in the constructor.
     */
    protected String typeName = "typeAnimtionBase";
    private boolean enabled = true;
    private boolean running = false;
    private boolean ended = false;
    private int repeatCount = 0;
    private int repeatMode = 1;

    /**
     * Public so subclasses can replace it with a more specific params object after the base
     * constructor has run.
     */
    public AnimationParams animation = null;

    private AnimationState flags = new AnimationState();

    /**
     * Records which settings have changed since the last reset. reset clears every flag after the
     * adapter's own reset.
     */
    protected static class AnimationState extends ModelEvents.ModelEventsAdapter {
        protected boolean listenerChanged = false;
        protected boolean durationChanged = false;
        protected boolean interpolatorChanged = false;
        protected boolean rectChanged = false;
        protected boolean centerChanged = false;
        protected boolean zoomChanged = false;
        protected boolean angleChanged = false;
        protected boolean tiltChanged = false;
        protected boolean boundsChanged = false;

        @Override
        public void reset() {
            super.reset();
            listenerChanged = false;
            durationChanged = false;
            interpolatorChanged = false;
            rectChanged = false;
            centerChanged = false;
            zoomChanged = false;
            angleChanged = false;
            tiltChanged = false;
            boundsChanged = false;
        }
    }

    protected abstract String getTypeName();

    public void resetFlags() {
        flags.reset();
    }

    public AbstractAnimation() {
        animation = new AnimationParams();
        // The subclass override runs before the subclass's own fields are initialized, so it must
        // not depend on them.
        typeName = getTypeName();
    }

    public void setAnimationListener(AnimationListener listener) {
        // Each call builds a new wrapper that replaces the previous one. A null listener still
        // gets a wrapper, and its tasks check for null.
        this.listener = new AnimationListenerWrapper(listener);
        this.animation.setListener(this.listener);
        flags.listenerChanged = true;
    }

    public void setDuration(long value) {
        this.duration = value;
        // The null check matters because animation is public and can be reassigned.
        if (this.animation != null) {
            this.animation.setDuration(value);
        }
        flags.durationChanged = true;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        if (this.animation != null) {
            this.animation.setInterpolator(interpolator);
        }
        flags.interpolatorChanged = true;
    }

    public interface AnimationListener {
        public void onAnimationStart();

        public void onAnimationEnd();
    }

    /**
     * Both tasks are built once per wrapper and reused for every callback. Exceptions thrown by
     * the listener are caught and printed, so they do not reach TaskRunner.
     */
    private final class AnimationListenerWrapper implements AnimationListener {
        private final ThreadTask startHandler;
        private final ThreadTask endHandler;

        private AnimationListenerWrapper(final AnimationListener listener) {
            this.startHandler = new ThreadTask() {

                @Override
                public final void runTask() {
                    try {
                        if (listener != null) {
                            listener.onAnimationStart();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            };

            this.endHandler = new ThreadTask() {

                @Override
                public final void runTask() {
                    try {
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        @Override
        public final void onAnimationStart() {
            TaskRunner.getInstance().execute(startHandler);
        }

        @Override
        public final void onAnimationEnd() {
            TaskRunner.getInstance().execute(endHandler);
        }
    }
}
