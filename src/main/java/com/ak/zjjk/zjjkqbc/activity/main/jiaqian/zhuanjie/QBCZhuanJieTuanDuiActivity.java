/*
 * Shows a paged, pull-to-refresh list of referral teams and hands the row the user taps back to
 * the screen that opened it. getdata asks QBCJiaQian_Presenter for page pageIndex, filtered by the
 * "cod" extra of the launching intent, and its callback either replaces or appends adapter rows,
 * then turns load-more on or off from the server's total count. Refresh and load-more share the
 * inherited pageIndex: refresh resets it to 1, load-more raises it, and a failed load-more lowers
 * it again.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZJTuanDuiBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

/*
 * 转介团队
 * */
public class QBCZhuanJieTuanDuiActivity extends QBCCommonAppCompatActivity {
    /**
     * Pull-to-refresh container; both callbacks in getdata must end its refresh and load-more
     * states, or its spinner stays up.
     */
    SmartRefreshLayout qbc_smartRefreshLayout;
    RecyclerView recycler_view;
    /**
     * Holds the team rows shown in the list; its data is replaced on page 1 and appended on later
     * pages.
     */
    QBCZhangJieTuanDuiAdapter qbcZhuanJieJiGouAdapter;
    /**
     * Created in init and used by every getdata call, so init must run before initData and
     * initListener.
     */
    QBCJiaQian_Presenter qbcJiaQian_presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbczhuan_jie_tuan_dui);
        initCreate();
    }

    @Override
    protected void init() {
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
    }

    @Override
    protected void initView() {
        qbc_smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);

        // Starts with null data so noDataView shows until the first page arrives.
        qbcZhuanJieJiGouAdapter = new QBCZhangJieTuanDuiAdapter(null);
        qbcZhuanJieJiGouAdapter.setEmptyView(noDataView);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(qbcZhuanJieJiGouAdapter);

        qbc_smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
    }

    @Override
    protected void initData() {
        getdata();
    }

    @Override
    protected void initListener() {
        qbc_smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showNetResult replace the rows instead of appending
                // them.
                pageIndex = 1;
                getdata();
            }
        });

        qbcZhuanJieJiGouAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request; showErrorInfo lowers it again, so
                // a failed page is asked for once more on the next load-more.
                pageIndex++;
                getdata();
            }
        }, recycler_view);

        qbcZhuanJieJiGouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent();
                // The tapped row is turned into a JSON string with Gson, so the caller must parse
                // it back as the same bean type.
                String Data = GsonUtils.getGson()
                        .toJson(qbcZhuanJieJiGouAdapter.getData().get(position));
                mIntent.putExtra("data", Data);
                // The caller reads the chosen team from the "data" extra under result code 10241;
                // this screen closes right after.
                setResult(10241, mIntent);
                finish();
            }
        });
    }

    private void getdata() {
        showProgressDialog();
        // The filter code is read from the intent on each call, so every page uses the same value
        // the screen was opened with.
        String cod = getIntent().getStringExtra("cod");
        qbcJiaQian_presenter.getZJtuandui(
                pageIndex,
                PAGE_SIZE,
                cod, new SubscriberNetWork<Object>() {

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        qbc_smartRefreshLayout.finishRefresh();
                        qbc_smartRefreshLayout.finishLoadMore();
                        // Only a load-more is rolled back; a failed first page leaves pageIndex at
                        // 1 and the current rows in place.
                        if (pageIndex > 1) {
                            pageIndex--;
                            qbcZhuanJieJiGouAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void showNetResult(Object datas) throws JSONException {
                        dismissProgressDialog();
                        qbc_smartRefreshLayout.finishRefresh();
                        qbc_smartRefreshLayout.finishLoadMore();

                        String datajson = datas.toString();
                        QBCZJTuanDuiBean qbczjTuanDuiBean = GsonUtils.getGson().fromJson(datajson, QBCZJTuanDuiBean.class);

                        // Page 1 comes from the first load or a refresh, so the old rows are
                        // dropped; later pages are added to the end and the adapter's load-more
                        // state is closed.
                        if (pageIndex == 1) {
                            qbcZhuanJieJiGouAdapter.setNewData(qbczjTuanDuiBean.getList());
                        } else {
                            qbcZhuanJieJiGouAdapter.addData(qbczjTuanDuiBean.getList());
                            qbcZhuanJieJiGouAdapter.loadMoreComplete();
                        }

                        // Multiplying by 1.0 avoids integer division: with count 23 and a page
                        // size of 10, 23 / 10 would give 2, but ceil(2.3) gives 3. When count is
                        // 0, page is 0 and load-more is switched off at once.
                        int page = (int) Math.ceil(qbczjTuanDuiBean.getCount() * 1.0 / PAGE_SIZE);
                        // Load-more stays on only while more pages are left; on page 3 of 3 it is
                        // switched off, so onLoadMoreRequested no longer fires.
                        if (pageIndex >= page) {
                            qbcZhuanJieJiGouAdapter.setEnableLoadMore(false);
                        } else {
                            qbcZhuanJieJiGouAdapter.setEnableLoadMore(true);
                        }
                    }
                });
    }
}
