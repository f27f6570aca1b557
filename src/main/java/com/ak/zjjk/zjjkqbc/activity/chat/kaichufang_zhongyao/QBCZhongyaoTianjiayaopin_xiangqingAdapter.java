/*
 * Binds one herb in a card's grid as its name followed by its amount and unit, plus a slash and
 * the usage's dictionary value when a usage is set, e.g. "黄芪(15g)".
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCZhongyaoTianjiayaopin_xiangqingAdapter extends BaseQuickAdapter<QBCPhysiclistBean.ListBean, AutoViewHolder> {


    public QBCZhongyaoTianjiayaopin_xiangqingAdapter(List<QBCPhysiclistBean.ListBean> data) {
        super(R.layout.qbc_zhongyao_tianjiayaopin_yaopinxiangqing_item, data);

    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPhysiclistBean.ListBean item) {
        String yaopin_yongfa = "";
        String doseUnitName = QBCBeanUtil.getString(item.getDoseUnitName());
        // A blank unit or the literal text "null" falls back to "g", so an amount of "15" with no
        // unit shows as "15g".
        if (StringUtils.isBlank(doseUnitName) || doseUnitName == null
                || doseUnitName.equals("") || doseUnitName.equals("null")) {
            doseUnitName = "g";
        }
        String yaopin_zhongliang = QBCBeanUtil.getString(item.zhongyao_jiliang + doseUnitName);
        // Without a usage object the label has no usage part.
        if (item.zhongyao_yongfa != null) {
            yaopin_yongfa = QBCBeanUtil.getString(item.zhongyao_yongfa.getDictValue());
        }
        final String showname;
        if (StringUtils.isBlank(yaopin_yongfa)) {
            showname = "(" + yaopin_zhongliang + ")";
        } else {
            showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";
        }
        helper.setText(R.id.yaopin_name, item.getPhysicName() + showname);
    }
}
