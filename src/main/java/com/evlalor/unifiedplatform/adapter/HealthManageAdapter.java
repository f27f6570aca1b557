/*
 * Binds patient records into rows of a patient list through BaseQuickAdapter, which inflates
 * patient_manage_item per row and calls convert with the holder and record. convert fills in the
 * age from the birthday, the gender text with a matching default circular avatar, the patient
 * photo when one is given, the name, and a flow of tag chips.
 */
package com.evlalor.unifiedplatform.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.patient.PatientListModel;
import com.evlalor.unifiedplatform.utils.DateUtils;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HealthManageAdapter extends BaseQuickAdapter<PatientListModel, BaseViewHolder> {

    public HealthManageAdapter(List<PatientListModel> records) {
        super(R.layout.patient_manage_item, records);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientListModel item) {
        // A null record skips all binding, so the row keeps whatever its recycled view last
        // showed.
        if (item != null){
            // Cleared first so a reused row, or one whose birthday fails to parse, does not show a
            // previous patient's age.
            helper.setText(R.id.tv_age, "");
            if (!StringUtils.isEmptyWithNullStr(item.getPatientBirthday())){
                //生日
                try {
                    int age = DateUtils.getAge(DateUtils.getYYYYMMToDate(item.getPatientBirthday()));
                    // The integer age gets the 岁 suffix appended, so 34 is shown as 34岁; a parse
                    // or date error is caught below and leaves the field blank.
                    helper.setText(R.id.tv_age, String.valueOf(age).contains("岁") ? String.valueOf(age) : String.valueOf(age) + "岁");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            //2 女
            if (2 == item.getPatientGender()) {
                helper.setText(R.id.tv_sex, "女");
                Glide.with(mContext).load(R.drawable.defaulthead_girl)
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into((ImageView) helper.getView(R.id.iv_photo));
            }else {
                helper.setText(R.id.tv_sex, "男");
                Glide.with(mContext).load(R.drawable.defaulthead_boy)
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into((ImageView) helper.getView(R.id.iv_photo));
            }
            //如果有头像 更换
            if (!StringUtils.isEmptyWithNullStr(item.getPatientPhoto())) {
                // Issued after the default head load, so this later request on the same ImageView
                // replaces it; the path is passed through NetUtils.Judgeurl with the host constant
                // first.
                Glide.with(mContext).load(NetUtils.Judgeurl(item.getPatientPhoto(), SConstant.Internet_HOST))
                        .apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into((ImageView) helper.getView(R.id.iv_photo));
            }
            //姓名
            helper.setText(R.id.tv_name, StringUtils.processNullStr(item.getPatientName()));

            //疾病标签
            TagFlowLayout mFlowLayout = helper.getView(R.id.tag_fl);
            List<String> list = item.getTagList();

            if (list != null  && list.size() > 0) {
                mFlowLayout.setVisibility(View.VISIBLE);
                // A new TagAdapter is built on every bind, inflating one tag_patient_list TextView
                // per tag against the flow layout without attaching it.
                TagAdapter<String> mTabAdapter = new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String val) {
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_patient_list,mFlowLayout, false);
                        tv.setText(val);
                        return tv;
                    }
                };
                mFlowLayout.setAdapter(mTabAdapter);
            }else {
                // Hidden for a null or empty tag list so a recycled row drops tags from another
                // patient.
                mFlowLayout.setVisibility(View.GONE);
            }
        }
    }
}
