/*
 * Shows one consultation for a doctor as either a summary or medical-record details, chosen by the
 * "Type" extra: "WZ" gives the summary with an e-prescription entry, and any other value gives the
 * record view. toActivitywithdata builds the intent with the "id", "no" and "Type" extras. init
 * reads them, initView binds views and sets the title, and initData sends two requests keyed by
 * the id and no extras. getWZData fills the patient header, while getXiaoJieData or BinLi_info
 * fills the diagnosis and history fields under the same "--" placeholder and hide-on-empty rules.
 * Pull-to-refresh reruns initData, and only the second request's callbacks stop the refresh
 * spinner.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCFuzhuzhenduanJsonBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenZhenDataBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问诊小结 / 病历详情
 */
public class QBCWenzhenxiaojieActivity extends QBCCommonAppCompatActivity {
    /**
     * Holds the "id" extra, or stays "" when the extra is absent; the requests below read the
     * extras from the intent again rather than using this field.
     */
    String id = "";
    TextView qbc_wzxj_tv1;
    TextView qbc_wzxj_tv2;
    TextView qbc_wzxj_tv3;
    TextView qbc_wzxj_tv4;
    TextView qbc_wzxj_tv5;
    TextView qbc_wzxj_tv6;
    TextView qbc_wzxj_zs;
    QBCUserHeadView qbc_wzxj_tx;
    TextView qbc_fuzhuzhenduantv;
    TextView qbc_wzxj_name;
    TextView qbc_wzxj_xb;
    TextView qbc_wzxj_nl;
    TextView qbc_wzxj_bq;
    TextView qbc_wzxj_jws;
    TextView qbc_wzxj_zx;
    TextView qbc_wzxj_zx_zy;
    QBCTitleView title_view;
    SmartRefreshLayout qbc_gzs_SmartRefreshLayout;
    TextView qbc_fuzhuzhenduantitle;
    /**
     * Mode switch read from the "Type" extra; null when absent, and every check uses
     * "WZ".equals(Type), so null falls into record-details mode.
     */
    String Type;

    //隐藏部分=============
    //辅助诊断
    AutoLinearLayout fuzhuzhenduan_AutoLinearLayout;
    //西医诊断
    AutoLinearLayout xyzd_AutoLinearLayout;
    //中医诊断
    AutoLinearLayout zyzd_AutoLinearLayout;

    //证型
    AutoLinearLayout zhengxingly;

    /**
     * Row that opens the e-prescription list; visible only in "WZ" mode, and each getXiaoJieData
     * callback replaces its click listener.
     */
    AutoLinearLayout dianzichufangly;

    /**
     * Serves the summary request (recordsget) and the record request (BinLi_info).
     */
    QBCWEnzhenxiaojie_Presenter mQBCWEnzhenxiaojie_Presenter;
    /**
     * Used only for the patient header request in getWZData.
     */
    QBCStudio_Presenter mQBCStudio_Presenter;

