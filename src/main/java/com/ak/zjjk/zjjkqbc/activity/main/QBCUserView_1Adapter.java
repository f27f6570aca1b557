/*
 * Binds string labels into rows of qbc_my_adapter_1. Each of four known labels sets a subtitle, an
 * icon background and the title. Any other label sets nothing, so the row keeps whatever the
 * reused holder or the layout last showed.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCUserView_1Adapter extends BaseQuickAdapter<String, AutoViewHolder> {


    public QBCUserView_1Adapter(List<String> data) {
        super(R.layout.qbc_my_adapter_1, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        // "资质认证" and "我的药房" share the same subtitle text and differ only in icon.
        if ("资质认证".equals(item)) {
            helper.setText(R.id.qbc_my_tv, "权威备案 执业安心");
            helper.setBackgroundRes(R.id.qbc_gzt_tx, R.mipmap.qbc_icon_renzheng);
            helper.setText(R.id.qbc_gzt_sjh, item);
        } else if ("我的物料".equals(item)) {
            helper.setText(R.id.qbc_my_tv, "名片桌牌 轻松打印");
            helper.setBackgroundRes(R.id.qbc_gzt_tx, R.mipmap.qbc_icon_wuliao);
            helper.setText(R.id.qbc_gzt_sjh, item);
        } else if ("我的药房".equals(item)) {
            helper.setText(R.id.qbc_my_tv, "权威备案 执业安心");
            helper.setBackgroundRes(R.id.qbc_gzt_tx, R.mipmap.qbc_icon_yaofang);
            helper.setText(R.id.qbc_gzt_sjh, item);
        } else if ("我的服务".equals(item)) {
            helper.setText(R.id.qbc_my_tv, "开通服务 便民惠民");
            helper.setBackgroundRes(R.id.qbc_gzt_tx, R.mipmap.qbc_icon_fuwu);
            helper.setText(R.id.qbc_gzt_sjh, item);
        }


    }
}
