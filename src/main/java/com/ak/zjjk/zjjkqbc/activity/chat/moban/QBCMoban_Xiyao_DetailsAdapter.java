/*
 * Renders each common-drug list bean as one read-only row. The row shows the name with its spec in
 * parentheses, an "x"-prefixed amount with its unit, and one usage line. That line joins the usage
 * name, the per-dose dosage, the frequency and the day count.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcyypBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCMoban_Xiyao_DetailsAdapter extends BaseQuickAdapter<QBCgetcyypBean.ListBean, AutoViewHolder> {

    public QBCMoban_Xiyao_DetailsAdapter(List<QBCgetcyypBean.ListBean> data) {
        super(R.layout.qbc_moban_details_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCgetcyypBean.ListBean item) {
        helper.setText(R.id.yaopin_name, item.getItemName()+"("+item.getItemSpec()+")");
        helper.setText(R.id.shenhe_sl, "x"+item.getDrugAmount()+item.getDrugAmountUnit());
        // Each part is concatenated with no null checks, separated by runs of spaces.
        helper.setText(R.id.yaopin_data, item.getUsageName() + "     " +
                        item.getDrugDosage()+ item.getDrugDosageUnit() +"/次    "+
                        item.getFrequency()+ "    用药"+
                        item.getDayCount()+ "天");
    }
}
