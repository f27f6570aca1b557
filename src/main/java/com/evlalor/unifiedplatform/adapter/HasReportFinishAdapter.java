/*
 * Lists finished reports by their explain name. Tapping a row reports the HasFinishReportModel and
 * its position to the listener. The adapter holds the list by reference and only reads it while
 * binding.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.HasFinishReportModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * 已完成查看
 *
 */

public class HasReportFinishAdapter extends RecyclerView.Adapter<HasReportFinishAdapter.CustomHolder> {

    private Context mContext; //上下文对象
    /**
     * May be null; getItemCount then returns zero, so no row is bound.
     */
    private List<HasFinishReportModel> mDataList; //列表数据
    private ItemClickInterface mListener; //item点击事件接口

    public HasReportFinishAdapter(Context context, List<HasFinishReportModel> data,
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
    public void setDataList(List<HasFinishReportModel> data) {
        // Only the reference is swapped; the caller notifies the adapter for the rows to change.
        mDataList = data;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_finish, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomHolder holder, final int position) {

        final HasFinishReportModel itemData = mDataList.get(position);

        if (itemData != null) {

            // When StringUtils.isEmpty reports the name as empty, an empty string is shown
            // instead, so a recycled row never keeps an earlier name.
            holder.tv_TemplateName.setText(StringUtils.isEmpty(itemData.getExplainName())?"":itemData.getExplainName());

            holder.lay_item_simpleForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is reported only when both the listener and the list are set; the
                    // position is the one captured at bind time.
                    if (HasReportFinishAdapter.this.mListener != null && HasReportFinishAdapter.this.mDataList != null) {
                        HasReportFinishAdapter.this.mListener.onItemClick(itemData, position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Holds the clickable row container and the template name text.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_item_simpleForm;
        TextView tv_TemplateName; //表格名称

        CustomHolder(View itemView) {
            super(itemView);
            lay_item_simpleForm = itemView.findViewById(R.id.lay_item_simpleForm);
            tv_TemplateName = (TextView) itemView.findViewById(R.id.tv_TemplateName);
        }
    }

    /**
     * item点击事件接口
     */
    public interface ItemClickInterface {
        void onItemClick(HasFinishReportModel itemData, int position);
    }
}
