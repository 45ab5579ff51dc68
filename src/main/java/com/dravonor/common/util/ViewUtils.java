/*
 * View helpers for touch handling and the soft keyboard. isTouchOutside tests an event against a
 * view's window bounds, and hideKeyboard closes the keyboard for a view's window. The two keyboard
 * methods attach a global layout listener to the window's decor view that estimates the keyboard
 * height on every layout pass. They remove it when the given fragment or activity reaches
 * ON_DESTROY.
 */
package com.dravonor.common.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class ViewUtils {

    /**
     * Compares the event's own coordinates with the view's window rectangle, so the event must use
     * window coordinates.
     */
    public static boolean isTouchOutside(View view, MotionEvent event) {
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        // Bounds are strict: a view at (100, 200) sized 50x40 counts as inside only for 100<x<150
        // and 200<y<240, and points on the edge count as outside.
        return !(event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 requests a normal hide; a missing input service is silently skipped.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void addKeyboardListenerToFragment(Fragment fragment, KeyboardListener listener) {
        View decorView = fragment.requireActivity().getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener observerListener = () -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = decorView.getRootView().getHeight();
            // The keyboard height is the part of the root height below the visible frame: with a
            // root of 2400 and a visible bottom of 1500 it is 900.
            int keypadHeight = screenHeight - rect.bottom;
            // Shown when the height exceeds root height / 3.5; for 2400 that is about 685.7, so
            // 900 counts as shown while a nav-bar gap of 100 does not.
            boolean isKeyboardWasShown = keypadHeight > screenHeight * 1.00 / 3.5;
            listener.onKeyboardChanged(isKeyboardWasShown, keypadHeight);
        };

        ViewTreeObserver observer = decorView.getViewTreeObserver();
        // The listener fires on every layout pass, so the callback can repeat unchanged values.
        observer.addOnGlobalLayoutListener(observerListener);
        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // Detaches on the fragment's own destroy, not its view's, so the listener outlives
                // a destroyed view while the fragment lives.
                if (event == Lifecycle.Event.ON_DESTROY)
                    observer.removeOnGlobalLayoutListener(observerListener);
            }
        });
    }

    public interface KeyboardListener {
        /**
         * heightDiff is the estimated keyboard height in pixels; wasShown means it passed the
         * one-third-and-a-half ratio test.
         */
        void onKeyboardChanged(boolean wasShown ,int heightDiff);
    }

    /**
     * Same measurement as the fragment variant, tied to the activity's own window and lifecycle.
     */
    public static void addKeyboardListenerToActivity(FragmentActivity activity, KeyboardListener listener) {
        View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener observerListener = () -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = decorView.getRootView().getHeight();
            int keypadHeight = screenHeight - rect.bottom;
            boolean isKeyboardWasShown = keypadHeight > screenHeight * 1.00 / 3.5;
            listener.onKeyboardChanged(isKeyboardWasShown, keypadHeight);
        };

        ViewTreeObserver observer = decorView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(observerListener);
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // Removing on ON_DESTROY keeps the decor view from holding the listener and its
                // captured callback after the activity ends.
                if (event == Lifecycle.Event.ON_DESTROY)
                    observer.removeOnGlobalLayoutListener(observerListener);
            }
        });
    }

}
