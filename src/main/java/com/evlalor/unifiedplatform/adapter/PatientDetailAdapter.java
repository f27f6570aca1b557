/*
 * Lists follow-up plans (FollowPlanModel) for one patient. Each row shows the plan name with a
 * finished/total count, the intro, the start date cut to its first ten characters, and a status
 * label with a colour. Taps go to an ItemClickInterface. The caller's list reference is held, and
 * setDataList only swaps it.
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
import com.evlalor.unifiedplatform.model.follow.FollowPlanModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * @Description: 随访列表适配器
 */

public class PatientDetailAdapter extends RecyclerView.Adapter<PatientDetailAdapter.CustomHolder> {
    private Context mContext;
    private List<FollowPlanModel> mDataList;
    private ItemClickInterface mListener;

    public PatientDetailAdapter(Context context, List<FollowPlanModel> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    /**
     * Replaces the reference without notifying the RecyclerView; the caller refreshes afterwards.
     */
    public void setDataList(List<FollowPlanModel> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_patient_detail, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final FollowPlanModel itemData = mDataList.get(position);
        // Only non-null items are bound. The name line appends progress as (finished/total); for
        // example counts 1 and 4 give "name(1/4)".
        if (itemData != null) {
            //名字（0/4）
            holder.tv_name.setText(StringUtils.processNullStr(itemData.getFollowUpName())
                    + "(" + itemData.getFinishDetailCount() + "/" + itemData.getTotalDetailCount() + ")");
            //标题《简介》
            holder.tv_title.setText(StringUtils.processNullStr(itemData.getIntro()));
            holder.tv_title.setText(StringUtils.processNullStr(itemData.getIntro()));
            //时间
            String startTime = itemData.getStartDate();
            // Only strings longer than 10 characters are trimmed to their first 10; a value of
            // exactly 10 characters falls to the else branch and shows nothing.
            if (!StringUtils.isEmpty(startTime) && startTime.length() > 10) {
                holder.tv_time.setText(startTime.substring(0, 10));
            } else {
                holder.tv_time.setText("");
            }
            //随访状态0未开始，1进行中，9已完成
            if(itemData.getStatus().equals("0")) {
                // "0" shows 未开始, "1" shows 进行中 and "9" shows 已完成, each with its own colour. Any
                // other code matches no branch and leaves the label text and colour from the last
                // bind.
                holder.tv_status.setText("未开始");
                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.c_FF8831));
            } else if(itemData.getStatus().equals("1")) {
                holder.tv_status.setText("进行中");
                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.orange_f759405));
            } else if(itemData.getStatus().equals("9")) {
                holder.tv_status.setText("已完成");
                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
            }
            //条目的点击事件
            holder.lay_item_simpleForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the item and position captured at bind time; it is skipped without a
                    // listener or list.
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_item_simpleForm;//条目的布局view
        TextView tv_name;//名字
        TextView tv_title;//标题
        TextView tv_time;//时间
        /**
         * Its text and colour are set only for the three known status codes.
         */
        TextView tv_status;//随访状态0未开始，1进行中，9已完成
        CustomHolder(View itemView) {
            super(itemView);
            //操作的view
            lay_item_simpleForm = itemView.findViewById(R.id.lay_item_simpleForm);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

    public interface ItemClickInterface {
        void onItemClick(FollowPlanModel itemData, int position);
    }
}