    /**
     * Allergy and past-illness block, shown only when QBCAppConfig.is_shengeryuan_zuhu is set; gms
     * and jws are its two texts.
     */
    AutoLinearLayout gwjw;
    TextView gms;
    TextView jws;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_wenzhenxiaojie);
        // initView and initData branch on Type, which only init sets, so init has to run before
        // them inside initCreate.
        initCreate();

    }


    //读取传入参数并创建Presenter
    @Override
    protected void init() {
        // The hasExtra guard keeps the "" default, since getStringExtra returns null for a missing
        // extra.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("Type")) {
            Type = getIntent().getStringExtra("Type");
        }
        mQBCWEnzhenxiaojie_Presenter = new QBCWEnzhenxiaojie_Presenter(this);
        mQBCStudio_Presenter = new QBCStudio_Presenter(this);


    }

    //获取控件，按类型设置标题
    @Override
    protected void initView() {
        xyzd_AutoLinearLayout = findViewById(R.id.xyzd_AutoLinearLayout);
        fuzhuzhenduan_AutoLinearLayout = findViewById(R.id.fuzhuzhenduan_AutoLinearLayout);
        zyzd_AutoLinearLayout = findViewById(R.id.zyzd_AutoLinearLayout);
        zhengxingly = findViewById(R.id.zhengxingly);
        qbc_fuzhuzhenduantv = findViewById(R.id.qbc_fuzhuzhenduantv);
        qbc_fuzhuzhenduantitle = findViewById(R.id.qbc_fuzhuzhenduantitle);
        // The auxiliary-diagnosis label comes from QBCAppConfig plus a colon, not from the layout.
        qbc_fuzhuzhenduantitle.setText(QBCAppConfig.QBC_fuzhuzhenduan_Name + ":");

        gwjw = findViewById(R.id.gwjw);
        gms = findViewById(R.id.gms);
        jws = findViewById(R.id.jws);
        dianzichufangly = findViewById(R.id.dianzichufangly);

        qbc_wzxj_zx = findViewById(R.id.qbc_wzxj_zx);
        qbc_wzxj_tv1 = findViewById(R.id.qbc_wzxj_tv1);
        qbc_wzxj_tv2 = findViewById(R.id.qbc_wzxj_tv2);
        qbc_wzxj_tv3 = findViewById(R.id.qbc_wzxj_tv3);
        qbc_wzxj_tv4 = findViewById(R.id.qbc_wzxj_tv4);
        qbc_wzxj_tv5 = findViewById(R.id.qbc_wzxj_tv5);
        qbc_wzxj_tv6 = findViewById(R.id.qbc_wzxj_tv6);
        qbc_wzxj_tx = findViewById(R.id.qbc_wzxj_tx);
        qbc_wzxj_name = findViewById(R.id.qbc_wzxj_name);
        qbc_wzxj_xb = findViewById(R.id.qbc_wzxj_xb);
        qbc_wzxj_nl = findViewById(R.id.qbc_wzxj_nl);
        qbc_wzxj_bq = findViewById(R.id.qbc_wzxj_bq);
        qbc_wzxj_jws = findViewById(R.id.qbc_wzxj_jws);
        title_view = findViewById(R.id.title_view);
        qbc_gzs_SmartRefreshLayout = findViewById(R.id.qbc_wzxj_SmartRefreshLayout);
        qbc_wzxj_zs = findViewById(R.id.qbc_wzxj_zs);
        qbc_wzxj_zx_zy = findViewById(R.id.qbc_wzxj_zx_zy);


        // Only "WZ" mode has prescriptions, so only it shows the prescription row; any other
        // value, including a missing Type, hides the row and uses the "病历详情" title.
        if ("WZ".equals(Type)) {
            dianzichufangly.setVisibility(View.VISIBLE);
            title_view.getTvTitle().setText("问诊小结");
        } else {
            dianzichufangly.setVisibility(View.GONE);
            title_view.getTvTitle().setText("病历详情");
        }

    }

    //从服务器获取数据
    @Override
    protected void initData() {
        // The header request runs in both modes and owns the progress dialog; the mode-specific
        // request after it owns the refresh spinner.
        getWZData();
        if ("WZ".equals(Type)) {
            getXiaoJieData();
        } else {
            BinLi_info();
        }
    }

    //下拉刷新监听
    @Override
    protected void initListener() {
        qbc_gzs_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the inherited pageIndex, then reruns both requests.
                pageIndex = 1;
                initData();
            }
        });
        // Only pull-to-refresh is enabled, because the screen has no paging to load more.
        qbc_gzs_SmartRefreshLayout.setEnableLoadMore(false);


    }


    /**
     * Loads the summary for the "id" and "no" extras. It fills the diagnosis and history fields
     * and sets the prescription row's click action. Both callbacks stop the refresh spinner.
     */
    private void getXiaoJieData() {
        mQBCWEnzhenxiaojie_Presenter.recordsget(getIntent().getStringExtra("id"), getIntent().getStringExtra("no"), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String code) {
                // On failure the prescription row still gets a handler, one that only shows a
                // toast.
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
                dianzichufangly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                    }
                });

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();

                // Turns the response back into JSON text, so org.json can check for keys before
                // Gson maps parts of it.
                String datajson = o.toString();

                JSONObject jsonObject = new JSONObject(datajson);
                // Without the diagnosisRecOneResp key no text field is touched, so earlier text or
                // the layout defaults stay. The prescription list below is still read.
                if (jsonObject.has("diagnosisRecOneResp")) {
                    String json = jsonObject.getString("diagnosisRecOneResp");
                    WenZhuiXiaoJieBean.DiagnosisRecOneRespBean wenZhuiXiaoJieBean = GsonUtils.getGson().fromJson(json, WenZhuiXiaoJieBean.DiagnosisRecOneRespBean.class);
                    // Placeholder shown for every empty field in this callback.
                    String empty_str = "--";
                    //辅助诊断
                    if (StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisName)) {
                        qbc_fuzhuzhenduantv.setText(empty_str);
                        if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                            fuzhuzhenduan_AutoLinearLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // The raw name shows first. It stays as the result when there is no name
                        // JSON or when the try block throws.
                        qbc_fuzhuzhenduantv.setText(wenZhuiXiaoJieBean.auxiliaryDiagnosisName);
                        if (!StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisNameJson)) {
                            // Any exception while parsing or matching, such as malformed JSON or a
                            // null code, is swallowed, leaving the raw name from above on screen.
                            try {
                                List<QBCDictlistBean.ListBean> fuzhuzhenduan = new ArrayList<>();
                                // fuzhuzhenduan_zhuanhuan builds items from the name and code
                                // strings. With a blank code the list stays empty, so allName ends
                                // up "" and replaces the raw name with empty text.
                                if (!StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisCode)) {
                                    fuzhuzhenduan = QBCAppConfig.fuzhuzhenduan_zhuanhuan(wenZhuiXiaoJieBean.auxiliaryDiagnosisName, wenZhuiXiaoJieBean.auxiliaryDiagnosisCode);
                                }
                                List<QBCFuzhuzhenduanJsonBody> mQBCFuzhuzhenduanJsonBodys = new ArrayList<>();
                                mQBCFuzhuzhenduanJsonBodys = GsonUtils.getGson().fromJson(wenZhuiXiaoJieBean.auxiliaryDiagnosisNameJson, new TypeToken<List<QBCFuzhuzhenduanJsonBody>>() {
                                }.getType());
                                // Matches each item to the JSON entries by code, copying prefix
                                // and suffix. When several entries share a code, the last one
                                // wins; an item with no match keeps the prefix and suffix it
                                // already had.
                                for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                                    for (int n = 0; n < mQBCFuzhuzhenduanJsonBodys.size(); n++) {
                                        if (fuzhuzhenduan.get(i).getIcd10Code().equals(mQBCFuzhuzhenduanJsonBodys.get(n).auxiliaryDiagnosisCode)) {
                                            fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix = mQBCFuzhuzhenduanJsonBodys.get(n).auxiliaryDiagnosisNamePrefix;
                                            fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix = mQBCFuzhuzhenduanJsonBodys.get(n).auxiliaryDiagnosisNameSuffix;
                                        }
                                    }
                                }

                                // Builds "[prefix]name[suffix]" for each item, adding each bracket
                                // only when it is non-blank, and joins the items with commas.
                                // Example: item A with prefix "p" and item B with suffix "s" give
                                // "[p]A,B[s]," before trimming.
                                String allName = "";
                                for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                                    QBCDictlistBean.ListBean item = fuzhuzhenduan.get(i);
                                    String name = item.getIcd10Name();
                                    if (!StringUtils.isBlank(item.auxiliaryDiagnosisNamePrefix)) {
                                        name = "[" + item.auxiliaryDiagnosisNamePrefix + "]" + name;
                                    }

                                    if (!StringUtils.isBlank(item.auxiliaryDiagnosisNameSuffix)) {
                                        name = name + "[" + item.auxiliaryDiagnosisNameSuffix + "]";
                                    }

                                    allName = allName + name + ",";
                                }
                                // Drops the single trailing comma, so the example becomes
                                // "[p]A,B[s]". An empty list leaves allName as "".
                                if (allName.endsWith(",")) {
                                    allName = allName.substring(0, allName.length() - 1);
                                }
                                qbc_fuzhuzhenduantv.setText(allName);
                            } catch (Exception e) {

                            }

                        }

                    }

                    //西医诊断
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getIcdName())) {
                        // The western diagnosis follows the same placeholder and hide rule as the
                        // auxiliary row.
                        qbc_wzxj_tv1.setText(empty_str);
                        if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                            xyzd_AutoLinearLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // The plain name set here is overwritten right below by the bracketed
                        // form; prefix "p", name "N" and suffix "s" give "[p]N[s]".
                        qbc_wzxj_tv1.setText(wenZhuiXiaoJieBean.getIcdName());
                        String name = wenZhuiXiaoJieBean.getIcdName();
                        if (!StringUtils.isBlank(wenZhuiXiaoJieBean.icdNamePrefix)) {
                            name = "[" + wenZhuiXiaoJieBean.icdNamePrefix + "]" + name;
                        }

                        if (!StringUtils.isBlank(wenZhuiXiaoJieBean.icdNameSuffix)) {
                            name = name + "[" + wenZhuiXiaoJieBean.icdNameSuffix + "]";
                        }


                        qbc_wzxj_tv1.setText(name);
                    }

                    // Present illness, allergy, vital signs, exams and treatment each show their
                    // text or the placeholder, and none of their rows ever hide.
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getNowIllRecord())) {
                        qbc_wzxj_tv2.setText(empty_str);
                    } else {
                        qbc_wzxj_tv2.setText(wenZhuiXiaoJieBean.getNowIllRecord());
                    }
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getAllergyHistory())) {
                        qbc_wzxj_tv3.setText(empty_str);
                    } else {
                        qbc_wzxj_tv3.setText(wenZhuiXiaoJieBean.getAllergyHistory());
                    }

                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getLifeSignsExam())) {
                        qbc_wzxj_tv4.setText(empty_str);
                    } else {
                        qbc_wzxj_tv4.setText(wenZhuiXiaoJieBean.getLifeSignsExam());
                    }
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthChecks())) {
                        qbc_wzxj_tv5.setText(empty_str);
                    } else {
                        qbc_wzxj_tv5.setText(wenZhuiXiaoJieBean.getHealthChecks());
                    }
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthCure())) {
                        qbc_wzxj_tv6.setText(empty_str);
                    } else {
                        qbc_wzxj_tv6.setText(wenZhuiXiaoJieBean.getHealthCure());
                    }
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getPastIllRecord())) {
                        qbc_wzxj_jws.setText(empty_str);
                    } else {
                        // Past illness, syndrome type and main complaint go through
                        // QBCBeanUtil.getString before display; the other fields do not.
                        qbc_wzxj_jws.setText(QBCBeanUtil.getString(wenZhuiXiaoJieBean.getPastIllRecord()));
                    }

                    //中医症型
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnoseName())) {
                        // The syndrome-type row hides on empty under the same
                        // QBC_null_hideZhenduan flag.
                        qbc_wzxj_zx.setText(empty_str);
                        if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                            zhengxingly.setVisibility(View.GONE);
                        }
                    } else {
                        qbc_wzxj_zx.setText(QBCBeanUtil.getString(wenZhuiXiaoJieBean.getChiDiagnoseName()));
                    }
                    //中医症诊断
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnosisName())) {
                        // The TCM diagnosis row follows the same rule.
                        qbc_wzxj_zx_zy.setText(empty_str);
                        if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                            zyzd_AutoLinearLayout.setVisibility(View.GONE);
                        }
                    } else {
                        qbc_wzxj_zx_zy.setText(wenZhuiXiaoJieBean.getChiDiagnosisName());
                    }
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getMainDescribe())) {
                        qbc_wzxj_zs.setText(empty_str);
                    } else {
                        qbc_wzxj_zs.setText(QBCBeanUtil.getString(wenZhuiXiaoJieBean.getMainDescribe()));

                    }
                }
                // The prescription group numbers are read outside the diagnosisRecOneResp check,
                // so the list fills even when that key is missing.
                ArrayList<String> stringList = new ArrayList<>();
                // Parses the same text a second time, giving the same content as jsonObject above.
                JSONObject mJSONObject = new JSONObject(datajson);
                if (mJSONObject.has("prescribeGroupNoList")) {
                    // getString returns the array's JSON text, which Gson then turns into a list
                    // of strings.
                    String recipeMasterIds = mJSONObject.getString("prescribeGroupNoList");
                    if (!StringUtils.isBlank(recipeMasterIds)) {
                        List<String> mstrs = GsonUtils.getGson().fromJson(recipeMasterIds, new TypeToken<List<String>>() {
                        }.getType());
                        // A JSON null here makes Gson return null, which leaves the list empty.
                        if (mstrs != null) {
                            stringList.addAll(mstrs);
                        }

                    }
                }

                // Replaces any handler an earlier failure set. The list is captured here, so a
                // later refresh installs a new listener with its own list.
                dianzichufangly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With one or more numbers, opens QBCDianzichufangListActivity with all of
                        // them; otherwise shows the same toast as the failure path.
                        if (stringList != null && stringList.size() > 0) {
                            QBCDianzichufangListActivity.toActivityQBCDianzichufangListActivity(QBCWenzhenxiaojieActivity.this, QBCDianzichufangListActivity.class, stringList);
                        } else {
                            ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                        }
                    }
                });
            }
        });

    }

    /**
     * Entry point for other screens. wenzhenid becomes the "id" extra, and "no" passes unchanged
     * into every request. Type "WZ" opens summary mode, and any other value opens record details.
     */
    public static void toActivitywithdata(Context mContext, String wenzhenid, String Type, String no) {
        Intent intent = new Intent(mContext, QBCWenzhenxiaojieActivity.class);
        intent.putExtra("id", wenzhenid);
        intent.putExtra("no", no);
        intent.putExtra("Type", Type);

        mContext.startActivity(intent);
    }

    /**
     * Fills the patient header. It shows the progress dialog before the request and dismisses it
     * in both callbacks, but never touches the refresh spinner.
     */
    private void getWZData() {
        showProgressDialog();
        mQBCStudio_Presenter.wenzhengetData(getIntent().getStringExtra("id"), getIntent().getStringExtra("no"), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String code) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                // Gson maps the whole response into QBCWenZhenDataBean; sex and age are formatted
                // by QBCUserUtil before display.
                QBCWenZhenDataBean wenZhenDataBean = GsonUtils.getGson().fromJson(datajson, QBCWenZhenDataBean.class);
                qbc_wzxj_tx.setheadview(wenZhenDataBean.getPatientName(), wenZhenDataBean.getApplyAvatar());
                qbc_wzxj_name.setText(wenZhenDataBean.getPatientName());
                qbc_wzxj_xb.setText(QBCUserUtil.getsex(wenZhenDataBean.getPatientGender()));
                qbc_wzxj_nl.setText(QBCUserUtil.getage(wenZhenDataBean.getPatientAge()));
                // String concatenation turns a null description into the text "null" after the
                // prefix.
                qbc_wzxj_bq.setText("病情描述：" + wenZhenDataBean.getIllnessDescribe());
                // Under the is_shengeryuan_zuhu flag the block shows, but its texts are set only
                // when non-empty. An empty value therefore leaves the layout text or the value
                // from an earlier load.
                if (QBCAppConfig.is_shengeryuan_zuhu) {
                    gwjw.setVisibility(View.VISIBLE);


                    if (!TextUtils.isEmpty(wenZhenDataBean.getAllergyHistory())) {
                        gms.setText(wenZhenDataBean.getAllergyHistory());
                    }
                    if (!TextUtils.isEmpty(wenZhenDataBean.getPastIllRecord())) {
                        jws.setText(wenZhenDataBean.getPastIllRecord());
                    }

                } else {
                    gwjw.setVisibility(View.GONE);
                }


            }
        });
    }

    /**
     * Record-details counterpart of getXiaoJieData. The whole response maps straight into
     * QBCBinLiBean with no wrapper key, and no prescription list is read because that row is
     * hidden in this mode.
     */
    private void BinLi_info() {

        mQBCWEnzhenxiaojie_Presenter.BinLi_info(getIntent().getStringExtra("id"), getIntent().getStringExtra("no"), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String code) {
                // Both callbacks stop the refresh spinner, however the request ends.
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();

                String json = o.toString();

                QBCBinLiBean wenZhuiXiaoJieBean = GsonUtils.getGson().fromJson(json, QBCBinLiBean.class);
                // The placeholder and display rules match the summary path, so a change to one
                // path needs the same change in the other.
                String empty_str = "--";
                //辅助诊断
                if (StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisName)) {
                    // A blank auxiliary name gets the placeholder, and the row hides when
                    // QBC_null_hideZhenduan is "1".
                    qbc_fuzhuzhenduantv.setText(empty_str);
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                        fuzhuzhenduan_AutoLinearLayout.setVisibility(View.GONE);
                    }
                } else {
                    qbc_fuzhuzhenduantv.setText(wenZhuiXiaoJieBean.auxiliaryDiagnosisName);
                    if (!StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisNameJson)) {
                        // As in the summary path, exceptions are swallowed and the raw name set
                        // above stays.
                        try {
                            List<QBCDictlistBean.ListBean> fuzhuzhenduan = new ArrayList<>();
                            // A blank code leaves the list empty, so the text set below becomes
                            // "".
                            if (!StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisCode)) {
                                fuzhuzhenduan = QBCAppConfig.fuzhuzhenduan_zhuanhuan(wenZhuiXiaoJieBean.auxiliaryDiagnosisName, wenZhuiXiaoJieBean.auxiliaryDiagnosisCode);
                            }
                            List<QBCFuzhuzhenduanJsonBody> mQBCFuzhuzhenduanJsonBodys = new ArrayList<>();
                            mQBCFuzhuzhenduanJsonBodys = GsonUtils.getGson().fromJson(wenZhuiXiaoJieBean.auxiliaryDiagnosisNameJson, new TypeToken<List<QBCFuzhuzhenduanJsonBody>>() {
                            }.getType());
                            // Same code matching as the summary path; the last matching JSON
                            // entry's prefix and suffix win.
                            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                                for (int n = 0; n < mQBCFuzhuzhenduanJsonBodys.size(); n++) {
                                    if (fuzhuzhenduan.get(i).getIcd10Code().equals(mQBCFuzhuzhenduanJsonBodys.get(n).auxiliaryDiagnosisCode)) {
                                        fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix = mQBCFuzhuzhenduanJsonBodys.get(n).auxiliaryDiagnosisNamePrefix;
                                        fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix = mQBCFuzhuzhenduanJsonBodys.get(n).auxiliaryDiagnosisNameSuffix;
                                    }
                                }
                            }

                            // Joins the bracketed names with commas, then trims the last comma;
                            // one item "X" with suffix "y" yields "X[y]".
                            String allName = "";
                            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                                QBCDictlistBean.ListBean item = fuzhuzhenduan.get(i);
                                String name = item.getIcd10Name();
                                if (!StringUtils.isBlank(item.auxiliaryDiagnosisNamePrefix)) {
                                    name = "[" + item.auxiliaryDiagnosisNamePrefix + "]" + name;
                                }

                                if (!StringUtils.isBlank(item.auxiliaryDiagnosisNameSuffix)) {
                                    name = name + "[" + item.auxiliaryDiagnosisNameSuffix + "]";
                                }

                                allName = allName + name + ",";
                            }
                            if (allName.endsWith(",")) {
                                allName = allName.substring(0, allName.length() - 1);
                            }
                            qbc_fuzhuzhenduantv.setText(allName);
                        } catch (Exception e) {

                        }

                    }

                }

                //西医诊断
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getIcdName())) {
                    // An empty western diagnosis gets the placeholder and may hide; otherwise the
                    // row shows "[prefix]name[suffix]".
                    qbc_wzxj_tv1.setText(empty_str);
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                        xyzd_AutoLinearLayout.setVisibility(View.GONE);
                    }
                } else {
                    qbc_wzxj_tv1.setText(wenZhuiXiaoJieBean.getIcdName());
                    String name = wenZhuiXiaoJieBean.getIcdName();
                    if (!StringUtils.isBlank(wenZhuiXiaoJieBean.icdNamePrefix)) {
                        name = "[" + wenZhuiXiaoJieBean.icdNamePrefix + "]" + name;
                    }

                    if (!StringUtils.isBlank(wenZhuiXiaoJieBean.icdNameSuffix)) {
                        name = name + "[" + wenZhuiXiaoJieBean.icdNameSuffix + "]";
                    }


                    qbc_wzxj_tv1.setText(name);
                }

                // These fields only switch between their value and the placeholder.
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getNowIllRecord())) {
                    qbc_wzxj_tv2.setText(empty_str);
                } else {
                    qbc_wzxj_tv2.setText(wenZhuiXiaoJieBean.getNowIllRecord());
                }
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getAllergyHistory())) {
                    qbc_wzxj_tv3.setText(empty_str);
                } else {
                    qbc_wzxj_tv3.setText(wenZhuiXiaoJieBean.getAllergyHistory());
                }

                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getLifeSignsExam())) {
                    qbc_wzxj_tv4.setText(empty_str);
                } else {
                    qbc_wzxj_tv4.setText(wenZhuiXiaoJieBean.getLifeSignsExam());
                }
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthChecks())) {
                    qbc_wzxj_tv5.setText(empty_str);
                } else {
                    qbc_wzxj_tv5.setText(wenZhuiXiaoJieBean.getHealthChecks());
                }
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthCure())) {
                    qbc_wzxj_tv6.setText(empty_str);
                } else {
                    qbc_wzxj_tv6.setText(wenZhuiXiaoJieBean.getHealthCure());
                }
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getPastIllRecord())) {
                    qbc_wzxj_jws.setText(empty_str);
                } else {
                    // Past illness goes through QBCBeanUtil.getString, as in the summary path.
                    qbc_wzxj_jws.setText(QBCBeanUtil.getString(wenZhuiXiaoJieBean.getPastIllRecord()));
                }

                //中医症型
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnoseName())) {
                    // The syndrome-type row may hide under QBC_null_hideZhenduan.
                    qbc_wzxj_zx.setText(empty_str);
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                        zhengxingly.setVisibility(View.GONE);
                    }
                } else {
                    qbc_wzxj_zx.setText(QBCBeanUtil.getString(wenZhuiXiaoJieBean.getChiDiagnoseName()));
                }
                //中医症诊断
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnosisName())) {
                    // The TCM diagnosis row may hide under the same flag.
                    qbc_wzxj_zx_zy.setText(empty_str);
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                        zyzd_AutoLinearLayout.setVisibility(View.GONE);
                    }
                } else {
                    qbc_wzxj_zx_zy.setText(wenZhuiXiaoJieBean.getChiDiagnosisName());
                }
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getMainDescribe())) {
                    qbc_wzxj_zs.setText(empty_str);
                } else {
                    // The main complaint goes through QBCBeanUtil.getString before display.
                    qbc_wzxj_zs.setText(QBCBeanUtil.getString(wenZhuiXiaoJieBean.getMainDescribe()));

                }
            }
        });
    }
}
