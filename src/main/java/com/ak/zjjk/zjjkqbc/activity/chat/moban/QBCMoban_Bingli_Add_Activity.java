/*
 * Screen that creates or edits a record template made of ten fixed rows, held in dataList and
 * shown by one adapter. Rows 0 to 2 are filled from diagnosis search popups: the chosen name goes
 * in content and the chosen code in templateType. The other rows keep a fixed type string in
 * templateType and get their content back from QBCBianjichufangActivity through onActivityResult.
 * A separate fuzhuzhenduan list collects extra diagnoses, with duplicate checks against each other
 * and against row 0. Tapping bottom_ly validates the rows in setbinglixinxi, then sends a new or
 * modified template through the presenter; on success it posts an update event and closes.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji.QBCBianjichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsblDataBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_ZhuzhenduanPop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

//模板添加病历
public class QBCMoban_Bingli_Add_Activity extends QBCCommonAppCompatActivity {

    AutoLinearLayout bottom_ly;
    /**
     * Popup of type "S" whose picks fill row 2; the other popups feed row 0, row 1 and the
     * fuzhuzhenduan list.
     */
    QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop_Zhengxing;

    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    QBCTianxiebingliAdapter mQBCTianxiebingliAdapter;
    /**
     * Every other method addresses rows by index, so inserting or reordering a row in init shifts
     * what validation, the popups and setlishibingli read.
     */
    public List<QBCTianxiebingliBean> dataList;

    AutoLinearLayout rl_top;
    EditText serach_et;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop;//主诊断
    QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan;//辅助诊断
    QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop_zhongyi;//中医诊断
    AutoLinearLayout mobantoply;
    TextView content_tv;
    QBCTitleView title_view;

    /**
     * 0 means adding a new template, 1 means editing the one passed in; setbinglixinxi uses it to
     * choose savebingli or xiugaibingli.
     */
    int pagetype = 0;
    /**
     * Starting content of the type "4" row; onCreate switches it when the config flag is set,
     * which must happen before init builds the rows.
     */
    String fourenStr = "否认";
    /**
     * Server id of the template being edited, sent by xiugaibingli; stays empty in add mode.
     */
    public String id = "";


    //编辑的时候，会用到
    QBCLsblDataBean listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_moban_bingli_add_activity);
        if (QBCAppConfig.is_shengeryuan_zuhu) {
            fourenStr = "无";
        }
        initCreate();
        title_view.getTvTitle().setText("添加病历");

        // Edit mode starts only when the extra is present and deserializes to a non-null bean, so
        // passing a null bean to toActivitywithData leaves the screen in add mode. setlishibingli
        // needs the dataList and adapter that init creates.
        if (getIntent().hasExtra("data")) {
            listBean = (QBCLsblDataBean) getIntent().getSerializableExtra("data");
            if (listBean != null) {
                pagetype = 1;
                title_view.getTvTitle().setText("编辑病历");
                id = listBean.getId();
                serach_et.setText(listBean.templateName);
                setlishibingli(listBean);
            }
        }

    }

    /**
     * Copies a saved template into the rows built by init. Extra diagnoses are first converted
     * from the bean's name and code fields; any exception there is swallowed, which leaves
     * fuzhuzhenduan as it was. Rows 0 to 2 are matched by index and receive a code in templateType
     * and a name in content. Later rows are matched by their fixed type string, and only their
     * content is replaced. One full refresh at the end redraws every row.
     */
    public void setlishibingli(QBCLsblDataBean cfdataGetBean) {
        if (cfdataGetBean != null) {
            try {
                if (!StringUtils.isBlank(cfdataGetBean.auxiliaryDiagnosisCode)) {
                    fuzhuzhenduan = QBCAppConfig.fuzhuzhenduan_zhuanhuan(cfdataGetBean.auxiliaryDiagnosisName, cfdataGetBean.auxiliaryDiagnosisCode);
                    mQBCTianxiebingliAdapter.setfuzhuzhen(fuzhuzhenduan);
                }
            } catch (Exception e) {

            }

            for (int i = 0; i < dataList.size(); i++) {
                if (i == 0) {
                    dataList.get(i).templateType = cfdataGetBean.getIcdCode();
                    dataList.get(i).content = cfdataGetBean.getIcdName();
                } else if (i == 1) {
                    dataList.get(i).templateType = cfdataGetBean.getChiDiagnosisCode();
                    dataList.get(i).content = cfdataGetBean.getChiDiagnosisName();
                } else if (i == 2) {
                    dataList.get(i).templateType = cfdataGetBean.getChiDiagnoseCode();
                    dataList.get(i).content = cfdataGetBean.getChiDiagnoseName();
                } else if (dataList.get(i).getTemplateType().equals("1")) {
                    dataList.get(i).content = cfdataGetBean.getMainDescribe();
                } else if (dataList.get(i).getTemplateType().equals("2")) {
                    dataList.get(i).content = cfdataGetBean.getNowIllRecord();
                }  else if (dataList.get(i).getTemplateType().equals("3")) {
                    dataList.get(i).content = cfdataGetBean.getPastIllRecord();
                } else if (dataList.get(i).getTemplateType().equals("4")) {
                    dataList.get(i).content = cfdataGetBean.getAllergyHistory();
                } else if (dataList.get(i).getTemplateType().equals("10")) {
                    dataList.get(i).content = cfdataGetBean.getLifeSignsExam();
                } else if (dataList.get(i).getTemplateType().equals("11")) {
                    dataList.get(i).content = cfdataGetBean.getHealthChecks();
                } else if (dataList.get(i).getTemplateType().equals("12")) {
                    dataList.get(i).content = cfdataGetBean.getHealthCure();
                }

            }
            mQBCTianxiebingliAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void init() {
        // Builds the presenter, the ten rows, four popups and the row adapter. The adapter is
        // created here because initView attaches it to the RecyclerView.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        dataList = new ArrayList<>();
        QBCTianxiebingliBean mQBCTianxiebingliBean1 = new QBCTianxiebingliBean("主诊断", "", true, 1, "");
        QBCTianxiebingliBean mQBCTianxiebingliBean11 = new QBCTianxiebingliBean("中医诊断", "", true, 11, "");
        QBCTianxiebingliBean mQBCTianxiebingliBean111 = new QBCTianxiebingliBean("证型", "", true, 111, "");
        QBCTianxiebingliBean mQBCTianxiebingliBean2 = new QBCTianxiebingliBean("主诉", "", false, 0, "1");
        QBCTianxiebingliBean mQBCTianxiebingliBean3 = new QBCTianxiebingliBean("现病史", "", false, 0, "2");
        QBCTianxiebingliBean mQBCTianxiebingliBean4 = new QBCTianxiebingliBean("过敏史", fourenStr, false, 0, "4");
        QBCTianxiebingliBean mQBCTianxiebingliBean5 = new QBCTianxiebingliBean("体征", "", false, 0, "10");
        QBCTianxiebingliBean mQBCTianxiebingliBean6 = new QBCTianxiebingliBean("辅助检查", "", false, 0, "11");
        QBCTianxiebingliBean mQBCTianxiebingliBean7 = new QBCTianxiebingliBean("处理意见", "", false, 0, "12");
        QBCTianxiebingliBean mQBCTianxiebingliBean8 = new QBCTianxiebingliBean("既往史", "", false, 0, "3");


        // The add order fixes the indices: 0 to 2 are diagnoses, 3 is type "1", 4 is type "2", 5
        // is type "3", 6 is type "4", 7 is type "10", 8 is type "11" and 9 is type "12".
        dataList.add(mQBCTianxiebingliBean1);
        dataList.add(mQBCTianxiebingliBean11);
        dataList.add(mQBCTianxiebingliBean111);
        dataList.add(mQBCTianxiebingliBean2);
        dataList.add(mQBCTianxiebingliBean3);
        dataList.add(mQBCTianxiebingliBean8);
        dataList.add(mQBCTianxiebingliBean4);
        dataList.add(mQBCTianxiebingliBean5);
        dataList.add(mQBCTianxiebingliBean6);
        dataList.add(mQBCTianxiebingliBean7);


        mQBCChufang_ZhuzhenduanPop = new QBCChufang_ZhuzhenduanPop(this);
        mQBCChufang_ZhuzhenduanPop.setmBiaoti("主诊断", true);
        mQBCChufang_ZhuzhenduanPop.setType("W");
        mQBCChufang_ZhuzhenduanPop.getdata();
        // The popup is dismissed on every tap. The pick is written to row 0 only if its code is
        // not already among the extra diagnoses; a rejected pick leaves row 0 unchanged.
        mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop.dismiss();
                if (canaddzhenduan(mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().get(position))) {
                    mQBCChufang_ZhuzhenduanPop.et_search.setText("");
                    dataList.get(0).content = mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name();
                    dataList.get(0).templateType = mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Code();
                    mQBCTianxiebingliAdapter.notifyItemChanged(0);
                }
            }
        });


        // This popup feeds the fuzhuzhenduan list. That list is declared near the end of the
        // class, but as a field initializer it is already an empty list before onCreate runs.
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan = new QBCChufang_ZhuzhenduanPop(this);
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.setmBiaoti(QBCAppConfig.QBC_fuzhuzhenduan_Name, true);
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.setType("W");
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.getdata();
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.dismiss();
                // An accepted pick is appended, and the whole list is handed back to the adapter
                // to redraw. A code that matches another extra diagnosis or row 0 is rejected with
                // a toast.
                if (canaddfuzhuzhenduan(mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.mQBCPop_ZhuzhenduanAdapter.getData().get(position))) {
                    mQBCChufang_ZhuzhenduanPop.et_search.setText("");
                    fuzhuzhenduan.add(mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.mQBCPop_ZhuzhenduanAdapter.getData().get(position));
                    mQBCTianxiebingliAdapter.setfuzhuzhen(fuzhuzhenduan);
                }
            }
        });

        // Type "T" popup for row 1. Unlike row 0 and the extra list, its picks are not checked for
        // duplicates, and the chosen name is left in the popup's search box.
        mQBCChufang_ZhuzhenduanPop_zhongyi = new QBCChufang_ZhuzhenduanPop(this);
        mQBCChufang_ZhuzhenduanPop_zhongyi.setmBiaoti("中医主诊断", true);
        mQBCChufang_ZhuzhenduanPop_zhongyi.setType("T");
        mQBCChufang_ZhuzhenduanPop_zhongyi.getdata();
        mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop_zhongyi.dismiss();
                mQBCChufang_ZhuzhenduanPop_zhongyi.et_search.setText(mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name());
                dataList.get(1).content = mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name();
                dataList.get(1).templateType = mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Code();
                mQBCTianxiebingliAdapter.notifyItemChanged(1);
            }
        });


        // Same pattern as the row 1 popup, writing into row 2.
        mQBCChufang_ZhuzhenduanPop_Zhengxing = new QBCChufang_ZhuzhenduanPop(this);
        mQBCChufang_ZhuzhenduanPop_Zhengxing.setmBiaoti("证型", true);
        mQBCChufang_ZhuzhenduanPop_Zhengxing.setType("S");
        mQBCChufang_ZhuzhenduanPop_Zhengxing.getdata();
        mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop_Zhengxing.dismiss();
                mQBCChufang_ZhuzhenduanPop_Zhengxing.et_search.setText(mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name());
                dataList.get(2).content = mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name();
                dataList.get(2).templateType = mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Code();
                mQBCTianxiebingliAdapter.notifyItemChanged(2);
            }
        });


        // The adapter receives the same dataList instance, so the index writes made elsewhere show
        // up once a notify call follows.
        mQBCTianxiebingliAdapter = new QBCTianxiebingliAdapter(dataList);
        mQBCTianxiebingliAdapter.setPagetType(4);
        mQBCTianxiebingliAdapter.hidedian();

    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        content_tv = findViewById(R.id.content_tv);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        // Both refresh and load-more are off because the list is fixed at ten local rows.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);

        serach_et = findViewById(R.id.serach_et);
        bottom_ly = findViewById(R.id.bottom_ly);
        mobantoply = findViewById(R.id.mobantoply);
        rl_top = findViewById(R.id.rl_top);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCTianxiebingliAdapter);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        bottom_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setbinglixinxi();
            }
        });


        mQBCTianxiebingliAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any of the three clear buttons empties both content and templateType of the
                // tapped row, so a cleared diagnosis row then fails its check in setbinglixinxi.
                if (view.getId() == R.id.zhenduan_clear_1 || view.getId() == R.id.zhenduan_clear_2 || view.getId() == R.id.zhenduan_clear_3) {//点击了删除
                    dataList.get(position).content = "";
                    dataList.get(position).templateType = "";
                    mQBCTianxiebingliAdapter.notifyItemChanged(position);
                }

                if (view.getId() == R.id.fuzhuzhuanduan_ly) {//点击了添加辅助
                    mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.showPopupWindow(rl_top);
                }
            }
        });

        mQBCTianxiebingliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0, 1 and 2 open their popup anchored at rl_top; any other row is
                // edited in QBCBianjichufangActivity.
                if (position == 0) { //主诊断
                    mQBCChufang_ZhuzhenduanPop.showPopupWindow(rl_top);
                } else if (position == 1) { //中医诊断
                    mQBCChufang_ZhuzhenduanPop_zhongyi.showPopupWindow(rl_top);
                } else if (position == 2) { //证型
                    mQBCChufang_ZhuzhenduanPop_Zhengxing.showPopupWindow(rl_top);
                } else {
                    // The row bean and its position travel under the keys "data" and "postion",
                    // which are the keys onActivityResult reads back from the result.
                    Intent mIntent = new Intent(QBCMoban_Bingli_Add_Activity.this, QBCBianjichufangActivity.class);
                    mIntent.putExtra("data", (Serializable) mQBCTianxiebingliAdapter.getData().get(position));
                    mIntent.putExtra("postion", position);
                    startActivityForResult(mIntent, QBCBianjichufangActivity.QBCBianjichufangCode);
                }

            }
        });


        // Extra diagnoses are shown only when the config type is "1". Otherwise the list is
        // replaced with a fresh empty one and the adapter is given null.
        if (QBCAppConfig.QBC_fuzhuzhenduan_Type.equals("1")) {//显示辅助诊断
            mQBCTianxiebingliAdapter.setfuzhuzhen(fuzhuzhenduan);
        } else {//不显示辅助诊断
            fuzhuzhenduan = new ArrayList<>();
            mQBCTianxiebingliAdapter.setfuzhuzhen(null);
        }

    }


    /**
     * Two independent checks decide whether to save. cango passes when row 0 has both a name and a
     * code, or when rows 1 and 2 both do. cango2 passes when rows 3, 4, 6, 9 and 5 all have
     * content and type, checked in that order; rows 7 and 8 may stay empty. tips is overwritten by
     * each later failure, so the toast names the last failing check. For example, with row 0
     * empty, row 1 set, row 2 empty and row 3 empty, the message is the one for row 3, not row 2.
     */
    public void setbinglixinxi() {
        boolean cango = false;
        String tips = "主诊断和中医诊断、证型请任意填写一项";

        // The size check only rules out an empty list; reading indices up to 9 relies on init
        // always adding ten rows.
        if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(0).content) && !StringUtils.isBlank(dataList.get(0).getTemplateType())) {
            cango = true;
        }

        //填了中医诊断时，证型也必须填写
        if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(1).content) && !StringUtils.isBlank(dataList.get(1).getTemplateType())) {
            if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(2).content) && !StringUtils.isBlank(dataList.get(2).getTemplateType())) {
                cango = true;
            } else {
                tips = "证型不能为空";
            }
        }

        // Nested so that the first missing row, in the order 3, 4, 6, 9, 5, sets tips. Row 6
        // starts with fourenStr as its content, so it passes unless that text is replaced with
        // blank text.
        boolean cango2 = false;
        if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(3).content) && !StringUtils.isBlank(dataList.get(3).getTemplateType())) {
            if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(4).content) && !StringUtils.isBlank(dataList.get(4).getTemplateType())) {
                if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(6).content) && !StringUtils.isBlank(dataList.get(6).getTemplateType())) {
                    if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(9).content) && !StringUtils.isBlank(dataList.get(9).getTemplateType())) {
                        if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(5).content) && !StringUtils.isBlank(dataList.get(5).getTemplateType())) {
                            cango2 = true;
                        } else {
                            tips = "既往史不能为空";
                        }
                    } else {
                        tips = "处理意见不能为空";
                    }
                } else {
                    tips = "过敏史不能为空";
                }
            } else {
                tips = "现病史不能为空";
            }
        } else {
            tips = "主诉不能为空";
        }


        // Add or edit is chosen only after both checks pass; otherwise the current tips text is
        // shown and nothing is sent.
        if (cango) {
            if (cango2) {
                if (pagetype == 0) {
                    savebingli();
                } else {
                    xiugaibingli();
                }
            } else {
                ToastCenterUtils.toastCentershow(tips);
            }
        } else {
            ToastCenterUtils.toastCentershow(tips);
        }

    }


    /**
     * The template name is the trimmed text of serach_et, and a blank name stops before any
     * request. On success the dialog closes, an UpdateChufangMoban event with two empty strings is
     * posted on the default EventBus, and the screen finishes. On error only the dialog closes and
     * the message is shown, so the user stays here and can retry.
     */
    public void savebingli() {
        if (StringUtils.isBlank(serach_et.getText().toString().trim())) {
            ToastCenterUtils.toastCentershow("模板名称不能为空");
        } else {
            showProgressDialog();
            qbcKaichufang_presenter.templateadd(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("", ""));
                    finish();
                }
            }, serach_et.getText().toString().trim(), dataList, fuzhuzhenduan);
        }
    }

    /**
     * Same flow as savebingli, but it calls templatemodify and passes the id taken from the bean
     * in onCreate ahead of the name and rows.
     */
    public void xiugaibingli() {
        if (StringUtils.isBlank(serach_et.getText().toString().trim())) {
            ToastCenterUtils.toastCentershow("模板名称不能为空");
        } else {
            showProgressDialog();
            qbcKaichufang_presenter.templatemodify(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("", ""));
                    finish();
                }
            }, id, serach_et.getText().toString().trim(), dataList, fuzhuzhenduan);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only when both the request code and the result code equal QBCBianjichufangCode;
        // any other result leaves the rows untouched.
        if (requestCode == QBCBianjichufangActivity.QBCBianjichufangCode) {
            if (resultCode == QBCBianjichufangActivity.QBCBianjichufangCode) {
                if (data != null) {
                    // A missing position falls back to 0. Only content is copied from the returned
                    // bean, so the row keeps its own templateType.
                    int postion = data.getIntExtra("postion", 0);
                    QBCTianxiebingliBean mdata = (QBCTianxiebingliBean) data.getSerializableExtra("data");
                    dataList.get(postion).content = mdata.content;
                    mQBCTianxiebingliAdapter.notifyItemChanged(postion);
                }
            }
        }
    }

    /**
     * Opens this screen in edit mode for the given saved template; the bean goes under "data", the
     * key onCreate checks.
     */
    public static void toActivitywithData(Context mContext, QBCLsblDataBean listBean) {
        Intent mIntent = new Intent(mContext, QBCMoban_Bingli_Add_Activity.class);
        mIntent.putExtra("data", listBean);
        mContext.startActivity(mIntent);
    }


    //辅助诊断
    List<QBCDictlistBean.ListBean> fuzhuzhenduan = new ArrayList<>();


    /**
     * Returns false when the picked code equals the code of any extra diagnosis; a null or empty
     * list accepts any pick. The loop does not stop at the first match, and a rejection also shows
     * a toast. Example: with extra codes X1 and X2, picking X2 for row 0 returns false, and row 0
     * keeps its old value.
     */
    public boolean canaddzhenduan(QBCDictlistBean.ListBean curQBCDictlistBean) {
        boolean canadd = true;
        if (fuzhuzhenduan == null || fuzhuzhenduan.size() == 0) {
            canadd = true;
        } else {
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                if (curQBCDictlistBean.getIcd10Code().equals(fuzhuzhenduan.get(i).getIcd10Code())) {
                    canadd = false;
                }
            }
        }
        if (!canadd) {
            ToastCenterUtils.toastCentershow("诊断已存在，请勿重复添加");
        }
        return canadd;
    }


    /**
     * Runs the same check against the extra list, plus one more: the code must also differ from
     * row 0's templateType, which holds the main diagnosis code. With row 0 set to X1, picking X1
     * as an extra diagnosis is rejected.
     */
    public boolean canaddfuzhuzhenduan(QBCDictlistBean.ListBean curQBCDictlistBean) {
        boolean canadd = true;
        if (fuzhuzhenduan == null || fuzhuzhenduan.size() == 0) {
            canadd = true;
        } else {
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                if (curQBCDictlistBean.getIcd10Code().equals(fuzhuzhenduan.get(i).getIcd10Code())) {
                    canadd = false;
                }
            }
        }

        if (dataList.get(0).getTemplateType().equals(curQBCDictlistBean.getIcd10Code())) {
            canadd = false;
        }
        if (!canadd) {
            ToastCenterUtils.toastCentershow("诊断已存在，请勿重复添加");
        }
        return canadd;
    }


}
