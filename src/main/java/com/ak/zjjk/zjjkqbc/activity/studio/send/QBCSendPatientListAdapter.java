/*
 * Binds QBCPatientInfo rows, each with a selection icon, name, avatar, sex and age, creation time
 * and an activation badge. The type field decides whether the selection icon is shown, and setType
 * rebinds every row so the change appears at once.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCSendPatientListAdapter extends BaseQuickAdapter<QBCPatientInfo, AutoViewHolder> {
    /**
     * Any value other than "0" or "2" shows the selection icon. The default "0" hides it.
     */
    public String type = "0";//0，2不刷选

    public String getType() {
        return type;
    }

    /**
     * Redraws all rows because every bind reads type.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public QBCSendPatientListAdapter(List<QBCPatientInfo> data) {
        super(R.layout.qbc_item_patientlist_sendadapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPatientInfo item) {
        if (type.equals("0") || type.equals("2")) {
            helper.setGone(R.id.sel_iv, false);
        } else {
            helper.setGone(R.id.sel_iv, true);
        }
        // The check icon is set even when hidden, so it is already correct when the type makes it
        // visible.
        if (item.check) {
            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_ok);
        } else {
            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_off);
        }

        QBCUserHeadView mQBCUserHeadView = helper.getView(R.id.qbc_headview);
        // A blank name becomes an empty string for both the name text and the avatar.
        String name = "";
        if (!StringUtils.isBlank(item.getPatientName())) {
            name = item.getPatientName();
        }
        helper.setText(R.id.qbc_patient_name, name);
        mQBCUserHeadView.setheadview(name, "");
        helper.setText(R.id.qbc_patient_sexage, QBCUserUtil.getsex(item.getPatientGender()) + " " + QBCUserUtil.getage(item.getPatientAge()));
        helper.setText(R.id.qbc_patient_time, "添加于:" + QBCBeanUtil.getString(item.getCreateTime()));

        // Only an activeStatus of exactly "1" counts as activated. Null, blank or any other value
        // gets the not-activated text and colors.
        String states = "未激活";
        String statesCode = "0";//激活状态（0、未激活；1、已激活）
        if (!StringUtils.isBlank(item.getActiveStatus())) {
            if (item.getActiveStatus().equals("1")) {
                states = "已激活";
                statesCode = "1";
            }
        }

        TextView jihuostates = helper.getView(R.id.jihuostates);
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
