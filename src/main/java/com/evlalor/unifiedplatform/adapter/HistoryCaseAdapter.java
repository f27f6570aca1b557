/*
 * Shows past consultation cases in a RecyclerView, one item_history_case row per InquiryBean, with
 * disease, department, doctor name and title, consultation type and visit date. The caller
 * supplies the list and a click callback at construction; setDataList swaps the list later.
 * Tapping a row hands the bound record and its position back through ItemClickInterface.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.consult.InquiryBean;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class HistoryCaseAdapter extends RecyclerView.Adapter<HistoryCaseAdapter.CustomHolder> {

    private List<InquiryBean> mDataList;
    private Context mContext;
    private ItemClickInterface mListener;

    public HistoryCaseAdapter(Context context, List<InquiryBean> mdataList, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = mdataList;
        this.mListener = listener;
    }

    /**
     * Replaces the list reference only; the adapter does not refresh itself, so the caller must
     * follow this with a notify call before rows change.
     */
    public void setDataList(List<InquiryBean> data) {
        this.mDataList = data;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_history_case, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // No null check on the list here: getItemCount reports 0 for a null list, so RecyclerView
        // never asks to bind a position in that case.
        final InquiryBean itemData = mDataList.get(position);
        if (itemData != null) {
            //病种
            holder.tv_bingzhong.setText(StringUtils.isEmpty(itemData.getIcdName()) ? "" : itemData.getIcdName());
            //科室
            holder.tv_deptName.setText(StringUtils.isEmpty(itemData.getDeptName()) ? "" : itemData.getDeptName());
            //医生信息
            StaffModel tmpDoctor = itemData.getDoctor();
            // The doctor name and title are only written when a doctor object is present.
            if (tmpDoctor != null) {
                holder.tv_doctorName.setText(StringUtils.isEmpty(tmpDoctor.getStaffName()) ? "" : tmpDoctor.getStaffName());
                holder.tv_position.setText(StringUtils.isEmpty(tmpDoctor.getTitleName()) ? "" : tmpDoctor.getTitleName());
            }
            //问诊类型
            holder.tv_typeName.setText(StringUtils.isEmpty(itemData.getInquiryName()) ? "" : itemData.getInquiryName());
            //时间
            String tmpTime = itemData.getVisitDate();
            // A length over 9, that is at least ten characters, is needed before keeping the first
            // ten; a 19-character value shows characters 0 to 9, a 10-character value is shown
            // whole, and a shorter value leaves the field as it was.
            if (!StringUtils.isEmpty(tmpTime) && tmpTime.length() > 9) {
                holder.tv_time.setText(tmpTime.substring(0, 10));
            }

            //条目点击回调
            holder.lay_item_simpleForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps onBindViewHolder from being reached with a null
        // list.
        return mDataList != null ? mDataList.size() : 0;
    }

    public interface ItemClickInterface {
        void onItemClick(InquiryBean data, int position);
    }

    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_item_simpleForm;
        TextView tv_bingzhong;//病种
        TextView tv_deptName;//科室
        TextView tv_doctorName;//医生
        TextView tv_position;//职称
        TextView tv_typeName;//问诊类型
        TextView tv_time;//日期

        CustomHolder(View itemView) {
            super(itemView);
            lay_item_simpleForm = itemView.findViewById(R.id.lay_item_simpleForm);
            tv_bingzhong = (TextView) itemView.findViewById(R.id.tv_bingzhong);
            tv_deptName = (TextView) itemView.findViewById(R.id.tv_deptName);
            tv_doctorName = (TextView) itemView.findViewById(R.id.tv_doctorName);
            tv_position = (TextView) itemView.findViewById(R.id.tv_position);
            tv_typeName = (TextView) itemView.findViewById(R.id.tv_typeName);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
