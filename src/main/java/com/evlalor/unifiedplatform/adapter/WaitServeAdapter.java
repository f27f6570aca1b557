/*
 * Lists consultations waiting to be taken, one InquiryBean per row from item_serve_waitfor.
 * onBindViewHolder writes patient name, gender with a matching default avatar that Glide loads as
 * a circle, age, pre-consultation text and a deadline, then wires three click targets to
 * ItemClickInterface. Each click passes the item, its bound position and the clicked view's id, so
 * the caller can tell opening the row from the accept and refuse buttons. The caller owns the
 * list, and replacing it through setDataList does not refresh the view.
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
import com.evlalor.unifiedplatform.utils.DateUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.Date;
import java.util.List;

/**
 *  待接诊 - 适配器
 */
public class WaitServeAdapter extends RecyclerView.Adapter<WaitServeAdapter.CustomHolder>{

    private Context mContext;
    private List<InquiryBean> mDataList;
    private ItemClickInterface mListener;

    public WaitServeAdapter(Context context, List<InquiryBean> dataList,
                            ItemClickInterface listener){
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    /**
     * Swaps the reference without notifying RecyclerView, so the caller must trigger a refresh
     * afterwards.
     */
    public void setDataList(List<InquiryBean> dataList){
        this.mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_serve_waitfor, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {

        // get throws for a position outside the list. A null entry skips the bind and leaves a
        // recycled holder showing the previous patient.
        final InquiryBean itemData = mDataList.get(position);
        if(itemData != null){

            holder.tv_patientName.setText(StringUtils.isEmpty(itemData.getPatientName())
                    ? "" : itemData.getPatientName());
            // The 诊前信息： prefix is added only when there is illness text; with none the whole line
            // is blank.
            holder.tv_contentDetail.setText(StringUtils.isEmpty(itemData.getIllState())
                    ? "" : "诊前信息："+itemData.getIllState());
            // GONE takes the view out of the layout entirely, and this adapter never makes it
            // visible again.
            holder.tv_content_translate.setVisibility(View.GONE);   // 翻译

            // Only the value 2 picks the female text and avatar; 1, 0 or any other value falls to
            // the male branch.
            if(2 == itemData.getPatientGender()){
                // 女
                holder.tv_patientGender.setText("女");
                // GlideConfig's circle-transform options crop the default drawable round before it
                // goes into img_headview.
                Glide.with(mContext)
                        .load(R.drawable.defaulthead_girl)
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into(holder.img_headview);
            }else{
                // 男
                holder.tv_patientGender.setText("男");
                Glide.with(mContext)
                        .load(R.drawable.defaulthead_boy)
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into(holder.img_headview);
            }

            // INVISIBLE hides the view but keeps its space, so the row's layout does not shift.
            holder.tv_continuation.setVisibility(View.INVISIBLE);
            holder.tv_patientAge
                    .setText(StringUtils.isEmpty(itemData.getPatientAge()) ? ""
                            : itemData.getPatientAge());

            // The deadline prefers limitEndTime, then a value derived from limitStartTime, then
            // whatever limitEndTime holds unchanged.
            String limitStartTime = itemData.getLimitStartTime();
            String limitEndTime = itemData.getLimitEndTime();

            // The length check guards substring(5, 16). For a value shaped yyyy-MM-dd HH:mm:ss,
            // indices 5 to 16 drop the year and the seconds and keep MM-dd HH:mm.
            if(!StringUtils.isEmpty(limitEndTime) && limitEndTime.length() > 16){
                // limitEndTime 存在
                String subTime = limitEndTime.substring(5, 16);
                holder.tv_endTime_billing.setText(subTime);
            }else if(!StringUtils.isEmpty(limitStartTime) && limitStartTime.length() > 16){
                // With no long enough end time, the start time moved by one day through
                // getAddNDayResult is shown, formatted by formatDefault3.
                Date addNDayResult = DateUtils.getAddNDayResult(limitStartTime, 1);
                String getTime = DateUtils.formatDefault3(addNDayResult);
                holder.tv_endTime_billing.setText(getTime);
            }else{
                // Reached when neither time is longer than 16 characters. A short end time is
                // shown whole, and an empty one clears the text left over from a recycled holder.
                holder.tv_endTime_billing.setText(StringUtils.isEmpty(limitEndTime) ? "" : limitEndTime);
            }

            // Each listener captures itemData and position from this bind, so the position sent is
            // the one at bind time.
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null && mDataList != null){
                        // Passes R.id.lay_itemView as flag so the caller knows the row itself was
                        // tapped.
                        mListener.onItemClick(itemData, position, R.id.lay_itemView);
                    }
                }
            });

            // Unlike the row click, the accept and refuse buttons check only the listener, not the
            // list.
            holder.tv_jiezhen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null){
                        mListener.onItemClick(itemData, position, R.id.tv_jiezhen);
                    }
                }
            });

            holder.tv_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null){
                        mListener.onItemClick(itemData, position, R.id.tv_refuse);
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
     * Caches the row's views once per inflated layout so binds avoid repeated findViewById calls.
     */
    public class CustomHolder extends RecyclerView.ViewHolder{

        View lay_itemView;
        ImageView img_headview;
        TextView tv_patientName;
        TextView tv_patientGender;
        TextView tv_patientAge;
        TextView tv_continuation;

        View lay_contentDetail;
        TextView tv_contentDetail;
        TextView tv_content_translate;

        TextView tv_endTime_billing;
        TextView tv_jiezhen;
        TextView tv_refuse;

        CustomHolder(View itemView) {
            super(itemView);

            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            img_headview = (ImageView) itemView.findViewById(R.id.img_headview);
            tv_patientName = (TextView) itemView.findViewById(R.id.tv_patientName);
            tv_patientGender = (TextView) itemView.findViewById(R.id.tv_patientGender);
            tv_patientAge = (TextView) itemView.findViewById(R.id.tv_patientAge);
            tv_continuation = (TextView) itemView.findViewById(R.id.tv_continuation);

            lay_contentDetail = itemView.findViewById(R.id.lay_contentDetail);
            tv_contentDetail = (TextView) itemView.findViewById(R.id.tv_contentDetail);
            tv_content_translate = (TextView) itemView.findViewById(R.id.tv_content_translate);

            tv_endTime_billing = (TextView) itemView.findViewById(R.id.tv_endTime_billing);
            tv_jiezhen = (TextView) itemView.findViewById(R.id.tv_jiezhen);
            tv_refuse = (TextView) itemView.findViewById(R.id.tv_refuse);
        }
    }


    public interface ItemClickInterface{

        /**
         * flag is the id of the clicked view: R.id.lay_itemView, R.id.tv_jiezhen or
         * R.id.tv_refuse.
         */
        void onItemClick(InquiryBean item, int position, int flag);

    }

}
