/*
 * Adds drag-to-reorder and swipe-to-remove to BasicAdapter through an ItemTouchHelper whose
 * callback reports back to this adapter. A long press on a row starts a drag. Each onItemMoved
 * step moves the item in the backing list, and the first step records where the drag began.
 * onDragEnded then rebinds every row between that start and the drop position and puts back the
 * background saved in the view's tag. A swipe removes the item from the list. attachTouchHelper
 * must be called with the RecyclerView before any gesture works.
 */
package com.normebex.baselib.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * 适配ItemtouchHelper的适配器
 * 拖动不支持多类型item
 */
public abstract class BasicItemTouchAdapter<DATA, VB extends ViewBinding> extends BasicAdapter<DATA, VB> implements SwipeMoveListener, DragStateListener {
    private final ItemTouchHelper itemTouchHelper;
    /**
     * -1 leaves onDragStarted without a highlight.
     */
    private int dragColor = -1;// 拖拽时高亮颜色
    private int dragStartTop;   // 拖动开始位置
    /**
     * NO_POSITION until the first move of a drag, and set back to it after each drop.
     */
    private int dragFromPosition = RecyclerView.NO_POSITION;//拖动的位置

    public BasicItemTouchAdapter(List<DATA> items) {
        super(items);
        SwipeMoveListener smoveListener = this;
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(smoveListener);
        itemTouchHelper = new ItemTouchHelper(callback);
    }

    @Override
    public void onDragStarted(View itemView, int position) {
        Drawable background = itemView.getBackground();
        // Keeps the original background in the view tag, replacing any tag, so onDragEnded can put
        // it back.
        itemView.setTag(background);
        // 设置高亮背景（拖动时的焦点）
        if (dragColor != -1 && background != null) {
            itemView.setBackgroundColor(dragColor);
        }
    }

    /**
     * After a drag whose first move left row 2, dropping at 5 rebinds 4 rows, positions 2 to 5, so
     * their bound positions are fresh.
     */
    @Override
    public void onDragEnded(View itemView, int position) {
        // 拖动结束，更新拖动到的位置（dragFromPosition 拖动起始位置，position拖动结束位置）
        notifyItemRangeChanged(
                Math.min(dragFromPosition, position),
                Math.abs(dragFromPosition - position) + 1);
        // 拖动位置初始化
        dragFromPosition = RecyclerView.NO_POSITION;
        // 取消焦点（拖动时的高亮）
        Object tag = itemView.getTag();
        if (tag instanceof Drawable) {
            itemView.setBackground((Drawable) tag);
        }
    }

    @Override
    public void onDragReset() {
        dragStartTop = 0;
    }

    @Override
    public void onItemSwiping(View itemView, int currentPosition, float dx, float dy) {

    }

    @Override
    public void onItemSwiped(int position) {
        // The backing list must support removal by index.
        getItems().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected void bindItem(ViewHolder<VB> holder, final DATA bean, final int position) {
        bindData(bean, holder);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startDragging(holder);
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        if (dragFromPosition < 0) {
            dragFromPosition = fromPosition;
        }
        List<DATA> items = getItems();
        // Moving 0 to 2 in [A, B, C]: removing A gives [B, C], and inserting at 2 gives [B, C, A].
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public void attachTouchHelper(RecyclerView recyclerView) {
        // 移除系统自带的变更动画
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // A zero change duration keeps the range rebind after a drop from cross-fading.
            itemAnimator.setChangeDuration(0);
        }
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public void startDragging(RecyclerView.ViewHolder viewHolder) {
        try {
            dragStartTop = viewHolder.itemView.getTop();
            itemTouchHelper.startDrag(viewHolder);
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
            if (message == null) {
                return;
            }
            message.contains("int android.view.View.getLayoutDirection()");

            viewHolder.itemView.getContext();
        }
    }

}
