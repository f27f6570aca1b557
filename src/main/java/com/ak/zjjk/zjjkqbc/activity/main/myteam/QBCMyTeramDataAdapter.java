/*
 * Binds each QBCMyTuanDuiYIshengBean to a member row. A row shows a head view built from the
 * doctor's name, the name, department, signed-patient count and title, plus the duizheng marker.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCMyTeramDataAdapter extends BaseQuickAdapter<QBCMyTuanDuiYIshengBean, BaseViewHolder> {

    public QBCMyTeramDataAdapter(@Nullable List<QBCMyTuanDuiYIshengBean> data) {
        super(R.layout.qbc_mytean_data_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCMyTuanDuiYIshengBean item) {
        QBCUserHeadView qbc_patient_icon = (QBCUserHeadView) helper.getView(R.id.iv_teamicon);
        qbc_patient_icon.setheadview(item.getDoctorName(), "");
        helper.setText(R.id.namecount, item.getDoctorName());
        helper.setText(R.id.tv_org_name, item.getDeptName());
        helper.setText(R.id.tv_org_name, item.getDeptName());
        String getSignCount = "0";
        // A null or empty signCount shows as "签约:0人"; any other string is shown unchanged, e.g.
        // "12" gives "签约:12人".
        if (!TextUtils.isEmpty(item.getSignCount())) {
            getSignCount = item.getSignCount();
        }
        helper.setText(R.id.zhiwei, "签约:" + getSignCount + "人");
        helper.setText(R.id.zhiwwei, item.getDoctorTitle());
        TextView textView = helper.getView(R.id.duizheng);
        // Here the marker shows only for leadFlag "1"; every other value, including null, hides
        // it. Putting the constant first keeps the check null-safe.
        if ("1".equals(item.getLeadFlag())) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

    }

}
