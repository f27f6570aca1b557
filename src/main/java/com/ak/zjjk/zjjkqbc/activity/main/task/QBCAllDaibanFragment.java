/*
 * Shows one paged list of pending work items ("daiban") for the signed-in staff member and routes
 * each tap on a row's buttons to the action that fits its kind. getData asks QBCPatient_Presenter
 * for a page and turns each item's scene string into a numeric type. The large child-click
 * listener in initView parses the item's extendContent JSON into a scene-specific bean, then opens
 * an activity or H5 page, shows a confirm or reason popup, or calls a presenter. After a
 * successful action the list goes back to page 1, either directly or by posting a QBCEvent that
 * the @Subscribe handlers at the bottom receive. The shared pageIndex is moved by refresh,
 * load-more, onResume, those handlers and the error path of getData.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatNameBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJKWJBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCEngineasyncengineBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCWuSendActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatient_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.ZJJKQBCScanQrcodeActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJIeActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCUserpreviewlistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCQuestionaireaddsendBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFauditBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCheckpassmodifyBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCFaudit_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdateFauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdate_Tongguo_FauditBody;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuoOneDetialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_detialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_xiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecmodifyBody;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCTimeQBCBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_QianYue;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onShenhe;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onTask;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onTask_Edit;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_zhunZhen_pop;
import com.ak.zjjk.zjjkqbc.pop.QBCCenter_ListPop;
import com.ak.zjjk.zjjkqbc.pop.QBCHeliyongyaoAdapter;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.GetSingleDialogueBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Fragment that owns the list, its pull-to-refresh and load-more layout, and the presenters its
 * row actions call. pageIndex, PAGE_SIZE, noDataView and the progress-dialog helpers come from
 * QBCCommonFragment and are used here without local declaration.
 */
public class QBCAllDaibanFragment extends QBCCommonFragment {
    /**
     * Used only by getData, to fetch each page of pending items filtered by curSence.
     */
    QBCPatient_Presenter qbcPatient_presenter;
    RecyclerView qbc_RecyclerView;
    /**
     * Scene filter sent with every list request. It stays empty unless the fragment's arguments
     * carry a "Type" other than "0", so an empty value asks for every kind of pending item.
     */
    private String curSence = "";
    /**
     * Holds the rows currently shown; getData replaces its data on page 1 and appends to it on
     * later pages, and the click listener reads rows from it by position.
     */
    QBCDaibanAdapter adapter;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Used for consult admission and cancel (setwzOk, setwzOff) and for every SXZZ_modify call in
     * the two-way referral branch.
     */
    QBCStudio_Presenter qbcWenZhen_presenter;
    /**
     * Backs prescription review (refuse, pass, CA update) and the sign and release apply calls; it
     * is built from getActivity rather than getContext.
     */
    QBCFaudit_Presenter mQBCFaudit_Presenter;
    /**
     * Created in init rather than onCreateView; only the coop branch of the click listener uses
     * it, to modify a record or check the source time.
     */
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;

