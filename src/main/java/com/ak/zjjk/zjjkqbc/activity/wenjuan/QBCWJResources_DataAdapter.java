/*
 * Binds one questionnaire row: the title, plus an icon whose image depends on addFlag and the isIs
 * flag. The icon and the title are both registered as child clicks so the fragment's listener can
 * handle each one differently.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCWJResources_DataAdapter extends BaseQuickAdapter<QBCWJLIstData.ListBean, AutoViewHolder> {

    public QBCWJResources_DataAdapter(@Nullable List<QBCWJLIstData.ListBean> data) {
        super(R.layout.qbc_fragment_qbcwjresources__data_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCWJLIstData.ListBean item) {
        helper.addOnClickListener(R.id.xj_zy_iv);
        helper.addOnClickListener(R.id.xj_zy_tv);
        helper.setText(R.id.xj_zy_tv, item.getQuestionnaireTitle());
        // Only rows with addFlag "0" show a checked or unchecked icon.
        if(item.getAddFlag().equals("0")){
            if (item.isIs()) {
                helper.setImageResource(R.id.xj_zy_iv, R.mipmap.qbc_icon_cf_ok);
            } else {
                helper.setImageResource(R.id.xj_zy_iv, R.mipmap.qbc_icon_cf_off);
            }
        } else{
            helper.setImageResource(R.id.xj_zy_iv, R.mipmap.qbc_wj_ok_off);
            // Clearing isIs during binding means a toggled row with another addFlag is unchecked
            // again at the next refresh, so getData never returns it.
            item.setIs(false);
        }
    }
}
