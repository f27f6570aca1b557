/*
 * Binds one product row of an evaluation's detail list: the prescription number, image, name and
 * price come from the DetailBean, while spec, maker and quantity unit come from its businessData,
 * parsed as QBCDinDanBean. When businessData is absent, those extra rows are blanked.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDinDanBean;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 药店订单自取药品
 */
public class QBCYaoDianOrderZiQvYaoPin_PinJiaAdapter extends BaseQuickAdapter<QBCGetPinJiaBean.PinJiaBean.ListBean.DetailBean, BaseViewHolder> {

    Context context;

    public QBCYaoDianOrderZiQvYaoPin_PinJiaAdapter(Context context, @Nullable List<QBCGetPinJiaBean.PinJiaBean.ListBean.DetailBean> data) {
        super(R.layout.qbc_yddy_adaptr_data, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, QBCGetPinJiaBean.PinJiaBean.ListBean.DetailBean item) {

        // businessData is optional; without it the spec and maker rows are cleared and the
        // quantity is shown without a unit.
        QBCDinDanBean qbcDinDanBean = null;
        if (item.getBusinessData() != null) {

            String datajson = item.getBusinessData().toString();
            // businessData is turned back into JSON text with toString and parsed again, so its
            // string form must be valid QBCDinDanBean JSON.
            qbcDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
        }
        // Views are recycled, so the number row is hidden or shown explicitly on every bind, never
        // left in the state of a previous row.
        if(TextUtils.isEmpty(item.getBianHaoId())){
            helper.setGone(R.id.ddyp_bh,false);
        }else {
            helper.setGone(R.id.ddyp_bh, true);
            helper.setText(R.id.ddyp_bh, "处方编号:" + item.getBianHaoId());
        }

        QBCGlideUtils.loadRoundCircleImage_yaopin(context, item.getImageUrl(), (ImageView) helper.getView(R.id.qbc_gzt_tx));
        helper.setText(R.id.qbc_gzt_sjh, item.getProductName());
        helper.setText(R.id.qbc_yddy_tv_jg, "¥" + QBCDecimalFormat.format(item.getProductPrice()));
        if (qbcDinDanBean != null) {

            helper.setText(R.id.ddyp_gg, "规格：" + qbcDinDanBean.getItemSpec());
            helper.setText(R.id.ddyp_cs, "厂商：" + qbcDinDanBean.getFactoryName());
            // With an empty unit the quantity reads "X 2"; with a unit such as "盒" it reads "X
            // 2盒".
            if (TextUtils.isEmpty(qbcDinDanBean.getDrugAmountUnit())) {
                helper.setText(R.id.dd_sl, "X " + item.getProductQuantity());
            } else {
                helper.setText(R.id.dd_sl, "X " + item.getProductQuantity() + qbcDinDanBean.getDrugAmountUnit());

            }

        } else {
            // Clearing these texts stops a recycled view from keeping spec and maker values from
            // an earlier item.
            helper.setText(R.id.ddyp_gg, "");
            helper.setText(R.id.ddyp_cs, "");
            helper.setText(R.id.dd_sl, "X " + item.getProductQuantity());
        }


    }


}
