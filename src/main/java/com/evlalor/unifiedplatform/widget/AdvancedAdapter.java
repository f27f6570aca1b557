/*
 * RecyclerView adapter base that wraps a subclass's items with header and footer views. Positions
 * 0 to h-1 are headers, the next getAdvanceCount() positions are data, and the rest are footers.
 * Headers and footers get view types of (position+1)*100000, which are recorded so
 * onCreateViewHolder can tell them from subclass types and turn a type back into a view index.
 * Data positions are shifted down by the header count before the abstract create, bind and type
 * methods are called. Subclass view types must not equal these multiples.
 */
package com.evlalor.unifiedplatform.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class AdvancedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<View> mHeaderViews = new ArrayList<>();
    private ArrayList<View> mFooterViews = new ArrayList<>();
    //头部布局类型list
    private ArrayList<Integer> mHeaderViewTypes = new ArrayList<>();
    //尾部布局类型list
    private ArrayList<Integer> mFooterViewTypes = new ArrayList<>();

    /**
     * 向适配器添加头部
     *
     * @param headerView
     */
    public void addHeaderView(View headerView) {
        mHeaderViews.add(headerView);
    }

    /**
     * 向适配器添加尾部
     *
     * @param footerView
     */
    public void addFooterView(View footerView) {
        mFooterViews.add(footerView);
    }

    public void ChangeData() {
        // Only the recorded types are reset; the header and footer views stay.
        mHeaderViewTypes=new ArrayList<>();
        mFooterViewTypes=new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        int itemType;
        if (mHeaderViews.size() > 0 && position < mHeaderViews.size()) {
            // Example: two headers, position 1 gives type 200000, and onCreateViewHolder maps it
            // back to index 200000/100000-1 = 1.
            itemType = (position + 1) * 100000;
            mHeaderViewTypes.add(itemType);
        } else if (mFooterViews.size() > 0 && position > (mHeaderViews.size() + getAdvanceCount() - 1)) {
            itemType = (position + 1) * 100000;
            mFooterViewTypes.add(itemType);
        } else {
            itemType = getAdvanceViewType(position);
        }
        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (mHeaderViewTypes.contains(viewType)) {
            viewHolder = new HeaderHolder(mHeaderViews.get(viewType / 100000 - 1));
        } else if (mFooterViewTypes.contains(viewType)) {
            // Example: two headers and five items; the first footer, at position 7, has type
            // 800000, giving 8-1-5-2 = 0.
            int index = viewType / 100000 - 1 - getAdvanceCount() - mHeaderViews.size();
            viewHolder = new FooterHolder(mFooterViews.get(index));
        } else {
            viewHolder = onCreateAdvanceViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footers and headers are fixed views and are not bound; only data positions reach the
        // subclass.
        if (!(mFooterViews.size() > 0 && position > (getAdvanceCount() - 1 + mHeaderViews.size()))) {
            if (mHeaderViews.size() > 0) {
                if (position >= mHeaderViews.size()) {
                    onBindAdvanceViewHolder((VH) holder, position - mHeaderViews.size());
                }
            } else {
                // With no headers the offset is zero and the position passes through unchanged.
                onBindAdvanceViewHolder((VH) holder, position - mHeaderViews.size());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds up to count + headers + footers in every branch, because an empty list adds
        // nothing.
        return (mHeaderViews.size() > 0 && mFooterViews.size() > 0) ? getAdvanceCount() + mHeaderViews.size() + mFooterViews.size()
                : mHeaderViews.size() > 0 ? getAdvanceCount() + mHeaderViews.size()
                : mFooterViews.size() > 0 ? getAdvanceCount() + mFooterViews.size()
                : getAdvanceCount();
    }

    protected abstract RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindAdvanceViewHolder(VH viewHolder, int position);

    /**
     * 子类复写的方法，返回实际数据项数
     *
     * @return
     */
    public abstract int getAdvanceCount();

    /**
     * 获取真实数据类型
     *
     * @param position
     * @return
     */
    public abstract int getAdvanceViewType(int position);

    /**
     * Wraps the header view unchanged; it is never bound.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 获得选中的位置
     *
     * @param position
     * @return 当头部或者尾部被选中返回-1
     */
    public int Selected(int position) {
        // Example: one header and three items; position 2 gives 1, while position 0 (header) and
        // position 4 (footer) give -1.
        return (mHeaderViews.size() > 0 && position < mHeaderViews.size()) || (mFooterViews.size() > 0 && position > (getAdvanceCount() - 1 + mHeaderViews.size())) ? -1 : position - mHeaderViews.size();
    }

}
