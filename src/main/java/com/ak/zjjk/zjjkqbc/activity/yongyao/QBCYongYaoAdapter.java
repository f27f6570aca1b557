/*
 * Renders a list of string items as rows. Each row has a user head view built from the item, plus
 * a status label, a date line and action buttons. The status code given at construction ("0" to
 * "3") applies to every row in the list. It decides the label text and colour, which buttons show
 * and their text. The row's onv, qbc_wz_off and qbc_wz_ok children are registered for the
 * adapter's child-click callback.
 */
package com.ak.zjjk.zjjkqbc.activity.yongyao;

import android.graphics.Color;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCYongYaoAdapter extends BaseQuickAdapter<String, AutoViewHolder> {
    String type;

    public QBCYongYaoAdapter(List<String> data, String type) {
        super(R.layout.qbc_yongyao_data_adapter, data);
        this.type = type;
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        // Registers these child views so taps on them go to the OnItemChildClickListener set on
        // the adapter.
        helper.addOnClickListener(R.id.onv);
        helper.addOnClickListener(R.id.qbc_wz_off);
        helper.addOnClickListener(R.id.qbc_wz_ok);
        // The four checks are independent, but type is a single string, so at most one runs. Any
        // other value keeps the layout's default texts and visibility.
        if ("0".equals(type)) {
            //待接诊
            helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：****");
            helper.setText(R.id.qbc_wz_zt, "待接诊");
            helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
        }
        if ("1".equals(type)) {
            helper.setText(R.id.qbc_wz_zt, "进行中");
            helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
            helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：****");
            // In BaseQuickAdapter, setGone(id, false) sets the view to GONE. For type "1", "2" or
            // "3" this hides the off button and leaves only the ok button.
            helper.setGone(R.id.qbc_wz_off, false);
            helper.setText(R.id.qbc_wz_ok, "进入诊室");
        }
        if ("2".equals(type)) {
            helper.setText(R.id.qbc_wz_zt, "已完成");
            helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
            helper.setGone(R.id.qbc_wz_off, false);
            helper.setText(R.id.qbc_wz_ok, "查看");
            helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：****");
        }
        if ("3".equals(type)) {//已取消
            helper.setText(R.id.qbc_wz_zt, "已取消");
            helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
            helper.setGone(R.id.qbc_wz_off, false);
            helper.setText(R.id.qbc_wz_ok, "查看");
            // Only the cancelled state makes the reason line visible, with setGone(id, true)
            // meaning VISIBLE.
            helper.setGone(R.id.qbc_wz_data_tv_qx, true);
            helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：******");
            helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：*****");
        }
        QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
        // The row's string item goes into the head view, with an empty string as the second
        // argument.
        qbcUserHeadView.setheadview(item, "");


    }
}
