/*
 * Draws each page of the selected group as a row with its alias, showing wyy_iv only for codes
 * GH_002, GH_003, FZ_002 and FZ_003, the codes QBCWeiYingYongActivity opens a follow-up screen
 * for.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

/**
 * 微应用2级目录adapter
 */

public class QBCWyy_2Adapter extends BaseQuickAdapter<QBCWyyBean.PageListBean, BaseViewHolder> {

    public QBCWyy_2Adapter(@Nullable List<QBCWyyBean.PageListBean> data) {
        super(R.layout.qbc_wyy_2adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCWyyBean.PageListBean item) {
        helper.setText(R.id.wyy_tv, item.getAlias());
        // Hidden first so that both a blank code, which skips the check below, and a recycled row
        // end up hidden.
        helper.setVisible(R.id.wyy_iv, false);
        if (!StringUtils.isBlank(item.getCode())) {
            if (item.getCode().equals("GH_002") || item.getCode().equals("GH_003") || item.getCode().equals("FZ_002") || item.getCode().equals("FZ_003")) {
                helper.setVisible(R.id.wyy_iv, true);
            }else{
                helper.setVisible(R.id.wyy_iv, false);
            }
        }
        helper.addOnClickListener(R.id.onv);
    }
}
