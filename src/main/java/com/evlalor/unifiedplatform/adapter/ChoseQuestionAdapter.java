/*
 * Shows a list of plan types as single text rows, colours the selected ones, and reports taps back
 * to the caller. Selection lives in each PlanTypeModel's selected flag, not in the adapter.
 * onBindViewHolder reads that flag to pick blue or dark gray, so after the caller changes the
 * flags it must notify the adapter to repaint. Each tap passes the model, its position and the
 * row's view id to ItemClickInterface.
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
import com.evlalor.unifiedplatform.model.follow.PlanTypeModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class ChoseQuestionAdapter extends RecyclerView.Adapter<ChoseQuestionAdapter.CustomHolder> {
    private Context mContext;
    private List<PlanTypeModel> mDataList;
    private ItemClickInterface mListener;

    public ChoseQuestionAdapter(Context context, List<PlanTypeModel> dataList, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
    }

    /**
     * Replaces only the reference. Call a notify method afterwards so that rows are rebound with
     * the new list.
     */
    public void setDataList(List<PlanTypeModel> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chose_question, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final PlanTypeModel itemData = mDataList.get(position);
        if (itemData != null) {
            // Both branches set a colour, so a recycled holder never keeps the colour of the row
            // it showed before.
            if (itemData.isSelected()) {
                holder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4785ff));
            } else {
                holder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.gray_333333));
            }
            // The text is the model's dictValue, passed through processNullStr first.
            holder.tv_name.setText(StringUtils.processNullStr(itemData.getDictValue()));
            holder.lay_item_simpleForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        // The adapter does not toggle isSelected itself. The listener decides what
                        // a tap changes, and then the caller refreshes the list.
                        mListener.onItemClick(itemData, position, R.id.lay_item_simpleForm);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }


    static class CustomHolder extends RecyclerView.ViewHolder {
        View lay_item_simpleForm;
        TextView tv_name;

        CustomHolder(View itemView) {
            super(itemView);
            lay_item_simpleForm = itemView.findViewById(R.id.lay_item_simpleForm);
            tv_name = (TextView) itemView.findViewById(com.example.myim.R.id.tv_name);
        }
    }

    public interface ItemClickInterface {
        /**
         * 设置Item的点击事件
         */
        void onItemClick(PlanTypeModel model, int position, int viewId);
    }


}
