/*
 * A long press on a row's drag handle starts a drag of that row through the adapter. Returning
 * false leaves the long click unconsumed.
 */
package com.dravonor.scene.view;

import android.view.View;

import com.normebex.baselib.adapter.BasicAdapter;

class ItemLongClickListener implements View.OnLongClickListener {
    final SceneSortAdapter adapter;
    final BasicAdapter.ViewHolder holder;

    ItemLongClickListener(SceneSortAdapter adapter, BasicAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.startDragging(holder);
        return false;
    }
}
