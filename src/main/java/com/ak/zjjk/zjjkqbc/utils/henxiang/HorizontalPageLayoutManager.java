/*
 * Lays out a RecyclerView as side-by-side pages; each page is a grid of rows by columns cells that
 * split the usable area evenly, filled row by row. Scrolling only changes offsetX; fill then
 * places every item again from its page, row and column and recycles those outside the view. The
 * last-cell checks implement PageDecorationLastJudge, so decorations can tell where a page, row or
 * column ends.
 */
package com.ak.zjjk.zjjkqbc.utils.henxiang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向分页的网格布局：每页 rows 行 columns 列，页与页左右相接，按列优先从左到右排满一页后进入下一页
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager implements PageDecorationLastJudge {

    private final int rows;
    private final int columns;
    private final int onePageSize;

    /**
     * 当前横向滚动的距离
     */
    private int offsetX = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private int totalWidth = 0;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    public int getOnePageSize() {
        return onePageSize;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getPageCount() {
        if (getItemCount() == 0) {
            return 0;
        }
        // Rounds up: 10 items at 4 per page give 3 pages.
        return (getItemCount() + onePageSize - 1) / onePageSize;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            return;
        }
        // Layout runs only in the real pass; the pre-layout pass leaves the views as they are.
        if (state.isPreLayout()) {
            return;
        }
        // Integer division leaves any remainder unused: a usable width of 1000 and 3 columns give
        // 333-pixel cells and one spare pixel at the right of each page.
        itemWidth = getUsableWidth() / columns;
        itemHeight = getUsableHeight() / rows;
        totalWidth = getPageCount() * getUsableWidth();
        // Clamping keeps the old scroll position valid after items are removed: if the pages drop
        // from 3 to 2 at width 1000, an offset of 2000 becomes 1000.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - getUsableWidth()));
        fill(recycler);
    }

    /**
     * 摆放全部子项（每页项数很少），不在可见范围内的回收
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Every pass detaches all children and rebuilds the layout; views still needed come back
        // from scrap through getViewForPosition.
        detachAndScrapAttachedViews(recycler);
        int pageWidth = getUsableWidth();
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / onePageSize;
            int indexInPage = i % onePageSize;
            int row = indexInPage / columns;
            int column = indexInPage % columns;
            // Pages sit side by side at whole usable widths: with 4 per page, 2 columns and width
            // 1000, item 5 is on page 1, row 0, column 1, so left is padding + 1000 + 333 -
            // offsetX.
            int left = getPaddingLeft() + page * pageWidth + column * itemWidth - offsetX;
            int top = getPaddingTop() + row * itemHeight;
            // Cells lying fully outside 0..getWidth() are not added; a cell that only touches an
            // edge is still laid out.
            if (left + itemWidth < 0 || left > getWidth()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY);
            view.measure(widthSpec, heightSpec);
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
        }
        // Scrap left after the loop belongs to items now off screen; copying the list to an array
        // first avoids iterating it while recycleView removes entries.
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Uses only the part of dx that keeps offsetX within 0..totalWidth minus usable width, and
        // returns it so RecyclerView sees where the edge stops the scroll; at offset 950 with a
        // maximum of 1000, a dx of 200 is cut to 50.
        int newX = offsetX + dx;
        int result = dx;
        int maxX = Math.max(0, totalWidth - getUsableWidth());
        if (newX > maxX) {
            result = maxX - offsetX;
        } else if (newX < 0) {
            result = -offsetX;
        }
        offsetX += result;
        fill(recycler);
        return result;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getUsableWidth();
    }

    @Override
    public boolean isPageLast(int position) {
        // True for the last cell of each page, such as positions 3 and 7 with 4 per page; the
        // final item of a part-filled page is not reported.
        return (position + 1) % onePageSize == 0;
    }

    @Override
    public boolean isLastColumn(int position) {
        // Compares the column within the page; with 2 rows of 3 columns, position 5 is column 2,
        // the last one.
        return (position % onePageSize + 1) % columns == 0;
    }

    @Override
    public boolean isLastRow(int position) {
        // Compares the row within the page with the bottom row; with 2 rows of 3 columns,
        // positions 3 to 5 are in the last row.
        return (position % onePageSize) / columns == rows - 1;
    }
}
