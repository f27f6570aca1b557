/*
 * Shows one pharmacy order ready for shipping and lets the user ship it or open its electronic
 * prescription. The order ID comes from the "ID" intent extra, which toActivityQBCWuSendActivity
 * sets, and initData starts the load through getData. When the response arrives, its handler
 * parses the order, fills the herbal panel through setzhongyao, groups the details by prescription
 * ID, fills the summary and consignee text views, and only then sets the click listeners on the
 * ship and prescription buttons. The fields extended and sourceType are written by that handler
 * and read later by the prescription button.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyaoTianjiayaopin_xiangqingAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_DDFS;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;
import com.alibaba.fastjson.JSONObject;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCWuSendActivity extends QBCCommonAppCompatActivity {

    RecyclerView ddfs_RecyclerView;
    /**
     * Created with no data; it is filled with the order's detail list only after the load
     * succeeds.
     */
    QBCWuLiuYaoPinAdapter qbcYaoDianOrderZiQvYaoPinAdapter;
    QBCLogIstics_Presenter qbcLogIstics_presenter;
    /**
     * Order ID read from the "ID" extra in onCreate and passed unchanged to getDDData.
     */
    String Id;
    TextView dd_tv1;//商品金额
    TextView dd_tv2;
    TextView dd_tv3;
    TextView dd_tv4_1;
    TextView dd_tv4_2;
    TextView zt;
    TextView dd_tv5;
    TextView dd_tv6;
    TextView dd_shr_tv1;
    TextView dd_shr_tv2;
    TextView dd_shr_tv3;
    TextView ddfs_ok;
    TextView ddfs_dzcf;//点击查看电子处方


    /**
     * Set from the "sourceType" key of the order's extended JSON; it stays empty when that parse
     * fails, and it is passed to the prescription details screen.
     */
    String sourceType = "";
    /**
     * Raw extended JSON text of the loaded order; the prescription button parses it again for
     * prescribeType.
     */
    String extended = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcwu_send);

        findViewById(R.id.ddfs_T_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        qbcLogIstics_presenter = new QBCLogIstics_Presenter(this);
        Id = getIntent().getStringExtra("ID");
        ddfs_RecyclerView = findViewById(R.id.ddfs_RecyclerView);
        ddfs_RecyclerView.setNestedScrollingEnabled(false);
        qbcYaoDianOrderZiQvYaoPinAdapter = new QBCWuLiuYaoPinAdapter(this, null);
        ddfs_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ddfs_RecyclerView.setAdapter(qbcYaoDianOrderZiQvYaoPinAdapter);

        dd_tv1 = findViewById(R.id.dd_tv1);
        dd_tv2 = findViewById(R.id.dd_tv2);
        dd_tv3 = findViewById(R.id.dd_tv3);
        dd_tv4_1 = findViewById(R.id.dd_tv4_1);
        dd_tv4_2 = findViewById(R.id.dd_tv4_2);
        dd_tv5 = findViewById(R.id.dd_tv5);
        dd_tv6 = findViewById(R.id.dd_tv6);
        dd_shr_tv1 = findViewById(R.id.dd_shr_tv1);
        dd_shr_tv2 = findViewById(R.id.dd_shr_tv2);
        dd_shr_tv3 = findViewById(R.id.dd_shr_tv3);
        ddfs_ok = findViewById(R.id.ddfs_ok);
        zt = findViewById(R.id.zt);
        ddfs_dzcf = findViewById(R.id.ddfs_dzcf);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        // Gives the spacer view the status bar height so the content starts below the status bar
        // once the full immersive style is applied.
        zt.setHeight(statusBarHeight);
        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {

    }

    /**
     * The progress dialog is closed on both paths; on error nothing else happens, so the screen
     * stays empty and no button listeners are set.
     */
    private void getData() {
        showProgressDialog();
        qbcLogIstics_presenter.getDDData(Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object str) throws JSONException {
                dismissProgressDialog();
                String json = str.toString();
                QBCOrderDataBean qbcOrderDataBean = GsonUtils.getGson().fromJson(json, QBCOrderDataBean.class);
                // Runs before the extended parse below, so the herbal panel is built even when
                // extended is missing or malformed.
                setzhongyao(qbcOrderDataBean);
                // A null extended throws inside this try and is swallowed, leaving extended and
                // sourceType as they were.
                try {
                    extended = qbcOrderDataBean.getExtended().toString();
                    com.alibaba.fastjson.JSONObject mJSONObject = com.alibaba.fastjson.JSONObject.parseObject(extended);
                    sourceType = mJSONObject.getString("sourceType");
                } catch (Exception e) {
                }
                // First pass collects each non-empty prescription ID once, in order of first
                // appearance; for details with IDs A, B, A the list becomes [A, B].
                List<String> stringList = new ArrayList<>();
                List<QBCOrderDataBean.DetailBean> detailBeanList = new ArrayList<>();
                for (int i = 0; i < qbcOrderDataBean.getDetail().size(); i++) {
                    String datajson = qbcOrderDataBean.getDetail().get(i).getBusinessData();
                    if (!TextUtils.isEmpty(datajson)) {
                        QBCDinDanBean qbcDinDan_Bh = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                        if (!stringList.contains(qbcDinDan_Bh.getPrescriptionId()) && !TextUtils.isEmpty(qbcDinDan_Bh.getPrescriptionId()))
                            stringList.add(qbcDinDan_Bh.getPrescriptionId());
                    }
                }
                // Second pass gathers the details of each prescription ID in turn and marks the
                // first detail of each group with its prescription number. For details [A1, B1,
                // A2] the list becomes [A1, A2, B1], and A1 and B1 get the mark.
                if (stringList != null && stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        List<QBCOrderDataBean.DetailBean> detailBeanList_chld = new ArrayList<>();
                        for (int j = 0; j < qbcOrderDataBean.getDetail().size(); j++) {
                            String datajson = qbcOrderDataBean.getDetail().get(j).getBusinessData();
                            // A detail whose businessData parses to a null bean matches no
                            // prescription and is passed over.
                            QBCDinDanBean qbcDinDan = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                            if (qbcDinDan != null && stringList.get(i).equals(qbcDinDan.getPrescriptionId())) {
                                // This is the same object held in getDetail(), so the mark set
                                // here also shows in the list given to the adapter below.
                                QBCOrderDataBean.DetailBean qbcDinDan_j = qbcOrderDataBean.getDetail().get(j);
                                if (detailBeanList_chld.size() <= 0)
                                    qbcDinDan_j.setBianHaoId(qbcDinDan.getPrescriptionNo());
                                detailBeanList_chld.add(qbcDinDan_j);
                            }
                        }
                        // detailBeanList is only read by the prescription button, which uses its
                        // first entry.
                        detailBeanList.addAll(detailBeanList_chld);
                    }
                }
                // The adapter gets the original detail order, not the regrouped list.
                qbcYaoDianOrderZiQvYaoPinAdapter.setNewData(qbcOrderDataBean.getDetail());
                qbcYaoDianOrderZiQvYaoPinAdapter.notifyDataSetChanged();
                dd_tv1.setText("¥" + QBCDecimalFormat.format(qbcOrderDataBean.getProductAmount()));
                dd_tv2.setText(qbcOrderDataBean.getDrugStoreName());
                // Freight shows "到付" when extended has freightType "0"; a different value, a
                // missing key or an empty extended shows the freight amount instead. Unlike the
                // earlier parse, malformed JSON here throws JSONException out of showNetResult.
                if (null != qbcOrderDataBean.getExtended() && !TextUtils.isEmpty(qbcOrderDataBean.getExtended().toString())) {
                    String Json = qbcOrderDataBean.getExtended().toString();
                    org.json.JSONObject mJSONObject = new org.json.JSONObject(Json);
                    if (mJSONObject.has("freightType")) {
                        String freightType = mJSONObject.getString("freightType");
                        if ("0".equals(freightType)) {
                            dd_tv3.setText("到付");
                        } else {
                            dd_tv3.setText("¥" + QBCDecimalFormat.format(qbcOrderDataBean.getFreightAmount()));
                        }
                    } else {
                        dd_tv3.setText("¥" + QBCDecimalFormat.format(qbcOrderDataBean.getFreightAmount()));
                    }
                } else {
                    dd_tv3.setText("¥" + QBCDecimalFormat.format(qbcOrderDataBean.getFreightAmount()));
                }
                // Total item count. A detail with recipeClass "C" counts as 1; any other detail
                // adds its productQuantity. For quantities "2" and "3" plus one "C" detail with
                // "7", the total is 6.
                int shangpinshuliang = 0;
                for (int i = 0; i < qbcOrderDataBean.getDetail().size(); i++) {
                    QBCDinDanBean item = new QBCDinDanBean();
                    QBCOrderDataBean.DetailBean mDetailBean = qbcOrderDataBean.getDetail().get(i);
                    String datajson = mDetailBean.getBusinessData();
                    item = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    int curint = 0;
                    // A quantity that will not parse, or a detail whose business data parses to
                    // null, throws here and adds 0.
                    try {
                        if (StringUtils.isBlank(item.recipeClass) || !item.recipeClass.equals("C")) {
                            curint = Integer.parseInt(qbcOrderDataBean.getDetail().get(i).getProductQuantity());
                        } else {
                            curint = 1;
                        }
                    } catch (Exception e) {
                    }

                    shangpinshuliang = shangpinshuliang + curint;
                }
                // Reads as "N items in all, total amount:", with the amount in the next view.
                dd_tv4_1.setText("共" + shangpinshuliang + "件商品，" + "总金额：");
                dd_tv4_2.setText("¥" + QBCDecimalFormat.format(qbcOrderDataBean.getAmount()));
                dd_tv5.setText(qbcOrderDataBean.getOrderCode());
                dd_tv6.setText(qbcOrderDataBean.getCreateTime());
                dd_shr_tv1.setText(qbcOrderDataBean.getReceiveName());
                dd_shr_tv2.setText(qbcOrderDataBean.getReceivePhone());
                dd_shr_tv3.setText(qbcOrderDataBean.getReceiveAddress());
                // The listener is set only after a successful load, so taps before that do
                // nothing. CANSHUFENFA_CA "0" selects the callback-based certificate check; any
                // other value uses the synchronous check.
                ddfs_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                            showProgressDialog();
                            QBCNewYwqUtils.existsCert(QBCWuSendActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                                @Override
                                public void CallBack(int code, String msg) {
                                    // On fail the message is shown. On ok, msg is parsed as the
                                    // certificate user, and its certSubjectId is passed to capwd.
                                    // Any other code only closes the dialog.
                                    if (code == QBCNewYwqUtils.fail) {
                                        ToastCenterUtils.toastCentershow(msg);
                                        dismissProgressDialog();
                                    } else if (code == QBCNewYwqUtils.ok) {
                                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(msg, QBCCagetByUserBean.class);
                                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                                        QBCNewYwqUtils.capwd(QBCWuSendActivity.this, mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                                            @Override
                                            public void CallBack(int code, String msg) {
                                                if (code == QBCNewYwqUtils.fail) {
                                                    ToastCenterUtils.toastCentershow(msg);
                                                    dismissProgressDialog();
                                                } else if (code == QBCNewYwqUtils.ok) {
                                                    // After both the certificate and password steps
                                                    // succeed, the shipping popup opens with the whole
                                                    // loaded order.
                                                    dismissProgressDialog();
                                                    QBCBootom_DDFS qbcBootom_ddfs = new QBCBootom_DDFS(QBCWuSendActivity.this, new QBCBootom_DDFS.IQBCBootom_onTask() {
                                                        @Override
                                                        public void setOnIQBCBootom_onTask(int i) {
                                                            // Only result 1 posts UpdateFaHuo("1") and closes
                                                            // this screen; other results leave the screen open.
                                                            if (i == 1) {
                                                                EventBus.getDefault().post(new QBCEvent.UpdateFaHuo("" + i));
                                                                finish();
                                                            }
                                                        }
                                                    });
                                                    qbcBootom_ddfs.setData(qbcOrderDataBean);
                                                    qbcBootom_ddfs.showPopupWindow();
                                                }
                                            }
                                        });
                                    } else {
                                        dismissProgressDialog();
                                    }
                                }
                            });
                        } else {
                            // When no certificate is found, nothing happens in this branch. The
                            // dialog is dismissed here even though this branch never showed it.
                            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(QBCWuSendActivity.this);
                            if (existsCertWithDown) {
                                dismissProgressDialog();
                                QBCBootom_DDFS qbcBootom_ddfs = new QBCBootom_DDFS(QBCWuSendActivity.this, new QBCBootom_DDFS.IQBCBootom_onTask() {
                                    @Override
                                    public void setOnIQBCBootom_onTask(int i) {
                                        if (i == 1) {
                                            EventBus.getDefault().post(new QBCEvent.UpdateFaHuo("" + i));
                                            finish();
                                        }
                                    }
                                });
                                qbcBootom_ddfs.setData(qbcOrderDataBean);
                                qbcBootom_ddfs.showPopupWindow();
                            }
                        }
                    }
                });

                // Opens the prescription that owns the first detail in the regrouped list, that
                // is, the first prescription ID found. Nothing happens when no detail had a
                // prescription ID.
                ddfs_dzcf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detailBeanList != null && detailBeanList.size() > 0) {
                            QBCOrderDataBean.DetailBean bean = detailBeanList.get(0);
                            QBCDinDanBean zhongyaoitem = GsonUtils.getGson().fromJson(bean.getBusinessData(), QBCDinDanBean.class);
                            // Defaults to "1" unless extended has a prescribeType key. A parse
                            // failure keeps the default.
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
                            if (zhongyaoitem != null) {
                                QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCWuSendActivity.this, QBCPrescriptionDetailsActivity.class, "1", zhongyaoitem.getRecipeId(), sourceType, zhongyaoitem.getPrescribeGroupNo(), prescribeType);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the herbal-medicine panel from every detail with business data and shows it instead
     * of the normal list when the last such detail's recipeClass is "C".
     */
    public void setzhongyao(QBCOrderDataBean qbcOrderDataBean) {
        if (qbcOrderDataBean != null) {
            AutoLinearLayout zhongyaoly = findViewById(R.id.zhongyaoly);
            RecyclerView mRecyclerView = findViewById(R.id.yaopinrv);
            // Two columns; the span lookup below lets long entries take a full row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();
            mlists.clear();
            // Starts as an empty bean, so when no detail parses, the texts below are built from
            // its default fields and the list is empty.
            QBCDinDanBean item = new QBCDinDanBean();
            for (int i = 0; i < qbcOrderDataBean.getDetail().size(); i++) {
                QBCOrderDataBean.DetailBean mDetailBean = qbcOrderDataBean.getDetail().get(i);
                String datajson = mDetailBean.getBusinessData();
                // item is overwritten each pass, so the dosage, usage, remark and prescription
                // number shown below all come from the last detail with business data.
                QBCDinDanBean zhongyaoitem = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                if (zhongyaoitem == null) {
                    continue;
                }
                item = zhongyaoitem;
                QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
                mListBean.zhongyao_jiliang = zhongyaoitem.drugDosage;
                mListBean.zhongyao_yongfa = new QBCCancel_listBean();
                mListBean.zhongyao_yongfa.setDictValue(zhongyaoitem.usageName);
                mListBean.setPhysicName(mDetailBean.getProductName());
                // item was just set to this detail's bean, so the unit matches the row.
                mListBean.setDoseUnitName(item.getDrugDosageUnit());
                mlists.add(mListBean);
            }
            QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(mlists);
            mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);
            // An entry whose label "name(weight g/usage)" is shorter than 13 characters takes one
            // column; otherwise it takes both. For example, "黄芪" with "(10g/先煎)" is 10 characters,
            // so it gets span 1.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    QBCPhysiclistBean.ListBean listBean = mlists.get(position);
                    String yaopin_yongfa = "";
                    String yaopin_zhongliang = listBean.zhongyao_jiliang + "g";
                    if (listBean.zhongyao_yongfa != null) {
                        yaopin_yongfa = QBCBeanUtil.getString(listBean.zhongyao_yongfa.getDictValue());
                    }
                    String showname;
                    // The usage part and its slash are dropped when usage is blank, which shortens
                    // the label used in the length test.
                    if (StringUtils.isBlank(yaopin_yongfa)) {
                        showname = "(" + yaopin_zhongliang + ")";
                    } else {
                        showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";
                    }
                    String allstr = listBean.getPhysicName() + showname;
                    if (allstr.length() < 13) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });
            TextView jifutv = findViewById(R.id.jifutv);
            String jifu_str = item.tcmUsageQuantityName;
            String meiji_str = item.tcmDosageWeight + "g";
            String zongzhongliang_str = item.tcmDrugAmountWeight + "g";
            jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
            jifutv.setText("剂付:" + jifu_str);
            String jifutvText = jifutv.getText().toString();
            // Colours the "剂付:" label at the start of the text #333333 and leaves the value after
            // it in the view's own colour. For "剂付:7", the span covers characters 0 to 3.
            SpannableString spannableString = new SpannableString(jifutvText);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + "剂付:".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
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

            // The choice uses recipeClass of the last parsed detail. "C" hides the normal list and
            // shows the herbal panel; any other value, or a blank one, does the reverse.
            if (!StringUtils.isBlank(item.recipeClass) && item.recipeClass.equals("C")) {
                ddfs_RecyclerView.setVisibility(View.GONE);
                zhongyaoly.setVisibility(View.VISIBLE);
            } else {
                ddfs_RecyclerView.setVisibility(View.VISIBLE);
                zhongyaoly.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts the given activity class with the ID under the "ID" extra, the key onCreate reads.
     */
    public static void toActivityQBCWuSendActivity(@NonNull Context packageContext,
                                                   @NonNull Class<?> cls, String id) {
        Intent intent = new Intent(packageContext, cls);
        intent.putExtra("ID", id);
        packageContext.startActivity(intent);
    }
}
