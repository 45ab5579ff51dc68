/*
 * Base RecyclerView adapter that pairs each item of a caller-supplied list with a holder keeping
 * the row's ViewBinding. onCreateViewHolder gets a binding from the subclass through
 * createBinding, rejects null, and wraps it with createViewHolder. onBindViewHolder sets a
 * throttled whole-row click listener when one is registered, then calls bindItem, which by default
 * just calls bindData. Subclasses supply createBinding and bindData and may override
 * createViewHolder or bindItem.
 */
package com.normebex.baselib.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.normebex.baselib.ThrottledClickListener;

import java.util.List;
import java.util.Objects;

/**
 * RecyclerView 万能适配器
 */
public abstract class BasicAdapter<DATA, VB extends ViewBinding> extends RecyclerView.Adapter<BasicAdapter.ViewHolder<VB>> {
    /**
     * 数据集
     */
    private final List<DATA> items;

    /**
     * item点击监听
     */
    private ItemClickListener itemClickListener;

    /**
     * The list is kept by reference, so changes to it show up after a notify call; null is allowed
     * and counts as empty.
     */
    public BasicAdapter(List<DATA> items) {
        this.items = items;
    }

    /**
     * 获取数据集
     */
    public List<DATA> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final ViewHolder<VB> holder, final int position) {
        if (holder == null) return;

        // The listener is checked at bind time, so rows bound before setItemClickListener get no
        // click handling until they are bound again.
        if (itemClickListener != null) {
            // 为整个项视图设置点击监听器
            holder.itemView.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View view) {
                    // Reads the holder's position at click time instead of the bound position, so
                    // rows moved or removed since binding report their current index; clicks
                    // during pending updates are ignored.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) return;
                    itemClickListener.onItemClick(view, currentPosition);
                }
            });
        }

        bindItem(holder, items.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        VB binding = createBinding(inflater, parent);
        Objects.requireNonNull(binding, "******请先初始化ViewBinding对象，构造视图******");
        return createViewHolder(binding);
    }

    protected ViewHolder<VB> createViewHolder(VB binding) {
        return new ViewHolder<>(binding);
    }

    protected abstract VB createBinding(LayoutInflater inflater, ViewGroup parent);

    /**
     * 绑定数据
     */
    protected void bindItem(ViewHolder<VB> holder, DATA dataBean, int position) {
        bindData(dataBean, holder);
    }

    protected abstract void bindData(DATA dataBean, ViewHolder<VB> holder);

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        public VB binding;

        public ViewHolder(@NonNull VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
