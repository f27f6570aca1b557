/*
 * Wraps the library's draggable adapter so that callers register listeners through the Auto
 * interfaces instead of the library's own. Each Auto setter stores the given listener in a field.
 * It then registers an anonymous library listener with the superclass, and that listener forwards
 * every event to the field, so events pass from the library through the wrapper to the caller. The
 * library setters stay callable but are marked deprecated to steer callers to the Auto overloads.
 * Holder type K is bound to AutoViewHolder, so item views get the autolayout rescaling done in its
 * constructor.
 */
package com.ak.commonlibrary.widget.autolayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.List;

/**
 * Description: 包含适配自动布局的AutoItemDraggableAdapter
 */
public abstract class AutoItemDraggableAdapter<T,K extends AutoViewHolder> extends BaseItemDraggableAdapter<T,K> {
    /**
     * Current drag listener; the forwarding wrapper reads it when each event fires, not when it is
     * registered.
     */
    private OnItemDragListenerAuto itemDragListenerAuto;
    private AutoQuickAdapter.OnItemClickListenerAuto itemClickListenerAuto;
    private AutoQuickAdapter.OnItemChildClickListenerAuto itemChildClickListenerAuto;
    private AutoQuickAdapter.RequestLoadMoreListenerAuto loadMoreListenerAuto;

    public AutoItemDraggableAdapter(List<T> data) {
        super(data);
    }

    public AutoItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 重写此方法隐藏
     */
    @Deprecated
    @Override
    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        // Plain pass-through, so library listeners still work; only the deprecation mark differs
        // from the superclass.
        super.setOnItemDragListener(onItemDragListener);
    }

    /**
     * Must not be null: the wrapper calls the stored listener without a check, so a null would
     * fail only when the first drag event arrives. Calling again replaces the field and registers
     * a new wrapper.
     */
    public void setOnItemDragListener(@NonNull OnItemDragListenerAuto listener) {
        itemDragListenerAuto = listener;
        super.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                itemDragListenerAuto.onItemDragStart(viewHolder, pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // Positions pass through unchanged, e.g. dragging the item at 2 over the one at 4
                // forwards from as 2 and to as 4.
                itemDragListenerAuto.onItemDragMoving(source, from, target, to);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                itemDragListenerAuto.onItemDragEnd(viewHolder, pos);
            }
        });
    }

    /**
     * 重写按钮点击事件方法
     */
    @Deprecated
    @Override
    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    public void setOnItemClickListener(@NonNull AutoQuickAdapter.OnItemClickListenerAuto listener) {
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

    public void setOnItemChildClickListener(@NonNull AutoQuickAdapter.OnItemChildClickListenerAuto listener) {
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
     * Argument order is the reverse of the library's, which keeps this overload distinct from the
     * deprecated one; the RecyclerView goes on to the superclass as its second argument.
     */
    public void setOnLoadMoreListener(@NonNull RecyclerView recyclerView,
                                      @NonNull AutoQuickAdapter.RequestLoadMoreListenerAuto listener) {
        loadMoreListenerAuto = listener;
        super.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreListenerAuto.onLoadMoreRequested();
            }
        }, recyclerView);
    }

    /**
     * Mirrors the library's drag callbacks one for one, so the wrapper can forward each call as
     * is.
     */
    public interface OnItemDragListenerAuto {

        /**
         * item开始拖动
         */
        void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

        /**
         * 正在拖动
         */
        void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

        /**
         * 结束拖动
         */
        void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);

    }
}
