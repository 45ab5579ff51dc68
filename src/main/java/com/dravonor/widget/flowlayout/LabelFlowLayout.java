/*
 * Builds one child view per adapter item and routes taps through onTagClick. onTagClick keeps the
 * adapter's selectedPositions within maxSelectCount and tells the adapter about each selection
 * change. An initial selection must already be in the adapter before setAdapter, so those views
 * get onSelected while being added.
 */
package com.dravonor.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * FlowLayout filled from a TagAdapter. A tap reports onItemClicked and toggles the tag's selection
 * within maxSelectCount (-1 = no limit, 0 = no selection; with 1 a new tap moves the selection).
 */
public class LabelFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;

    public LabelFlowLayout(Context context) {
        this(context, null);
    }

    public LabelFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Replaces earlier tags, so child indexes match adapter positions, as getChildAt in
        // onTagClick needs.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            ViewGroup.MarginLayoutParams lp = adapter.getItemLayoutParams(view, i);
            if (lp != null) view.setLayoutParams(lp);
            final int position = i;
            view.setOnClickListener(v -> onTagClick(position, v));
            addView(view);
            if (adapter.selectedPositions.contains(i)) adapter.onSelected(i, view);
        }
    }

    private void onTagClick(int position, View view) {
        adapter.onItemClicked(position, view);
        if (maxSelectCount == 0) return;
        // A tap on a selected tag always deselects it, whatever the limit.
        if (adapter.selectedPositions.remove(position)) {
            adapter.onUnselected(position, view);
            return;
        }
        // With a limit of 1 the old selection is released first, so the tap moves it.
        if (maxSelectCount == 1 && adapter.selectedPositions.size() == 1) {
            int old = new ArrayList<>(adapter.selectedPositions).get(0);
            adapter.selectedPositions.clear();
            adapter.onUnselected(old, getChildAt(old));
        }
        // With a limit n above 1, a tap beyond n selected tags only reports onItemClicked.
        if (maxSelectCount < 0 || adapter.selectedPositions.size() < maxSelectCount) {
            adapter.selectedPositions.add(position);
            adapter.onSelected(position, view);
        }
    }
}
