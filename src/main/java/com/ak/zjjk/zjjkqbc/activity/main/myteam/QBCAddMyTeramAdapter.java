/*
 * Binds each doctor entry to a qbc_addchengyyuan row showing its name and organization. Clicks on
 * the onv view go to the item-child listener set on this adapter. The icon depends on two flags: a
 * row with isIS_YUAN set always shows the fixed qbc_wj_ok_off icon. Any other row shows the
 * checked or unchecked icon according to aBoolean.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

public class QBCAddMyTeramAdapter extends AutoQuickAdapter<QBCMyAllYishengBean, AutoViewHolder> {
    public QBCAddMyTeramAdapter(List<QBCMyAllYishengBean> data) {
        super(R.layout.qbc_addchengyyuan, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, QBCMyAllYishengBean item) {
        baseViewHolder.addOnClickListener(R.id.onv);
        baseViewHolder.setText(R.id.tv_1, item.getDoctorName());
        baseViewHolder.setText(R.id.tv_2, item.getOrgName());
        ImageView imageView = baseViewHolder.getView(R.id.is);
        if (item.isIS_YUAN()) {
            imageView.setImageResource(R.mipmap.qbc_wj_ok_off);
        } else {
            if (item.isaBoolean()) {
                imageView.setImageResource(R.mipmap.qbc_icon_cf_ok);
            } else {
                imageView.setImageResource(R.mipmap.qbc_icon_cf_off);
            }
        }


    }

}
