/*
 * Holder base for CommonAdapter that keeps the row binding and receives each item through bind,
 * which bindData calls.
 */
package com.normebex.baselib.adapter;

import androidx.viewbinding.ViewBinding;

/**
 * RecyclerView Item ViewHolder
 */
public abstract class ItemViewHolder<VB extends ViewBinding, DATA> extends BasicAdapter.ViewHolder<VB> {

    protected ItemViewHolder(VB binding) {
        super(binding);
    }

    protected abstract void bind(DATA data);
}
