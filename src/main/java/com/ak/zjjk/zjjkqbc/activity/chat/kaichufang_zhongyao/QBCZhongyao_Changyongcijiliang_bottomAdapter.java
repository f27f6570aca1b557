/*
 * Binds each common amount string as its trimmed text with "g" appended, e.g. " 10 " becomes
 * "10g".
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCZhongyao_Changyongcijiliang_bottomAdapter extends BaseQuickAdapter<String, AutoViewHolder> {


    public QBCZhongyao_Changyongcijiliang_bottomAdapter(List<String> data) {
        super(R.layout.qbc_zhongyao_changyongjiliang_item, data);

    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        // Items must be non-null, since trim() is called on each one.
        helper.setText(R.id.content_tv, item.trim() + "g");
    }
}
