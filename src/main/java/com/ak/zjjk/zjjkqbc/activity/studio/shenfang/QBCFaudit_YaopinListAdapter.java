package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Each row shows one drug line of a prescription, with name, amount and usage text.
 */
public class QBCFaudit_YaopinListAdapter extends BaseQuickAdapter<QBCCFauditBean.ListBean, AutoViewHolder> {
    public QBCFaudit_YaopinListAdapter(List<QBCCFauditBean.ListBean> data) {
        super(R.layout.qbc_shenfang_yaopinlist_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCFauditBean.ListBean item) {
        // Fields are concatenated directly, so a null value shows up as the text "null".
        helper.setText(R.id.yaopin_name, item.getDrugName() + "(" + item.getItemSpec() + ")");
        helper.setText(R.id.shenhe_sl, "x" + item.getDrugAmount() + item.getDrugAmountUnit());
        // Usage, dose per time, frequency and days, separated by spaces: for example "口服     2片/次
        // tid    用药7天".
        helper.setText(R.id.yaopin_data, item.getUsageName() + "     " + item.getDrugDosage() + item.getDrugDosageUnit() + "/次    " + item.getFrequency() + "    用药" + item.getDayCount() + "天");
    }
}
