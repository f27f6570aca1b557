/*
 * Binds each visit time slot to a row with its weekday, its time range and an on/off switch image,
 * and passes taps on the switch and onv to the activity.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCFwglZjsjAdapter extends BaseQuickAdapter<QBCFwglZjsjBean.ListBean, BaseViewHolder> {

    public QBCFwglZjsjAdapter(@Nullable List<QBCFwglZjsjBean.ListBean> data) {
        super(R.layout.qbc_fwgl_jzsj_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCFwglZjsjBean.ListBean item) {
        // Only these two ids reach onItemChildClick; the activity treats any id other than onv as
        // the switch.
        helper.addOnClickListener(R.id.fwgl_sj);
        helper.addOnClickListener(R.id.onv);

        helper.setText(R.id.jzsj_tv2, item.getWeek());

        helper.setText(R.id.jzsj_tv1, item.getStartTime() + " -- " + item.getEndTime());

        ImageView imageView = helper.getView(R.id.fwgl_sj);
        // Only a flag of exactly "1" shows the on icon; null or any other value shows off.
        if ("1".equals(item.getEnableFlag())) {
            imageView.setImageResource(R.mipmap.qbc_ffgl_icon_switch_on);
        } else {
            imageView.setImageResource(R.mipmap.qbc_ffgl_icon_switch_off);
        }

    }
}
