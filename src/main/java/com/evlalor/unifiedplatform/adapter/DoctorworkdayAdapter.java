/*
 * Shows a row of work days for a doctor's schedule and highlights the selected one. Each day has a
 * day label and a weekday. Which day is selected is kept in each ArrangeWorkDayModel, not in the
 * adapter. onBindViewHolder reads isSelected to pick either blue text and a visible flag, or gray
 * text and a hidden flag. Taps go to ItemClickInterface with the model and position, so for the
 * highlight to move the caller has to update the flags and notify the adapter.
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
import com.evlalor.unifiedplatform.model.arrange.ArrangeWorkDayModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * 医生排班日期
 */
public class DoctorworkdayAdapter extends RecyclerView.Adapter<DoctorworkdayAdapter.CustomHolder> {
    private Context mContext;
    private List<ArrangeWorkDayModel> mDataList;
    private ItemClickInterface mListener;

    public DoctorworkdayAdapter(Context context, List<ArrangeWorkDayModel> dataList, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
    }

    /**
     * Only swaps the reference. Rows change after a notify call.
     */
    public void setDataList(List<ArrangeWorkDayModel> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daywork, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final ArrangeWorkDayModel itemData = mDataList.get(position);
        if (itemData != null) {
            //设置日期天数
            if (!StringUtils.isEmptyWithNullStr(itemData.getDate()) && itemData.getDate().length() > 6) {
                // substring(5, length()) returns the same as substring(5).
                holder.tv_day.setText(itemData.getDate().substring(5, itemData.getDate().length()));
            }
            //设置星期几
            if (!StringUtils.isEmptyWithNullStr(itemData.getDayOfWeek())) {
                holder.tv_weekday.setText(itemData.getDayOfWeek());
            }

            // Both branches set the colours and the flag, so a recycled holder does not carry the
            // look of the day it showed before.
            if (itemData.isSelected()) {
                holder.tv_weekday.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4785ff));
                holder.tv_day.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4785ff));
                //将被选中状态显示出来
                holder.tv_chooseFlag.setVisibility(View.VISIBLE);
            } else {
                holder.tv_weekday.setTextColor(ContextCompat.getColor(mContext, R.color.gray_333333));
                holder.tv_day.setTextColor(ContextCompat.getColor(mContext, R.color.gray_333333));
                //隐藏被选中状态
                holder.tv_chooseFlag.setVisibility(View.INVISIBLE);
            }

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        // Only the model and position are passed. No view id is sent, since the
                        // whole row is the one click target.
                        mListener.onItemClick(itemData, position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows no days.
        return mDataList != null ? mDataList.size() : 0;
    }


    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        TextView tv_chooseFlag;
        TextView tv_weekday;
        TextView tv_day;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            tv_chooseFlag = (TextView) itemView.findViewById(R.id.tv_chooseFlag);
            tv_weekday = (TextView) itemView.findViewById(R.id.tv_weekday);
            tv_day = (TextView) itemView.findViewById(R.id.tv_day);
        }
    }

    public interface ItemClickInterface {
        void onItemClick(ArrangeWorkDayModel model, int position);
    }

}
