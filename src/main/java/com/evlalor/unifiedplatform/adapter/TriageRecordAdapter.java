/*
 * Renders one referral record per row, showing the staff name, bracketed title, department, a
 * round avatar and a coloured status label. Rows come from the shared item_triage_record layout.
 */
package com.evlalor.unifiedplatform.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.report.TriageRecordModel;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * 分级诊疗，转诊记录
 */

public class TriageRecordAdapter extends BaseQuickAdapter<TriageRecordModel,BaseViewHolder> {
    /**
     * The list is handed straight to the base adapter, which owns it and binds each entry through
     * convert.
     */
    public TriageRecordAdapter(List<TriageRecordModel> list) {
        super(R.layout.item_triage_record, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, TriageRecordModel item) {
        // A null item leaves every view in the recycled row untouched, so it keeps whatever the
        // previous binding set.
        if (item != null) {
            // The title is wrapped in square brackets only when it has content; otherwise the
            // field is cleared to an empty string.
            helper.setText(R.id.tv_patientName, StringUtils.processNullStr(item.getStaffName()))
                    .setText(R.id.tv_title,StringUtils.isEmptyWithNullStr(item.getTitleName())?"":"["+item.getTitleName()+"]")
                    .setText(R.id.tv_deptName, StringUtils.processNullStr(item.getDeptName()));
            // A photo path is resolved against SConstant.Internet_HOST by NetUtils.Judgeurl.
            // Without one, the bundled default head is shown. Both paths use the same circle-crop
            // options.
            if (!StringUtils.isEmptyWithNullStr(item.getStaffPhoto())) {
                Glide.with(mContext).load(NetUtils.Judgeurl(item.getStaffPhoto(), SConstant.Internet_HOST))
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into((ImageView) helper.getView(R.id.img_headview));
            } else {
                Glide.with(mContext).load(R.drawable.defalut_doctorheadviewcircle)
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into((ImageView) helper.getView(R.id.img_headview));
            }
            // Only status codes 0, 1, 8 and 9 set the label. With any other code the status view
            // keeps the text and colour left by the row's previous binding.
            if (1==item.getStatus()){
                helper.setText(R.id.tv_status,"已解读")
                        .setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.gray_8e8e8e));
            }else if (8==item.getStatus()){
                helper.setText(R.id.tv_status,"已退回")
                        .setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.orange_f759405));
            }else if (9==item.getStatus()){
                helper.setText(R.id.tv_status,"已拒绝")
                        .setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.orange_f759405));
            }else if (item.getStatus()==0){
                helper.setText(R.id.tv_status,"待解读")
                        .setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.orange_ff8831));
            }
        }
    }
}
