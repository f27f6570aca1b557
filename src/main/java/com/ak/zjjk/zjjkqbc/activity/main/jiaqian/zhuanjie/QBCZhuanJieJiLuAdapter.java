package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanJiJiLuBean;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds referral record rows: the target organization, team, referring doctor, and formatted
 * application time, plus a status label whose text and color come from the referralStatus code.
 * Taps on the row's onv child go to the item-child listener.
 */
public class QBCZhuanJieJiLuAdapter extends BaseQuickAdapter<QBCZhuanJiJiLuBean.ListBean, BaseViewHolder> {
    public QBCZhuanJieJiLuAdapter(@Nullable List<QBCZhuanJiJiLuBean.ListBean> data) {
        super(R.layout.qbczhuanjie_jilu_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCZhuanJiJiLuBean.ListBean item) {
        helper.addOnClickListener(R.id.onv);

        helper.setText(R.id.tv_1,"转介机构："+item.getInOrgName());
        helper.setText(R.id.tv_2,"转介团队："+item.getTargetDoctorTeamName());
        helper.setText(R.id.tv_3,"转介人员："+item.getSourceDoctorName());
        // The raw applyTime is turned into display text by QBCDateUtils.gettime before it is
        // shown.
        helper.setText(R.id.tv_4,"申请时间："+ QBCDateUtils.gettime(item.getApplyTime()));
        // Status codes 0, 1, 2, 3 and 9 are checked one by one; only 0 (not yet agreed) uses the
        // highlight blue, and every other known code uses grey. Any other value leaves tv_type as
        // it was.
        if ("0".equals(item.getReferralStatus())){
            helper.setText(R.id.tv_type,"未同意");
            helper.setTextColor(R.id.tv_type, Color.parseColor("#4785FF"));
        }
        if ("1".equals(item.getReferralStatus())){
            helper.setText(R.id.tv_type,"已同意  ");
            helper.setTextColor(R.id.tv_type, Color.parseColor("#777777"));
        }
        if ("2".equals(item.getReferralStatus())){
            helper.setText(R.id.tv_type,"已拒绝");
            helper.setTextColor(R.id.tv_type, Color.parseColor("#777777"));
        }
        if ("3".equals(item.getReferralStatus())){
            helper.setText(R.id.tv_type,"已撤回");
            helper.setTextColor(R.id.tv_type, Color.parseColor("#777777"));
        }
        if ("9".equals(item.getReferralStatus())){
            helper.setText(R.id.tv_type,"作废");
            helper.setTextColor(R.id.tv_type, Color.parseColor("#777777"));
        }
    }
}
