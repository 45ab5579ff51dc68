/*
 * Turns ItemTouchHelper gestures into calls on a SwipeMoveListener. When that listener or the
 * selected holder also implements DragStateListener, it also sends start, end and reset
 * notifications, plus per-frame drag offsets to the listener. Long-press dragging is off, so a
 * drag begins only when code calls startDrag. Grid layouts drag in four directions with no swipe;
 * any other layout drags and swipes up and down. The rect field is reused across draw frames to
 * hold the dragged row's decoration insets.
 */
package com.normebex.baselib.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final SwipeMoveListener listener;

    private Rect rect;

    public ItemTouchHelperCallback(SwipeMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Moves between rows of different view types are refused, so reordering stays within one
        // type.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        } else {
            // The listener's result is ignored; returning true tells ItemTouchHelper the move was
            // applied.
            listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state, drag or swipe, counts as a start, so swipes also trigger
        // onDragStarted.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof DragStateListener) {
                ((DragStateListener) viewHolder).onDragStarted(viewHolder.itemView, viewHolder.getAdapterPosition());
            }

            if (listener != null && listener instanceof DragStateListener) {
                ((DragStateListener) listener).onDragStarted(viewHolder.itemView, viewHolder.getAdapterPosition());
            }
        }

        // Idle with no holder marks the end of a selection, so the listener resets its drag state.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && viewHolder == null) {
            if (listener != null && listener instanceof DragStateListener) {
                ((DragStateListener) listener).onDragReset();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores the full opacity changed during a swipe, since the view may be reused for
        // another row.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof DragStateListener) {
            ((DragStateListener) viewHolder).onDragEnded(viewHolder.itemView, viewHolder.getAdapterPosition());
        }

        if (listener != null && listener instanceof DragStateListener) {
            ((DragStateListener) listener).onDragEnded(viewHolder.itemView, viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with the horizontal offset: a dX of -270 on a 1080-wide row
            // gives 1 - 0.25 = 0.75.
            float alpha = 1.0F - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // The translation is set here, and the parent's onChildDraw is skipped for swipes.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && listener != null && listener instanceof DragStateListener) {
                try {
                    DragStateListener dragStateListener = (DragStateListener) listener;

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager == null) return;//RecyclerView未设置LayoutManager时直接返回
                    if (rect == null) rect = new Rect();
                    // Fills rect with the item decoration insets around the row.
                    layoutManager.calculateItemDecorationsForChild(viewHolder.itemView, rect);

                    int nextDX = 0;
                    int nextDY = 0;

                    if (layoutManager.canScrollHorizontally()) {
                        // Gives the left edge relative to the list content: left 40, dX 25, inset
                        // 8 and padding 16 give 41.
                        nextDX = (int) (viewHolder.itemView.getLeft() + dX) - rect.left - recyclerView.getPaddingLeft();
                    }

                    if (layoutManager.canScrollVertically()) {
                        nextDY = (int) (viewHolder.itemView.getTop() + dY) - rect.top - recyclerView.getPaddingTop();
                    }

                    dragStateListener.onItemSwiping(viewHolder.itemView, viewHolder.getAdapterPosition(), nextDX, nextDY);

                } catch (Exception e) {
                   e.printStackTrace();
                }
            }
            // The parent applies the drag translation to the row.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
