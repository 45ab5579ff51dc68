/*
 * Scrollable tab bar. A LinearLayout inside the scroll view holds one inflated tab per item,
 * titled with the item's build result. bindViewPager registers a page callback so swiping the
 * pager moves the highlight. A tab click goes through setCurrentTab, which changes the pager page
 * when it can and updates the tab. updateTab recolours titles, scrolls the chosen tab toward the
 * centre and redraws, and onDraw paints a small indicator under it.
 */
package com.dravonor.widget.tabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.dravonor.widget.databinding.FlycoLayoutTabBinding;
import com.dravonor.widget.tabLayout.interfaces.Buildable;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrollable row of text tabs with a short indicator under the current one, kept in step with a
 * ViewPager2 once bound.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        // A WRAP_CONTENT width lets the row grow past the view and scroll; fillViewport stretches
        // it when it is narrower.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        paint.setColor(Color.parseColor("#19F2B3"));
    }

    public void bindViewPager(ViewPager2 viewPager, List<? extends Buildable> items) {
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTab(position);
            }
        });
        setTabData(items);
    }

    public void bindViewPager(ViewPager2 viewPager, String[] titles) {
        List<Buildable> items = new ArrayList<>();
        // Each title becomes a Buildable lambda that returns that title.
        for (String title : titles) items.add(() -> title);
        bindViewPager(viewPager, items);
    }

    public void setTabData(List<? extends Buildable> items) {
        tabsContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            FlycoLayoutTabBinding tab = FlycoLayoutTabBinding.inflate(LayoutInflater.from(getContext()), tabsContainer, false);
            tab.tvTabTitle.setText(items.get(i).build());
            final int position = i;
            tab.getRoot().setOnClickListener(v -> setCurrentTab(position, true));
            tabsContainer.addView(tab.getRoot());
        }
        // Keeps the current index if it still exists, else uses the last tab.
        updateTab(Math.min(currentTab, Math.max(0, items.size() - 1)));
    }

    public void setCurrentTab(int position, boolean smoothScroll) {
        // The pager moves only to positions its adapter holds, but the tab highlight updates in
        // every case.
        if (viewPager != null && viewPager.getAdapter() != null && position < viewPager.getAdapter().getItemCount()) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        updateTab(position);
    }

    private void updateTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            FlycoLayoutTabBinding.bind(tabsContainer.getChildAt(i)).tvTabTitle.setTextColor(i == position ? Color.WHITE : Color.parseColor("#999999"));
        }
        View tab = tabsContainer.getChildAt(position);
        // Posted so the scroll uses sizes after layout. The offset centres the tab: left 500 and
        // width 100 in a 400 px view scroll to 350, and HorizontalScrollView clamps this at the
        // ends.
        if (tab != null) post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        float d = getResources().getDisplayMetrics().density;
        // The indicator is 16 dp wide and 3 dp tall, centred under the tab at the bottom edge.
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRoundRect(center - 8 * d, getHeight() - 3 * d, center + 8 * d, getHeight(), 1.5f * d, 1.5f * d, paint);
    }
}
