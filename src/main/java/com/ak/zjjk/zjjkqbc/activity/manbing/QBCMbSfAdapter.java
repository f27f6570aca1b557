/*
 * Fills one list row per follow-up record from QBCShuFanBean. Type code "2" shows a fasting blood
 * sugar value in mmol/L, and every other code shows systolic/diastolic pressure in mmHg. The date
 * column shows the record's creation time cut to ten characters. A follow-up label is then picked
 * from the same type code.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCMbSfAdapter extends BaseQuickAdapter<QBCShuFanBean.ListBean, AutoViewHolder> {
    public QBCMbSfAdapter(@Nullable List<QBCShuFanBean.ListBean> data) {
        super(R.layout.qbc_mbsc_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCShuFanBean.ListBean item) {
        // Only code "2" takes the blood-sugar branch; every other code, including ones with no
        // label below, falls into the blood-pressure branch.
        if(item.getFollowupType().equals("2")){
            helper.setText(R.id.mbsf_tv_5,"mmol/L");
            helper.setText(R.id.mbsf_tv_3,"血糖");
            helper.setText(R.id.mbsf_tv_4,item.getFastingBloodSugar());
        }else{
            helper.setText(R.id.mbsf_tv_5,"mmHg");
            helper.setText(R.id.mbsf_tv_3,"血压");
            // Joins the two readings with a slash, so systolic 120 and diastolic 80 display as
            // "120/80".
            helper.setText(R.id.mbsf_tv_4,item.getSystolicPressure()+"/"+item.getDiastolicPressure());
        }
        String time= QBCBeanUtil.getString(item.getCreateTime());
        // A 19-character timestamp keeps only its first 10 characters; a string of 10 or fewer
        // characters is shown unchanged.
        if(time.length()>10){
            time=time.substring(0,10);
        }

        helper.setText(R.id.mbsf_tv_1,time);
        // Codes 0 to 6 and 100 each map to one fixed label; any other code sets no text on this
        // view.
        if(item.getFollowupType().equals("0")) {
            helper.setText(R.id.mbsf_tv_2, "高危人群随访");
        }else if(item.getFollowupType().equals("1")){
            helper.setText(R.id.mbsf_tv_2, "高血压随访");
        }else if(item.getFollowupType().equals("2")){
            helper.setText(R.id.mbsf_tv_2, "糖尿病随访");
        }else if(item.getFollowupType().equals("3")){
            helper.setText(R.id.mbsf_tv_2, "冠心病随访");

        }else if(item.getFollowupType().equals("4")){
            helper.setText(R.id.mbsf_tv_2, "脑卒中随访");
        }else if(item.getFollowupType().equals("5")){
            helper.setText(R.id.mbsf_tv_2, "慢阻肺随访");
        }else if(item.getFollowupType().equals("6")){
            helper.setText(R.id.mbsf_tv_2, "慢性肾病随访");
        }else if(item.getFollowupType().equals("100")){
            helper.setText(R.id.mbsf_tv_2, "合并症随访");
        }

    }
}
