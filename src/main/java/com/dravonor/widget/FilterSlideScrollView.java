/*
 * Lets a vertically scrolling container keep a vertical drag from its parent once the embedded
 * list's last fully visible item lies inside the visible area and the finger moves up. After
 * construction it looks for the first RecyclerView among the direct children of its own first
 * child. Each intercepted move is measured from the point saved at the down event and checked with
 * canSlideDown. A qualifying, mostly vertical move asks the parent not to intercept, and any
 * action other than down or move lets the parent intercept again.
 */
package com.dravonor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.normebex.baselib.util.DensityUtils;

public class FilterSlideScrollView extends NestedScrollView {

    private RecyclerView recyclerView;
    private int downX;
    private int downY;

    public FilterSlideScrollView(Context context) {
        this(context, null);
    }

    public FilterSlideScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The lookup is posted so it runs after the constructor returns, once inflation has added the
     * child views.
     */
    public FilterSlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        post(() -> {
            findRecyclerView();
        });
    }

    /**
     * Top edge of the view in screen pixels.
     */
    private int getScreenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    private void findRecyclerView() {
        try {
            // Expects a ViewGroup as the first child. If there is none or it is another type, the
            // exception is printed and recyclerView stays null, which turns the custom
            // interception off.
            ViewGroup parent = (ViewGroup) getChildAt(0);
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                if (view instanceof RecyclerView) {
                    recyclerView = (RecyclerView) view;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the last fully visible item (plus a margin) ends within the visible area
     * and the finger moves upwards.
     */
    public boolean canSlideDown(int offsetY) {
        // Needs recyclerView to be set; onInterceptTouchEvent calls this only after checking that.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first to get its own
        // 90 margin rather than the 95 used below.
        if (manager instanceof GridLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            int lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            View view = layoutManager.findViewByPosition(lastCompletelyVisibleItem);
            if (view != null) {
                // Compares the item's bottom plus the margin with the parent's screen top plus
                // this view's height. An item top of 1500 px, a height of 200 and a margin of 270
                // px give 1970, not beyond 200 + 1800 = 2000, so an upward move (offsetY < 0)
                // returns true.
                return !(getScreenY(view) + view.getMeasuredHeight() + DensityUtils.dp2px(getContext(), 90.0F) > getScreenY((View) getParent()) + getMeasuredHeight())
                        && offsetY < 0;
            }
        } else if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            int lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            View view = layoutManager.findViewByPosition(lastCompletelyVisibleItem);
            if (view != null) {
                return !(getScreenY(view) + view.getMeasuredHeight() + DensityUtils.dp2px(getContext(), 95.0F) > getScreenY((View) getParent()) + getMeasuredHeight())
                        && offsetY < 0;
            }
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
            int lastCompletelyVisibleItems[] = layoutManager.findLastCompletelyVisibleItemPositions(null);
            // Staggered layouts only log when the last item is fully shown, then fall through to
            // false.
            if (lastCompletelyVisibleItems[0] == layoutManager.getItemCount() - 1) {
                if (offsetY < 0) {
                    Log.w("CustomRecyclerView", "滑动到底部" + lastCompletelyVisibleItems[0]);
                }
            }
        }

        // Also reached for other layout manager types, or when no view exists at the last
        // completely visible position.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (recyclerView == null) {
            return super.onInterceptTouchEvent(ev);
        }

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = x - downX;
                // Offsets are relative to the down point in this view's coordinates; a negative
                // offsetY means the finger moved up.
                int offsetY = y - downY;

                if (canSlideDown(offsetY)) {
                    // Only a drag that is more vertical than horizontal keeps the parent from
                    // intercepting.
                    if (Math.abs(offsetX) < Math.abs(offsetY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                // Up, cancel and any other action hand interception back to the parent for the
                // next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
