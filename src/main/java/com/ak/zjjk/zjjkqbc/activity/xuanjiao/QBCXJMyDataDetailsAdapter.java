/*
 * Binds QBCXJListDataBean.ListBean items to rows of qbc_xj_data_xq_adapter. Each bind first resets
 * visibility to a default. It then picks the badge colour, label and background from contentType
 * "1", "2" or "3". Any other value switches the row to a second block that shows only the title.
 * The swipe button reads 删除 in red when id equals createBy and 移除 in orange otherwise. Clicks on
 * the right and onv views are reported through the adapter's child-click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

public class QBCXJMyDataDetailsAdapter extends BaseQuickAdapter<QBCXJListDataBean.ListBean, AutoViewHolder> {

    Context context;
    /**
     * Stays 0 with the two-argument constructor. Only the value 1 changes behaviour in convert.
     */
    int type = 0;

    public QBCXJMyDataDetailsAdapter(int type, Context context, @Nullable List<QBCXJListDataBean.ListBean> data) {
        super(R.layout.qbc_xj_data_xq_adapter, data);

        this.context = context;
        this.type = type;
    }

    public QBCXJMyDataDetailsAdapter(Context context, @Nullable List<QBCXJListDataBean.ListBean> data) {
        super(R.layout.qbc_xj_data_xq_adapter, data);

        this.context = context;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCXJListDataBean.ListBean item) {

        // Defaults are reset on every bind because rows are recycled. setGone with false hides a
        // view and with true shows it, so the play icon and the second block start hidden.
        helper.setGone(R.id.qbc_im_icon_bofang, false);
        helper.setGone(R.id.xjdata_AutoLinearLayout_1, true);
        helper.setGone(R.id.xjdata_AutoLinearLayout_2, false);


        // equals is called on contentType, so it must be non-null here.
        if (item.getContentType().equals("1")) {
            helper.setTextColor(R.id.xjdata_lx_1, Color.parseColor("#12CB76"));
            helper.setText(R.id.xjdata_lx_1, "文章");
            helper.setBackgroundRes(R.id.xjdata_lx_1_AutoRelativeLayout, R.drawable.qbc_xj_wz_hui);

        } else if (item.getContentType().equals("2")) {
            helper.setTextColor(R.id.xjdata_lx_1, Color.parseColor("#4785FF"));
            helper.setText(R.id.xjdata_lx_1, "视频");
            // Only video items show the play icon over the thumbnail.
            helper.setGone(R.id.qbc_im_icon_bofang, true);
            helper.setBackgroundRes(R.id.xjdata_lx_1_AutoRelativeLayout, R.drawable.qbc_xj_sp_hui);

        } else if (item.getContentType().equals("3")) {
            helper.setTextColor(R.id.xjdata_lx_1, Color.parseColor("#FFAD11"));
            helper.setText(R.id.xjdata_lx_1, "转载");
            helper.setBackgroundRes(R.id.xjdata_lx_1_AutoRelativeLayout, R.drawable.qbc_xj_wz_hui);
        } else {
            // Other types hide the first block and show the second, which gets the title in
            // xjdata_tv_2.
            helper.setGone(R.id.xjdata_AutoLinearLayout_1, false);
            helper.setGone(R.id.xjdata_AutoLinearLayout_2, true);
            helper.setText(R.id.xjdata_tv_2, item.getTitle());
        }

        // xjdata_tv_1 is set for every type, even when its block is hidden.
        helper.setText(R.id.xjdata_tv_1, item.getTitle());

        QBCGlideUtils.loadRoundCircleImage_zhenwei(context, item.getTitleIcon(), (ImageView) helper.getView(R.id.xjdata_iv), item.getContentType());

        // Both branches set the text and the colour, so a recycled row never keeps the previous
        // item's button label.
        if (item.getId().equals(item.getCreateBy())) {
            helper.setText(R.id.right, "删除");
            helper.setBackgroundColor(R.id.right, Color.parseColor("#FF4C4C"));
        } else {
            helper.setBackgroundColor(R.id.right, Color.parseColor("#FF8833"));
            helper.setText(R.id.right, "移除");
        }
        // Left swipe is turned off only when type is 1, and nothing here turns it back on.
        if (type == 1) {
            EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.EasySwipeMenuLayout);
            easySwipeMenuLayout.setCanLeftSwipe(false);

        }
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.yuedu, item.getReadCount());


    }
}
