/*
 * Searches a paged list by keyword and shows the results in a pull-to-refresh list. Each edit of
 * the keyword box, the search key, and pull-down refresh all reset the inherited pageIndex to 1
 * and call getData, while load-more advances pageIndex first. getData sends the page and the
 * trimmed keyword to the presenter. Its callback replaces or appends the adapter rows and turns
 * load-more on or off from the returned total count. Tapping a row opens the detail screen for
 * that row's service object id, and an optional "type" extra set by toActivitywithType is passed
 * on to the adapter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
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
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;

/**
 * description:输入申请人姓名和关键字查询
 */
public class QBCPatientQBC_SearchActivity extends QBCCommonAppCompatActivity {
    RecyclerView qbc_RecyclerView;
    EditText serach_et;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCPatientSearchListQBCAdapter mQBCPatientSearchListQBCAdapter;
    QBCfuwuzhongxin_Presenter mQBCfuwuzhongxin_Presenter;
    View serachView;
    /**
     * Stays "0" when the launching intent carries no "type" extra; init overwrites it otherwise.
     */
    String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_list);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        mQBCfuwuzhongxin_Presenter = new QBCfuwuzhongxin_Presenter(this);
    }

    @Override
    protected void initView() {
        serachView = findViewById(R.id.search_view);
        setSearchView(serachView);
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
    }

    @Override
    protected void initData() {
        // Starts with no rows until the first getData response arrives.
        mQBCPatientSearchListQBCAdapter = new QBCPatientSearchListQBCAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCPatientSearchListQBCAdapter);
        mQBCPatientSearchListQBCAdapter.setType(type);
        getData();
    }

    public void setSearchView(View mSearchView) {
        serach_et = mSearchView.findViewById(R.id.et_search);
        ImageView ivClear = mSearchView.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged below, so the list reloads from
                // page 1 with an empty keyword.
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
                // Every edit, down to each typed character, restarts at page 1 and sends a new
                // request, so the results follow the box while typing.
                pageIndex = 1;
                getData();
            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                // Accepts either a hardware Enter key event or the IME search action; event is
                // null for IME actions, hence the null check.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;
                    serach_et.clearFocus();
                    hideKeyboard();
                    // A blank keyword is not searched here, but returning true still consumes the
                    // action, so the keyboard closes without a reload.
                    if (!TextUtils.isEmpty(serach_et.getText().toString().trim())) {
                        pageIndex = 1;
                        getData();
                    }
                }
                return isSearch;
            }
        });
    }

    @Override
    protected void initListener() {
        // Needs the adapter that initData creates, so this must run after initData.
        mQBCPatientSearchListQBCAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QBCPatientInfoActivity.toActivitywithid(QBCPatientQBC_SearchActivity.this, mQBCPatientSearchListQBCAdapter.getData().get(position).getServiceObjectId());
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page-1 response replaces the adapter data instead of appending to it.
                pageIndex = 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting; on failure getData rolls the counter back.
                pageIndex = pageIndex + 1;
                getData();
            }
        });
    }

    private void getData() {
        // Records which page this request was for, because pageIndex may change before the
        // callback arrives.
        final int requestedPage = pageIndex;
        mQBCfuwuzhongxin_Presenter.usersplist(pageIndex, serach_et.getText().toString().trim(), new SubscriberNetWork<Object>() {
            public void showErrorInfo(String errorMsg) {
                // Rolls back only a failed load-more that is still the latest request: if loading
                // page 3 fails, pageIndex returns to 2, but if a refresh has since reset pageIndex
                // to 1, it is left alone. Both finish calls stop whichever spinner is showing.
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = result.toString();
                QBCUsersplistBean mQBCUsersplistBean = GsonUtils.getGson().fromJson(datajson, QBCUsersplistBean.class);
                List<QBCUsersplistBean.ListBean> list = mQBCUsersplistBean.getList();
                // Chosen by the current pageIndex, not requestedPage: page 1 replaces the rows and
                // later pages append to them.
                if (pageIndex == 1) {
                    mQBCPatientSearchListQBCAdapter.setNewData(list);
                } else {
                    mQBCPatientSearchListQBCAdapter.addData(list);
                }
                // Total pages is the server count divided by the page size, rounded up: with a
                // count of 25 and a page size of 10, ceil(2.5) gives 3, so load-more turns off
                // once pageIndex reaches 3. A count of 0 gives 0 pages and turns it off at once.
                int page = (int) Math.ceil((mQBCUsersplistBean.getCount() * 1.0) / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    /**
     * Starts this screen with the given type, which init reads back and initData hands to the
     * adapter.
     */
    public static void toActivitywithType(@NonNull Context context, String type) {
        Intent intent = new Intent(context, QBCPatientQBC_SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
