/*
 * Binds finished video-consultation entries into rows showing reservation time, patient name, sex,
 * age, a gender-based default avatar, diagnosis and consultation start time. A management-status
 * badge is also shown. Clicks on the detail and send buttons are registered as child clicks, so
 * the hosting screen handles them through the base adapter's child-click listener. The send button
 * is hidden on every bind and shown again only for the statuses that allow it.
 */
package com.evlalor.unifiedplatform.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.model.consult.InquiryBean;
import com.evlalor.unifiedplatform.utils.DateUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

//已完成
public class VideoServiceFinishAdapter extends BaseQuickAdapter<InquiryBean, BaseViewHolder> {
    /**
     * The base adapter keeps this list and calls convert for each visible position using
     * video_service_finish_item.
     */
    public VideoServiceFinishAdapter(List<InquiryBean> homeDocList) {
        super(R.layout.video_service_finish_item, homeDocList);
    }

    @Override
    protected void convert(BaseViewHolder helper, InquiryBean item) {
        if (item != null) {
            // Gender code 1 is labelled 男 and every other value, including 0 or unknown, is
            // labelled 女.
            helper.setText(R.id.tv_appTime, item.getReservationTime())
                    .setText(R.id.tv_name, StringUtils.processNullStr(item.getPatientName()))
                    .setText(R.id.tv_sex, item.getPatientGender() == 1 ? "男" : "女")
                    .setText(R.id.tv_age, StringUtils.processNullStr(item.getPatientAge()))
                    .addOnClickListener(R.id.tv_lookDetail)
                    .addOnClickListener(R.id.tv_send);
            // The avatar rule differs from the text rule: only code 2 gets the girl image, so any
            // other code, including an unknown one, shows the boy image.
            if (2 ==  item.getPatientGender()) {
                Glide.with(mContext).load(R.drawable.defaulthead_girl)
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into((ImageView) helper.getView(R.id.iv_photo));
            } else {
                Glide.with(mContext).load(R.drawable.defaulthead_boy)
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into((ImageView) helper.getView(R.id.iv_photo));
            }
            // The time stays empty when there is no start time. The label then reads just the
            // "问诊时间：" prefix.
            String preDoctorTime = "";
            if (!StringUtils.isEmpty(item.getStartTime())) {
                preDoctorTime += DateUtils.formatTimeHHMM(item.getStartTime());
            }
            // The diagnosis name is coloured with an inline font tag parsed by Html.fromHtml.
            // Passing true to setGone makes both the diagnosis line and the detail button visible.
            helper.setText(R.id.tv_preInfo,Html.fromHtml("诊断：<font color='#333333'>"+ StringUtils.processNullStr( item.getIcdName())+"</font>"))
                    .setGone(R.id.tv_preInfo,true)
                    .setGone(R.id.tv_lookDetail,true)
                    .setText(R.id.tv_endTime, "问诊时间：" + preDoctorTime);
            // The send button is forced to GONE before the switch because rows are recycled. Only
            // the "1" and "3" cases turn it back on.
            String patientManageStatus = item.getPatientManageStatus();
            TextView mTv_send = helper.getView(R.id.tv_send);
            mTv_send.setVisibility(View.GONE);
            TextView tv_manageStatus = helper.getView(R.id.tv_manageStatus);
            // An empty status hides the badge. A non-empty value outside "0" to "3" shows the
            // badge with whatever text and colours the recycled view last had.
            if (!StringUtils.isEmptyWithNullStr(patientManageStatus)){
                tv_manageStatus.setVisibility(View.VISIBLE);
                switch (patientManageStatus){
                    case "0":
                        // 已管理
                        tv_manageStatus.setText("已管理");
                        tv_manageStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_greenc_3313d389));
                        tv_manageStatus.setTextColor(ContextCompat.getColor(mContext,R.color.c_ff13d389));
                        break;
                    case "1":
                        // 未管理
                        tv_manageStatus.setText("未管理");
                        tv_manageStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_grey_33ffbbbbb));
                        tv_manageStatus.setTextColor(ContextCompat.getColor(mContext,R.color.gray_8e8e8e));
                        mTv_send.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        // 已邀请
                        tv_manageStatus.setText("已邀请");
                        tv_manageStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_blue_336496ff));
                        tv_manageStatus.setTextColor(ContextCompat.getColor(mContext,R.color.blue_4785ff));
                        break;
                    case "3":
                        // 已拒绝
                        tv_manageStatus.setText("已拒绝");
                        tv_manageStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_orange_33ff8831));
                        tv_manageStatus.setTextColor(ContextCompat.getColor(mContext,R.color.c_FF8831));
                        mTv_send.setVisibility(View.VISIBLE);
                        break;
                }

            }else {
                tv_manageStatus.setVisibility(View.GONE);
            }
        }
    }
}
