/*
 * Shows a list of follow-up plans and reports a tap on a row to the caller. Each row has a plan
 * name and an intro text. The caller supplies the list and an ItemClickInterface.
 * onCreateViewHolder inflates the row layout, and CustomHolder looks up its views once.
 * onBindViewHolder fills those views and attaches a click handler that passes the row's model, its
 * position and the tapped view id back to the caller.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.follow.PlanListModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class ChoseFollowPlanAdapter extends RecyclerView.Adapter<ChoseFollowPlanAdapter.CustomHolder> {
    private Context mContext;
    private List<PlanListModel> mDataList;
    private ItemClickInterface mListener;

    public ChoseFollowPlanAdapter(Context context, List<PlanListModel> dataList, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
    }

    /**
     * Only swaps the list reference. Rows are not redrawn until the caller invokes one of the
     * adapter's notify methods.
     */
    public void setDataList(List<PlanListModel> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chose_follow_plan, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // RecyclerView passes a position below getItemCount(), so mDataList is non-null whenever
        // this runs.
        final PlanListModel itemData = mDataList.get(position);
        if (itemData != null) {
            // Both texts go through processNullStr, so a null name or intro is handled by that
            // helper rather than passed straight to setText.
            holder.tv_name.setText(StringUtils.processNullStr(itemData.getFollowUpName()));
            holder.tv_des.setText(StringUtils.processNullStr(itemData.getIntro()));

            holder.lay_item_simpleForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        // The listener gets the itemData and position captured at this bind. The
                        // view id tells it which view fired.
                        mListener.onItemClick(itemData, position, R.id.lay_item_simpleForm);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }


    static class CustomHolder extends RecyclerView.ViewHolder {
        View lay_item_simpleForm;
        TextView tv_name;
        TextView tv_des;

        CustomHolder(View itemView) {
            super(itemView);
            lay_item_simpleForm = itemView.findViewById(R.id.lay_item_simpleForm);
            tv_des = (TextView) itemView.findViewById(com.example.myim.R.id.tv_des);
            tv_name = (TextView) itemView.findViewById(com.example.myim.R.id.tv_name);
        }
    }

    public interface ItemClickInterface {
        /**
         * 设置Item的点击事件
         */
        void onItemClick(PlanListModel model, int position, int viewId);
    }


}
