/*
 * Shows one drug-detail row per QBCYaopinxiangqingBean, with the drug name, a usage/dose/frequency
 * line, the number of days and the quantity with its pack unit. Taps on the edit and delete views
 * reach the host through BaseQuickAdapter's item-child click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCTianjiayaopin_xiangqingAdapter extends BaseQuickAdapter<QBCYaopinxiangqingBean, AutoViewHolder> {

    public QBCTianjiayaopin_xiangqingAdapter(List<QBCYaopinxiangqingBean> data) {
        super(R.layout.qbc_tianjiayaopin_yaopinxiangqing_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYaopinxiangqingBean item) {
        if (helper.getPosition() == 0) {
            helper.setGone(R.id.item_zhanwei, true);
        } else {
            helper.setGone(R.id.item_zhanwei, true);
        }
        // Registering these child views sends their taps to whatever OnItemChildClickListener the
        // host set on this adapter.
        helper.addOnClickListener(R.id.yaopinxiangqing_xiugai);
        helper.addOnClickListener(R.id.yaopinxiangqing_shanchu);

        helper.setText(R.id.yaopin_name, item.getMyaopindata().getPhysicName());
        // The usage part is added only when both the usage bean and its name are non-null. For
        // example, usage "U", dose "1" and unit "片" give "U   1片/次".
        String content = "";
        if (item.getPhysicUsage() != null) {
            if (item.getPhysicUsage().getUsageName() != null) {
                content = content + item.getPhysicUsage().getUsageName() + "   " + item.getPhysicCijiliang() + item.getPhysicCijiliangdanwei() + "/次";
            }
        }
        // A blank or missing frequency memo adds nothing, and a present one is padded by three
        // spaces on each side.
        if (item.getPhysicFrequeny() != null) {
            if (!StringUtils.isBlank(item.getPhysicFrequeny().getFreqMemo())) {
                content = content + "   " + item.getPhysicFrequeny().getFreqMemo() + "   ";
            }
        }
        helper.setText(R.id.yaopin_tianshu, "用药" + item.getPhysicDays() + "天");
        // The colour is reset to grey first because recycled holders may still be red from an
        // earlier row.
        helper.setTextColor(R.id.yaopin_tianshu, mContext.getResources().getColor(R.color.text_color_666));
        String physicDaysstr = item.getPhysicDays();
        // If the day count is missing or not a number, the parse fails quietly and leaves 0, so
        // the text stays grey. A value of "7" turns it red, while "6" keeps it grey.
        int physicDays = 0;
        try {
            physicDays = Integer.parseInt(physicDaysstr);
        } catch (Exception e) {

        }
        if (physicDays >= 7) {
            helper.setTextColor(R.id.yaopin_tianshu, mContext.getResources().getColor(R.color.qbc_red));
        }
        // The quantity and pack unit are joined directly, so counts "2" and unit "盒" give "x2盒".
        String count = "x" + item.getPhysicCounts() + item.getMyaopindata().getPackUnitName();
        helper.setText(R.id.yaopin_miaoshu, content);
        helper.setText(R.id.yaopin_num, count);
    }

}
