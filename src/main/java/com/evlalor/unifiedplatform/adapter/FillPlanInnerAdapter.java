/*
 * Lists the questions and reminders inside one follow-up row of FillPlanAdapter, which creates
 * this adapter on each bind and supplies a listener that passes its clicks upward. Type 0 items
 * show a question template name, and types 1 to 4 show a reminder label followed by the reminder
 * content. Items with status 0 also show a delete icon. Each click reports the item, its position
 * and the id of the clicked view.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.follow.SaveFollowDetailModel;

import java.util.List;

/**
 * 填写计划—适配器
 *
 */

public class FillPlanInnerAdapter extends RecyclerView.Adapter<FillPlanInnerAdapter.CustomHolder> {

    private Context mContext; //上下文对象
    /**
     * Read on every bind; a null list counts as empty.
     */
    private List<SaveFollowDetailModel.DetailListBean.QuestionListBean> mDataList; //列表数据
    private ItemClickInterface mListener; //item点击事件接口

    public FillPlanInnerAdapter(Context context, List<SaveFollowDetailModel.DetailListBean.QuestionListBean> data,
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
    public void setDataList(List<SaveFollowDetailModel.DetailListBean.QuestionListBean> data) {
        // Only the reference is swapped; the caller must notify the adapter for the rows to
        // change.
        mDataList = data;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fill_plan_inner, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomHolder holder, final int position) {

        final SaveFollowDetailModel.DetailListBean.QuestionListBean itemData = mDataList.get(position);

        if (itemData != null) {
            // Type 0 uses the template name. The other branch builds a label prefix: 1 is a
            // follow-up visit reminder, 2 a medication reminder, 3 a dressing change reminder and
            // 4 a surgery reminder. Any other type gets no prefix, so only the reminder content
            // shows.
            String showStr="";
            //随访问题 type 0
            if (itemData.getType()==0){
                showStr = itemData.getQuestionTemplateName();
                holder.tv_name.setText(showStr);
            }else{

                if (itemData.getType()==1){
                    showStr = "复诊提醒：";
                }else if (itemData.getType()==2){
                    showStr = "用药提醒：";
                }else if (itemData.getType()==3){
                    showStr = "换药提醒：";
                }else if (itemData.getType()==4){
                    showStr = "手术提醒：";
                }
                showStr += itemData.getRemindContent();
                holder.tv_name.setText(showStr);
            }

            // Only status 0 items offer deletion, with the icon shown and wired to a click
            // handler; for any other status the icon is hidden.
            if (itemData.getStatus() == 0) {
                holder.iv_delete.setVisibility(View.VISIBLE);

                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FillPlanInnerAdapter.this.mListener != null && FillPlanInnerAdapter.this.mDataList != null) {
                            // Reports the delete id from ucrop's R class, which FillPlanAdapter
                            // matches in its switch.
                            FillPlanInnerAdapter.this.mListener.onItemClick(itemData, position, com.yalantis.ucrop.R.id.iv_delete);
                        }
                    }
                });
            } else {
                holder.iv_delete.setVisibility(View.GONE);
            }

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FillPlanInnerAdapter.this.mListener != null && FillPlanInnerAdapter.this.mDataList != null) {
                        // A tap anywhere on the item reports lay_itemView, and the parent forwards
                        // it together with this position.
                        FillPlanInnerAdapter.this.mListener.onItemClick(itemData, position, R.id.lay_itemView);
                    }
                }
            });

            // The divider is hidden only under the last item.
            if (position ==mDataList.size()-1){
                holder.view_line.setVisibility(View.GONE);
            }else{
                holder.view_line.setVisibility(View.VISIBLE);
            }


        }

    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        ImageView iv_delete; //删除
        View view_line;
        View lay_itemView;

        CustomHolder(View itemView) {
            super(itemView);

            view_line = itemView.findViewById(R.id.view_line);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            iv_delete = (ImageView) itemView.findViewById(com.yalantis.ucrop.R.id.iv_delete);
            tv_name = (TextView) itemView.findViewById(com.example.myim.R.id.tv_name);
        }
    }

    /**
     * item点击事件接口
     */
    public interface ItemClickInterface {
        /**
         * Reports the tapped item, its index in this inner list and the id of the view that was
         * tapped.
         */
        void onItemClick(SaveFollowDetailModel.DetailListBean.QuestionListBean itemData, int childPositionin, int ResId);
    }
}
