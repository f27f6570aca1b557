/*
 * Binds each pharmacy order card by parsing every detail's JSON business data into QBCDinDanBean
 * and using those beans to fill several sections: a two-column herbal grid, order-level usage and
 * prescription text, an item count, an optional adjustment-fee row, and a list of details grouped
 * by prescription. The recipe class decides whether the herbal section or the grouped list is
 * visible. The order status code decides the status label and which action buttons show. Each
 * section re-parses the JSON on its own pass over the details, and clickable child views are
 * registered with the base adapter's child-click dispatch.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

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
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvYaoPinAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCYlogisticsAdapter extends BaseQuickAdapter<GetYAOListBean.ListBean, BaseViewHolder> {
    /**
     * Used for the grouped detail list's adapter and layout manager, while the herbal grid below
     * is built with the base adapter's mContext.
     */
    Context context;


    public QBCYlogisticsAdapter(@Nullable List<GetYAOListBean.ListBean> data, Context context) {
        super(R.layout.qbc_yddy_adapter, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetYAOListBean.ListBean item) {


        // The row is hidden first because card views are reused between orders, and only the
        // adjustment-fee pass further down makes it visible again.
        AutoLinearLayout tiaopeifeily= helper.getView(R.id.tiaopeifeily);//默认不显示
        tiaopeifeily.setVisibility(View.GONE);
        TextView tiaopeifei_name= helper.getView(R.id.tiaopeifei_name);
        TextView tiaopeifei_price= helper.getView(R.id.tiaopeifei_price);


        AutoLinearLayout zhongyaoly = helper.getView(R.id.zhongyaoly);

        RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv);
        // Two columns by default; the span lookup set below lets a long herb entry take the full
        // row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        final List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();
        mlists.clear();
        // item_yaopin is reassigned on every pass, so the order-level fields read below (dosage
        // form, usage, remark, prescription number, recipe class) come from the last detail with
        // business data. If there is none, it stays an empty bean.
        QBCDinDanBean item_yaopin = new QBCDinDanBean();
        for (int i = 0; i < item.getDetail().size(); i++) {
            GetYAOListBean.ListBean.DetailBean mDetailBean = item.getDetail().get(i);//药品
            String datajson = mDetailBean.getBusinessData();
            QBCDinDanBean zhongyaoitem = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
            // Gson returns null for null or empty JSON, so such a detail adds no grid cell and
            // does not replace item_yaopin.
            if (zhongyaoitem == null) {
                continue;
            }
            item_yaopin = zhongyaoitem;

            QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
            mListBean.zhongyao_jiliang = zhongyaoitem.drugDosage;
            mListBean.zhongyao_yongfa = new QBCCancel_listBean();
            mListBean.zhongyao_yongfa.setDictValue(zhongyaoitem.usageName);
            mListBean.setPhysicName(mDetailBean.getProductName());
            mListBean.setDoseUnitName(item_yaopin.getDrugDosageUnit());
            mlists.add(mListBean);
        }
        // The grid's adapter is recreated on every bind from the freshly built mlists, so cells
        // never carry over from a previous order.
        QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(mlists);
        mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                QBCPhysiclistBean.ListBean listBean = mlists.get(position);
                String yaopin_yongfa = "";
                // The label built here mirrors the text a cell shows, so that its length can
                // decide the span width.
                String yaopin_zhongliang = listBean.zhongyao_jiliang + "g";
                if (listBean.zhongyao_yongfa != null)
                    yaopin_yongfa = QBCBeanUtil.getString(listBean.zhongyao_yongfa.getDictValue());
                String showname;
                if (StringUtils.isBlank(yaopin_yongfa)) {
                    showname = "(" + yaopin_zhongliang + ")";
                } else {
                    showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";
                }
                String allstr = listBean.getPhysicName() + showname;
                // Example: name "当归" plus "(10g/先煎)" is 2 + 8 = 10 characters, under 13, so it
                // takes one column; a name of five or more characters with the same suffix reaches
                // 13 and takes both columns.
                if (allstr.length() < 13) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });

        TextView jifutv = helper.getView(R.id.jifutv);
        String jifu_str = item_yaopin.tcmUsageQuantityName;
        String meiji_str = item_yaopin.tcmDosageWeight + "g";
        String zongzhongliang_str = item_yaopin.tcmDrugAmountWeight + "g";
        jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);

        jifutv.setText("剂付:" + jifu_str);
        String jifutvText = jifutv.getText().toString();
        SpannableString spannableString = new SpannableString(jifutvText);
        // indexOf gives 0 here, so the span covers the three-character prefix "剂付:" and colors it
        // #333333.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE); // 注意大于和小于，当你设置区间不对时会崩溃的。
        jifutv.setText(spannableString);

        String yongfa = "用法:" + QBCBeanUtil.getString(item_yaopin.tcmMedicineUsage);
        helper.setText(R.id.yongfa_tv, yongfa);
        helper.setText(R.id.beizhu_tv, "备注:" + QBCBeanUtil.getString(item_yaopin.remark));

        helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(item_yaopin.tcmDosageFormName));


        helper.setText(R.id.ddyp_bh, "处方编号: " + QBCBeanUtil.getString((item_yaopin.getPrescriptionNo())));


        RecyclerView qbbc_yddy_RecyclerView = helper.getView(R.id.qbbc_yddy_RecyclerView);
        // Recipe class "C" marks a herbal prescription: the herbal block is shown and the
        // per-prescription list hidden; any other or blank class shows the list instead.
        if (!StringUtils.isBlank(item_yaopin.recipeClass) && item_yaopin.recipeClass.equals("C")) {   //中药
            qbbc_yddy_RecyclerView.setVisibility(View.GONE);
            zhongyaoly.setVisibility(View.VISIBLE);
        } else {
            qbbc_yddy_RecyclerView.setVisibility(View.VISIBLE);
            zhongyaoly.setVisibility(View.GONE);
        }
        //状态显示
        helper.setText(R.id.yddy_bianhao, "订单编号：" + QBCBeanUtil.getString(item.getOrderCode()));

        helper.setText(R.id.yddy_smfy, "发货");
        // "121" means awaiting dispatch: the status is red, the dispatch button is visible and the
        // view-logistics button hidden; setGone's boolean here means visible.
        if (item.getOrderStatus().equals("121")) {   //待发货
            helper.setTextColor(R.id.qbc_yddy_zt, Color.parseColor("#FF4C4C"));
            helper.setText(R.id.qbc_yddy_zt, "待发药");
            helper.setGone(R.id.yddy_smfy, true);
            helper.setGone(R.id.ckwl,false);//未发货，显示发货
        } else if (item.getOrderStatus().equals("190")) {   //已完成
            helper.setTextColor(R.id.qbc_yddy_zt, Color.parseColor("#999999"));
            helper.setText(R.id.qbc_yddy_zt, "已完成");//已完成
            helper.setGone(R.id.yddy_smfy, false);
            helper.setGone(R.id.ckwl,true);//已发货，显示查看物流

            // Appraise "0" hides the review button. Otherwise it reads "查看评价" when the first
            // appraisal already has a reply and "回复评价" when there is no reply or no appraisal.
            if ("0".equals(item.getAppraise())) {
                helper.setGone(R.id.yddy_huifu, false);
            } else {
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
        int shangpinshuliang = 0;
        // Item count: each herbal detail counts as 1 and any other detail adds its parsed product
        // quantity. Example: quantities "2" and "3" plus one herbal detail give 6.
        for (int i = 0; i < item.getDetail().size(); i++) {
            QBCDinDanBean QBCDinDanBeanitem = new QBCDinDanBean();
            String datajson = item.getDetail().get(i).getBusinessData();
            QBCDinDanBeanitem = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
            int curint = 0;
            // A detail whose JSON parses to null, or whose quantity is not a number, throws inside
            // the try and adds 0 to the count.
            try {
                if (!StringUtils.isBlank(QBCDinDanBeanitem.recipeClass) && QBCDinDanBeanitem.recipeClass.equals("C")) {   //中药
                    curint = 1;//剂数
                } else {
                    curint = Integer.parseInt(item.getDetail().get(i).getProductQuantity());
                }
            } catch (Exception e) {

            }
            shangpinshuliang += curint;

        }
        // Each detail flagged adjustmentFeeFlag "true" shows the fee row with its name and price.
        // If several are flagged, the last one's text remains; a null bean or flag is skipped by
        // the catch.
        for (int i = 0; i < item.getDetail().size(); i++) {
            GetYAOListBean.ListBean.DetailBean mDetailBean = item.getDetail().get(i);//药品
            String datajson = mDetailBean.getBusinessData();
            QBCDinDanBean bean= GsonUtils.getGson().fromJson(datajson,QBCDinDanBean.class);
            try{
                if(bean.adjustmentFeeFlag.equals("true")){
                    tiaopeifeily.setVisibility(View.VISIBLE);
                    tiaopeifei_name.setText(""+mDetailBean.getProductName());
                    tiaopeifei_price.setText("￥"+mDetailBean.productAmountFormat);
                }

            }catch (Exception e){

            }

        }
        // The amount is formatted by QBCDecimalFormat, while the count comes from the loop above,
        // not from the number of details.
        helper.setText(R.id.yddy_ddje, "共" + shangpinshuliang + "件商品，合计：￥" + QBCBeanUtil.getString((QBCDecimalFormat.format(item.getAmount()))));

        List<String> stringList = new ArrayList<>();
        List<GetYAOListBean.ListBean.DetailBean> detailBeanList = new ArrayList<>();
        //获取处方编号
        QBCDinDanBean qbcDinDan;
        GetYAOListBean.ListBean.DetailBean qbcDinDan_j;
        // Collects distinct, non-empty prescription ids in the order they first appear; details
        // with empty business data are skipped.
        for (int i = 0; i < item.getDetail().size(); i++) {
            String datajson = item.getDetail().get(i).getBusinessData();
            //遍历不重复的处方号码

          if (!TextUtils.isEmpty(datajson)) {
              QBCDinDanBean qbcDinDan_Bh = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
              if (!stringList.contains(qbcDinDan_Bh.getPrescriptionId()) && !TextUtils.isEmpty(qbcDinDan_Bh.getPrescriptionId())) {
                  stringList.add(qbcDinDan_Bh.getPrescriptionId());
              }
          }
        }
        if (stringList != null && stringList.size() > 0) {
            // Builds the flat list prescription by prescription, keeping detail order inside each
            // group. Example: ids A, B, A on details 1, 2, 3 give 1, 3, 2. Details without a
            // prescription id are left out.
            for (int i = 0; i < stringList.size(); i++) {
                List<GetYAOListBean.ListBean.DetailBean> detailBeanList_chld = new ArrayList<>();
                for (int j = 0; j < item.getDetail().size(); j++) {
                    String datajson = item.getDetail().get(j).getBusinessData();
                    qbcDinDan = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    if (qbcDinDan != null && stringList.get(i).equals(qbcDinDan.getPrescriptionId())) {
                        qbcDinDan_j = item.getDetail().get(j);
                        // Only the first detail of each group is tagged with the prescription
                        // number through setBianHaoId; the tag is written onto the order's own
                        // detail beans.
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
        // These ids are routed to the base adapter's child-click callback, so taps are handled by
        // whoever registers that listener, not inside this adapter.
        helper.addOnClickListener(R.id.onv);
        helper.addOnClickListener(R.id.qbc_yaodian_xx);
        helper.addOnClickListener(R.id.qbc_yaodian_Data);

        View view = helper.getView(R.id.qbc_yaodian_Data);
        // isData holds the expanded state: when true, the detail panel is shown with one arrow
        // image, and when false it is hidden with the other.
        if (item.isData()) {
            view.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.qbc_yaodian_iv, R.mipmap.qbc_i_xiala);
        } else {
            view.setVisibility(View.GONE);
            helper.setImageResource(R.id.qbc_yaodian_iv, R.mipmap.qbci_xiala_s);
        }

        // Patient, diagnosis, doctor and time are read only from the first detail's business data;
        // if that parses to null, these four fields are left untouched.
        if (item.getDetail() != null && item.getDetail().size() > 0) {
            String datajson = item.getDetail().get(0).getBusinessData();
            QBCDinDanBean qbcDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
            if (qbcDinDanBean != null) {
                helper.setText(R.id.wlps_fayao_1, "就  诊  人：" + QBCBeanUtil.getString(qbcDinDanBean.getPatientName()));
                helper.setText(R.id.wlps_fayao_2, "主诊断：" + QBCBeanUtil.getString(qbcDinDanBean.getIcdName()));
                // Doctor name, title and department are joined before getString, so a missing part
                // appears in the text as "null" rather than being blanked.
                helper.setText(R.id.wlps_fayao_3, "开单医生：" + QBCBeanUtil.getString(qbcDinDanBean.getDoctorName() + "  " + qbcDinDanBean.getDoctorTitle() + "  " + qbcDinDanBean.getDeptName()));
                helper.setText(R.id.wlps_fayao_4, "开单时间：" + QBCBeanUtil.getString(qbcDinDanBean.getRecipeTime()));
            }
        }
        helper.addOnClickListener(R.id.yddy_smfy);
        helper.addOnClickListener(R.id.yddy_huifu);
    }
}
