/*
 * Binds each prescribed-drug detail bean to one row of an item layout for a template's drug list.
 * Each row shows the drug name, a usage line, the day count and a quantity label, and exposes edit
 * and delete child views to the adapter's child-click listener. The first row alone shows an extra
 * placeholder view.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCMoban_Xiyao_Add_Adapter extends BaseQuickAdapter<QBCYaopinxiangqingBean, AutoViewHolder> {
    public QBCMoban_Xiyao_Add_Adapter(List<QBCYaopinxiangqingBean> data) {
        super(R.layout.qbc_moban_tianjiayaopin_yaopinxiangqing_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYaopinxiangqingBean item) {

        // The placeholder view is shown only at position 0, and every later row hides it through
        // setGone(id, true).
        if (helper.getPosition() == 0){
            helper.setGone(R.id.item_zhanwei, false);
        }else{
            helper.setGone(R.id.item_zhanwei, true);
        }
        // Registering these ids routes taps on the edit and delete views to the adapter's
        // item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.yaopinxiangqing_xiugai);
        helper.addOnClickListener(R.id.yaopinxiangqing_shanchu);

        helper.setText(R.id.yaopin_name, item.getMyaopindata().getPhysicName());
        String content = "";
        // The usage line stays empty unless the usage, its name, the frequency and a non-blank
        // frequency memo are all present. For example, usage "口服", dose "1", unit "片" and memo
        // "tid" give "口服   1片/次   tid   ".
        if (item.getPhysicUsage() == null ||
                item.getPhysicUsage().getUsageName() == null ||
                item.getPhysicFrequeny() == null ||
                StringUtils.isBlank(item.getPhysicFrequeny().getFreqMemo()) ){
            content = "";
        }else {
            content = item.getPhysicUsage().getUsageName() + "   " +
                    item.getPhysicCijiliang() + item.getPhysicCijiliangdanwei() + "/次   " +
                    item.getPhysicFrequeny().getFreqMemo() + "   ";
        }
        // The day text is built from the raw days string, so it appears even when that string is
        // not a number.
        helper.setText(R.id.yaopin_tianshu, "用药" + item.getPhysicDays() + "天");
        helper.setTextColor(R.id.yaopin_tianshu, mContext.getResources().getColor(R.color.text_color_666));
        String physicDaysstr = item.getPhysicDays();
        int physicDays = 0;
        // Any parse failure is swallowed, which leaves physicDays at 0.
        try {
            physicDays = Integer.parseInt(physicDaysstr);
        } catch (Exception e){

        }
        String count = "";
        // Counts 2 with pack unit "盒" give "x2盒".
        count = "x" + item.getPhysicCounts() + item.getMyaopindata().getPackUnitName();

        helper.setText(R.id.yaopin_miaoshu, content);
        helper.setText(R.id.yaopin_num, count);
    }
}
