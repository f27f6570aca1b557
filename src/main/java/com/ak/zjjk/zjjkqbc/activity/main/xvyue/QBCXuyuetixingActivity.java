/*
 * Shows a paged, pull-to-refresh list of signed patients in one of three modes chosen by the
 * "type" extra. Types "1" and "2" load the current doctor's contract list, and type "3" loads the
 * expired renewal list. Both replies are parsed into QBCGetContractListBean and fed to a
 * QBCXuyueBenrenqianyueAdapter. init must run before initView and initData because both branch on
 * the type it reads. pageIndex is shared by the refresh, load-more and resume paths and by the
 * reply handlers, which roll it back on error.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class QBCXuyuetixingActivity extends QBCCommonAppCompatActivity {
    SmartRefreshLayout qbc_smartRefreshLayout;
    ImageView xuyuetixingiv;
    QBCZJJKzhidaoPop mZJJKzhidaoPop;
    QBCTitleView titleView;
    RecyclerView rvContent;
    QBCXuyueBenrenqianyueAdapter mXuyueBenrenqianyueAdapter;
    QBCXuyueBenrenqianyueAdapter mXuyueGuoqiAdapter;
    QBCXuYue_Presenter qbcXuYue_presenter;
    TextView xuyuetixingtv;

    /**
     * Stays "1" when the launching intent carries no type.
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuyue);
        // Created before initCreate because getPatientList calls through it.
        qbcXuYue_presenter = new QBCXuYue_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected void initView() {
        xuyuetixingiv = findViewById(R.id.xuyuetixingiv);
        xuyuetixingtv = findViewById(R.id.xuyuetixingtv);
        qbc_smartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        titleView = findViewById(R.id.title_view);
        rvContent = findViewById(R.id.rv_content);
        // Type "1" adds a help popup, type "2" adds a link to the expired list, and type "3" only
        // changes the title.
        if (type.equals("1")) {
            mZJJKzhidaoPop = new QBCZJJKzhidaoPop(this);
            xuyuetixingiv.setVisibility(View.VISIBLE);
            xuyuetixingiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mZJJKzhidaoPop.showPopupWindow();
                }
            });
            // The popup opens by itself only on the first visit. The stored flag defaults to "0"
            // and is set to "1" right away, and the popup is shown 600 ms later through
            // showHandler.
            if (!((String) SPUtils.get(this, "mZJJKzhidaoPop", "mZJJKzhidaoPop", "0")).equals("1")) {
                showHandler.sendEmptyMessageDelayed(0, 600);
                SPUtils.put(this, "mZJJKzhidaoPop", "mZJJKzhidaoPop", "1");
            }
        } else if (type.equals("2")) {
            xuyuetixingtv.setVisibility(View.VISIBLE);
            xuyuetixingtv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a new instance of this screen in expired mode.
                    toActivity(QBCXuyuetixingActivity.this, QBCXuyuetixingActivity.class, "3");
                }
            });
        } else if (type.equals("3")) {
            titleView.getTvTitle().setText("已过期");
        }
    }

    @Override
    protected void initData() {
        // Types "1" and "2" share one adapter field, and type "3" uses the other. Both adapters
        // start without data, and each reply handler below must use the field that matches its
        // branch.
        if (type.equals("1") || type.equals("2")) {
            mXuyueBenrenqianyueAdapter = new QBCXuyueBenrenqianyueAdapter(null, type);
            LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvContent.setLayoutManager(manager);
            rvContent.setAdapter(mXuyueBenrenqianyueAdapter);
        } else if (type.equals("3")) {
            mXuyueGuoqiAdapter = new QBCXuyueBenrenqianyueAdapter(null, type);
            LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvContent.setLayoutManager(manager);
            rvContent.setAdapter(mXuyueGuoqiAdapter);
        }
        getPatientList();
    }

    /**
     * Requests the page held in pageIndex for the current mode. A type other than "1", "2" or "3"
     * sends nothing.
     */
    public void getPatientList() {
        if (type.equals("1") || type.equals("2")) {
            qbcXuYue_presenter.getContractList(pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    // On failure the spinners stop. Past page 1, pageIndex steps back so that the
                    // next load-more asks for the same page again.
                    qbc_smartRefreshLayout.finishRefresh();
                    qbc_smartRefreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex = pageIndex - 1;
                    }
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String str = o.toString();
                    QBCGetContractListBean qbcGetContractListBean = GsonUtils.getGson().fromJson(str, QBCGetContractListBean.class);
                    // The total page count is count divided by PAGE_SIZE, rounded up. With count
                    // 25 and PAGE_SIZE 10 it is ceil(2.5) = 3, and a count of 0 gives 0.
                    int totalPage = (int) Math.ceil((qbcGetContractListBean.getCount() * 1.0) / Integer.parseInt("" + PAGE_SIZE));
                    qbc_smartRefreshLayout.finishRefresh();
                    qbc_smartRefreshLayout.finishLoadMore();
                    // Page 1 replaces the list, sets the empty view for a blank result, puts the
                    // total in the first-row header and scrolls to the top. Later pages are
                    // appended only while pageIndex is within totalPage.
                    if (1 == pageIndex) {
                        mXuyueBenrenqianyueAdapter.setEmptyView(R.layout.qbc_common_nodata, (ViewGroup) rvContent.getParent());
                        mXuyueBenrenqianyueAdapter.setNewData(qbcGetContractListBean.getList());
                        mXuyueBenrenqianyueAdapter.settop(true, qbcGetContractListBean.getCount() + "");
                        rvContent.scrollToPosition(0);
                    } else {
                        if (pageIndex <= totalPage) {
                            mXuyueBenrenqianyueAdapter.addData(qbcGetContractListBean.getList());
                        }
                    }
                    // Load-more stays on only while pages remain. With totalPage 3, page 2 keeps
                    // it on and page 3 turns it off. With count 0, page 1 is already past
                    // totalPage, so it turns off at once.
                    if (pageIndex >= totalPage) {
                        qbc_smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        qbc_smartRefreshLayout.setEnableLoadMore(true);
                    }
                }
            });
        } else if (type.equals("3")) {
            // Handled the same way as the branch above, but on the expired-list adapter.
            qbcXuYue_presenter.getExpiredRenewSignList(pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    qbc_smartRefreshLayout.finishRefresh();
                    qbc_smartRefreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex = pageIndex - 1;
                    }
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String str = o.toString();
                    QBCGetContractListBean qbcGetContractListBean = GsonUtils.getGson().fromJson(str, QBCGetContractListBean.class);
                    int totalPage = (int) Math.ceil((qbcGetContractListBean.getCount() * 1.0) / Integer.parseInt("" + PAGE_SIZE));
                    qbc_smartRefreshLayout.finishRefresh();
                    qbc_smartRefreshLayout.finishLoadMore();
                    if (1 == pageIndex) {
                        mXuyueGuoqiAdapter.setEmptyView(R.layout.qbc_common_nodata, (ViewGroup) rvContent.getParent());
                        mXuyueGuoqiAdapter.setNewData(qbcGetContractListBean.getList());
                        mXuyueGuoqiAdapter.settop(true, qbcGetContractListBean.getCount() + "");
                        rvContent.scrollToPosition(0);
                    } else {
                        if (pageIndex <= totalPage) {
                            mXuyueGuoqiAdapter.addData(qbcGetContractListBean.getList());
                        }
                    }
                    if (pageIndex >= totalPage) {
                        qbc_smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        qbc_smartRefreshLayout.setEnableLoadMore(true);
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        qbc_smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts from page 1, which replaces the list.
                pageIndex = 1;
                getPatientList();
            }
        });
        qbc_smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request and rolled back on error.
                pageIndex = pageIndex + 1;
                getPatientList();
            }
        });
        // For type "1" a click opens the patient profile. For types "2" and "3" it opens the
        // renewal detail web page. Listeners are attached only if initData has already created the
        // matching adapter.
        if (type.equals("1")) {
            if (mXuyueBenrenqianyueAdapter != null) {
                mXuyueBenrenqianyueAdapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes straight into the adapter's data list.
                        QBCPatientInfoActivity.toActivitywithid(QBCXuyuetixingActivity.this, mXuyueBenrenqianyueAdapter.getData().get(position).getArchiveId());
                    }
                });
            }
        } else if (type.equals("2")) {
            if (mXuyueBenrenqianyueAdapter != null) {
                mXuyueBenrenqianyueAdapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        final Map<String, Object> map = new HashMap<>();
                        // Current signings pass signId with expired set to "0".
                        map.put("signId", mXuyueBenrenqianyueAdapter.getData().get(position).getSignId());
                        map.put("expired", "0");
                        QBCUrlH5Config.toBrowser(QBCXuyuetixingActivity.this, "/doctor/sign-renew-detail", map);
                    }
                });
            }
        } else if (type.equals("3")) {
            if (mXuyueGuoqiAdapter != null) {
                mXuyueGuoqiAdapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        final Map<String, Object> map = new HashMap<>();
                        // Expired entries pass originalSignId instead, with expired set to "1", to
                        // the same page.
                        map.put("signId", mXuyueGuoqiAdapter.getData().get(position).getOriginalSignId());
                        map.put("expired", "1");
                        QBCUrlH5Config.toBrowser(QBCXuyuetixingActivity.this, "/doctor/sign-renew-detail", map);
                    }
                });
            }
        }

    }

    /**
     * Created as a field initializer, so it exists before initView posts the delayed message. The
     * null check covers a message that arrives when no popup was created.
     */
    Handler showHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mZJJKzhidaoPop != null) {
                mZJJKzhidaoPop.showPopupWindow();
            }
            return false;
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, so the list is fetched from the
        // server again after the detail or profile screen closes.
        pageIndex = 1;
        getPatientList();
    }

    /**
     * 跳转本界面
     */

    public static void toActivity(@NonNull Context context, Class<?> cls, String type) {
        // The started activity reads the type extra back in init, and cls decides which activity
        // is started.
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
