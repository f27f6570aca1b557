/*
 * Binds each drug line of an order to a row with its prescription number, image, name, price and
 * quantity. The spec, factory and unit come from the line's businessData when that is present.
 * Rows whose recipe or prescribe class is C show the line's formatted amount in place of the unit
 * price.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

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

public class QBCYaoDianOrderZiQvYaoPinAdapter extends BaseQuickAdapter<GetYAOListBean.ListBean.DetailBean, BaseViewHolder> {
    Context context;

    public QBCYaoDianOrderZiQvYaoPinAdapter(Context context, @Nullable List<GetYAOListBean.ListBean.DetailBean> data) {
        super(R.layout.qbc_yddy_adaptr_data, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GetYAOListBean.ListBean.DetailBean item) {
        // businessData is re-parsed from its toString form for each bind. Without it, the spec
        // and factory rows are cleared and the quantity is shown without a unit.
        QBCDinDanBean qbcDinDanBean = null;
        if (item.getBusinessData() != null) {
            String datajson = item.getBusinessData().toString();
            qbcDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
        }
        // An empty prescription number hides the number view. Otherwise the number is shown after
        // its label.
        if (TextUtils.isEmpty(item.getBianHaoId())) {
            helper.setGone(R.id.ddyp_bh, false);
        } else {
            helper.setText(R.id.ddyp_bh, "处方编号:" + item.getBianHaoId());
        }

        QBCGlideUtils.loadRoundCircleImage_yaopin(context, item.getImageUrl(), (ImageView) helper.getView(R.id.qbc_gzt_tx));

        helper.setText(R.id.qbc_gzt_sjh, item.getProductName());
        helper.setText(R.id.qbc_yddy_tv_jg, "¥" + QBCDecimalFormat.format(item.getProductPrice()));
        if (qbcDinDanBean != null) {
            helper.setText(R.id.ddyp_gg, "规格：" + qbcDinDanBean.getItemSpec());
            helper.setText(R.id.ddyp_cs, "厂商：" + qbcDinDanBean.getFactoryName());
            // Without a unit the quantity prints as X and the number, as in X 2. With a unit, the
            // unit follows the number directly.
            if (TextUtils.isEmpty(qbcDinDanBean.getDrugAmountUnit())) {
                helper.setText(R.id.dd_sl, "X " + item.getProductQuantity());
            } else {
                helper.setText(R.id.dd_sl, "X " + item.getProductQuantity() + qbcDinDanBean.getDrugAmountUnit());
            }
            // A null recipeClass throws before prescribeClass is checked, and the catch keeps the
            // unit price already bound to the price view.
            try {
                if (qbcDinDanBean.recipeClass.equals("C")||qbcDinDanBean.prescribeClass.equals("C")) {
                    helper.setText(R.id.qbc_yddy_tv_jg, "¥" + item.productAmountFormat);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            helper.setText(R.id.ddyp_gg, "");
            helper.setText(R.id.ddyp_cs, "");
            helper.setText(R.id.dd_sl, "X " + item.getProductQuantity());
        }
    }
}
