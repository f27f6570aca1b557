/*
 * A fragment for one status tab of a paged list of cooperative consultation records, filtered by a
 * status code and a service code read from its arguments. onCreateView turns the "Interrogation"
 * argument into a numeric status, builds the adapter and handles item buttons: cancel a record,
 * accept a pending one through a chain of network and IM calls, or open a detail or summary
 * screen. initData asks the presenter for page pageIndex and either replaces or appends the
 * adapter data. Pull-to-refresh, load-more, the Update_XiezuoList event and becoming visible all
 * set pageIndex and call initData. Successful record changes post that event, so subscribed lists
 * reload from page one.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatNameBean;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWEnzhenxiaojie_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onTask_Edit;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.GetSingleDialogueBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * List screen whose paging state (pageIndex, PAGE_SIZE), progress dialog, empty view and EventBus
 * registration come from QBCCommonFragment.
 */
public class QBCXiezuo_workplat_listFragment extends QBCCommonFragment {
    SmartRefreshLayout qbc_gzs_SmartRefreshLayout;
    RecyclerView qbc_wz_RecyclerView;
    QBCXiezuo_workplat_listAdapter QBCXiezuo_workplat_listAdapter;
    QBCWEnzhenxiaojie_Presenter qbcwEnzhenxiaojie_presenter;
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;
    String type;
    /**
     * Numeric status sent to the server as Type + "" in initData; it stays 0 when the
     * "Interrogation" argument matches none of "0" to "3".
     */
    int Type;
    /**
     * Taken from the "Interrogation_lx" argument; it is passed both to the adapter and to every
     * list request.
     */
    String serviceCode;

