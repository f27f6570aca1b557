/*
 * Binds selectable label tiles. Each tile shows its label name, registers the name as a clickable
 * child, and styles itself by the bean's selected flag.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean.QBCIsManBingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCFenLeiAdapter extends BaseQuickAdapter<QBCIsManBingBean, AutoViewHolder> {
    public QBCFenLeiAdapter(@Nullable List<QBCIsManBingBean> data) {
        super(R.layout.qbc_fenlei_adapter, data);
    }
    @Override
    protected void convert(AutoViewHolder helper, QBCIsManBingBean item) {

        helper.setText(R.id.rqfl_name,item.getLabelName());
        helper.addOnClickListener(R.id.rqfl_name);

        // Both branches set the background, the tick icon and the text colour. A recycled holder
        // therefore never keeps the previous item's selected or unselected look.
        if (item.isaBoolean()) {
            helper.setBackgroundRes(R.id.rqfl_LinearLayout, R.drawable.qbc_bk_mbqz_5);
            helper.setVisible(R.id.fl_mbzq_iv,true);
            helper.setTextColor(R.id.rqfl_name,Color.parseColor("#4785FF"));
        } else {
            helper.setBackgroundRes(R.id.rqfl_LinearLayout, R.drawable.qbc_bk_ddd_5dp);
            helper.setVisible(R.id.fl_mbzq_iv,false);
            helper.setTextColor(R.id.rqfl_name,Color.parseColor("#333333"));
        }

    }
}
