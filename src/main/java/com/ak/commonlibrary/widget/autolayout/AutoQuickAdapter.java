/*
 * Base adapter that adds its own click-listener interfaces on top of BaseQuickAdapter. Each Auto
 * overload stores the caller's listener in a field and registers a wrapper with the base class
 * that forwards to that field when a click happens. The deprecated overrides still pass base-type
 * listeners straight through. Only one listener of each kind is active, because each setter
 * replaces the last.
 */
package com.ak.commonlibrary.widget.autolayout;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Description: 包含适配自动布局的AutoQuickAdapter，并定义各 Auto 适配器共用的监听接口
 */
public abstract class AutoQuickAdapter<T, K extends AutoViewHolder> extends BaseQuickAdapter<T, K> {
    private OnItemClickListenerAuto itemClickListenerAuto;
    private OnItemChildClickListenerAuto itemChildClickListenerAuto;

    public AutoQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 重写按钮点击事件方法
     */
    @Deprecated
    @Override
    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        // This registration replaces any wrapper installed earlier by the Auto overload.
        super.setOnItemClickListener(listener);
    }

    public void setOnItemClickListener(OnItemClickListenerAuto listener) {
        // The field is assigned before the wrapper is registered, and the wrapper reads it at
        // click time. A later call therefore swaps both the field and the wrapper.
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

    public void setOnItemChildClickListener(OnItemChildClickListenerAuto listener) {
        itemChildClickListenerAuto = listener;
        super.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The boolean returned by the Auto listener is discarded, because the base
                // callback returns void.
                itemChildClickListenerAuto.onItemChildClick(adapter, view, position);
            }
        });
    }

    public interface OnItemClickListenerAuto {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListenerAuto {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * A no-argument callback interface declared alongside the click listeners.
     */
    public interface RequestLoadMoreListenerAuto {
        void onLoadMoreRequested();
    }
}
