/*
 * Wraps the library's multi-item adapter with the same listener forwarding as the other Auto
 * adapters. Each Auto setter stores the caller's listener in a field and registers an anonymous
 * library listener that forwards every event to it. This adapter also changes how load-more ends,
 * so that the library's flag is always set. It adds a no-argument way to reset the data to an
 * empty list.
 */
package com.ak.commonlibrary.widget.autolayout;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 包含适配自动布局的AutoMultiItemQuickAdapter
 */
public abstract class AutoMultiItemQuickAdapter<T extends MultiItemEntity,K extends AutoViewHolder> extends BaseMultiItemQuickAdapter<T,K> {
    private AutoQuickAdapter.OnItemClickListenerAuto itemClickListenerAuto;
    private AutoQuickAdapter.OnItemChildClickListenerAuto itemChildClickListenerAuto;
    private AutoQuickAdapter.RequestLoadMoreListenerAuto loadMoreListenerAuto;

    public AutoMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /**
     * Both loadMoreEnd variants call the library with true, so loadMoreEnd(false) behaves the same
     * as loadMoreEnd(true).
     */
    @Override
    public void loadMoreEnd() {
        super.loadMoreEnd(true);
    }

    @Override
    public void loadMoreEnd(boolean gone) {
        super.loadMoreEnd(true);
    }

    /**
     * Resets the data by handing the superclass a new ArrayList, which accepts later additions
     * made through the library.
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

    /**
     * No null check here: a null listener is stored, and the wrapper then fails on the first click
     * rather than at registration.
     */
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
     * The reversed argument order, relative to the library's setter, is what separates this
     * overload from the deprecated one.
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
