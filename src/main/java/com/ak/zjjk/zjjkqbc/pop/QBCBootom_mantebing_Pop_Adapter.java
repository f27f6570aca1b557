/*
 * Lists QBCCancel_listBean items in qbcbootom_pc_yf_adapter rows, showing each one's
 * getOpspDiseName text in qbc_task_off_data_tv.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_mantebing_Pop_Adapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {
  public QBCBootom_mantebing_Pop_Adapter(@Nullable List<QBCCancel_listBean> data) {
    super(R.layout.qbcbootom_pc_yf_adapter, data);

  }

  @Override
  protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {
    // No child view is registered for clicks here, so rows raise no item-child click events from
    // this binding.
    helper.setText(R.id.qbc_task_off_data_tv, item.getOpspDiseName());
  }
}
