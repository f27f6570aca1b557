/*
 * Binds the questions and reminders of one follow-up stage, one row each, showing a title and
 * either a remind button or a status label. Type 0 rows show the questionnaire template name;
 * types 1 to 4 prefix the reminder content with a reminder-kind label. Status 1 shows the remind
 * button. The button looks active only when the whole follow-up is not complete (outStatus not 9)
 * and the item allows reminding. Status 2 or 9 shows a colored status label instead. The button
 * and the row both report clicks through ItemClickInterface with the item, its index and the
 * clicked view id.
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
import com.evlalor.unifiedplatform.model.follow.SaveFollowDetailModel;

import java.util.List;

/**
 * @description：查看随访adapter 内部adapter
 */
public class LookFollowInnerAdapter extends RecyclerView.Adapter<LookFollowInnerAdapter.CustomHolder> {
    private Context mContext;
    private List<SaveFollowDetailModel.DetailListBean.QuestionListBean> mDataList;
    private LookFollowInnerAdapter.ItemClickInterface mListener;
    /**
     * Fixed at construction; the outer adapter builds a new instance on each bind rather than
     * updating this value.
     */
    private int outStatus;//随访状态 9已完成

    public LookFollowInnerAdapter(Context context, List<SaveFollowDetailModel.DetailListBean.QuestionListBean> dataList,int outStatus, LookFollowInnerAdapter.ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
        this.outStatus = outStatus;
    }

    /**
     * Replaces only the reference; no notify call is made here.
     */
    public void setDataList(List<SaveFollowDetailModel.DetailListBean.QuestionListBean> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_look_follow_inner, parent, false);
        return new LookFollowInnerAdapter.CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final SaveFollowDetailModel.DetailListBean.QuestionListBean itemData = mDataList.get(position);
        if (itemData != null) {
            //跟随模板
            if (itemData.getType()==0) {
                holder.tv_name.setText(itemData.getQuestionTemplateName());
            }else{
                //提醒
                //提醒类型 1 复诊提醒 2 用药提醒 3 换药提醒 4 手术提醒
                String text = "";
                // A type outside 1 to 4 leaves the prefix empty, so the title shows the reminder
                // content alone.
                if (itemData.getType() == 1) {
                    text = "复诊提醒：" ;
                } else  if (itemData.getType() == 2) {
                    text = "用药提醒：" ;
                }  else   if (itemData.getType() == 3) {
                    text = "换药提醒：" ;
                }  else   if (itemData.getType() == 4) {
                    text = "手术提醒：" ;
                }
                holder.tv_name.setText(text + itemData.getRemindContent());
            }

            //状态 1待填写 2待审核 9已完成
            if (itemData.getStatus() == 1) {
                holder.tv_fill.setVisibility(View.VISIBLE);
                holder.tv_status.setVisibility(View.GONE);
                //已提醒过则显示再次提醒
                if (itemData.getRemindCount()>=1) {
                    holder.tv_fill.setText("再次提醒");
                }else{
                    holder.tv_fill.setText("提醒填写");
                }

                //已完成
                if (outStatus==9) {
                    holder.tv_fill.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                    holder.tv_fill.setBackgroundResource(R.drawable.shape_dddd_stoke5);
                }else {
                    //是否可提醒   1可提醒
                    if (itemData.getCanRemindFlag()==1) {
                        holder.tv_fill.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ff8831));
                        holder.tv_fill.setBackgroundResource(R.drawable.shape_ff8831_stoke5);
                    }else {
                        holder.tv_fill.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                        holder.tv_fill.setBackgroundResource(R.drawable.shape_dddd_stoke5);
                    }
                }



            } else if (itemData.getStatus() == 2) {
                //待审核
                holder.tv_fill.setVisibility(View.GONE);
                // Status 2 and status 9 both swap the button for the label and differ only in text
                // and color.
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText("待审核");
                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4785ff));
            } else if (itemData.getStatus() == 9) {
                holder.tv_fill.setVisibility(View.GONE);
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText("已完成");
                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_bbbbbb));
            }

            // The listener is attached whatever the status or styling, so a grey or hidden-state
            // button still reports tv_fill, and the caller decides whether reminding is allowed.
            holder.tv_fill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position, R.id.tv_fill);
                    }
                }
            });

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position, R.id.lay_itemView);
                    }
                }
            });

            // Only the last row hides the divider; both branches set it so that recycled rows stay
            // correct.
            if (position==mDataList.size()-1) {
                holder.view_line.setVisibility(View.GONE);
            }else {
                holder.view_line.setVisibility(View.VISIBLE);
            }


        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }


    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        TextView tv_name;
        TextView tv_status;//状态 2待审核 9已完成
        TextView tv_fill;//再次提醒 (提醒填写)
        View view_line;

        CustomHolder(final View convertView) {
            super(convertView);
            lay_itemView = convertView.findViewById(R.id.lay_itemView);
            tv_name = (TextView) convertView.findViewById(com.example.myim.R.id.tv_name);
            tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            tv_fill = (TextView) convertView.findViewById(R.id.tv_fill);
            view_line = convertView.findViewById(R.id.view_line);
        }
    }

    /**
     * pos is the index within this stage's list, and clickResID is R.id.tv_fill or
     * R.id.lay_itemView.
     */
    public interface ItemClickInterface {
        /**
         * 点击
         *
         * @param clickResID 点击的视图Id
         * @param pos        内部索引
         */
        void onItemClick(SaveFollowDetailModel.DetailListBean.QuestionListBean item, int pos, int clickResID);
    }
}
