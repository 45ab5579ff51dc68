/*
 * Extends the pull-to-refresh container so mostly horizontal drags are not taken from its
 * children, and so setSize accepts any diameter. setSize writes the private circle diameter by
 * reflection. It then rescales the private spinner drawable in proportion and puts it back on the
 * private circle view. Reflection failures are printed, not thrown.
 */
package com.dravonor.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RefreshLayout extends SwipeRefreshLayout {

    private int downX;
    private int downY;

    public RefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down records the start point, and every later move is measured from it.
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = x - downX;
                int offsetY = y - downY;

                // Leave mostly horizontal drags to the children
                if (Math.abs(offsetX) > Math.abs(offsetY)) {
                    // Returning false skips the superclass for this move, so it neither intercepts
                    // nor sees the event.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setSize(int size) {
        // Unlike the superclass, which takes its LARGE or DEFAULT constant, size here is a
        // diameter in dp. The circle is set to size times density in pixels, and the spinner is
        // scaled to match.
        setCircleDiameter(size);
        applySpinnerSize(size);
    }

    private void setCircleDiameter(int diameter) {
        try {
            // Throws NoSuchFieldException if the library has no field of that name; the exception
            // is printed and the diameter is left unchanged.
            Field mCircleDiameter = SwipeRefreshLayout.class.getDeclaredField("mCircleDiameter");
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            mCircleDiameter.setAccessible(true);
            // For example, size 40 at density 3 becomes 120 px.
            mCircleDiameter.set(this, (int) (diameter * metrics.density));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    // Rescales the private progress drawable to the new circle size via reflection
    private void applySpinnerSize(int size) {
        try {
            Field mCircleViewField = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            mCircleViewField.setAccessible(true);
            Object circleView = mCircleViewField.get(this);

            Method setImageDrawable = ImageView.class.getDeclaredMethod("setImageDrawable", Drawable.class);
            setImageDrawable.setAccessible(true);
            // Cleared first because ImageView ignores setImageDrawable with the drawable it
            // already holds. Setting the same drawable again after clearing makes it re-read the
            // drawable's new size.
            setImageDrawable.invoke(circleView, (Object) null);

            Field mProgressField = SwipeRefreshLayout.class.getDeclaredField("mProgress");
            mProgressField.setAccessible(true);
            CircularProgressDrawable progressDrawable = (CircularProgressDrawable) mProgressField.get(this);

            Method setSizeParameters = CircularProgressDrawable.class.getDeclaredMethod("setSizeParameters",
                    float.class, float.class, float.class, float.class);
            setSizeParameters.setAccessible(true);
            // Sizes are relative to a 40 dp circle. Size 56 gives scale 1.4, so center radius
            // 10.5, stroke width 3.5, arrow width 14 and arrow height 7, in that parameter order;
            // size 40 keeps 7.5, 2.5, 10 and 5.
            float scale = size * 1.0f / 40;
            setSizeParameters.invoke(progressDrawable, scale * 7.5f, scale * 2.5f, scale * 10f, scale * 5f);
            progressDrawable.invalidateSelf();
            setImageDrawable.invoke(circleView, progressDrawable);
        } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
