/*
 * Binds each pharmacy order to one card row, with each detail line's business JSON parsed into a
 * QBCDinDanBean several times over during one bind. The parsed lines feed a two-column herbal
 * grid, the item count, an optional fee row, and a product list grouped by prescription for a
 * nested adapter. The prescription summary and the choice between the herbal grid and the product
 * list come from the last line that parses. The adapter-wide code set through setCode changes the
 * action button label on rows, and setting it rebinds the whole list.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyaoTianjiayaopin_xiangqingAdapter;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDinDanBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCYaoDianOrderZiQvAdapter extends BaseQuickAdapter<GetYAOListBean.ListBean, BaseViewHolder> {
    /**
     * Kept for the nested product adapter and its layout manager.
     */
    Context context;
    /**
     * When not blank, convert relabels the yddy_smfy button on each bound row.
     */
    String code;

    /**
     * Each row inflates qbc_yddy_adapter; the passed context is stored separately from the base
     * adapter's mContext.
     */
    public QBCYaoDianOrderZiQvAdapter(@Nullable List<GetYAOListBean.ListBean> data, Context context) {
        super(R.layout.qbc_yddy_adapter, data);
        this.context = context;
    }

    public String getCode() {
        return code;
    }

    /**
     * notifyDataSetChanged makes rows already on screen pick up the new label, not just rows bound
     * later.
     */
    public void setCode(String code) {
        this.code = code;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetYAOListBean.ListBean item) {
        //调配费布局

        AutoLinearLayout tiaopeifeily = (AutoLinearLayout) helper.getView(R.id.tiaopeifeily);
        // Hidden at the start of each bind so a recycled row doesn't keep another order's fee row;
        // the fee loop below shows it again when a line qualifies.
        tiaopeifeily.setVisibility(View.GONE);
        //调配费布局--药品名称
        TextView tiaopeifei_name = (TextView) helper.getView(R.id.tiaopeifei_name);
        //调配费布局--价格
        TextView tiaopeifei_price = (TextView) helper.getView(R.id.tiaopeifei_price);
        //中药布局
        AutoLinearLayout zhongyaoly = (AutoLinearLayout) helper.getView(R.id.zhongyaoly);
        //中药的 recyclerview
        RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv);
        // A new grid manager and adapter are built on every bind, so the herbal grid never holds a
        // previous order's lines.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();
        mlists.clear();
        // Starts as an empty bean so the summary fields below read as null rather than failing
        // when no line parses.
        QBCDinDanBean QBCDinDanBean_item = new QBCDinDanBean();
        for (int i = 0; i < item.getDetail().size(); i++) {
            GetYAOListBean.ListBean.DetailBean mDetailBean = item.getDetail().get(i);
            String datajson = mDetailBean.getBusinessData();
            QBCDinDanBean zhongyaoitem = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
            if (zhongyaoitem == null) {
                // Lines whose JSON yields null are skipped, so they neither enter the grid nor
                // replace the summary bean.
                continue;
            }
            QBCDinDanBean_item = zhongyaoitem;
            QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
            mListBean.zhongyao_jiliang = zhongyaoitem.drugDosage;
            mListBean.zhongyao_yongfa = new QBCCancel_listBean();
            mListBean.zhongyao_yongfa.setDictValue(zhongyaoitem.usageName);
            mListBean.setPhysicName(mDetailBean.getProductName());

            // Same object as zhongyaoitem at this point, since it was just assigned.
            mListBean.setDoseUnitName(QBCDinDanBean_item.getDrugDosageUnit());

            mlists.add(mListBean);
        }

        QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(mlists);
        mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rebuilds the same label text the herbal cell shows, to measure its length.
                QBCPhysiclistBean.ListBean listBean = mlists.get(position);
                String yaopin_yongfa = "";
                String yaopin_zhongliang = listBean.zhongyao_jiliang + "g";
                if (listBean.zhongyao_yongfa != null) {
                    yaopin_yongfa = QBCBeanUtil.getString(listBean.zhongyao_yongfa.getDictValue());
                }
                String showname;
                if (StringUtils.isBlank(yaopin_yongfa)) {
                    showname = "(" + yaopin_zhongliang + ")";
                } else {
                    showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";

                }
                String allstr = listBean.getPhysicName() + showname;

                // Labels under 13 characters take one of the two columns, longer ones the full
                // row; e.g. "当归" with 10 g and usage "先煎" gives "当归(10g/先煎)", 10 characters, so
                // span 1.
                return (allstr.length() < 13) ? 1 : 2;
            }
        });

        //剂付：15 每剂：80.3g 总重量：1203.2g
        TextView jifutv = helper.getView(R.id.jifutv);
        // These fields come from the last detail line with business data in the loop above, so
        // the herbal summary reflects only that line.
        String jifu_str = QBCDinDanBean_item.tcmUsageQuantityName;
        String meiji_str = (QBCDinDanBean_item.tcmDosageWeight) + "g";
        String zongzhongliang_str = (QBCDinDanBean_item.tcmDrugAmountWeight + "g");
        // Immediately replaced by the next line, so only the count of doses is displayed.
        jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
        jifutv.setText("剂付:" + jifu_str);
        String jifutvText = jifutv.getText().toString();
        SpannableString spannableString = new SpannableString(jifutvText);
        // Colours only the three-character "剂付:" prefix; the value after it keeps the view's own
        // colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        jifutv.setText(spannableString);
        String yongfa = "用法:" + QBCBeanUtil.getString(QBCDinDanBean_item.tcmMedicineUsage);
        helper.setText(R.id.yongfa_tv, yongfa);
        helper.setText(R.id.beizhu_tv,"备注:"+QBCBeanUtil.getString(QBCDinDanBean_item.remark));
        helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(QBCDinDanBean_item.tcmDosageFormName));
        helper.setText(R.id.ddyp_bh, "处方编号: " + QBCBeanUtil.getString(QBCDinDanBean_item.getPrescriptionNo()));
        RecyclerView qbbc_yddy_RecyclerView = helper.getView(R.id.qbbc_yddy_RecyclerView);
        // A missing or non-"C" recipeClass shows the plain product list; only "C" switches to the
        // herbal grid. The choice uses that last detail line only.
        if (StringUtils.isBlank(QBCDinDanBean_item.recipeClass) || !(QBCDinDanBean_item.recipeClass.equals("C"))) {
            qbbc_yddy_RecyclerView.setVisibility(View.VISIBLE);
            zhongyaoly.setVisibility(View.GONE);
        } else {
            qbbc_yddy_RecyclerView.setVisibility(View.GONE);
            zhongyaoly.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.yddy_bianhao, "订单编号：" + QBCBeanUtil.getString(item.getOrderCode()));
        // Status "124" shows the action button, "190" hides it; any other status leaves the
        // recycled row's previous text, colour and action button state unchanged. The reply
        // button is hidden first and shown again only for a "190" order with an appraisal.
        helper.setGone(R.id.yddy_huifu, false);
        if ("124".equals(item.getOrderStatus())) {
            helper.setTextColor(R.id.qbc_yddy_zt, Color.parseColor("#FF4C4C"));
            helper.setText(R.id.qbc_yddy_zt, "待取药");
            helper.setGone(R.id.yddy_smfy, true);
        } else if ("190".equals(item.getOrderStatus())) {
            helper.setTextColor(R.id.qbc_yddy_zt, Color.parseColor("#999999"));
            helper.setText(R.id.qbc_yddy_zt, "已完成");
            helper.setGone(R.id.yddy_smfy, false);
            if ("0".equals(item.getAppraise())) {
                helper.setGone(R.id.yddy_huifu, false);
            } else {
                if (item.getAppraiseList() != null && item.getAppraiseList().size() > 0) {
                    helper.setGone(R.id.yddy_huifu, true);
                    if (item.getAppraiseList() != null && item.getAppraiseList().size() > 0) {
                        if (!TextUtils.isEmpty(item.getAppraiseList().get(0).getAppraiseReply())) {
                            helper.setText(R.id.yddy_huifu, "查看评价");
                        } else {
                            helper.setText(R.id.yddy_huifu, "回复评价");
                        }
                    } else {
                        helper.setText(R.id.yddy_huifu, "回复评价");
                    }
                }
            }
        }
        // Non-"C" lines add their parsed quantity and "C" lines add 1 each; e.g. quantities 2 and
        // 3 plus three herbal lines give 8. A line whose data parses to null or whose quantity
        // isn't an integer throws inside the try and adds 0.
        int shangpinshuliang = 0;
        for (int i = 0; i < item.getDetail().size(); i++) {
            QBCDinDanBean QBCDinDanBeanitem = new QBCDinDanBean();
            String datajson = item.getDetail().get(i).getBusinessData();
            QBCDinDanBeanitem = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
            int curint = 0;
            try {
                if (StringUtils.isBlank(QBCDinDanBeanitem.recipeClass) || !(QBCDinDanBeanitem.recipeClass.equals("C"))) {
                    curint = Integer.parseInt(item.getDetail().get(i).getProductQuantity());
                } else {
                    curint = 1;
                }
            } catch (Exception e) {

            }
            shangpinshuliang += curint;
        }
        // Any line whose adjustmentFeeFlag is the string "true" fills the fee row; with several
        // such lines the last one's name and amount win. A null bean or flag throws and is caught,
        // leaving the row as it is.
        for (int i = 0; i < item.getDetail().size(); i++) {
            GetYAOListBean.ListBean.DetailBean mDetailBean = item.getDetail().get(i);
            String datajson = mDetailBean.getBusinessData();
            QBCDinDanBean bean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
            try {
                if (bean.adjustmentFeeFlag.equals("true")) {
                    tiaopeifeily.setVisibility(View.VISIBLE);
                    tiaopeifei_name.setText("" + mDetailBean.getProductName());
                    tiaopeifei_price.setText("￥" + mDetailBean.productAmountFormat);
                }
            } catch (Exception e) {

            }

        }

        // The total comes from the order's own amount, not from summing the detail lines.
        helper.setText(R.id.yddy_ddje, "共" + (shangpinshuliang) + "件商品，合计：￥" + QBCDecimalFormat.format(QBCBeanUtil.getString(item.getAmount())));
        //商品布局
        List<String> stringList = new ArrayList<>();
        // Collects distinct, non-empty prescription ids in first-seen order; lines with empty
        // business data or no id are left out of the product list.
        List<GetYAOListBean.ListBean.DetailBean> detailBeanList = new ArrayList<>();
        for (int i = 0; i < item.getDetail().size(); i++) {
            String datajson = item.getDetail().get(i).getBusinessData();
            if (!TextUtils.isEmpty(datajson)) {
                QBCDinDanBean qbcDinDan_Bh = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                if (!stringList.contains(qbcDinDan_Bh.getPrescriptionId()) && !TextUtils.isEmpty(qbcDinDan_Bh.getPrescriptionId())) {
                    stringList.add(qbcDinDan_Bh.getPrescriptionId());
                }
            }
        }


        // Reorders lines so each prescription's lines sit together; e.g. A(p1), B(p2), C(p1)
        // becomes A, C, B.
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                List<GetYAOListBean.ListBean.DetailBean> detailBeanList_chld = new ArrayList<>();
                for (int j = 0; j < item.getDetail().size(); j++) {
                    String datajson = item.getDetail().get(j).getBusinessData();
                    QBCDinDanBean qbcDinDan = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    if (qbcDinDan != null && stringList.get(i).equals(qbcDinDan.getPrescriptionId())) {
                        GetYAOListBean.ListBean.DetailBean qbcDinDan_j = item.getDetail().get(j);
                        // Only the first line of each group gets the prescription number set as
                        // its bianHaoId, on the order's own detail object.
                        if (detailBeanList_chld.size() <= 0) {
                            qbcDinDan_j.setBianHaoId(qbcDinDan.getPrescriptionNo());
                        }
                        detailBeanList_chld.add(qbcDinDan_j);
                    }
                }
                detailBeanList.addAll(detailBeanList_chld);
            }
        }


        QBCYaoDianOrderZiQvYaoPinAdapter qbcYaoDianOrderZiQvYaoPinAdapter = new QBCYaoDianOrderZiQvYaoPinAdapter(context, detailBeanList);
        qbbc_yddy_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        qbbc_yddy_RecyclerView.setAdapter(qbcYaoDianOrderZiQvYaoPinAdapter);
        // Clicks on these views go to the host's item-child click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.yddy_smfy);
        helper.addOnClickListener(R.id.qbc_yaodian_xx);
        View view = helper.getView(R.id.qbc_yaodian_Data);
        // The item's isData flag decides whether the detail panel is expanded and which arrow icon
        // is shown.
        if (item.isData()) {
            view.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.qbc_yaodian_iv, R.mipmap.qbc_i_xiala);
        } else {
            view.setVisibility(View.GONE);
            helper.setImageResource(R.id.qbc_yaodian_iv, R.mipmap.qbci_xiala_s);
        }
        //处方信息
        if (item.getDetail() != null && item.getDetail().size() > 0) {
            // Patient, diagnosis, doctor and time come from the first detail line only; if it
            // doesn't parse, these views keep their previous text.
            String datajson = item.getDetail().get(0).getBusinessData();
            QBCDinDanBean qbcDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
            if (qbcDinDanBean != null) {
                helper.setText(R.id.wlps_fayao_1, "就  诊  人：" + QBCBeanUtil.getString(qbcDinDanBean.getPatientName()));
                helper.setText(R.id.wlps_fayao_2, "主诊断：" + QBCBeanUtil.getString(qbcDinDanBean.getIcdName()));
                helper.setText(R.id.wlps_fayao_3, "开单医生：" + QBCBeanUtil.getString(qbcDinDanBean.getDoctorName()) + "  " + QBCBeanUtil.getString(qbcDinDanBean.getDoctorTitle() + "  " + qbcDinDanBean.getDeptName()));
                helper.setText(R.id.wlps_fayao_4, "开单时间：" + QBCBeanUtil.getString(qbcDinDanBean.getRecipeTime()));
            }
        }
        // Modes "1", "2" and "3" each set a label; any other mode leaves whatever text the
        // recycled row already had.
        if (QBCBeanUtil.getString(item.getDeliveryMode()).equals("1")) {
            helper.setText(R.id.fayao_tyupe, "物流配送");
        }
        if (QBCBeanUtil.getString(item.getDeliveryMode()).equals("2")) {
            helper.setText(R.id.fayao_tyupe, "药店自取");
        }
        if (QBCBeanUtil.getString(item.getDeliveryMode()).equals("3")) {
            helper.setText(R.id.fayao_tyupe, "院内自取");
        }
        helper.addOnClickListener(R.id.yddy_huifu);
        // A blank code leaves the button's text as the layout or an earlier bind set it.
        if (!StringUtils.isBlank(code)) {
            helper.setText(R.id.yddy_smfy, "发货");
        }

    }

}
