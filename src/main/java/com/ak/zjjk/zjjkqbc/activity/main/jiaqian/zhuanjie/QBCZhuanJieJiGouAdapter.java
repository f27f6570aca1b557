/*
 * Shows one organization name per row and reports taps on the row's onv child, which the picker
 * screen turns into its returned result.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCReferralOrgBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCZhuanJieJiGouAdapter extends BaseQuickAdapter<QBCReferralOrgBean, BaseViewHolder> {
    public QBCZhuanJieJiGouAdapter(@Nullable List<QBCReferralOrgBean> data) {
        super(R.layout.qbc_zhuajie_jg_adapter, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, QBCReferralOrgBean item) {
         helper.setText(R.id.data,item.getOrgName());
        helper.addOnClickListener(R.id.onv);
    }
}
