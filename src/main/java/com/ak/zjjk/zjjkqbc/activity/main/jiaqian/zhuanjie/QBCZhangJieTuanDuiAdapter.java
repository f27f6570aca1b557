/*
 * Binds each referral team to an item_referralteam row, showing the team name and, when present,
 * the captain's name. Registering all_background as a clickable child lets the whole row report
 * taps through the item-child-click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZJTuanDuiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCZhangJieTuanDuiAdapter extends BaseQuickAdapter<QBCZJTuanDuiBean.ListBean, BaseViewHolder> {
    public QBCZhangJieTuanDuiAdapter(@Nullable List<QBCZJTuanDuiBean.ListBean> data) {
        super(R.layout.item_referralteam, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCZJTuanDuiBean.ListBean item) {
        helper.addOnClickListener(R.id.all_background);
        helper.setText(R.id.tv_item, item.getTeamName());
        // The captain line is written only for a non-empty doctor name; otherwise the captain text
        // is left as it was and not cleared.
        if (!StringUtils.isEmpty(item.getDoctorName())){
            helper.setText(R.id.captain, "队长:"+item.getDoctorName());
        }
    }
}
