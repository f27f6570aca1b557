/*
 * Binds prescription detail rows into a list, one line for the drug name and spec, one for the
 * amount, and one for usage, dose and frequency. A day count is appended to the usage line only
 * when showTianshu is on. The instructions view takes its visibility from a global flag, and child
 * clicks on it are always registered.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCPrescriptionDetailsAdapter extends BaseQuickAdapter<CfdataGetBean.PrescriptionDetailRecRespsBean, AutoViewHolder> {

    boolean showTianshu = false;

    public QBCPrescriptionDetailsAdapter(List<CfdataGetBean.PrescriptionDetailRecRespsBean> data) {
        super(R.layout.qbc_prescription_details_adapter, data);
    }

    public boolean isShowTianshu() {
        return showTianshu;
    }

    /**
     * Rebinds every row so the usage line picks up or drops the day count straight away.
     */
    public void setShowTianshu(boolean showTianshu) {
        this.showTianshu = showTianshu;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, CfdataGetBean.PrescriptionDetailRecRespsBean item) {
        helper.setText(R.id.yaopin_name, item.getItemName() + "("+item.getItemSpec()+")");
        helper.setText(R.id.shenhe_sl, "x" + item.getDrugAmount() + item.getDrugAmountUnit());
        // Built by string concatenation, so a null field prints as "null". For example, usage
        // "oral", dosage "2", unit "mg" and frequency "tid" give "oral     2mg/次    tid".
        String yaopin_data = item.getUsageName() + "     " + item.getDrugDosage() + item.getDrugDosageUnit() + "/次" + "    " + item.getFrequencyName();
        if (showTianshu) {
            // With dayCount 7 this appends "    用药7天" to the usage line.
            helper.setText(R.id.yaopin_data, yaopin_data + "    " + "用药" + item.getDayCount() + "天");
        } else {
            helper.setText(R.id.yaopin_data, yaopin_data);
        }
        if(QBCAppConfig.IS_YaoPinShuMing){
            // The global flag is passed straight to setGone for the instructions view.
            helper.setGone(R.id.yaopinmg_shuoming,true);
        }else{
            helper.setGone(R.id.yaopinmg_shuoming,false);
        }
        // Registered for every row whatever its visibility, so the owner of the adapter receives
        // child clicks on this id.
        helper.addOnClickListener(R.id.yaopinmg_shuoming);

    }
}
