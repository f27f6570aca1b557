/*
 * Binds label items to a tag layout, showing each label name and choosing background and text
 * colour by the item's isIS flag. A selected item gets the grey background with main-colour text,
 * and an unselected one the light background with grey text. Taps on the tag background are
 * registered as child clicks, so the hosting list's child-click listener must flip isIS and
 * refresh the row for the look to change.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJiaQianFenLeiAdapter extends BaseQuickAdapter<QBCJiaQianFenLeiBean.ListBean, AutoViewHolder> {

    public QBCJiaQianFenLeiAdapter(List<QBCJiaQianFenLeiBean.ListBean> data) {
        super(R.layout.qbc_jiaqian_biaoqian, data);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void convert(AutoViewHolder helper, QBCJiaQianFenLeiBean.ListBean item) {
        helper.setText(R.id.tv_biaoqian,item.getLabelName());//tags

        if (item.isIS()){
            helper.setBackgroundRes(R.id.biaoqian_bg,R.drawable.qbc_xj_sp_hui);//选中
            helper.setTextColor(R.id.tv_biaoqian,mContext.getResources().getColor(R.color.qbc_main));
        }else {
            helper.setBackgroundRes(R.id.biaoqian_bg,R.drawable.qbc_bg_f5_3);//未选中
            helper.setTextColor(R.id.tv_biaoqian,mContext.getResources().getColor(R.color.qbc_text_777));
        }
        helper.addOnClickListener(R.id.biaoqian_bg);

    }




}
