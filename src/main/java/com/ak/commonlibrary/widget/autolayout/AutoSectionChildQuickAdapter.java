/*
 * Applies the same listener forwarding to the library's sectioned adapter, whose rows are section
 * headers or items built from two layout resources. Each Auto setter keeps the caller's listener
 * in a field. It also registers an anonymous library listener that relays each event to whatever
 * that field holds when the event fires. Load-more ending always passes true to the library, and a
 * no-argument setNewData swaps in an empty list.
 */
package com.ak.commonlibrary.widget.autolayout;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 包含适配自动布局的AutoSectionChildQuickAdapter
 */
public abstract class AutoSectionChildQuickAdapter<T extends SectionEntity,K extends AutoViewHolder> extends BaseSectionQuickAdapter<T,K> {
    private AutoQuickAdapter.OnItemClickListenerAuto itemClickListenerAuto;
    private AutoQuickAdapter.OnItemChildClickListenerAuto itemChildClickListenerAuto;
    private AutoQuickAdapter.RequestLoadMoreListenerAuto loadMoreListenerAuto;

    /**
     * layoutResId is used for item rows and sectionHeadResId for header rows, as the library's
     * sectioned adapter defines.
     */
    public AutoSectionChildQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void loadMoreEnd() {
        super.loadMoreEnd(true);
    }

    @Override
    public void loadMoreEnd(boolean gone) {
        // The gone argument is not used; true is always passed on, e.g. loadMoreEnd(false) still
        // sends true.
        super.loadMoreEnd(true);
    }

    /**
     * Gives the superclass a fresh empty ArrayList rather than clearing the old list, so the old
     * list object itself is left untouched.
     */
    public void setNewData() {
        super.setNewData(new ArrayList<T>());
    }

    /**
     * 重写按钮点击事件方法
     */
    @Deprecated
    @Override
    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    public void setOnItemClickListener(AutoQuickAdapter.OnItemClickListenerAuto listener) {
        itemClickListenerAuto = listener;
        super.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClickListenerAuto.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * 重写子控件点击事件方法
     */
    @Deprecated
    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        super.setOnItemChildClickListener(listener);
    }

    /**
     * Calling again overwrites the field, so only the latest listener receives child clicks.
     */
    public void setOnItemChildClickListener(AutoQuickAdapter.OnItemChildClickListenerAuto listener) {
        itemChildClickListenerAuto = listener;
        super.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                itemChildClickListenerAuto.onItemChildClick(adapter, view, position);
            }
        });
    }

    /**
     * 重写预加载更多方法
     */
    @Deprecated
    @Override
    public void setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        super.setOnLoadMoreListener(requestLoadMoreListener,recyclerView);
    }

    /**
     * The RecyclerView comes first here but goes second to the superclass, matching the library's
     * order.
     */
    public void setOnLoadMoreListener(RecyclerView recyclerView,
                                      AutoQuickAdapter.RequestLoadMoreListenerAuto listener) {
        loadMoreListenerAuto = listener;
        super.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreListenerAuto.onLoadMoreRequested();
            }
        }, recyclerView);
    }

}
