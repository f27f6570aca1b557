/*
 * Binds herbal prescription rows into a list, showing each drug name followed by a bracketed dose.
 * The usage text is appended inside the brackets only when it is not blank.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCPrescriptionDetailsAdapter_zhongyao extends BaseQuickAdapter<CfdataGetBean.PrescriptionDetailRecRespsBean, AutoViewHolder> {


    public QBCPrescriptionDetailsAdapter_zhongyao(List<CfdataGetBean.PrescriptionDetailRecRespsBean> data) {
        super(R.layout.qbc_zhongyao_tianjiayaopin_yaopinxiangqing_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, CfdataGetBean.PrescriptionDetailRecRespsBean item) {
        String yaopin_zhongliang = item.getDrugDosage()+item.getDrugDosageUnit();
        // Passed through QBCBeanUtil.getString before the blank check below.
        String yaopin_yongfa = QBCBeanUtil.getString(item.getUsageName());
        String showname = "";
        // For example, dosage "10" with unit "g" gives "(10g)" when usage is blank, and "(10g/X)"
        // when usage is "X".
        if (StringUtils.isBlank(yaopin_yongfa)) {
            showname = "("+yaopin_zhongliang + ")";
        } else {
            showname = "("+yaopin_zhongliang + "/" + yaopin_yongfa + ")";
        }
        // The name and bracket are joined with no space between them.
        helper.setText(R.id.yaopin_name, item.getItemName() + showname);
    }
}
