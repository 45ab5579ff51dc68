package com.dravonor.widget.tabLayout.listener;

/**
 * onTabSelect fires when another tab becomes current, onTabReselect when the current tab is tapped.
 */
public interface TabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
