/*
 * Loads industry articles page by page directly through the API service, with no presenter, and
 * shows them with the adapter used for the guide articles. pageIndex is the shared paging state:
 * refresh sets it to 1, load-more increments it and a failure steps it back. Each result either
 * replaces or appends rows, and load-more stays enabled only while pages remain. The list is
 * loaded once in initData and not again on resume.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.hangyezixun;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCCzspDataBean;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCCzspDetailsAdapter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Industry news: a paged list of article titles, shown like the guide articles; a title opens the
 * article page.
 */
public class QBCZiXungActivity extends QBCCommonAppCompatActivity {

    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    QBCCzspDetailsAdapter mAdapter;
    /**
     * The current page, starting at 1; the error path never reduces it below 1.
     */
    int pageIndex = 1;
    final int PAGE_SIZE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_zixun);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
    }

    @Override
    protected void initData() {
        mAdapter = new QBCCzspDetailsAdapter(this, null);
        // The adapter shows this view whenever its data is empty, such as a first page with no
        // articles.
        mAdapter.setEmptyView(View.inflate(this, R.layout.qbc_common_nodata, null));
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mAdapter);
        getData();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped article's id is the only parameter passed to the article page, and
                // the map is built fresh for each tap.
                Map<String, Object> mHashMap = new HashMap<>();
                mHashMap.put("id", mAdapter.getData().get(position).getId());
                QBCUrlH5Config.toBrowser(QBCZiXungActivity.this, QBCUrlH5Config.informationarticle, mHashMap);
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
                pageIndex++;
                getData();
            }
        });
    }

    public void getData() {
        showProgressDialog();
        // Parameters carrying the login token go in as request headers, while the paging values go
        // in the body.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(this);
        QBCZiXungBody body = new QBCZiXungBody();
        body.pageIndex = pageIndex;
        body.pageSize = PAGE_SIZE;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getzixungList(body, headmap);
        // The request and the unsubscription run on the io scheduler, and results come back on the
        // main thread, where views may be touched. onBackpressureDrop discards items the
        // subscriber is not ready to take.
        Observable observable1 = observable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop();
        observable1.subscribe(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Undoes a load-more increment so the next try asks for the same page; page 1
                // stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                QBCCzspDataBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCCzspDataBean.class);
                // Page 1 replaces the rows, so a refresh discards earlier pages; later pages are
                // appended.
                if (pageIndex == 1) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.addData(bean.getList());
                }
                // With PAGE_SIZE 20, a count of 45 gives ceil(2.25) = 3 pages, so load-more stays
                // on for pages 1 and 2 and turns off on page 3. A count of 40 gives exactly 2
                // pages. A count of 0 gives 0 pages and disables load-more on the first page.
                int page = (int) Math.ceil(bean.getCount() * 1.0 / PAGE_SIZE);
                qbc_SmartRefreshLayout.setEnableLoadMore(pageIndex < page);
            }
        });
    }
}
