/*
 * Full-window overlay that shows a blurred backdrop with item views placed around an anchor view.
 * attachTo stores the items and a ViewFactory, then posts to the anchor so that the anchor has
 * been laid out. Once the post runs, it records the anchor's window bounds and adds the blur view
 * first and one factory view per item after it, so the items draw above the blur. Tapping the
 * overlay removes it from its parent. isAttached reports whether a parent currently holds it.
 */
package com.dravonor.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravonor.common.R;
import com.dravonor.common.bean.share.RadialMenuItem;

import java.util.List;

import net.center.blurview.ShapeBlurView;

public class FloatingButton extends FrameLayout {
    private ViewGroup rootView;
    /**
     * Anchor bounds in window coordinates, filled in the posted runnable and passed to every
     * factory call.
     */
    private final RectF anchorRect = new RectF();

    private List<RadialMenuItem> items;
    private ViewFactory viewFactory;

    public FloatingButton(@NonNull Context context) {
        super(context);
    }

    /**
     * The factory receives only the index, not the RadialMenuItem. A null return skips that slot,
     * and layout params already on the view are kept.
     */
    private void addItemViews() {
        for (int i = 0; i < items.size(); i++) {
            View item = viewFactory.createView(this, i, anchorRect);
            if (item == null) {
                continue;
            }
            ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
            if (layoutParams != null) {
                addView(item, layoutParams);
            } else {
                addView(item);
            }
        }
    }

    private void addBlurBackground() {
        ShapeBlurView blurView = (ShapeBlurView) LayoutInflater.from(getContext()).inflate(R.layout.shape_blur_view, this, false);
        blurView.refreshView(
                ShapeBlurView
                        .build(getContext())
                        .setBlurRadius(25F)
                        .setBlurMode(0)
                        .setOverlayColor(ContextCompat.getColor(getContext(), R.color.black_25_transparent)));
        addView(blurView);
    }

    private ViewFactory createDefaultFactory() {
        // Returns null for every index, so with this factory only the blur backdrop is shown.
        return (parent, index, anchorRect) -> null;
    }

    public void attachTo(View anchor, List<RadialMenuItem> items, ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
        this.items = items;
        if (viewFactory == null) this.viewFactory = createDefaultFactory();
        // Posting waits until the anchor has been measured and placed. Example: an anchor at (40,
        // 900) sized 120x60 gives anchorRect (40, 900, 160, 960).
        anchor.post(new Runnable() {
            @Override
            public void run() {
                FloatingButton.this.rootView = (ViewGroup) anchor.getRootView();
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                anchorRect.set(location[0], location[1], location[0] + anchor.getMeasuredWidth(), location[1] + anchor.getMeasuredHeight());
                addBlurBackground();
                addItemViews();
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface ViewFactory {
        View createView(ViewGroup parent, int index, RectF anchorRect);
    }

    /**
     * Expects the running animator in this view's tag. With no tag or a tag of another type, the
     * exception is printed and nothing else happens.
     */
    public void cancelAnimation() {
        try {
            ((ValueAnimator) getTag()).cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the animation first so it does not keep running on a removed view. A null parent
     * throws inside the try and is only printed.
     */
    public void dismiss() {
        try {
            cancelAnimation();
            ((ViewGroup) getParent()).removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAttached() {
        return getParent() != null;
    }
}
