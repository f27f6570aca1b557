/*
 * Shows a vertical timeline of planned follow-up visits, with one row per DetailListBean. The
 * first row is labelled as the first visit, and each later row shows the gap since the previous
 * visit, built from timeLong and timeType. Each row nests a FillPlanInnerAdapter list of its
 * questions and reminders. Clicks from the row and from its nested list all go to one
 * ItemClickInterface call, which carries the row, the row position, the child position or -1, and
 * the id of the clicked view. The list is read on each bind and replaced only through setDataList.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.follow.SaveFollowDetailModel;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.widget.AdvancedAdapter;

import java.util.List;

/**
 * 填写计划—适配器
 *
 */

public class FillPlanAdapter extends AdvancedAdapter<FillPlanAdapter.CustomHolder> {

    private Context mContext; //上下文对象
    /**
     * Read on every bind; when it is null the count is zero and no row is bound.
     */
    private List<SaveFollowDetailModel.DetailListBean> mDataList; //列表数据
    /**
     * Receives every click from the rows and from their nested lists; when it is null, clicks
     * report nothing.
     */
    private ItemClickInterface mListener; //item点击事件接口

    public FillPlanAdapter(Context context, List<SaveFollowDetailModel.DetailListBean> data,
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
    public void setDataList(List<SaveFollowDetailModel.DetailListBean> data) {
        // Only the reference is swapped; nothing here tells the RecyclerView to redraw, so rows
        // change only after the caller notifies the adapter.
        mDataList = data;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, so the RecyclerView can add the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fill_plan, parent, false);
        return new CustomHolder(view);
    }

