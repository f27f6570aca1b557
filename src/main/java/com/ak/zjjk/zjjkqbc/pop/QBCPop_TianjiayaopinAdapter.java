/*
 * Adapter for qbc_item_tianjiayaopin rows that shows each drug's physicName and physicSpec and
 * colors both texts according to the stock settings in QBCAppConfig.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.graphics.Color;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCPop_TianjiayaopinAdapter extends BaseQuickAdapter<QBCPhysiclistBean.ListBean, AutoViewHolder> {

    public QBCPop_TianjiayaopinAdapter(List<QBCPhysiclistBean.ListBean> data) {
        super(R.layout.qbc_item_tianjiayaopin, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPhysiclistBean.ListBean item) {
        helper.setText(R.id.yaopin_name, item.getPhysicName());
        String physicSpec = item.getPhysicSpec();
        String minDose = QBCBeanUtil.getString(item.getMinDose());
        String doseUnitName = QBCBeanUtil.getString(item.getDoseUnitName());
        String packSpec = QBCBeanUtil.getString(item.getPackSpec());
        String physicUnitName = QBCBeanUtil.getString(item.getPhysicUnitName());
        String packUnitName = QBCBeanUtil.getString(item.getPackUnitName());

        helper.setText(R.id.yaopin_guige, physicSpec);

        // Both colors are set on every branch because rows are recycled, and a skipped branch
        // would keep the previous row's color. When kaifang_needkucun is on and useKucunjiekou is
        // off, the local physicStock decides: "5" gives #333333, while a blank value or exactly
        // "0" gives #999999.
        if (QBCAppConfig.kaifang_needkucun) {
            if (QBCAppConfig.useKucunjiekou()) {
                helper.setTextColor(R.id.yaopin_name, Color.parseColor("#333333"));
                helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#333333"));
            } else if (!StringUtils.isBlank(item.getPhysicStock()) && !item.getPhysicStock().equals("0"))  {
                helper.setTextColor(R.id.yaopin_name, Color.parseColor("#333333"));
                helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#333333"));
            } else {
                helper.setTextColor(R.id.yaopin_name, Color.parseColor("#999999"));
                helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#999999"));
            }
        } else {
            helper.setTextColor(R.id.yaopin_name, Color.parseColor("#333333"));
            helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#333333"));
        }
        // This check runs last and overrides the stock result. Under is_shengeryuan_zuhu with
        // kaifangisyuannei true, every row shows #333333, even when its stock is "0".
        if (QBCAppConfig.is_shengeryuan_zuhu && QBCAppConfig.kaifangisyuannei()) {
            helper.setTextColor(R.id.yaopin_name, Color.parseColor("#333333"));
            helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#333333"));
        }
    }
}
