/*
 * Row click handler for BottomRadioListDialog, created on each bind with that row's position. It
 * passes the row's label to the owner's OnSelectListener, moves the selection mark when selection
 * display is on, and dismisses the owner if popupInfo.autoDismiss is set.
 */
package com.dravonor.common.widget;

import android.annotation.SuppressLint;
import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final RadioListAdapter adapter;

    final int position;

    ItemClickListener(RadioListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        if (adapter.owner.itemClickListener != null) {
            adapter.owner.itemClickListener.onSelect(position, adapter.owner.items[position]);
        }
        if (adapter.owner.selectedIndex != -1) {
            adapter.owner.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
        if (adapter.owner.popupInfo.autoDismiss) adapter.owner.dismiss();
    }
}
