/*
 * Takes over a horizontal drag on a row and scrolls that row's content left, clamped between 0 and
 * the row's width beyond the screen. On release, a Scroller driven from computeScroll animates the
 * row fully open or closed. mItemView is the row under the current gesture and mOpenItemView is
 * the row left open. A touch on any other row snaps the open row shut.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * 可左滑显示操作按钮的 RecyclerView：每行比屏幕宽，超出屏幕的部分是操作按钮，
 * 左滑时行内容随手指滚动，抬起时超过一半则展开，否则收起；同一时间只展开一行
 */
public class SwipeRecycler extends RecyclerView {

    private Scroller mScroller;
    private int mTouchSlop;
    //当前滑动的行
    private View mItemView;
    //已展开的行
    private View mOpenItemView;
    private float mDownX, mDownY, mLastX;
    private boolean mIsSwiping;

    public SwipeRecycler(Context context) {
        this(context, null);
    }

    public SwipeRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 屏幕宽度（px）
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp 转 px
     */
    public int dp2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 收起已展开的行
     */
    public void closeEx() {
        if (mOpenItemView != null && mOpenItemView.getScrollX() != 0) {
            // Snaps back instantly, without animation.
            mOpenItemView.scrollTo(0, 0);
        }
        mOpenItemView = null;
    }

    //行内容可滑动的最大距离：行宽减去屏幕宽
    private int getMaxScroll(View itemView) {
        // Assumes the list is as wide as the screen. A 1320 px row on a 1080 px screen can slide
        // 240 px, and a row no wider than the screen cannot slide at all.
        return Math.max(0, itemView.getWidth() - getScreenWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = e.getY();
                // Reset for each gesture, so a tap after a swipe falls through to normal
                // RecyclerView handling.
                mIsSwiping = false;
                mItemView = findChildViewUnder(e.getX(), e.getY());
                if (mOpenItemView != null && mOpenItemView != mItemView) {
                    closeEx();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                // Claims the gesture only over a row, past the touch slop, and when the move is
                // more horizontal than vertical, so vertical scrolling still works. Returning true
                // sends the rest of the gesture to onTouchEvent.
                if (mItemView != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mIsSwiping = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mIsSwiping && mItemView != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // A finger moving left makes mLastX minus x positive, which increases scrollX
                    // and reveals the buttons. On the first move mLastX still holds the down
                    // position, so the slop distance is applied as well.
                    int scrollX = mItemView.getScrollX() + (int) (mLastX - e.getX());
                    scrollX = Math.max(0, Math.min(scrollX, getMaxScroll(mItemView)));
                    mItemView.scrollTo(scrollX, 0);
                    mLastX = e.getX();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int maxScroll = getMaxScroll(mItemView);
                    int startX = mItemView.getScrollX();
                    // With maxScroll 240, releasing at 150 animates to 240 and leaves the row
                    // open. Releasing at 100 animates back to 0.
                    int endX = startX > maxScroll / 2 ? maxScroll : 0;
                    // A 200 ms animation. The invalidate call below starts the computeScroll loop.
                    mScroller.startScroll(startX, 0, endX - startX, 0, 200);
                    mOpenItemView = endX == 0 ? null : mItemView;
                    mIsSwiping = false;
                    invalidate();
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset() && mItemView != null) {
            // On each frame, moves the row to the Scroller's position and invalidates again until
            // the animation ends.
            mItemView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }
}
