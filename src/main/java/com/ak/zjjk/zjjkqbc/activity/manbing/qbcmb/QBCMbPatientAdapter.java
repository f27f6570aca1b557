/*
 * Binds each patient record to a selectable list row. The row has a selection icon, whose
 * visibility depends on the adapter's type string and whose image follows the item's check flag.
 * It also has a name with avatar, a gender and age line, and a colored activation badge. Because
 * setType redraws every bound row, convert reads the current type on every bind.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb;

import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCMbPatientAdapter extends BaseQuickAdapter<QBCPatientInfo, AutoViewHolder> {


    /**
     * Mode string read by convert: "0" and "2" give the selection icon one visibility, and every
     * other value gives it the other.
     */
    public String type = "0";

    public QBCMbPatientAdapter(List<QBCPatientInfo> data) {
        super(R.layout.qbc_item_qbcmb_sel_patient, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // Rows already on screen were bound with the old type, so a full refresh is needed before
        // the icon visibility changes.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPatientInfo item) {
        if (type.equals("0") || type.equals("2")) {
            helper.setGone(R.id.sel_iv, false);
        } else {
            helper.setGone(R.id.sel_iv, true);
        }


        if (item.check) {
            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_ok);
        } else {
            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_off);
        }


        QBCUserHeadView mQBCUserHeadView = helper.getView(R.id.qbc_headview);
        // A null or blank name becomes an empty string, so the name view and the avatar never
        // receive null.
        String name = "";
        if (!StringUtils.isBlank(item.getPatientName())) {
            name = item.getPatientName();
        }
        helper.setText(R.id.qbc_patient_name, name);
        mQBCUserHeadView.setheadview(name, "");
        helper.setText(R.id.qbc_patient_sexage, QBCUserUtil.getsex(item.getPatientGender()) + " " + QBCUserUtil.getage(item.getPatientAge()));
        helper.setGone(R.id.qbc_patient_time, false);

        String states = "未激活";
        String statesCode = "0";
        // Only an exact "1" counts as activated. Null, blank or any other value, such as "2",
        // keeps the default not-activated text, color and background.
        if (!(StringUtils.isBlank(item.getActiveStatus())) && item.getActiveStatus().equals("1")) {
            states = "已激活";
            statesCode = "1";
        }
        //0时为未激活；1时为已激活
        TextView jihuostates = (helper.getView(R.id.jihuostates));
        if (statesCode.equals("0")) {
            jihuostates.setTextColor(mContext.getResources().getColor(R.color.qbc_hz_weijihuo));
            jihuostates.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_hz_weijihuo_5dp));
        } else {
            jihuostates.setTextColor(mContext.getResources().getColor(R.color.qbc_hz_jihuo));
            jihuostates.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_hz_jihuo_5dp));
        }
        jihuostates.setText(states);
    }
}
