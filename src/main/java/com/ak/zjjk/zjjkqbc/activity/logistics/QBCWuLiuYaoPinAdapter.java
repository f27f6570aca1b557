/*
 * Binds each product line of an order being shipped to the row layout. For each line it decodes
 * the businessData JSON into QBCDinDanBean, which supplies the spec, the maker and the dose unit.
 * The Context passed to the constructor is used only for loading images. A line without
 * businessData shows a blank spec and maker and a quantity with no unit.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shows the product lines of the order that is being shipped: picture, name, price, spec, maker and
 * quantity, with the prescription number on the first line of each prescription.
 */
public class QBCWuLiuYaoPinAdapter extends BaseQuickAdapter<QBCOrderDataBean.DetailBean, BaseViewHolder> {
    Context context;

    public QBCWuLiuYaoPinAdapter(Context context, @Nullable List<QBCOrderDataBean.DetailBean> data) {
        super(R.layout.qbc_yddy_adaptr_data, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCOrderDataBean.DetailBean item) {
        QBCDinDanBean qbcDinDanBean = null;
        // Parsing runs on every bind, so a line is decoded again each time its row scrolls back
        // into view.
        if (item.getBusinessData() != null) {
            String datajson = item.getBusinessData().toString();
            qbcDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
        }
        if (TextUtils.isEmpty(item.getBianHaoId())) {
            // setGone(id, false) hides the label and true shows it, so only lines that carry a
            // prescription number get the header.
            helper.setGone(R.id.ddyp_bh, false);
        } else {
            helper.setGone(R.id.ddyp_bh, true);
            helper.setText(R.id.ddyp_bh, "处方编号:" + item.getBianHaoId());
        }

        QBCGlideUtils.loadRoundCircleImage_yaopin(context, item.getImageUrl(), (ImageView) helper.getView(R.id.qbc_gzt_tx));
        helper.setText(R.id.qbc_gzt_sjh, item.getProductName());
        // The price string is formatted by QBCDecimalFormat, and the yuan sign is added in front
        // of the result.
        helper.setText(R.id.qbc_yddy_tv_jg, "¥" + QBCDecimalFormat.format(item.getProductPrice()));
        if (qbcDinDanBean != null) {
            helper.setText(R.id.ddyp_gg, "规格：" + qbcDinDanBean.getItemSpec());
            helper.setText(R.id.ddyp_cs, "厂商：" + qbcDinDanBean.getFactoryName());
            // The unit is joined to the quantity with no space: quantity 2 with unit "box" gives
            // "X 2box", and with no unit it gives "X 2".
            if (TextUtils.isEmpty(qbcDinDanBean.getDrugAmountUnit())) {
                helper.setText(R.id.dd_sl, "X " + item.getProductQuantity());
            } else {
                helper.setText(R.id.dd_sl, "X " + item.getProductQuantity() + qbcDinDanBean.getDrugAmountUnit());
            }
        } else {
            // Spec and maker are cleared explicitly because a recycled row may still hold the
            // previous line's text.
            helper.setText(R.id.ddyp_gg, "");
            helper.setText(R.id.ddyp_cs, "");
            helper.setText(R.id.dd_sl, "X " + item.getProductQuantity());
        }
    }
}
