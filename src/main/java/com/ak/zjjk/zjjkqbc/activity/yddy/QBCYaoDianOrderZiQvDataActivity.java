/*
 * Shows one pharmacy pickup order, loaded by its id, and lets the pharmacist confirm that the
 * drugs were handed over. getData fetches the order through the logistics presenter. It then calls
 * setzhongyao, which fills the herbal-medicine panel and chooses which list is visible, before
 * grouping the detail rows by prescription, filling the status, header and total lines and wiring
 * the prescription-details link. Confirming the handover first passes a certificate check whose
 * path depends on QBCAppConfig.CANSHUFENFA_CA; WcDD then calls the completion endpoint, posts an
 * update event and reloads the order through getData. The fields id, sourceType and extended carry
 * values between these steps.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyaoTianjiayaopin_xiangqingAdapter;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDinDanBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCLogIstics_Presenter;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCOrderDataBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCWuLiuYaoPinAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.alibaba.fastjson.JSONObject;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCYaoDianOrderZiQvDataActivity extends QBCCommonAppCompatActivity {
    QBCLogIstics_Presenter qbcLogIstics_presenter;
    QBCYaoDian_Presenter qbcYaoDian_presenter;
    TextView ddfs_dzcf;
    TextView qbc_yddy_zt, qbc_yddy_id, qbc_yddy_b_1, qbc_yddy_b_2, qbc_yddy_b_3, qbc_yddy, qbc_yddy_b_ok;
    RecyclerView qbbc_yddy_RecyclerView;
    QBCWuLiuYaoPinAdapter qbcWuLiuYaoPinAdapter;
    /**
     * Order id taken from the ID extra; getData sends it to load the order and WcDD sends it to
     * complete the order.
     */
    String id = "";
    /**
     * Set on each successful load from the sourceType key of the order's extended JSON, and passed
     * on to the prescription details screen; if that parse fails it keeps its earlier value.
     */
    String sourceType = "";
    /**
     * Text form of the order's extended object, kept after loading so the details link can later
     * read prescribeType from it.
     */
    String extended = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcyao_dian_order_zi_qv_data);
        qbcLogIstics_presenter = new QBCLogIstics_Presenter(this);
        qbcYaoDian_presenter = new QBCYaoDian_Presenter(this);
        // Both presenters and id have to be assigned before getData runs, because it sends id
        // through the logistics presenter.
        id = getIntent().getStringExtra("ID");
        initCreate();

    }

    @Override
    protected void init() {


    }

    @Override
    protected void initView() {
        ddfs_dzcf = findViewById(R.id.ddfs_dzcf);
        qbc_yddy_b_ok = findViewById(R.id.qbc_yddy_b_ok);
        qbc_yddy_b_3 = findViewById(R.id.qbc_yddy_b_3);
        qbc_yddy_b_2 = findViewById(R.id.qbc_yddy_b_2);
        qbc_yddy_b_1 = findViewById(R.id.qbc_yddy_b_1);
        qbc_yddy_zt = findViewById(R.id.qbc_yddy_zt);
        qbc_yddy_id = findViewById(R.id.qbc_yddy_id);
        qbbc_yddy_RecyclerView = findViewById(R.id.qbbc_yddy_RecyclerView);
        qbc_yddy = findViewById(R.id.qbc_yddy);
        qbbc_yddy_RecyclerView.setNestedScrollingEnabled(false);
        qbbc_yddy_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data; getData supplies the grouped detail rows through
        // setNewData on every load.
        qbcWuLiuYaoPinAdapter = new QBCWuLiuYaoPinAdapter(this, null);
        qbbc_yddy_RecyclerView.setAdapter(qbcWuLiuYaoPinAdapter);
    }


    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        qbc_yddy_b_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCBasePop qbcBasePop = new QBCBasePop(QBCYaoDianOrderZiQvDataActivity.this);
                qbcBasePop.neirong.setText("确定已将药品交付患者？");
                qbcBasePop.close.setText("取消");
                qbcBasePop.queding.setText("确定");
                qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qbcBasePop.dismiss();

                        // When the flag is "0", the certificate is checked in two asynchronous
                        // steps, existsCert and then capwd, and WcDD runs only if both report ok.
                        // Any other value uses the synchronous YwqUtils check instead.
                        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                            showProgressDialog();
                            QBCNewYwqUtils.existsCert(QBCYaoDianOrderZiQvDataActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                                @Override
                                public void CallBack(int code, String msg) {
                                    // On failure the message from the CA helper is shown and the
                                    // progress dialog opened above is closed, so the screen does
                                    // not stay blocked.
                                    if (code == QBCNewYwqUtils.fail) {
                                        ToastCenterUtils.toastCentershow(msg);
                                        dismissProgressDialog();

                                    } else if (code == QBCNewYwqUtils.ok) {
                                        Gson mGson = GsonUtils.getGson();
                                        // On success msg holds JSON describing the certificate
                                        // owner; only its certSubjectId is copied into the body
                                        // for the password step.
                                        QBCCagetByUserBean mQBCCagetByUserBean = mGson.fromJson(msg, QBCCagetByUserBean.class);
                                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                                        QBCNewYwqUtils.capwd(QBCYaoDianOrderZiQvDataActivity.this, mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                                            @Override
                                            public void CallBack(int code, String msg) {
                                                if (code == QBCNewYwqUtils.fail) {
                                                    ToastCenterUtils.toastCentershow(msg);
                                                    dismissProgressDialog();

                                                } else if (code == QBCNewYwqUtils.ok) {
                                                    WcDD();
                                                }
                                            }
                                        });
                                    } else {
                                        // Any code other than ok or fail ends the flow silently,
                                        // leaving the order unchanged.
                                        dismissProgressDialog();
                                    }
                                }
                            });

                        } else {
                            // Non-"0" path: completion proceeds only when the helper returns true;
                            // otherwise nothing further happens here.
                            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(QBCYaoDianOrderZiQvDataActivity.this);
                            if (existsCertWithDown) {
                                WcDD();
                            }
                        }


                    }
                });
                qbcBasePop.showPopupWindow();

            }
        });
    }

    /**
     * Starts the given activity class with the order id under the ID extra, which onCreate reads
     * back, and the source type under sourceType.
     */
    public static void toActivityQBCYaoDianOrderZiQvDataActivity(@NonNull Context context, @NonNull Class<?> cls, String Id, String sourceType) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", Id);
        intent.putExtra("sourceType", sourceType);
        context.startActivity(intent);
    }

    /**
     * Loads the order and rebuilds the whole screen from it; WcDD calls it again after completion
     * so the status and button reflect the new state.
     */
    private void getData() {
        showProgressDialog();
        qbcLogIstics_presenter.getDDData(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String json = o.toString();
                Gson mGson = GsonUtils.getGson();
                QBCOrderDataBean qbcOrderDataBean = mGson.fromJson(json, QBCOrderDataBean.class);
                try {
                    // The extended object is stringified and parsed with fastjson only to pull
                    // sourceType; a missing or malformed object raises an exception that is
                    // swallowed, so loading continues.
                    extended = qbcOrderDataBean.getExtended().toString();
                    JSONObject mJSONObject = com.alibaba.fastjson.JSONObject.parseObject(extended);
                    sourceType = mJSONObject.getString("sourceType");
                } catch (Exception e) {

                }

                // Fills the herbal-medicine panel before the grouped list is built; it also
                // decides which of the two lists is visible, based on the recipe class of the last
                // detail row with business data.
                setzhongyao(qbcOrderDataBean);
                // stringList collects distinct, non-empty prescription ids in the order they first
                // appear; rows with empty business data are skipped.
                List<String> stringList = new ArrayList<String>();
                List<QBCOrderDataBean.DetailBean> detailBeanList = new ArrayList<>();
                for (int i = 0; i < qbcOrderDataBean.getDetail().size(); i++) {
                    String datajson = qbcOrderDataBean.getDetail().get(i).getBusinessData();
                    if (!TextUtils.isEmpty(datajson)) {
                        Gson mGson1 = GsonUtils.getGson();
                        QBCDinDanBean qbcDinDan_Bh = mGson1.fromJson(datajson, QBCDinDanBean.class);
                        if (!stringList.contains(qbcDinDan_Bh.getPrescriptionId()) && !TextUtils.isEmpty(qbcDinDan_Bh.getPrescriptionId())) {
                            stringList.add(qbcDinDan_Bh.getPrescriptionId());
                        }
                    }

                }

                // Detail rows are regrouped so rows of the same prescription sit together,
                // following the order of stringList. Example: rows A1, B1, A2 with prescription
                // ids A, B, A give A1, A2, B1. Rows whose business data parses to null, or whose
                // prescription id matches none in stringList, are left out of the list.
                if (stringList != null && stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        List<QBCOrderDataBean.DetailBean> detailBeanList_chld = new ArrayList<>();
                        for (int j = 0; j < qbcOrderDataBean.getDetail().size(); j++) {
                            String datajson = qbcOrderDataBean.getDetail().get(j).getBusinessData();

                            Gson mGson1 = GsonUtils.getGson();
                            QBCDinDanBean qbcDinDan = mGson1.fromJson(datajson, QBCDinDanBean.class);
                            if (qbcDinDan != null && stringList.get(i).equals(qbcDinDan.getPrescriptionId())) {
                                QBCOrderDataBean.DetailBean qbcDinDan_j = qbcOrderDataBean.getDetail().get(j);
                                // Only the first row of each group is given the prescription
                                // number as its bianHaoId, which marks where a new prescription
                                // starts in the adapter's data.
                                if (detailBeanList_chld.size() <= 0) {
                                    qbcDinDan_j.setBianHaoId(qbcDinDan.getPrescriptionNo());
                                }
                                detailBeanList_chld.add(qbcDinDan_j);
                            }
                        }
                        detailBeanList.addAll(detailBeanList_chld);
                    }
                }

                // The listener is set again on every load, so it always captures the current
                // grouped list and the latest extended text.
                ddfs_dzcf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detailBeanList != null && detailBeanList.size() > 0) {
                            // The details link always uses the first grouped row, so for an order
                            // with several prescriptions it opens the first one's recipe.
                            QBCOrderDataBean.DetailBean bean = detailBeanList.get(0);
                            Gson gson = GsonUtils.getGson();
                            String yzjson = bean.getBusinessData();
                            QBCDinDanBean zhongyaoitem = gson.fromJson(yzjson, QBCDinDanBean.class);
                            // Defaults to "1" and is replaced only when extended parses and
                            // contains a prescribeType key; a parse error is printed and the
                            // default is kept.
                            String prescribeType = "1";

                            if (!StringUtils.isBlank(extended)) {
                                try {
                                    com.alibaba.fastjson.JSONObject mJSONObject = com.alibaba.fastjson.JSONObject.parseObject(extended);
                                    if (mJSONObject.containsKey("prescribeType")) {
                                        prescribeType = mJSONObject.getString("prescribeType");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // The details screen opens only when the first row's business data
                            // parses; otherwise the click does nothing.
                            if (zhongyaoitem != null) {
                                String recipeId = zhongyaoitem.getRecipeId();
                                QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCYaoDianOrderZiQvDataActivity.this, QBCPrescriptionDetailsActivity.class, "1", recipeId, sourceType, zhongyaoitem.getPrescribeGroupNo(), prescribeType);
                            }


                        }
                    }
                });

                qbcWuLiuYaoPinAdapter.setNewData(detailBeanList);
                qbcWuLiuYaoPinAdapter.notifyDataSetChanged();
                // Status "190" shows the completed text in dark gray and hides the confirm button.
                // Any other status shows the awaiting-pickup text in red with the button visible,
                // so a reload after WcDD switches the view.
                if ("190".equals(qbcOrderDataBean.getOrderStatus())) {
                    qbc_yddy_zt.setText("已完成");
                    qbc_yddy_zt.setTextColor(Color.parseColor("#333333"));
                    qbc_yddy_b_ok.setVisibility(View.GONE);
                } else {
                    qbc_yddy_zt.setText("待取药");
                    qbc_yddy_zt.setTextColor(Color.parseColor("#FF4C4C"));
                    qbc_yddy_b_ok.setVisibility(View.VISIBLE);
                }
                qbc_yddy_id.setText("订单编号：" + qbcOrderDataBean.getOrderCode());

                // An order with a null or empty organization name shows an unknown-source label
                // instead.
                if (qbcOrderDataBean.getOrgName() != null && !TextUtils.isEmpty(qbcOrderDataBean.getOrgName().toString())) {
                    qbc_yddy_b_1.setText("订单来源：" + qbcOrderDataBean.getOrgName().toString());
                } else {
                    qbc_yddy_b_1.setText("订单来源：未知来源");
                }

                qbc_yddy_b_2.setText("取药药店：" + qbcOrderDataBean.getDrugStoreName());
                qbc_yddy_b_3.setText("下单时间：" + qbcOrderDataBean.getCreateTime());
                // The total item count sums one per row of recipe class "C" and the parsed
                // productQuantity of every other row. Example: two "C" rows plus a row with
                // quantity "3" give 5. A row whose quantity does not parse, or whose business data
                // parses to null, adds 0 because the exception is caught and curint stays 0.
                int shangpinshuliang = 0;
                for (int i = 0; i < qbcOrderDataBean.getDetail().size(); i++) {
                    QBCDinDanBean item=new QBCDinDanBean();
                    QBCOrderDataBean.DetailBean mDetailBean = qbcOrderDataBean.getDetail().get(i);
                    String datajson = mDetailBean.getBusinessData();

                    Gson mGson1 = GsonUtils.getGson();
                    item = mGson1.fromJson(datajson, QBCDinDanBean.class);
                     int curint=0;
                     try {
                         if(!StringUtils.isBlank(item.recipeClass)&&item.recipeClass.equals("C")){
                             curint=1;
                         }else{
                             curint = Integer.parseInt(qbcOrderDataBean.getDetail().get(i).getProductQuantity());
                         }
                     }catch (Exception e){

                     }
                    shangpinshuliang = shangpinshuliang + curint;
                }
                qbc_yddy.setText("共" + shangpinshuliang + "件商品,"
                        + " 合计: ¥" + QBCDecimalFormat.format(qbcOrderDataBean.getAmount()));
            }
        });
    }

    /**
     * Builds the herbal-medicine grid from every detail row with business data. The panel-wide
     * fields (dosage form, usage, remark, prescription number, dose count) come from the last such
     * row, since item is overwritten on each pass.
     */
    public void setzhongyao(QBCOrderDataBean qbcOrderDataBean) {
        if (qbcOrderDataBean != null) {
            AutoLinearLayout zhongyaoly = findViewById(R.id.zhongyaoly);
            RecyclerView mRecyclerView = findViewById(R.id.yaopinrv);
            // Two-column grid; the span lookup below lets long entries take both columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);

            mRecyclerView.setLayoutManager(gridLayoutManager);

            List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();
            mlists.clear();
            QBCDinDanBean item=new QBCDinDanBean();

            for (int i = 0; i < qbcOrderDataBean.getDetail().size(); i++) {
                QBCOrderDataBean.DetailBean mDetailBean=qbcOrderDataBean.getDetail().get(i) ;
                String datajson =mDetailBean.getBusinessData();

                Gson mGson1 = GsonUtils.getGson();
                QBCDinDanBean zhongyaoitem = mGson1.fromJson(datajson, QBCDinDanBean.class);
                // Rows whose business data is empty or parses to null add no grid entry and do not
                // change item.
                if (zhongyaoitem == null) {
                    continue;
                }
                item = zhongyaoitem;
                QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
                mListBean.zhongyao_jiliang = zhongyaoitem.drugDosage;
                mListBean.zhongyao_yongfa = new QBCCancel_listBean();
                mListBean.zhongyao_yongfa.setDictValue(zhongyaoitem.usageName);
                mListBean.setPhysicName(mDetailBean.getProductName());
                // item was just set to zhongyaoitem, so the unit comes from the same row as the
                // dosage and usage.
                mListBean.setDoseUnitName(item.getDrugDosageUnit());

                mlists.add(mListBean);
            }

            QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(mlists);

            mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);


            // Each entry's span is worked out from the text the adapter row is expected to show:
            // name + "(" + dosage + "g" + optional "/" + usage + ")". Entries of 13 characters or
            // more take the full row width.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    QBCPhysiclistBean.ListBean listBean=mlists.get(position);
                    String yaopin_yongfa="";
                    String yaopin_zhongliang=listBean.zhongyao_jiliang+"g";
                    if (listBean.zhongyao_yongfa!=null){
                        yaopin_yongfa=QBCBeanUtil.getString(listBean.zhongyao_yongfa.getDictValue());
                    }
                    String showname="";
                    if (StringUtils.isBlank(yaopin_yongfa)){
                        showname="("+yaopin_zhongliang+")";
                    }else{
                        showname="("+yaopin_zhongliang+"/"+yaopin_yongfa+")";
                    }
                    String allstr=listBean.getPhysicName()+showname;
                    // Example: a 4-character name with dosage "10" and no usage gives "(10g)", 9
                    // characters in all, so span 1. Adding a 6-character usage gives
                    // "(10g/xxxxxx)", 16 characters in all, so span 2.
                    if(allstr.length()<13){
                        return 1;
                    }else{
                        return 2;
                    }

                }
            });

            // item is the last row that parsed. If none parsed it is still the fresh QBCDinDanBean
            // created above, so these labels show whatever its default fields hold.
            TextView jifutv = findViewById(R.id.jifutv);
            String jifu_str = item.tcmUsageQuantityName ;
            String meiji_str = item.tcmDosageWeight + "g";
            String zongzhongliang_str = item.tcmDrugAmountWeight + "g";
            jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
            jifutv.setText("剂付:" + jifu_str );
            String jifutvText=jifutv.getText().toString();
            SpannableString spannableString = new SpannableString(jifutvText);
            // Only the three-character label prefix is colored dark gray; the text always starts
            // with it, so indexOf returns 0 and the span covers characters 0 to 3.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), (jifutvText.indexOf("剂付:") + 3), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            jifutv.setText(spannableString);
            String yongfa = "用法:" + QBCBeanUtil.getString(item.tcmMedicineUsage);
            TextView yongfa_tv = findViewById(R.id.yongfa_tv);
            TextView beizhu_tv = findViewById(R.id.beizhu_tv);
            TextView qbc_zhongyao_type = findViewById(R.id.qbc_zhongyao_type);
            yongfa_tv.setText(yongfa);
            beizhu_tv.setText("备注:" + QBCBeanUtil.getString(item.remark));
            qbc_zhongyao_type.setText(QBCBeanUtil.getString(item.tcmDosageFormName));

            TextView ddyp_bh = findViewById(R.id.ddyp_bh);
            ddyp_bh.setText("处方编号: " + QBCBeanUtil.getString(item.getPrescriptionNo()));
            // The recipe class of the last parsed row decides the layout: "C" shows the herbal
            // panel and hides the regular drug list, and any other value does the reverse.
            if(!StringUtils.isBlank(item.recipeClass)&&item.recipeClass.equals("C")){
                qbbc_yddy_RecyclerView.setVisibility(View.GONE);
                zhongyaoly.setVisibility(View.VISIBLE);
            }else{
                qbbc_yddy_RecyclerView.setVisibility(View.VISIBLE);
                zhongyaoly.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Marks the order complete on the server; on error the server message is shown as a toast and
     * the screen is left as it was.
     */
    private void WcDD() {
        showProgressDialog();
        qbcYaoDian_presenter.DDcomplete(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The event carries the response text to any subscriber to UpdateDiDian, and
                // getData then reloads this screen so the status and confirm button update.
                EventBus.getDefault().post(new QBCEvent.UpdateDiDian(o.toString()));
                getData();
            }
        });
    }
}
