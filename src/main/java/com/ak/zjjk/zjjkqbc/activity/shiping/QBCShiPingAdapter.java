/*
 * Binds each video entry to a row of qbc_shiping_adapter: the title goes into the text view and
 * the cover is loaded as a rounded image.
 */
package com.ak.zjjk.zjjkqbc.activity.shiping;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCShiPingAdapter extends BaseQuickAdapter<QBCShiPingBean, AutoViewHolder> {

    public QBCShiPingAdapter(@Nullable List<QBCShiPingBean> data) {
        super(R.layout.qbc_shiping_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCShiPingBean item) {
        helper.setText(R.id.shiping_tv,item.getName());
        ImageView imageView = helper.getView(R.id.shiping_iv);
        QBCGlideUtils.loadRoundCircleImage(mContext, item.getUrl(), imageView);
        // Registering the image as a child click target means taps on the cover, not the whole
        // row, reach the activity's OnItemChildClickListener.
        helper.addOnClickListener(R.id.shiping_iv);
    }
}