    @Override
    protected void onBindAdvanceViewHolder(final CustomHolder holder, final int position) {

        final SaveFollowDetailModel.DetailListBean itemData = mDataList.get(position);

        // A null entry leaves the row exactly as it was inflated, with no text and no click
        // handlers set.
        if (itemData != null) {

            // The first row marks the first visit with a clock icon, the fixed first-time label
            // and no interval text. Only the add-question and remark areas get click handlers
            // here, so tapping the icon of row 0 reports nothing.
            if (position == 0) {
                holder.iv_insert_delete.setImageResource(R.drawable.icon_time);
                holder.tv_name.setText("首次");
                holder.tv_lastTime.setVisibility(View.GONE);

                holder.iv_addQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FillPlanAdapter.this.mListener != null && FillPlanAdapter.this.mDataList != null) {
                            // Row-level clicks pass -1 as the child position, which tells them
                            // apart from clicks inside the nested question list.
                            FillPlanAdapter.this.mListener.onItemClick(itemData, position,-1,R.id.iv_addQuestion,v);
                        }
                    }
                });

                holder.rel_remark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FillPlanAdapter.this.mListener != null && FillPlanAdapter.this.mDataList != null) {
                            FillPlanAdapter.this.mListener.onItemClick(itemData, position,-1,R.id.rel_remark,v);
                        }
                    }
                });
            } else {

                // For example, timeLong 3 with timeType "WEEK" gives "3周". An unknown type leaves
                // the bare number, as does a null type.
                String timeStr = String.valueOf(itemData.getTimeLong());

                if ("DAY".equals(itemData.getTimeType())) {
                    timeStr += "天";
                } else if ("WEEK".equals(itemData.getTimeType())) {
                    timeStr += "周";
                } else if ("MONTH".equals(itemData.getTimeType())) {
                    timeStr += "月";
                } else if ("YEAR".equals(itemData.getTimeType())) {
                    timeStr += "年";
                }

                // Later rows read as the interval since the previous visit, using the text built
                // above.
                holder.tv_name.setText("距上次");
                holder.tv_lastTime.setText(timeStr);
                holder.tv_lastTime.setVisibility(View.VISIBLE);

                // Status 0 shows the edit icon and any other status shows the clock icon; the
                // click on the icon is reported in both cases.
                if (itemData.getStatus() == 0) {
                    holder.iv_insert_delete.setImageResource(R.drawable.edit_plan);
                } else {
                    holder.iv_insert_delete.setImageResource(R.drawable.icon_time);
                }

                holder.iv_insert_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FillPlanAdapter.this.mListener != null && FillPlanAdapter.this.mDataList != null) {
                            // The holder's icon is passed as the view; it is the same view that
                            // was clicked, since the listener is set on it.
                            FillPlanAdapter.this.mListener.onItemClick(itemData, position,-1,R.id.iv_insert_delete,holder.iv_insert_delete);
                        }
                    }
                });

                holder.tv_lastTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FillPlanAdapter.this.mListener != null && FillPlanAdapter.this.mDataList != null) {
                            FillPlanAdapter.this.mListener.onItemClick(itemData, position,-1,R.id.tv_lastTime,v);
                        }
                    }
                });

                holder.iv_addQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FillPlanAdapter.this.mListener != null && FillPlanAdapter.this.mDataList != null) {
                            FillPlanAdapter.this.mListener.onItemClick(itemData, position,-1,R.id.iv_addQuestion,v);
                        }
                    }
                });

                holder.rel_remark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FillPlanAdapter.this.mListener != null && FillPlanAdapter.this.mDataList != null) {
                            FillPlanAdapter.this.mListener.onItemClick(itemData, position,-1,R.id.rel_remark,v);
                        }
                    }
                });
            }

            // Values longer than 10 characters are cut to their first 10, so a 10-character date
            // followed by a time shows only the date; shorter or empty values are shown as they
            // are.
            if (!StringUtils.isEmpty(itemData.getPlanFollowUpDate())&&itemData.getPlanFollowUpDate().length()>10){
                holder.tv_time.setText(itemData.getPlanFollowUpDate().substring(0,10));
            }else{
                holder.tv_time.setText(itemData.getPlanFollowUpDate());
            }


            // The connecting line under the row is hidden only for the last row, which closes the
            // timeline.
            if (position == mDataList.size() - 1) {
                holder.v_line.setVisibility(View.GONE);
            } else {
                holder.v_line.setVisibility(View.VISIBLE);
            }

            holder.tv_remark.setText(StringUtils.processNullStr(itemData.getRemark()));


            final List<SaveFollowDetailModel.DetailListBean.QuestionListBean> questionList = itemData.getQuestionList();

            // Rows without questions hide the nested list completely. Otherwise a new layout
            // manager and a new inner adapter are created on every bind, so the nested list always
            // shows the row's current question list.
            if (questionList != null && questionList.size() > 0) {
                holder.recyclerview_inner.setVisibility(View.VISIBLE);

                holder.recyclerview_inner.setLayoutManager(new LinearLayoutManager(mContext));
                // Child clicks are turned into the parent callback with both positions and a null
                // view; only the row-container and delete-icon ids are forwarded, and any other id
                // is dropped.
                FillPlanInnerAdapter innerAdapter = new FillPlanInnerAdapter(mContext, questionList, new FillPlanInnerAdapter.ItemClickInterface() {
                    @Override
                    public void onItemClick(SaveFollowDetailModel.DetailListBean.QuestionListBean questionData, int childPositionin, final int ResId) {

                        switch (ResId) {
                            case R.id.lay_itemView:
                                if (FillPlanAdapter.this.mListener != null && FillPlanAdapter.this.mDataList != null) {
                                    FillPlanAdapter.this.mListener.onItemClick(itemData, position,childPositionin,R.id.lay_itemView,null );
                                }
                                break;
                            // The delete id comes from the ucrop library's R class, the same id
                            // the inner adapter looks up and reports.
                            case com.yalantis.ucrop.R.id.iv_delete:
                                if (FillPlanAdapter.this.mListener != null && FillPlanAdapter.this.mDataList != null) {
                                    FillPlanAdapter.this.mListener.onItemClick(itemData, position,childPositionin,com.yalantis.ucrop.R.id.iv_delete,null );
                                }
                                break;
                            default:
                                break;
                        }

                    }
                });
                holder.recyclerview_inner.setAdapter(innerAdapter);

            } else {
                holder.recyclerview_inner.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getAdvanceViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only recycled
        // for the same position.
        return position;
    }

    @Override
    public int getAdvanceCount() {
        // A null list counts as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Holds the views of one timeline row, looked up once when the row is inflated.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        ImageView iv_insert_delete; //插入计划按钮
        ImageView iv_addQuestion; //添加随访问题
        TextView tv_name;
        TextView tv_time; //时间
        TextView tv_lastTime; //距上次时间
        View v_line; //底部线
        TextView tv_remark; //备注
        RelativeLayout rel_remark;
        RecyclerView recyclerview_inner; //随访问题列表

        CustomHolder(View itemView) {
            super(itemView);

            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);
            rel_remark = (RelativeLayout) itemView.findViewById(R.id.rel_remark);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            iv_insert_delete = (ImageView) itemView.findViewById(R.id.iv_insert_delete);
            iv_addQuestion = (ImageView) itemView.findViewById(R.id.iv_addQuestion);
            // The name and time views are found through ids from com.example.myim.R, not the app's
            // own R.
            tv_name = (TextView) itemView.findViewById(com.example.myim.R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(com.example.myim.R.id.tv_time);
            tv_lastTime = (TextView) itemView.findViewById(R.id.tv_lastTime);
            v_line = itemView.findViewById(R.id.v_line);
            recyclerview_inner = (RecyclerView) itemView.findViewById(R.id.recyclerview_inner);

        }
    }

    /**
     * item点击事件接口
     */
    public interface ItemClickInterface {
        /**
         * @param itemData
         * @param parentPosition
         * @param childPositionin 随访问题的坐标
         * @param ResId
         * @param v
         */
        void onItemClick(SaveFollowDetailModel.DetailListBean itemData,int parentPosition ,int childPositionin, int ResId,View v);
    }
}
