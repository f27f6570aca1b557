/*
 * Binds QBCMyyishengBean rows into qbc_offchenyuan_adapter with a generated head view, doctor
 * name, department, signed count and title. Unlike QBCMydeldataAdapter, it registers no child
 * clicks and shows no selection state.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCOffChenYuanAdapter extends BaseQuickAdapter<QBCMyyishengBean, BaseViewHolder> {


    public QBCOffChenYuanAdapter(@Nullable List<QBCMyyishengBean> data) {
        super(R.layout.qbc_offchenyuan_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCMyyishengBean item) {
        QBCUserHeadView qbc_patient_icon = (QBCUserHeadView) helper.getView(R.id.iv_photo_to);
        qbc_patient_icon.setheadview(item.getDoctorName(), "");
        helper.setText(R.id.selectname_to, item.getDoctorName());
        helper.setText(R.id.selectname_to_, item.getDeptName());
        // A null or empty signCount falls back to "0", so the label reads "签约:0人" rather than
        // containing "null".
        String getSignCount = "0";
        if (!TextUtils.isEmpty(item.getSignCount())) {
            getSignCount = item.getSignCount();
        }
        helper.setText(R.id.selectnum_to, "签约:" + getSignCount + "人");
        helper.setText(R.id.selectzhicheng_to, item.getDoctorTitle());

    }
}
