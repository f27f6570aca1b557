/*
 * Binds a list of plain strings into the `item_read_healthy_pop` row layout, writing each string
 * into the row's `tv_qr` text view.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing;

import android.text.TextUtils;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

public  class QBCBaseRvadapter extends AutoQuickAdapter<String, AutoViewHolder> {


    public QBCBaseRvadapter(List<String> data) {
        super(R.layout.item_read_healthy_pop, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, String item) {

        // Null items skip the `setText`, so such a row keeps whatever text its view already shows.
        if (item != null){
            TextView tv_concerend = baseViewHolder.getView(R.id.tv_qr);
            tv_concerend.setText(TextUtils.isEmpty(item) ? "" : item);
        }

    }


}
