/*
 * Turns a list of finished InquiryBean consultations into RecyclerView rows. Each row is inflated
 * from item_serve_finish, and a CustomHolder finds its child views once. onBindViewHolder fills in
 * the patient's name, a gender label with a round default head image, age, diagnosis and a
 * shortened start time. It also styles a status label from the patient manage status code. Taps on
 * the whole row and on the send label both reach the ItemClickInterface passed to the constructor,
 * which gets the bean, its position and the id of the tapped view. All of these read the same list
 * reference, which setDataList swaps.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

/**
 * 服务已完结列表
 * */
public class ServeFinishAdapter extends RecyclerView.Adapter<ServeFinishAdapter.CustomHolder>{
    private Context mContext;
    /**
     * Read by getItemCount and onBindViewHolder. It may be null, which the adapter treats as an
     * empty list.
     */
    private List<InquiryBean> mDataList;
    /**
     * May be null. Each click handler checks it before calling back, so with no listener a tap
     * does nothing.
     */
    private ItemClickInterface mListener;

    public ServeFinishAdapter(Context mContext, List<InquiryBean> mDataList, ItemClickInterface mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    /**
     * Replaces only the list reference. getItemCount and binding read the new list from then on,
     * but no change notification is sent from here.
     */
    public void setDataList(List<InquiryBean> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves attaching to the RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_serve_finish, parent, false);
        return new CustomHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // The RecyclerView supplies a position from 0 to getItemCount()-1. If the entry at that
        // position is null, nothing below runs and the recycled row keeps the texts and listeners
        // it was last bound with.
        final InquiryBean itemData = mDataList.get(position);

        if (itemData != null){
            //患者姓名
            holder.tv_patientName.setText(StringUtils.isEmpty(itemData.getPatientName()) ? "" : itemData.getPatientName());

            //性别
            int gender = itemData.getPatientGender();
            // Only code 2 selects the female label and head image. Every other value, such as 0, 1
            // or an unknown code, falls to the male branch. Glide loads the drawable into
            // img_headview using the circle options from GlideConfig, replacing any earlier load
            // on that view.
            if (2 == gender) {//女
                holder.tv_patientGender.setText("女");
                Glide.with(mContext)
                        .load(R.drawable.defaulthead_girl)
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into(holder.img_headview);
            } else {//男
                holder.tv_patientGender.setText("男");
                Glide.with(mContext)
                        .load(R.drawable.defaulthead_boy)
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into(holder.img_headview);
            }

            //是否有续方
            if (1 == itemData.getConfirmFlag()){
                // A confirm flag of 1 shows the label. Any other value sets GONE, so the label
                // takes up no space in the row.
                holder.tv_continuation.setVisibility(View.VISIBLE);
            }else{
                holder.tv_continuation.setVisibility(View.GONE);
            }

            //年龄
            holder.tv_patientAge.setText(StringUtils.isEmpty(itemData.getPatientAge()) ? "" : itemData.getPatientAge());

            //诊断
            holder.tv_contentDetail.setText(StringUtils.isEmpty(itemData.getIcdName()) ? "" : itemData.getIcdName());

            //会话时间
            String startTime = itemData.getStartTime();
            // Only strings longer than 16 chars are cut to their first 16, e.g. a value with
            // seconds keeps just date, hour and minute; shorter values are shown whole and empty
            // ones clear the text.
            if (!StringUtils.isEmpty(startTime) && startTime.length() > 16) {
                holder.tv_consultTime.setText(startTime.substring(0, 16));
            } else {
                holder.tv_consultTime.setText(StringUtils.isEmpty(startTime) ? "" : startTime);
            }

            // Both labels are hidden first, so a recycled row starts without the previous
            // patient's send button. The status check below then turns on only what this status
            // needs.
            holder.tv_manageStatus.setVisibility(View.GONE);
            holder.tv_send.setVisibility(View.GONE);
            String manageStatus = itemData.getPatientManageStatus();
            // Any non-empty status makes the label visible. Codes 0 to 3 each set their own text,
            // background and text color. A code outside that range hits the default case, which
            // changes none of them.
            if (!StringUtils.isEmptyWithNullStr(manageStatus)) {
                holder.tv_manageStatus.setVisibility(View.VISIBLE);
                // Only status "1" (unmanaged) and status "3" (refused) show tv_send. For example,
                // "3" gives orange 已拒绝 text on an orange shape plus the send button, while "2"
                // gives blue 已邀请 text with no button.
                switch (manageStatus){
                    case "0"://已管理
                        holder.tv_manageStatus.setText("已管理");
                        holder.tv_manageStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_greenc_3313d389));
                        holder.tv_manageStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff13d389));
                        break;
                    case "1"://未管理
                        holder.tv_manageStatus.setText("未管理");
                        holder.tv_manageStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_grey_33ffbbbbb));
                        holder.tv_manageStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                        holder.tv_send.setVisibility(View.VISIBLE);
                        break;
                    case "2"://已邀请
                        holder.tv_manageStatus.setText("已邀请");
                        holder.tv_manageStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue_336496ff));
                        holder.tv_manageStatus.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4785ff));
                        break;
                    case "3"://已拒绝
                        holder.tv_manageStatus.setText("已拒绝");
                        holder.tv_manageStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_orange_33ff8831));
                        holder.tv_manageStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c_FF8831));
                        holder.tv_send.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }else{
                holder.tv_manageStatus.setVisibility(View.GONE);
            }


            // Each bind installs a new listener that captures this row's final itemData and
            // position, so a tap reports the bean bound to this row.
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null && mDataList != null){
                        // The third argument is the id of the tapped view. It is R.id.lay_itemView
                        // here and R.id.tv_send for the send label, which is how one callback
                        // tells the two taps apart.
                        mListener.onItemClick(itemData, position, R.id.lay_itemView);
                    }
                }
            });

            //管理患者
            holder.tv_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null){
                        mListener.onItemClick(itemData, position, R.id.tv_send);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        return null != mDataList ? mDataList.size() : 0 ;
    }


    /**
     * Finds every child view once, when the row is created, so binding a recycled row only sets
     * values and does not search the view tree again.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        ImageView img_headview;                  //头像
        TextView tv_patientName;                 //患者姓名
        TextView tv_patientGender;               //性别
        TextView tv_patientAge;                  //年龄
        TextView tv_continuation;                //是否有续方
        View lay_contentDetail;
        TextView tv_contentDetail;               //诊断
        TextView tv_manageStatus;                //患者管理状态(0已管理，1未管理，2已邀请，3已拒绝)
        TextView tv_send;                        //管理
        TextView tv_consultTime;                 //会话时间

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            img_headview = (ImageView) itemView.findViewById(R.id.img_headview);
            tv_patientName = (TextView) itemView.findViewById(R.id.tv_patientName);
            tv_patientGender = (TextView) itemView.findViewById(R.id.tv_patientGender);
            tv_patientAge = (TextView) itemView.findViewById(R.id.tv_patientAge);
            lay_contentDetail = itemView.findViewById(R.id.lay_contentDetail);
            tv_contentDetail = (TextView) itemView.findViewById(R.id.tv_contentDetail);
            tv_consultTime = (TextView) itemView.findViewById(R.id.tv_consultTime);
            tv_continuation = (TextView) itemView.findViewById(R.id.tv_continuation);
            tv_manageStatus =(TextView) itemView.findViewById(R.id.tv_manageStatus);
            tv_send = (TextView) itemView.findViewById(R.id.tv_send);
        }
    }

    /**
     * Implemented by the screen that owns the list. It receives the bean, its adapter position,
     * and either R.id.lay_itemView or R.id.tv_send as the view id.
     */
    public interface ItemClickInterface{
        void onItemClick(InquiryBean item, int position, int what);              //what : 判断是哪个View的点击
    }
}
