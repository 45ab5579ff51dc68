/*
 * Throttled click handler for a row's delete icon, created on each bind with the adapter, holder
 * and item so the dialog helpers can reach the fragment and the row. It opens a confirm dialog
 * whose texts come from DeleteDialogInitializer and whose confirm step runs DeleteConfirmCallback.
 */
package com.dravonor.scene.view;

import android.view.View;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.DialogUtils;

class ItemDeleteClickListener extends ThrottledClickListener {
    final SceneSortAdapter adapter;
    final BasicAdapter.ViewHolder holder;
    final SmartItem item;
    ItemDeleteClickListener(SceneSortAdapter adapter, BasicAdapter.ViewHolder holder, SmartItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    protected void onThrottledClick(View v) {
        // The house id is read at click time, so the deletion targets whichever house is current
        // then.
        int houseId = AppServices.getHouseService().getCurrentHouseId();
        DeleteConfirmCallback deleteConfirmCallback = new DeleteConfirmCallback(this, houseId);
        DialogUtils.showConfirmDialogWithSetter(adapter.fragment.requireContext(), 
        		deleteConfirmCallback, null, new DeleteDialogInitializer(this));
    }
}
