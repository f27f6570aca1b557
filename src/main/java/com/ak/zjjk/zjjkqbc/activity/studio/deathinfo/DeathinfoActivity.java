/*
 * Shows a paged, searchable list of death records filtered by a death-date range, and opens
 * patient details when a row is tapped. Date pickers, the search box, its clear button, the search
 * button, pull-to-refresh and resume all set curpage and call getdeathinfo. That method reads the
 * dates and search text from the views and asks DeathinfoPresenter for that page. The response
 * callback then either replaces or extends alllist. curpage is the shared paging state: load-more
 * increments it before requesting, and a failed request steps it back.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.deathinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.GsonZjjkUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.search.CommonSearchViewWhtie;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;

public class DeathinfoActivity extends QBCCommonAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deathinfo);
        initCreate();
    }

    @Override
    protected void init() {
        titleView = (QBCTitleView) findViewById(R.id.title_view);
        startdate = (TextView) findViewById(R.id.startdate);
        enddate = (TextView) findViewById(R.id.enddate);
        goserach = (TextView) findViewById(R.id.goserach);
        searchView = (CommonSearchViewWhtie) findViewById(R.id.search_view);
        searchView.setTvHint("搜索居民姓名、身份证号、首字母");
        searchView.getEtSearch().setHint("搜索居民姓名、身份证号、首字母");
        datasize = (TextView) findViewById(R.id.datasize);
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        easyRefreshLayout = (SmartRefreshLayout) findViewById(R.id.easy_refresh_layout);
        gongduoshaorenly = (AutoLinearLayout) findViewById(R.id.gongduoshaorenly);

    }

    @Override
    protected void initView() {

        // Start-date picker with year, month and day only. A choice later than the current end
        // date is rejected with a toast; otherwise the label is updated, the picker remembers the
        // date, and the list reloads from page 1.
        pvTimestart = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Compares formatted date strings lexically against timeend, which getdeathinfo
                // captured; onResume runs that before the user can open a picker, so timeend is
                // set. The check relies on the formatted text sorting in date order.
                int datei = DateUtils.formatDefaultymd(date).compareTo(timeend);
                if (datei > 0) {
                    ToastCenterUtils.toastCentershow("开始日期不能大于结束日期");
                    // No request is made on this path, so any refresh or load-more spinner and the
                    // progress dialog still showing are closed here.
                    easyRefreshLayout.finishRefresh();
                    easyRefreshLayout.finishLoadMore();
                    dismissProgressDialog();
                } else {
                    startdate.setText(DateUtils.formatDefaultymd(date));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    pvTimestart.setDate(cal);
                    // A new range invalidates the loaded pages, so paging restarts.
                    curpage = 1;
                    getdeathinfo();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

        // Default range runs from two months back to today; on May 15 the start is March 15.
        Calendar cals = Calendar.getInstance();
        cals.add(Calendar.MONTH, -2);
        pvTimestart.setDate(cals);


        pvTimeend = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Mirror of the start check: rejects an end date earlier than timestart.
                int datei = timestart.compareTo(DateUtils.formatDefaultymd(date));
                if (datei > 0) {
                    ToastCenterUtils.toastCentershow("开始日期不能大于结束日期");
                    easyRefreshLayout.finishRefresh();
                    easyRefreshLayout.finishLoadMore();
                    dismissProgressDialog();
                } else {
                    enddate.setText(DateUtils.formatDefaultymd(date));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    pvTimeend.setDate(cal);
                    curpage = 1;
                    getdeathinfo();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

        pvTimeend.setDate(Calendar.getInstance());
        // The labels hold the chosen range: getdeathinfo reads the dates back from these TextViews
        // rather than from the pickers.
        startdate.setText(DateUtils.formatDefaultymd(cals.getTime()));
        enddate.setText(DateUtils.formatDefaultymd(Calendar.getInstance().getTime()));

    }

    @Override
    protected void initData() {
        // The total-count bar stays hidden until a first page with rows arrives.
        gongduoshaorenly.setVisibility(View.GONE);
        // Starts with no data; showNetResult later hands it alllist, and the empty view shows
        // while there are no rows.
        adapter = new DeathinfoAdapter(null);
        adapter.setEmptyView(noDataView);
        LinearLayoutManagerWrapper consociateManager = new LinearLayoutManagerWrapper(this);
        consociateManager.setOrientation(LinearLayoutManagerWrapper.VERTICAL);
        recyclerView.setLayoutManager(consociateManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 1-based page index of the most recent request, shared by every reload path and by load-more.
     */
    int curpage = 1;
    /**
     * Kept as a string for the presenter, which parses it; it is also parsed here to compute the
     * page count.
     */
    String pagesize = "20";
    /**
     * Last date strings sent; the pickers validate new choices against them.
     */
    String timestart;
    String timeend;
    DeathinfoPresenter presenter;

    /**
     * Reads the range and search text from the views at call time, so every trigger sends the
     * current screen state. Only a page-1 request shows the blocking progress dialog; load-more
     * relies on the footer spinner. A new presenter is built for each call.
     */
    public void getdeathinfo() {
        timestart = startdate.getText().toString().trim();
        timeend = enddate.getText().toString().trim();
        if (curpage == 1) {
            showProgressDialog();
        }
        searchtext = searchView.getEtSearch().getText().toString();
        presenter = new DeathinfoPresenter(DeathinfoActivity.this);
        presenter.getDeathInfobeanList(timestart, timeend, searchtext, "" + curpage, pagesize, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(DeathinfoActivity.this, errorInfo);
                easyRefreshLayout.finishRefresh();
                easyRefreshLayout.finishLoadMore();
                dismissProgressDialog();
                // Undoes the increment made by onLoadMore, so the next pull retries the same page
                // rather than skipping it.
                if (curpage > 1) {
                    curpage--;
                }
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String mjson = o.toString();
                DeathInfobean deathInfobean = GsonZjjkUtils.getGson().fromJson(mjson, DeathInfobean.class);
                // Number of pages, rounded up: count 45 with page size 20 gives ceil(2.25) = 3;
                // count 0 gives 0.
                int page = (int) Math.ceil(deathInfobean.count * 1.0 / Integer.parseInt(pagesize));

                easyRefreshLayout.finishRefresh();
                easyRefreshLayout.finishLoadMore();
                // Page 1 replaces the list and the total text; later pages append in place.
                if (curpage == 1) {
                    datasize.setText("共" + deathInfobean.count + "人");
                    if (deathInfobean.list != null && deathInfobean.list.size() > 0) {
                        // Later pages only add to alllist and call notifyDataSetChanged, so they
                        // rely on the adapter holding the alllist passed here.
                        alllist.clear();
                        alllist.addAll(deathInfobean.list);
                        adapter.setNewData(alllist);
                        gongduoshaorenly.setVisibility(View.VISIBLE);
                    } else {
                        // An empty first page clears old rows so the empty view appears, and hides
                        // the count bar.
                        alllist.clear();
                        adapter.setNewData(alllist);
                        gongduoshaorenly.setVisibility(View.GONE);
                    }
                } else {
                    if (deathInfobean.list != null && deathInfobean.list.size() > 0) {
                        alllist.addAll(deathInfobean.list);
                        adapter.notifyDataSetChanged();
                    }
                }
                // With 3 pages, load-more stays enabled after pages 1 and 2 and is disabled after
                // page 3; with 0 pages, page 1 already disables it.
                if (curpage >= page) {
                    easyRefreshLayout.setEnableLoadMore(false);
                } else {
                    easyRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    /**
     * Reset-style reload used by search, clear, the search button and resume.
     */
    public void getdeathinfoforone() {
        curpage = 1;
        getdeathinfo();
    }

    /**
     * Reloads page 1 on every return to the screen, so changes made elsewhere show up; this also
     * performs the first load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getdeathinfoforone();
    }

    DeathinfoAdapter adapter;
    /**
     * Rows of all pages loaded since the last page-1 response; the adapter displays this list.
     */
    ArrayList<DeathInfobean.ListBean> alllist = new ArrayList<>();
    TextView datasize;
    CommonSearchViewWhtie searchView;
    TextView goserach;
    AutoLinearLayout gongduoshaorenly;
    RecyclerView recyclerView;
    SmartRefreshLayout easyRefreshLayout;
    TextView startdate;
    TextView enddate;
    String searchtext;
    QBCTitleView titleView;
    TimePickerView pvTimestart;
    TimePickerView pvTimeend;


    /**
     * Registers the item click on adapter, so initData must have created it before this runs.
     */
    @Override
    protected void initListener() {
        searchView.setSearchViewListener(new CommonSearchViewWhtie.ISearchViewListener() {
            @Override
            public void confirmSearch(CharSequence etsearch) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard from the focused view, then reloads from page 1 with the new
                // search text.
                imm.hideSoftInputFromWindow(DeathinfoActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                getdeathinfoforone();
            }
        });

        searchView.setCleanViewListener(new CommonSearchViewWhtie.CleanViewListener() {
            @Override
            public void cleanSearch() {
                getdeathinfoforone();
            }
        });

        easyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 and keeps the current dates and search text.
                curpage = 1;
                getdeathinfo();
            }
        });
        easyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; showErrorInfo steps it back if the request
                // fails.
                curpage++;
                getdeathinfo();
            }
        });
        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker on the date the label shows; if the text does not parse, the
                // exception is logged and the picker keeps its previous date.
                try {
                    Date curdate = DateUtils.stringToDate1(startdate.getText().toString().trim());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(curdate);
                    pvTimestart.setDate(cal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pvTimestart.show();
            }
        });
        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start label: sync the picker to the shown end date, falling back to
                // its previous date on a parse failure.
                try {
                    Date curdate = DateUtils.stringToDate1(enddate.getText().toString().trim());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(curdate);
                    pvTimeend.setDate(cal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pvTimeend.show();
            }
        });
        goserach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdeathinfoforone();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter madapter, View view, int position) {
                // Takes the row from the adapter's data by position and opens patient info by its
                // archiveId, with the fixed type argument "1".
                QBCPatientInfoActivity.toActivitywithidtype(DeathinfoActivity.this, adapter.getData().get(position).archiveId, "1");
            }
        });
    }

    /**
     * Needs no extras, because all filters come from this screen's own views.
     */
    public static void toActivity(@NonNull Context context) {
        Intent intent = new Intent(context, DeathinfoActivity.class);
        context.startActivity(intent);
    }
}
