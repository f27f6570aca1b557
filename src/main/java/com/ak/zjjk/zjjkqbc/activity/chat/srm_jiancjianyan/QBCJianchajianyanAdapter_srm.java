/*
 * Fills one list row per examination or lab item. The item supplies name, quantity, department,
 * price and campus, and the separately set prescription bean supplies the doctor and date. The
 * type given at construction chooses between body-part and specimen labels. Tenant flags in the
 * app config then hide columns. Clicks on the void button go to the adapter's child-click
 * listener.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetJcJyBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJianchajianyanAdapter_srm extends BaseQuickAdapter<QBCGetJcJyBean.RecipeDetailRecOneRespsBean, AutoViewHolder> {


    /**
     * Prescription-level data shared by all rows; while it is null, rows skip the doctor and date
     * fields.
     */
    QBCGetJcJyBean qbcGetJcJyBean;

    public QBCGetJcJyBean getQbcGetJcJyBean() {
        return qbcGetJcJyBean;
    }

    public void setQbcGetJcJyBean(QBCGetJcJyBean qbcGetJcJyBean) {
        this.qbcGetJcJyBean = qbcGetJcJyBean;
    }

    String type;

    /**
     * A type of "2" shows the check-part label and value, and any other value shows the specimen;
     * type must not be null because equals is called on it.
     */
    public QBCJianchajianyanAdapter_srm(@Nullable List<QBCGetJcJyBean.RecipeDetailRecOneRespsBean> data, String type) {
        super(R.layout.qbc_jiancha_adapter_srm, data);
        this.type = type;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCGetJcJyBean.RecipeDetailRecOneRespsBean item) {
        // The remark row is hidden at the start of each bind so a recycled view does not keep it;
        // only the shengertong branch can show it again.
        helper.setGone(R.id.beizhu_ll,false);
        if (type.equals("2")) {
            helper.setText(R.id.jcwz, "检查部位:");
            helper.setText(R.id.jc_bw, item.getCheckPartName());
        } else {
            helper.setText(R.id.jcwz, "标本:");
            helper.setText(R.id.jc_bw, item.getSampleName());
        }
        helper.setText(R.id.jc_name, item.getItemName() + "  x" + item.getItemQuantity() + "  " + item.getItemUnit());
        helper.setText(R.id.jc_sl, "x" + item.getItemQuantity()+ "  " + item.getItemUnit());
        helper.setText(R.id.jc_ks, item.getExecDeptName());
        helper.setText(R.id.jc_jiage, QBCDecimalFormat.format(item.getItemPrice()) + "元");
        helper.setText(R.id.jc_yuanqu, item.getHisSubOrgName());
        if (qbcGetJcJyBean != null) {
            helper.setText(R.id.jc_ys, qbcGetJcJyBean.getVisitDoctorName());
            try {
                // The date is cleared first so that if recipeTime is null, the exception leaves it
                // blank; a 16-character time keeps its first 10 characters, and anything shorter
                // than 10 shows nothing.
                helper.setText(R.id.jc_riqi, "");
                String datestr = "";
                if (qbcGetJcJyBean.recipeTime.length() >= 10) {
                    datestr = qbcGetJcJyBean.recipeTime.substring(0, 10);
                }
                helper.setText(R.id.jc_riqi, datestr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        helper.addOnClickListener(R.id.jc_zuofei);
        // Status "2" shows the void icon and status "1" shows the void button; any other status
        // hides both.
        helper.setGone(R.id.iv_zuofei, item.getRecipeDetailStatus().equals("2"));
        helper.setGone(R.id.jc_zuofei, item.getRecipeDetailStatus().equals("1"));


        // The tenant blocks run in order, so a later flag overrides the visibility an earlier one
        // set on the same view.
        if (QBCAppConfig.is_xianghe_zuhu) {
            helper.setGone(R.id.jc_zuofei, false);
            helper.setGone(R.id.zhixingyuanquly, false);
            if (type.equals("2")) {
                helper.setGone(R.id.jianchabuweily, false);
            } else {
                helper.setGone(R.id.jianchabuweily, true);
            }
        }

        if (QBCAppConfig.is_nanpi_zuhu) {
            helper.setGone(R.id.zhixingyuanquly, false);
        }

        if (QBCAppConfig.is_shengertong_zuhu) {
            helper.setGone(R.id.jcbw, false);
            helper.setGone(R.id.jc_zuofei, false);
            helper.setGone(R.id.danjia, false);
            helper.setGone(R.id.zhixingyuanquly, false);

            if (type.equals("2")) {
                if (!TextUtils.isEmpty(item.getPhysicRemark())) {
                    helper.setGone(R.id.beizhu_ll,true);
                    helper.setText(R.id.beizhu,item.getPhysicRemark());
                }
            }else {
                helper.setGone(R.id.beizhu_ll,false);
            }
        }
    }
}
