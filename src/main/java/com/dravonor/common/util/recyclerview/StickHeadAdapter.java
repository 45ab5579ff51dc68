/*
 * Exposes the adapter's own item list to StickHeaderDecoration as CategoryItem entries, looked up
 * by adapter position.
 */
package com.dravonor.common.util.recyclerview;

import androidx.viewbinding.ViewBinding;

import com.normebex.baselib.adapter.BasicAdapter;

import java.util.List;

/**
 * 分组列表的适配器，配合StickHeaderDecoration显示分组头
 */
public abstract class StickHeadAdapter<DATA extends CategoryItem, VB extends ViewBinding> extends BasicAdapter<DATA, VB>
        implements StickHeaderDecoration.HeaderProvider {

    public StickHeadAdapter(List<DATA> items) {
        super(items);
    }

    @Override
    public CategoryItem getCategoryItem(int position) {
        // The position must be a valid index into getItems(); no bounds check is made.
        return getItems().get(position);
    }
}
