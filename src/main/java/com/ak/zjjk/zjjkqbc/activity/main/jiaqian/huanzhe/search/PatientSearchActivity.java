/*
 * A patient search page built around CommonSearchViewWhtie and a paged list. Intent extras supply
 * the team, doctor and diagnose filters. Shortly after creation the search bar's hint row is
 * clicked in code, so the keyboard opens ready for input. The search key, the search text button,
 * pull-to-refresh and load-more all call getPatientList; they differ only in how pageIndex is set
 * and whether a progress dialog is shown.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCPatientBenrenqianyueAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

public class PatientSearchActivity extends QBCCommonAppCompatActivity {
    RecyclerView rvContent;
    EasyRefreshLayout easyRefreshLayout;
    CommonSearchViewWhtie searchview;
    TextView closetv;
    TextView searchtv;
    private String pageSize = "20";
    private QBCPatientBenrenqianyueAdapter adapter;
    private int page;
    private String allteamId;
    private String doctorId;
    private String diagnose = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_search);
        eventBusRegister();
        initCreate();
        // Sets the EditText's own hint, which is separate from the hint row text read from
        // attributes. searchview must already be bound by initCreate at this point.
        searchview.getEtSearch().setHint("搜索姓名、首字母、身份证号");
        // Posts message 0 after 300 ms; mHandler's callback then simulates a tap on the hint row.
        mHandler.sendEmptyMessageDelayed(0,300);
    }

    @Override
    protected void init() {
        final ImmersionBar bar = ImmersionBar.with(this);
        // Dark status bar icons on a white status bar, with the content fitted below the system
        // bars.
        bar.statusBarDarkFont(true).transparentStatusBar().statusBarColor(R.color.white).navigationBarEnable(false).fitsSystemWindows(true).init();
    }

    @Override
    protected void initView() {
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        easyRefreshLayout = (EasyRefreshLayout) findViewById(R.id.easy_refresh_layout);
        searchview = (CommonSearchViewWhtie) findViewById(R.id.searchview);
        closetv = (TextView) findViewById(R.id.closetv);
        searchtv = (TextView) findViewById(R.id.searchtv);

        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        // The adapter starts with no data. The no-data layout uses rvContent's parent as its
        // container, so it shows while the list is empty.
        adapter = new QBCPatientBenrenqianyueAdapter(null);
        adapter.setEmptyView(R.layout.qbc_common_nodata, (ViewGroup) rvContent.getParent());
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Each field is overwritten only when its extra is present. toActivity always puts all
        // three keys, so passing a null diagnose through it still replaces the default "" with
        // null.
        if(getIntent().hasExtra("teamId")){
            allteamId = getIntent().getStringExtra("teamId");
        }
        if(getIntent().hasExtra("doctorId")){
            doctorId = getIntent().getStringExtra("doctorId");
        }
        if(getIntent().hasExtra("diagnose")){
            diagnose = getIntent().getStringExtra("diagnose");
        }
    }

    @Override
    protected void initListener() {
        closetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchview.setCleanViewListener(new CommonSearchViewWhtie.CleanViewListener() {
            @Override
            public void cleanSearch() {

            }
        });
        searchview.setSearchViewListener(new CommonSearchViewWhtie.ISearchViewListener() {
            @Override
            public void confirmSearch(CharSequence search) {
                // The keyboard search action and the search button both start a new query from
                // page 1 behind a progress dialog.
                showProgressDialog();
                pageIndex = 1;
                getPatientList();
            }
        });
        searchtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                pageIndex = 1;
                getPatientList();
            }
        });
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Load-more moves on one page from the current index, for example from 1 to 2
                // after the first search. Refresh resets to 1 without a dialog.
                pageIndex++;
                getPatientList();
            }

            @Override
            public void onRefreshing() {
                pageIndex = 1;
                getPatientList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    public void getPatientList(){

    }

    /**
     * Since no Looper is passed, the Handler is bound to the thread that creates the activity.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //模拟点击
            searchview.getLlHint().performClick();
            return false;
        }
    });
    private String searchname = "";
    /**
     * 启动该Activity
     */
    public static void toActivity(@NonNull Context from, Class<?> to, String teamId, String doctorId, String diagnose) {
        Intent intent = new Intent(from, to);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("diagnose", diagnose);
        from.startActivity(intent);
    }
}
