/*
 * Renders a follow-up plan as a vertical list of stages, one per row. Each row shows a label (the
 * first stage, or the interval since the previous one), the planned date with the time removed,
 * and a connector line on every row except the last. Each row also holds a nested RecyclerView of
 * that stage's questions and reminders. Every bind builds a new LookFollowInnerAdapter and passes
 * it outStatus, so setDataList has to supply the status before rows are bound for the inner rows
 * to get the completed styling. Inner clicks come back through this adapter's ItemClickInterface
 * with both the outer stage position and the inner index.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.follow.SaveFollowDetailModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * @description：查看随访adapter
 */
public class LookFollowAdapter extends RecyclerView.Adapter<LookFollowAdapter.CustomHolder> {
    private Context mContext;
    private List<SaveFollowDetailModel.DetailListBean> mDataList;
    private ItemClickInterface mListener;
    /**
     * Overall follow-up status handed to every inner adapter; it stays 0 until setDataList sets
     * it, because the constructor does not take it.
     */
    private int outStatus;//随访状态 9已完成

    public LookFollowAdapter(Context context, List<SaveFollowDetailModel.DetailListBean> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    /**
     * Sets the list and the status together; no notify call is made here.
     */
    public void setDataList(List<SaveFollowDetailModel.DetailListBean> dataList, int outStatus) {
        mDataList = dataList;
        this.outStatus = outStatus;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_look_follow, parent, false);
        return new LookFollowAdapter.CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final SaveFollowDetailModel.DetailListBean itemData = mDataList.get(position);
        if (itemData != null) {
            //第一项为首次随访，其余显示距上次的间隔
            if (position == 0) {
                holder.tv_name.setText("首次");
            } else {
                String timeLong = String.valueOf(itemData.getTimeLong());
                // An unknown or null unit leaves the bare number, e.g. 3 with "DAY" gives "距上次3天"
                // while 3 with "HOUR" gives "距上次3".
                if ("DAY".equals(itemData.getTimeType())) {
                    timeLong = timeLong + "天";
                } else if ("WEEK".equals(itemData.getTimeType())) {
                    timeLong = timeLong + "周";
                } else if ("MONTH".equals(itemData.getTimeType())) {
                    timeLong = timeLong + "月";
                } else if ("YEAR".equals(itemData.getTimeType())) {
                    timeLong = timeLong + "年";
                }
                holder.tv_name.setText("距上次" + timeLong);
            }

            // Keeps only the date part, e.g. "2020-01-02 10:30" becomes "2020-01-02"; a value of
            // 10 characters or fewer is shown whole and an empty one clears the text.
            if (!StringUtils.isEmpty(itemData.getPlanFollowUpDate()) && itemData.getPlanFollowUpDate().length() > 10) {
                holder.tv_time.setText(itemData.getPlanFollowUpDate().substring(0,10));
            } else {
                holder.tv_time.setText(StringUtils.isEmpty(itemData.getPlanFollowUpDate()) ? "" : itemData.getPlanFollowUpDate());
            }

            // Only the final row hides the connector line; for example, with 3 stages only
            // position 2 hides it. Both branches set visibility so that recycled rows are correct.
            if (position == mDataList.size() - 1) {
                holder.v_line.setVisibility(View.GONE);
            } else {
                holder.v_line.setVisibility(View.VISIBLE);
            }

            // When the question list is null, the inner RecyclerView's adapter is cleared so a
            // recycled row shows no other item's questions.
            if (itemData.getQuestionList() != null) {
                List<SaveFollowDetailModel.DetailListBean.QuestionListBean> QuestionList = itemData.getQuestionList();
                if (QuestionList != null) {
                    // A fresh layout manager and inner adapter are created on every bind, so the
                    // inner list reflects only the current stage and carries nothing over from a
                    // recycled row.
                    holder.recyclerview_inner.setLayoutManager(new LinearLayoutManager(mContext));
                    // Converts an inner click into an outer one by adding the stage bean and its
                    // outer position; only the lay_itemView and tv_fill ids are forwarded.
                    LookFollowInnerAdapter adapter = new LookFollowInnerAdapter(mContext, QuestionList,outStatus, new LookFollowInnerAdapter.ItemClickInterface() {
                        @Override
                        public void onItemClick(SaveFollowDetailModel.DetailListBean.QuestionListBean data, int pos, int clickResID) {
                            switch (clickResID) {
                                case R.id.lay_itemView:
                                    if (mListener != null && mDataList != null) {
                                        mListener.onItemClick(itemData, position, pos,R.id.lay_itemView);
                                    }
                                    break;
                                case R.id.tv_fill:
                                    if (mListener != null && mDataList != null) {
                                        mListener.onItemClick(itemData, position, pos,R.id.tv_fill);
                                    }
                                    break;
                            }
                        }
                    });
                    holder.recyclerview_inner.setAdapter(adapter);
                }
            } else {
                holder.recyclerview_inner.setAdapter(null);
            }


        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }


    /**
     * Caches the row's views, including the nested list that each bind fills.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        TextView tv_name;
        TextView tv_time;
        View v_line;
        RecyclerView recyclerview_inner;

        CustomHolder(final View convertView) {
            super(convertView);
            lay_itemView = convertView.findViewById(R.id.lay_itemView);
            tv_name = (TextView) convertView.findViewById(com.example.myim.R.id.tv_name);
            tv_time = (TextView) convertView.findViewById(com.example.myim.R.id.tv_time);
            v_line = convertView.findViewById(R.id.v_line);
            recyclerview_inner = convertView.findViewById(R.id.recyclerview_inner);
        }
    }

    /**
     * position is the stage index, pos is the index inside that stage's question list, and
     * clickResID is R.id.lay_itemView or R.id.tv_fill.
     */
    public interface ItemClickInterface {
        /**
         * 点击
         *
         * @param  pos  内部索引
         * @param clickResID 点击的视图Id
         * @param position   点击项的索引
         */
        void onItemClick(SaveFollowDetailModel.DetailListBean item, int position, int pos, int clickResID);
    }
}
