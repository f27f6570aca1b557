/*
 * Lists drugs whose names match the keyword passed in by toActivity, fetching them page by page
 * through QBCYaoPing_Presenter and showing one drug's instructions in a QBCYaoPinDATAPOP popup
 * when a row is tapped. init reads the intent extras, initView attaches an empty adapter, and
 * initData requests the page held in the inherited pageIndex. The refresh and load-more listeners
 * set pageIndex and then call initData again. The response either replaces or extends the rows and
 * decides whether more pages can be loaded.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCYaopinshumingNewListActivity extends QBCCommonAppCompatActivity {

    QBCTitleView titleView;
    RecyclerView listRv;
    QBCFuzhujueceNewAdapter qbcFuzhujueceNewAdapter;
    QBCYaoPing_Presenter   qbcYaoPing_presenter;
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Screen mode from the "type" extra: "0" titles the screen as a drug-name list and "1" as
     * query results; both defaults are overwritten in init by the intent values.
     */
    String type = "0";
    String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuzhujuece_list);
        qbcYaoPing_presenter = new QBCYaoPing_Presenter(this);
        initCreate();
    }


    @Override
    protected void init() {
        titleView = findViewById(R.id.title_view);
        listRv = findViewById(R.id.list_rv);
        smartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        type = getIntent().getStringExtra("type");
        // name is the keyword sent with every page request in initData.
        name = getIntent().getStringExtra("name");
        // Any type other than "0" or "1" leaves the layout's own title text in place.
        if (type.equals("0")) {
            titleView.getTvTitle().setText("药品名称");
        } else if (type.equals("1")) {
            titleView.getTvTitle().setText("查询结果");
        }

    }

    @Override
    protected void initView() {
        // Starts with no rows; noDataView, inherited from the base activity, is shown while the
        // list is empty.
        qbcFuzhujueceNewAdapter = new QBCFuzhujueceNewAdapter(null);
        qbcFuzhujueceNewAdapter.setEmptyView(noDataView);
        LinearLayoutManagerWrapper infoManager = new LinearLayoutManagerWrapper(this);
        infoManager.setOrientation(LinearLayoutManager.VERTICAL);
        listRv.setLayoutManager(infoManager);
        listRv.setAdapter(qbcFuzhujueceNewAdapter);

    }

    @Override
    protected void initData() {
        showProgressDialog();
        // The page count below divides by the same PAGE_SIZE.
        qbcYaoPing_presenter.gertYaoPing(name, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                // Load more increments pageIndex before requesting, so a failed page is stepped
                // back and the next pull asks for the same page again; a failed refresh stays on
                // page 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                QBCYaoPinDataBean qbcYaoPinDataBean = GsonUtils.getGson().fromJson(result.toString(), QBCYaoPinDataBean.class);
                // When the server reports exactly one match, its instructions are shown directly
                // and this list screen is closed once they are, instead of listing a single row.
                if (qbcYaoPinDataBean.getCount() == 1 && qbcYaoPinDataBean.getList() != null && qbcYaoPinDataBean.getList().size() > 0) {
                    QBCYaoPinDATAPOP qbcYaoPinDATAPOP = new QBCYaoPinDATAPOP(QBCYaopinshumingNewListActivity.this);
                    qbcYaoPinDATAPOP.setData(qbcYaoPinDataBean.getList().get(0).getPhysicName(), qbcYaoPinDataBean.getList().get(0).getPhysicInstructions());
                    qbcYaoPinDATAPOP.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    });
                    qbcYaoPinDATAPOP.showPopupWindow();
                }

                // This runs even after the single-match popup, so that one row is also listed
                // behind it. Page 1 (first load or pull-to-refresh) replaces the rows, and later
                // pages are appended.
                if (pageIndex == 1) {
                    qbcFuzhujueceNewAdapter.setNewData(qbcYaoPinDataBean.getList());
                } else {
                    qbcFuzhujueceNewAdapter.addData(qbcYaoPinDataBean.getList());
                }
                // Example: a count of 25 with a page size of 10 gives ceil(2.5) = 3 pages, so load
                // more is switched off once pageIndex reaches 3; a count of 0 gives 0 pages and
                // switches it off at once.
                int page = (int) Math.ceil((qbcYaoPinDataBean.getCount() * 1.0) / PAGE_SIZE);
                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
            }

        });

    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the adapter's rows instead of
                // appending to them.
                pageIndex = 1;
                initData();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                initData();

            }
        });

        qbcFuzhujueceNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the single-match case, dismissing this popup leaves the list screen open.
                QBCYaoPinDATAPOP qbcYaoPinDATAPOP = new QBCYaoPinDATAPOP(QBCYaopinshumingNewListActivity.this);
                qbcYaoPinDATAPOP.setData(qbcFuzhujueceNewAdapter.getData().get(position).getPhysicName(), qbcFuzhujueceNewAdapter.getData().get(position).getPhysicInstructions());
                qbcYaoPinDATAPOP.showPopupWindow();
            }
        });
    }

    //添加Activity启动静态函数
    @SuppressWarnings("unchecked")
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, String type, String name) {
        // The "type" and "name" extras are the ones init reads; cls chooses which activity class
        // is started.
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        //注意:如果要接收参数，使用Intent传参
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

}
