/*
 * Binds each outpatient record to a list row showing the visit time, department, doctor and
 * patient ID, with an optional name line. It registers R.id.onv as a child click target, so clicks
 * are reported through the adapter's child click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCAllMenZhenBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCMenZhenAdapter extends BaseQuickAdapter<QBCAllMenZhenBean, AutoViewHolder> {

    public QBCMenZhenAdapter(@Nullable List<QBCAllMenZhenBean> data) {
        super(R.layout.qbc_jkda_mz_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCAllMenZhenBean item) {

        // Registered on every bind, so recycled rows keep reporting clicks on this view.
        helper.addOnClickListener(R.id.onv);

        // setGone(id, false) hides the view and true shows it. Under the shengertong tenant the
        // name line is always hidden; otherwise it shows only when the name is non-empty.
        if (QBCAppConfig.is_shengertong_zuhu){

            helper.setGone(R.id.tv_1,false);

        }else {

            if (!TextUtils.isEmpty(item.getName())){

                helper.setGone(R.id.tv_1,true);

                helper.setText(R.id.tv_1,item.getName());

            }else {

                helper.setGone(R.id.tv_1,false);

            }

        }


        helper.setText(R.id.tv_5,"就诊时间："+item.getJinzhengshijian());

        helper.setText(R.id.tv_2,"就诊科室："+item.getKeshi());
        helper.setText(R.id.tv_3,"就诊医生："+item.getYisheng());

        helper.setText(R.id.tv_4,"患 者 ID："+item.getHuanzheId());

    }
}
