/*
 * Binds each blood sugar record to a row: the sugar value, a date and a time cut from monitorTime,
 * a status name and a period from the sugar status entry, a circle drawable from
 * QBCColorUtil.getCircleColor, and a manual or device badge. The monitorTime values of
 * neighbouring records set the row's top_date_ly and bottom_xuxian flags. Rows with the same date
 * are grouped only when they sit next to each other in the list.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCXuetang_item_Adapter extends BaseQuickAdapter<QBCMonitorguidgetBean, AutoViewHolder> {


    public QBCXuetang_item_Adapter(List<QBCMonitorguidgetBean> data) {
        super(R.layout.qbc_jiankangjianceitem_xuetang, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCMonitorguidgetBean item) {
        String sugar = "";
        String monitorTime_ymd = "";
        String monitorTime_ms = "";
        String sourceTypeName = "";
        String statueName = "";
        String shijianduan = "";
        if (!StringUtils.isBlank(item.getBloodSugar())) {
            sugar = item.getBloodSugar();
        }
        // monitorTime is cut as yyyy-MM-dd HH:mm: characters 0 to 9 give the date and 11 to 15 the
        // hour and minute. With only 10 characters the date is kept, the second substring throws,
        // and the time stays empty.
        if (!StringUtils.isBlank(item.getMonitorTime())) {
            String monitorTime = item.getMonitorTime();
            try {
                monitorTime_ymd = monitorTime.substring(0, 10);
                monitorTime_ms = monitorTime.substring(11, 16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!StringUtils.isBlank(item.getSourceTypeName())) {
            sourceTypeName = item.getSourceTypeName();
        }
        // The last entry whose statue is sugar wins. A null list or a null statue throws, is
        // caught and keeps the values found so far. If none is found, statueName stays empty and
        // getCircleColor returns its default drawable.
        try {
            List<QBCMonitorguidgetBean.StatueRespListBean> statueRespList = item.getStatueRespList();
            for (int i = 0; i < statueRespList.size(); i++) {
                if (statueRespList.get(i).getStatue().equals("sugar")) {
                    statueName = statueRespList.get(i).getStatueName();
                    shijianduan = statueRespList.get(i).getSugarName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Drawable color = QBCColorUtil.getCircleColor(mContext, statueName);
        helper.setImageDrawable(R.id.tupian, color);
        helper.setText(R.id.time_tv, monitorTime_ymd);
        helper.setText(R.id.time_ms, monitorTime_ms);
        // Missing parts show as empty strings, so a record with no status and no value renders as
        // ":  mmol/L".
        helper.setText(R.id.value,  statueName+":  "+sugar + "mmol/L");
        helper.setText(R.id.shijianduan,shijianduan);
        helper.setVisible(R.id.shoudong,false);
        // 手动 is tested before 设备, so a source name containing both gets the green 手动 badge; any
        // other name hides the badge.
        if(sourceTypeName.contains("手动")){
            helper.setVisible(R.id.shoudong,true);
            helper.setText(R.id.shoudong,"手动");
            helper.setTextColor(R.id.shoudong,Color.parseColor("#12CB76"));
            helper.setBackgroundRes(R.id.shoudong,R.drawable.qbc_xueya_shoudong_25dp);
        }else if(sourceTypeName.contains("设备")){
            helper.setVisible(R.id.shoudong,true);
            helper.setText(R.id.shoudong,"设备");
            helper.setTextColor(R.id.shoudong,Color.parseColor("#4785FF"));
            helper.setBackgroundRes(R.id.shoudong,R.drawable.qbc_xueya_shebei_25dp);
        }else {
            helper.setVisible(R.id.shoudong,false);
        }
        // The top_date_ly flag is true for the first row and for any row whose date is not
        // contained in the previous row's monitorTime.
        if (helper.getPosition() == 0) {
            helper.setGone(R.id.top_date_ly, true);
        } else {
            helper.setGone(R.id.top_date_ly, false);
            // A previous row with a null monitor time counts as a different date; an empty
            // current date is matched by contains() on every row.
            String prevMonitorTime = getData().get(helper.getPosition() - 1).getMonitorTime();
            if (prevMonitorTime != null && prevMonitorTime.contains(monitorTime_ymd)) {
                helper.setGone(R.id.top_date_ly, false);
            } else {
                helper.setGone(R.id.top_date_ly, true);
            }
        }
        // The bottom_xuxian flag is false on the last row. On other rows it is true only when the
        // next row's monitorTime is non-null and contains this row's date.
        if (helper.getPosition() == getData().size() - 1) {
            helper.setVisible(R.id.bottom_xuxian,false);
        } else {
            helper.setVisible(R.id.bottom_xuxian,true);
            String nextMonitorTime = getData().get(helper.getPosition() + 1).getMonitorTime();
            if (nextMonitorTime != null && nextMonitorTime.contains(monitorTime_ymd)) {
                helper.setVisible(R.id.bottom_xuxian,true);
            } else {
                helper.setVisible(R.id.bottom_xuxian,false);
            }
        }
    }
}
