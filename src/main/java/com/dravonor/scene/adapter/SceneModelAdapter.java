/*
 * Shows rows that each have a content area and a delete button, and keeps its own row list. Each
 * row is drawn by the subclass's bindItem, and its clicks go to two listeners held in fields. The
 * click handlers read those fields and the holder's binding position only when a click happens, so
 * listeners set after binding still fire, and rows moved since binding report their new position.
 * A long press starts a drag only if longClickEnabled was true at construction.
 */
package com.dravonor.scene.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.BasicItemTouchAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.dravonor.scene.databinding.SceneTaskListItemBinding;

import java.util.List;

public abstract class SceneModelAdapter<T> extends BasicItemTouchAdapter<T, SceneTaskListItemBinding> {
    /**
     * Replaced by setItems. It may be null if the constructor got null, and getItemCount then
     * reports zero rows.
     */
    private List<T> rowList;
    private ItemClickListener rowClickListener;
    private ItemClickListener itemButtonClickListener;
    private final boolean longClickEnabled;

    public SceneModelAdapter(List<T> items, boolean longClickEnabled) {
        super(items);
        this.rowList = items;
        this.longClickEnabled = longClickEnabled;
    }

    @Override
    public int getItemCount() {
        return rowList != null ? rowList.size() : 0;
    }

    @Override
    public List<T> getItems() {
        return rowList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<T> items) {
        // A null list is ignored and the current rows stay. Any other list replaces them and
        // redraws every row.
        if (items != null) {
            this.rowList = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(BasicAdapter.ViewHolder<SceneTaskListItemBinding> holder, @SuppressLint("RecyclerView") int position) {
        if (holder == null) return;
        // Takes the holder's current binding position rather than the position argument, so the
        // item bound is the one this holder now shows.
        int adapterPosition = holder.getBindingAdapterPosition();
        bindItem(holder, rowList.get(adapterPosition), adapterPosition);
        // The listener is installed again on every bind, but it looks up rowClickListener at click
        // time rather than capturing it now.
        holder.binding.contentView.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (rowClickListener != null) {
                    rowClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            }
        });

        holder.binding.delete.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // 先关闭滑开项
                holder.binding.getRoot().closeMenu();
                if (itemButtonClickListener != null) {
                    itemButtonClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            }
        });

        // 只有长按启用时才设置
        if (longClickEnabled) {
            holder.binding.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    startDragging(holder);
                    // Returning false reports the long click as not consumed.
                    return false;
                }
            });
        } else {
            // Removes any long-click listener the view already has, so pressing this row never
            // starts a drag.
            holder.binding.contentView.setOnLongClickListener(null);
        }
    }

    @Override
    public void setItemClickListener(ItemClickListener listener) {
        this.rowClickListener = listener;
    }

    @Override
    protected SceneTaskListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // The row view is not attached to the parent here; the RecyclerView attaches it itself.
        return SceneTaskListItemBinding.inflate(inflater, parent, false);
    }

    public void setItemButtonClickListener(ItemClickListener itemButtonClickListener) {
        this.itemButtonClickListener = itemButtonClickListener;
    }

}
