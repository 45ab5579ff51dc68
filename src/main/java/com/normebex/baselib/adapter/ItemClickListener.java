package com.normebex.baselib.adapter;

import android.view.View;

/**
 * RecyclerView 列表项点击监听（项视图点击事件）
 */
public interface ItemClickListener {
    /**
     * 项视图点击事件
     */
    void onItemClick(View view, int position);
}
