/*
 * Binds each chosen check or test item to one row of qbc_addjiancha_adapter. The type passed to
 * the constructor decides whether the third line shows a body part or a specimen. Clicks on the
 * off and gai views go to whichever child-click listener the host sets on the adapter.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCAddJianchaAdapter extends BaseQuickAdapter<QBCAddJianchaBean,AutoViewHolder> {
    /**
     * Fixed at construction and applied to every row: 1 selects the body-part layout, and any
     * other value selects the specimen layout.
     */
    int type;
    public QBCAddJianchaAdapter(@Nullable List<QBCAddJianchaBean> data, int type) {
        super(R.layout.qbc_addjiancha_adapter, data);
        this.type = type;
    }
    @Override
    protected void convert(AutoViewHolder helper, QBCAddJianchaBean item) {
        // With type 1, getJCBW() must be non-null for every item, and getJCBB() is never read. In
        // the other branch it is the reverse.
        if (type==1){
            helper.setText(R.id.jc_name,item.getJCJC().getClinicName());
            // The label is built straight from the strings, with two spaces before the unit; sl
            // "2" and unit "box" give "x2  box".
            helper.setText(R.id.jc_sl,"x" +item.getSl()+ "  "+item.getJCJC().getUnit());
            helper.setText(R.id.jc_bw,item.getJCBW().getPartName());
            helper.setText(R.id.jc_ks,item.getJCKS().getSubDeptName());
            helper.setText(R.id.jc_jiage,item.getJCJC().getFormatPrice() + "元");
            helper.setText(R.id.jcwz,"检查部位:");
        }else {
            helper.setText(R.id.jc_name,item.getJCJC().getClinicName());
            helper.setText(R.id.jc_sl,"x" +item.getSl()+ "  "+item.getJCJC().getUnit());
            helper.setText(R.id.jc_ks,item.getJCKS().getSubDeptName());
            helper.setText(R.id.jc_jiage,item.getJCJC().getFormatPrice() + "元");
            helper.setText(R.id.jcwz,"标本:");
            helper.setText(R.id.jc_bw,item.getJCBB().getSampleName());
        }
        helper.addOnClickListener(R.id.off);
        helper.addOnClickListener(R.id.gai);
    }
}
