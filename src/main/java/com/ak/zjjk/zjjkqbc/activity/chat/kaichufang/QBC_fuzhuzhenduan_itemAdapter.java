/*
 * Draws the nested secondary-diagnosis tags that QBCTianxiebingliAdapter hosts. Each tag's text is
 * built from the ICD-10 name with an optional bracketed prefix and suffix. Delete is always
 * clickable, while edit is wired only when QBCAppConfig.showqianzhui() is true.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBC_fuzhuzhenduan_itemAdapter extends BaseQuickAdapter<QBCDictlistBean.ListBean, AutoViewHolder> {

    public QBC_fuzhuzhenduan_itemAdapter(List<QBCDictlistBean.ListBean> data) {
        super(R.layout.qbc_set_fuzhuzhenduan, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCDictlistBean.ListBean item) {


        // With name "N", prefix "P" and suffix "S", the tag reads "[P]N[S]". A blank part adds no
        // brackets.
        String name = item.getIcd10Name();
        if (!StringUtils.isBlank(item.auxiliaryDiagnosisNamePrefix)) {
            name = "[" + item.auxiliaryDiagnosisNamePrefix + "]" + name;
        }

        if (!StringUtils.isBlank(item.auxiliaryDiagnosisNameSuffix)) {
            name = name + "[" + item.auxiliaryDiagnosisNameSuffix + "]";
        }
        helper.setText(R.id.tv_biaoqian, name);
        helper.addOnClickListener(R.id.iv_delete);
        // Without this listener, taps on xiugaily never reach the outer adapter's edit handler.
        if (QBCAppConfig.showqianzhui()) {
            helper.addOnClickListener(R.id.xiugaily);
        }
    }
}
