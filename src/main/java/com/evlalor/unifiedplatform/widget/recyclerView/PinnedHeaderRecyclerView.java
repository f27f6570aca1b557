/*
 * A RecyclerView subclass whose three constructors only pass through to the superclass. It also
 * declares the contract an adapter implements to report, for each position, the floating group
 * header's state and to fill that header's contents.
 */
package com.evlalor.unifiedplatform.widget.recyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带悬浮分组头部的 RecyclerView；适配器通过 PinnedHeaderAdapter 提供头部的状态与内容
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    /**
     * 悬浮头部的适配器接口
     */
    public interface PinnedHeaderAdapter {
        /**
         * 悬浮头部的状态：0 不显示，1 显示，2 被下一个分组顶起
         */
        int getPinnedHeaderState(int position);

        /**
         * 按 position 对应的数据配置悬浮头部
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }

    /**
     * All three constructors defer unchanged to RecyclerView, so inflating from XML with
     * attributes and a default style behaves as for a plain RecyclerView.
     */
    public PinnedHeaderRecyclerView(Context context) {
        super(context);
    }

    public PinnedHeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
