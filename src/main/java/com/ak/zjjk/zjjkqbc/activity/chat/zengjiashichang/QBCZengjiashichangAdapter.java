/*
 * Shows each preset hour count as the number followed by "小时", so 8 displays as "8小时".
 */
package com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCZengjiashichangAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public QBCZengjiashichangAdapter(List<Integer> data) {
        super(R.layout.qbc_item_zengjiashichang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.basetv, item + "小时");
    }
}
