/*
 * Binds each `QBCLvyueBenrenBean` into a `lvtx_br_adapter` cell. The cell shows the person name,
 * the count of open reminders and the icon chosen by `LvIm` from the person type.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.bean.QBCLvyueBenrenBean;

import java.util.List;

public class QBCLvyueAdapter extends AutoQuickAdapter<QBCLvyueBenrenBean, AutoViewHolder> {

    public QBCLvyueAdapter(List<QBCLvyueBenrenBean> data) {
        super(R.layout.lvtx_br_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCLvyueBenrenBean item) {
        helper.setText(R.id.lvtx_gr_tv1, item.getPersonName());
        // With `getRemindNum()` equal to 3, this produces "未履约数  3 >".
        helper.setText(R.id.lvtx_gr_tv2, "未履约数  " + item.getRemindNum() + " >");
        // Setting resource 0 first clears the drawable left on a recycled view before the type
        // icon is applied.
        helper.setImageResource(R.id.lxtx_br_ImageView,0);
        helper.setImageResource(R.id.lxtx_br_ImageView, LvIm.getImg(item.getPersonType()));
    }
}
