/*
 * Binds each questionnaire record bean to one row of the qbc_wjjlxq_adapter layout. Every row
 * shows the receiver name, and only when the mode passed to the constructor is 1 does it also show
 * the wjjkxq_AutoLinearLayout block with the write time. Three child views are registered so the
 * list's item-child click listener receives their taps.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCWJjlXQADApter extends BaseQuickAdapter<QBCWJDatailBody.Bean, AutoViewHolder> {
 /**
  * Display mode fixed at construction; only the value 1 changes what convert shows.
  */
 int Type ;

    public QBCWJjlXQADApter(int TYpe,@Nullable List<QBCWJDatailBody.Bean> data) {
        super(R.layout.qbc_wjjlxq_adapter, data);
        this.Type = TYpe;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCWJDatailBody.Bean item) {
      helper.setText(R.id.tv1,item.getReceiverName());

      // Any other mode hides the block and leaves tv2 untouched, so only tv1 is filled for that
      // row.
      if (Type == 1){
          helper.setVisible(R.id.wjjkxq_AutoLinearLayout,true);
          helper.setText(R.id.tv1,item.getReceiverName());
          helper.setText(R.id.tv2,item.getWriteTime());
      }else {
          helper.setVisible(R.id.wjjkxq_AutoLinearLayout,false);

      }
        // Registered on every row whatever the mode, so the owner tells the three apart by view id
        // in its child-click callback.
        helper.addOnClickListener(R.id.wjjkxq_AutoLinearLayout);
        helper.addOnClickListener(R.id.AutoLinearLayout_HZ);
        helper.addOnClickListener(R.id.onv);
    }
}
