/*
 * Binds each QBCDicttreelistBean's department name into a qbcbootom_pc_yf_adapter row, keeping
 * list order; a null list in the constructor gives an empty adapter.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_keshiall_Adapter extends BaseQuickAdapter<QBCDicttreelistBean, AutoViewHolder> {


    public QBCBootom_keshiall_Adapter(@Nullable List<QBCDicttreelistBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);

    }

  @Override
  protected void convert(AutoViewHolder helper, QBCDicttreelistBean item) {
    helper.setText(R.id.qbc_task_off_data_tv, item.getDeptName());
    // Taps on R.id.onv reach the adapter's OnItemChildClickListener with the row position.
    helper.addOnClickListener(R.id.onv);
  }
}
