/*
 * Binds the menu labels built by QBCUserFragment.menudata into rows of qbc_my_adapter_2. The label
 * text is always shown. The icon is chosen by exact string match, so a label renamed there must
 * also be renamed here.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCUserView_2Adapter extends BaseQuickAdapter<String, AutoViewHolder> {


    public QBCUserView_2Adapter(List<String> data) {
        super(R.layout.qbc_my_adapter_2, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        if ("邀请医生".equals(item)) {
            helper.setText(R.id.qbc_my_sjh, item);
            helper.setBackgroundRes(R.id.qbc_my_tx, R.mipmap.qbc_icon_my_yaoqing);
        } else if ("处方签名".equals(item)) {
            helper.setText(R.id.qbc_my_sjh, item);
            helper.setBackgroundRes(R.id.qbc_my_tx, R.mipmap.qbc_icon_my_qianming);

        } else if ("快捷回复".equals(item)) {
            helper.setText(R.id.qbc_my_sjh, item);
            helper.setBackgroundRes(R.id.qbc_my_tx, R.mipmap.qbc_icon_my_huifu);
        } else if ("设置".equals(item)) {
            helper.setText(R.id.qbc_my_sjh, item);
            helper.setBackgroundRes(R.id.qbc_my_tx, R.mipmap.qbc_icon_my_shezhi);
        } else if ("操作视频".equals(item)) {
            helper.setText(R.id.qbc_my_sjh, item);
            helper.setBackgroundRes(R.id.qbc_my_tx, R.mipmap.qbc_icon_my_shipin);
        }else if ("劳务钱包".equals(item)) {
            helper.setText(R.id.qbc_my_sjh, item);
            helper.setBackgroundRes(R.id.qbc_my_tx, R.mipmap.icon_my_jifen);
        }else if ("服务电子签名".equals(item)) {
            helper.setText(R.id.qbc_my_sjh, item);
            helper.setBackgroundRes(R.id.qbc_my_tx, R.mipmap.icon_my_qianming2);
        }
        else {
            helper.setText(R.id.qbc_my_sjh, item);
        }

    }
}
