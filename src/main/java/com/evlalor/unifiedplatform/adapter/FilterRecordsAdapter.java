/*
 * Shows filter options as selectable chips: white text on blue when the QaModel is selected, dark
 * gray on light gray otherwise. A tap only reports the item and its position to the listener.
 * Selection is not changed here, so the caller updates isSelected and rebinds to restyle the chip.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.QaModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * 筛选记录—适配器
 *
 */

public class FilterRecordsAdapter extends RecyclerView.Adapter<FilterRecordsAdapter.CustomHolder> {

    private Context mContext; //上下文对象
    /**
     * Read on every bind; null means no rows.
     */
    private List<QaModel> mDataList; //列表数据
    private ItemClickInterface mListener; //item点击事件接口

    public FilterRecordsAdapter(Context context, List<QaModel> data,
                               ItemClickInterface listener) {
        mContext = context;
        mDataList = data;
        mListener = listener;

    }

    /**
     * 设置列表数据
     *
     * @param data
     */
    public void setDataList(List<QaModel> data) {
        // Only the reference changes; the caller notifies the adapter afterwards so the chips
        // redraw.
        mDataList = data;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_record, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomHolder holder, final int position) {

        final QaModel itemData = mDataList.get(position);

        if (itemData != null) {

            // Both branches set the text color and the background, so a recycled chip never keeps
            // the previous item's styling.
            if (itemData.isSelected()){
                holder.tv_filterOptions.setTextColor(ContextCompat.getColor(mContext, com.example.myim.R.color.white));
                holder.lay_visitRecord.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue_solid5));
            }else{
                holder.tv_filterOptions.setTextColor(ContextCompat.getColor(mContext, R.color.gray_333333));
                holder.lay_visitRecord.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_grayeeee_solid5));
            }

            // The title goes through StringUtils.processNullStr before it is displayed.
            holder.tv_filterOptions.setText(StringUtils.processNullStr(itemData.getTitle()));
            holder.lay_visitRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position reported is the one captured when the chip was bound.
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the list is never indexed while it is null.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Holds the chip container, which receives the click, and its label.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView tv_filterOptions; //筛选条件
        View lay_visitRecord;

        CustomHolder(View itemView) {
            super(itemView);
            lay_visitRecord = itemView.findViewById(R.id.lay_visitRecord);
            tv_filterOptions = (TextView) itemView.findViewById(R.id.tv_filterOptions);
        }
    }

    /**
     * item点击事件接口
     */
    public interface ItemClickInterface {
        void onItemClick(QaModel itemData, int position);
    }
}
