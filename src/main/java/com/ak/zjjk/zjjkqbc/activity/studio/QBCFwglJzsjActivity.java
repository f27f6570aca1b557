/*
 * Shows a paged, pull-to-refresh list of visit time slots for one service, named by the
 * serviceCode and serviceName intent extras. getData asks the presenter for the page in pageIndex.
 * It then either replaces or appends the adapter's rows and turns load-more on or off from the
 * total count. Row taps either open QBCGlJzshijianActivity for that slot or toggle the slot
 * through enable_ok or disabled_off. The add button opens the same screen without an ID. Every
 * successful toggle, and every return from that screen with an "OK" extra, resets pageIndex to 1
 * and reloads, so the list is rebuilt from the server rather than patched locally.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

/**
 * 服务管理 --》就诊时间
 */
public class QBCFwglJzsjActivity extends QBCCommonAppCompatActivity {
    QBCFwglZjsjAdapter qbcFwglZjsjAdapter;
    /**
     * Sends the list, enable and disable requests; it is built in init with this activity.
     */
    QBCJieZhenShiJian_Presenter qbcJieZhenShiJian_presenter;
    /**
     * Passed to the list query and to both launches of QBCGlJzshijianActivity; it is null if the
     * extra is absent.
     */
    String serviceCode;
    String serviceName;

    TextView type_name;
    SmartRefreshLayout qbc_gzs_SmartRefreshLayout;
    TextView fwgl_jzsj_ok;
    RecyclerView qbc_wz_RecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcfwgl_jzsj);
        initCreate();
    }

    @Override
    protected void init() {
        qbcJieZhenShiJian_presenter = new QBCJieZhenShiJian_Presenter(this);
        serviceCode = getIntent().getStringExtra("serviceCode");
        serviceName = getIntent().getStringExtra("serviceName");

    }

    @Override
    protected void initView() {
        // The adapter starts with no rows, so the empty view set next is shown until the first
        // page arrives.
        qbcFwglZjsjAdapter = new QBCFwglZjsjAdapter(null);
        qbcFwglZjsjAdapter.setEmptyView(noDataView);
        qbcFwglZjsjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter registers only onv and fwgl_sj as child clicks, so the else branch
                // handles the switch icon; onv opens the slot's detail with its ID.
                if (view.getId() == R.id.onv) {  //查看
                    Intent intent = new Intent(QBCFwglJzsjActivity.this, QBCGlJzshijianActivity.class);
                    intent.putExtra("ID", qbcFwglZjsjAdapter.getData().get(position).getId());
                    intent.putExtra("serviceCode", serviceCode);
                    // Both launches share request code 622, which onActivityResult checks before
                    // reloading.
                    startActivityForResult(intent, 622);
                } else {
                    // The toggle asks for the opposite of the row's current flag, and the reply
                    // then reloads the list.
                    if ("0".equals(qbcFwglZjsjAdapter.getData().get(position).getEnableFlag())) {  // 开关 0未启用 1启用
                        enable_ok(qbcFwglZjsjAdapter.getData().get(position).getId());
                    } else {
                        disabled_off(qbcFwglZjsjAdapter.getData().get(position).getId());
                    }
                }
            }
        });

        type_name = (TextView) findViewById(R.id.type_name);
        qbc_gzs_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_gzs_SmartRefreshLayout);
        fwgl_jzsj_ok = (TextView) findViewById(R.id.fwgl_jzsj_ok);
        qbc_wz_RecyclerView = (RecyclerView) findViewById(R.id.qbc_wz_RecyclerView);
        qbc_wz_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_wz_RecyclerView.setAdapter(qbcFwglZjsjAdapter);

        // This relies on init having read serviceName before it runs.
        type_name.setText(serviceName);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        qbc_gzs_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is bumped before the request and is rolled back if the
                // request fails.
                pageIndex++;
                initData();
            }
        });
        qbc_gzs_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, which makes getData replace the
                // rows instead of appending.
                pageIndex = 1;
                initData();
            }
        });

        fwgl_jzsj_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QBCFwglJzsjActivity.this, QBCGlJzshijianActivity.class);
                intent.putExtra("serviceCode", serviceCode);
                // Unlike the row click, no ID extra is sent here.
                startActivityForResult(intent, 622);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result whose OK extra equals "OK" triggers a reload; resultCode itself is not
        // checked.
        if (requestCode == 622 && data != null && "OK".equals(data.getStringExtra("OK"))) {  //第一个意图的onActivityResult值
            pageIndex = 1;
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getData() {
        qbcJieZhenShiJian_presenter.GetJZsj_list(pageIndex, PAGE_SIZE, serviceCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Both finish calls run on every reply, because either a refresh or a load-more
                // may have started this request.
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
                // The guard keeps a failed first-page refresh at 1 instead of dropping it to 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCFwglZjsjBean bean = GsonUtils.getGson().fromJson(datajson, QBCFwglZjsjBean.class);
                // Page 1 replaces the rows, which covers refresh, toggles and returns from the
                // editor; later pages append.
                if (pageIndex == 1) {
                    qbcFwglZjsjAdapter.setNewData(bean.getList());
                } else {
                    qbcFwglZjsjAdapter.addData(bean.getList());
                }
                // The page total comes from the server count. For example, a count of 23 with a
                // page size of 10 gives ceil(2.3) = 3. A count of 0 gives 0 pages, so load-more is
                // switched off.
                int page = (int) Math.ceil(bean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbcFwglZjsjAdapter.setEnableLoadMore(false);
                } else {
                    qbcFwglZjsjAdapter.setEnableLoadMore(true);
                }

            }
        });
    }


    // 开关-启用
    private void enable_ok(String Id) {
        // The dialog is dismissed in both callbacks, so it stays up until the request ends either
        // way.
        showProgressDialog();
        qbcJieZhenShiJian_presenter.enable_ok(Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                // Reloading from page 1 redraws the row with the server's new flag; a failure
                // leaves the list as it was.
                initData();
            }
        });
    }

    // 关闭-禁用
    private void disabled_off(String Id) {
        showProgressDialog();
        qbcJieZhenShiJian_presenter.disabled_off(Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                // This is the same reload as after enabling, and it discards any extra pages
                // already loaded.
                initData();
            }
        });
    }

}
