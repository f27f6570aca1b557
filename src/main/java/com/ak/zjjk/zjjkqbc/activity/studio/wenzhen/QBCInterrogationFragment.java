/*
 * Shows one status tab of the consultation list and handles the buttons on each row. The
 * "Interrogation" argument picks a status code that filters a paged request through
 * QBCStudio_Presenter, and SmartRefreshLayout's refresh and load-more listeners move pageIndex
 * before calling initData. initData replaces the adapter's data on page 1 and appends on later
 * pages. Row buttons branch on each item's consultStatus and auditStatus to open details, the
 * prescription list or chat, or to accept, cancel or ask for a refund. A successful accept, cancel
 * or refund application posts QBCEvent.UpdateWenzhen on EventBus, and UpdateMsg answers it by
 * reloading from page 1.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCDianzichufangListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWEnzhenxiaojie_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_TuiFei_Pop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onTask;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class QBCInterrogationFragment extends QBCCommonFragment {
    /**
     * Status code sent as the list filter. The four status tabs map to 2 to 5, and the "all" tab
     * maps to 100, which initData sends as an empty string. An argument outside these cases leaves
     * it at 0.
     */
    int Type;
    /**
     * Service type from the "Interrogation_lx" argument, passed on to the adapter, the list
     * request, the cancel popup and both details paths.
     */
    String serviceCode;
    QBCInterrogationAdapter qbcInterrogationAdapter;
    QBCWEnzhenxiaojie_Presenter qbcwEnzhenxiaojie_presenter;
    QBCStudio_Presenter qbcWenZhen_presenter;
    SmartRefreshLayout qbc_gzs_SmartRefreshLayout;
    RecyclerView qbc_wz_RecyclerView;
    /**
     * Kept in a field so the close button's listener, created after the popup, dismisses the same
     * popup that was shown.
     */
    QBCBootom_onTask qbcBootom_onTask;
    /**
     * Text label of the chosen status tab, set together with Type.
     */
    String type;

    /**
     * Returns a fragment with an empty argument Bundle. onCreateView reads "Interrogation" and
     * "Interrogation_lx" from it, so the caller must put both in before the view is created.
     */
    public static QBCInterrogationFragment newInstance() {
        QBCInterrogationFragment fragment = new QBCInterrogationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        qbcwEnzhenxiaojie_presenter = new QBCWEnzhenxiaojie_Presenter(getContext());
        qbcWenZhen_presenter = new QBCStudio_Presenter(getContext());
        // Maps the tab argument to a status code: "0" gives 2 (awaiting reception), "1" gives 3
        // (in progress), "2" gives 4 (completed), "3" gives 5 (cancelled), and "" gives 100 (all).
        if (getArguments().getString("Interrogation").equals("0")) {
            type = "待接诊";
            Type = 2;
        } else if (getArguments().getString("Interrogation").equals("1")) {
            type = "进行中";
            Type = 3;
        } else if (getArguments().getString("Interrogation").equals("2")) {
            type = "已完成";
            Type = 4;
        } else if (getArguments().getString("Interrogation").equals("3")) {
            type = "已取消";
            Type = 5;
        } else if (getArguments().getString("Interrogation").equals("")) {
            type = "全部";
            Type = 100;
        }
        serviceCode = getArguments().getString("Interrogation_lx");
        View view = inflater.inflate(R.layout.qbc_fragment_interrogation, container, false);
        qbc_gzs_SmartRefreshLayout = view.findViewById(R.id.qbc_gzs_SmartRefreshLayout);
        qbc_wz_RecyclerView = view.findViewById(R.id.qbc_wz_RecyclerView);
        // The adapter starts with no data and shows noDataView until initData fills it.
        qbcInterrogationAdapter = new QBCInterrogationAdapter(null, serviceCode);
        qbc_wz_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_wz_RecyclerView.setAdapter(qbcInterrogationAdapter);
        qbcInterrogationAdapter.setEmptyView(noDataView);
        // Handles every row button. position indexes the adapter's data list as it stands when the
        // button is clicked.
        qbcInterrogationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.onv:
                         QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(getContext(),QBCInterrogationDetailsActivity.class,qbcInterrogationAdapter.getData().get(position).getConsultStatus(),qbcInterrogationAdapter.getData().get(position).getId(),serviceCode,qbcInterrogationAdapter.getData().get(position).consultNo);
                        break;
                    case R.id.qbc_wz_dzbl:
                         // Passes the row's id and consultNo so the prescription record for that
                         // consultation is fetched.
                         getXiaoJieData(qbcInterrogationAdapter.getData().get(position).getId(),qbcInterrogationAdapter.getData().get(position).consultNo);

                        break;
                    case R.id.qbc_wz_off:
                        // The popup collects the cancel reason into a QBCCancelBody. This callback
                        // fills in the row's id before setwzOff sends the body.
                        qbcBootom_onTask = new QBCBootom_onTask(getActivity(), new QBCBootom_onTask.IQBCBootom_onTask() {
                            @Override
                            public void setOnIQBCBootom_onTask(QBCCancelBody qbcwzBeanlist) {
                                qbcwzBeanlist.id = qbcInterrogationAdapter.getData().get(position).getId();
                                setwzOff(qbcwzBeanlist);
                            }
                        });

                        qbcBootom_onTask.setserviceCode(serviceCode);
                        qbcBootom_onTask.showPopupWindow();
                        qbcBootom_onTask.close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                qbcBootom_onTask.dismiss();
                            }
                        });

                        break;
                    case R.id.qbc_wz_ok:
                        // The accept button acts by status: 2 accepts the consultation, 3 joins
                        // the chat dialogue, 4 opens the chat with its apply and end times, and 5
                        // opens details. Any other status does nothing.
                        if (qbcInterrogationAdapter.getData().get(position).getConsultStatus().equals("2")) {

                            setwzOk(qbcInterrogationAdapter.getData().get(position).getId(), qbcInterrogationAdapter.getData().get(position).getDialogueId());

                        } else if (qbcInterrogationAdapter.getData().get(position).getConsultStatus().equals("3")) {
                            // The chat opens with the same call whether joining the dialogue
                            // succeeds or fails.
                            QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid(), qbcInterrogationAdapter.getData().get(position).getDialogueId(), new ImSingleBean.ImDataCallbackInterface() {
                                @Override
                                public void success(String params) {

                                    QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(qbcInterrogationAdapter.getData().get(position).getDialogueId(),getActivity(), QBCChatActivity.class,1);

                                }

                                @Override
                                public void fail(String params) {
                                    QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(qbcInterrogationAdapter.getData().get(position).getDialogueId(),getActivity(), QBCChatActivity.class,1);
                                }
                            });
                        } else if (qbcInterrogationAdapter.getData().get(position).getConsultStatus().equals("4")) {
                            QBCChatActivity.toChatActivityWithDialoguleIdwithTime(qbcInterrogationAdapter.getData().get(position).getDialogueId(), qbcInterrogationAdapter.getData().get(position).getApplyTime(), qbcInterrogationAdapter.getData().get(position).getEndTime(), "1", qbcInterrogationAdapter.getData().get(position).getApplyRealname(), qbcInterrogationAdapter.getData().get(position).getId(), getActivity(), QBCChatActivity.class);
                        } else if (qbcInterrogationAdapter.getData().get(position).getConsultStatus().equals("5")) {
                            QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(getContext(),QBCInterrogationDetailsActivity.class,qbcInterrogationAdapter.getData().get(position).getConsultStatus(),qbcInterrogationAdapter.getData().get(position).getId(),serviceCode,qbcInterrogationAdapter.getData().get(position).consultNo);

                        }
                        break;
                    case R.id.tuifei:
                        // A refund is requested when the row has no audit status and
                        // getWithInRefundRange is "true", or when the audit status is "-1", "99"
                        // or "2". Every other case opens the details screen instead. For example,
                        // an empty audit status with the range flag "false" fails the first test,
                        // matches none of the three codes, and opens details.
                        if (TextUtils.isEmpty(qbcInterrogationAdapter.getData().get(position).getAuditStatus()) && "true".equals(qbcInterrogationAdapter.getData().get(position).getWithInRefundRange())) {
                            TuiFei_sq(qbcInterrogationAdapter.getData().get(position).getId());
                        } else {
                            if ("-1".equals(qbcInterrogationAdapter.getData().get(position).getAuditStatus()) || "99".equals(qbcInterrogationAdapter.getData().get(position).getAuditStatus()) || "2".equals(qbcInterrogationAdapter.getData().get(position).getAuditStatus())) {
                                TuiFei_sq(qbcInterrogationAdapter.getData().get(position).getId());
                            } else {
                                // The details screen gets the same status, id, number and service
                                // type as the onv path, plus the "TUiFei" extra.
                                Intent intent = new Intent(getContext(), QBCInterrogationDetailsActivity.class);
                                intent.putExtra("TUiFei", "TuifEI");
                                intent.putExtra("getConsultStatus", qbcInterrogationAdapter.getData().get(position).getConsultStatus());
                                intent.putExtra("getId", qbcInterrogationAdapter.getData().get(position).getId());
                                intent.putExtra("getNo", qbcInterrogationAdapter.getData().get(position).consultNo);
                                intent.putExtra("Interrogation_lx", serviceCode);
                                startActivity(intent);
                            }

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
        // Registration lets UpdateMsg receive the UpdateWenzhen events that the accept, cancel and
        // refund paths post.
        eventBusRegister();

    }

    @Override
    protected void initView() {
        // initData's success and error callbacks both dismiss the progress dialog shown here.
        showProgressDialog();
    }

    @Override
    public void initData() {
        // Type goes out as text, so 3 is sent as "3". The "all" code 100 is replaced by an empty
        // string.
        String curtype=Type+"";
        if (Type==100){
            curtype="";
        }
        qbcWenZhen_presenter.wenzhenlist(pageIndex, PAGE_SIZE, curtype, serviceCode, new SubscriberNetWork() {

            @Override
            public void showErrorInfo(String e) {
                ToastCenterUtils.toastCentershow(e.toString());
                dismissProgressDialog();
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
                // Page 1 is never rolled back, so a failed refresh leaves pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }

            }

            @Override
            public void showNetResult(Object e) throws JSONException {
                dismissProgressDialog();
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
                String datajson = e.toString();
                QBCWenzhenlistBean qbcwenzhenlistBean;

                // If parsing fails, the list is cleared and the load-more setting is left as it
                // was.
                try {
                    qbcwenzhenlistBean = GsonUtils.getGson().fromJson(datajson, QBCWenzhenlistBean.class);


                } catch (Exception e2) {
                    qbcInterrogationAdapter.setNewData(null);
                    return;
                }


                // Page 1 replaces the rows, which refresh and UpdateMsg rely on. Later pages are
                // appended below the rows already loaded.
                if (pageIndex == 1) {
                    qbcInterrogationAdapter.setNewData(qbcwenzhenlistBean.getList());
                } else {
                    qbcInterrogationAdapter.addData(qbcwenzhenlistBean.getList());
                }
                // The page count is count divided by PAGE_SIZE, rounded up. If PAGE_SIZE were 10
                // and count 25, the result is 3, so load-more stays on after pages 1 and 2 and
                // turns off at page 3. A count of 0 gives 0 pages and turns load-more off at once.
                int page = (int) Math.ceil((qbcwenzhenlistBean.getCount() * 1.0) / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_gzs_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_gzs_SmartRefreshLayout.setEnableLoadMore(true);
                }
                qbcInterrogationAdapter.notifyDataSetChanged();

            }


        });

    }

    @Override
    protected void initListener() {
        qbc_gzs_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before fetching; if the request fails, the page
                // number is rolled back.
                pageIndex = pageIndex + 1;
                initData();
            }
        });
        qbc_gzs_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so initData replaces the list instead of appending
                // to it.
                pageIndex = 1;
                initData();
            }
        });

    }

    private void setwzOff(QBCCancelBody qbcwzBeanlist) {
        showProgressDialog();
        // Sends the cancel body with the reason chosen in the popup and the row id filled in by
        // the click handler.
        qbcWenZhen_presenter.cancel(qbcwzBeanlist, new SubscriberNetWork() {

            @Override
            public void showErrorInfo(String e) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(e.toString());
            }

            @Override
            public void showNetResult(Object e) throws JSONException {
                dismissProgressDialog();
                // UpdateMsg receives this event and reloads page 1, so the list shows the state
                // after the cancellation.
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));

            }

        });

    }

    private void setwzOk(String id, String dialogueId) {
        showProgressDialog();

        // The server accepts the consultation first. Only on success is the list reloaded and the
        // chat opened.
        qbcWenZhen_presenter.admissions(id, dialogueId,new SubscriberNetWork() {


            @Override
            public void showErrorInfo(String e) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(e.toString());
            }

            @Override
            public void showNetResult(Object e) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                // As with status 3 rows, the chat opens whether adding the dialogue succeeds or
                // fails.
                QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid(),dialogueId, new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {

                        QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(dialogueId,getActivity(), QBCChatActivity.class,1);

                    }

                    @Override
                    public void fail(String params) {
                        QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(dialogueId,getActivity(), QBCChatActivity.class,1);
                    }
                });
            }

        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateWenzhen even) {
        // The page is reset to 1 so an event received after paging reloads the list from the
        // first page.
        try {
            // Any exception from the reload is caught and ignored inside this main-thread handler.
            pageIndex = 1;
            initData();
        } catch (Exception ex) {
            ;
        }
    }


    //电子处方数据
    private void getXiaoJieData(String id, String no) {
        showProgressDialog();
        // Fetches the record for the consultation id and number, then opens the prescription list
        // screen with the group numbers it holds.
        qbcwEnzhenxiaojie_presenter.recordsget(id, no, new SubscriberNetWork() {

            @Override
            public void showErrorInfo(String errorMsg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("未获取到电子处方信息");

            }

            @Override
            public void showNetResult(Object resultEntiy) throws JSONException {
                dismissProgressDialog();
                String datajson = resultEntiy.toString();
                ArrayList<String> stringList = new ArrayList<>();
                // Throws JSONException if the result text is not a JSON object. The method
                // declares that exception, so this code does not catch it.
                JSONObject mJSONObject = new JSONObject(datajson);
                // The prescription list comes back as a JSON array in text form; a missing or null
                // key or empty text shows the "未获取到电子处方信息" toast instead of opening an empty screen.
                if (!mJSONObject.isNull("prescribeGroupNoList")){
                    //处方列表
                    String recipeMasterIds = mJSONObject.getString("prescribeGroupNoList");
                    if (!TextUtils.isEmpty(recipeMasterIds)) {
                        // Text that is not empty but blank, such as "  ", skips parsing. The list
                        // screen still opens, with an empty list.
                        if (!StringUtils.isBlank(recipeMasterIds)) {
                            // Parses the text as a JSON array of strings. For example, ["A","B"]
                            // adds two group numbers to stringList.
                            List<String> mstrs = GsonUtils.getGson().fromJson(recipeMasterIds, new TypeToken<List<String>>() {
                            }.getType());
                            stringList.addAll(mstrs);
                        }
                        QBCDianzichufangListActivity.toActivityQBCDianzichufangListActivity(getContext(),QBCDianzichufangListActivity.class,stringList);
                    } else {
                        ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                    }
                }else {
                    ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                }
            }
        });
    }

    //撤销申请
    private void TuiFei_qx(String id) {
        showProgressDialog();
        // Revokes a refund application. Success only closes the dialog and does not post an update
        // event.
        qbcWenZhen_presenter.TuiFei_QX(id, new SubscriberNetWork() {

            @Override
            public void showErrorInfo(String e) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(e);
            }

            @Override
            public void showNetResult(Object e) throws JSONException {
                dismissProgressDialog();
            }

        });
    }

    //问诊退费
    private void TuiFei_sq(String id) {
        // getContext() is cast to Activity for the popup, so the fragment must be attached to an
        // Activity context.
        QBCBootom_TuiFei_Pop qbcBootom_tuiFei_pop = new QBCBootom_TuiFei_Pop(((Activity) (getContext())), new QBCBootom_TuiFei_Pop.IQBCBootom_Click() {
            @Override
            public void setData(QBCCancelBody listBean) {
                // A null selection means no refund reason was chosen. Nothing is sent, and a
                // prompt to choose a reason is shown instead.
                if (listBean != null) {
                    // Sends the chosen reason key, the remark and the consultation id. Success
                    // posts UpdateWenzhen to reload page 1, while an error only closes the dialog
                    // and shows no message.
                    qbcWenZhen_presenter.TuiFei_sq(listBean.cancelKey, listBean.cancelRemark, id, new SubscriberNetWork() {

                        @Override
                        public void showErrorInfo(String e) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object e) throws JSONException {
                            dismissProgressDialog();
                            EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                        }

                    });
                } else {
                    ToastCenterUtils.toastCentershow("请选择退费原因");
                }


            }
        });
        qbcBootom_tuiFei_pop.showPopupWindow();
    }
}
