/*
 * Renders each service-list patient row: name and avatar, join time, sex and age, and an
 * activation badge whose text, colour and background follow the status. Blank names are shown as
 * empty text. setType stores a type string and redraws every row, though convert does not read it.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCPatientSearchListAdapter extends BaseQuickAdapter<QBCpmpatientlistBean.ServiceListBean, AutoViewHolder> {
    public QBCPatientSearchListAdapter(List<QBCpmpatientlistBean.ServiceListBean> data) {
        super(R.layout.qbc_item_search_sel_patient, data);
    }

    public String getType() {
        return type;
    }

    /**
     * Storing type alone would not change visible rows, so the whole list is rebound.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public String type = "0";


    @Override
    protected void convert(AutoViewHolder helper, QBCpmpatientlistBean.ServiceListBean item) {
        QBCUserHeadView mQBCUserHeadView=(QBCUserHeadView)helper.getView(R.id.qbc_headview);
        String patientName = "";
        // A null or blank name becomes "", so the name view and the head view both get an empty
        // string rather than null.
        if (!StringUtils.isBlank(item.getPatientName())) {
            patientName = item.getPatientName();
        }
        helper.setText(R.id.qbc_patient_name, patientName);
        mQBCUserHeadView.setheadview(patientName, "");
        helper.setText(R.id.qbc_patient_time, "添加于:" + QBCBeanUtil.getString(item.getJoinTime()));
        // Sex and age text come from QBCUserUtil conversions of the raw fields, joined by one
        // space.
        helper.setText(R.id.qbc_patient_sexage, QBCUserUtil.getsex(item.getPatientGender()) + " " + QBCUserUtil.getage(item.getPatientAge()));
        //激活状态（0为未激活 1 为已激活）
        String states = "未激活";
        String statesCode = "0";
        // Only the exact value "1" marks the row as activated; null, blank or any other code shows
        // the not-activated badge.
        if (!StringUtils.isBlank(item.getActiveStatus()) && item.getActiveStatus().equals("1")) {
            states = "已激活";
            statesCode = "1";
        }
        TextView jihuostates =(TextView)helper.getView(R.id.jihuostates);
        // Both branches set the colour and the background, so a recycled row does not keep the
        // other state's styling.
        if(statesCode.equals("0")) {
            jihuostates.setTextColor(mContext.getResources().getColor(R.color.qbc_hz_weijihuo));
            jihuostates.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_hz_weijihuo_5dp));
        }
        else {
            jihuostates.setTextColor(mContext.getResources().getColor(R.color.qbc_hz_jihuo));
            jihuostates.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_hz_jihuo_5dp));
        }
        jihuostates.setText(states);
    }
}
