/*
 * Draws one label chip whose text color and background both follow its check flag.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list;

import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBC_Patient_SetBiaoqian_itemAdapter extends BaseQuickAdapter<QBCBiaoqianBean, AutoViewHolder> {

    public QBC_Patient_SetBiaoqian_itemAdapter(List<QBCBiaoqianBean> data) {
        super(R.layout.qbc_item_patient_set_biaoqian_item, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, QBCBiaoqianBean item) {
        helper.setText(R.id.content_tv, item.title);
        TextView content_tv = helper.getView(R.id.content_tv);
        // Both branches set the color and the background, so a recycled chip never keeps the style
        // of the label it showed before. Checked chips get the main color on a highlighted
        // background; unchecked chips get grey text on the base background.
        if (item.check) {
            content_tv.setTextColor(mContext.getResources().getColor(R.color.qbc_main));
            content_tv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_main_qian_15px));
        } else {
            content_tv.setTextColor(mContext.getResources().getColor(R.color.qbc_text_777));
            content_tv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_base_bg_15px));
        }
    }


}
