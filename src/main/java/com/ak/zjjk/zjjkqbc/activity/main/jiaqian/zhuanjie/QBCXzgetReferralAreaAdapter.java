/*
 * Shows each area's name in an item_base_tv row and colours it by the item's isselect flag:
 * colorAccent when selected and black otherwise.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCJWHBean;

import java.util.List;

public class QBCXzgetReferralAreaAdapter extends AutoQuickAdapter<QBCJWHBean, AutoViewHolder> {

    public QBCXzgetReferralAreaAdapter(List<QBCJWHBean> data) {
        super(R.layout.item_base_tv, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, QBCJWHBean item) {
        // A null item is skipped entirely, so its row keeps whatever text and colour it was last
        // bound with.
        if (item != null) {
            baseViewHolder.setText(R.id.tv_item, item.getAreaName());
            // Both branches set a colour, so a recycled row never carries over the highlight of
            // the area it showed before.
            if (item.isselect) {
                baseViewHolder.setTextColor(R.id.tv_item, this.mContext.getResources().getColor(R.color.colorAccent));
            } else {
                baseViewHolder.setTextColor(R.id.tv_item, this.mContext.getResources().getColor(R.color.black));
            }

        }
    }
}
