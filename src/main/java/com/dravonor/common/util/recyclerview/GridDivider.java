/*
 * RecyclerView decoration for a grid with a fixed column count; each item is assumed to fill one
 * column. getItemOffsets splits the gaps so every column gets about the same total inset, and
 * onDraw fills the gap area around each child with a color. The setters return this for chaining,
 * and an edge-spacing change takes effect at the next layout pass.
 */
package com.dravonor.common.util.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：span列，item之间spacing像素；includeEdge时四周边缘也留spacing(可由setEdgeSpacing改)；间隙用color填充
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private int edgeSpacing;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    public GridDivider(int spanCount, int spacing) {
        this(spanCount, spacing, false);
    }

    public GridDivider(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = includeEdge ? spacing : 0;
        // A light grey fill by default; a color of 0 turns drawing off.
        paint.setColor(0xFFEEEEEE);
    }

    public GridDivider setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public GridDivider setEdgeSpacing(int edgeSpacing) {
        this.edgeSpacing = edgeSpacing;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps its offsets unchanged.
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % spanCount;
        // 每个item左右之和相等，列宽才一致
        int share = (2 * edgeSpacing + (spanCount - 1) * spacing) / spanCount;
        outRect.left = edgeSpacing + column * (spacing - share);
        outRect.right = share - outRect.left;
        // The first row gets the edge at the top; every other row gets spacing above it, which
        // forms the gap between rows.
        outRect.top = position < spanCount ? edgeSpacing : spacing;
        // Example: 7 items in 3 columns gives (6/3)*3 = 6, so only position 6 counts as the last
        // row and gets the bottom edge.
        int lastRowStart = (state.getItemCount() - 1) / spanCount * spanCount;
        outRect.bottom = position >= lastRowStart ? edgeSpacing : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 0 is fully transparent, so drawing is skipped.
        if (paint.getColor() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds include the offsets and margins. The child's own rect is moved
            // by its translation, so the fill follows items while they animate.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            // The left and right strips span the full height, while the top and bottom strips span
            // only between them, so no corner area is drawn twice.
            canvas.drawRect(bounds.left, bounds.top, left, bounds.bottom, paint);
            canvas.drawRect(right, bounds.top, bounds.right, bounds.bottom, paint);
            canvas.drawRect(left, bounds.top, right, top, paint);
            canvas.drawRect(left, bottom, right, bounds.bottom, paint);
        }
    }
}
