/*
 * Binds each monitoring record to a qbc_jiankangjianceitem row. The row shows the date and the
 * hour and minute taken from the monitor time, a circle icon coloured by the record's "pressure"
 * status name, a "status:  high/low mmhg" value line and a manual or device source badge. Each
 * row's date is compared with the monitor times of its neighbours in getData() to decide whether a
 * date header appears above it and a dashed divider below it.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCXueya_item_Adapter extends BaseQuickAdapter<QBCMonitorguidgetBean, AutoViewHolder> {

    public QBCXueya_item_Adapter(List<QBCMonitorguidgetBean> data) {
        super(R.layout.qbc_jiankangjianceitem, data);
    }


    @Override
    protected void convert(AutoViewHolder helper, QBCMonitorguidgetBean item) {
        // Every field starts empty, so a blank or missing value prints as nothing.
        String monitorTime_ymd = "";
        String monitorTime_ms = "";
        String highVoltage = "";
        String lowVoltage = "";
        String sourceTypeName = "";
        String statueName = "";

        if (!StringUtils.isBlank(item.getHighVoltage())) {
            highVoltage = item.getHighVoltage();
        }

        if (!StringUtils.isBlank(item.getLowVoltage())) {
            lowVoltage = item.getLowVoltage();
        }
        if (!StringUtils.isBlank(item.getMonitorTime())) {
            String monitorTime;
            monitorTime = item.getMonitorTime();
            try {
                // Expects the date in the first ten characters and the hour:minute in characters
                // 11 to 15. A string of exactly ten characters keeps the date, throws on the
                // second substring and leaves the time empty.
                monitorTime_ymd = monitorTime.substring(0, 10);
                monitorTime_ms = monitorTime.substring(11, 16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!StringUtils.isBlank(item.getSourceTypeName())) {
            sourceTypeName = item.getSourceTypeName();
        }

        // A null status list or entry is caught and keeps whatever name was found so far; if
        // several entries are "pressure", the last one wins.
        try {
        //取血压(pressure)对应的状态名称
        List<QBCMonitorguidgetBean.StatueRespListBean> statueRespListBeans = item.getStatueRespList();
        for (int i = 0; i < statueRespListBeans.size(); i++) {
                if(statueRespListBeans.get(i).getStatue().equals("pressure")){
                    statueName=statueRespListBeans.get(i).getStatueName();
                }
        }
        }catch (Exception e){
            e.printStackTrace();
        }
        Drawable drawable = QBCColorUtil.getCircleColor(mContext, statueName);
        helper.setImageDrawable(R.id.tupian, drawable);
        helper.setText(R.id.time_tv, monitorTime_ymd);
        helper.setText(R.id.time_ms, monitorTime_ms);
        // With high "120", low "80" and no pressure status, this prints ":  120/80mmhg".
        helper.setText(R.id.value, statueName + ":  " + highVoltage + "/" + lowVoltage + "mmhg");

        helper.setVisible(R.id.shoudong, false);
        // The manual check comes first, so a source name containing both words gets the manual
        // badge.
        if (sourceTypeName.contains("手动")) {
            helper.setVisible(R.id.shoudong, true);
            helper.setText(R.id.shoudong, "手动");
            helper.setTextColor(R.id.shoudong, Color.parseColor("#12CB76"));
            helper.setBackgroundRes(R.id.shoudong, R.drawable.qbc_xueya_shoudong_25dp);

        } else if (sourceTypeName.contains("设备")) {
            helper.setVisible(R.id.shoudong, true);
            helper.setText(R.id.shoudong, "设备");
            helper.setTextColor(R.id.shoudong, Color.parseColor("#4785FF"));
            helper.setBackgroundRes(R.id.shoudong, R.drawable.qbc_xueya_shebei_25dp);
        } else {
            helper.setVisible(R.id.shoudong, false);
        }


        // setGone(id, true) shows the view and false hides it. The header shows on the first row
        // and wherever the previous record's time lacks this row's date. An empty date is
        // contained in every string, so an unparsed row after the first never gets a header.
        if (helper.getPosition() == 0) {
            helper.setGone(R.id.top_date_ly, true);
        } else {
            helper.setGone(R.id.top_date_ly, false);
            if (String.valueOf(getData().get(helper.getPosition() - 1).getMonitorTime()).contains(monitorTime_ymd)) {
                helper.setGone(R.id.top_date_ly, false);
            } else {
                helper.setGone(R.id.top_date_ly, true);

            }

        }

        // The dashed divider shows only on the last row of a date group.
        if (helper.getPosition() == getData().size() - 1) {
            helper.setGone(R.id.bottom_xuxian, false);
        } else {
            helper.setGone(R.id.bottom_xuxian, true);
            // By the same setGone rule, the divider is visible under a row whose next record's
            // time contains this row's date, and gone under the final row and under the last row
            // of a date.
            if (String.valueOf(getData().get(helper.getPosition() + 1).getMonitorTime()).contains(monitorTime_ymd)) {
                helper.setGone(R.id.bottom_xuxian, true);
            } else {
                helper.setGone(R.id.bottom_xuxian, false);
            }
        }

    }
}
