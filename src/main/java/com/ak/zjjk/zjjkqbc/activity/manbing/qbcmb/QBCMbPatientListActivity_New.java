/*
 * Shows patients grouped by disease label for one label set chosen from the "type" extra, with an
 * inline name search, pull to refresh, patient detail navigation and a plan pop-up. init fills two
 * parallel lists: label codes and their display names. getqbcdata sends the codes plus the search
 * text to the presenter in one large page. It then sorts the returned patients into one group per
 * label and hands the groups to the adapter. Reloads happen on every onResume, on pull to refresh
 * and when the search key is pressed.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCManBing_Presenter;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCdiseasepatientsBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanusersimplelistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCShezhiFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUserservicelistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCManbingP;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Mb_yaoqinghuanzhe;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCMbPatientListActivity_New extends QBCCommonAppCompatActivity {
    AutoRelativeLayout rl_search;
    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCTitleView title_view;
    TextView xiayibu_tv;
    QBCMbPatientListAdapter_New mQBCMbPatientListAdapter_New;
    QBCManBing_Presenter mQBCManBing_Presenter;
    QBCBootom_List_Pop_Mb_yaoqinghuanzhe mQBCBootom_List_Pop_Mb_yaoqinghuanzhe;
    String type = "0";
    //高危人群 002
    // 慢病 003
    String labelGroupCode = "001";
    View serachView;
    EditText serach_et;
    /**
     * Parallel lists: index i of labelCodes is the code matched against each patient, and index i
     * of labelNameCodes is the header of the group built for that code. Both must keep equal
     * length and order.
     */
    List<String> labelCodes, labelNameCodes;
    /**
     * Rebuilt on each getqbcdata call, so no filter from an earlier request carries over.
     */
    QBCdiseasepatientsBody mQBCdiseasepatientsBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_manbing_patient_list_new);
        initCreate();
    }


    /**
     * Wires the inline search box found inside mSearchView. It must run before the first
     * getqbcdata, which reads serach_et.
     */
    public void setSearchView(View mSearchView) {
        serach_et = (EditText) mSearchView.findViewById(R.id.et_search);
        ImageView iv_clear = (ImageView) mSearchView.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text triggers no reload, because the text watcher below is empty.
                // The next search key press or refresh then queries without a name filter.
                serach_et.setText("");
            }
        });

        serach_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Accepts both the keyboard's search action and an Enter key. keyEvent can be null
                // for plain IME actions, so it is checked before its key code is read.
                if ((i == EditorInfo.IME_ACTION_SEARCH)
                        || ((keyEvent != null) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    getqbcdata();
                    // Returning true consumes the action, after the focus is cleared, the keyboard
                    // hidden and the list reloaded with the current text.
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    protected void init() {
        title_view = findViewById(R.id.title_view);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        // Type "0" yields one label code and type "1" yields six. Any other type leaves
        // labelGroupCode at "001" and both label lists unset.
        if (type.equals("0")) {
            labelGroupCode = "002";
            title_view.getTvTitle().setText("高危人群");
            labelCodes = new ArrayList<>();
            labelCodes.add("0020001");//高危人群
            labelNameCodes = new ArrayList<>();
            labelNameCodes.add("高危人群");//高危人群
        } else if (type.equals("1")) {
            labelGroupCode = "003";
            title_view.getTvTitle().setText("慢病患者");
            labelCodes = new ArrayList<>();
            labelCodes.add("0030001");//高血压
            labelCodes.add("0030002");//糖尿病
            labelCodes.add("0030003");//冠心病
            labelCodes.add("0030004");//脑卒中
            labelCodes.add("0030005");//慢阻肺
            labelCodes.add("0030006");//慢性肾病


            labelNameCodes = new ArrayList<>();
            labelNameCodes.add("高血压");//高血压
            labelNameCodes.add("糖尿病");//糖尿病
            labelNameCodes.add("冠心病");//冠心病
            labelNameCodes.add("脑卒中");//脑卒中
            labelNameCodes.add("慢阻肺");//慢阻肺
            labelNameCodes.add("慢性肾病");//慢性肾病
        }
        mQBCManBing_Presenter = new QBCManBing_Presenter(this);
        mQBCBootom_List_Pop_Mb_yaoqinghuanzhe = new QBCBootom_List_Pop_Mb_yaoqinghuanzhe(this);
    }

    @Override
    protected void initView() {
        serachView = findViewById(R.id.search_view);
        // The search view is wired first so serach_et exists before onResume triggers the first
        // load.
        setSearchView(serachView);
        rl_search = findViewById(R.id.rl_search);
        xiayibu_tv = findViewById(R.id.xiayibu_tv);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    protected void initData() {

        // Empty until the first reply from getqbcdata, with the no-data view shown meanwhile.
        mQBCMbPatientListAdapter_New = new QBCMbPatientListAdapter_New(null);
        mQBCMbPatientListAdapter_New.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCMbPatientListAdapter_New);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the current search text each time the screen comes back to the foreground.
        getqbcdata();
    }

    @Override
    protected void initListener() {

        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCMbPatientSearchActivity.toActivitywithType(QBCMbPatientListActivity_New.this, type);
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getqbcdata();
            }
        });
        mQBCMbPatientListAdapter_New.setOnTwoSelClickListener(new QBCMbPatientListAdapter_New.OnTwoSelClickListener() {
            @Override
            public void OnTwoSelClickListener(int postion, int partentpostion, View view) {
                // Group index first, then the patient inside it. The id comes from the archiveId
                // field of the objects that getqbcdata placed in mdatas.
                QBCPatientInfoActivity.toActivitywithid(QBCMbPatientListActivity_New.this, mQBCMbPatientListAdapter_New.getData().get(partentpostion).getMdatas().get(postion).archiveId);
            }
        });
        xiayibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pop-up's plans follow labelGroupCode, which depends only on type and not on
                // the label codes or search text.
                mQBCBootom_List_Pop_Mb_yaoqinghuanzhe.getdata(labelGroupCode);
                mQBCBootom_List_Pop_Mb_yaoqinghuanzhe.showPopupWindow();
            }
        });
        mQBCBootom_List_Pop_Mb_yaoqinghuanzhe.mQBCYaoqingfangan_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QBCPlanusersimplelistBean.ListBean mListBean = mQBCBootom_List_Pop_Mb_yaoqinghuanzhe.mQBCYaoqingfangan_Adapter.getData().get(position);
                QBCShezhiFuwufanganActivity.toActivitywithinfo_yaoqing(QBCMbPatientListActivity_New.this, null, null, mListBean);
            }
        });
    }


    public void getqbcdata() {
        showProgressDialog();
        // A fresh body per request. Page 1 with size 99999 asks for all matching patients in one
        // reply, so the grouping below works on the whole set.
        mQBCdiseasepatientsBody = new QBCdiseasepatientsBody();
        mQBCdiseasepatientsBody.pageIndex = 1;
        mQBCdiseasepatientsBody.pageSize = 99999;
        mQBCdiseasepatientsBody.setManageStatus(1);
        // Doctor, department and organization come from the stored user info.
        mQBCdiseasepatientsBody.setDoctorUid(QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
        mQBCdiseasepatientsBody.setDeptCode(QBCUserInfoBean.getQBCUserInfoBean(this).getDeptCode());
        mQBCdiseasepatientsBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode());
        mQBCdiseasepatientsBody.setLabelCodes(labelCodes);
        // Trimmed search text; it is empty when nothing was typed.
        mQBCdiseasepatientsBody.setPatientName(serach_et.getText().toString().trim());
        mQBCManBing_Presenter.diseasepatients(mQBCdiseasepatientsBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // Both callbacks dismiss the progress dialog and stop the refresh animation, so
                // neither stays on screen after a failure.
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                String datajson = result.toString();
                // One group is produced for each label name, even when no patient matches or the
                // reply has no list. The headers then still show, with empty content.
                List<QBCUserservicelistBean> list = new ArrayList<>();

                QBCManbingP mdatas = GsonUtils.getGson().fromJson(datajson, QBCManbingP.class);
                for (int i = 0; i < labelNameCodes.size(); i++) {
                    QBCUserservicelistBean curQBCUserservicelistBean = new QBCUserservicelistBean();
                    curQBCUserservicelistBean.setSceneName("" + labelNameCodes.get(i));
                    if (mdatas != null && mdatas.list != null) {
                        for (int j = 0; j < mdatas.list.size(); j++) {
                            // Copies age and gender into the patientAge and patientGender fields.
                            // This repeats on every label pass with the same result.
                            mdatas.list.get(j).setPatientAge(mdatas.list.get(j).age);
                            mdatas.list.get(j).setPatientGender(mdatas.list.get(j).gender);
                            // A patient is added to every group whose code its labelCodeGroup
                            // contains. For example, with type "1", a patient whose labelCodeGroup
                            // holds "0030001" and "0030002" appears in both the first and the
                            // second group.
                            if (mdatas.list.get(j).labelCodeGroup.contains(labelCodes.get(i))) {
                                curQBCUserservicelistBean.mdatas.add(mdatas.list.get(j));
                            }
                        }
                    }
                    list.add(curQBCUserservicelistBean);
                }


                // Replaces the whole adapter data, so groups from an earlier search do not remain.
                mQBCMbPatientListAdapter_New.setNewData(list);
            }
        });
    }


    /**
     * Starts this screen with the given type, which init reads back from the "type" extra.
     */
    public static void toActivitywithType(@NonNull Context context, String type) {
        Intent intent = new Intent(context, QBCMbPatientListActivity_New.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
