/*
 * Shows a paged patient list that can be searched by name, and hands the tapped patient back to
 * its listeners over EventBus. onCreateView binds the views and then calls initCreate. init
 * creates the presenter, initData builds the adapter and starts the first load, and initListener
 * wires refresh, load-more, search and item taps. Every load goes through getListdata, which reads
 * the shared pageIndex and Name fields. Pages are merged into allpatientlist according to
 * pageIndex.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatient_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCSendFAPatient_xiezuoFragment extends QBCCommonFragment {

    AutoLinearLayout keshily, yishengly;
    public String deptGroup = "";
    TextView keshi_name, doctor_name;
    EditText et_search;
    RecyclerView qbc_RecyclerView_huanzhe;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCHuanZheXuanZeAdapter mQBCSendPatientListAdapter;

    QBCPatient_Presenter mQBCPatient_Presenter;
    /**
     * Search term sent with every page request. It starts empty and is changed only by the search
     * action, so pull-to-refresh and load-more keep the last search.
     */
    String Name = "";
    /**
     * Accumulated rows handed to the adapter. It stays null until a page loads successfully.
     */
    List<QBCPatientInfo> allpatientlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_qbcsend_fapatient, container, false);
        keshily = (AutoLinearLayout) view.findViewById(R.id.keshily);
        yishengly = (AutoLinearLayout) view.findViewById(R.id.yishengly);
        keshi_name = (TextView) view.findViewById(R.id.keshi_name);
        doctor_name = (TextView) view.findViewById(R.id.doctor_name);
        et_search = (EditText) view.findViewById(R.id.et_search);
        qbc_RecyclerView_huanzhe = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView_huanzhe);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        mQBCPatient_Presenter = new QBCPatient_Presenter(getActivity());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The adapter starts with no data. getListdata later fills it through setNewData.
        mQBCSendPatientListAdapter = new QBCHuanZheXuanZeAdapter(null);
        qbc_RecyclerView_huanzhe.setLayoutManager(new LinearLayoutManager(getActivity()));
        qbc_RecyclerView_huanzhe.setAdapter(mQBCSendPatientListAdapter);
        getListdata();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getListdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent. showErrorInfo lowers it
                // again if the request fails.
                pageIndex++;
                getListdata();
            }
        });


        mQBCSendPatientListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCSendPatientListAdapter.notifyItemChanged(position);
                // The tapped row is read from the adapter's data, which is allpatientlist once a
                // page has loaded.
                getallseldata(mQBCSendPatientListAdapter.getData().get(position));
            }
        });


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts the keyboard's search action or an Enter key. The event is checked for
                // null because an IME action can arrive without one. Any other action returns
                // false, so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    et_search.clearFocus();
                    hideKeyboard();
                    Name = et_search.getText().toString();
                    // Resetting to page 1 makes the result replace the list instead of being
                    // appended to it.
                    pageIndex = 1;
                    getListdata();
                    handled = true;
                }
                return handled;
            }
        });

    }


    public void getListdata() {
        showProgressDialog();
        // The presenter performs the request, and the result arrives in one of the two callbacks
        // below. Both callbacks close the progress dialog and stop the refresh and load-more
        // indicators.
        mQBCPatient_Presenter.qbc_huanzhe(pageIndex, PAGE_SIZE, Name, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object s) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = s.toString();
                // The raw result is turned into a string and parsed as a QBCHuanZheBean, which
                // supplies both the rows and the total count.
                QBCHuanZheBean mQBCpmscanlistBean = GsonUtils.getGson().fromJson(datajson, QBCHuanZheBean.class);
                // Page 1 replaces the whole list, whether it comes from pull-to-refresh, a new
                // search or the first load. Later pages are appended to the same list, which is
                // created first if page 1 has not succeeded.
                if (pageIndex == 1) {
                    allpatientlist = QBCUserUtil.geteHuanZheBean(mQBCpmscanlistBean.getList());
                    mQBCSendPatientListAdapter.setNewData(allpatientlist);
                } else {
                    if (allpatientlist == null) {
                        allpatientlist = new ArrayList<>();
                    }
                    allpatientlist.addAll(QBCUserUtil.geteHuanZheBean(mQBCpmscanlistBean.getList()));
                    mQBCSendPatientListAdapter.setNewData(allpatientlist);

                }
                // The number of pages is the total count divided by the page size, rounded up. For
                // example, a count of 45 with a PAGE_SIZE of 20 gives 3 pages, so load-more turns
                // off once page 3 has loaded. A count of 0 gives 0 pages, which turns load-more
                // off right after page 1.
                int page = (int) Math.ceil(mQBCpmscanlistBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }

            }

            @Override
            public void showErrorInfo(String msg) {
                // On failure the indicators are cleared the same way, a failed later page lowers
                // pageIndex again so the next load-more asks for it anew, and the list is left as it was.
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }


    // 选中数据
    public void getallseldata(QBCPatientInfo info) {
        List<QBCPatientInfo> malllist = new ArrayList<>();
        malllist.add(info);
        // The patient is sent as JSON inside a Sel_Huanzhe event, and then the host activity is
        // closed. As a result, each visit to this screen picks exactly one patient.
        EventBus.getDefault().post(new QBCEvent.Sel_Huanzhe(GsonUtils.getGson().toJson(info)));
        getActivity().finish();

    }


}
