/*
 * Snaps a horizontally scrolling RecyclerView to whole pages as wide as the list's usable width. A
 * fling listener replaces the default fling with a smooth scroll one page from where the drag
 * began. A scroll listener keeps a running offset from onScrolled deltas, and when scrolling stops
 * it rounds any part-page position to the nearest page. setUpRecycleView must be called before
 * scrollToPosition does anything.
 */
package com.ak.zjjk.zjjkqbc.utils.henxiang;

import android.support.v7.widget.RecyclerView;

/**
 * 让横向滚动的 RecyclerView 按整页停靠：快速滑动翻到前/后一页，慢慢拖动松手后停到较近的一页
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    /**
     * Running horizontal offset summed from onScrolled; it matches the list only if it started at
     * 0 with the list at its start.
     */
    private int offsetX = 0;
    /**
     * Offset when the current drag began; flings step from this page, not from where the finger
     * was released.
     */
    private int startX = 0;
    private int currentPage = 0;

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setUpRecycleView(RecyclerView recycleView) {
        mRecyclerView = recycleView;
        mRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int page = getStartPage();
                // Negative velocity steps back one page, positive steps forward one, and zero
                // stays on the page where the drag started.
                if (velocityX < 0) {
                    page--;
                } else if (velocityX > 0) {
                    page++;
                }
                scrollToPage(page);
                // Returning true stops RecyclerView's own fling, so only the page scroll runs.
                return true;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    startX = offsetX;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pageWidth = getPageWidth();
                    if (pageWidth > 0 && offsetX % pageWidth != 0) {
                        // Rounds to the nearest page: at width 1000, offset 1400 goes back to page
                        // 1 and offset 1600 goes on to page 2.
                        scrollToPage(Math.round(offsetX * 1f / pageWidth));
                    } else if (pageWidth > 0) {
                        notifyPage(offsetX / pageWidth);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                offsetX += dx;
            }
        });
    }

    /**
     * 换了布局管理器后，从头算起
     */
    public void updateLayoutManger() {
        // Only the tracked values change and the list is not scrolled here, so offsetX matches the
        // list only if the list is also at its start.
        offsetX = 0;
        startX = 0;
        currentPage = 0;
    }

    /**
     * 滚到给定位置所在的页
     */
    public void scrollToPosition(int position) {
        if (mRecyclerView == null) {
            return;
        }
        // Without the paging layout manager, each item counts as its own page.
        int onePageSize = 1;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof HorizontalPageLayoutManager) {
            onePageSize = ((HorizontalPageLayoutManager) layoutManager).getOnePageSize();
        }
        int page = position / onePageSize;
        // scrollBy moves at once, and onScrolled then adds the distance moved to offsetX.
        int dx = page * getPageWidth() - offsetX;
        if (dx != 0) {
            mRecyclerView.scrollBy(dx, 0);
        }
        notifyPage(page);
    }

    private int getPageWidth() {
        return mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
    }

    private int getStartPage() {
        int pageWidth = getPageWidth();
        return pageWidth > 0 ? startX / pageWidth : 0;
    }

    private void scrollToPage(int page) {
        int pageWidth = getPageWidth();
        if (page < 0) {
            page = 0;
        }
        int range = mRecyclerView.computeHorizontalScrollRange();
        if (pageWidth > 0 && range > 0) {
            // Caps the page at the last one the scroll range covers: a range of 2500 and a width
            // of 1000 allow pages 0 to 2.
            page = Math.min(page, Math.max(0, (range - 1) / pageWidth));
        }
        mRecyclerView.smoothScrollBy(page * pageWidth - offsetX, 0);
        notifyPage(page);
    }

    private void notifyPage(int page) {
        // Page 0 is reported on every call, even when unchanged; other pages are reported only
        // when the page changes.
        if (page != currentPage || page == 0) {
            currentPage = page;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(page);
            }
        }
    }
}
