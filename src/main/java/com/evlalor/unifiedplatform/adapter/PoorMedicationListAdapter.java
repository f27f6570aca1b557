/*
 * Lists medication-monitoring results (QuestionResultModel). Each row shows the patient name,
 * taken from the nested patient object, and the creation time, and it passes taps to an
 * ItemClickInterface. The caller's list reference is held as is; setDataList replaces it without a
 * refresh.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.QuestionResultModel;

import java.util.List;

/**
 * @Description: 用药情况监测结果列表适配器
 */

public class PoorMedicationListAdapter extends RecyclerView.Adapter<PoorMedicationListAdapter.CustomHolder> {
    private Context mContext;
    private List<QuestionResultModel> mDataList;
    private ItemClickInterface mListener;

    public PoorMedicationListAdapter(Context context, List<QuestionResultModel> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    /**
     * The caller must notify the RecyclerView after swapping the list.
     */
    public void setDataList(List<QuestionResultModel> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_poormedicationlist, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final QuestionResultModel questionResultModel = mDataList.get(position);
        if (questionResultModel != null) {
            // When the nested patient is null the name is not set, so a recycled row keeps the
            // name it showed before.
            if (questionResultModel.getPatient() != null){
                holder.tv_patientName.setText(questionResultModel.getPatient().getPatientName());
            }
            // The creation time is set as returned, without the null-string processing that other
            // adapters apply.
            holder.tv_time.setText(questionResultModel.getCreateTime());
            //条目的点击事件
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the result captured at bind time together with its position, and
                    // only when a listener and list exist.
                    if(mListener !=null && mDataList != null){
                        mListener.onItemClick(questionResultModel, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;//条目的布局view
        TextView tv_patientName; //患者名称
        TextView tv_time; //监测时间
        CustomHolder(View itemView) {
            super(itemView);
            //操作的view
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            tv_patientName = (TextView) itemView.findViewById(R.id.tv_patientName);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public interface ItemClickInterface {
        void onItemClick(QuestionResultModel questionResultModel, int position);
    }
}
