/*
 * Binds chat menu items to the qbc_item_chat_menu row layout. For each row it loads the item's
 * icon from its URL through QBCGlideUtils and shows the item's menu text.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 聊天菜单的适配器</p>
 */
public class QBCChatMenuAdapter extends BaseQuickAdapter<QBCMenuItemBean,
        BaseViewHolder> {
    public QBCChatMenuAdapter(List<QBCMenuItemBean> data) {
        super(R.layout.qbc_item_chat_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QBCMenuItemBean item) {
        // A null item leaves the recycled row untouched, so it keeps whatever icon and text it
        // last showed.
        if (item != null) {
            QBCGlideUtils.loadImage(mContext, item.getIconUrl(), (ImageView)
                    baseViewHolder.getView(R.id.iv_icon));
            baseViewHolder.setText(R.id.tv_menu,item.getMenuStr());
        }

    }
}
