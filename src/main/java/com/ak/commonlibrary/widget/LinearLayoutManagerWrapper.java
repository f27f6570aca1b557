/*
 * A LinearLayoutManager whose layout pass catches and prints IndexOutOfBoundsException instead of
 * letting it propagate. That layout pass is simply abandoned.
 */
package com.ak.commonlibrary.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager：数据刷新与布局不同步时 RecyclerView 抛出的越界异常在此吞掉，避免崩溃
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
