/*
 * Lets a doctor pick signed residents from a source doctor's team and submit a request to transfer
 * them to a target organization, team and doctor; all five parties arrive as JSON extras. The
 * resident list is loaded page by page through the presenter. It is filtered by the source doctor
 * uid, the source team id, an area code picked in a popup list, a name typed in the search box and
 * category label codes returned by a second screen. Each filter change resets pageIndex to 1 and
 * reloads, while pull-to-refresh and load-more reuse the same query. Chosen residents are tracked
 * by archive id and re-marked on every response, so a choice survives reloads and searches.
 * Submitting sends either the chosen ids or an all-residents flag in one referral body; on success
 * the screen returns result code 1025 and closes.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCJiaQianFenLeiBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCPatientNewBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCRenQungFenLeiActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCDoctorTeamBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCDoctorTeamItemBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCJWHBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCQueryTeamInfoByDoctorIdBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCReferralOrgBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanJieBody;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCZhuanJieChenYuanActivity extends QBCCommonAppCompatActivity {
    QBCJiaQian_Presenter qbcJiaQian_presenter;
    RecyclerView recycler_org;
    /**
     * Target organization from extra Data_3; its code and name become inOrgCode and inOrgName.
     */
    QBCReferralOrgBean ZJJGBean;
    /**
     * Target team from extra Data_4; supplies targetDoctorTeamId and targetDoctorTeamName.
     */
    QBCDoctorTeamBean.ListBean ZJTDBean;
    /**
     * Target doctor from extra Data_5; supplies targetDoctorUid and targetDoctorName.
     */
    QBCDoctorTeamItemBean.ListBean ZJRYBean;

    /**
     * Source doctor from extra Data_2; supplies DoctorUid for both queries, plus the
     * out-organization and source-doctor fields of the body.
     */
    QBCDoctorTeamItemBean.ListBean RYYSBena;
    /**
     * Source team from extra Data_1; its id is the single entry of teamIds and also the
     * sourceDoctorTeamId.
     */
    QBCQueryTeamInfoByDoctorIdBean.ListBean RYTDBean;
    String DoctorUid;
    String orgCode;
    AutoLinearLayout shaixuanly;
    RecyclerView recycler_view;
    TextView OK;
    TextView curnum;
    TextView ALL_ok;
    EditText ss_nr;
    TextView zongrenshu;
    /**
     * Area picker overlay, toggled by org_ly, by a tap on the overlay itself and by choosing an
     * area.
     */
    AutoRelativeLayout popwindow;
    TextView curjigou_tv;
    AutoLinearLayout org_ly;

    SmartRefreshLayout qbc_smartRefreshLayout;

    private QBCZhuanJieJVMingAdapter adapter;
    AutoLinearLayout search_viewly;

    /**
     * Category label codes from the category screen, sent with every query; empty until categories
     * are chosen.
     */
    List<String> personTypes = new ArrayList<>();
    /**
     * Null until the search box first changes, then either "" or the typed text.
     */
    String patientName;//姓名搜索
    List<String> teamIds = new ArrayList<>();
    QBCXzgetReferralAreaAdapter qbcXzgetReferralAreaAdapter;
    /**
     * Last chosen area; stays null until the user picks one, and then the body's areaId is left
     * unset.
     */
    QBCJWHBean qbcjwhBean;
    /**
     * Archive ids of the chosen residents, index-aligned with listData: selecting appends to both,
     * and deselecting removes the same index from both.
     */
    List<String> listIS = new ArrayList<>();
    private List<QBCPatientNewBean.ListBean> listData;
    /**
     * orgCode of the chosen area; "" at start and also after the "全部" entry is chosen.
     */
    String area = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbczhuan_jie_chen_yuan);
        // The five beans are parsed before initCreate() because initData and ZhuanJie dereference
        // RYYSBena, RYTDBean and the target beans without null checks.
        RYTDBean = GsonUtils.getGson().fromJson(getIntent().getStringExtra("Data_1"), QBCQueryTeamInfoByDoctorIdBean.ListBean.class);
        RYYSBena = GsonUtils.getGson().fromJson(getIntent().getStringExtra("Data_2"), QBCDoctorTeamItemBean.ListBean.class);
        ZJJGBean = GsonUtils.getGson().fromJson(getIntent().getStringExtra("Data_3"), QBCReferralOrgBean.class);
        ZJTDBean = GsonUtils.getGson().fromJson(getIntent().getStringExtra("Data_4"), QBCDoctorTeamBean.ListBean.class);
        ZJRYBean = GsonUtils.getGson().fromJson(getIntent().getStringExtra("Data_5"), QBCDoctorTeamItemBean.ListBean.class);

        initCreate();
    }

    @Override
    protected void init() {
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
    }

    @Override
    protected void initView() {
        listData = new ArrayList<>();
        shaixuanly = findViewById(R.id.shaixuanly);
        ss_nr = findViewById(R.id.ss_nr);
        zongrenshu = findViewById(R.id.zongrenshu);
        recycler_view = findViewById(R.id.recycler_view);
        curnum = findViewById(R.id.curnum);
        ALL_ok = findViewById(R.id.ALL_ok);
        OK = findViewById(R.id._ok);
        qbc_smartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        search_viewly = findViewById(R.id.search_viewly);
        search_viewly.setFocusable(true);
        search_viewly.setFocusableInTouchMode(true);

        popwindow = findViewById(R.id.popwindow);
        curjigou_tv = findViewById(R.id.curjigou_tv);
        org_ly = findViewById(R.id.org_ly);//地区筛选


        recycler_org = findViewById(R.id.recycler_org);
        // Starts with no rows; queryFdsAreaDict fills it once the area dictionary arrives.
        qbcXzgetReferralAreaAdapter = new QBCXzgetReferralAreaAdapter(null);
        qbcXzgetReferralAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row can only be tapped while the overlay is shown, so in practice this branch
                // closes the picker.
                if (popwindow.getVisibility() == View.VISIBLE) {
                    popwindow.setVisibility(View.GONE);
                } else {
                    popwindow.setVisibility(View.VISIBLE);
                }
                // Single choice: only the tapped row ends up with isselect true, and every other
                // row is cleared.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == position) {
                        qbcXzgetReferralAreaAdapter.getData().get(i).isselect = true;
                    } else {
                        qbcXzgetReferralAreaAdapter.getData().get(i).isselect = false;
                    }
                }
                qbcXzgetReferralAreaAdapter.notifyDataSetChanged();
                // Applies the chosen area as the query filter and reloads from page 1.
                setarea(qbcXzgetReferralAreaAdapter.getData().get(position));
            }
        });

        qbcXzgetReferralAreaAdapter.setEmptyView(View.inflate(this, R.layout.qbc_common_nodata, null));
        recycler_org.setLayoutManager(new LinearLayoutManager(this));
        recycler_org.setAdapter(qbcXzgetReferralAreaAdapter);
    }

    @Override
    protected void initData() {

        adapter = new QBCZhuanJieJVMingAdapter(null);
        // Tapping a row's child view toggles that resident in or out of the selection.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Already chosen: clear the flag and drop the matching archive id from listIS
                // together with the listData entry at the same index.
                if (QBCZhuanJieChenYuanActivity.this.adapter.getData().get(position).isaBoolean()) {
                    QBCZhuanJieChenYuanActivity.this.adapter.getData().get(position).setaBoolean(false);

                    for (int i = 0; i < listIS.size(); i++) {
                        if (listIS.get(i).equals(QBCZhuanJieChenYuanActivity.this.adapter.getData().get(position).getArchiveId())) {
                            listIS.remove(i);
                            listData.remove(i);
                        }
                    }


                } else {
                    QBCZhuanJieChenYuanActivity.this.adapter.getData().get(position).setaBoolean(true);

                    // Appending to both lists at once keeps the index alignment that the removal
                    // branch relies on.
                    listIS.add(QBCZhuanJieChenYuanActivity.this.adapter.getData().get(position).getArchiveId());
                    listData.add(QBCZhuanJieChenYuanActivity.this.adapter.getData().get(position));


                }
                // The counter shows the selection size; for example, three chosen residents give
                // "选择3".
                curnum.setText("选择" + listIS.size());
                QBCZhuanJieChenYuanActivity.this.adapter.notifyDataSetChanged();
            }
        });


        adapter.setEmptyView(noDataView);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);

        // DoctorUid and teamIds must be set before the first query, because getHUanZheData reads
        // them from fields.
        DoctorUid = RYYSBena.getDoctorUid();
        orgCode = RYYSBena.getOrgCode();
        teamIds.add(RYTDBean.getId());
        // The dialog covers only this first load; both callbacks of getHUanZheData dismiss it.
        showProgressDialog();
        getHUanZheData();
        // The area dictionary loads alongside the resident list; neither request waits for the
        // other.
        queryFdsAreaDict();
    }

    @Override
    protected void initListener() {
        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits only the chosen residents, so ZhuanJie checks that something is
                // selected.
                ZhuanJie("0");
            }
        });
        ALL_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Transferring everyone needs confirmation; only the pop's confirm button sends
                // flag "1" and closes the pop.
                QBCBasePop qbcBasePop = new QBCBasePop(QBCZhuanJieChenYuanActivity.this);
                qbcBasePop.neirong.setText("确定转介所有签约居民?");
                qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ZhuanJie("1");
                        qbcBasePop.dismiss();
                    }
                });
                qbcBasePop.showPopupWindow();

            }
        });
        //切换地区选择弹窗的显示
        popwindow.setOnClickListener(new View.OnClickListener() {
            // Clicks only reach the overlay while it is visible, so a tap outside the list hides
            // it.
            @Override
            public void onClick(View view) {
                if (popwindow.getVisibility() == View.VISIBLE) {
                    popwindow.setVisibility(View.GONE);
                } else {
                    popwindow.setVisibility(View.VISIBLE);
                }
            }
        });
        //切换地区选择弹窗的显示
        org_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popwindow.getVisibility() == View.VISIBLE) {
                    popwindow.setVisibility(View.GONE);
                } else {
                    popwindow.setVisibility(View.VISIBLE);
                }
            }
        });

        qbc_smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes showNetResult replace the rows instead of appending.
                pageIndex = 1;
                getHUanZheData();

            }
        });
        qbc_smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If this page fails, showErrorInfo steps pageIndex back so the next load-more
                // retries it.
                pageIndex += 1;
                getHUanZheData();
            }
        });
        //搜索监听
        ss_nr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Every edit reloads at once: the page resets to 1, the shown rows are cleared and
                // the query runs without a progress dialog; empty text becomes "".
                if (TextUtils.isEmpty(ss_nr.getText().toString())) {
                    patientName = "";
                } else {
                    patientName = ss_nr.getText().toString();
                }
                pageIndex = 1;
                if (adapter != null) {
                    adapter.setNewData(null);
                }
                getHUanZheData();
            }
        });
        ss_nr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Handles the keyboard Search action or a hardware Enter; it hides the keyboard
                // and reruns the query for the current text, and returning true consumes the
                // event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ss_nr.clearFocus();
                    hideKeyboard();
                    if (TextUtils.isEmpty(ss_nr.getText().toString())) {
                        patientName = "";
                    } else {
                        patientName = ss_nr.getText().toString();
                    }
                    pageIndex = 1;
                    if (adapter != null) {
                        adapter.setNewData(null);
                    }
                    getHUanZheData();
                    flag = true;
                }
                return flag;
            }
        });
        shaixuanly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current codes are passed as JSON so the category screen can show them;
                // request code 2351 is matched in onActivityResult.
                Intent intent = new Intent(QBCZhuanJieChenYuanActivity.this, QBCRenQungFenLeiActivity.class);
                String Data = GsonUtils.getGson().toJson(personTypes);
                intent.putExtra("DATA", Data);
                startActivityForResult(intent, 2351);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked; resultCode is not read.
        if (requestCode == 2351) {
            if (data != null) {
                String json = data.getStringExtra("data");

                // The "data" extra is a JSON list of category beans, of which only the label codes
                // are kept.
                List<QBCJiaQianFenLeiBean.ListBean> kaBeans = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCJiaQianFenLeiBean.ListBean>>() {
                }.getType());
                personTypes.clear();
                // A null or empty list clears the category filter; both branches reload from page
                // 1 with the progress dialog.
                if (kaBeans != null && kaBeans.size() > 0) {

                    for (int i = 0; i < kaBeans.size(); i++) {
                        personTypes.add(kaBeans.get(i).getLabelCode());
                        pageIndex = 1;
                    }
                    showProgressDialog();
                    getHUanZheData();
                } else {
                    personTypes.clear();
                    pageIndex = 1;
                    showProgressDialog();
                    getHUanZheData();
                }
            }
        }
    }

    /**
     * 按医生、地区、姓名、签约团队和人群分类分页查询签约居民
     */

    private void getHUanZheData() {
        // Every filter and pageIndex is read from fields at call time, so callers set them first;
        // this one callback serves the first load, refresh, load-more and every filter change.
        qbcJiaQian_presenter.JQ_findPage_ZhuanJie(DoctorUid, area, patientName, teamIds, personTypes, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                qbc_smartRefreshLayout.finishRefresh();
                qbc_smartRefreshLayout.finishLoadMore();
                // Page 1 stays as it is, while a failed later page is undone so paging does not
                // skip it.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();

                qbc_smartRefreshLayout.finishRefresh();
                qbc_smartRefreshLayout.finishLoadMore();
                String json = o.toString();

                QBCPatientNewBean qbcPatientNewBean = GsonUtils.getGson().fromJson(json, QBCPatientNewBean.class);
                // Page 1 replaces the list after a refresh or filter change, and later pages
                // append to it.
                if (pageIndex == 1) {
                    adapter.setNewData(qbcPatientNewBean.getList());
                } else {
                    adapter.addData(qbcPatientNewBean.getList());
                }

                // Pages come from the server total: a count of 45 with a PAGE_SIZE of 20 gives
                // ceil(2.25) = 3, so load-more stays on for pages 1 and 2 and turns off on page 3;
                // the * 1.0 keeps the division in floating point so the last partial page counts.
                int page = (int) Math.ceil(qbcPatientNewBean.getCount() * 1.0 / PAGE_SIZE);

                if (pageIndex >= page) {
                    qbc_smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_smartRefreshLayout.setEnableLoadMore(true);
                }
                // Rows whose archive id is already in listIS are flagged again, so choices made
                // before a search, filter or refresh still show as checked; other rows keep the
                // flag parsed from the JSON.
                for (int i = 0; i < listIS.size(); i++) {
                    for (int j = 0; j < adapter.getData().size(); j++) {
                        if (listIS.get(i).equals(adapter.getData().get(j).getArchiveId())) {
                            adapter.getData().get(j).setaBoolean(true);
                        }
                    }
                }

                adapter.notifyDataSetChanged();

                // The total is the server count for the current filters, not the number of rows
                // loaded.
                zongrenshu.setText("共" + qbcPatientNewBean.getCount() + "人");
            }
        });

    }

    /**
     * 查看所属地区
     */
    private void queryFdsAreaDict() {
        // Fetches the areas for the source doctor; errors are ignored, so the picker then shows
        // only its empty view.
        qbcJiaQian_presenter.queryFdsAreaDict(DoctorUid, new SubscriberNetWork<Object>() {

            @Override
            public void showErrorInfo(String errorInfo) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {

                // A "全部" entry with an empty orgCode goes to index 0, so choosing it sets area
                // back to "".
                List<QBCJWHBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCJWHBean>>() {
                }.getType());
                QBCJWHBean qbcjwhBean = new QBCJWHBean();
                qbcjwhBean.setOrgCode("");
                qbcjwhBean.setAreaName("全部");
                list.add(0, qbcjwhBean);
                qbcXzgetReferralAreaAdapter.setNewData(list);
                qbcXzgetReferralAreaAdapter.notifyDataSetChanged();


            }
        });

    }

    /**
     * Remembers the chosen area, whose id later goes into the body's areaId, and shows its name;
     * its orgCode becomes the query filter, and the reload starts at page 1 without a progress
     * dialog.
     */
    public void setarea(QBCJWHBean QbcjwhBean) {
        this.qbcjwhBean = QbcjwhBean;
        curjigou_tv.setText(qbcjwhBean.getAreaName());
        area = qbcjwhBean.getOrgCode();
        pageIndex = 1;
        getHUanZheData();
    }

    /***
     *  转介申请:
     *  1、选中签约人员进行转介，allReferralFlag为0，传archiveList
     *  2、全部转介签约居民，allReferralFlag为1，不传archiveList
     */

    private void ZhuanJie(String allReferralFlag) {
        String SrchiveList = "";
        // The id list is built only for flag "0"; flag "1" skips every selection check.
        if ("0".equals(allReferralFlag)) {
            // listData and listIS are index-aligned, so an empty listData means nothing is chosen.
            if (listData == null || listData.size() <= 0) {
                ToastCenterUtils.toastCentershow("当前没有可转介的患者");
                return;
            }

            // Joins the ids with commas and no trailing comma: ["a","b","c"] gives "a,b,c", and a
            // single "a" stays "a".
            for (int i = 0; i < listIS.size(); i++) {
                if (i < listIS.size() - 1) {
                    SrchiveList = SrchiveList + listIS.get(i) + ",";
                } else {
                    SrchiveList = SrchiveList + listIS.get(i);
                }
            }
            if (TextUtils.isEmpty(SrchiveList)) {
                ToastCenterUtils.toastCentershow("请选择转介患者");
                return;
            }
        }

        showProgressDialog();

        QBCZhuanJieBody body = new QBCZhuanJieBody();


        body.allReferralFlag = allReferralFlag;
        // areaId uses the area's id, while the list query used that area's orgCode.
        if (qbcjwhBean != null) //有选地区
        {
            body.areaId = qbcjwhBean.getId();
        }
        // The in-organization is the target from Data_3; the out-organization comes from the
        // source doctor bean.
        body.inOrgCode = ZJJGBean.getOrgCode(); //转介机构code
        body.inOrgName = ZJJGBean.getOrgName(); //转介机构名称
        body.outOrgCode = RYYSBena.getOrgCode(); //人员所在机构code
        body.outOrgName = RYYSBena.getOrgName(); //人员所在机构名称
        // Flag "1" leaves archiveList and referralCount unset.
        if ("0".equals(allReferralFlag)) {
            body.archiveList = SrchiveList;//转介档案id列表，逗号分隔
            body.referralCount = "" + listIS.size();//选中转介数量
        }
        body.sourceDoctorName = RYYSBena.getDoctorName();//源医生名称
        body.sourceDoctorTeamId = RYTDBean.getId();//源团队id
        body.sourceDoctorTeamName = RYTDBean.getTeamName();//源团队名称
        body.sourceDoctorUid = RYYSBena.getDoctorUid();//源医生id
        body.targetDoctorName = ZJRYBean.getDoctorName();//目标医生名称
        body.targetDoctorTeamId = ZJTDBean.getId();//目标团队id
        body.targetDoctorTeamName = ZJTDBean.getTeamName();//目标团队名称
        body.targetDoctorUid = ZJRYBean.getDoctorUid();//目标医生id
        // On error the message is toasted and the screen stays open with its selection, so the
        // user can retry; on success the caller gets result 1025 with "data" set to "OK" and the
        // screen finishes.
        qbcJiaQian_presenter.createReferralSignUserApply(body, new SubscriberNetWork<Object>() {

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("转介申请已提交，请等待转介团队长同意");
                Intent mIntent = new Intent();
                mIntent.putExtra("data", "OK");
                setResult(1025, mIntent);
                finish();

            }
        });


    }


}
