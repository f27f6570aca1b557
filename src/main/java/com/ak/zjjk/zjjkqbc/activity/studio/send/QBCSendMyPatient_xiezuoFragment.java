/*
 * Shows a searchable, paged list of patients and lets the user pick one. initData creates the
 * adapter and loads the first page, and initListener wires pull-to-refresh, load-more, keyboard
 * search and row taps. Every load goes through getListdata, which reads the shared pageIndex and
 * Name fields and either replaces or extends allpatientlist. A row tap hands the patient to
 * getallseldata, which posts it on EventBus as JSON and closes the host activity. initListener
 * uses the adapter that initData creates, so initData must run first.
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
import com.ak.zjjk.zjjkqbc.activity.main.QBCpmscanlistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCSendMyPatient_xiezuoFragment extends QBCCommonFragment {

    EditText              et_search;
    RecyclerView          qbc_RecyclerView_huanzhe;
    SmartRefreshLayout    qbc_SmartRefreshLayout;
    QBCHuanZheXuanZeAdapter mQBCSendPatientListAdapter;
    /**
     * Holds all rows loaded so far and is also the adapter's data list. It stays null until a
     * request succeeds.
     */
    List<QBCPatientInfo> allpatientlist;

    /**
     * The search term sent with every request. It starts empty and changes only when a search is
     * submitted, so refresh and load-more reuse the last submitted term.
     */
    String Name = "";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_qbcsend_mypatient,container,false);
        et_search = (EditText) view.findViewById(R.id.et_search);
        qbc_RecyclerView_huanzhe = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView_huanzhe);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        initCreate();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The adapter starts with no data and is filled later by setNewData in getListdata.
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
                // Refresh keeps the current Name, so it reloads the filtered first page and
                // replaces the list.
                pageIndex = 1;
                getListdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is made. A failed request rolls it back,
                // so the next load-more asks for the page that failed again.
                pageIndex = pageIndex + 1;
                getListdata();
            }
        });
        mQBCSendPatientListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getallseldata finishes the activity right after this, so the row refresh is only
                // briefly visible.
                mQBCSendPatientListAdapter.notifyItemChanged(position);
                getallseldata(mQBCSendPatientListAdapter.getData().get(position));
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware Enter key. The event is null
                // for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    et_search.clearFocus();
                    hideKeyboard();
                    // The term is read only on submit, so typing alone does not filter the list.
                    Name = et_search.getText().toString();
                    pageIndex = 1;
                    getListdata();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Requests page pageIndex of PAGE_SIZE rows matching Name. Both result paths close the
     * progress dialog and stop whichever refresh or load-more animation is running, because one
     * callback serves both gestures.
     */
    public void getListdata() {
        showProgressDialog();
        QBCPatient_Presenter mQBCPatient_Presenter = new QBCPatient_Presenter(getActivity());
        mQBCPatient_Presenter.pmscanlist(pageIndex, PAGE_SIZE, Name, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = data.toString();
                QBCpmscanlistBean mQBCpmscanlistBean = GsonUtils.getGson().fromJson(datajson,
                        QBCpmscanlistBean.class);
                // Page 1 replaces allpatientlist with a new list. Later pages append to it, creating
                // it first if page 1 has not succeeded, since the field starts out null.
                if (pageIndex == 1) {
                    allpatientlist = QBCUserUtil.getQBCPatientInfo(mQBCpmscanlistBean.getList());
                    mQBCSendPatientListAdapter.setNewData(allpatientlist);
                } else {
                    if (allpatientlist == null) {
                        allpatientlist = new ArrayList<>();
                    }
                    allpatientlist.addAll(QBCUserUtil.getQBCPatientInfo(mQBCpmscanlistBean.getList()));
                    mQBCSendPatientListAdapter.setNewData(allpatientlist);
                }
                // Counts pages with a double division and rounds up, e.g. count 25 and PAGE_SIZE
                // 10 give ceil(2.5) = 3, so load-more turns off once page 3 arrives. A count of 0
                // gives 0 pages and turns it off on page 1.
                int page = (int) Math.ceil(mQBCpmscanlistBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void showErrorInfo(String errorMsg) {
                // A failed first page leaves the list and pageIndex unchanged, and no message is
                // shown here.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Only the single tapped patient is sent, serialized to JSON inside a Sel_Huanzhe event, after
     * which the host activity is finished.
     */
    public void getallseldata(QBCPatientInfo mQBCPatientInfo) {
        List<QBCPatientInfo> malllist = new ArrayList<>();
        malllist.add(mQBCPatientInfo);
        EventBus.getDefault().post(new QBCEvent.Sel_Huanzhe(GsonUtils.getGson().toJson(mQBCPatientInfo)));
        getActivity().finish();
    }


}
