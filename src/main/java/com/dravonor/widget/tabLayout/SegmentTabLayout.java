/*
 * Segmented control. setTabData inflates one weight-1 tab per title, so all tabs share the width
 * equally. Each click selects a new tab and calls onTabSelect, or calls onTabReselect for the
 * current one. setCurrentTab recolours the titles and redraws; onDraw paints a translucent rounded
 * background, then a coloured pill across the current tab's bounds.
 */
package com.dravonor.widget.tabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dravonor.widget.databinding.FlycoLayoutTabSegmentBinding;
import com.dravonor.widget.tabLayout.listener.TabSelectListener;

/**
 * Segmented control: equal-width tabs inside a rounded frame, the current one on a filled pill.
 */
public class SegmentTabLayout extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int currentTab;
    private TabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            FlycoLayoutTabSegmentBinding tab = FlycoLayoutTabSegmentBinding.inflate(LayoutInflater.from(getContext()), this, false);
            tab.tvTabTitle.setText(titles[i]);
            final int position = i;
            tab.getRoot().setOnClickListener(v -> {
                // Selection happens before the listener runs, so getCurrentTab already returns the
                // new position inside onTabSelect.
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            addView(tab.getRoot(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the previous index when it still exists, else falls back to the last tab. With 3
        // titles and currentTab 5 this selects 2; with no titles it asks for 0, which
        // setCurrentTab ignores.
        setCurrentTab(Math.min(currentTab, Math.max(0, titles.length - 1)));
    }

    public void setCurrentTab(int currentTab) {
        // Out-of-range indexes are ignored, leaving currentTab and the colours unchanged.
        if (currentTab < 0 || currentTab >= getChildCount()) return;
        this.currentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            FlycoLayoutTabSegmentBinding.bind(getChildAt(i)).tvTabTitle.setTextColor(i == currentTab ? Color.WHITE : Color.parseColor("#999999"));
        }
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
        View tab = getChildAt(currentTab);
        if (tab != null) {
            paint.setColor(Color.parseColor("#19B3F2"));
            rect.set(tab.getLeft(), 0, tab.getRight(), getHeight());
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
