/*
 * Receives reorder and swipe-removal positions from ItemTouchHelperCallback.
 */
package com.normebex.baselib.adapter;

public interface SwipeMoveListener {
    boolean onItemMoved(int fromPosition, int toPosition);

    void onItemSwiped(int position);
}
