/*
 * Binds one appraised order to each row of a BaseQuickAdapter list. For each row it parses the
 * row's businessContent JSON into a list of order entries and renders only the first. That entry's
 * detail items each carry their own businessData JSON, which is parsed again into a QBCDinDanBean
 * in several passes: to build a two-column herb grid, to read dosage and usage text, to count
 * goods, and to group the items by prescription id for a nested list. The entry's recipeClass
 * picks whether the herb panel or the item list shows, and the row bean's isData flag opens or
 * closes the prescription panel. Child clicks are only registered here; whoever listens on the
 * adapter handles them.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCPinJiaDataAdapter extends BaseQuickAdapter<QBCGetPinJiaBean.PinJiaBean,BaseViewHolder>{
    /**
     * Used for the nested item list's adapter and layout manager, while the herb grid uses the
     * base adapter's mContext instead.
     */
    Context context;
    public QBCPinJiaDataAdapter(@Nullable List<QBCGetPinJiaBean.PinJiaBean> data, Context context) {
        super(R.layout.qbc_pingjia_adapter, data);
        this.context = context;
    }

    /**
     * Runs on every bind of a row, recycled rows included, so all the JSON below is parsed again
     * each time a row comes into view.
     */
    @Override
    protected void convert(BaseViewHolder helper, QBCGetPinJiaBean.PinJiaBean beabn) {
        String json = beabn.getBusinessContent();
        // Gson gives null for null or empty businessContent, which leaves item null; the row then
        // skips everything up to the reply-button listener at the end.
        List<QBCGetPinJiaBean.PinJiaBean.ListBean> listBeans =  GsonUtils.getGson().fromJson(json,new TypeToken<List<QBCGetPinJiaBean.PinJiaBean.ListBean>>(){}.getType());
        QBCGetPinJiaBean.PinJiaBean.ListBean item = null;
        if(listBeans != null && listBeans.size() >0){
            item = listBeans.get(0);
        }
        if(item !=null) {
            AutoLinearLayout zhongyaoly  = (AutoLinearLayout) helper.getView(R.id.zhongyaoly);
            RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.yaopinrv);
            // A new two-span grid manager is made on each bind, and the span lookup set below lets
            // long entries take the whole row.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            final List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();
            mlists.clear();
            QBCDinDanBean QBCDinDanBean_item = new QBCDinDanBean();
            if (item.getDetail() != null) {
                for (int i = 0; i < item.getDetail().size(); i++) {
                    QBCGetPinJiaBean.PinJiaBean.ListBean.DetailBean mDetailBean = item.getDetail().get(i);
                    String datajson = mDetailBean.getBusinessData();
                    // After the loop this holds the last data of a detail with business data, and the
                    // dosage, usage and remark text below are taken from it; with none it stays an
                    // empty bean.
                    QBCDinDanBean zhongyaoitem = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    if (zhongyaoitem == null) {
                        continue;
                    }
                    QBCDinDanBean_item = zhongyaoitem;
                    // Each parsed detail becomes one grid entry. Its dosage comes from drugDosage,
                    // its usage is wrapped as the dict value of a QBCCancel_listBean, its name
                    // comes from the detail's productName and its unit from drugDosageUnit.
                    QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
                    mListBean.zhongyao_jiliang = zhongyaoitem.drugDosage;
                    mListBean.zhongyao_yongfa = new QBCCancel_listBean();
                    mListBean.zhongyao_yongfa.setDictValue(zhongyaoitem.usageName);
                    mListBean.setPhysicName(mDetailBean.getProductName());
                    mListBean.setDoseUnitName(QBCDinDanBean_item.getDrugDosageUnit());
                    mlists.add(mListBean);

                }
            }
            QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(mlists);
            mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The label is the name followed by "(dosage g)" or "(dosage g/usage)". Under
                    // 12 characters it takes one of the two columns, otherwise both. For example,
                    // name 当归, dosage 10 and no usage give 当归(10g), which is 7 characters, so the
                    // span is 1.
                    QBCPhysiclistBean.ListBean listBean = mlists.get(position);
                    String showname = "";
                    String yaopin_zhongliang = listBean.zhongyao_jiliang + "g";
                    String yaopin_yongfa = "";
                    if (listBean.zhongyao_yongfa != null) {
                        yaopin_yongfa = QBCBeanUtil.getString(listBean.zhongyao_yongfa.getDictValue());
                    }
                    if (StringUtils.isBlank(yaopin_yongfa)) {
                        showname = "(" + yaopin_zhongliang + ")";
                    } else {
                        showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";
                    }
                    String allstr = listBean.getPhysicName() + showname;
                    if (allstr.length() < 12) {
                        return 1;
                    }
                    return 2;
                }
            });

            //中药剂付
            String jifutvText = "";
            TextView jifutv = (TextView) helper.getView(R.id.jifutv);
            String jifu_str = QBCDinDanBean_item.tcmUsageQuantityName;
            String meiji_str = QBCDinDanBean_item.tcmDosageWeight + "g";
            String zongzhongliang_str = QBCDinDanBean_item.tcmDrugAmountWeight + "g";

            jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
            jifutv.setText("剂付:" + jifu_str);
            jifutvText = jifutv.getText().toString();
            //SpannableString可以分别设置不同的样式
            SpannableString spannableString = new SpannableString(jifutvText);
            // jifutvText holds the text from the second setText, so the label 剂付: starts at index
            // 0 and only its three characters get the #333333 colour.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            jifutv.setText(spannableString);
            String yongfa = "用法:" + QBCBeanUtil.getString(QBCDinDanBean_item.tcmMedicineUsage);
            helper.setText(R.id.yongfa_tv, yongfa);
            helper.setText(R.id.beizhu_tv, "备注:" + QBCBeanUtil.getString(QBCDinDanBean_item.remark));
            helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(QBCDinDanBean_item.tcmDosageFormName));
            helper.setText(R.id.ddyp_bh, "处方编号: " + QBCBeanUtil.getString(QBCDinDanBean_item.getPrescriptionNo()));

            RecyclerView qbbc_yddy_RecyclerView = (RecyclerView) helper.getView(R.id.qbbc_yddy_RecyclerView);
            // Only recipeClass "C" shows the herb panel and hides the item list; a blank or any
            // other value does the opposite.
            if (!StringUtils.isBlank(QBCDinDanBean_item.recipeClass) && QBCDinDanBean_item.recipeClass.equals("C")) {
                qbbc_yddy_RecyclerView.setVisibility(View.GONE);
                zhongyaoly.setVisibility(View.VISIBLE);
            } else {
                qbbc_yddy_RecyclerView.setVisibility(View.VISIBLE);
                zhongyaoly.setVisibility(View.GONE);
            }


            helper.setText(R.id.yddy_bianhao, "订单编号：" + QBCBeanUtil.getString(item.getOrderCode()));
            helper.setText(R.id.yddy_smfy, "评价详情");
            // getOrderStatus() is used here without a null check, so a null value
            // throws.
            if (item.getOrderStatus().equals("190")) {
                // This runs only for order status "190". An appraise value of "0" hides the
                // button; any other value shows it, labelled 回复评价 while the row bean has no reply
                // time and 查看评价 once it has one. For other statuses the button keeps the 评价详情 text
                // set just above.
                if ("0".equals(item.getAppraise())) {
                    helper.setGone(R.id.yddy_smfy, false);
                } else {
                    helper.setGone(R.id.yddy_smfy, true);
                    if (TextUtils.isEmpty(beabn.getReplyTime())) {
                        helper.setText(R.id.yddy_smfy,"回复评价");
                    } else {
                        helper.setText(R.id.yddy_smfy,"查看评价");
                    }
                }
            }

            //要显示订单商品数量
            int shangpinshuliang = 0;
            // Each detail whose data has recipeClass "C" counts as 1; any other detail adds its
            // productQuantity. If the quantity does not parse, or the data parses to null, the
            // exception is swallowed and that detail adds 0. For example, quantities "2" and "3"
            // plus one "C" detail give 6.
            for (int i = 0; item.getDetail() != null && i < item.getDetail().size(); i++) {
                QBCDinDanBean QBCDinDanBeanitem = new QBCDinDanBean();
                String datajson = item.getDetail().get(i).getBusinessData();
                QBCDinDanBeanitem = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                int curint = 0;
                try {
                    if (!StringUtils.isBlank(QBCDinDanBeanitem.recipeClass) && QBCDinDanBeanitem.recipeClass.equals("C")) {
                        curint = 1;
                    } else {
                        curint = Integer.parseInt(item.getDetail().get(i).getProductQuantity());
                    }
                } catch (Exception e) {
                }
                shangpinshuliang = shangpinshuliang + curint;
            }
            helper.setText(R.id.yddy_ddje, "共" + shangpinshuliang + "件商品，合计：￥" + QBCBeanUtil.getString((QBCDecimalFormat.format(item.getAmount()))));

            List<String> stringList = new ArrayList<>();
            List<QBCGetPinJiaBean.PinJiaBean.ListBean.DetailBean> detailBeanList = new ArrayList<>();
            /**
             * 判断dedatailList中数据  是否有 处方id 数据
             */
            for (int i = 0; item.getDetail() != null && i < item.getDetail().size(); i++) {
                // Ids keep their first-seen order and appear once each. A detail with empty
                // businessData, or whose data has no prescription id, adds no id.
                String datajson = item.getDetail().get(i).getBusinessData();
                if (!TextUtils.isEmpty(datajson)) {
                    QBCDinDanBean qbcDinDan_Bh = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    //判断集合中 是否已经添加了 拿到的处方id
                    if (!stringList.contains(qbcDinDan_Bh.getPrescriptionId())) {
                        if (!TextUtils.isEmpty(qbcDinDan_Bh.getPrescriptionId())) {
                            stringList.add(qbcDinDan_Bh.getPrescriptionId());//将获取到的处方id 添加到集合中
                        }
                    }
                }
            }
            /**
             * 根据医院处方id 集合 将detailBeans中数据 取出来 放到detailBeanList中
             */
            if (stringList != null && stringList.size() > 0) {
                // Details are regrouped by prescription id in the order the ids were found. For
                // example, A(p1), B(none), C(p2), D(p1) become A, D, C, and B is added later by
                // the loop after this block.
                for (int i = 0; i < stringList.size(); i++) {
                    List<QBCGetPinJiaBean.PinJiaBean.ListBean.DetailBean> detailBeanList_chld = new ArrayList<>();
                    // The detail list is not checked for null here, because stringList can only be
                    // non-empty if the earlier loop saw a non-null detail list.
                    for (int j = 0; j < item.getDetail().size(); j++) {
                        String datajson = item.getDetail().get(j).getBusinessData();
                        QBCDinDanBean qbcDinDan = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                        if (qbcDinDan != null && stringList.get(i).equals(qbcDinDan.getPrescriptionId())) {
                            QBCGetPinJiaBean.PinJiaBean.ListBean.DetailBean qbcDinDan_j = item.getDetail().get(j);
                            if (detailBeanList_chld.size() <= 0) {
                                // Only the first detail of each group gets the prescription
                                // number. The call changes the shared detail bean itself, so the
                                // number stays on it for later binds and for the nested adapter.
                                qbcDinDan_j.setBianHaoId(qbcDinDan.getPrescriptionNo());
                            }
                            detailBeanList_chld.add(qbcDinDan_j);
                        }

                    }
                    detailBeanList.addAll(detailBeanList_chld);
                }
            }
            // Details whose data is missing, fails to parse or has no prescription id are appended
            // after all the grouped ones, in their original order.
            for (int j = 0; item.getDetail() != null && j < item.getDetail().size(); j++) {
                QBCDinDanBean qbcDinDan = GsonUtils.getGson().fromJson(item.getDetail().get(j).getBusinessData(), QBCDinDanBean.class);
                if (qbcDinDan == null || TextUtils.isEmpty(qbcDinDan.getPrescriptionId())) {
                    detailBeanList.add(item.getDetail().get(j));
                }
            }
            QBCYaoDianOrderZiQvYaoPin_PinJiaAdapter qbcYaoDianOrderZiQvYaoPinAdapter = new QBCYaoDianOrderZiQvYaoPin_PinJiaAdapter(context, detailBeanList);
            qbbc_yddy_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
            qbbc_yddy_RecyclerView.setAdapter(qbcYaoDianOrderZiQvYaoPinAdapter);

            /**
             * 详情
             */
            helper.addOnClickListener(R.id.onv);
            /**
             * 处方信息
             */
            helper.addOnClickListener(R.id.qbc_yaodian_xx);
            // Like onv and qbc_yaodian_xx above, this id only reports clicks through the adapter's
            // child-click listener; nothing in this class reacts to them.
            helper.addOnClickListener(R.id.qbc_yaodian_Data);
            View view = helper.getView(R.id.qbc_yaodian_Data);
            // The open or closed state lives on the row bean, so it survives view recycling. The
            // panel and the arrow icon are both set on each bind to match it.
            if (beabn.isData()) {
                view.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.qbc_yaodian_iv, R.mipmap.qbc_i_xiala);
            } else {
                view.setVisibility(View.GONE);
                helper.setImageResource(R.id.qbc_yaodian_iv, R.mipmap.qbci_xiala_s);
            }

            // Patient, diagnosis, doctor and time are read only from the first detail's data. The
            // doctor line joins name, title and department with two spaces.
            if (item.getDetail() != null && item.getDetail().size() > 0) {
                String datajson = item.getDetail().get(0).getBusinessData();
                final QBCDinDanBean qbcDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                if (qbcDinDanBean != null) {
                    helper.setText(R.id.wlps_fayao_1, "就  诊  人：" + QBCBeanUtil.getString(qbcDinDanBean.getPatientName()));
                    helper.setText(R.id.wlps_fayao_2, "主诊断：" + QBCBeanUtil.getString(qbcDinDanBean.getIcdName()));
                    helper.setText(R.id.wlps_fayao_3, "开单医生：" +
                            QBCBeanUtil.getString(qbcDinDanBean.getDoctorName() + "  " + qbcDinDanBean.getDoctorTitle() + "  " + qbcDinDanBean.getDeptName()));
                    helper.setText(R.id.wlps_fayao_4, "开单时间：" + QBCBeanUtil.getString(qbcDinDanBean.getRecipeTime()));
                }
            }
        }
        /**
         * 回复评论
         */
        helper.addOnClickListener(R.id.yddy_smfy);
    }
}
