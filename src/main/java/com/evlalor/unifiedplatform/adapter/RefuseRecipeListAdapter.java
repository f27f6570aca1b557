/*
 * Lists ListByDoctorModel prescriptions, one row each, with diagnosis, refusal reason, patient
 * name, gender, age and prescription time. The reason is parsed from a JSON string with
 * FastJsonUtil into CheckRemarkBean, and the time is cut to its first 16 characters when it is
 * longer. Row taps report the model, its position, -1 and the lay_itemView id to one
 * ItemClickInterface.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.CheckRemarkBean;
import com.evlalor.unifiedplatform.model.ListByDoctorModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class RefuseRecipeListAdapter extends RecyclerView.Adapter<RefuseRecipeListAdapter.CustomHolder> {

    public interface ItemClickInterface {
        void onItemClick(ListByDoctorModel data, int position, int childPosition, int viewId);
    }

    private ItemClickInterface mListener;
    private Context mContext;
    private List<ListByDoctorModel> mDataList;

    public RefuseRecipeListAdapter(Context context, List<ListByDoctorModel> list, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = list;
        this.mListener = listener;
    }

    /**
     * Holds the new list by reference only; no notify call is made here.
     */
    public void setDataList(List<ListByDoctorModel> list) {
        this.mDataList = list;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_refuserecipelist, viewGroup, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // The list is non-null here because getItemCount returns 0 for a null list.
        final ListByDoctorModel itemData = mDataList.get(position);

        if (itemData != null) {

            // Diagnosis and patient name are set as they come, without the empty-string handling
            // used for the other fields.
            holder.tv_binzhongContent.setText(itemData.getDiagnosisName());
            holder.tv_patientName.setText(itemData.getPatientName());

            String checkRemarkStr = itemData.getCheckRemark();
            // checkRemark holds JSON. Only its remark field is shown. When the field is empty or
            // unparsable, the reason view is left blank.
            holder.tv_refuseReason.setText("");
            if (!StringUtils.isEmptyWithNullStr(checkRemarkStr)) {
                CheckRemarkBean checkRemark = FastJsonUtil.getObject(checkRemarkStr, CheckRemarkBean.class);
                if (checkRemark != null) {
                    holder.tv_refuseReason.setText(checkRemark.getRemark());
                }
            }

            // Gender code 2 selects one label; every other value selects the other.
            if (2 == itemData.getPatientGender()) {
                holder.tv_patientGender.setText("女");
            } else {
                holder.tv_patientGender.setText("男");
            }

            // A leading space keeps the age apart from the neighboring text, e.g. "30" shows as "
            // 30"; an empty age shows nothing.
            holder.tv_patientAge.setText(StringUtils.isEmpty(itemData.getPatientAge()) ? "" : " " + itemData.getPatientAge());

            // length > 15 means at least 16 characters, and those keep only the first 16, so a
            // 19-character time loses its last 3 and a 16-character one is unchanged; shorter
            // values are shown as they are.
            if (!StringUtils.isEmpty(itemData.getRecipeTime()) && itemData.getRecipeTime().length() > 15) {
                String recipeTime = itemData.getRecipeTime();
                holder.tv_kaidanTime.setText(recipeTime.substring(0, 16));
            } else {
                holder.tv_kaidanTime.setText(StringUtils.isEmpty(itemData.getRecipeTime()) ? "" : itemData.getRecipeTime());
            }

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null && mDataList != null) {
                        // -1 fills childPosition, as these rows have no sub-items.
                        mListener.onItemClick(itemData, position, -1, R.id.lay_itemView);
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
     * Caches the row views found once at creation so each bind reuses them.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        TextView tv_binzhongContent;
        TextView tv_refuseReason;
        TextView tv_patientName;
        TextView tv_patientGender;
        TextView tv_patientAge;
        TextView tv_kaidanTime;

        CustomHolder(View itemView) {
            super(itemView);

            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            tv_binzhongContent = (TextView) itemView.findViewById(R.id.tv_binzhongContent);
            tv_refuseReason = (TextView) itemView.findViewById(R.id.tv_refuseReason);
            tv_patientName = (TextView) itemView.findViewById(R.id.tv_patientName);
            tv_patientGender = (TextView) itemView.findViewById(R.id.tv_patientGender);
            tv_patientAge = (TextView) itemView.findViewById(R.id.tv_patientAge);
            tv_kaidanTime = (TextView) itemView.findViewById(R.id.tv_kaidanTime);
        }
    }
}
