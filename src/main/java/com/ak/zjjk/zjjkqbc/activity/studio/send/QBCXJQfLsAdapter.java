/*
 * Binds education-content rows. The type tag, play icon and layout depend on contentType, and the
 * title and an icon image are loaded through Glide with the context passed to the constructor.
 * Clicks on the right and onv child views are forwarded to the adapter's item-child-click
 * listener.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXJListDataBean;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXJQfLsAdapter extends BaseQuickAdapter<QBCXJListDataBean.ListBean, AutoViewHolder> {
    Context context;
    int type = 0;

    public QBCXJQfLsAdapter(int type, Context context, @Nullable List<QBCXJListDataBean.ListBean> data) {
        super(R.layout.qbc_xj_qfls, data);
        this.context = context;
        this.type = type;
    }

    /**
     * Leaves type at its default of 0.
     */
    public QBCXJQfLsAdapter(Context context, @Nullable List<QBCXJListDataBean.ListBean> data) {
        super(R.layout.qbc_xj_qfls, data);
        this.context = context;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCXJListDataBean.ListBean item) {

        // Each bind first restores the default visibility, with the play icon hidden, layout 1
        // shown and layout 2 hidden, because recycled rows may carry the previous item's state.
        helper.setGone(R.id.qbc_im_icon_bofang,false);
        helper.setGone(R.id.xjdata_AutoLinearLayout_1, true);
        helper.setGone(R.id.xjdata_AutoLinearLayout_2, false);
        // "1", "2" and "3" each set a text, color and background for the tag. Only "2" also shows
        // the play icon.
        if (item.getContentType().equals("1")) {
            helper.setTextColor(R.id.xjdata_lx_1, Color.parseColor("#12CB76"));
            helper.setText(R.id.xjdata_lx_1, "文章");
            helper.setBackgroundRes(R.id.xjdata_lx_1_AutoRelativeLayout, R.drawable.qbc_xj_wz_hui);
        } else if (item.getContentType().equals("2")) {
            helper.setTextColor(R.id.xjdata_lx_1, Color.parseColor("#4785FF"));
            helper.setText(R.id.xjdata_lx_1, "视频");
            helper.setBackgroundRes(R.id.xjdata_lx_1_AutoRelativeLayout, R.drawable.qbc_xj_sp_hui);
            helper.setGone(R.id.qbc_im_icon_bofang,true);
        } else if (item.getContentType().equals("3")) {
            helper.setTextColor(R.id.xjdata_lx_1, Color.parseColor("#FFAD11"));
            helper.setText(R.id.xjdata_lx_1, "转载");
            helper.setBackgroundRes(R.id.xjdata_lx_1_AutoRelativeLayout, R.drawable.qbc_xj_wz_hui);
        } else {
            helper.setGone(R.id.xjdata_AutoLinearLayout_1, false);
            helper.setGone(R.id.xjdata_AutoLinearLayout_2, true);
            helper.setText(R.id.xjdata_tv_2, item.getTitle());
        }
        // Layout 1's title is filled in every case, even when layout 1 is hidden.
        helper.setText(R.id.xjdata_tv_1, item.getTitle());
        QBCGlideUtils.loadRoundCircleImage(context, item.getTitleIcon(), (ImageView) helper.getView(R.id.xjdata_iv));
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.onv);
    }
}
