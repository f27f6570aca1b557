/*
 * Shows notification summaries from NotifyListModel entries, one row each with the content and
 * send time made null-safe, and passes taps on a row to an ItemClickInterface. The adapter holds
 * the caller's list reference; setDataList replaces it without notifying the RecyclerView.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.NotifyListModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * @Description: 通知列表适配器
 */

public class NotifyListAdapter extends RecyclerView.Adapter<NotifyListAdapter.CustomHolder> {
    private Context mContext;
    /**
     * Can be null; getItemCount then returns 0, so no row is bound.
     */
    private List<NotifyListModel> mDataList;
    private ItemClickInterface mListener;

    public NotifyListAdapter(Context context, List<NotifyListModel> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    /**
     * Does not notify the view; the caller must refresh after swapping lists.
     */
    public void setDataList(List<NotifyListModel> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_notifylist, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final NotifyListModel itemData = mDataList.get(position);
        // A null entry leaves the recycled row showing its earlier content and listener.
        if(itemData != null){
            holder.tv_content.setText(StringUtils.processNullStr(itemData.getNoticeContent()));
            holder.tv_time.setText(StringUtils.processNullStr(itemData.getSendTime()));
            //条目的点击事件
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the item and position captured when the row was bound, and does nothing
                    // without a listener or list.
                    if(mListener !=null && mDataList != null){
                        mListener.onItemClick(itemData, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list instead of throwing.
        return mDataList != null ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;//条目的布局view
        TextView tv_content;//通知内容
        TextView tv_time;//发送时间
        CustomHolder(View itemView) {
            super(itemView);
            //操作的view
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public interface ItemClickInterface {
        void onItemClick(NotifyListModel itemData, int position);
    }
}
