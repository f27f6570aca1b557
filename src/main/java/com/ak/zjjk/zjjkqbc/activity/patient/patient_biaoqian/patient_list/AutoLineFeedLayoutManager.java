/*
 * Places every adapter item in one pass of onLayoutChildren. Each child is measured with its
 * margins and put to the right of the previous one. The top moves down by the tallest item of the
 * line when the next item would cross the right padding.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the items out left to right like words in a line, and starts a new line when the next item
 * does not fit in the width that is left. Used for label (tag) lists. It does not scroll; with auto
 * measure the RecyclerView takes the height of all the lines.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    public AutoLineFeedLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped first, so each pass rebuilds every position from the top-left.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // Pre-layout is skipped, so no predictive item animations are prepared.
        if (itemCount == 0 || state.isPreLayout()) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int curLineLeft = left;
        int curLineTop = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            // Every item is bound and added on each pass, not only the visible ones, so the cost
            // grows with the item count.
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // An item that does not fit starts the next line; an item wider than the whole line
            // still gets a line of its own.
            if (curLineLeft + width > right && curLineLeft > left) {
                curLineLeft = left;
                curLineTop += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, curLineLeft + lp.leftMargin, curLineTop + lp.topMargin,
                    curLineLeft + width - lp.rightMargin, curLineTop + height - lp.bottomMargin);
            curLineLeft += width;
            // A line's height is that of its tallest item, and shorter items keep their top edge.
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
