/*
 * Binds the selected check or test items into rows of R.layout.qbc_addjiancha_adapter_srm. The
 * constructor's type picks the layout mode: 1 shows the body part line, and any other value shows
 * the specimen line. Both modes show the item name with count, the department, the ZX section when
 * set, and the price unless QBCAppConfig.is_shengertong_zuhu is on. Child clicks on off and gai
 * are registered for every row, and the self-pay switch is shown only when is_shirenmin_zuhu is
 * on.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class QBCAddJianchaAdapter_srm extends BaseQuickAdapter<QBCAddJianchaBean_srm, AutoViewHolder> {
    /**
     * Fixed for the adapter's lifetime; only the value 1 is treated specially.
     */
    int type;

    public QBCAddJianchaAdapter_srm(@Nullable List<QBCAddJianchaBean_srm> data, int type) {
        super(R.layout.qbc_addjiancha_adapter_srm, data);
        this.type = type;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCAddJianchaBean_srm item) {

        if (type == 1) {


            // Label example: item name "X" with sl "2" gives "X  x2次".
            helper.setText(R.id.jc_name, item.getJCJC().getItemName() + "  x" + item.getSl() + "次");
            helper.setText(R.id.jc_ks, item.getJCJC().getExDeptName());


            View view = helper.getView(R.id.jyjg);

            // Rows are reused, so the price view is set visible or gone on every bind rather than
            // only when hiding.
            if (QBCAppConfig.is_shengertong_zuhu) {
                view.setVisibility(View.GONE);
            } else {

                view.setVisibility(View.VISIBLE);
                helper.setText(R.id.jc_jiage, QBCDecimalFormat.format(item.getJCJC().getPrice()) + "元");
            }

            // setGone(id, true) shows the views; the label and part are shown only when a body
            // part with a non-empty name exists.
            if (item.getJCBW() != null && !TextUtils.isEmpty(item.getJCBW().getPartName())) {
                helper.setGone(R.id.jc_bw, true);
                helper.setGone(R.id.jcwz, true);
                helper.setText(R.id.jcwz, "检查部位:");
                helper.setText(R.id.jc_bw, item.getJCBW().getPartName());
            } else {
                helper.setGone(R.id.jc_bw, false);
                helper.setGone(R.id.jcwz, false);
            }


            if (item.getZX() != null) {
                helper.setGone(R.id.zxyuanq_AutoLinearLayout, true);
                helper.setText(R.id.yuanqv, item.getZX().getDeptClassName());
            } else {

                // The section is hidden here and made visible again when the item has a ZX.
                helper.setGone(R.id.zxyuanq_AutoLinearLayout, false);
            }
        } else {

            if (item.getZX() != null) {
                helper.setGone(R.id.zxyuanq_AutoLinearLayout, true);
                helper.setText(R.id.yuanqv, item.getZX().getDeptClassName());
            } else {

                helper.setGone(R.id.zxyuanq_AutoLinearLayout, false);
            }

            helper.setText(R.id.jc_name, item.getJCJC().getItemName() + "  x" + item.getSl() + "次");
            helper.setText(R.id.jc_ks, item.getJCJC().getExDeptName());


            View view = helper.getView(R.id.jyjg);

            if (QBCAppConfig.is_shengertong_zuhu) {
                view.setVisibility(View.GONE);
            } else {

                view.setVisibility(View.VISIBLE);
                helper.setText(R.id.jc_jiage, QBCDecimalFormat.format(item.getJCJC().getPrice()) + "元");
            }


            // In this mode the label and value views used for the body part carry the specimen
            // instead, with no change to their visibility.
            helper.setText(R.id.jcwz, "标本:");
            helper.setText(R.id.jc_bw, item.getJCBB().getSampleName());

        }

        // Registered for each row so the adapter's item-child click listener receives taps on off
        // and gai.
        helper.addOnClickListener(R.id.off);
        helper.addOnClickListener(R.id.gai);



        //自费_开关
        AutoRelativeLayout  zx_zhifei  = (AutoRelativeLayout)helper.getView(R.id.zx_zhifei);
        if (QBCAppConfig.is_shirenmin_zuhu) {
            ImageView imageView_zf = (ImageView)helper.getView(R.id.zf_iv);
            zx_zhifei.setVisibility(View.VISIBLE);
            // "0" shows the qbc_kg_off icon tinted with qbc_text_e5; any other value, null
            // included, shows qbc_kg_ok tinted with qbc_main.
            if ("0".equals(item.getZiFei())) {
                imageView_zf.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_kg_off, R.color.qbc_text_e5));
            }else{
                imageView_zf.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_kg_ok, R.color.qbc_main));
            }
        }else{
            zx_zhifei.setVisibility(View.GONE);
        }


    }


}
