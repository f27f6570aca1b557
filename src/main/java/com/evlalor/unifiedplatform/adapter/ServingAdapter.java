/*
 * Turns in-progress InquiryBean consultations into rows inflated from item_serviving, and a
 * CustomHolder caches each row's views. Binding writes the patient's name, a gender label with a
 * round default head image, age, the pre-consult text prefixed with 诊前信息：, and a service end time
 * cut to 16 characters. The translate text and the renewal label are hidden. Taps on the whole row
 * and on the go-to-chat label both reach the ItemClickInterface, which gets the bean, its position
 * and the tapped view's id. The same list reference, swapped by setDataList, is used for counting
 * and binding.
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
import com.evlalor.unifiedplatform.widget.BadgeView;

import java.util.List;

/**
 * 进行中列表
 * */
public class ServingAdapter extends RecyclerView.Adapter<ServingAdapter.CustomHolder>{
    private Context mContext;
    private List<InquiryBean> mDataList;
    /**
     * May be null. Both click handlers check it, so without a listener taps are ignored.
     */
    private ItemClickInterface mListener;

    public ServingAdapter(Context mContext, List<InquiryBean> mDataList, ItemClickInterface mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    /**
     * Replaces only the list reference. Nothing here tells the RecyclerView that the data changed.
     */
    public void setDataList(List<InquiryBean> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_serviving, parent, false);
        return new CustomHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // Position ranges from 0 to getItemCount()-1. A null entry skips all binding, so the
        // recycled row keeps its previous texts and listeners.
        final InquiryBean itemData = mDataList.get(position);

        if (itemData != null){
            //患者姓名
            holder.tv_patientName.setText(StringUtils.isEmpty(itemData.getPatientName()) ? "" : itemData.getPatientName());

            //性别
            int gender = itemData.getPatientGender();
            // Code 2 alone gives 女 and the girl head image. Any other code, including unknown
            // ones, shows 男 and the boy image, both drawn round through GlideConfig's circle
            // options.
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

            //年龄
            holder.tv_patientAge.setText(StringUtils.isEmpty(itemData.getPatientAge()) ? "" : itemData.getPatientAge());

            //诊前信息
            holder.tv_contentDetail.setText(StringUtils.isEmpty(itemData.getIllState()) ? "" : "诊前信息：" + itemData.getIllState());
            // The detail line above is blank when illState is empty, so the 诊前信息： prefix appears
            // only with real content. tv_content_translate is set to GONE on every bind, so it
            // takes no space.
            holder.tv_content_translate.setVisibility(View.GONE);    //无对应字段

            //服务截止时间
            String limitEndTime = itemData.getLimitEndTime();
            // Values over 16 chars are cut to the first 16; shorter values are shown as they are
            // and empty values show nothing.
            if (!StringUtils.isEmpty(limitEndTime) && limitEndTime.length() > 16) {
                holder.tv_endTime_serve.setText(limitEndTime.substring(0, 16));
            } else {
                holder.tv_endTime_serve.setText(StringUtils.isEmpty(limitEndTime) ? "" : limitEndTime);
            }

            //续方(该字段无对应key)
            holder.tv_continuation.setVisibility(View.INVISIBLE);

            // The renewal label was set to INVISIBLE, which keeps its space in the layout, unlike
            // GONE. Each bind then installs new listeners that capture this row's bean and
            // position.
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null){
                        // This adapter sends one of two view ids: R.id.lay_itemView for the row
                        // and R.id.tv_gotoChatRoom for the go-to-chat label.
                        mListener.onItemClick(itemData, position, R.id.lay_itemView);
                    }
                }
            });

            //去接诊
            holder.tv_gotoChatRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        mListener.onItemClick(itemData, position, R.id.tv_gotoChatRoom);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null != mDataList ? mDataList.size() : 0 ;
    }

    /**
     * Finds each child view once per created row. onBindViewHolder then sets only some of them,
     * such as name, age, end time and the two clickable views.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        ImageView img_headview;                  //头像
        TextView tv_patientName;                 //患者姓名
        TextView tv_patientGender;               //性别
        TextView tv_patientAge;                  //年龄
        TextView tv_endTime_serve;               //服务截止时间
        TextView tv_continuation;                //是否有续方
        View lay_contentDetail;                   //详情
        BadgeView badview_unRead;                //未读信息数
        TextView tv_lookPreconsult;              //查看诊前
        TextView tv_contentDetail;               //诊前信息
        TextView tv_content_translate;           //诊前部分隐藏
        TextView tv_gotoChatRoom;                //去接诊

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            img_headview = (ImageView) itemView.findViewById(R.id.img_headview);
            tv_patientName = (TextView) itemView.findViewById(R.id.tv_patientName);
            tv_patientGender = (TextView) itemView.findViewById(R.id.tv_patientGender);
            tv_patientAge = (TextView) itemView.findViewById(R.id.tv_patientAge);
            tv_continuation = (TextView)itemView.findViewById(R.id.tv_continuation);
            lay_contentDetail = itemView.findViewById(R.id.lay_contentDetail);
            badview_unRead = (BadgeView) itemView.findViewById(R.id.badview_unRead);
            tv_lookPreconsult = (TextView) itemView.findViewById(R.id.tv_lookPreconsult);
            tv_contentDetail = (TextView) itemView.findViewById(R.id.tv_contentDetail);
            tv_content_translate = (TextView) itemView.findViewById(R.id.tv_content_translate);
            tv_endTime_serve = (TextView) itemView.findViewById(R.id.tv_endTime_serve);
            tv_gotoChatRoom = (TextView) itemView.findViewById(R.id.tv_gotoChatRoom);
        }
    }

    /**
     * The caller tells taps apart by the third argument, which is either R.id.lay_itemView or
     * R.id.tv_gotoChatRoom.
     */
    public interface ItemClickInterface{
        void onItemClick(InquiryBean item, int position, int what);              //what : 判断是哪个View的点击
    }
}
