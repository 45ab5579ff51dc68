/*
 * Reserves space above each item that opens a new category and paints that category's header view
 * there, with thin dividers above the other items, for a list whose adapter implements
 * HeaderProvider. getItemOffsets is the only place header views are created: it asks the adapter
 * for one per category name, caches it, binds and measures it, and makes the item's top offset
 * equal to the header's height. onDraw then paints the cached headers into those gaps. onDrawOver
 * paints the first visible item's header pinned at the top padding, pushed upward as the next
 * category's item approaches. Both drawing passes only read the cache, so a header is painted only
 * after an offset pass has created it.
 */
package com.dravonor.common.util.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 悬浮的头布局
 */
public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Paint for the dividers. It stays null until setDividerColor is called, and every divider
     * draw checks for null, so without a color the divider space is still reserved but left blank.
     */
    private Drawable dividerDrawable;

    /**
     * Header views keyed by category name and filled only by getHeaderView. Categories with the
     * same name share one view, and entries are never removed, so a cached view shows whatever the
     * latest bindHeader call wrote into it.
     */
    private final ArrayMap<String, View> headerCache = new ArrayMap<>();

    /**
     * Divider thickness in pixels. It is used both as the top and side offset of ordinary items
     * and as the thickness of the painted divider rects; it is zero by default, so no gap appears
     * until setDividerSize is called.
     */
    private int dividerSize;

    private boolean drawSides = false;

    /**
     * Must be implemented by the RecyclerView's adapter; every override checks for it and
     * otherwise falls back to default behaviour. The int passed in is always an adapter layout
     * position. createHeaderView runs only for names not yet cached, while bindHeader runs on
     * every offset pass for a header item and on every onDrawOver.
     */
    public interface HeaderProvider {
        CategoryItem getCategoryItem(int cateId);

        View createHeaderView(String headerTitle, int pos);

        void bindHeader(View view, int pos);
    }

    /**
     * Looks the header up by the category name of the item at pos and creates it through the
     * provider on a miss. A null from createHeaderView is not cached, so creation is tried again
     * on the next offset pass.
     */
    private View getHeaderView(RecyclerView parent, int pos) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof HeaderProvider) {
            HeaderProvider provider = (HeaderProvider) adapter;
            String title = provider.getCategoryItem(pos).categoryName();
            View headerView = headerCache.get(title);
            if (headerView != null) {
                return headerView;
            }
            headerView = provider.createHeaderView(title, pos);
            if (headerView == null) {
                return null;
            }
            headerCache.put(title, headerView);
            return headerView;
        }
        return null;
    }


    /**
     * Draws the view's content with its top shifted to offsetY and its left edge at canvas x 0;
     * save/restore keeps the translation from leaking into later drawing.
     */
    private void drawHeader(Canvas canvas, View header, int offsetY) {
        canvas.save();
        canvas.translate(0, offsetY);
        header.draw(canvas);
        canvas.restore();
    }

    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    /**
     * Out-of-range positions, items that continue a category, and new-category items whose header
     * cannot be created all get the ordinary divider offset. Only a header item gets a top offset
     * equal to the header's measured height, which is the gap onDraw paints into.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!(adapter instanceof HeaderProvider)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        HeaderProvider provider = (HeaderProvider) adapter;
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        //位置越界时按普通分割线处理
        if (pos > parent.getAdapter().getItemCount() - 1 || pos < 0) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = dividerSize;
            if (drawSides) {
                outRect.left = dividerSize;
                outRect.right = dividerSize;
            }
            return;
        }
        boolean newCategory = provider.getCategoryItem(pos).newCategory();

        //除了获取的 headerItem 外,其他 item 的 offset 与 divider 保持一致(此处可定制)
        if (!newCategory) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = dividerSize;
            if (drawSides) {
                outRect.left = dividerSize;
                outRect.right = dividerSize;
            }
            return;
        }


        View headerView = getHeaderView(parent, pos);
        //没有对应数据的时候,不显示悬浮头部
        if (headerView == null) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = dividerSize;
            if (drawSides) {
                outRect.left = dividerSize;
                outRect.right = dividerSize;
            }
            return;
        }

        //头部绑定数据
        provider.bindHeader(headerView, pos);
        //直接将 Item 的 offset 空出来用于绘制悬浮布局
        layoutHeader(parent, headerView);
        // Measuring against a list that has no height yet gives an AT_MOST 0 spec and can yield
        // height 0; the unconstrained second pass lets the header report its natural height.
        if (headerView.getMeasuredHeight() <= 0) {
            //没有测量出高度时,按不限制的方式再测量一次
            headerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        outRect.top = headerView.getMeasuredHeight();
        if (drawSides) {
            outRect.left = dividerSize;
            outRect.right = dividerSize;
        }
    }


    private void drawLeftDivider(View child, Canvas canvas) {
        // The strip runs from dividerSize above the child to dividerSize below it, so it also
        // fills the corners beside the top dividers.
        dividerDrawable.setBounds(child.getLeft() - dividerSize, child.getTop() - dividerSize, child.getLeft(), child.getBottom() + dividerSize);
        dividerDrawable.draw(canvas);
    }

    private void drawRightDivider(View child, Canvas canvas) {
        dividerDrawable.setBounds(child.getRight(), child.getTop() - dividerSize, child.getRight() + dividerSize, child.getBottom() + dividerSize);
        dividerDrawable.draw(canvas);

    }

    private void drawTopDivider(View child, Canvas canvas) {
        // Fills exactly the dividerSize gap that getItemOffsets reserved above the child.
        dividerDrawable.setBounds(child.getLeft(), child.getTop() - dividerSize, child.getRight(), child.getTop());
        dividerDrawable.draw(canvas);
    }

    //该函数用于绘制非悬浮的头布局
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!(adapter instanceof HeaderProvider)) {
            super.onDraw(c, parent, state);
            return;
        }
        HeaderProvider provider = (HeaderProvider) adapter;
        // The loop bound is the adapter's item count, but pos indexes attached children;
        // getChildAt returns null past the last attached child, so those iterations are skipped.
        int headerSize = adapter.getItemCount();
        //第一个遍历就判断最第一个的头布局
        for (int pos = 0; pos < headerSize; pos++) {
            View child = parent.getChildAt(pos);
            if (child == null) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildLayoutPosition(child);
            if (position < 0 || position > headerSize - 1) {
                continue;
            }
            CategoryItem categoryItem = provider.getCategoryItem(position);
            boolean newCategory = categoryItem.newCategory();
            // Position 0 is handled as a header item even when its CategoryItem does not report
            // newCategory, but a header is painted only if one is already cached under its name.
            if (newCategory || position == 0) {
                View headerView = headerCache.get(categoryItem.categoryName());
                if (headerView == null) {
                    continue;
                }
                // Places the header just above the item, in the gap reserved by getItemOffsets:
                // with child top 200, topMargin 0 and header height 60, the header is drawn from y
                // 140 to 200.
                int offsetY = child.getTop() - params.topMargin - headerView.getMeasuredHeight();
                drawHeader(c, headerView, offsetY);
                if (dividerDrawable != null && drawSides) {
                    //左
                    dividerDrawable.setBounds(child.getLeft() - dividerSize, child.getTop(), child.getLeft(), child.getBottom());
                    dividerDrawable.draw(c);
                    //右
                    dividerDrawable.setBounds(child.getRight(), child.getTop(), child.getRight() + dividerSize, child.getBottom());
                    dividerDrawable.draw(c);
                }
            } else {
                // Ordinary items get a divider in the gap above them, and only when a divider
                // color has been set.
                super.onDraw(c, parent, state);
                if (dividerDrawable != null) {
                    drawTopDivider(child, c);
                }
                if (dividerDrawable != null && drawSides) {
                    //绘制左边和右边的分割线
                    drawLeftDivider(child, c);
                    drawRightDivider(child, c);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> rawAdapter = parent.getAdapter();
        if (!(rawAdapter instanceof HeaderProvider)) {
            return;
        }
        // The cast requires a LinearLayoutManager or a subclass; findFirstVisibleItemPosition
        // picks the item whose category owns the pinned header.
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        HeaderProvider provider = (HeaderProvider) rawAdapter;
        int position = manager.findFirstVisibleItemPosition();
        int headerSize = parent.getAdapter().getItemCount();
        if (position < 0 || position > headerSize - 1) {
            return;
        }
        //当前位于顶部的
        CategoryItem categoryItem = provider.getCategoryItem(position);
        View header = headerCache.get(categoryItem.categoryName());
        if (header == null) {
            return;
        }
        // The cached view is shared with the category's in-list header, which getItemOffsets last
        // bound with another position, so it is rebound here for the first visible item.
        provider.bindHeader(header, position);
        // Clamped so that the last item is compared with itself and no read goes past the end.
        int nextPosition = Math.min(position + 1, headerSize - 1);
        CategoryItem nextCategoryItem = provider.getCategoryItem(nextPosition);
        boolean diff = !TextUtils.equals(categoryItem.categoryName(), nextCategoryItem.categoryName());
        boolean needTranslate = false;
        if (diff) {
            //找到下一个所属的分组的头，顶部顶住的时候，需要往上移
            RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position + 1);
            if (holder != null) {
                // The shift is the next item's top minus two header heights. With top padding 0,
                // header height 60 and the next item's top at 100, the value is 100 − 120 = −20:
                // the pinned header moves up 20 px, and its bottom at 40 meets the next header,
                // which is drawn from 40 to 100. Values above 0 leave it in place.
                int nextPositionCategoryCanOffsetY = holder.itemView.getTop() - header.getMeasuredHeight() * 2;
                if (nextPositionCategoryCanOffsetY <= 0) {
                    c.save();
                    needTranslate = true;
                    //下一个分组的头在头部头部往上移动
                    c.translate(0, nextPositionCategoryCanOffsetY);
                }
            }
        }

        // Drawn at the top padding after any shift above, so the header stays pinned while the
        // first item scrolls beneath it.
        drawHeader(c, header, parent.getPaddingTop());
        //画完以后恢复状态
        if (needTranslate) {
            c.restore();
        }
    }

    /**
     * Measures the header against the list's inner size (size minus padding) according to its
     * layout params, which default to match-parent width and wrap-content height. It then lays the
     * header out at the padding origin, so its measured height is ready for offsets and drawing.
     */
    private void layoutHeader(ViewGroup parent, View header) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(params);
        }
        int widthSpec;
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        } else if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY);
        }

        int heightSpec;
        if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            int height = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int height = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        }
        header.measure(widthSpec, heightSpec);
        header.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft()
                + header.getMeasuredWidth(), parent.getPaddingTop() + header.getMeasuredHeight());
    }

    /**
     * Each call replaces the drawable; until the first call, dividers are not painted at all.
     */
    public void setDividerColor(@ColorInt int color) {
        dividerDrawable = new ColorDrawable(color);
    }
}
