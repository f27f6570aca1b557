/*
 * Shows a paged, searchable patient list in a RecyclerView and opens a patient's info screen when
 * a row is tapped. The first auto refresh, pull to refresh, every change of search text, the
 * keyboard search key and an UpdateHZ_List event all set pageIndex to 1 and call getqbcdata; load
 * more advances pageIndex first. getqbcdata asks QBCPatient_Presenter.pmscanlist for that page
 * with the trimmed search text, replaces or appends the adapter data, and enables load more only
 * while pages remain. The type extra passed by toActivitywithType is handed to the adapter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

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
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatientFragmentAdapter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatient_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCpmscanlistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 其他患者列表
 */
public class QBCqitaPatientListActivity extends QBCCommonAppCompatActivity {

    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCPatientFragmentAdapter mQBCPatientFragmentAdapter;
    EditText serach_et;
    QBCPatient_Presenter mQBCPatient_Presenter;

    View serachView;
    /**
     * Used when the starting intent carries no "type" extra.
     */
    String type="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qita_list);
        initCreate();
    }

    @Override
    protected void init() {
        // If the extra exists but is not a String, getStringExtra returns null and type becomes
        // null.
        if(getIntent().hasExtra("type")){
            type=getIntent().getStringExtra("type");
        }
        mQBCPatient_Presenter=new QBCPatient_Presenter(this);
    }

    @Override
    protected void initView() {
        serachView= findViewById(R.id.search_view);
        setSearchView(serachView);
        qbc_RecyclerView= (RecyclerView)findViewById( R.id.qbc_RecyclerView );
        qbc_SmartRefreshLayout= (SmartRefreshLayout)findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // The adapter starts with no data and shows noDataView until a response fills it, or when
        // a response has no rows.
        mQBCPatientFragmentAdapter=new QBCPatientFragmentAdapter(null);
        mQBCPatientFragmentAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCPatientFragmentAdapter);
        // The type is set before the first load, so the first rows are already bound with it.
        mQBCPatientFragmentAdapter.setType(type);
        // autoRefresh starts a refresh that, through the OnRefreshListener, loads page 1.
        qbc_SmartRefreshLayout.autoRefresh();
    }

    public void setSearchView(View mSearchView){
        serach_et = (EditText) mSearchView.findViewById(R.id.et_search);
        ImageView ivClear = (ImageView) mSearchView.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires afterTextChanged, so clearing reloads page 1 with
                // no filter.
                serach_et.setText("");
            }
        });
        serach_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, even one keystroke, resets to page 1 and sends a new request without
                // any delay or merging.
                pageIndex=1;
                getqbcdata();
            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Either the keyboard's search action or an Enter key event starts a search;
                // returning true marks the action as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || ( event != null&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Focus is cleared and the keyboard hidden before loading, so the list is
                    // visible when results arrive.
                    serach_et.clearFocus();
                    hideKeyboard();
                    pageIndex=1;
                    getqbcdata();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void UpdateHZ_List(QBCEvent.UpdateHZ_List event){
        pageIndex=1;
        getqbcdata();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                getqbcdata();
            }
        });

        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back in showErrorInfo
                // if the load-more fails, so the next load-more asks for the same page again.
                pageIndex=pageIndex+1;
                getqbcdata();
            }
        });

        mQBCPatientFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data directly, and the row's patient archive
                // id is what the info screen receives.
                QBCPatientInfoActivity.toActivitywithid(QBCqitaPatientListActivity.this,mQBCPatientFragmentAdapter.getData().get(position).getPatientArchiveId());
            }
        });
    }


    public void getqbcdata(){
        // The page asked for is captured so showErrorInfo can tell whether pageIndex has been
        // changed by a later request.
        final int requestedPage = pageIndex;
        // The search text is trimmed, so a query of only spaces searches with an empty string;
        // PAGE_SIZE rows are asked for per request.
        mQBCPatient_Presenter.pmscanlist(pageIndex,PAGE_SIZE, serach_et.getText().toString().trim(), new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                // Both loaders are finished every time because this one callback serves both
                // refresh and load more.
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();

                String datajson= o.toString();
                QBCpmscanlistBean mQBCpmscanlistBean= GsonUtils.getGson().fromJson(datajson,QBCpmscanlistBean.class);
                // The choice uses pageIndex at the time the response arrives: page 1 replaces the
                // whole list, any later page is appended.
                if(pageIndex==1){
                    List<QBCpmscanlistBean.ListBean> listBeans=mQBCpmscanlistBean.getList();
                    List<QBCPatientInfo> curlistBeans=QBCUserUtil.getQBCPatientInfo(listBeans);
                    mQBCPatientFragmentAdapter.setNewData(curlistBeans);
                }else {
                    List<QBCpmscanlistBean.ListBean> listBeans=mQBCpmscanlistBean.getList();
                    List<QBCPatientInfo> curlistBeans=QBCUserUtil.getQBCPatientInfo(listBeans);
                    mQBCPatientFragmentAdapter.addData(curlistBeans);
                }


                // Pages are counted from the server's total; for example, a count of 45 with a
                // divisor of 20 gives ceil(2.25) = 3, so load more stays on at pages 1 and 2 and
                // turns off at page 3, and a count of 0 gives 0, which turns it off on page 1.
                int page = (int) Math.ceil(mQBCpmscanlistBean.getCount() * 1.0 / ALL_PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void showErrorInfo(String errCode) {
                ToastCenterUtils.toastCentershow(errCode.toString());
                // The rollback applies only when no refresh or search has since reset pageIndex,
                // and a failed page 1 is never rolled back below 1.
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Starts this screen with the given type, which init reads back from the "type" extra.
     */
    public static void toActivitywithType(@NonNull Context context,String type) {
        Intent starter = new Intent(context, QBCqitaPatientListActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
