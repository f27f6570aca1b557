/*
 * Shows a paged, searchable list of the doctor's own signed patients, loaded through
 * QBCJiaQian_Presenter.JQ_findPage with the current name text, team ids and chosen person-type
 * label codes. Pull-to-refresh, typing in the search box, the keyboard search action, a returned
 * label filter and a QBCEvent.UpdateHZ_List event all reset the inherited pageIndex to 1 and fetch
 * again, and load-more advances it by one. getData's callback replaces the adapter's rows on page
 * 1 and appends them on later pages. It also turns load-more off once the total count says the
 * last page has arrived.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCPatientBenrenFragment extends QBCCommonFragment {
    private QBCPatientBenrenqianyueAdapter adapter;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Name filter sent with every request; an empty string is stored when the box is empty.
     */
    private String patientName = "";
    /**
     * Label codes picked in QBCRenQungFenLeiActivity; sent as the person-type filter and also
     * handed back to that screen so it can show the current choice.
     */
    private List<String> personTypes;
    private List<String> teamIds;
    EditText ss_nr;
    AutoRelativeLayout shaixuanly;
    RecyclerView rvContent;
    QBCJiaQian_Presenter qbcJiaQian_presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_benren, container, false);
        rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        shaixuanly = (AutoRelativeLayout) view.findViewById(R.id.shaixuanly);
        ss_nr = (EditText) view.findViewById(R.id.ss_nr);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        // The presenter and both filter lists are built before initCreate, so any request
        // triggered there already has non-null arguments.
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(getActivity());
        personTypes = new ArrayList<>();
        teamIds = new ArrayList<>();
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        rvContent.setLayoutManager(manager);
        // Starts with no rows; the empty view shows until the first page arrives.
        adapter = new QBCPatientBenrenqianyueAdapter(null);
        adapter.setEmptyView(noDataView);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's current data, so the archive id opened is that
                // of the tapped row.
                QBCPatientInfoActivity.toActivitywithid(QBCPatientBenrenFragment.this.getActivity(), adapter.getData().get(i).getArchiveId());
            }
        });
    }

    @Override
    protected void initView() {
        shaixuanly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2351 ties this launch to the matching branch in onActivityResult.
                Intent intent = new Intent(getContext(), QBCRenQungFenLeiActivity.class);
                intent.putExtra("type", "my");
                String Data = GsonUtils.getGson().toJson(personTypes);
                intent.putExtra("DATA", Data);
                startActivityForResult(intent, 2351);
            }
        });
    }

    @Override
    public void initData() {
        getData();
        pageIndex = 1;
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moved forward before the request; showErrorInfo steps it back if the request
                // fails.
                pageIndex++;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });


        ss_nr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including each keystroke, restarts from page 1 with the list
                // cleared, so results for the old text never mix with new ones.
                if (TextUtils.isEmpty(ss_nr.getText().toString())) {
                    patientName = "";
                } else {
                    patientName = ss_nr.getText().toString();
                }
                pageIndex = 1;
                if (adapter != null) {
                    adapter.setNewData(null);
                }
                getData();
            }
        });

        ss_nr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the soft keyboard's search action and a hardware Enter; returning
                // true consumes the event, any other action falls through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event
                        .getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ss_nr.clearFocus();
                    hideKeyboard();
                    if (TextUtils.isEmpty(ss_nr.getText().toString())) {
                        patientName = "";
                    } else {
                        patientName = ss_nr.getText().toString();
                    }
                    pageIndex = 1;
                    if (adapter != null) {
                        adapter.setNewData(null);
                    }
                    getData();
                    return true;
                }
                return false;
            }
        });

        setView();
    }

    /**
     * Only redraws the current rows; it fetches nothing.
     */
    public void setView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void getData() {
        // pageIndex is read when the request is built, so callers set it before calling; the same
        // callbacks serve both refresh and load-more, hence both spinners are stopped.
        qbcJiaQian_presenter.JQ_findPage(patientName, teamIds, personTypes, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Undoes the load-more increment so the next pull asks for the same page again;
                // page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object s) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String json = s.toString();
                QBCPatientNewBean qbcPatientNewBean = GsonUtils.getGson().fromJson(json, QBCPatientNewBean.class);

                // Page 1 replaces the rows, later pages append, matching the reset and increment
                // done by callers.
                if (pageIndex == 1) {
                    adapter.setNewData(qbcPatientNewBean.getList());
                } else {
                    adapter.addData(qbcPatientNewBean.getList());
                }

                boolean hasMore = true;
                // Total pages from the server count, e.g. count 45 with a page size of 20 gives
                // ceil(2.25) = 3, so load-more stays on for pages 1 and 2 and turns off at 3. A
                // count of 0 gives 0 pages, so it turns off at once.
                int page = (int) Math.ceil(qbcPatientNewBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    hasMore = false;
                }

                if (hasMore) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the filter screen returned nothing, and the current filter stays as
        // it is.
        if (requestCode == 2351 && data != null) {
            String json = data.getStringExtra("data");
            List<QBCJiaQianFenLeiBean.ListBean> kaBeans = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCJiaQianFenLeiBean.ListBean>>() {
            }.getType());
            personTypes.clear();
            // Only the label codes are kept from the returned beans, in the order returned.
            if (kaBeans != null && kaBeans.size() > 0) {
                for (int i = 0; i < kaBeans.size(); i++) {
                    personTypes.add(kaBeans.get(i).getLabelCode());
                }
                // The fetch runs once, after all chosen labels are added.
                pageIndex = 1;
                getData();
            } else {
                // A null or empty selection clears the filter and reloads page 1 with no
                // person-type restriction.
                personTypes.clear();
                pageIndex = 1;
                getData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Delivered on the main thread, so touching the adapter and refresh layout from getData's
     * callback stays on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateHZ_List(QBCEvent.UpdateHZ_List event) {
        pageIndex = 1;
        getData();
    }

}
