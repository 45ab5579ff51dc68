package com.dravonor.common.widget.picklist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.dravonor.common.databinding.LayoutPickListItemBinding;
import com.dravonor.widget.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择列表适配器
 *
 * @param <T> 列表数据类型
 */
public class PickListAdapter<T> extends BasicAdapter<T, LayoutPickListItemBinding> {

    /**
     * Holds the adapter positions currently checked and is the only source of truth for selection.
     * setCallback replaces it with the callback's initial positions.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();
    private PickListCallback<T> callback;
    private ItemClickListener beforeClickListener;
    private boolean singleChoice = true;

    // 选择验证器，用于控制是否允许选择更多项
    private SelectionValidator selectionValidator = new SelectionValidator() {
        @Override
        public boolean isSelectable(int currentSelectedCount, boolean isAddingSelection) {
            // 默认允许所有选择
            return true;
        }
    };

    public PickListAdapter(List<T> data) {
        super(data);
    }

    /**
     * 移除选定的item
     */
    public void deselectPosition(int removePosition) {
        // Does not redraw; the caller must notify the adapter.
        // Removing a position that is not selected does nothing.
        selectedPositions.remove(removePosition);
    }

    // 设置点击前的监听器
    public void setBeforeClickListener(ItemClickListener beforeClickListener) {
        this.beforeClickListener = beforeClickListener;
    }

    // 设置选择验证器
    public void setSelectionValidator(SelectionValidator validator) {
        this.selectionValidator = validator;
    }

    /**
     * The callback must be non-null because it is dereferenced at once. A null initial set counts
     * as empty, and initial positions replace the current selection.
     */
    public void setCallback(PickListCallback<T> callback) {
        this.callback = callback;
        final Set<Integer> initialPositions = callback.getInitialPositions();
        final Set<Integer> selectable = initialPositions == null ? new HashSet<>() : initialPositions;
        this.singleChoice = this.callback.isSingleChoice();
        this.selectedPositions.clear();
        this.selectedPositions.addAll(selectable);
    }

    /**
     * Left empty on purpose; all row binding happens in bindItem, which has the position.
     */
    @Override
    protected void bindData(T data, ViewHolder<LayoutPickListItemBinding> holder) {
    }

    @Override
    protected void bindItem(ViewHolder<LayoutPickListItemBinding> holder, T data, int position) {
        super.bindItem(holder, data, position);
        // Without a callback, rows keep only what the base class binds and selection is not shown.
        if (callback == null) {
            return;
        }
        // 初始化默认视图
        callback.initItemView(holder.binding);
        final String itemText = callback.getItemText(data);
        holder.binding.name.setText(itemText);
        // 已选中
        if (selectedPositions.contains(position)) {
            holder.binding.icCheck.setImageResource(R.drawable.ic_check);
        } else {
            holder.binding.icCheck.setImageResource(R.drawable.ic_uncheck);
        }
    }

    @Override
    public void setItemClickListener(ItemClickListener listener) {
        // Whatever listener is passed, the click is wrapped so the selection updates first. The
        // given listener may be null.
        super.setItemClickListener(new ItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View view, int position) {
                // 如果item已经选中，交给点击前的监听器处理
                if (selectedPositions.contains(position)) {
                    // Clicking an already selected row never deselects it here. It only goes to
                    // beforeClickListener.
                    if (beforeClickListener != null) {
                        beforeClickListener.onItemClick(view, position);
                    }
                } else {
                    // 单选情况，如果已经选择了一个，则切换它
                    if (singleChoice && selectedPositions.size() == 1) {
                        // Single choice swaps the one selection. With none selected, the click
                        // goes through the validator path like multi-choice.
                        selectedPositions.clear();
                        selectedPositions.add(position);
                    } else {
                        // 检查是否可以选择更多
                        boolean canSelect = selectionValidator == null ||
                                selectionValidator.isSelectable(selectedPositions.size(), true);
                        if (canSelect) {
                            selectedPositions.add(position);
                        }
                    }
                }
                notifyDataSetChanged();
                // 保持原始点击事件
                if (listener != null) {
                    // Runs after the selection change, even when the validator refused the add.
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    protected LayoutPickListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LayoutPickListItemBinding.inflate(inflater, parent, false);
    }

    /**
     * Returns a new list sorted in ascending order, so callers may modify it freely.
     */
    public List<Integer> getPositionList() {
        List<Integer> list = new ArrayList<>(selectedPositions);
        Collections.sort(list);
        return list;
    }

    public List<T> getSelectedData() {
        // Output order follows the sorted positions. Items come from the data list, so rows that
        // are off screen or not yet rebound after a click are included.
        List<Integer> list = getPositionList();
        List<T> result = new ArrayList<>();
        for (Integer integer : list) {
            result.add(getItems().get(integer));
        }
        return result;
    }
}
