/*
 * Reserves a gap of dividerSize px after each item except the last of a linear list and paints it
 * with one colour, indented by dividerMargins at both ends. getItemOffsets makes the space and
 * onDraw fills it, and both skip the same positions, so the two methods must keep the same skip
 * rule. Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal. The
 * setters are read on every layout and draw pass, so a new size or margin shows on the next pass.
 */
package com.dravonor.common.util.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表分割线：item之间留dividerSize并用color绘制，两端各缩进dividerMargins
 */
public class MarginDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Fixed at construction and compared only with LinearLayoutManager.VERTICAL, so it must match
     * the list's layout manager.
     */
    private final int orientation;
    private final Paint paint = new Paint();
    /**
     * Thickness of the gap in px; the same value sizes the reserved offset and the painted
     * rectangle.
     */
    private int dividerSize = 1;
    /**
     * Inset applied to both ends of each divider, measured from the parent's padding.
     */
    private int dividerMargins;

    public MarginDividerDecoration(Context context, int orientation, int color) {
        this.orientation = orientation;
        paint.setColor(color);
    }

    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    public void setDividerMargins(int dividerMargins) {
        this.dividerMargins = dividerMargins;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers views with no adapter position; the last item is skipped so no
        // trailing gap follows the list.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) return;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = dividerSize;
        } else {
            outRect.right = dividerSize;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A colour of 0 skips painting, but getItemOffsets still reserves the gap, so the list
        // keeps its spacing and shows the background.
        if (paint.getColor() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) continue;
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts at the child's bottom edge, which is exactly where
                // getItemOffsets put the gap.
                int top = child.getBottom();
                // With width 1080, no padding and margins 32, the divider spans x 32 to 1048.
                canvas.drawRect(parent.getPaddingLeft() + dividerMargins, top,
                        parent.getWidth() - parent.getPaddingRight() - dividerMargins, top + dividerSize, paint);
            } else {
                int left = child.getRight();
                canvas.drawRect(left, parent.getPaddingTop() + dividerMargins,
                        left + dividerSize, parent.getHeight() - parent.getPaddingBottom() - dividerMargins, paint);
            }
        }
    }
}
