/*
 * Binds one patient row inside a service group: checkbox state, name and avatar, sex and age,
 * creation time, and an activation badge. The type copied from the parent adapter controls
 * checkbox visibility. Each visual property is set on every bind, so reused holders never keep
 * another patient's state.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCFuwuzhongxinPatientAdapter extends BaseQuickAdapter<QBCPatientInfo, AutoViewHolder> {

    public String type = "0";//"0"和"2"时显示选择框
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }
    public QBCFuwuzhongxinPatientAdapter(List<QBCPatientInfo> data) {
        super(R.layout.qbc_item_qbcfwzx_sel_patient, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPatientInfo item) {
        // Same test as the group adapter: setGone gets false for "0" or "2" and true for anything
        // else.
        if(type.equals("0") || type.equals("2")){
            helper.setGone(R.id.sel_iv, false);
        }else{
            helper.setGone(R.id.sel_iv, true);
        }
        // Checked rows use the qbc_icon_cf_ok image as is, without tinting.
        if (item.check) {
            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_ok);
        } else {
            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_off);
        }
        QBCUserHeadView mQBCUserHeadView = helper.getView(R.id.qbc_headview);
        // Blank or null names become "", and that same string feeds both the name text and the
        // avatar.
        String patientName = "";
        if (!StringUtils.isBlank(item.getPatientName())) {
            patientName = item.getPatientName();
        }
        helper.setText(R.id.qbc_patient_name, patientName);

        mQBCUserHeadView.setheadview(patientName, "");
        helper.setText(R.id.qbc_patient_sexage, QBCUserUtil.getsex(item.getPatientGender()) + " " + QBCUserUtil.getage(item.getPatientAge()));
        // The creation time, after QBCBeanUtil.getString, is shown after the 添加于: label.
        helper.setText(R.id.qbc_patient_time, "添加于:" + QBCBeanUtil.getString(item.getCreateTime()));
        //1: 已激活  0: 未激活
        //判断是否有激活的数据
        String ActiveStatus = "0";//1: 已激活  0: 未激活
        String ActiveStatusstr = "未激活";//1: 已激活  0: 未激活
        // Only exactly "1" counts as active; null, blank or any other value such as "2" keeps the
        // inactive text and colours.
        if (!StringUtils.isBlank(item.getActiveStatus()) && item.getActiveStatus().equals("1")) {
            ActiveStatus = "1";
            ActiveStatusstr = "已激活";
        }
        //激活状态
        TextView patientdeleteTV = helper.getView(R.id.jihuostates);
        // Text colour and background are both set in each branch, so a recycled badge never mixes
        // the two styles.
        if (ActiveStatus.equals("0")) {
            patientdeleteTV.setTextColor(mContext.getResources().getColor(R.color.qbc_hz_weijihuo));
            patientdeleteTV.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_hz_weijihuo_5dp));
        } else {
            patientdeleteTV.setTextColor(mContext.getResources().getColor(R.color.qbc_hz_jihuo));
            patientdeleteTV.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_hz_jihuo_5dp));
        }
        patientdeleteTV.setText(ActiveStatusstr);
    }
}
