/*
 * Screen that searches patients in one label group and lists them. The "type" extra picks the
 * group code and the title: "0" selects "002", "1" selects "003", and any other value keeps "001"
 * and the layout's title. Resuming, each text change, the search key and pull-to-refresh all reset
 * the page to 1 and call getData. getData sends the group code, page and trimmed query through the
 * presenter, parses the result as a list, replaces the adapter's rows and passes the query on for
 * highlighting. Tapping a row opens that patient's info screen by service object id.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb;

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
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCManBing_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUsersplistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;

public class QBCMbPatientSearchActivity extends QBCCommonAppCompatActivity {

    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;

    QBCMbPatientSearchListQBCAdapter mQBCMbPatientSearchListQBCAdapter;

    QBCTitleView title_view;

    QBCManBing_Presenter mQBCManBing_Presenter;

    /**
     * Only "0" and "1" change the group code and title; other values keep the defaults.
     */
    public static void toActivitywithType(@NonNull Context context, String type) {
        Intent intent = new Intent(context, QBCMbPatientSearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_list);
        initCreate();
    }

    String type = "0";
    /**
     * Stays "001" when type is neither "0" nor "1".
     */
    String labelGroupCode = "001";

    @Override
    protected void init() {
        title_view = findViewById(R.id.title_view);
        if (getIntent().hasExtra("type"))
            type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            labelGroupCode = "002";
            title_view.getTvTitle().setText("高危人群");
        } else if (type.equals("1")) {
            labelGroupCode = "003";
            title_view.getTvTitle().setText("慢病患者");

        }
        // getData calls this presenter, so it must exist before onResume first loads data.
        mQBCManBing_Presenter = new QBCManBing_Presenter(QBCMbPatientSearchActivity.this);
    }

    View serachView;

    @Override
    protected void initView() {
        serachView = findViewById(R.id.search_view);
        // Sets serach_et, which getData reads for the query text.
        setSearchView(serachView);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
    }

    @Override
    protected void initData() {
        // Starts with no rows; noDataView shows until a response fills the list.
        mQBCMbPatientSearchListQBCAdapter = new QBCMbPatientSearchListQBCAdapter(null);
        mQBCMbPatientSearchListQBCAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCMbPatientSearchListQBCAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the first page, so the list is fetched again after returning from a
        // patient's screen.
        pageIndex = 1;
        getData();
    }

    EditText serach_et;

    public void setSearchView(View mSearchView) {
        serach_et = (EditText) mSearchView.findViewById(R.id.et_search);

        ImageView ivClear = (ImageView) mSearchView.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which reloads with an empty query.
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
                // Every edit, including each typed character, sends a new first-page request.
                pageIndex = 1;
                getData();
            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Soft-keyboard actions often give a null event, hence the null check before
                // reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    flag = true;
                    serach_et.clearFocus();
                    hideKeyboard();
                    // A blank query is not requested again here; editing the text already did
                    // that.
                    if (!TextUtils.isEmpty(serach_et.getText().toString().trim())) {
                        pageIndex = 1;
                        getData();
                    }
                }
                // Returning true consumes the action so the editor does no further handling.
                return flag;
            }

        });


    }


    @Override
    protected void initListener() {
        mQBCMbPatientSearchListQBCAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes getData() directly, since the adapter adds no header rows.
                QBCPatientInfoActivity.toActivitywithid(QBCMbPatientSearchActivity.this, mQBCMbPatientSearchListQBCAdapter.getData().get(position).getServiceObjectId());
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Reachable only if load more is turned on; it is turned off below.
                pageIndex++;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setEnableLoadMore(false);

    }

    private void getData() {
        // The query is trimmed, so " Li " is sent as "Li".
        mQBCManBing_Presenter.chronicsearchlist(labelGroupCode, pageIndex, serach_et.getText().toString().trim(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // Both indicators are stopped, since either refresh or load more may have started
                // the request.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object datajson) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String json = datajson.toString();
                // The result's string form is parsed as a JSON array of ListBean.
                List<QBCUsersplistBean.ListBean> list = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCUsersplistBean.ListBean>>() {
                }.getType());
                // setNewData replaces all rows, so a later page would replace, not append to, the
                // list.
                mQBCMbPatientSearchListQBCAdapter.setNewData(list);
                // Reads the field again when the response arrives, so the highlight follows the
                // current text even if it changed after the request.
                mQBCMbPatientSearchListQBCAdapter.setLantext(serach_et.getText().toString().trim());
            }
        });
    }
}
