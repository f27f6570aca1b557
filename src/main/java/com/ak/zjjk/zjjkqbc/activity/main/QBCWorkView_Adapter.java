/*
 * Binds workbench menu entries to rows, loading each entry's icon through QBCGlideUtils and
 * setting its name. Two resource codes get a status-aware label instead: when the matching public
 * flag, IS_QM or IS_GW, is false, a parenthesised suffix is added and drawn in red. The flags are
 * read only inside convert. A caller that changes them must have the rows bound again, or rows
 * already on screen keep their old label.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCWorkView_Adapter extends BaseQuickAdapter<QBCAPPMenuBean.ChildrenBean, AutoViewHolder> {


    public QBCWorkView_Adapter(List<QBCAPPMenuBean.ChildrenBean> data) {
        super(R.layout.qbc_gzt_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCAPPMenuBean.ChildrenBean item) {
        ImageView mQBC_gzt_iv = helper.getView(R.id.iv_icon);
        QBCGlideUtils.loadImage(mContext, item.getResourceIcon(), mQBC_gzt_iv);

        //特殊处理几个本地的  因为要带值显示
        //有就不显示没就有显示的类型
        helper.setText(R.id.tv_name,QBCBeanUtil.getString("" + item.getName()));
        // The plain name was set just above, so every row, recycled ones included, starts from a
        // fresh label; only these two codes replace it.
        if ("AN-D-M7-005".equals(item.getResourceCode())) {
            if (IS_QM) {
                helper.setText(R.id.tv_name, item.getName());
            } else {
                String name = QBCBeanUtil.getString("" + item.getName()) + "(未设置)";
                SpannableStringBuilder spanStringBuilder= new SpannableStringBuilder(name);
                // Both suffixes are exactly five characters long, so the span covers only the
                // suffix. For example, a two-character name plus "(未设置)" gives length 7, and red
                // is applied to indices 2 to 7.
                spanStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red)), name.length() - 5, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_name, spanStringBuilder);
            }
        } else if ("AN-D-M7-006".equals(item.getResourceCode())) {
            if (IS_GW) {
                helper.setText(R.id.tv_name, item.getName());
            } else {
                String name = QBCBeanUtil.getString("" + item.getName()) + "(未绑定)";
                SpannableStringBuilder spanStringBuilder= new SpannableStringBuilder(name);
                spanStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red)), name.length() - 5, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_name, spanStringBuilder);
            }
        }
    }

    /**
     * convert reads both flags on every bind; set them before the list is shown or refreshed.
     */
    public boolean IS_QM;//是否签名
    public boolean IS_GW;//是否绑定
}
