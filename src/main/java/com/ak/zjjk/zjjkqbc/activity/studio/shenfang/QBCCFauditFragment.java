/*
 * Shows a paged list of prescriptions for a reviewer, either those still awaiting review or those
 * already approved, and sends approve or reject decisions for them. The "Faudit" argument picks
 * the mode, and pageType, taken from QBCAppConfig, picks institution or pharmacy endpoints in
 * every request method. Row actions fill curQBCUpdateFauditBody for a rejection or
 * curQBCUpdate_Tongguo_FauditBody for approvals, and approvals then go through certificate checks
 * and signing before updateCa reports the signed ids. A successful decision posts
 * QBCEvent.UpdateChufang, whose subscriber reloads through getdata, the single loader also driven
 * by resume, search, date picks and pull gestures. All of these share pageIndex: setting it to 1
 * replaces the list and incrementing it appends a page.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCEngineasyncengineBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCTimeQBCBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onShenhe;
import com.ak.zjjk.zjjkqbc.pop.QBCCenter_ListPop;
import com.ak.zjjk.zjjkqbc.pop.QBCHeliyongyaoAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCCFauditFragment extends QBCCommonFragment {
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCFaudit_Presenter mQBCFaudit_Presenter;
    private TimePickerView pvTimestart_end, pvTimestart_sta;
    /**
     * Mode of the screen. 0 is the pending-review list with selection and per-row approve and
     * reject buttons, and 1 is the approved list filtered by date.
     */
    int TYPE;
    RecyclerView qbc_wz_RecyclerView;
    /**
     * Adapter for mode 0; initData creates it only in that mode, otherwise it stays null.
     */
    QBCCFauditAdapter qbcInterrogationAdapter;
    /**
     * Adapter for mode 1; created only when TYPE is 1.
     */
    QBCCFaudit_YSAdapter qbccFaudit_ysAdapter;
    /**
     * 0 routes every request to the institution endpoints and opens details with juesetype "1".
     * Any other value uses the pharmacy endpoints and juesetype "2".
     */
    int pageType = 0;
    AutoRelativeLayout qbc_cfsh_b;
    TextView piliangtongguotv;
    EditText serach_et;
    TextView sj_sta, sj_end;
    /**
     * yyyy-MM-dd strings sent as the date range, used only in mode 1. initView sets them to one
     * month ago and today, and each accepted pick updates them.
     */
    String startTimeStr = "", endTimeStr = "";

    /**
     * The bundle starts empty. onCreateView reads the "Faudit" string from it, so a caller must
     * add that key before the view is created.
     */
    public static QBCCFauditFragment newInstance() {
        QBCCFauditFragment fragment = new QBCCFauditFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built before any request method can run and bound to the host activity.
        mQBCFaudit_Presenter = new QBCFaudit_Presenter(getActivity());
        View view = inflater.inflate(R.layout.qbc_fragment_cfsh, container, false);
        serachView = view.findViewById(R.id.search_view);
        // Wires the search box inside the included search view; serach_et is read by every later
        // call to getdata.
        setSearchView(serachView);
        qbc_wz_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_wz_RecyclerView);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_cfsh_qx = (ImageView) view.findViewById(R.id.qbc_cfsh_qx);
        sj_sta = (TextView) view.findViewById(R.id.qbc_cfsh_staTV);
        sj_end = (TextView) view.findViewById(R.id.qbc_cfsh_endTV);
        qbc_cfsh_xzsj = (AutoLinearLayout) view.findViewById(R.id.qbc_cfsh_xzsj);

        qbc_cfsh_b = (AutoRelativeLayout) view.findViewById(R.id.qbc_cfsh_b);
        piliangtongguotv = (TextView) view.findViewById(R.id.piliangtongguotv);
        if (getArguments().containsKey("pageType")) {
            pageType = getArguments().getInt("pageType", 0);
        }

        // The role from QBCAppConfig is what pageType ends up holding, and that value selects the
        // endpoints in every request method below.
        pageType = QBCAppConfig.QBC_Jigoujuese;

        // "0" is the pending mode: the date bar is hidden and the batch-approve bar is shown. "1"
        // is the approved mode, with the date bar shown and the batch bar hidden.
        if (getArguments().getString("Faudit").equals("0")) {
            qbc_cfsh_xzsj.setVisibility(View.GONE);
            qbc_cfsh_b.setVisibility(View.VISIBLE);
            TYPE = 0;
        } else if (getArguments().getString("Faudit").equals("1")) {
            qbc_cfsh_xzsj.setVisibility(View.VISIBLE);
            qbc_cfsh_b.setVisibility(View.GONE);
            TYPE = 1;
        }

        // The header icon flips the select-all flag and applies it to every row of the pending
        // list.
        qbc_cfsh_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quanxian = !quanxian;
                ISquanxuan();
            }
        });
        initCreate();
        return view;
    }

    //单个审核no
    public void checkrefusemodify() {
        // Sends curQBCUpdateFauditBody, which the reject popup fills just before calling here. On
        // success only the event is posted, and the reload it triggers refreshes the list. On
        // error the message is toasted and nothing is retried.
        if (pageType == 0) {
            showProgressDialog();
            mQBCFaudit_Presenter.checkrefusemodify(
                    curQBCUpdateFauditBody,
                    new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            ToastCenterUtils.toastCentershow(s.toString());
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                        }
                    });
        } else {
            checkrefusemodify_yaodian();
        }
    }

    //单个审核no
    public void checkrefusemodify_yaodian() {
        // Pharmacy version of the rejection request. It uses the same body, and its success and
        // error handling match.
        showProgressDialog();
        mQBCFaudit_Presenter.checkrefusemodify_yaodian(
                curQBCUpdateFauditBody,
                new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        ToastCenterUtils.toastCentershow(s.toString());
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                    }
                });

    }

    //批量审核ok
    public void checkpassmodify() {
        // Approval for the institution role. With CANSHUFENFA_CA "0" it goes straight to caSign,
        // whose branch for that flag signs the recipe ids held in curQBCUpdate_Tongguo_FauditBody
        // and ignores the null argument. Otherwise the approval request runs first, and the
        // uniqueId of each returned QBCCheckpassmodifyBean is collected for signing. For example,
        // two approved prescriptions produce a two-item list for caSign.
        if (pageType == 0) {
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                caSign(null);
            } else {
                showProgressDialog();
                mQBCFaudit_Presenter.checkpassmodify(
                        curQBCUpdate_Tongguo_FauditBody,
                        new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String s) {
                                ToastCenterUtils.toastCentershow(s.toString());
                                dismissProgressDialog();
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();


                                String datajson = o.toString();
                                // The response text is parsed as a JSON array. An empty array
                                // still reaches caSign, with an empty list.
                                List<QBCCheckpassmodifyBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCheckpassmodifyBean>>() {
                                }.getType());
                                ArrayList<String> liststr = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    liststr.add(list.get(i).getUniqueId());
                                }
                                caSign(liststr);
                            }
                        });
            }

        } else {
            checkpassmodify_yaodian();
        }
    }

    //药店 批量审核ok
    public void checkpassmodify_yaodian() {
        // Pharmacy approval does the certificate work before the request. existsCert checks for a
        // certificate, then capwd asks for its password, and only then is the request sent with
        // the message capwd returned plus the approval body. If the first step returns a code
        // other than fail or ok, the progress dialog is simply closed.
        showProgressDialog();
        QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
            @Override
            public void CallBack(int code, String msg) {

                if (code == QBCNewYwqUtils.fail) {
                    ToastCenterUtils.toastCentershow(msg);
                    dismissProgressDialog();
                } else if (code == QBCNewYwqUtils.ok) {
                    //获取签章接口
                    QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(msg, QBCCagetByUserBean.class);
                    QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                    mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                    //输密码
                    QBCNewYwqUtils.capwd(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                        @Override
                        public void CallBack(int code, String msg) {
                            if (code == QBCNewYwqUtils.fail) {
                                ToastCenterUtils.toastCentershow(msg);
                                dismissProgressDialog();
                            } else if (code == QBCNewYwqUtils.ok) {
                                // The dialog is closed and reopened so that the request after the
                                // password step shows its own progress.
                                dismissProgressDialog();
                                showProgressDialog();
                                mQBCFaudit_Presenter.checkpassmodify_yaodian(msg, curQBCUpdate_Tongguo_FauditBody,
                                        new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String s) {

                                                ToastCenterUtils.toastCentershow(s.toString());
                                                dismissProgressDialog();
                                            }

                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                dismissProgressDialog();
                                                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                                            }
                                        });
                            }
                        }
                    });
                } else {
                    dismissProgressDialog();
                }

            }
        });

    }


    @Override
    protected void init() {
        // Subscribes to QBCEvent.UpdateChufang so that approvals and rejections reload the list.
        eventBusRegister();
    }

    @Override
    protected void initView() {

        // Start-date picker with only year, month and day columns. A pick is kept only when the
        // end label is empty or getTimeCompareSize does not return 1. Choosing a start later than
        // the shown end returns 1, the comparison shows its toast, and the old start stays. An
        // accepted pick updates the label, the query string and the picker's own date, then
        // reloads from page 1.
        pvTimestart_sta = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {


                if (TextUtils.isEmpty(sj_end.getText().toString()) || 1 != getTimeCompareSize(DateUtils.formatDefaultymd(date), sj_end.getText().toString())) {

                    sj_sta.setText(DateUtils.formatDefaultymd(date));
                    startTimeStr = DateUtils.formatDefaultymd(date);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    pvTimestart_sta.setDate(cal);
                    pageIndex = 1;
                    getdata();
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        // The start defaults to one month before today, so a new screen lists the last month.
        Calendar cal1 = Calendar.getInstance();
        cal1.add(Calendar.MONTH, -1);
        pvTimestart_sta.setDate(cal1);
        sj_sta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimestart_sta.show();
            }
        });
        // The label shows the same default date that the picker opens on.
        sj_sta.setText(DateUtils.formatDefaultymd(cal1.getTime()));
        // End-date picker with the mirrored check: the shown start is compared with the picked
        // end, and an end earlier than the start is refused. Equal days return 2 and a label that
        // fails to parse returns 0, so both cases are accepted.
        pvTimestart_end = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                if (TextUtils.isEmpty(sj_sta.getText().toString()) || 1 != getTimeCompareSize(sj_sta.getText().toString(), DateUtils.formatDefaultymd(date))) {

                    sj_end.setText(DateUtils.formatDefaultymd(date));
                    endTimeStr = DateUtils.formatDefaultymd(date);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    pvTimestart_end.setDate(cal);
                    pageIndex = 1;
                    getdata();
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        // The end defaults to today.
        Calendar cal2 = Calendar.getInstance();
        pvTimestart_end.setDate(cal2);

        sj_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimestart_end.show();
            }
        });
        sj_end.setText(DateUtils.formatDefaultymd(cal2.getTime()));

        // The query strings come from the same calendars as the labels, so the first load matches
        // what is displayed.
        startTimeStr = DateUtils.formatDefaultymd(cal1.getTime());
        endTimeStr = DateUtils.formatDefaultymd(cal2.getTime());

    }

    /**
     * Body for a single rejection. The reject popup replaces it with a fresh object each time.
     */
    QBCUpdateFauditBody curQBCUpdateFauditBody = new QBCUpdateFauditBody();
    /**
     * Body for approvals, read by checkpassmodify, caSign and updateCa. The per-row approve button
     * replaces only its list with one entry, while the batch button replaces the whole object.
     */
    QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody = new QBCUpdate_Tongguo_FauditBody();

    /**
     * Loads one page into the adapter of the current mode, using pageIndex, PAGE_SIZE, the search
     * text and the logged-in user's uid. Callers set pageIndex first: 1 replaces the list and a
     * higher value appends to it.
     */
    public void getdata() {
        //0=待审核 1=审核通过 8=审核不通过
        String curcheckStatus = "0";
        // The search text is read again on each load, so a load-more uses whatever the box holds
        // now, including text typed but not yet submitted.
        String patientName = serach_et.getText().toString().trim();
        String startTime = startTimeStr;
        String endTime = endTimeStr;
        // Pending mode asks for status "0" and sends blank dates, so the date range filters only
        // the approved mode.
        if (TYPE == 0) {
            curcheckStatus = "0";
            startTime = "";
            endTime = "";
        } else if (TYPE == 1) {
            curcheckStatus = "1";
        }


        // pageType 0 uses the institution list request. The else branch handles the pharmacy
        // request the same way, so any change to parsing or paging has to be made in both
        // branches.
        if (pageType == 0) {
            showProgressDialog();
            mQBCFaudit_Presenter.checkpagelist(
                    pageIndex,
                    PAGE_SIZE,
                    curcheckStatus,
                    QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid(),
                    patientName,
                    startTime,
                    endTime, new SubscriberNetWork<Object>() {

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            // Both the refresh and the load-more animations are finished,
                            // whichever gesture started this load.
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();

                            String datajson = o.toString();
                            QBCCFauditBean mQBCCFauditBean;
                            // If the body does not parse, a first page clears the list so the
                            // empty view appears. A later page leaves the loaded rows as they are,
                            // and the load-more state is not changed.
                            try {
                                mQBCCFauditBean = GsonUtils.getGson().fromJson(datajson, QBCCFauditBean.class);
                            } catch (Exception e) {
                                if (TYPE == 0) {
                                    if (pageIndex == 1) {
                                        qbcInterrogationAdapter.setNewData(null);
                                    }
                                }
                                if (TYPE == 1) {
                                    if (pageIndex == 1) {
                                        qbccFaudit_ysAdapter.setNewData(null);
                                    }
                                }
                                return;
                            }

                            if (TYPE == 0) {
                                //审核
                                if (pageIndex == 1) {
                                    // setNewData replaces the rows for page 1, and addData appends
                                    // later pages under them.
                                    qbcInterrogationAdapter.setNewData(mQBCCFauditBean.getList());
                                } else {
                                    qbcInterrogationAdapter.addData(mQBCCFauditBean.getList());
                                }
                            }
                            if (TYPE == 1) {
                                //医生
                                if (pageIndex == 1) {
                                    qbccFaudit_ysAdapter.setNewData(mQBCCFauditBean.getList());
                                } else {
                                    qbccFaudit_ysAdapter.addData(mQBCCFauditBean.getList());
                                }
                            }


                            // The page count is rounded up from the total. With a page size of 10
                            // and a count of 25, page is 3: load-more stays on after pages 1 and 2
                            // and is turned off after page 3. A count of 0 gives 0 pages and
                            // disables it at once.
                            int page = (int) Math.ceil(mQBCCFauditBean.getCount() * 1.0 / PAGE_SIZE);
                            if (pageIndex >= page) {
                                qbc_SmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                qbc_SmartRefreshLayout.setEnableLoadMore(true);
                            }
                        }

                        @Override
                        public void showErrorInfo(String o) {
                            ToastCenterUtils.toastCentershow(o.toString());
                            dismissProgressDialog();
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();
                            // Load-more has already incremented pageIndex, so a failed later page
                            // steps it back and the next pull asks for the same page again. Page 1
                            // is never decremented.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }
                    });
        } else {
            showProgressDialog();
            mQBCFaudit_Presenter.checkpagelist_yaodian(
                    pageIndex,
                    PAGE_SIZE,
                    curcheckStatus,
                    QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid(),
                    patientName,
                    startTime,
                    endTime, new SubscriberNetWork<Object>() {

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();

                            String datajson = o.toString();
                            QBCCFauditBean mQBCCFauditBean;
                            try {
                                mQBCCFauditBean = GsonUtils.getGson().fromJson(datajson, QBCCFauditBean.class);
                            } catch (Exception e) {
                                if (TYPE == 0) {
                                    if (pageIndex == 1) {
                                        qbcInterrogationAdapter.setNewData(null);
                                    }
                                }
                                if (TYPE == 1) {
                                    if (pageIndex == 1) {
                                        qbccFaudit_ysAdapter.setNewData(null);
                                    }
                                }
                                return;
                            }

                            if (TYPE == 0) {
                                //审核
                                if (pageIndex == 1) {
                                    qbcInterrogationAdapter.setNewData(mQBCCFauditBean.getList());
                                } else {
                                    qbcInterrogationAdapter.addData(mQBCCFauditBean.getList());
                                }
                            }
                            if (TYPE == 1) {
                                //医生
                                if (pageIndex == 1) {
                                    qbccFaudit_ysAdapter.setNewData(mQBCCFauditBean.getList());
                                } else {
                                    qbccFaudit_ysAdapter.addData(mQBCCFauditBean.getList());
                                }
                            }

                            int page = (int) Math.ceil(mQBCCFauditBean.getCount() * 1.0 / PAGE_SIZE);
                            if (pageIndex >= page) {
                                qbc_SmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                qbc_SmartRefreshLayout.setEnableLoadMore(true);
                            }
                        }

                        @Override
                        public void showErrorInfo(String o) {
                            ToastCenterUtils.toastCentershow(o.toString());
                            dismissProgressDialog();
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }
                    });
        }

    }

    @Override
    public void initData() {
        // Only the adapter for the current TYPE is created and bound, and the empty view from the
        // base class covers the no-data case.
        if (TYPE == 0) {
            qbcInterrogationAdapter = new QBCCFauditAdapter(null, getContext());
            qbcInterrogationAdapter.setEmptyView(noDataView);
            qbc_wz_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            qbc_wz_RecyclerView.setAdapter(qbcInterrogationAdapter);
            qbcInterrogationAdapter.setPageType(pageType);
            qbcInterrogationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A row tap opens the details screen. juesetype follows pageType, and
                    // prescribeType falls back to "1" when the row's value is blank.
                    String juesetype;
                    if (pageType == 0) {
                        juesetype = "1";
                    } else {
                        juesetype = "2";
                    }
                    String prescribeType = "1";
                    if (!StringUtils.isBlank(qbcInterrogationAdapter.getData().get(position).prescribeType)) {
                        prescribeType = qbcInterrogationAdapter.getData().get(position).prescribeType;
                    }


                    QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(getContext(), QBCPrescriptionDetailsActivity.class,
                            juesetype,
                            qbcInterrogationAdapter.getData().get(position).getRecipeId(),
                            qbcInterrogationAdapter.getData().get(position).prescribeNo,
                            qbcInterrogationAdapter.getData().get(position).getPrescribeGroupNo(),
                            prescribeType);
                }
            });
            qbcInterrogationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.qbc_gzt_tx:
                            // Checkbox tap. The row is flipped, then every row is counted, and the
                            // select-all icon is on only when all are checked: with three rows and
                            // two checked it shows off. Any exception during the recount is
                            // swallowed, leaving the icon unchanged.
                            qbcInterrogationAdapter.getData().get(position).
                                    setCheck(!qbcInterrogationAdapter.getData().get(position).isCheck());
                            qbcInterrogationAdapter.notifyItemChanged(position);
                            try {
                                int count = 0;
                                quanxian = false;
                                for (int i = 0; i < qbcInterrogationAdapter.getData().size(); i++) {
                                    if (qbcInterrogationAdapter.getData().get(i).isCheck()) {
                                        count++;
                                    }
                                }
                                if (count == qbcInterrogationAdapter.getData().size()) {
                                    quanxian = true;
                                }
                                if (quanxian) {
                                    qbc_cfsh_qx.setImageResource(R.mipmap.qbc_icon_cf_ok);
                                } else {
                                    qbc_cfsh_qx.setImageResource(R.mipmap.qbc_icon_cf_off);
                                }

                            } catch (Exception e) {
                            }
                            break;
                        case R.id.qbc_cfsh_yj:
                            // The rational-drug-use text is a JSON array of strings, and each
                            // string is itself a JSON object, parsed in order into one
                            // QBCEngineasyncengineBean. When the text parses to null, the popup
                            // opens with an empty list.
                            List<String> listBeans = GsonUtils.getGson().fromJson(qbcInterrogationAdapter.getData().get(position).rationalUseDrugsText, new TypeToken<List<String>>() {
                            }.getType());
                            List<QBCEngineasyncengineBean> QBCEngineasyncengineBeans = new ArrayList<>();

                            if (listBeans == null) {
                                listBeans = new ArrayList<>();
                            }
                            for (int i = 0; i < listBeans.size(); i++) {
                                QBCEngineasyncengineBean mQBCEngineasyncengineBean = GsonUtils.getGson().fromJson(listBeans.get(i), QBCEngineasyncengineBean.class);
                                QBCEngineasyncengineBeans.add(mQBCEngineasyncengineBean);
                            }
                            QBCHeliyongyaoAdapter mQBCHeliyongyaoAdapter = new QBCHeliyongyaoAdapter(null);
                            QBCCenter_ListPop mQBCCenter_ListPop = new QBCCenter_ListPop(getActivity());
                            mQBCCenter_ListPop.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mQBCCenter_ListPop.mRecyclerView.setAdapter(mQBCHeliyongyaoAdapter);
                            mQBCHeliyongyaoAdapter.setNewData(QBCEngineasyncengineBeans);
                            mQBCCenter_ListPop.showPopupWindow();

                            mQBCCenter_ListPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mQBCCenter_ListPop.dismiss();
                                }
                            });

                            // showqueding is false here, so the divider and confirm button are
                            // hidden and the popup is closed only through the button relabelled
                            // "我知道了" below.
                            boolean showqueding = false;
                            if (showqueding) {
                                mQBCCenter_ListPop.lineshu.setVisibility(View.VISIBLE);
                                mQBCCenter_ListPop.queding.setVisibility(View.VISIBLE);
                            } else {
                                mQBCCenter_ListPop.lineshu.setVisibility(View.GONE);
                                mQBCCenter_ListPop.queding.setVisibility(View.GONE);
                            }
                            mQBCCenter_ListPop.close.setText("我知道了");

                            break;
                        // The card body and the onv view open the same details screen as a row
                        // tap, with the same juesetype and prescribeType rules.
                        case R.id.qbc_cfsh_AutoRelativeLayout:
                        case R.id.onv:
                            String juesetype;
                            if (pageType == 0) {
                                juesetype = "1";
                            } else {
                                juesetype = "2";
                            }
                            String prescribeType = "1";
                            if (!StringUtils.isBlank(qbcInterrogationAdapter.getData().get(position).prescribeType)) {
                                prescribeType = qbcInterrogationAdapter.getData().get(position).prescribeType;
                            }

                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(getContext(), QBCPrescriptionDetailsActivity.class,
                                    juesetype,
                                    qbcInterrogationAdapter.getData().get(position).getRecipeId(),
                                    qbcInterrogationAdapter.getData().get(position).prescribeNo,
                                    qbcInterrogationAdapter.getData().get(position).getPrescribeGroupNo(),
                                    prescribeType);
                            break;
                        case R.id.qbc_cfsh_tg:
                            // Per-row approve builds one entry with status "1", the recipe id and
                            // the group number. That entry replaces the approval list, and the
                            // normal approval path runs, including signing.
                            QBCUpdateFauditBody mQBCUpdateFauditBody = new QBCUpdateFauditBody();
                            mQBCUpdateFauditBody.checkStatus = "1";
                            mQBCUpdateFauditBody.id = qbcInterrogationAdapter.getData().get(position).getRecipeId();
                            mQBCUpdateFauditBody.prescribeGroupNo = qbcInterrogationAdapter.getData().get(position).getPrescribeGroupNo();
                            curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs = new ArrayList<>();
                            curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.add(mQBCUpdateFauditBody);
                            checkpassmodify();
                            break;
                        case R.id.qbc_cfsh_btg:

                            // Per-row reject opens a popup that returns a reason key, its text and
                            // a free remark. The body is rebuilt with status "8" and sent as soon
                            // as the popup calls back.
                            new QBCBootom_onShenhe(getActivity(), new QBCBootom_onShenhe.IQBCBootom_onTask() {
                                @Override
                                public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody1) {
                                    curQBCUpdateFauditBody = new QBCUpdateFauditBody();
                                    //审核：=0待审核 =1通过 =8不通过（驳回）
                                    curQBCUpdateFauditBody.checkStatus = "8";
                                    curQBCUpdateFauditBody.checkRefuseCode = qbcCancelBody1.cancelKey;
                                    curQBCUpdateFauditBody.checkRefuseName = qbcCancelBody1.cancelRemark;
                                    curQBCUpdateFauditBody.checkRemark = qbcCancelBody1.cancelqitaRemark;
                                    curQBCUpdateFauditBody.id = qbcInterrogationAdapter.getData().get(position).getRecipeId();
                                    curQBCUpdateFauditBody.prescribeGroupNo = qbcInterrogationAdapter.getData().get(position).getPrescribeGroupNo();
                                    checkrefusemodify();
                                }
                            }).showPopupWindow();

                            break;
                    }
                }
            });

        } else if (TYPE == 1) {
            // The approved mode has no selection or action buttons. Any child click on a row opens
            // details and passes TYPE through the overload that accepts it.
            qbccFaudit_ysAdapter = new QBCCFaudit_YSAdapter(null, getContext());
            qbccFaudit_ysAdapter.setEmptyView(noDataView);
            qbccFaudit_ysAdapter.setPageType(pageType);
            qbc_wz_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            qbc_wz_RecyclerView.setAdapter(qbccFaudit_ysAdapter);
            qbccFaudit_ysAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String juesetype;
                    if (pageType == 0) {
                        juesetype = "1";
                    } else {
                        juesetype = "2";
                    }
                    String prescribeType = "1";
                    if (!StringUtils.isBlank(qbccFaudit_ysAdapter.getData().get(position).prescribeType)) {
                        prescribeType = qbccFaudit_ysAdapter.getData().get(position).prescribeType;
                    }

                    QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(
                            getContext(), QBCPrescriptionDetailsActivity.class, TYPE,
                            juesetype,
                            qbccFaudit_ysAdapter.getData().get(position).getRecipeId(),
                            qbccFaudit_ysAdapter.getData().get(position).prescribeNo,
                            qbccFaudit_ysAdapter.getData().get(position).getPrescribeGroupNo(),
                            prescribeType);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, so returning from the details screen shows current statuses.
        pageIndex = 1;
        getdata();
    }

    View serachView;
    ImageView qbc_cfsh_qx;
    /**
     * Select-all state shared by the header icon and the row checkboxes. Both ISquanxuan and the
     * checkbox recount write it.
     */
    boolean quanxian = false;
    AutoLinearLayout qbc_cfsh_xzsj;

    /**
     * 设置搜索
     */
    public void setSearchView(View mSearchView) {
        // Besides the hint and the clear icon, this wires the search action. Clearing the text
        // does not reload the list on its own.
        serach_et = (EditText) mSearchView.findViewById(R.id.et_search);
        serach_et.setHint("输入患者姓名查询");

        final ImageView ivClear = (ImageView) mSearchView.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // After each edit the clear icon's visibility follows the text. INVISIBLE keeps
                // the icon's space in the layout.
                if (StringUtils.isBlank(String.valueOf(serach_et.getText()))) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The IME search action or an Enter key event starts a new search from page 1 and
                // consumes the event. Any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    pageIndex = 1;
                    getdata();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initListener() {

        // Pull-to-refresh restarts at page 1.
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getdata();

            }
        });

        // Load-more increments pageIndex before loading, and getdata steps it back if the request
        // fails.
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getdata();
            }
        });
        // Batch approve gathers every checked row of the pending list into a new approval body.
        // With nothing checked it only shows a toast and sends nothing; otherwise it takes the
        // same path as a single approval.
        piliangtongguotv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = 0;
                curQBCUpdate_Tongguo_FauditBody = new QBCUpdate_Tongguo_FauditBody();
                curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs = new ArrayList<>();
                for (int i = 0; i < qbcInterrogationAdapter.getData().size(); i++) {
                    if (qbcInterrogationAdapter.getData().get(i).isCheck()) {
                        count++;
                        QBCUpdateFauditBody mQBCUpdateFauditBody = new QBCUpdateFauditBody();
                        mQBCUpdateFauditBody.checkStatus = "0";
                        mQBCUpdateFauditBody.id = qbcInterrogationAdapter.getData().get(i).getRecipeId();
                        mQBCUpdateFauditBody.prescribeGroupNo = qbcInterrogationAdapter.getData().get(i).getPrescribeGroupNo();
                        curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.add(mQBCUpdateFauditBody);
                    }
                }
                if (count == 0) {
                    ToastCenterUtils.toastCentershow("请选择处方");
                } else {
                    checkpassmodify();
                }
            }
        });

    }

    /**
     * Both branches set each row to the current flag and differ only in the icon.
     * notifyDataSetChanged then redraws all rows at once.
     */
    private void ISquanxuan() {
        if (quanxian) {
            qbc_cfsh_qx.setImageResource(R.mipmap.qbc_icon_cf_ok);
            for (int i = 0; i < qbcInterrogationAdapter.getData().size(); i++) {
                qbcInterrogationAdapter.getData().get(i).
                        setCheck(quanxian);
            }
        } else {
            qbc_cfsh_qx.setImageResource(R.mipmap.qbc_icon_cf_off);
            for (int i = 0; i < qbcInterrogationAdapter.getData().size(); i++) {
                qbcInterrogationAdapter.getData().get(i).
                        setCheck(quanxian);
            }
        }
        qbcInterrogationAdapter.notifyDataSetChanged();
    }


    /**
     * 比较日期大小,返回值:
     * <p>1</p> 结束时间早于开始时间(并提示)
     * <p>2</p> 等于
     * <p>3</p> 结束时间晚于开始时间
     * <p>0</p> 日期格式错误
     *
     * @param startTime
     * @param endTime
     * @return 1 结束早于开始 2 等于 3 结束晚于开始 0 日期格式错误
     */
    public int getTimeCompareSize(String startTime, String endTime) {
        // flag stays 0 when either string fails to parse, because the exception is caught and
        // printed. Both strings are parsed with the yyyy-MM-dd pattern, so only the day counts.
        int flag = 0;
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        // 将日期字符串转化为日期格式
        Date date1, date2;
        try {
            date1 = myFmt.parse(startTime);
            date2 = myFmt.parse(endTime);

            if (date2.getTime() < date1.getTime()) {
                // The toast for a reversed range is shown here, so callers that get 1 show nothing
                // more.
                ToastCenterUtils.toastCentershow(getContext(), "结束时间小于开始时间");
                flag = 1;
            } else if (date2.getTime() == date1.getTime()) {
                flag = 2;
            } else if (date2.getTime() > date1.getTime()) {
                flag = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Signs approvals with a certificate. With CANSHUFENFA_CA "0" the certificate is looked up,
     * then caCert signs the recipe ids from curQBCUpdate_Tongguo_FauditBody with type "3", and
     * code 0 leads to updateCa. Otherwise muniqueIds are signed through YwqUtils when
     * existsCertWithDown reports a certificate. When it does not, this method does nothing
     * further.
     */
    private void caSign(ArrayList<String> muniqueIds) {
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
            showProgressDialog();
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {

                    if (code == QBCNewYwqUtils.fail) {
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        //获取签章接口
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        //ca批量的  要传单据ids
                        mQBCCasignBody.recipeMasterIds = new ArrayList<>();
                        for (int i = 0; i < curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.size(); i++) {
                            mQBCCasignBody.recipeMasterIds.add(curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.get(i).id);
                        }
                        mQBCCasignBody.type = "3";
                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                // The dialog is closed before either outcome, so a failure toast
                                // is the only remaining feedback.
                                dismissProgressDialog();
                                if (code == 0) {
                                    updateCa(curQBCUpdate_Tongguo_FauditBody);
                                } else {
                                    ToastCenterUtils.toastCentershow("" + msg);
                                }
                            }
                        });
                    } else {
                        dismissProgressDialog();
                    }

                }
            });
        } else {
            Boolean isCreatC = YwqUtils.existsCertWithDown(getActivity());
            if (isCreatC) {
                YwqUtils.certsigns_shenfang(getActivity(), muniqueIds, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == 0) {
                            updateCa(curQBCUpdate_Tongguo_FauditBody);
                        } else {
                            ToastCenterUtils.toastCentershow("" + msg);
                            // After a failed signature the toast is shown and signing stops.
                        }

                    }
                });
            }
        }
    }

    /**
     * Reports the signed prescriptions: each id in the approval body goes into
     * prescriptionMasterIds, with checkCaFlag "3". The parameter shadows the field of the same
     * name, so the body passed in is the one used.
     */
    private void updateCa(QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody) {
        QBCcamodifyBody mQBCcamodifyBody = new QBCcamodifyBody();
        mQBCcamodifyBody.setCheckCaFlag("3");
        mQBCcamodifyBody.setPrescriptionMasterIds(new ArrayList<String>());
        for (int i = 0; i < curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.size(); i++) {
            mQBCcamodifyBody.getPrescriptionMasterIds().add(curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.get(i).id);
        }
        showProgressDialog();
        mQBCFaudit_Presenter.cacheckmodify(mQBCcamodifyBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCTimeQBCBean mQBCTimeQBCBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCBean.class);
                // The response is parsed as QBCTimeQBCBean. Code "0" posts the reload event and
                // then finishes the host activity; any other code shows the server message in a
                // one-button popup.
                if (mQBCTimeQBCBean.code.equals("0")) {
                    EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                    getActivity().finish();
                } else {
                    QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(getActivity());
                    zjjkPop.neirong.setText("" + mQBCTimeQBCBean.message);
                    zjjkPop.queding.setText("我知道了");
                    zjjkPop.showPopupWindow();
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                zjjkPop.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            zjjkPop.dismiss();
                        }
                    });
                }
            }

            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s.toString());
            }
        });
    }

    /**
     * Every review action posts this event, which reloads the list from the first page with the
     * current filters. Any exception during the reload is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateChufang(QBCEvent.UpdateChufang event) {
        /**重新调用获取列表数据**/
        try {
            // Runs on the main thread, which getdata needs because it touches views and adapters.
            pageIndex = 1;
            getdata();
        } catch (Exception e) {
        }
    }
}
