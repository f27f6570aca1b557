/*
 * ViewPager whose touch handlers catch IllegalArgumentException from the base class, print it and
 * report the event as not handled. One bad multi-finger event therefore does not end the screen.
 */
package com.evlalor.unifiedplatform.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的 ViewPager：图片缩放（多指）时 ViewPager 会抛出 IllegalArgumentException
 * （pointerIndex out of range），这里捕获后忽略
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // False here means the pager does not take the gesture, so the child keeps it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // False reports the event as not consumed by the pager.
            return false;
        }
    }
}
