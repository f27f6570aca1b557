/*
 * Renders ListByDoctorModel records as prescription rows showing diagnosis, patient name, gender,
 * age, a review status and a time trimmed to minutes. Rows come from item_billingrecord, and each
 * bind fills every view from the item at that position. A tap on the row layout calls
 * ItemClickInterface with the item, its position, a click type of -1 and the row's view id. The
 * list is only read, and a list given to setDataList shows once the caller notifies the adapter.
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
import com.evlalor.unifiedplatform.model.ListByDoctorModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class BillingRecordListAdapter extends RecyclerView.Adapter<BillingRecordListAdapter.CustomHolder> {

    private List<ListByDoctorModel> mDataList;

    private Context mContext;
    private ItemClickInterface mListener;

    public BillingRecordListAdapter(Context context, List<ListByDoctorModel> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;

    }

    public void setDataList(List<ListByDoctorModel> datas){
        mDataList = datas;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_billingrecord, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        final ListByDoctorModel itemData = mDataList.get(position);
        if (itemData != null) {

            holder.tv_binzhongContent.setText(itemData.getDiagnosisName());
            holder.tv_patientName.setText(itemData.getPatientName());

            // Status picks label and colour: 0 is pending review in green, 1 to 7 is passed in
            // gray, 61 is timed out in orange, and any other value, such as 8 or -1, is not passed
            // in orange.
            if (itemData.getStatus() == 0) {
                holder.tv_passStates.setText("待审方");
                holder.tv_passStates.setTextColor(ContextCompat.getColor(mContext, R.color.green_02d081));
            } else if (itemData.getStatus() > 0 && itemData.getStatus() < 8) {
                holder.tv_passStates.setText("审方通过");
                holder.tv_passStates.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
            } else if (itemData.getStatus() == 61) {
                holder.tv_passStates.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ff8831));
                holder.tv_passStates.setText("审方超时");
            } else {
                holder.tv_passStates.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ff8831));
                holder.tv_passStates.setText("审方未通过");
            }

            // Only 2 maps to female; every other value, including 0 or an unset field, shows male.
            if (2 == itemData.getPatientGender()) {
                holder.tv_patientGender.setText("女");

            } else {
                holder.tv_patientGender.setText("男");
            }

            // A non-empty age gets a leading space, so "45" is shown as " 45"; an empty age gives
            // an empty string.
            holder.tv_patientAge.setText(StringUtils.isEmpty(itemData.getPatientAge()) ? "" : " " + itemData.getPatientAge());

            // The length must be at least 16 before substring(0, 16). For example "2020-01-02
            // 13:45:30" becomes "2020-01-02 13:45". Shorter values are shown whole and empty ones
            // clear the text.
            if (!StringUtils.isEmpty(itemData.getRecipeTime()) && itemData.getRecipeTime().length() > 15) {

                holder.tv_kaidanTime.setText(itemData.getRecipeTime().substring(0, 16));
            } else {
                holder.tv_kaidanTime.setText(StringUtils.isEmpty(itemData.getRecipeTime()) ? "" : itemData.getRecipeTime());
            }

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs only when both the listener and the list are non-null at
                    // tap time.
                    if (mListener != null && mDataList != null) {
                        // This adapter always sends -1 as the click type and R.id.lay_itemView as
                        // the view id, since the row layout is the only view given a listener.
                        mListener.onItemClick(itemData, position, -1, R.id.lay_itemView);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Holds view lookups made once per inflated row so binding does not search the hierarchy
     * again.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        TextView tv_binzhongContent;
        TextView tv_passStates;
        TextView tv_patientName;
        TextView tv_patientGender;
        TextView tv_patientAge;
        TextView tv_kaidanTime;

        CustomHolder(View itemView) {
            super(itemView);

            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            tv_binzhongContent = (TextView) itemView.findViewById(R.id.tv_binzhongContent);
            tv_passStates = (TextView) itemView.findViewById(R.id.tv_passStates);
            tv_patientName = (TextView) itemView.findViewById(R.id.tv_patientName);
            tv_patientGender = (TextView) itemView.findViewById(R.id.tv_patientGender);
            tv_patientAge = (TextView) itemView.findViewById(R.id.tv_patientAge);
            tv_kaidanTime = (TextView) itemView.findViewById(R.id.tv_kaidanTime);


        }
    }

    public interface ItemClickInterface {
        void onItemClick(ListByDoctorModel itemData, int position, int clickType, int viewId);
    }
}
