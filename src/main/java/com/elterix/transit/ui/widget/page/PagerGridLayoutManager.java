/*
 * Places items in pages of rows × columns cells, each cell being the usable width or height
 * divided by columns or rows. Scrolling moves a single pixel offset along one axis. Each layout or
 * scroll clamps that offset, rebuilds the visible children by working out each position's cell
 * from its index, and tells the indicator the nearest page. PagerGridSnapHelper reads offset and
 * pageSize to settle on whole pages.
 */
package com.elterix.transit.ui.widget.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns, row by row within a page, the pages side by side (orientation 1,
 * horizontal) or one below the other (0). Tells the indicator the current page.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private final int orientation;
    private final PagerIndicatorView indicatorView;
    /**
     * Pixel distance from the start of page 0 along the scroll axis, kept between 0 and (pages −
     * 1) × pageSize.
     */
    private int offset;

    public PagerGridLayoutManager(int rows, int columns, int orientation, PagerIndicatorView indicatorView) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
        this.indicatorView = indicatorView;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public int getTotalPageCount() {
        int perPage = rows * columns;
        // Rounds up: with 2 × 4 = 8 per page, 17 items gives (17 + 7) / 8 = 3 pages. Rows and
        // columns must be positive.
        return (getItemCount() + perPage - 1) / perPage;
    }

    public int getCurrentPage() {
        int size = pageSize();
        // Rounds to the nearest page: with a page size of 1000, offset 1499 gives page 1 and 1500
        // gives page 2. Before the first layout the size is 0, so this returns page 0.
        return size == 0 ? 0 : (offset + size / 2) / size;
    }

    int pageSize() {
        return orientation == HORIZONTAL ? getUsableWidth() : getUsableHeight();
    }

    int getOffset() {
        return offset;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every view goes back to the recycler and the offset resets, so the next
        // fill starts at page 0.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // Pulls the offset back when items or size shrink: an offset of 3000 with 2 pages of 1000
        // becomes 1000.
        offset = Math.min(offset, Math.max(0, (getTotalPageCount() - 1) * pageSize()));
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        // All children are scrapped and added again on each pass, and views still in range come
        // back from the scrap.
        detachAndScrapAttachedViews(recycler);
        int itemWidth = getUsableWidth() / columns;
        int itemHeight = getUsableHeight() / rows;
        int perPage = rows * columns;
        // Walks every position but skips any cell wholly outside the view, so only cells that
        // overlap the visible area get a view.
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / perPage;
            int index = i % perPage;
            int left = getPaddingLeft() + (index % columns) * itemWidth;
            int top = getPaddingTop() + (index / columns) * itemHeight;
            if (orientation == HORIZONTAL) {
                // With 4 columns and a usable width of 800 (cells of 200), position 13 at 8 per
                // page falls on page 1, index 5, column 1, row 1. That gives left = paddingLeft +
                // 200 + 800 − offset.
                left += page * getUsableWidth() - offset;
            } else {
                top += page * getUsableHeight() - offset;
            }
            // The comparisons are strict, so a cell that exactly touches an edge is still laid
            // out.
            if (left + itemWidth < 0 || left > getWidth() || top + itemHeight < 0 || top > getHeight()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
        }
        if (indicatorView != null) {
            indicatorView.setSelectedPage(getCurrentPage());
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int max = Math.max(0, (getTotalPageCount() - 1) * pageSize());
        // With max 2000 and offset 1900, a delta of 300 gives a new offset of 2000, so 100 is
        // consumed. Returning less than was asked tells RecyclerView the edge has been reached.
        int newOffset = Math.max(0, Math.min(max, offset + delta));
        int consumed = newOffset - offset;
        offset = newOffset;
        fill(recycler);
        return consumed;
    }
}
