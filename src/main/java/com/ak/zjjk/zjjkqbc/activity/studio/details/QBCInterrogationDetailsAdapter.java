/*
 * Shows a list of image strings in a grid of image views and loads each one through the chat image
 * loader. When a load succeeds, the callback writes the string it receives back into the adapter's
 * list at the holder's position.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCInterrogationDetailsAdapter extends BaseQuickAdapter<String, AutoViewHolder> {


    public QBCInterrogationDetailsAdapter(List<String> data) {
        super(R.layout.qbc_interrogetiom_details_adapter,data);
    }


    @Override
    protected void convert(AutoViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.qbc_wzdata_adapter_iv);
        QBCGlideUtils.loadChatImageWithListener(mContext,item,imageView,new QBCGlideUtils.MSG_CallBack() {
            @Override
            public void onSuccess(String mString) {
                // The position is read when the callback runs, not at bind time. The list entry is
                // replaced without any notify call, so rows that are already bound are not
                // refreshed.
                getData().set(helper.getPosition(),mString);
            }
        });
    }
}
