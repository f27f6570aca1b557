/*
 * Fills item_chose_doctor rows from ChoseDoctorModel items through BaseQuickAdapter: a cover layer
 * chosen by status, the staff name, a bracketed title, the department and a round photo. Null
 * items are skipped, and each call sets every one of these views so recycled rows carry nothing
 * over.
 */
package com.evlalor.unifiedplatform.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.report.ChoseDoctorModel;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

@SuppressWarnings("all")
public class ChoseDoctorAdapter extends BaseQuickAdapter<ChoseDoctorModel,BaseViewHolder >{
   public ChoseDoctorAdapter (List<ChoseDoctorModel> data){
        super(R.layout.item_chose_doctor,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseDoctorModel item) {
        if(item==null)return;
        // Status 0 shows lay_cover over the row; any other status hides it with GONE.
        if(item.getStatus()==0){
            helper.getView(R.id.lay_cover).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.lay_cover).setVisibility(View.GONE);
        }
        // The title is wrapped in brackets, so a title "Chief" shows as "[Chief]", and the text is
        // empty when StringUtils.isEmptyWithNullStr reports the title empty.
        helper.setText(R.id.tv_patientName,StringUtils.processNullStr(item.getStaffName()))
            .setText(com.example.myim.R.id.tv_title,StringUtils.isEmptyWithNullStr(item.getTitleName())?"":"["+item.getTitleName()+"]")
                .setText(R.id.tv_deptName,StringUtils.processNullStr(item.getDeptName()));
        //加载图片
        if(!StringUtils.isEmptyWithNullStr(item.getStaffPhoto())){
            // The photo path goes through NetUtils.Judgeurl with SConstant.Internet_HOST before
            // Glide loads it; without a photo, the bundled default head image is loaded instead.
            Glide.with(mContext)
                    .load(NetUtils.Judgeurl(item.getStaffPhoto(), SConstant.Internet_HOST))
                    .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                    .into((ImageView) helper.getView(R.id.img_headview));
        }else {
            Glide.with(mContext)
                    .load(R.drawable.defalut_doctorheadviewcircle)
                    .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                    .into((ImageView) helper.getView(R.id.img_headview));
        }

    }
}
