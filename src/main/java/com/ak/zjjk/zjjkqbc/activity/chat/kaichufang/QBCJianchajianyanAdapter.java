/*
 * Binds each check or test detail item to one row of the qbc_jiancha_adapter layout. The type code
 * given to the constructor is the same for every row, and it decides whether the last field shows
 * the body part or the sample.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJianchajianyanAdapter extends BaseQuickAdapter<QBCGetJcJyBean.RecipeDetailRecOneRespsBean, AutoViewHolder> {
    String type;

    public QBCJianchajianyanAdapter(@Nullable List<QBCGetJcJyBean.RecipeDetailRecOneRespsBean> data, String type) {
        super(R.layout.qbc_jiancha_adapter, data);
        this.type = type;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCGetJcJyBean.RecipeDetailRecOneRespsBean item) {
        // Type "2" labels the last field 检查部位 and fills it with the check part name; any other
        // type labels it 标本 and shows the sample name.
        if (type.equals("2")) {
            helper.setText(R.id.jc_name, item.getItemName());
            // Quantity and unit are joined with an "x" prefix, so quantity 2 and unit 次 give "x2
            // 次".
            helper.setText(R.id.jc_sl, "x" + item.getItemQuantity() + "  " + item.getItemUnit());
            helper.setText(R.id.jc_ks, item.getExecDeptName());
            // The cost goes through QBCDecimalFormat and gets the 元 suffix.
            helper.setText(R.id.jc_jiage, QBCDecimalFormat.format(item.getCost()) + "元");
            helper.setText(R.id.jcwz, "检查部位:");
            helper.setText(R.id.jc_bw, item.getCheckPartName());
        } else {
            helper.setText(R.id.jc_name, item.getItemName());
            helper.setText(R.id.jc_sl, "x" + item.getItemQuantity() + "  " + item.getItemUnit());
            helper.setText(R.id.jc_ks, item.getExecDeptName());
            helper.setText(R.id.jc_jiage, QBCDecimalFormat.format(item.getCost()) + "元");
            helper.setText(R.id.jcwz, "标本:");
            helper.setText(R.id.jc_bw, item.getSampleName());
        }
    }


}
