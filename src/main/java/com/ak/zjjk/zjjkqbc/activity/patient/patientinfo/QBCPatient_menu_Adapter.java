/*
 * Shows menu entries, each with a local icon and a name. The protocol badge appears only on the
 * entry whose name equals the sign-protocol text, and only while showxieyi is exactly "true".
 * Changing the flag through setShowxieyi rebinds every row, so the badge follows it at once.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCAPPMenuBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCPatient_menu_Adapter extends BaseQuickAdapter<QBCAPPMenuBean.ChildrenBean, AutoViewHolder> {
    /**
     * Compared with "true" by exact string match, so "TRUE" or "1" hide the badge; it must never
     * be null, because equals is called on it during each bind.
     */
    public String showxieyi = "";

    public QBCPatient_menu_Adapter(List<QBCAPPMenuBean.ChildrenBean> data) {
        super(R.layout.qbc_hz_gzt_adapter, data);
    }

    public void setShowxieyi(String showxieyi) {
        this.showxieyi = showxieyi;
        // Rebinds every visible row so the badge follows the new flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final AutoViewHolder helper, QBCAPPMenuBean.ChildrenBean item) {
        ImageView miv = (ImageView) helper.getView(R.id.iv_icon);
        TextView xieyi = (TextView) helper.getView(R.id.xieyi);
        // The badge is reset to hidden first because rows are recycled and may still show it from
        // an earlier item.
        xieyi.setVisibility(View.GONE);
        // The concatenation turns a null name into the text "null", so this comparison cannot
        // throw on a missing name.
        if (QBCBeanUtil.getString("" + item.getName()).equals("签约协议") && showxieyi.equals("true")) {
            xieyi.setVisibility(View.VISIBLE);
        }
        QBCGlideUtils.loadImage(mContext, item.localicon, miv);
        helper.setText(R.id.tv_name, QBCBeanUtil.getString("" + item.getName()));
    }


}
