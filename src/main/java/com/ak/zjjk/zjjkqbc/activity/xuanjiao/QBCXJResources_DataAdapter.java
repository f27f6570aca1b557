/*
 * Binds each resource item into a row. For content types "1", "2" and "3", the row shows a
 * coloured tag label with a matching background. Any other type switches to an alternate layout
 * that shows only the title. Every row also shows the title, icon, read count and a selection
 * icon. Clicks on the right, onv and xj_zy_iv views are forwarded through the base adapter's
 * child-click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXJResources_DataAdapter extends BaseQuickAdapter<QBCXJListDataBean.ListBean, AutoViewHolder> {
    /**
     * Display mode set by the owner: only the value 1 shows the xj_zy_ll block, and any other
     * value hides it.
     */
    public int type;
    Context context;

    public QBCXJResources_DataAdapter(@Nullable List<QBCXJListDataBean.ListBean> data, Context context) {
        super(R.layout.qbc_fragment_qbcxjresources__data_adapter, data);
        this.context = context;

    }


    @Override
    protected void convert(AutoViewHolder helper, QBCXJListDataBean.ListBean dataBean) {
        // Each row is reset to the default layout first because rows are recycled; the play icon
        // is turned on only for content type "2".
        helper.setGone(R.id.qbc_im_icon_bofang, false);
        helper.setGone(R.id.xjdata_AutoLinearLayout_1, true);
        helper.setGone(R.id.xjdata_AutoLinearLayout_2, false);
        if (dataBean.getContentType().equals("1")) {
            //文章
            helper.setTextColor(R.id.xjdata_lx_1, Color.parseColor("#12CB76"));
            helper.setText(R.id.xjdata_lx_1, "文章");
            helper.setBackgroundRes(R.id.xjdata_lx_1_AutoRelativeLayout, R.drawable.qbc_xj_wz_hui);

        } else if (dataBean.getContentType().equals("2")) {
            //视频
            helper.setTextColor(R.id.xjdata_lx_1, Color.parseColor("#4785FF"));
            helper.setText(R.id.xjdata_lx_1, "视频");
            helper.setGone(R.id.qbc_im_icon_bofang, true);
            helper.setBackgroundRes(R.id.xjdata_lx_1_AutoRelativeLayout, R.drawable.qbc_xj_sp_hui);
        } else if (dataBean.getContentType().equals("3")) {
            //转载
            helper.setTextColor(R.id.xjdata_lx_1, Color.parseColor("#FFAD11"));
            helper.setText(R.id.xjdata_lx_1, "转载");
            helper.setBackgroundRes(R.id.xjdata_lx_1_AutoRelativeLayout, R.drawable.qbc_xj_wz_hui);
        } else {
            //其他
            helper.setGone(R.id.xjdata_AutoLinearLayout_1, false);
            helper.setGone(R.id.xjdata_AutoLinearLayout_2, true);
            helper.setText(R.id.xjdata_tv_2, dataBean.getTitle());
        }
        helper.setText(R.id.xjdata_tv_1, dataBean.getTitle());
        helper.setText(R.id.xjdata_tv_1, dataBean.getTitle());

        // The content type is passed to the image loader along with the icon URL and the target
        // view.
        QBCGlideUtils.loadRoundCircleImage_zhenwei(context, dataBean.getTitleIcon(), helper.getView(R.id.xjdata_iv), dataBean.getContentType());

        if (type == 1) {
            helper.setVisible(R.id.xj_zy_ll, true);
        } else {
            helper.setVisible(R.id.xj_zy_ll, false);
        }
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.onv);
        helper.addOnClickListener(R.id.xj_zy_iv);

        helper.setText(R.id.yuedu, dataBean.getReadCount());


        ImageView imageView = helper.getView(R.id.xj_zy_iv);
        // For selfFlg "0", the icon reflects the item's selection flag as either a tinted check or
        // an off icon. Any other selfFlg shows a fixed icon and clears the flag on the bean, so
        // such items never stay selected.
        if (dataBean.getSelfFlg().equals("0")) {
            if (dataBean.isIs()) {
                imageView.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_xz_ok, R.color.qbc_main));
            } else {
                imageView.setImageResource(R.mipmap.qbc_icon_cf_off);
            }
        } else {

            imageView.setImageResource(R.mipmap.qbc_wj_ok_off);
            dataBean.setIs(false);
        }

    }

}
