/*
 * Gesture-state callbacks that ItemTouchHelperCallback sends to its listener, and sends the start
 * and end ones to holders that implement it.
 */
package com.normebex.baselib.adapter;

import android.view.View;

/**
 * ItemTouchHelper状态变化接口
 */
public interface DragStateListener {
    void onDragStarted(View itemView, int currentPosition);

    void onDragReset();

    void onItemSwiping(View itemView, int currentPosition, float dx, float dy);

    void onDragEnded(View itemView, int currentPosition);
}