    /**
     * The bundle is empty here, so the caller must put "Interrogation" and "Interrogation_lx" into
     * it before the view is created, because onCreateView reads both.
     */
    public static QBCXiezuo_workplat_listFragment newInstance() {
        QBCXiezuo_workplat_listFragment fragment = new QBCXiezuo_workplat_listFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenters are built here, before initCreate, and setUserVisibleHint checks
        // mQBCXiezuo_workplat_Presenter for null so no load starts before this point.
        qbcwEnzhenxiaojie_presenter = new QBCWEnzhenxiaojie_Presenter(getContext());
        mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(getContext());
        // Maps "0" to "3" to waiting, in progress, finished and cancelled; for example "2" gives
        // Type 2, so only finished records are requested.
        if (getArguments().getString("Interrogation").equals("0")) {
            type = "待接诊";
            Type = 0;
        } else if (getArguments().getString("Interrogation").equals("1")) {
            type = "进行中";
            Type = 1;
        } else if (getArguments().getString("Interrogation").equals("2")) {
            type = "已完成";
            Type = 2;
        } else if (getArguments().getString("Interrogation").equals("3")) {
            type = "已取消";
            Type = 3;
        }

        serviceCode = getArguments().getString("Interrogation_lx");
        View view = inflater.inflate(R.layout.qbc_fragment_xiezuowork_list, container, false);
        qbc_gzs_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_gzs_SmartRefreshLayout);
        qbc_wz_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_wz_RecyclerView);

        // The adapter starts with no data; initData fills it, and noDataView shows while it is
        // empty.
        QBCXiezuo_workplat_listAdapter = new QBCXiezuo_workplat_listAdapter(null, serviceCode);
        qbc_wz_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_wz_RecyclerView.setAdapter(QBCXiezuo_workplat_listAdapter);
        QBCXiezuo_workplat_listAdapter.setEmptyView(noDataView);
        QBCXiezuo_workplat_listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked record is captured here, so later callbacks use its id, names and
                // uids even after the list reloads.
                QBCcoopDiagnosisReclistBean.ListBean listBean = QBCXiezuo_workplat_listAdapter.getData().get(position);


                switch (view.getId()) {


                    // Opens the single-record detail screen with the record id.
                    case R.id.onv:

                        QBCXiezuoOneDetialActivity.toActivityQBCXiezuoOneDetialActivity(getContext(), QBCXiezuoOneDetialActivity.class, QBCXiezuo_workplat_listAdapter.getData().get(position).getId());
                        break;


                    // Cancelling opens a bottom edit popup; only its confirm callback sends the
                    // request, with status "3", the current user's real name, the entered reason
                    // and the current time.
                    case R.id.qbc_wz_off://取消问诊
                        qbcBootom_onTask = new QBCBootom_onTask_Edit(getActivity(), new QBCBootom_onTask_Edit.IQBCBootom_onTask() {
                            @Override
                            public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                                showProgressDialog();
                                QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                                mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();
                                mQBCcoopDiagnosisRecmodifyBody.cancelBy = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName();
                                mQBCcoopDiagnosisRecmodifyBody.cancelReason = qbcCancelBody.cancelRemark;
                                mQBCcoopDiagnosisRecmodifyBody.cancelTime = QBCDateUtils.formatCurTime_ymdhms();
                                mQBCcoopDiagnosisRecmodifyBody.status = "3";

                                mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        dismissProgressDialog();
                                        // Posting the update event makes each subscribed list,
                                        // this one included, reload page one so the cancelled
                                        // record moves to its new tab.
                                        EventBus.getDefault().post(new QBCEvent.Update_XiezuoList(""));
                                    }

                                    @Override
                                    public void showErrorInfo(String msg) {
                                        dismissProgressDialog();
                                        ToastCenterUtils.toastCentershow(msg);
                                    }
                                });

                            }
                        });
                        // The close button is wired only after showPopupWindow; closing dismisses
                        // the popup without sending anything.
                        qbcBootom_onTask.showPopupWindow();
                        qbcBootom_onTask.close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                qbcBootom_onTask.dismiss();
                            }
                        });

                        break;
                    case R.id.qbc_wz_ok://问诊  未接诊//接诊问诊  已接诊
                        // A pending record (status "0") is accepted in a fixed order: check source
                        // time, create the IM dialogue, set status "1" with that dialogue as
                        // sessionId, then open the detail screen. The progress dialog stays up
                        // until the last step or the first failure.
                        if (QBCXiezuo_workplat_listAdapter.getData().get(position).getStatus().equals("0")) {

                            QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                            mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();


                            showProgressDialog();
                            mQBCXiezuo_workplat_Presenter.coopcheckSourceTime(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            //rulecode固定是: COOP_CONSULT
                                            //pidTxt:患者昵称@协作问诊
                                            QBCChatNameBean mQBCChatNameBean = new QBCChatNameBean("@协作问诊", listBean.getPatientName(), listBean.getApplyDoctorName(), listBean.getAcceptDoctorName());
                                            // The dialogue is keyed by the record id, links the
                                            // accepting and applying doctors' uids, and carries
                                            // the chat names as JSON and the rule code
                                            // COOP_CONSULT.
                                            QBCImSingleBean.getInstance().createNewDialogue_rule_xiezuo(listBean.getId(),  listBean.getAcceptUid(), listBean.getApplyUid(), "协作咨询", GsonUtils.getGson().toJson(mQBCChatNameBean), "COOP_CONSULT", "", new ImSingleBean.ImDataCallbackInterface() {
                                                @Override
                                                public void success(String params) {
                                                    // The dialogue id from the IM response is used both
                                                    // as the record's sessionId and as the target of the
                                                    // start message.
                                                    GetSingleDialogueBean mGetSingleDialogueBean = GsonUtils.getGson().fromJson(params, GetSingleDialogueBean.class);
                                                    String dialogueId = mGetSingleDialogueBean.getDialogueId();
                                                    QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                                                    mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();
                                                    mQBCcoopDiagnosisRecmodifyBody.status = "1";
                                                    mQBCcoopDiagnosisRecmodifyBody.sessionId = dialogueId;


                                                    // Only after this update succeeds does the detail
                                                    // screen open and the lists reload; on failure the
                                                    // toast shows and the record stays pending on the
                                                    // server.
                                                    mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork<Object>() {
                                                        @Override
                                                        public void showNetResult(Object o) throws JSONException {
                                                            dismissProgressDialog();
                                                            QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(getContext(), QBCXiezuo_workplat_detialActivity.class, QBCXiezuo_workplat_listAdapter.getData().get(position).getId());
                                                            EventBus.getDefault().post(new QBCEvent.Update_XiezuoList(""));

                                                        }

                                                        @Override
                                                        public void showErrorInfo(String msg) {
                                                            dismissProgressDialog();
                                                            ToastCenterUtils.toastCentershow(msg);
                                                        }
                                                    });


                                                    //发送消息:你好,XXX的协作问诊已开始模版
                                                    SendContentBody mSendContentBody = new SendContentBody();
                                                    mSendContentBody.text = "你好," + listBean.getPatientName() + "的协作问诊已开始";
                                                    String content = GsonUtils.getGson().toJson(mSendContentBody);
                                                    // The start message is sent right away, without
                                                    // waiting for the status update above, and both of
                                                    // its results are ignored.
                                                    QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialogueId, "7", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                                        @Override
                                                        public void success(String params) {
                                                        }

                                                        @Override
                                                        public void fail(String params) {

                                                        }
                                                    });

                                                }

                                                @Override
                                                public void fail(String params) {
                                                    dismissProgressDialog();
                                                    ToastCenterUtils.toastCentershow(params);
                                                }
                                            });


                                        }

                                        @Override
                                        public void showErrorInfo(String msg) {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow(msg);
                                        }
                                    }
                            );


                        } else if (QBCXiezuo_workplat_listAdapter.getData().get(position).getStatus().equals("1")) {
                            //正在进行中
                            QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(getContext(), QBCXiezuo_workplat_detialActivity.class, QBCXiezuo_workplat_listAdapter.getData().get(position).getId());
                        } else if (QBCXiezuo_workplat_listAdapter.getData().get(position).getStatus().equals("2")) {//已经完成  问诊小结查看
                            // A finished record (status "2") opens the summary screen with its id
                            // and recipeMasterId; other statuses do nothing on this button.
                            QBCXiezuo_workplat_xiaojieActivity.QBCXiezuo_workplat_xiaojieActivitytoActivity(QBCXiezuo_workplat_listAdapter.getData().get(position).getId(), QBCXiezuo_workplat_listAdapter.getData().get(position).getRecipeMasterId(), getActivity(), QBCXiezuo_workplat_xiaojieActivity.class);
                        }

                        break;
                }
            }
        });
        initCreate();

        return view;

    }

    @Override
    protected void init() {
        // Registers this fragment with EventBus so Update_XiezuoList below receives list-update
        // events.
        eventBusRegister();
    }


    @Override
    protected void initView() {
        // Shows the progress dialog at setup; initData dismisses it when its request ends.
        showProgressDialog();
    }

    @Override
    public void initData() {
        // The full-screen dialog appears only for the first page; load-more pages rely on the
        // refresh layout's footer.
        if (pageIndex == 1) {
            showProgressDialog();
        }
        // Requests one page of PAGE_SIZE records for this tab's status and service code.
        mQBCXiezuo_workplat_Presenter.coopDiagnosisReclist(pageIndex, PAGE_SIZE, Type + "", serviceCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                ToastCenterUtils.toastCentershow(msg.toString());
                dismissProgressDialog();
                // Both refresh and load-more are finished, whichever one started this request, so
                // the layout's indicator never stays spinning.
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
                // Undoes the increment made by load-more, so the next attempt asks for the same
                // page again.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans;
                // If the response cannot be parsed, the list is cleared and the method returns
                // before the load-more switch is updated.
                try {
                    mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                } catch (Exception e) {
                    QBCXiezuo_workplat_listAdapter.setNewData(null);
                    return;
                }
                // Page one replaces the data, so a refresh drops old rows; later pages are
                // appended.
                if (pageIndex == 1) {
                    QBCXiezuo_workplat_listAdapter.setNewData(mQBCcoopDiagnosisReclistBeans.getList());
                } else {
                    QBCXiezuo_workplat_listAdapter.addData(mQBCcoopDiagnosisReclistBeans.getList());
                }

                // Total pages come from the server count: for example a count of 45 with PAGE_SIZE
                // 20 gives ceil(2.25) = 3, so load-more is turned off once pageIndex reaches 3. A
                // count of 0 gives 0 pages, which also turns it off.
                int page = (int) Math.ceil(mQBCcoopDiagnosisReclistBeans.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_gzs_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_gzs_SmartRefreshLayout.setEnableLoadMore(true);
                }

                // Redraws the whole list after the data change and the load-more update.
                QBCXiezuo_workplat_listAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {

        qbc_gzs_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page before requesting it. If that request fails,
                // pageIndex is rolled back.
                pageIndex = pageIndex + 1;
                initData();
            }
        });
        qbc_gzs_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page one, and the page-one branch of initData
                // replaces the list.
                pageIndex = 1;
                initData();
            }
        });
    }

    /**
     * Runs on the main thread because it touches the refresh layout and adapter; every post of
     * this event resets to page one and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update_XiezuoList(QBCEvent.Update_XiezuoList event) {
        pageIndex = 1;
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible it reloads page one; the presenter check skips calls
        // made before onCreateView has run.
        if (getUserVisibleHint() && mQBCXiezuo_workplat_Presenter != null) {
            pageIndex = 1;
            initData();
        }
    }

    /**
     * Holds the cancel popup so its close listener can dismiss it; each cancel click replaces it
     * with a new popup.
     */
    QBCBootom_onTask_Edit qbcBootom_onTask;


}