    /**
     * Attaches an empty Bundle so getArguments() is non-null in onCreateView. A caller can put a
     * "Type" string into that bundle before the view is created to narrow the list to one scene.
     */
    public static QBCAllDaibanFragment newInstance() {
        QBCAllDaibanFragment fragment = new QBCAllDaibanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_alldaiban, container, false);
        // Only a "Type" present and not equal to "0" changes the filter; for example "0" or a
        // missing key leave curSence as "", while any other string becomes the scene sent to
        // getDaiBanList.
        if (getArguments().containsKey("Type")) {
            if (!getArguments().getString("Type").equals("0")){
                curSence = getArguments().getString("Type");
            }
        }
        // Views and presenters are assigned before initCreate runs, so whatever that call leads to
        // finds these fields already set.
        qbcPatient_presenter = new QBCPatient_Presenter(getContext());
        qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_wz_RecyclerView);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_gzs_SmartRefreshLayout);
        qbcWenZhen_presenter = new QBCStudio_Presenter(getContext());
        mQBCFaudit_Presenter = new QBCFaudit_Presenter(getActivity());
        // Runs the fragment's shared setup from QBCCommonFragment only after every field above has
        // been assigned.
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // Registers for EventBus events, which lets the five @Subscribe handlers at the bottom
        // reload the list when other screens post updates.
        eventBusRegister();
        mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(getActivity());
    }

    @Override
    protected void initView() {
        // The adapter starts with no data and shows noDataView until getData supplies rows; an
        // empty page 1 response therefore brings back that empty view.
        adapter = new QBCDaibanAdapter(null);
        adapter.setEmptyView(noDataView);

        // One listener serves every row kind. It first compares the tapped row's type, as set in
        // getData, with the QBCDaiBanTaskActivity constants, then switches on the tapped child
        // view id; ids that a branch does not list are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Referral ("referral" scene) rows: onv opens the referral screen, and the off and
                // ok buttons each parse extendContent as a QBCZhuanJieBean and ask for
                // confirmation before calling the presenter.
                if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.ZHUANJIE) {
                    switch (view.getId()) {
                        case R.id.onv:
                            Intent intent = new Intent(getContext(), QBCZhuanJIeActivity.class);
                            // Passes the raw extendContent JSON unparsed as "DATA", with "Type"
                            // set to "2", so QBCZhuanJIeActivity does its own parsing.
                            intent.putExtra("Type", "2");
                            intent.putExtra("DATA", adapter.getData().get(position).getExtendContent());
                            startActivity(intent);
                            break;
                        case R.id.qbc_wz_off:
                            // The bean is parsed before the popup opens and captured as final, so
                            // the confirm click uses the id of the row tapped even if the list
                            // reloads meanwhile.
                            final String str_ = adapter.getData().get(position).getExtendContent();
                            final QBCZhuanJieBean item_ = GsonUtils.getGson().fromJson(str_, QBCZhuanJieBean.class);
                            final QBCBasePop qbcBasePop_ = new QBCBasePop(getActivity());
                            qbcBasePop_.neirong.setText("确认拒绝转介申请?");
                            qbcBasePop_.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // refuseReferralApply shows a progress dialog and reloads page
                                    // 1 on success; the popup is dismissed right after the request
                                    // starts, not after it returns.
                                    refuseReferralApply(item_.getId());
                                    qbcBasePop_.dismiss();
                                }
                            });
                            qbcBasePop_.showPopupWindow();
                            break;
                        case R.id.qbc_wz_ok:
                            final String str = adapter.getData().get(position).getExtendContent();
                            final QBCZhuanJieBean item = GsonUtils.getGson().fromJson(str, QBCZhuanJieBean.class);

                            final QBCBasePop qbcBasePop = new QBCBasePop(getActivity());
                            qbcBasePop.neirong.setText("确认同意转介申请?");
                            qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same flow as the refusal above but through
                                    // agreeReferralApply; both build their own
                                    // QBCJiaQian_Presenter for the request.
                                    agreeReferralApply(item.getId());
                                    qbcBasePop.dismiss();
                                }
                            });
                            qbcBasePop.showPopupWindow();
                            break;
                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.JIEYUE) {
                    // Release ("release" scene) rows: off collects a reason text in
                    // QBCBootom_QianYue and calls OffQJIeYue; ok asks for confirmation and calls
                    // agreeReleaseApply. Both parse extendContent as QBCJieYueBean.
                    switch (view.getId()) {
                        case R.id.qbc_wz_off:
                            final String str = adapter.getData().get(position).getExtendContent();
                            final QBCJieYueBean item = GsonUtils.getGson().fromJson(str, QBCJieYueBean.class);
                            QBCBootom_QianYue mQBCBootom_QianYue_onShenhe = new QBCBootom_QianYue(getActivity(), new QBCBootom_QianYue.IonClickListener() {
                                @Override
                                public void getdata(String str) {
                                    // The text typed in the popup arrives as str and is sent
                                    // unchanged as the refusal reason together with the parsed id.
                                    OffQJIeYue(item.getId(), str);
                                }
                            });
                            mQBCBootom_QianYue_onShenhe.showPopupWindow();
                            break;

                        case R.id.qbc_wz_ok:
                            final String str_ = adapter.getData().get(position).getExtendContent();
                            final QBCJieYueBean item_ = GsonUtils.getGson().fromJson(str_, QBCJieYueBean.class);
                            final QBCBasePop qbcBasePop = new QBCBasePop(getActivity());
                            qbcBasePop.neirong.setText("确定要与居民解约吗?");
                            qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The confirm popup only starts the request; the list reload
                                    // happens later inside agreeReleaseApply's success callback.
                                    agreeReleaseApply(item_.getId());
                                    qbcBasePop.dismiss();
                                }
                            });
                            qbcBasePop.showPopupWindow();
                            break;
                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.JIQQIAN) {
                    //加签类型在此不处理

                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.HULI) {
                    // Nursing ("MEDICAL" scene, matched case-insensitively in getData) rows: any
                    // child click opens the nurse order detail page for the parsed orderId, so
                    // there is no switch on the view id here.
                    final String str = adapter.getData().get(position).getExtendContent();
                    final QBCHuliBean item = GsonUtils.getGson().fromJson(str, QBCHuliBean.class);

                    // The relative path is turned into a full URL by QBCFileUrlUtil.getH5Url
                    // before being handed to the browser, with an empty parameter map.
                    String url = "/nurse/nurse-order-detail?orderId=" + item.getOrderId();
                    Map<String, Object> map = new HashMap<>();
                    QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(url), map);

                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.QIANYUE) {
                    // Sign ("sign" scene) rows: off collects a refusal reason and calls
                    // OffQianYue; ok opens the H5 sign application detail with the parsed id as
                    // "applyId".
                    switch (view.getId()) {
                        case R.id.qbc_wz_off:
                            final String str = adapter.getData().get(position).getExtendContent();
                            final QBCQianYueBean item = GsonUtils.getGson().fromJson(str, QBCQianYueBean.class);
                            QBCBootom_QianYue mQBCBootom_QianYue = new QBCBootom_QianYue(getActivity(), new QBCBootom_QianYue.IonClickListener() {
                                @Override
                                public void getdata(String str) {
                                    // The reason entered in the popup is passed through as the
                                    // second argument of refuseSignApply; the list reloads to page
                                    // 1 only after the server accepts.
                                    OffQianYue(item.getId(), str);
                                }
                            });
                            mQBCBootom_QianYue.showPopupWindow();
                            break;
                        case R.id.qbc_wz_ok:
                            final String str_ = adapter.getData().get(position).getExtendContent();
                            final QBCQianYueBean item_ = GsonUtils.getGson().fromJson(str_, QBCQianYueBean.class);
                            Map<String, Object> map = new HashMap<>();
                            map.put("applyId", item_.getId());
                            // Unlike the nursing branch, this path is passed to toBrowser as it
                            // stands, without getH5Url, and the id travels in the map instead of
                            // the query string.
                            QBCUrlH5Config.toBrowser(getActivity(), "/doctor/sign-application-detail", map);

                            break;
                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.CONSULT_Type) {
                    // Consult rows: extendContent is parsed once into a
                    // QBCWenzhenlistBean.ListBean that all three buttons below share.
                    final String data = adapter.getData().get(position).getExtendContent();
                    final QBCWenzhenlistBean.ListBean bean = GsonUtils.getGson().fromJson(data, QBCWenzhenlistBean.ListBean.class);

                    switch (view.getId()) {
                        case R.id.onv://查看详情
                            // Opens the interrogation detail with the consult's status, id and
                            // consultNo; the service type argument is fixed to "GRAPHIC_CONSULT"
                            // for every row in this branch.
                            QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(getContext(), QBCInterrogationDetailsActivity.class, bean.getConsultStatus(), bean.getId(), "GRAPHIC_CONSULT", bean.consultNo);
                            break;
                        case R.id.qbc_wz_off://拒绝
                            // The bottom popup builds a QBCCancelBody from what the user picks;
                            // its service code is set from the consult before the popup is shown.
                            QBCBootom_onTask qbcBootom_onTask = new QBCBootom_onTask(getActivity(), new QBCBootom_onTask.IQBCBootom_onTask() {
                                @Override
                                public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                                    // The popup does not know which consult it belongs to, so the
                                    // id is filled in here before setwzOff sends the cancel
                                    // request.
                                    qbcCancelBody.id = bean.getId();
                                    setwzOff(qbcCancelBody);
                                }
                            });
                                qbcBootom_onTask.setserviceCode(bean.getServiceCode());
                                qbcBootom_onTask.showPopupWindow();
                            // The close listener is attached after showPopupWindow, on the popup's
                            // own close view, and only dismisses without sending anything.
                            qbcBootom_onTask.close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    qbcBootom_onTask.dismiss();
                                }
                            });
                            break;
                        case R.id.qbc_wz_ok://接受
                            // Accepting needs both ids: the consult id for the admission call and
                            // the dialogue id that setwzOk joins and then opens in chat.
                            setwzOk(bean.getId(), bean.getDialogueId());
                            break;
                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.COOP) {
                    // Coop rows: extendContent becomes a QBCcoopDiagnosisReclistBean.ListBean
                    // whose id, names, uids and status drive the detail, reject and accept paths.
                    final String data = adapter.getData().get(position).getExtendContent();
                    final QBCcoopDiagnosisReclistBean.ListBean listBean = GsonUtils.getGson().fromJson(data, QBCcoopDiagnosisReclistBean.ListBean.class);
                    switch (view.getId()) {
                        case R.id.onv://查看详情
                            QBCXiezuoOneDetialActivity.toActivityQBCXiezuoOneDetialActivity(getContext(), QBCXiezuoOneDetialActivity.class, listBean.getId());
                            break;
                        case R.id.qbc_wz_off://拒绝
                            // Reject popup with a text field; its callback builds the modify body
                            // itself instead of calling a helper method.
                            final QBCBootom_onTask_Edit qbcBootom_onTask = new QBCBootom_onTask_Edit(getActivity(), new QBCBootom_onTask_Edit.IQBCBootom_onTask() {
                                @Override
                                public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                                    showProgressDialog();
                                    QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                                    // The reject body carries the record id, the current user's
                                    // real name as cancelBy, the typed reason and the current time
                                    // formatted by QBCDateUtils, with status "3".
                                    mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();
                                    mQBCcoopDiagnosisRecmodifyBody.cancelBy = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName();
                                    mQBCcoopDiagnosisRecmodifyBody.cancelReason = qbcCancelBody.cancelRemark;
                                    mQBCcoopDiagnosisRecmodifyBody.cancelTime = QBCDateUtils.formatCurTime_ymdhms();
                                    mQBCcoopDiagnosisRecmodifyBody.status = "3";
                                    // On success no reload happens here directly; posting
                                    // Update_XiezuoList reaches Update_XiezuoList below, which
                                    // resets to page 1.
                                    mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object bean) throws JSONException {
                                            dismissProgressDialog();
                                            EventBus.getDefault().post(new QBCEvent.Update_XiezuoList(""));
                                        }

                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow(errorInfo);
                                        }
                                    });
                                }
                            });
                            qbcBootom_onTask.showPopupWindow();
                            qbcBootom_onTask.close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    qbcBootom_onTask.dismiss();
                                }
                            });
                            break;
                        case R.id.qbc_wz_ok://接受
                            // The ok button acts by the coop status: "0" runs the full accept
                            // sequence, "1" and "2" only open a screen, and any other status does
                            // nothing.
                            if (listBean.getStatus().equals("0")) { //等待应答
                                final QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                                mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();
                                showProgressDialog();
                                // Accepting is a chain of three asynchronous steps: check the
                                // source time, create the group dialogue, then mark the record
                                // accepted with the new dialogue id. Each failure dismisses the
                                // progress dialog and shows the error text.
                                mQBCXiezuo_workplat_Presenter.coopcheckSourceTime(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object bean) throws JSONException {
                                        //创建群组
                                        QBCChatNameBean mQBCChatNameBean = new QBCChatNameBean("@协作问诊", listBean.getPatientName(), listBean.getApplyDoctorName(), listBean.getAcceptDoctorName());
                                        // The dialogue name is a JSON string of QBCChatNameBean
                                        // built from the patient, applying doctor and accepting
                                        // doctor names, not plain text.
                                        String dialogueName = GsonUtils.getGson().toJson(mQBCChatNameBean);
                                        // Creates the coop dialogue keyed by the record id between
                                        // the accepting and applying users, with the
                                        // "COOP_CONSULT" type; the second step only runs from its
                                        // success callback.
                                        QBCImSingleBean.getInstance().createNewDialogue_rule_xiezuo(listBean.getId(), listBean.getAcceptUid(), listBean.getApplyUid(), "协作咨询", dialogueName, "COOP_CONSULT", "", new ImSingleBean.ImDataCallbackInterface() {
                                            @Override
                                            public void success(String params) {
                                                // The success payload is JSON from which only
                                                // dialogueId is taken; it is stored as the record's
                                                // sessionId and used as the target of the greeting
                                                // message.
                                                GetSingleDialogueBean mGetSingleDialogueBean = GsonUtils.getGson().fromJson(params, GetSingleDialogueBean.class);
                                                final String dialogueId = mGetSingleDialogueBean.getDialogueId();
                                                QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                                                mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();
                                                mQBCcoopDiagnosisRecmodifyBody.status = "1";
                                                mQBCcoopDiagnosisRecmodifyBody.sessionId = dialogueId;
                                                // Status "1" with the session id is sent; only after
                                                // the server accepts does the user go to the
                                                // workplat detail, and the list is refreshed through
                                                // Update_XiezuoList.
                                                mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork<Object>() {
                                                    @Override
                                                    public void showNetResult(Object bean) throws JSONException {
                                                        dismissProgressDialog();
                                                        QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(getContext(), QBCXiezuo_workplat_detialActivity.class, listBean.getId());
                                                        EventBus.getDefault().post(new QBCEvent.Update_XiezuoList(""));
                                                    }

                                                    @Override
                                                    public void showErrorInfo(String errorInfo) {
                                                        dismissProgressDialog();
                                                        ToastCenterUtils.toastCentershow(errorInfo);
                                                    }
                                                });

                                                //发送消息
                                                SendContentBody mSendContentBody = new SendContentBody();
                                                // The greeting is sent right after the modify
                                                // request starts, without waiting for its result,
                                                // and both of its callbacks are empty, so a failed
                                                // send shows nothing to the user.
                                                mSendContentBody.text = "你好," + listBean.getPatientName() + "的协作问诊已开始";
                                                String content = GsonUtils.getGson().toJson(mSendContentBody);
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
                                                // Failure to create the dialogue ends the chain: no
                                                // modify request and no greeting are sent, and the
                                                // IM error text is shown.
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow(params);
                                            }
                                        });
                                    }

                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        dismissProgressDialog();
                                        ToastCenterUtils.toastCentershow(errorInfo);
                                    }
                                });


                            } else if (listBean.getStatus().equals("1")) {//进行中
                                // A coop that is already in progress skips every server call and
                                // opens the same detail screen the accept path ends on.
                                QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(getContext(), QBCXiezuo_workplat_detialActivity.class, listBean.getId());

                            } else if (listBean.getStatus().equals("2")) {//完成
                                // A finished coop opens the summary screen, which needs the recipe
                                // master id in addition to the coop id.
                                QBCXiezuo_workplat_xiaojieActivity.QBCXiezuo_workplat_xiaojieActivitytoActivity(listBean.getId(), listBean.getRecipeMasterId(), getActivity(), QBCXiezuo_workplat_xiaojieActivity.class);
                            }
                            break;
                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.RECIPE_Type) {
                    // Prescription review rows: extendContent is parsed as a
                    // QBCCFauditBean.ListBean whose recipe id and group number go into every
                    // review request below.
                    final String chufang = adapter.getData().get(position).getExtendContent();
                    final QBCCFauditBean.ListBean bean = GsonUtils.getGson().fromJson(chufang, QBCCFauditBean.ListBean.class);

                    String juesetype;
                    // The same QBC_Jigoujuese flag that picks juesetype here also decides in
                    // checkrefusemodify and checkpassmodify whether the pharmacy (_yaodian)
                    // requests are used; 0 gives "1", any other value gives "2".
                    if (QBCAppConfig.QBC_Jigoujuese == 0) {
                        juesetype = "1";

                    } else {
                        juesetype = "2";
                    }

                    // prescribeType falls back to "1" when the bean's value is blank; for example
                    // a null or "  " value sends "1", while "2" is passed through as it is.
                    String prescribeType = "1";
                    if (StringUtils.isBlank(bean.prescribeType)) {

                    }else{
                        prescribeType = bean.prescribeType;
                    }

                    switch (view.getId()) {
                        // Both the gongly and onv views open the same prescription detail with
                        // identical arguments.
                        case R.id.gongly:
                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(getContext(), QBCPrescriptionDetailsActivity.class, juesetype, bean.getRecipeId(), bean.prescribeNo, bean.getPrescribeGroupNo(),prescribeType);
                            break;
                        case R.id.onv://查看详情
                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(getContext(), QBCPrescriptionDetailsActivity.class, juesetype, bean.getRecipeId(), bean.prescribeNo, bean.getPrescribeGroupNo(),prescribeType);
                            break;
                        case R.id.qbc_cfsh_btg:
                            // The reject popup returns the chosen reason key and name plus free
                            // text; they become checkRefuseCode, checkRefuseName and checkRemark
                            // in the refuse body.
                            QBCBootom_onShenhe mQBCBootom_onShenhe = new QBCBootom_onShenhe(getActivity(), new QBCBootom_onShenhe.IQBCBootom_onTask() {
                                @Override
                                public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                                    new QBCUpdateFauditBody();
                                    QBCUpdateFauditBody curQBCUpdateFauditBody = new QBCUpdateFauditBody();
                                    // The refuse request is marked with checkStatus "8" and
                                    // targets the recipe id and group number of the tapped row.
                                    curQBCUpdateFauditBody.checkStatus = "8";
                                    curQBCUpdateFauditBody.checkRefuseCode = qbcCancelBody.cancelKey;
                                    curQBCUpdateFauditBody.checkRefuseName = qbcCancelBody.cancelRemark;
                                    curQBCUpdateFauditBody.checkRemark = qbcCancelBody.cancelqitaRemark;
                                    curQBCUpdateFauditBody.id = bean.getRecipeId();
                                    curQBCUpdateFauditBody.prescribeGroupNo = bean.getPrescribeGroupNo();
                                    checkrefusemodify(curQBCUpdateFauditBody);

                                }
                            });
                            mQBCBootom_onShenhe.showPopupWindow();
                            break;
                        case R.id.qbc_cfsh_tg:

                            // Passing wraps a single request with checkStatus "1" in the
                            // checkPrescriptionDoReqs list, so the CA steps below sign exactly one
                            // prescription from this screen.
                            QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody = new QBCUpdate_Tongguo_FauditBody();
                            QBCUpdateFauditBody mQBCUpdateFauditBody = new QBCUpdateFauditBody();
                            mQBCUpdateFauditBody.checkStatus = "1";
                            mQBCUpdateFauditBody.id = bean.getRecipeId();
                            mQBCUpdateFauditBody.prescribeGroupNo = bean.getPrescribeGroupNo();

                            curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs = new ArrayList<>();
                            curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.add(mQBCUpdateFauditBody);
                            checkpassmodify(curQBCUpdate_Tongguo_FauditBody);

                            break;
                        case R.id.qbc_cfsh_yj:
                            // rationalUseDrugsText is a JSON array of strings, and each string is
                            // itself a JSON object that is parsed again below; for example an
                            // array of two strings yields two QBCEngineasyncengineBean rows in the
                            // popup.
                            List<String> listBeans = GsonUtils.getGson().fromJson(bean.rationalUseDrugsText, new TypeToken<List<String>>() {
                            }.getType());
                            List<QBCEngineasyncengineBean> QBCEngineasyncengineBeans = new ArrayList<>();
                            boolean showqueding = false;
                            // A missing or null text gives a null list from Gson, which is
                            // replaced with an empty one so the loop runs zero times and the popup
                            // opens with no rows.
                            if (listBeans == null) {
                                listBeans = new ArrayList<>();
                            }
                            for (int i = 0; i < listBeans.size(); i++) {
                                QBCEngineasyncengineBean mQBCEngineasyncengineBean = GsonUtils.getGson().fromJson(listBeans.get(i), QBCEngineasyncengineBean.class);
                                QBCEngineasyncengineBeans.add(mQBCEngineasyncengineBean);
                            }
                            // The adapter gets its data only after it is attached to the popup's
                            // RecyclerView, which has a linear layout manager set first.
                            final QBCHeliyongyaoAdapter mQBCHeliyongyaoAdapter = new QBCHeliyongyaoAdapter(null);
                            final QBCCenter_ListPop mQBCCenter_ListPop = new QBCCenter_ListPop(getActivity());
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

                            // showqueding decides whether the divider and confirm button are
                            // visible; it is set to false above and not changed before this check.
                            if (showqueding) {
                                mQBCCenter_ListPop.lineshu.setVisibility(View.VISIBLE);
                                mQBCCenter_ListPop.queding.setVisibility(View.VISIBLE);
                            } else {
                                mQBCCenter_ListPop.lineshu.setVisibility(View.GONE);
                                mQBCCenter_ListPop.queding.setVisibility(View.GONE);
                            }

                            // The close view's label is set after the popup is shown, replacing
                            // whatever text the popup layout supplies.
                            mQBCCenter_ListPop.close.setText("我知道了");
                            break;

                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.WAITING_DRUG_Type) {
                    // Pending drug rows: extendContent becomes a GetYAOListBean.ListBean whose
                    // delivery mode decides what the non-toggle buttons do.
                    final String data = adapter.getData().get(position).getExtendContent();
                    final GetYAOListBean.ListBean bean = GsonUtils.getGson().fromJson(data, GetYAOListBean.ListBean.class);

                    // The qbc_yaodian_xx view only flips the row's isData flag in the adapter's
                    // own list and redraws, with no network call; a second tap flips it back.
                    if (view.getId() == R.id.qbc_yaodian_xx) {
                        if (adapter.getData().get(position).isData()) {
                            adapter.getData().get(position).setIsData(false);
                        } else {
                            adapter.getData().get(position).setIsData(true);
                        }
                        // notifyDataSetChanged redraws every row so the changed flag is reflected;
                        // the flag lives only in the in-memory list and is lost when getData
                        // replaces page 1.
                        quickAdapter.notifyDataSetChanged();
                    } else {
                        // Delivery mode "1" or "4" opens the shipping screen with the drug order
                        // id; every other mode, null included because the literal is on the left,
                        // goes to QR scanning.
                        if ("1".equals(bean.getDeliveryMode()) || "4".equals(bean.getDeliveryMode())) {
                            QBCWuSendActivity.toActivityQBCWuSendActivity(getContext(), QBCWuSendActivity.class, bean.getId());
                        } else {
                            // The scanner only opens from granted(), so a denied camera permission
                            // leaves the user on this list.
                            RxPermissionsUtil.requestCamera(getActivity(), new RxPermissionsUtil.CameraObserver(getActivity()) {
                                @Override
                                public void granted() {
                                    super.granted();
                                    // Scan_Type is a static set to "1" just before launching the
                                    // scanner, so the scan screen can read it; it stays set
                                    // afterwards.
                                    QBCAppConfig.Scan_Type = "1";
                                    ZJJKQBCScanQrcodeActivity.toActivity(getActivity());
                                }
                            });
                        }
                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.SERVICE_Type) {
                    // Service rows, which include the five chronic scenes mapped to SERVICE_Type
                    // in getData; extendContent is parsed as
                    // QBCUserpreviewlistBean.DetailListBean.
                    final String data = adapter.getData().get(position).getExtendContent();
                    final QBCUserpreviewlistBean.DetailListBean item = GsonUtils.getGson().fromJson(data, QBCUserpreviewlistBean.DetailListBean.class);

                    // Three views are handled: qbc_daiban_ok runs the task, qbc_daiban_off opens
                    // the patient, and the row body opens the content without the chronic-scene
                    // rewrite below.
                    int i = view.getId();
                    if (i == R.id.qbc_daiban_ok) {
                        // The row's own scene is read again because several scenes share
                        // SERVICE_Type, and the chronic scenes fill the execution fields before
                        // dispatch.
                        final String beanScene_ = adapter.getData().get(position).getScene();

                        // For a follow-up, labelCode picks the service code; for example "0030006"
                        // becomes MB_013, which the service dispatch below opens as
                        // "/chronic/ckd-follow-up".
                        if (beanScene_.equals("ChronicFollowUp")) {
                            item.execContentName = "健康随访";
                            item.execContentSummary = "请您为患者进行随访，并填写随访表单";
                            item.setExecServiceType("service");

                            // The checks are separate ifs, not else-ifs, so for codes not listed
                            // the execService code parsed from extendContent is kept as it was.
                            if (item.labelCode.equals("0020001")) {
                                item.setExecServiceCode("MB_002");
                            }
                            if (item.labelCode.equals("0030001")) {
                                item.setExecServiceCode("MB_003");
                            }
                            if (item.labelCode.equals("0030002")) {
                                item.setExecServiceCode("MB_004");
                            }
                            if (item.labelCode.equals("0030003")) {
                                item.setExecServiceCode("MB_005");
                            }
                            if (item.labelCode.equals("0030004")) {
                                item.setExecServiceCode("MB_006");
                            }
                            if (item.labelCode.equals("0030005")) {
                                item.setExecServiceCode("MB_007");
                            }
                            if (item.labelCode.equals("0030006")) {
                                item.setExecServiceCode("MB_013");
                            }

                            // This check comes after the single-code checks, so any code list with
                            // a comma ends as MB_014; for example "0030001,0030002" matches none
                            // of the equals tests and becomes MB_014.
                            if (item.labelCode.contains(",")) {
                                item.setExecServiceCode("MB_014");
                            }
                        }

                        // Grading maps each label code to a code from MB_022 to MB_027; for
                        // example "0030001" gives MB_022, and the dispatch below passes "0030001"
                        // back as labelCode to "/chronic/highbloodpressure-grade".
                        if (beanScene_.equals("ChronicGrade")) {
                            item.execContentName = "慢病分级";
                            item.execContentSummary = "请您为患者进行分级";
                            item.setExecServiceType("service");
                            if (item.labelCode.equals("0030001")) {
                                item.setExecServiceCode("MB_022");
                            }
                            if (item.labelCode.equals("0030002")) {
                                item.setExecServiceCode("MB_023");
                            }
                            if (item.labelCode.equals("0030003")) {
                                item.setExecServiceCode("MB_024");
                            }
                            if (item.labelCode.equals("0030004")) {
                                item.setExecServiceCode("MB_025");
                            }
                            if (item.labelCode.equals("0030005")) {
                                item.setExecServiceCode("MB_026");
                            }
                            if (item.labelCode.equals("0030006")) {
                                item.setExecServiceCode("MB_027");
                            }
                        }
                        // Risk assessment maps five label codes to MB_008 through MB_012; for
                        // example "0030003" gives MB_011, not MB_010, which opens the coronary
                        // heart disease page with type "5".
                        if (beanScene_.equals("ChronicRiskAssess")) {
                            adapter.getData().get(position).getArchiveId();
                            item.setExecServiceType("service");
                            item.execContentName = "风险评估";
                            item.execContentSummary = "请您为患者进行风险评估";
                            if (item.labelCode.equals("0030001")) {
                                item.setExecServiceCode("MB_008");
                            }
                            if (item.labelCode.equals("0030002")) {
                                item.setExecServiceCode("MB_009");
                            }
                            if (item.labelCode.equals("0030003")) {
                                item.setExecServiceCode("MB_011");
                            }
                            if (item.labelCode.equals("0030004")) {
                                item.setExecServiceCode("MB_010");
                            }
                            if (item.labelCode.equals("0030005")) {
                                item.setExecServiceCode("MB_012");
                            }
                        }

                        // These two scenes only set a service type that none of the branches below
                        // matches, so pressing ok on them opens nothing.
                        if (beanScene_.equals("ChronicScheme")) {
                            item.setExecServiceType("ChronicScheme");
                        }

                        if (beanScene_.equals("ChronicManageAssess")) {
                            item.setExecServiceType("ChronicManageAssess");
                        }

                        // Blank type or code values become "", so the equals checks below can run
                        // without a null check; an item with neither set falls through every
                        // branch.
                        String execServiceType = "";
                        String execServiceCode = "";
                        if (!StringUtils.isBlank(item.getExecServiceType())) {
                            execServiceType = item.getExecServiceType();
                        }
                        if (!StringUtils.isBlank(item.getExecServiceCode())) {
                            execServiceCode = item.getExecServiceCode();
                        }

                        // bizId is the item's task detail id; the questionnaire form and the plan
                        // execution calls send it as planUserTaskDetailId.
                        String bizId = adapter.getData().get(position).getBizId();

                        // Questionnaires open the render-form page in edit mode with editType "1"
                        // and pageType "3", passing the content id both as "id" and inside a
                        // QBCJKWJBean JSON string.
                        if (execServiceType.equals("questionnaire")) {
                            Map<String, Object> map = new HashMap<>();
                            QBCJKWJBean mQBCJKWJBean = new QBCJKWJBean();
                            mQBCJKWJBean.setId(item.getExecContentId());
                            String jsoncontent = GsonUtils.getGson().toJson(mQBCJKWJBean);
                            map.put("id", item.getExecContentId());
                            map.put("editType", "1");
                            map.put("pageType", "3");
                            map.put("Data", "");
                            map.put("QBCJKWJBean", jsoncontent);
                            map.put("planUserTaskDetailId", bizId);
                            QBCUrlH5Config.toBrowser(getActivity(), "/render-form", map);

                        } else if (execServiceType.equals("information")) {
                            // Information and alert items are not opened here but reported as
                            // executed by the current user, with staff type and uid, through
                            // querenfangan.
                            QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();
                            qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getStaffType();
                            qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid();
                            qbcQuestionaireaddsendBody.planUserTaskDetailId = bizId;
                            querenfangan(qbcQuestionaireaddsendBody);

                        } else if (execServiceType.equals("alert")) {
                            QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();
                            qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getStaffType();
                            qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid();
                            qbcQuestionaireaddsendBody.planUserTaskDetailId = bizId;
                            querenfangan(qbcQuestionaireaddsendBody);
                        } else if (execServiceType.equals("service")) {

                            // Service codes pick an H5 page and query values; every page gets the
                            // content id and the row's archiveId, and some add a "type" or
                            // "labelCode". The row-body branch below repeats this table, without
                            // the "gw" case.
                            if (execServiceCode.equals("MB_001")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "0");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.equals("MB_002")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-follow-up", map);
                            } else if (execServiceCode.equals("MB_003")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/hypertension-follow-up", map);
                            } else if (execServiceCode.equals("MB_004")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/diabetes-follow-up", map);
                            } else if (execServiceCode.equals("MB_005")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/heart-disease-follow-up", map);
                            } else if (execServiceCode.equals("MB_006")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/stroke-disease-follow-up", map);
                            } else if (execServiceCode.equals("MB_007")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/copd-disease-follow-up", map);
                            } else if (execServiceCode.equals("MB_008")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-blood-pressure", map);
                            } else if (execServiceCode.equals("MB_009")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/diabetes", map);
                            } else if (execServiceCode.equals("MB_010")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/apoplexy", map);
                            } else if (execServiceCode.equals("MB_011")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/coronary-heart-disease", map);
                            } else if (execServiceCode.equals("MB_012")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/copd-disease", map);
                            } else if (execServiceCode.equals("MB_013")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/ckd-follow-up", map);
                            } else if (execServiceCode.equals("MB_014")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/complication-follow-up", map);
                            } else if (execServiceCode.equals("MB_015")) {
                                // MB_001, MB_015, MB_016, MB_017, MB_028, MB_029 and MB_030 all
                                // open "/chronic/high-screening-detail" and differ only by the
                                // "type" value, respectively 0, 1, 2, 5, 3, 4 and 6.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "1");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.equals("MB_016")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "2");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.equals("MB_017")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.equals("MB_018")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/eat", map);
                            } else if (execServiceCode.equals("MB_019")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/sports", map);
                            } else if (execServiceCode.equals("MB_020")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/psychological", map);
                            } else if (execServiceCode.equals("MB_021")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/sleep-assessment", map);
                            } else if (execServiceCode.equals("MB_022")) {
                                // The six grade codes each send a fixed labelCode that matches the
                                // one the ChronicGrade block above turned into that service code,
                                // so the page receives the original label.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("labelCode", "0030001");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/highbloodpressure-grade", map);
                            } else if (execServiceCode.equals("MB_023")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("labelCode", "0030002");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/diabetes-grade", map);
                            } else if (execServiceCode.equals("MB_024")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("labelCode", "0030003");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/coronary-heart-grade", map);
                            } else if (execServiceCode.equals("MB_025")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("labelCode", "0030004");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/apoplexy-grade", map);
                            } else if (execServiceCode.equals("MB_026")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("labelCode", "0030005");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/copd-disease-grade", map);
                            } else if (execServiceCode.equals("MB_027")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("labelCode", "0030006");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/nephropathy-grade", map);
                            } else if (execServiceCode.equals("MB_028")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "3");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.equals("MB_029")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "4");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.equals("MB_030")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "6");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.startsWith("gw")) {
                                // Codes starting with "gw" are passed as the service pack item id
                                // together with the archive id as residentId; only the ok button
                                // handles this prefix.
                                Map<String, Object> map = new HashMap<>();
                                map.put("residentId", adapter.getData().get(position).getArchiveId());
                                map.put("servicePackItemId", execServiceCode);
                                QBCUrlH5Config.toBrowser(getActivity(), "/doctor/performance-begin", map);
                            }
                        }
                    } else if (i == R.id.qbc_daiban_off) {
                        // The off button on service rows opens the patient record by the row's
                        // archiveId rather than sending any task change.
                        final String patientId = adapter.getData().get(position).getArchiveId();
                        QBCPatientInfoActivity.toActivitywithid(getActivity(), patientId);
                    } else if (i == R.id.qbc_wz_data_AutoRelativeLayout) {
                        // The row-body tap uses the execution type and code exactly as parsed from
                        // extendContent; the chronic-scene fields are only filled by the ok
                        // button, so those items may match no branch here.
                        String execServiceType = "";
                        String execServiceCode = "";
                        if (!StringUtils.isBlank(item.getExecServiceType())) {
                            execServiceType = item.getExecServiceType();
                        }
                        if (!StringUtils.isBlank(item.getExecServiceCode())) {
                            execServiceCode = item.getExecServiceCode();
                        }

                        String bizId = adapter.getData().get(position).getBizId();

                        if (execServiceType.equals("questionnaire")) {

                            Map<String, Object> map = new HashMap<>();
                            QBCJKWJBean mQBCJKWJBean = new QBCJKWJBean();
                            mQBCJKWJBean.setId(item.getExecContentId());
                            String jsoncontent = GsonUtils.getGson().toJson(mQBCJKWJBean);
                            map.put("id", item.getExecContentId());
                            map.put("editType", "1");
                            map.put("pageType", "3");
                            map.put("Data", "");
                            map.put("QBCJKWJBean", jsoncontent);
                            map.put("planUserTaskDetailId", bizId);

                            QBCUrlH5Config.toBrowser(getActivity(), "/render-form", map);
                        } else if (execServiceType.equals("information")) {
                            // A row-body tap on information content opens the article page
                            // read-only, with editType "0" and pageType "2", instead of marking
                            // the plan item executed as the ok button does.
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", item.getExecContentId());
                            map.put("editType", "0");
                            map.put("pageType", "2");
                            map.put("Data", "");
                            map.put("qbcGetdialogueBean", "");

                            QBCUrlH5Config.toBrowser(getActivity(), "/render-article", map);


                        } else if (execServiceType.equals("alert")) {
                            // Alert content opens QBCJKTXActivity with the content id; nothing is
                            // sent to the server from this tap.
                            QBCJKTXActivity.toActivityQBCJKTXActivity(getActivity(), item.getExecContentId());
                        } else if (execServiceType.equals("service")) {

                            if (execServiceCode.equals("MB_001")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "0");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.equals("MB_002")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-follow-up", map);
                            } else if (execServiceCode.equals("MB_003")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/hypertension-follow-up", map);
                            } else if (execServiceCode.equals("MB_004")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/diabetes-follow-up", map);
                            } else if (execServiceCode.equals("MB_005")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/heart-disease-follow-up", map);
                            } else if (execServiceCode.equals("MB_006")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/stroke-disease-follow-up", map);
                            } else if (execServiceCode.equals("MB_007")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/copd-disease-follow-up", map);
                            } else if (execServiceCode.equals("MB_008")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-blood-pressure", map);
                            } else if (execServiceCode.equals("MB_009")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/diabetes", map);
                            } else if (execServiceCode.equals("MB_010")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/apoplexy", map);
                            } else if (execServiceCode.equals("MB_011")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/coronary-heart-disease", map);
                            } else if (execServiceCode.equals("MB_012")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/copd-disease", map);
                            } else if (execServiceCode.equals("MB_013")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/ckd-follow-up", map);
                            } else if (execServiceCode.equals("MB_014")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/complication-follow-up", map);
                            } else if (execServiceCode.equals("MB_015")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "1");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.equals("MB_016")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "2");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.equals("MB_017")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.equals("MB_018")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/eat", map);
                            } else if (execServiceCode.equals("MB_019")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/sports", map);
                            } else if (execServiceCode.equals("MB_020")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/psychological", map);
                            } else if (execServiceCode.equals("MB_021")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "5");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/sleep-assessment", map);
                            } else if (execServiceCode.equals("MB_022")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("labelCode", "0030001");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/highbloodpressure-grade", map);
                            } else if (execServiceCode.equals("MB_023")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("labelCode", "0030002");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/diabetes-grade", map);
                            } else if (execServiceCode.equals("MB_024")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("labelCode", "0030003");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/coronary-heart-grade", map);
                            } else if (execServiceCode.equals("MB_025")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("labelCode", "0030004");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/apoplexy-grade", map);
                            } else if (execServiceCode.equals("MB_026")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("labelCode", "0030005");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/copd-disease-grade", map);
                            } else if (execServiceCode.equals("MB_027")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("labelCode", "0030006");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/nephropathy-grade", map);
                            } else if (execServiceCode.equals("MB_028")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "3");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.equals("MB_029")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "4");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            } else if (execServiceCode.equals("MB_030")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                map.put("type", "6");
                                QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                            }
                        }
                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.DualReferral) {
                    // Two-way referral ("DualReferral" scene) rows: extendContent becomes
                    // QBCZhuanZenBean, and these buttons use the sxzz_* ids instead of the
                    // qbc_wz_* ids of other kinds.
                    final String data = adapter.getData().get(position).getExtendContent();
                    final QBCZhuanZenBean bean = GsonUtils.getGson().fromJson(data, QBCZhuanZenBean.class);
                    switch (view.getId()) {
                        case R.id.onv://查看详情
                            // The detail page only needs the referral id; it is opened through
                            // toBrowser with a relative path.
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", bean.getId());
                            QBCUrlH5Config.toBrowser(getActivity(), "/cooperation/initiate-referral-detail", map);
                            break;
                        case R.id.sxzz_off://拒绝
                            // The popup hands back the chosen QBCCancel_listBean, whose
                            // getExtend() value is sent as the reason text with status "3".
                            QBCBootom_zhunZhen_pop mQBCBootom_zhunZhen_pop = new QBCBootom_zhunZhen_pop(getActivity(), new QBCBootom_zhunZhen_pop.IQBCBootom_onTask() {
                                @Override
                                public void setOnIQBCBootom_onTask(QBCCancel_listBean qbcCancel_listBean) {
                                    // No progress dialog is shown for this request; on success the
                                    // list is reloaded from page 1 directly, without an EventBus
                                    // event.
                                    qbcWenZhen_presenter.SXZZ_modify(bean.getId(), "3", qbcCancel_listBean.getExtend(), new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object bean) throws JSONException {
                                            pageIndex = 1;
                                            initData();
                                        }

                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                        }
                                    });
                                }
                            });
                            // The referral status is handed to the popup before it is shown, and
                            // the labels are set afterwards: "0" shows the refusal wording and "1"
                            // the cancel wording; other statuses keep the popup's own text.
                            mQBCBootom_zhunZhen_pop.setData(bean.getStatus());
                            mQBCBootom_zhunZhen_pop.showPopupWindow();
                            if ("0".equals(bean.getStatus())) {
                                mQBCBootom_zhunZhen_pop.neirong.setText("拒绝");
                                mQBCBootom_zhunZhen_pop.title.setText("拒绝原因");
                            } else if ("1".equals(bean.getStatus())) {
                                mQBCBootom_zhunZhen_pop.neirong.setText("取消");
                                mQBCBootom_zhunZhen_pop.title.setText("取消原因");
                            }
                            break;
                        case R.id.sxzz_ok://接受
                            // Accepting depends on status: "1" either opens a project page or
                            // sends "2", while any other status sends "1" to the server.
                            if (bean.getStatus().equals("1")) {

                                // Only a referral with sourceType "0" and a label code goes to the
                                // chronic project page; every other status "1" referral is sent
                                // "2" directly.
                                if (bean.sourceType.equals("0") && !StringUtils.isBlank(bean.labelCode)) {
                                    //上转至项目
                                    String archiveId = bean.getPatientId();
                                    String labelCode = "";
                                    String code = bean.labelCode;
                                    String subMbLabelCode = bean.subMbLabelCode;
                                    // The code's leading group decides the family. For example,
                                    // "0030001" starts with "003" and so uses subMbLabelCode,
                                    // while "001" and "002" codes map to "0010001" and "0020001".
                                    if (code.startsWith("001")) {
                                        labelCode = "0010001";
                                    } else if (code.startsWith("002")) {
                                        labelCode = "0020001";
                                    } else if (code.startsWith("003")) {
                                        labelCode = subMbLabelCode;
                                    }
                                    // The H5 page expects underscores between codes, so a comma
                                    // list such as "0030001,0030002" is sent as "0030001_0030002";
                                    // a code outside the three families leaves labelCode as ""
                                    // here.
                                    labelCode = labelCode.replaceAll(",", "_");

                                    // The page is opened in the "referral" scene with detail "2"
                                    // and the referral id, so it can tie its result back to this
                                    // referral.
                                    Map<String, Object> urlMap = new HashMap<>();
                                    urlMap.put("archiveId", archiveId);
                                    urlMap.put("labelCode", labelCode);
                                    urlMap.put("scene", "referral");
                                    urlMap.put("detail", "2");
                                    urlMap.put("id", bean.getId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/project-informations", urlMap);

                                } else {
                                    // The progress dialog covers the request; on failure it is
                                    // only dismissed, with no toast, and pageIndex is left
                                    // unchanged.
                                    showProgressDialog();
                                    qbcWenZhen_presenter.SXZZ_modify(bean.getId(), "2", "", new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object bean) throws JSONException {
                                            dismissProgressDialog();
                                            pageIndex = 1;
                                            initData();
                                        }

                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                            dismissProgressDialog();
                                        }
                                    });
                                }
                            } else {
                                // Same request shape as above with status "1"; success resets
                                // pageIndex and reloads right here rather than through an event.
                                showProgressDialog();
                                qbcWenZhen_presenter.SXZZ_modify(bean.getId(), "1", "", new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object bean) throws JSONException {
                                        dismissProgressDialog();
                                        pageIndex = 1;
                                        initData();
                                    }

                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        dismissProgressDialog();
                                    }
                                });
                            }
                            break;
                    }

                }
            }
        });

        // The layout manager and adapter are attached after the listener is set, so the first
        // bound rows already respond to taps.
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // All loading goes through getData, which reads the current pageIndex, so callers set
        // pageIndex first and then call this.
        getData();
    }

    /**
     * Set to false by the first onResume; it lets onResume tell the first showing apart from later
     * returns.
     */
    boolean isfirst = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume returns early without a request; each later resume, such as after
        // coming back from a detail screen, reloads from page 1.
        if (isfirst) {
            isfirst = false;
            return;
        }
        // Resetting to page 1 makes getData replace the whole list instead of appending to what is
        // shown.
        pageIndex = 1;
        initData();
    }

    @Override
    protected void initListener() {
        // Load-more moves to the next page before calling initData; if that request fails,
        // getData's error path steps pageIndex back so the same page is asked for again.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex = pageIndex + 1;
                initData();
            }
        });
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1, which also lets getData enable
                // load-more again from the fresh total count.
                pageIndex = 1;
                initData();
            }
        });
    }

    //确认方案
    public void querenfangan(QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody) {
        // Reports a plan task detail as executed for the current user; on success UpdateChufang is
        // posted, which reloads this list from page 1 through its handler.
        showProgressDialog();
        QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter = new QBCfuwuzhongxin_Presenter(getActivity());
        qbCfuwuzhongxin_presenter.planutdexec(qbcQuestionaireaddsendBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
            }
        });
    }

    private void getData() {
        // Requests page pageIndex of size PAGE_SIZE for the scene in curSence; the same callback
        // serves refresh, load-more and every reload after an action.
        qbcPatient_presenter.getDaiBanList(pageIndex, PAGE_SIZE, curSence, new SubscriberNetWork<Object>() {

            @Override
            public void showNetResult(Object bean) throws JSONException {
                // Both finish calls run on success and on error, so neither the refresh nor the
                // load-more indicator is left spinning whichever one started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                String datajson = bean.toString();
                final QBCGetDaiBanListBean getDaiBanListBean = GsonUtils.getGson().fromJson(datajson, QBCGetDaiBanListBean.class);
                // The server gives each item a scene string, and the click listener relies on the
                // numeric type set here; an item whose scene matches no case keeps the type it was
                // parsed with.
                for (int i = 0; i < getDaiBanListBean.getList().size(); i++) {
                    if (getDaiBanListBean.getList().get(i).getScene().equals("consult")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.CONSULT_Type);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("service")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.SERVICE_Type);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("recipe")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.RECIPE_Type);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("waitingDrug")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.WAITING_DRUG_Type);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("continuedRecipe")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.CONTINUED_RECIPE_Type);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("coop")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.COOP);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("DualReferral")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.DualReferral);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("sign")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.QIANYUE);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("release")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.JIEYUE);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("referral")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.ZHUANJIE);
                    } else if (getDaiBanListBean.getList().get(i).getScene().toUpperCase().equals("MEDICAL")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.HULI);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("ChronicFollowUp")
                            || getDaiBanListBean.getList().get(i).getScene().equals("ChronicGrade")
                            || getDaiBanListBean.getList().get(i).getScene().equals("ChronicRiskAssess")
                            || getDaiBanListBean.getList().get(i).getScene().equals("ChronicScheme")
                            || getDaiBanListBean.getList().get(i).getScene().equals("ChronicManageAssess")) {
                        // The five chronic scenes share SERVICE_Type with plain "service" items,
                        // which is why the service branch of the click listener reads getScene
                        // again.
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.SERVICE_Type);
                    }
                }
                // Page 1 replaces the adapter's data so stale rows disappear after a reload; later
                // pages are appended to what is already shown.
                if (pageIndex == 1) {
                    adapter.setNewData(getDaiBanListBean.getList());
                } else {
                    adapter.addData(getDaiBanListBean.getList());
                }
                // The page count is the total count divided by PAGE_SIZE, rounded up; for example
                // with count 25 and PAGE_SIZE 10 it is ceil(2.5) = 3.
                int page = (int) Math.ceil(getDaiBanListBean.getCount() * 1.0 / PAGE_SIZE);
                // Load-more stays enabled while pageIndex is below the count; with 3 pages it is
                // on for pages 1 and 2 and off at page 3, and a count of 0 gives 0 pages, which
                // disables it at once.
                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Only a failed later page is rolled back; for example a failed page 3 sets
                // pageIndex to 2 so the next load-more asks for page 3 again, while page 1 stays
                // 1.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
            }
        });
    }

    private void setwzOk(final String id, final String dialogueId) {
        showProgressDialog();
        // Accepting a consult: the admission call runs first, and only on its success is the
        // doctor added to the dialogue and taken into chat.
        qbcWenZhen_presenter.admissions(id, dialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                // The current user's uid is added to the consult's dialogue; the chat screen opens
                // with the same arguments whether the join succeeds or fails.
                QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid(), dialogueId, new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(dialogueId, getActivity(), QBCChatActivity.class, 1);
                    }

                    @Override
                    public void fail(String params) {
                        QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(dialogueId, getActivity(), QBCChatActivity.class, 1);
                    }
                });
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo.toString());
            }
        });
    }

    private void setwzOff(QBCCancelBody qbcCancelBody) {
        showProgressDialog();
        // Sends the cancel body filled by the popup, with the consult id already set; success
        // posts UpdateWenzhen, which reloads this list through UpdateMsg.
        qbcWenZhen_presenter.cancel(qbcCancelBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo.toString());
            }
        });

    }

    //-------------------------------处方审核--------------------------------
    public void checkrefusemodify_yaodian(QBCUpdateFauditBody curQBCUpdateFauditBody) {
        // Pharmacy-role version of the prescription refusal, reached from checkrefusemodify when
        // QBC_Jigoujuese is not 0; success posts UpdateChufang, which reloads page 1 here.
        showProgressDialog();
        mQBCFaudit_Presenter.checkrefusemodify_yaodian(curQBCUpdateFauditBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo.toString());
                dismissProgressDialog();
            }
        });
    }

    public void checkrefusemodify(QBCUpdateFauditBody curQBCUpdateFauditBody) {
        // QBC_Jigoujuese 0 sends the refusal through checkrefusemodify; any other value delegates
        // to the _yaodian variant, matching the juesetype choice in the click listener.
        if (QBCAppConfig.QBC_Jigoujuese == 0) {
            showProgressDialog();

            mQBCFaudit_Presenter.checkrefusemodify(curQBCUpdateFauditBody, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object bean) throws JSONException {
                    dismissProgressDialog();
                    EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    ToastCenterUtils.toastCentershow(errorInfo.toString());
                    dismissProgressDialog();
                }
            });
        } else {
            checkrefusemodify_yaodian(curQBCUpdateFauditBody);
        }
    }

    public void checkpassmodify_yaodian(QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody) {
        showProgressDialog();
        // Pharmacy approval runs in two CA steps: existsCert must report ok with the certificate
        // JSON, then capwd must report ok before the approval is sent; a fail code shows its
        // message.
        QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
            @Override
            public void CallBack(int code, String msg) {
                if (code == QBCNewYwqUtils.fail) {
                    ToastCenterUtils.toastCentershow(msg);
                    dismissProgressDialog();
                } else if (code == QBCNewYwqUtils.ok) {
                    QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(msg, QBCCagetByUserBean.class);
                    QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                    mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                    // Only certSubjectId from the certificate lookup is put into the capwd body;
                    // any code other than ok or fail ends the chain with just the outer dialog
                    // dismissed.
                    QBCNewYwqUtils.capwd(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                        @Override
                        public void CallBack(int code, String msg) {
                            if (code == QBCNewYwqUtils.fail) {
                                ToastCenterUtils.toastCentershow(msg);
                                dismissProgressDialog();
                            } else if (code == QBCNewYwqUtils.ok) {
                                // The dialog is closed and opened again so one progress dialog
                                // covers the approval request that follows the password step.
                                dismissProgressDialog();
                                showProgressDialog();
                                // The msg returned by capwd is passed as the first argument of the
                                // approval request, so it must come from the ok branch of that
                                // call.
                                mQBCFaudit_Presenter.checkpassmodify_yaodian(msg, curQBCUpdate_Tongguo_FauditBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object bean) throws JSONException {
                                        dismissProgressDialog();
                                        EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                                    }

                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        ToastCenterUtils.toastCentershow(errorInfo.toString());
                                        dismissProgressDialog();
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

    public void checkpassmodify(QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody) {
        // QBC_Jigoujuese 0 approves through CA signing; any other value goes to
        // checkpassmodify_yaodian, as the refusal path does.
        if (QBCAppConfig.QBC_Jigoujuese == 0) {
            // With CANSHUFENFA_CA "0" signing starts at once and the ids are taken from the body,
            // so null is passed; otherwise the server approval comes first to obtain the unique
            // ids to sign.
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {//参数分发 采用的 CA
                caSign(null, curQBCUpdate_Tongguo_FauditBody);
            } else {//采用的 ywq_ca
                showProgressDialog();
                // In this mode the approval request is sent before signing, and its result is the
                // list of ids the signing step needs.
                mQBCFaudit_Presenter.checkpassmodify(curQBCUpdate_Tongguo_FauditBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object bean) throws JSONException {
                        dismissProgressDialog();
                        String datajson = bean.toString();
                        // The response is a JSON array of QBCCheckpassmodifyBean; only each
                        // entry's uniqueId is kept, in order, for the signing call.
                        List<QBCCheckpassmodifyBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCheckpassmodifyBean>>() {
                        }.getType());
                        ArrayList<String> liststr = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            liststr.add(list.get(i).getUniqueId());
                        }
                        // caSign is called with the list here, and its YwqUtils branch that uses
                        // the list runs only when CANSHUFENFA_CA is not "0", the same condition
                        // that led here, as long as that config value does not change in between.
                        caSign(liststr, curQBCUpdate_Tongguo_FauditBody);

                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(errorInfo.toString());
                        dismissProgressDialog();
                    }
                });
            }
        } else {
            checkpassmodify_yaodian(curQBCUpdate_Tongguo_FauditBody);
        }
    }

    private void caSign(ArrayList<String> muniqueIds, final QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody) {//通过审方 ca
        // CANSHUFENFA_CA "0" signs through QBCNewYwqUtils: a certificate lookup followed by caCert
        // over the prescription ids; any other value signs the unique ids with YwqUtils.
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {//参数分发 采用的 CA
            showProgressDialog();
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {
                    if (code == QBCNewYwqUtils.fail) {
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        // The recipe master ids come from the request list being approved, so this
                        // path does not need the unique ids that the other branch uses.
                        mQBCCasignBody.recipeMasterIds = new ArrayList<>();
                        for (int i = 0; i < curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.size(); i++) {
                            mQBCCasignBody.recipeMasterIds.add(curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.get(i).id);
                        }
                        // caCert gets the certificate subject, the prescription ids and type "3";
                        // a result code of 0 leads to updateCa, any other code shows the message.
                        mQBCCasignBody.type = "3";
                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                dismissProgressDialog();
                                // This callback tests the literal 0 rather than QBCNewYwqUtils.ok,
                                // and dismisses the progress dialog before either outcome.
                                if (code == 0) {
                                    updateCa(curQBCUpdate_Tongguo_FauditBody);
                                } else {
                                    ToastCenterUtils.toastCentershow(msg + "");
                                }
                            }
                        });

                    } else {
                        dismissProgressDialog();
                    }
                }
            });
        } else {//采用的 ywq_ca
            // Signing with YwqUtils only starts when existsCertWithDown returns true; otherwise
            // this method returns without a request or a message.
            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(getActivity());
            if (existsCertWithDown) {
                // Signs the unique ids returned by the server approval; a result code of 0 leads
                // to updateCa, and any other code only shows the message.
                YwqUtils.certsigns_shenfang(getActivity(), muniqueIds, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == 0) {
                            updateCa(curQBCUpdate_Tongguo_FauditBody);
                        } else {
                            ToastCenterUtils.toastCentershow(msg + "");
                            // On failure the message is shown and signing stops.
                        }
                    }
                });
            }

        }
    }

    private void updateCa(QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody) {
        // After a successful signature the server is told which prescriptions were CA-signed, with
        // check CA flag "3".
        QBCcamodifyBody mQBCcamodifyBody = new QBCcamodifyBody();
        mQBCcamodifyBody.setCheckCaFlag("3");
        //审核单CA签名的处方单id数组
        mQBCcamodifyBody.setPrescriptionMasterIds(new ArrayList<>());
        // The ids are copied from checkPrescriptionDoReqs, the same list caSign used, so the
        // update covers exactly the prescriptions just signed.
        for (int i = 0; i < curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.size(); i++) {
            mQBCcamodifyBody.getPrescriptionMasterIds().add(curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.get(i).id);
        }
        showProgressDialog();
        mQBCFaudit_Presenter.cacheckmodify(mQBCcamodifyBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                String datajson = bean.toString();
                QBCTimeQBCBean mQBCTimeQBCBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCBean.class);
                // The response is read as QBCTimeQBCBean; code "0" posts UpdateChufang and
                // finishes the host activity, while any other code keeps it open and shows the
                // server message.
                if (mQBCTimeQBCBean.code.equals("0")) {
                    EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                    getActivity().finish();
                } else {
                    // The one-button popup shows the server's message with a "我知道了" label;
                    // dismissing it sends nothing further.
                    final QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(getActivity());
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
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo.toString());
            }
        });
    }

    /**
     * Each of the five handlers below resets to page 1 and reloads, so any screen posting one of
     * these events refreshes this list; ThreadMode.MAIN delivers them on the UI thread, where
     * adapter updates are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateWenzhen event) {
        pageIndex = 1;
        initData();
    }

    /**
     * Reloads when an UpdateDiDian event is posted; this fragment does not post that event itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateDiDian(QBCEvent.UpdateDiDian event) {
        pageIndex = 1;
        initData();
    }

    /**
     * Reloads when an UpdateFaHuo event is posted; this fragment does not post that event itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFaHuo(QBCEvent.UpdateFaHuo event) {
        pageIndex = 1;
        initData();
    }

    /**
     * Receives the UpdateChufang events posted by prescription review, updateCa and querenfangan,
     * among others, and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateChufang(QBCEvent.UpdateChufang event) {
        pageIndex = 1;
        initData();
    }

    /**
     * Receives the Update_XiezuoList events posted by the coop reject and accept paths and reloads
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update_XiezuoList(QBCEvent.Update_XiezuoList event) {
        pageIndex = 1;
        initData();
    }

    private void OffQianYue(String id, String str) {
        // Refuses a sign application with the given reason; success reloads page 1 directly and
        // failure shows the server text.
        showProgressDialog();
        mQBCFaudit_Presenter.refuseSignApply(id, str, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });
    }

    private void OffQJIeYue(String id, String str) {
        // Refuses a release application with the reason from QBCBootom_QianYue; success reloads
        // page 1 directly.
        showProgressDialog();
        mQBCFaudit_Presenter.refuseReleaseApply(id, str, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });
    }

    private void agreeReleaseApply(String id) {
        // Agrees to a release application after the confirm popup; the list reloads from page 1
        // only after the server succeeds.
        showProgressDialog();
        mQBCFaudit_Presenter.agreeReleaseApply(id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });
    }

    //确认转介申请
    private void agreeReferralApply(String Id) {
        showProgressDialog();
        // A new presenter is built for each call; success reloads page 1 so the accepted
        // referral's row is refreshed from the server.
        QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        qbcJiaQian_presenter.agreeReferralApply(Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
            }
        });
    }

    //拒绝转介申请
    private void refuseReferralApply(String Id) {
        showProgressDialog();
        // Mirrors agreeReferralApply with refuseReferralApply; an error leaves the list unchanged
        // and shows the message.
        QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        qbcJiaQian_presenter.refuseReferralApply(Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
            }
        });
    }

}
