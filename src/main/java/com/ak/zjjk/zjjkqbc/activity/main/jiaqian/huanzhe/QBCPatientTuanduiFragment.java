/*
 * Shows a paged list of patients that can be filtered by team, by team doctor, by patient name and
 * by person-type labels, and opens a patient's detail page on tap. Loading starts with the team
 * list: the first team response adds a synthetic "全部团队" entry at position 0 and triggers the first
 * patient query for every team id. Picking a team reloads the doctor list. The filter panel's
 * confirm and cancel buttons, the search box, pull-to-refresh, load-more, the label screen's
 * result and an update event each re-query the patient list. All of these share the selection
 * fields, patientName, personTypes and pageIndex. Every query goes through getHUanZheData and uses
 * teamId when it holds ids, otherwise allTeamIds.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCPatientTuanduiFragment extends QBCCommonFragment {
    QBCJiaQian_Presenter qbcJiaQian_presenter;
    RecyclerView rvContent;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    private QBCPatientBenrenqianyueAdapter adapter;
    AutoLinearLayout search_view;
    AutoLinearLayout tuanduily_top;
    TextView tv_tuandui;
    TextView tv_yishen;
    AutoLinearLayout sel_tuandui;
    AutoLinearLayout sel_yisheng;
    AutoRelativeLayout sgaixuan;
    RecyclerView ys_rv;
    RecyclerView td_rv;
    /**
     * Team filter list; after a team response, entry 0 is the synthetic "全部团队" item that has no
     * id.
     */
    QBCShaiXuanAdapter tuandui;
    /**
     * Doctor filter list; after a doctor response, entry 0 is the synthetic "全部医生" item with an
     * empty doctor uid.
     */
    QBCShaiXuanAdapter_2 yishen;
    TextView sx_off;
    TextView sx_ok;
    EditText ss_nr;
    String patientName = "";//查询的姓名
    /**
     * Ids of every real team from the latest team response, excluding the synthetic entry; used
     * whenever teamId is empty.
     */
    List<String> allTeamIds = new ArrayList<>();
    /**
     * Stays true until the first team response has fired the initial patient query; UpdateHZ_List
     * ignores events while it is true.
     */
    boolean firstLoad = true;
    /**
     * Never assigned in this class, so every patient query sends an empty string here.
     */
    String orgCode = "";
    /**
     * Doctor filter for patient queries; an empty string selects the "全部医生" entry, meaning no
     * doctor filter.
     */
    String DoctorUid = "";
    /**
     * Team ids chosen in the filter panel; an empty list makes most queries fall back to
     * allTeamIds.
     */
    List<String> teamId = new ArrayList<>();
    /**
     * Label codes returned by the classification screen; sent with every patient query and passed
     * back to that screen as JSON.
     */
    List<String> personTypes = new ArrayList<>();
    AutoRelativeLayout shaixuanly;
    public QBCPatientTuanduiFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_tuandui, container, false);
        // Both are reset because the view can be rebuilt while this fragment instance survives;
        // without this, a rebuilt view would never run its initial patient query.
        firstLoad = true;
        pageIndex = 1;
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        rvContent = view.findViewById(R.id.rv_content);
        tuanduily_top = view.findViewById(R.id.tuanduily_top);
        search_view = view.findViewById(R.id.search_viewly);
        tv_tuandui = view.findViewById(R.id.tv_tuandui);
        tv_yishen = view.findViewById(R.id.tv_yishen);
        ss_nr = view.findViewById(R.id.ss_nr);
        sel_tuandui = view.findViewById(R.id.sel_tuandui);
        sel_yisheng = view.findViewById(R.id.sel_yisheng);
        sgaixuan = view.findViewById(R.id.sgaixuan_NestedScrollView);
        ys_rv = view.findViewById(R.id.ys_RV);
        td_rv = view.findViewById(R.id.td_RV);
        sx_off = view.findViewById(R.id.sx_off);
        sx_ok = view.findViewById(R.id.sx_ok);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        shaixuanly = view.findViewById(R.id.shaixuanly);
        // The adapters start with no data; the team and doctor responses fill them later.
        yishen = new QBCShaiXuanAdapter_2(null);
        yishen.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared before the tapped row is marked. Only
                // DoctorUid is updated here; no query runs until sx_ok is pressed.
                for (int i = 0; i < yishen.getData().size(); i++) {
                    yishen.getData().get(i).setaBoolean(false);
                }
                yishen.getData().get(position).setaBoolean(true);
                yishen.notifyDataSetChanged();
                DoctorUid = yishen.getData().get(position).getDoctorUid();
            }
        });
        ys_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        ys_rv.setAdapter(yishen);

        tuandui = new QBCShaiXuanAdapter(null);
        tuandui.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < tuandui.getData().size(); i++) {
                    tuandui.getData().get(i).setaBoolean(false);
                }
                tuandui.getData().get(position).setaBoolean(true);
                tuandui.notifyDataSetChanged();
                // teamId is rebuilt from scratch on every tap so ids from an earlier choice do not
                // pile up.
                teamId.clear();
                if (tuandui.getData().get(position).getId() != null) {
                    teamId.add(tuandui.getData().get(position).getId());
                } else {
                    //“全部团队”没有id，取其余所有团队的id
                    for (int i = 1; i < tuandui.getData().size(); i++) {
                        teamId.add(tuandui.getData().get(i).getId());
                    }
                }
                // The old doctors are cleared first so they are not shown for the new team;
                // getYuShen later resets DoctorUid to "".
                yishen.setNewData(null);
                getYuShen();
            }
        });
        td_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        td_rv.setAdapter(tuandui);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QBCPatientBenrenqianyueAdapter(null);
        adapter.setEmptyView(noDataView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                //跳转到个人详情页
                QBCPatientInfoActivity.toActivitywithid(getActivity(), adapter.getData().get(i).getArchiveId());
            }
        });
        rvContent.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are registered before initData starts the first network request.
        init();
        initView();
        initListener();
        initData();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        getTuanDui();//默认加载团队
    }

    @Override
    protected void initListener() {
        // The current labels go out as JSON under "DATA", and the chosen labels return in
        // onActivityResult under request code 2351.
        shaixuanly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), QBCRenQungFenLeiActivity.class);
                intent.putExtra("type", "my");//区分我的团队还是团队
                String Data = GsonUtils.getGson().toJson(personTypes);
                intent.putExtra("DATA", Data);
                startActivityForResult(intent, 2351);
            }
        });
        sx_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgaixuan.setVisibility(View.GONE);
                //恢复默认选择
                if (tuandui != null && tuandui.getData().size() > 0) {
                    for (int i = 0; i < tuandui.getData().size(); i++) {
                        tuandui.getData().get(i).setaBoolean(false);
                    }
                    tuandui.getData().get(0).setaBoolean(true);
                    tuandui.notifyDataSetChanged();
                    teamId.clear();
                    for (int i = 1; i < tuandui.getData().size(); i++) {
                        teamId.add(tuandui.getData().get(i).getId());
                    }
                    tv_tuandui.setText(tuandui.getData().get(0).getTeamName());
                }
                if (yishen != null && yishen.getData().size() > 0) {
                    for (int i = 0; i < yishen.getData().size(); i++) {
                        yishen.getData().get(i).setaBoolean(false);
                    }
                    yishen.getData().get(0).setaBoolean(true);
                    DoctorUid = "";
                    tv_yishen.setText(yishen.getData().get(0).getDoctorName());//恢复团队医生选择默认值
                }
                // The list is reloaded for all teams, starting again from the first page.
                pageIndex = 1;
                getHUanZheData(allTeamIds);//恢复默认值
            }
        });
        sx_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the names of the flagged team and doctor into the header labels,
                // then queries with teamId as the team taps left it.
                sgaixuan.setVisibility(View.GONE);
                //显示选中的团队和医生
                if (tuandui != null) {
                    for (int i = 0; i < tuandui.getData().size(); i++) {
                        if (tuandui.getData().get(i).isaBoolean()) {
                            tv_tuandui.setText(tuandui.getData().get(i).getTeamName());
                        }
                    }
                }
                if (yishen != null) {
                    for (int i = 0; i < yishen.getData().size(); i++) {
                        if (yishen.getData().get(i).isaBoolean()) {
                            tv_yishen.setText(yishen.getData().get(i).getDoctorName());
                        }
                    }
                }
                //按选中的团队和医生加载病人数据
                pageIndex = 1;
                getHUanZheData(teamId);//拿到最新的teamId
            }
        });
        sel_tuandui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示筛选框
                sgaixuan.setVisibility(View.VISIBLE);
            }
        });
        sel_yisheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示筛选框
                sgaixuan.setVisibility(View.VISIBLE);
            }
        });
        //查询框,输入框，文字改变监听器
        ss_nr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every change to the text, so each keystroke clears the list and queries
                // page 1 with the new name.
                if (TextUtils.isEmpty(ss_nr.getText().toString())) {
                    patientName = "";
                } else {
                    patientName = ss_nr.getText().toString();
                }
                pageIndex = 1;
                if(adapter!=null){
                    adapter.setNewData(null);
                }
                if (teamId != null && teamId.size() > 0) {
                    getHUanZheData(teamId);
                } else {
                    getHUanZheData(allTeamIds);
                }
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                if (teamId != null && teamId.size() > 0) {
                    getHUanZheData(teamId);
                } else {
                    getHUanZheData(allTeamIds);
                }
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request, and a failed request lowers it
                // again.
                pageIndex++;
                if (teamId != null && teamId.size() > 0) {
                    getHUanZheData(teamId);
                } else {
                    getHUanZheData(allTeamIds);
                }
            }
        });
        // The empty listener makes the overlay clickable, so taps on it are consumed rather than
        // reaching the list underneath.
        sgaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ss_nr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or to an Enter key event. It returns true
                // to consume the event and false to let other keys through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //根据文本框的值发起搜索请求
                    ss_nr.clearFocus();
                    hideKeyboard();
                    if (TextUtils.isEmpty(ss_nr.getText().toString())) {
                        patientName = "";
                    } else {
                        patientName = ss_nr.getText().toString();
                    }
                    pageIndex = 1;
                    if(adapter!=null){
                        adapter.setNewData(null);
                    }
                    if (teamId != null && teamId.size() > 0) {
                        getHUanZheData(teamId);
                    } else {
                        getHUanZheData(allTeamIds);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setView() {
        //刷新列表
        if (adapter != null) {
            // Only redraws the rows the adapter already holds; no request is made.
            adapter.notifyDataSetChanged();
        }
    }

    private void getTuanDui() {
        // Errors are ignored, so a failed team request leaves the team list empty and the first
        // patient query unsent.
        qbcJiaQian_presenter.gettuandui(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
            }

            @Override
            public void showNetResult(Object qbcNetResult) throws JSONException {
                // The result's string form is parsed as JSON into a list of team beans; a null
                // parse becomes an empty list so the synthetic entry can still be added.
                String json = qbcNetResult.toString();
                List<QBCTuanDuiBean> beanList = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCTuanDuiBean>>() {
                }.getType());
                if (beanList == null) {
                    beanList = new ArrayList<>();
                }
                //前端添加一个全部团队
                QBCTuanDuiBean qbcTuanDuiBean = new QBCTuanDuiBean();
                // allTeamIds is rebuilt from each response, so a second call here does not
                // add every team id again.
                allTeamIds.clear();
                if (beanList != null && beanList.size() > 0) {
                    for (int i = 0; i < beanList.size(); i++) {
                        allTeamIds.add(beanList.get(i).getId());
                    }
                }
                qbcTuanDuiBean.setTeamName("全部团队");
                // The synthetic entry is inserted after allTeamIds is built, so it never
                // contributes its null id.
                beanList.add(0, qbcTuanDuiBean);
                tuandui.setNewData(beanList);
                // Only the first response starts the patient query; later team responses just
                // refresh the filter list.
                if (firstLoad) {
                    getHUanZheData(allTeamIds);
                    firstLoad = false;
                }
            }
        });
    }

    //根据团队，获取团队下的医生
    private void getYuShen() {
        // Requests the doctors of every id in teamId, so "全部团队" asks for doctors across all real
        // teams.
        qbcJiaQian_presenter.getTD_ys(teamId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
            }

            @Override
            public void showNetResult(Object qbcNetResult) throws JSONException {
                // The response is parsed as a list of doctor beans, and a "全部医生" entry is
                // prepended at index 0 already marked as selected.
                String json = qbcNetResult.toString();
                List<QBCYiShenBean> beanList = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCYiShenBean>>() {
                }.getType());
                //前端添加一个全部医生，默认选中
                QBCYiShenBean bean = new QBCYiShenBean();
                bean.setDoctorName("全部医生");
                bean.setDoctorUid("");
                bean.setaBoolean(true);
                // The doctor filter is reset along with the list, so a doctor from the previous
                // team is not sent for the new one.
                DoctorUid = "";
                beanList.add(0, bean);
                yishen.setNewData(beanList);
            }
        });
    }

    //获取团队下的病人数据
    private void getHUanZheData(List<String> list) {
        // Every filter field is read when the request is sent, so callers set pageIndex,
        // patientName and the selections before calling.
        qbcJiaQian_presenter.JQ_findPage(DoctorUid,orgCode, patientName, list, personTypes, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // Undoes the increment made by load-more so a retry asks for the same page; page 1
                // is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Both spinners are stopped because this one method serves refresh and load-more
                // alike.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object qbcNetResult) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String json = qbcNetResult.toString();
                QBCPatientNewBean qbcPatientNewBean = GsonUtils.getGson().fromJson(json, QBCPatientNewBean.class);
                // Page 1 replaces the list, as after a refresh, a search or a new filter; later
                // pages are appended.
                if (pageIndex == 1) {
                    adapter.setNewData(qbcPatientNewBean.getList());
                } else {
                    adapter.addData(qbcPatientNewBean.getList());
                }
                // The total count divided by the page size, rounded up. With a page size of 10, a
                // count of 45 gives 5 pages, and load-more turns off once pageIndex reaches 5. A
                // count of 0 gives 0 pages, so load-more is off right away.
                int page = (int) Math.ceil(qbcPatientNewBean.getCount() * 1.0 / PAGE_SIZE); // 动态计算最大页数
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    //返回的分类页面
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used by the classification button. The labels come back under
        // "data", not the "DATA" key used on the way out.
        if (requestCode == 2351 && data != null) {
            String json = data.getStringExtra("data");
            List<QBCJiaQianFenLeiBean.ListBean> labelBeans = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCJiaQianFenLeiBean.ListBean>>() {
            }.getType());
            // Labels are replaced, not merged, so the returned list fully defines the person-type
            // filter.
            personTypes.clear();
            // A non-empty result queries page 1 with teamId when it holds ids, otherwise with
            // allTeamIds.
            if (labelBeans != null && labelBeans.size() > 0) {
                for (int i = 0; i < labelBeans.size(); i++) {
                    personTypes.add(labelBeans.get(i).getLabelCode());
                }
                pageIndex = 1;
                if (teamId != null && teamId.size() > 0) {
                    getHUanZheData(teamId);
                } else {
                    getHUanZheData(allTeamIds);
                }
            } else {
                personTypes.clear();
                pageIndex = 1;
                // With an empty result, a query that arrives before the first team response still
                // covers every team in allTeamIds.
                if (firstLoad) {
                    getHUanZheData(allTeamIds);//默认加载团队
                } else {
                    if (teamId != null && teamId.size() > 0) {
                        getHUanZheData(teamId);
                    } else {
                        getHUanZheData(allTeamIds);
                    }
                }
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    //收到更新通知后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateHZ_List(QBCEvent.UpdateHZ_List updateHZ_list) {
        pageIndex = 1;
        pageIndex = 1;
        // Skipped until the first team response has filled allTeamIds and started the initial
        // query.
        if (!firstLoad) {
            if (teamId != null && teamId.size() > 0) {
                //有筛选
                getHUanZheData(teamId);
            } else {
                //无筛选
                getHUanZheData(allTeamIds);
            }
        }
    }
}
