/*
 * Renders InquiryBean records as cancelled-service rows with a round default avatar, patient name,
 * gender and age, plus a cancel type, reason and time chosen by the item's status. Each bind first
 * sets the reason, the continuation marker and the time, then the status switch overwrites what
 * applies, so a recycled row keeps no values from another status. A tap on the row layout reports
 * the item, its position and R.id.lay_itemView to ItemClickInterface. The list is only read; after
 * setDataList the caller must notify the adapter for rows to change.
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
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.model.consult.InquiryBean;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class CancelServiceAdapter extends RecyclerView.Adapter<CancelServiceAdapter.CustomHolder> {

    private List<InquiryBean> mDataList;

    private Context mContext;
    private ItemClickInterface mListener;

    public CancelServiceAdapter(Context context, List<InquiryBean> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;

    }

    public void setDataList(List<InquiryBean> datas){
        mDataList = datas;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_serve_cancel, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        final InquiryBean itemData = mDataList.get(position);
        if (itemData != null) {
            holder.tv_patientName.setText(StringUtils.isEmpty(itemData.getPatientName()) ? "" : itemData.getPatientName());


            // Gender 2 picks the female text and girl avatar; any other value picks male and the
            // boy avatar. The avatar is always a bundled drawable, drawn through Glide with
            // GlideConfig's circle options.
            if (2 == itemData.getPatientGender()) {
                holder.tv_patientGender.setText("女");
                Glide.with(mContext)
                        .load(R.drawable.defaulthead_girl)
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into(holder.img_headview);
            } else {
                holder.tv_patientGender.setText("男");
                Glide.with(mContext)
                        .load(R.drawable.defaulthead_boy)
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into(holder.img_headview);
            }
            holder.tv_patientAge.setText(StringUtils.isEmpty(itemData.getPatientAge()) ? "" : itemData.getPatientAge());

            holder.tv_cancelReason.setText(StringUtils.isEmpty(itemData.getCancelReason()) ? "" : itemData.getCancelReason());
            // The continuation marker is hidden with INVISIBLE, which keeps its layout space, on
            // every row.
            holder.tv_continuation.setVisibility(View.INVISIBLE);
            holder.tv_cancelTime.setText("");

            // Status 4 is a patient cancel using the cancel reason and time, 5 is a doctor refusal
            // using refuseReason and refuseTime, 6 is an acceptance timeout with no reason or
            // time, and any other status blanks the type and reason.
            switch (itemData.getStatus()) {
                case 4://患者取消
                    holder.tv_cancelType.setText("患者取消");
                    holder.tv_cancelReason.setText(StringUtils.isEmpty(itemData.getCancelReason()) ? "" : itemData.getCancelReason());

                    String cancelTime = itemData.getCancelTime();

                    // This check is length > 16, stricter than the billing list; a string of
                    // exactly 16 characters leaves tv_cancelTime empty, as it is cleared before
                    // the switch for every status.
                    if (!StringUtils.isEmpty(cancelTime) && cancelTime.length() > 16) {

                        holder.tv_cancelTime.setText(cancelTime.substring(0, 16));
                    }

                    break;
                case 5:
                    holder.tv_cancelType.setText("医生拒绝");
                    holder.tv_cancelReason.setText(StringUtils.isEmpty(itemData.getRefuseReason()) ? "" : itemData.getRefuseReason());

                    String refuse_time = itemData.getRefuseTime();

                    // Same rule as the cancel case: a 19-character value keeps its first 16
                    // characters, and a value of 16 characters or fewer leaves the time blank.
                    if (!StringUtils.isEmpty(refuse_time) && refuse_time.length() > 16) {

                        holder.tv_cancelTime.setText(refuse_time.substring(0, 16));
                    }

                    break;
                case 6:
                    holder.tv_cancelType.setText("接单超时");
                    // A timeout carries no reason, so the reason set before the switch is blanked
                    // here.
                    holder.tv_cancelReason.setText("");
                    break;
                default:
                    holder.tv_cancelType.setText("");
                    holder.tv_cancelReason.setText("");
                    break;
            }


            // The position is fixed when the row is bound, and the callback fires only if both the
            // listener and the list are non-null.
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position, R.id.lay_itemView);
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
     * Caches the row's views, found once at creation, so binding reads them instead of searching
     * the layout each time.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        ImageView img_headview;
        TextView tv_patientName;
        TextView tv_patientGender;
        TextView tv_patientAge;

        View lay_contentDetail;
        TextView tv_cancelType;
        TextView tv_cancelReason;
        TextView tv_cancelTime;

        TextView tv_continuation;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            img_headview = (ImageView) itemView.findViewById(R.id.img_headview);
            tv_patientName = (TextView) itemView.findViewById(R.id.tv_patientName);
            tv_patientGender = (TextView) itemView.findViewById(R.id.tv_patientGender);
            tv_patientAge = (TextView) itemView.findViewById(R.id.tv_patientAge);

            lay_contentDetail = itemView.findViewById(R.id.lay_contentDetail);
            tv_cancelType = (TextView) itemView.findViewById(R.id.tv_cancelType);
            tv_cancelReason = (TextView) itemView.findViewById(R.id.tv_cancelReason);

            tv_cancelTime = (TextView) itemView.findViewById(R.id.tv_cancelTime);

            tv_continuation = (TextView) itemView.findViewById(R.id.tv_continuation);


        }
    }

    public interface ItemClickInterface {
        /**
         * clickType carries the id of the tapped view; this adapter passes R.id.lay_itemView.
         */
        void onItemClick(InquiryBean itemData, int position, int clickType);
    }
}
