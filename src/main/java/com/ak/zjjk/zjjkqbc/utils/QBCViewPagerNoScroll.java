/*
 * A ViewPager that ignores all swipe input and changes pages only from code, with no animation
 * when the one-argument setCurrentItem is used.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的ViewPager，只能用 setCurrentItem 切换页面
 */
public class QBCViewPagerNoScroll extends ViewPager {

    public QBCViewPagerNoScroll(Context context) {
        super(context);
    }

    public QBCViewPagerNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Because both touch handlers return false, the pager never takes or consumes a gesture,
        // and its pages still receive their touches.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * 切换时不做滑动动画
     */
    @Override
    public void setCurrentItem(int item) {
        // The inherited two-argument setCurrentItem(item, true) is still there when an animated
        // switch is wanted.
        super.setCurrentItem(item, false);
    }
}
