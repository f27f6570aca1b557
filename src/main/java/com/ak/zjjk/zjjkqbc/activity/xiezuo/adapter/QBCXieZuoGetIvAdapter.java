/*
 * Shows image slots from a list of strings: an empty string marks the "add" slot, and any other
 * string is loaded as a rounded image with a remove icon. Taps on the add and remove icons go to
 * the child-click listener, which leaves changes to the list to the hosting screen.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXieZuoGetIvAdapter extends BaseQuickAdapter<String, AutoViewHolder> {
    public QBCXieZuoGetIvAdapter(@Nullable List<String> data) {
        super(R.layout.qbc_xiezuo_iv_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        helper.addOnClickListener(R.id.qbc_ImageView_add);
        helper.addOnClickListener(R.id.qbc_ImageView_off);
        // TextUtils.isEmpty treats null and "" alike, so both show the add icon and hide the
        // remove icon.
        if (TextUtils.isEmpty(item)) {
            ImageView imageView = helper.getView(R.id.qbc_ImageView);
            imageView.setBackground(null);
            imageView.setImageDrawable(null);
            helper.setVisible(R.id.qbc_ImageView_add, true);
            helper.setVisible(R.id.qbc_ImageView_off, false);
        } else {
            ImageView imageView = helper.getView(R.id.qbc_ImageView);
            // The old background and drawable are cleared before the load so that a recycled view
            // does not show another row's picture while the new image is still loading.
            imageView.setBackground(null);
            imageView.setImageDrawable(null);
            helper.setVisible(R.id.qbc_ImageView_off, true);
            helper.setVisible(R.id.qbc_ImageView_add, false);
            QBCGlideUtils.loadRoundCircleImage(mContext, item, imageView);
        }
    }
}
