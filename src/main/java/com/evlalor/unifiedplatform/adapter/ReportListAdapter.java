/*
 * Turns report records into list rows. Each row shows the patient's name and age, a status label
 * whose text and color follow the status code, two timestamps cut to sixteen characters, and a
 * patient-management badge that also decides whether the send button shows. Every branch writes
 * each view it covers, so a recycled row does not keep the previous record's text, colors or
 * visibility. Taps on the row and on the send button both go to one ItemClickInterface callback,
 * told apart by the view id passed with them.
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
import com.evlalor.unifiedplatform.model.ReportListModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * 类描述：报告列表Adapter
 */
public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.CustomHolder> {

    private Context mContext;
    private List<ReportListModel> mDataList;
    private ItemClickInterface mListener;

    public ReportListAdapter(Context context, List<ReportListModel> dataList, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
    }

    /**
     * Replaces only the reference. The caller has to notify the adapter for the rows to redraw.
     */
    public void setDataList(List<ReportListModel> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row its parent's layout
        // params and leaves attaching it to RecyclerView.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_report, parent, false);
        return new CustomHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {

         // getItemCount returns the list size, so position is in range while the list is
         // unchanged. A null element skips all binding and leaves the recycled views as they were.
         final ReportListModel itemData = mDataList.get(position);

        if (itemData != null) {
            //患者信息
            ReportListModel.InquiryInfoBean inquiryInfoBean = itemData.getInquiryInfo();
            // Without inquiry info the name view is cleared.
            if (inquiryInfoBean != null) {
                //患者姓名、年龄
                holder.tv_name_age.setText(StringUtils.processNullStr((inquiryInfoBean.getPatientName() + "  " + inquiryInfoBean.getPatientAge())));
            } else {
                holder.tv_name_age.setText("");
            }

            // Comparing from the literal keeps a null status from throwing. Any code other than 1,
            // 8 or 9, null included, shows as 待解读.
            if ("1".equals(itemData.getStatus())) {//1已解读
                holder.tv_status.setText("已解读");
                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ff8831));
            } else if ("8".equals(itemData.getStatus())) {//8已退回
                holder.tv_status.setText("已退回");
                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
            } else if ("9".equals(itemData.getStatus())) {//9已拒绝
                holder.tv_status.setText("已拒绝");
                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
            } else {
                holder.tv_status.setText("待解读");
                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
            }

            String fzTime = itemData.getTriageTime();
            // Only values longer than 16 characters are shown. A 19-character value keeps its
            // first 16, while a value of 16 characters or fewer is replaced by empty text rather
            // than shown whole.
            if (!StringUtils.isEmpty(fzTime) && fzTime.length() > 16) {
                holder.tv_fzTime.setText(fzTime.substring(0, 16));
            }else {
                holder.tv_fzTime.setText("");
            }
            // Same truncation rule as the triage time above.
            String eTime = itemData.getExplainTime();
            if (!StringUtils.isEmpty(eTime) && eTime.length() > 16) {
                holder.tv_submitTime.setText(eTime.substring(0, 16));
            }else {
                holder.tv_submitTime.setText("");
            }
//PatientManageStatus（空字符串 null ，0已管理，2已邀请，3已拒绝，其他未管理）
            if (!StringUtils.isEmptyWithNullStr(itemData.getPatientManageStatus())) {
                holder.tv_manage_status.setVisibility(View.VISIBLE);
                if ("0".equals(itemData.getPatientManageStatus())) {
                    holder.tv_manage_status.setText("已管理");
                    holder.tv_manage_status.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff13d389));
                    holder.tv_manage_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_greenc_3313d389));

                    // The send button shows only for code 3 and for unlisted codes. It is hidden
                    // for 0 and 2.
                    holder.tv_send.setVisibility(View.GONE);
                }else if ("2".equals(itemData.getPatientManageStatus())) {
                    holder.tv_manage_status.setText("已邀请");
                    holder.tv_manage_status.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4785ff));
                    holder.tv_manage_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue_336496ff));

                    holder.tv_send.setVisibility(View.GONE);
                }else if ("3".equals(itemData.getPatientManageStatus())) {
                    holder.tv_manage_status.setText("已拒绝");
                    holder.tv_manage_status.setTextColor(ContextCompat.getColor(mContext, R.color.c_FF8831));
                    holder.tv_manage_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_orange_33ff8831));

                    holder.tv_send.setVisibility(View.VISIBLE);
                }else{
                    holder.tv_manage_status.setText("未管理");
                    holder.tv_manage_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                    holder.tv_manage_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_8e8e8e_solid5));

                    holder.tv_send.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_manage_status.setVisibility(View.GONE);
                holder.tv_send.setVisibility(View.GONE);
            }

            // itemData and position are captured at bind time, so the callback reports the values
            // from the last bind of this row.
            holder.lay_historyConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        // The view id lets the single callback tell a row tap from a send tap.
                        mListener.onItemClick(itemData, position, R.id.lay_historyConsult);
                    }
                }
            });
            holder.tv_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position, R.id.tv_send);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called while it is null.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Holds the row's views, looked up once per inflated layout so binding does not search the
     * view tree again.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_historyConsult;
        TextView tv_name_age;
        TextView tv_submitTime;
        TextView tv_status;
        TextView tv_fzTime;
        TextView tv_manage_status;
        TextView tv_send;

        CustomHolder(View view) {
            super(view);
            lay_historyConsult = view.findViewById(R.id.lay_historyConsult);
            tv_name_age = (TextView) view.findViewById(R.id.tv_name_age);
            tv_submitTime = (TextView) view.findViewById(R.id.tv_submitTime);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_fzTime = (TextView) view.findViewById(R.id.tv_fzTime);
            tv_manage_status = (TextView) view.findViewById(R.id.tv_manage_status);
            tv_send = (TextView) view.findViewById(R.id.tv_send);
        }

    }

    /** 点击事件接口 */
    public interface ItemClickInterface {
        /**
         * viewId is R.id.lay_historyConsult or R.id.tv_send, matching the view that was tapped.
         */
        public void onItemClick(ReportListModel itemData , int position, int viewId);
    }
}
