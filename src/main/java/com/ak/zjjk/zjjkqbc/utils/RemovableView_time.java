/*
 * A RemovableView subclass with no behaviour of its own: it gives the timer box a separate type
 * and inherits dragging and edge snapping.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页录音计时的悬浮框：与 RemovableView 一样可拖动、贴边，内容（计时、关闭）在布局中
 */
public class RemovableView_time extends RemovableView {

    public RemovableView_time(Context context) {
        super(context);
    }

    public RemovableView_time(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
