/*
 * Screen listing change reminders with pull-to-refresh and paged loading. init wires the recycler
 * and adapter, initView may schedule a one-time hint popup, and initData fetches the page at the
 * inherited pageIndex, replacing the list for page 1 and appending for later pages. Refresh resets
 * pageIndex to 1; load-more increments it before fetching, and the error callback steps it back.
 * Tapping a row opens that patient's info screen by archive id.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.biangengtixing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.GsonZjjkUtils;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class QBCBiangengtixingActivity extends QBCCommonAppCompatActivity {

    RecyclerView rvContent;
    SmartRefreshLayout smartRefreshLayout;

    BiangengtixingPresenter presenter;
    BiangengtixingAdapter mBiangengtixingAdapter;

    /**
     * Total page count computed from the server's count; it decides whether load-more stays
     * enabled.
     */
    private int page;//总页数

    /**
     * Hint popup; it stays null when the user has opted out, which the show handler checks.
     */
    ZJJKtixingPop mZJJKzhidaoPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_biangengtixing);

        initCreate();
    }

    @Override
    protected void init() {
        rvContent = findViewById(R.id.rv_content);
        smartRefreshLayout = findViewById(R.id.easy_refresh_layout);
        presenter = new BiangengtixingPresenter(this);

        // Starts without data; rows arrive from initData.
        mBiangengtixingAdapter = new BiangengtixingAdapter(null);
        //设置manager
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(mBiangengtixingAdapter);
    }

    @Override
    protected void initView() {

        // Reads a per-user flag keyed with the uid; "1" means the user ticked "don't remind
        // again", and any other value, including the default "0", shows the popup.
        String ishow = (String) SPUtils.get(QBCBiangengtixingActivity.this, "BiangengZJJKtixingPop", "BiangengZJJKtixingPop" + QBCUserInfoBean.getQBCUserInfoBean(QBCBiangengtixingActivity.this).getUid(), "0");
        if (!ishow.equals("1")) {           //未显示
            mZJJKzhidaoPop = new ZJJKtixingPop(this);
            mZJJKzhidaoPop.neirong.setText("本人签约居民过了生日需要手动变更人群分类：0~6岁、65岁老年人");
            // Shown after a 600 ms delay through showHandler rather than straight away.
            showHandler.sendEmptyMessageDelayed(0, 600);

            mZJJKzhidaoPop.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mZJJKzhidaoPop.isShowing()) {
                        mZJJKzhidaoPop.dismiss();
                    }
                }
            });
            mZJJKzhidaoPop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The opt-out is stored only when the checkbox is ticked; otherwise the popup
                    // returns on the next visit.
                    if (mZJJKzhidaoPop.butixing) {        //点击了不再提醒
                        SPUtils.put(QBCBiangengtixingActivity.this, "BiangengZJJKtixingPop", "BiangengZJJKtixingPop" + QBCUserInfoBean.getQBCUserInfoBean(QBCBiangengtixingActivity.this).getUid(), "1");
                    }
                    if (mZJJKzhidaoPop.isShowing()) {
                        mZJJKzhidaoPop.dismiss();
                    }
                }
            });
        }

    }

    @Override
    protected void initData() {

        //获取变更提醒
        presenter.getAlternations(QBCUserInfoBean.getQBCUserInfoBean(QBCBiangengtixingActivity.this).getUid(), pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Both finish calls end whichever of refresh or load-more started this request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object o) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                String mjson = o.toString();
                BiangengtixingBean fuWuTiXingBean = GsonZjjkUtils.getGson().fromJson(mjson, BiangengtixingBean.class);
                // Example: a count of 25 with a page size of 10 gives ceil(2.5) = 3 pages; a count
                // of 0 gives 0 pages.
                page = (int) Math.ceil(fuWuTiXingBean.getCount() * 1.0 / Integer.parseInt(PAGE_SIZE + ""));
                if (1 == pageIndex) {
                    // The first page replaces the data, sets the empty view, turns on the header
                    // with the total and scrolls back to the top.
                    mBiangengtixingAdapter.setEmptyView(noDataView);
                    mBiangengtixingAdapter.setNewData(fuWuTiXingBean.getList());
                    mBiangengtixingAdapter.settop(true,fuWuTiXingBean.getCount()+"");
                    rvContent.scrollToPosition(0);
                } else {
                    // A page index beyond the computed total appends nothing.
                    if (pageIndex <= page) {
                        mBiangengtixingAdapter.addData(fuWuTiXingBean.getList());
                    }
                }
                // Load-more is turned off once the last page is reached; with a count of 0,
                // pageIndex 1 is already >= 0, so it is off at once.
                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    // 弹出变更人群
    Handler showHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mZJJKzhidaoPop != null) {
                mZJJKzhidaoPop.showPopupWindow();
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; a failed load rolls pageIndex back.
                pageIndex++;
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, which replaces the list.
                pageIndex = 1;
                initData();
            }
        });
        mBiangengtixingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the patient info screen with the archive id of the tapped row.
                QBCPatientInfoActivity.toActivitywithid(QBCBiangengtixingActivity.this, mBiangengtixingAdapter.getData().get(position).getArchiveId());
            }
        });
    }
}
