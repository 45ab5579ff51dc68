/*
 * Drag-to-reorder list adapter for SceneSortFrag. Each row shows the item name, a long press on
 * its drag container starts a drag, and its delete icon opens the delete flow. While a row is
 * dragged it gets a tinted background, which is removed when the drag ends.
 */
package com.dravonor.scene.view;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.BasicItemTouchAdapter;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.ListSortItemBinding;

import java.util.List;

class SceneSortAdapter extends BasicItemTouchAdapter<SmartItem, ListSortItemBinding> {
    final SceneSortFrag fragment;

    SceneSortAdapter(SceneSortFrag fragment, List<SmartItem> items) {
        super(items);
        this.fragment = fragment;
    }

    @Override
    public void onDragStarted(View dragView, int position) {
        super.onDragStarted(dragView, position);
        var drawable = new ColorDrawable(ContextCompat.getColor(fragment.requireContext(), R.color.color_252C33_50));
        // An alpha of 200 out of 255 keeps the dragged row's tint partly see-through.
        drawable.setAlpha(200);
        dragView.setBackground(drawable);
    }

    @Override
    public void onDragEnded(View dragView, int position) {
        super.onDragEnded(dragView, position);
        // Clears the tint so a reused row view does not keep it.
        dragView.setBackground(null);
    }

    @Override
    protected void bindItem(BasicAdapter.ViewHolder<ListSortItemBinding> holder, SmartItem item, int position) {
        super.bindItem(holder, item, position);
        // A new listener is made on each bind so it holds the holder and item that are currently
        // in this row.
        holder.binding.deleteIcon.setOnClickListener(new ItemDeleteClickListener(this, holder, item));
    }

    @Override
    protected void bindData(SmartItem item, BasicAdapter.ViewHolder<ListSortItemBinding> holder) {
        holder.binding.optionName.setText(item.getName());
        holder.binding.dragContainer.setOnLongClickListener(new ItemLongClickListener(this, holder));
    }

    @Override
    protected ListSortItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ListSortItemBinding.inflate(inflater, parent, false);
    }
}
