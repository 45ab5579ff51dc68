/*
 * Wraps a vertical RecyclerView in a FrameLayout and drives it with a PickListAdapter, so callers
 * handle selection lists only through this layout. The constructor builds the list, the adapter
 * and the adapter's selection-toggling click wrapper. setData or setDataWithValidator then refills
 * the rows and hands the callback to the adapter, which resets the selection from the callback's
 * initial positions. The getters read the selection back from the adapter as sorted positions or
 * as the matching items.
 */
package com.dravonor.common.widget.picklist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normebex.baselib.adapter.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择布局,用于统一展示选择布局
 */
public class PickListLayout<T> extends FrameLayout {

    private PickListAdapter<T> adapter;
    /**
     * This is the list handed to the adapter at construction; setData refills this same instance
     * rather than replacing it.
     */
    private final List<T> data = new ArrayList<>();

    public PickListLayout(@NonNull Context context) {
        this(context, null);
    }

    public PickListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PickListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecyclerView(context);
    }

    private void initRecyclerView(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PickListAdapter<>(data);
        // Passing null still installs the adapter's wrapping listener, so taps toggle selection
        // even when no outer listener is ever set.
        adapter.setItemClickListener(null);
        recyclerView.setAdapter(adapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        addView(recyclerView, params);
    }

    /**
     * 删除选中的item
     */
    public void removePosition(int removePosition) {
        if (adapter == null) {
            return;
        }
        // Only removes the position from the selection; the row's check icon changes at the next
        // rebind, such as after the next tap.
        adapter.deselectPosition(removePosition);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<T> list, PickListCallback<T> callback) {
        if (adapter == null) {
            return;
        }
        this.data.clear();
        this.data.addAll(list);
        // Must run before the notify so rows rebind with the new callback and selection. A null
        // callback throws here because the adapter reads it at once.
        adapter.setCallback(callback);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataWithValidator(List<T> list, PickListCallback<T> callback, SelectionValidator validator) {
        if (adapter == null) {
            return;
        }
        this.data.clear();
        this.data.addAll(list);
        adapter.setCallback(callback);
        // Set after the callback; a null validator lets the adapter allow every multi-choice
        // addition.
        adapter.setSelectionValidator(validator);
        adapter.notifyDataSetChanged();
    }

    public List<Integer> getPositionList() {
        if (adapter == null) {
            return new ArrayList<>();
        }
        // Sorted ascending, e.g. taps on rows 4 then 1 give [1, 4].
        return adapter.getPositionList();
    }

    public List<T> getSelectedData() {
        if (adapter == null) {
            return new ArrayList<>();
        }
        return adapter.getSelectedData();
    }

    public void setBeforeClickListener(ItemClickListener listener){
        if (adapter == null) {
            return;
        }
        adapter.setBeforeClickListener(listener);
    }

    public void setClickListener(ItemClickListener listener) {
        if (adapter == null) {
            return;
        }
        // Replaces the earlier wrapper, so selection toggling and the redraw happen before this
        // listener runs.
        adapter.setItemClickListener(listener);
    }
}
