/*
 * Binds each quick reply to the qbc_item_chat_kuaijiehuifu row layout through BaseQuickAdapter,
 * which holds the list and calls convert for each row it binds.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The quick replies under the chat input, one text row each; a tap puts the text in the input.
 */
public class QBCChatKuaijiehuifu_Adapter extends BaseQuickAdapter<QBCMyKuaijiehuifuBean, AutoViewHolder> {

    /**
     * A null list is accepted; the management screen creates it with null and later fills it with
     * setNewData.
     */
    public QBCChatKuaijiehuifu_Adapter(List<QBCMyKuaijiehuifuBean> data) {
        super(R.layout.qbc_item_chat_kuaijiehuifu, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCMyKuaijiehuifuBean item) {
        // The text goes through QBCBeanUtil.getString before it is shown, rather than being set
        // raw.
        helper.setText(R.id.kuaijiehuifu_content, QBCBeanUtil.getString(item.getReplyContent()));
    }
}
