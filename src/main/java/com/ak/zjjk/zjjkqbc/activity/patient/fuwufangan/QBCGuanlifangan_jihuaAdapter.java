/*
 * Renders each plan entry of a patient's management plan as a row, with an inner container holding
 * one tappable view per detail item, and routes each tap to an H5 page or a native screen. convert
 * builds the rows. The two setters store shared state, canclick and the patient bean, and rebind
 * every row, because convert reads both when a row binds and builds them into the click listeners.
 * When canclick is true and the logged-in user's uid appears among a detail's execSetList doctor
 * ids, a tap opens its page with extra execution keys and, for some types, calls querenfangan,
 * which posts an execution record and broadcasts QBCEvent.UpdateFangan on success. Otherwise a tap
 * only opens a read-only view of the same content.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJKWJBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCJKTXActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCQuestionaireaddsendBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 服务方案-管理方案-计划的服务内容
 */
public class QBCGuanlifangan_jihuaAdapter extends BaseQuickAdapter<QBCUserpreviewlistBean, BaseViewHolder> {
    /**
     * Defaults to false, so until a caller enables it through setCanclick, every detail view gets
     * the listener built in the last branch of convert. convert reads the flag once per bind, not
     * at tap time. That is why the setter must rebind all rows: otherwise rows already on screen
     * would keep the listener chosen under the old value.
     */
    boolean canclick = false;
    /**
     * The patient whose plan is shown. Only its getId is used, and it is sent as archiveId to the
     * chronic-disease pages. While this field is null, convert still sends the archiveId key, with
     * an empty string as its value, so those pages always receive the key.
     */
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;

    /**
     * Every row is inflated from zhuanbingjihuadapter. The list is handed to BaseQuickAdapter and
     * read back through getData, so the first-row and last-row checks at the end of convert count
     * positions against this same list.
     */
    public QBCGuanlifangan_jihuaAdapter(@Nullable List<QBCUserpreviewlistBean> data) {
        super(R.layout.zhuanbingjihuadapter, data);

    }

    /**
     * Returns the stored flag only. Changes must go through setCanclick so that rows already bound
     * are rebuilt with listeners matching the new value.
     */
    public boolean isCanclick() {
        return canclick;
    }

    /**
     * notifyDataSetChanged is needed because convert decides which listener a detail view gets at
     * bind time. Without the rebind, toggling the flag would have no effect on visible rows until
     * they scrolled away and were bound again.
     */
    public void setCanclick(boolean canclick) {
        this.canclick = canclick;
        notifyDataSetChanged();
    }

    public QBCPatientsimplegetBean getmQBCPatientsimplegetBean() {
        return mQBCPatientsimplegetBean;
    }

    /**
     * Storing the bean alone would not be enough. convert copies its id into finalArchiveId when a
     * row binds, and the listeners capture that copy, so only the rebind here makes later taps
     * carry the new archiveId. Passing null makes the next binds send an empty archiveId instead
     * of a patient id.
     */
    public void setmQBCPatientsimplegetBean(QBCPatientsimplegetBean mQBCPatientsimplegetBean) {
        this.mQBCPatientsimplegetBean = mQBCPatientsimplegetBean;
        notifyDataSetChanged();
    }

    /**
     * Binds one plan entry in four steps: it rebuilds the detail views inside wenjuanly, picks one
     * of three click listeners for each detail, toggles the top and bottom connector lines by
     * position, and fills in the day count, start date and status label. Each listener reads
     * item.getDetailList().get(itemIndex) again at tap time, so ids and service codes come from
     * the list as it is when tapped. archiveId, formState and the choice of listener, by contrast,
     * are fixed when the row binds.
     */
    @Override
    protected void convert(BaseViewHolder helper, QBCUserpreviewlistBean item) {
        // Starts as an empty string rather than null, so every service map below still carries an
        // archiveId key when no patient has been set.
        String archiveId = "";
        if (mQBCPatientsimplegetBean != null) {
            archiveId = mQBCPatientsimplegetBean.getId();
        }
        // The container that receives one inflated view per detail. It is part of the recycled row
        // layout, so it can still hold views from whatever entry the holder showed before.
        AutoLinearLayout mview = helper.getView(R.id.wenjuanly);
        // Cleared before refilling because the holder is reused across entries. Without this, a
        // recycled row would show the previous entry's details followed by the new ones, and taps
        // on the old views would still act on the old entry.
        mview.removeAllViews();
        // An entry with a null or empty detail list gets an empty container. The connector lines,
        // day count, start date and status below are still bound for it.
        if (item.getDetailList() != null && item.getDetailList().size() > 0) {
            for (int i = 0; i < item.getDetailList().size(); i++) {
                // A fresh view for each detail, inflated without a parent and attached by addView
                // at the end of the loop body. The click listener is set on this whole view, so a
                // tap anywhere on the detail triggers it.
                View inflate = View.inflate(mContext, R.layout.zhuanbingjihuacontent, null);
                // Copied into an effectively final local so the anonymous listeners can capture
                // it; the loop variable i changes on every pass and cannot be captured.
                int itemIndex = i;
                TextView tianxie_state = (TextView) inflate.findViewById(R.id.tianxie_state);
                TextView zhuanbingjihuaxiangqing_neirong = (TextView) inflate.findViewById(R.id.zhuanbingjihuaxiangqing_neirong);
                // The content name and status description are shown exactly as the detail supplies
                // them. Details get no code-to-label mapping here, unlike the entry status at the
                // end of convert.
                zhuanbingjihuaxiangqing_neirong.setText(item.getDetailList().get(itemIndex).getExecContentName());
                tianxie_state.setText(item.getDetailList().get(itemIndex).getStatusDesc());

                // archiveId may be assigned twice above, so it is not effectively final. This copy
                // lets the listeners capture the value as it stood at bind time.
                String finalArchiveId = archiveId;
                // formState becomes 1 only when the detail's status, read through
                // QBCBeanUtil.getString, equals "1"; every other value gives 0. Example: a detail
                // with status "2" yields 0, so its service pages get the exec content id rather
                // than the questionnaire relation id, and the read-only listeners send detail "2".
                int form_states = 0;

                // This snapshot is taken at bind time. If the detail's status changes without a
                // rebind, the listeners keep following the old value.
                if (QBCBeanUtil.getString(item.getDetailList().get(itemIndex).getStatus()).equals("1")) {
                    form_states = 1;
                }
                // Three listener variants follow. With canclick true and a matching doctor id, the
                // execution listener sends bizId and calls querenfangan. With canclick true but no
                // match, the read-only listener runs. With canclick false, a listener runs that
                // matches the read-only one except that MB_001 omits its type key.
                if (canclick) {
                    // Stays false unless the scan below finds the current user's uid among this
                    // detail's executor settings. Its value decides between the first two
                    // listeners.
                    boolean hasquanxian = false;
                    // Starts as an empty list, so a swallowed parse failure below still leaves
                    // something the loop can iterate over.
                    List<QBCUserpreviewlistBean.DetailListBean.ExecSetListBean> mExecSetListBeans = new ArrayList<>();
                    try {
                        // Serialising getExecSetList back to JSON and parsing it with a TypeToken
                        // turns whatever the bean holds into a typed list of ExecSetListBean. Any
                        // exception is swallowed and the empty list from above is kept, so a
                        // failed conversion means no executor rights and the read-only listener.
                        mExecSetListBeans = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(item.getDetailList().get(itemIndex).getExecSetList()),
                                new TypeToken<List<QBCUserpreviewlistBean.DetailListBean.ExecSetListBean>>() {
                                }.getType());
                    } catch (Exception e) {
                    }
                    // Gson returns null when the JSON is null, for example when getExecSetList
                    // returns null. Resetting to an empty list makes the loop run zero times and
                    // leaves hasquanxian false.
                    if (mExecSetListBeans == null) {
                        mExecSetListBeans = new ArrayList<>();
                    }


                    // A linear scan that stops at the first match; duplicate entries do not change
                    // the result. Example: with three entries where the second doctorId equals the
                    // uid, hasquanxian is set after two comparisons and the third entry is never
                    // read.
                    for (int j = 0; j < mExecSetListBeans.size(); j++) {
                        // getDoctorId is the receiver of equals, so each entry is expected to
                        // carry a non-null doctor id. The uid comes from QBCUserInfoBean for the
                        // adapter's context and is fetched again on every comparison.
                        if (mExecSetListBeans.get(j).getDoctorId().equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid())) {
                            hasquanxian = true;
                            break;
                        }
                    }
                    // The execution listener. Besides opening the page, it passes the detail id as
                    // bizId to every MB code page, and it calls querenfangan for the information
                    // type, the alert type and the unmatched service-code fallback.
                    if (hasquanxian) {
                        // Copied so the listener can capture a final value. form_states is
                        // assigned conditionally above and so cannot be captured directly.
                        int formState = form_states;
                        // The listener reads the detail again through item and itemIndex at tap
                        // time, so the ids it sends come from the current list contents rather
                        // than from a copy taken at bind time.
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A blank type or code is replaced with the empty string, which
                                // matches none of the literals below. A blank type therefore does
                                // nothing on tap, while a blank code under "service" falls through
                                // to the final else.
                                String execServiceType = "";
                                String execServiceCode = "";
                                if (!StringUtils.isBlank(item.getDetailList().get(itemIndex).getExecServiceType())) {
                                    execServiceType = item.getDetailList().get(itemIndex).getExecServiceType();
                                }
                                if (!StringUtils.isBlank(item.getDetailList().get(itemIndex).getExecServiceCode())) {
                                    execServiceCode = item.getDetailList().get(itemIndex).getExecServiceCode();
                                }
                                //问卷
                                if (execServiceType.equals("questionnaire")) {
                                    // The four type checks are separate ifs rather than else-ifs,
                                    // but a string can equal only one of the literals, so at most
                                    // one block runs per tap. Example: "alert" skips the
                                    // questionnaire, information and service blocks.
                                    Map<String, Object> map;
                                    map = new HashMap<>();
                                    // The bean carries the exec content id as id and the
                                    // questionnaire relation id as eduMessagesReceiverId. It is
                                    // serialised once and sent under the QBCJKWJBean key in both
                                    // branches below.
                                    QBCJKWJBean mQBCJKWJBean = new QBCJKWJBean();
                                    mQBCJKWJBean.setId(item.getDetailList().get(itemIndex).getExecContentId());
                                    mQBCJKWJBean.setEduMessagesReceiverId(item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                    String jsoncontent = GsonUtils.getGson().toJson(mQBCJKWJBean);
                                    // Tests the raw status here, not formState. Status "1" opens
                                    // the form on the questionnaire relation id with editType "0"
                                    // and pageType "2". Any other status opens it on the exec
                                    // content id with editType "1", pageType "3" and the detail id
                                    // as planUserTaskDetailId, which only this branch sends.
                                    if ("1".equals(item.getDetailList().get(itemIndex).getStatus())) {
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        map.put("editType", "0");
                                        map.put("pageType", "2");
                                        map.put("Data", "");
                                        map.put("QBCJKWJBean", jsoncontent);
                                    } else {
                                        // This is the branch a detail takes until its status
                                        // becomes "1". It is also the only one of the two that
                                        // ties the form to the plan task, through
                                        // planUserTaskDetailId below.
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        map.put("editType", "1");
                                        map.put("pageType", "3");
                                        map.put("Data", "");
                                        map.put("QBCJKWJBean", jsoncontent);
                                        map.put("planUserTaskDetailId", item.getDetailList().get(itemIndex).getId());
                                    }
                                    // No querenfangan call follows for questionnaires, unlike the
                                    // information and alert types, so tapping a questionnaire only
                                    // opens the form and posts no UpdateFangan event from here.
                                    QBCUrlH5Config.toBrowser(mContext, "/render-form", map);
                                }
                                //资料
                                if (execServiceType.equals("information")) {
                                    // Opens the article on the exec content id with the same
                                    // editType "0" and pageType "2" that the read-only listeners
                                    // use, then, unlike them, sends querenfangan for this detail.
                                    Map<String, Object> map;
                                    map = new HashMap<>();
                                    map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    map.put("editType", "0");
                                    map.put("pageType", "2");
                                    map.put("Data", "");
                                    map.put("qbcGetdialogueBean", "");
                                    // The page is opened before the request is built, so the
                                    // article appears even if querenfangan later fails; a failure
                                    // only adds a toast.
                                    QBCUrlH5Config.toBrowser(mContext, "/render-article", map);

                                    // The body identifies the executor by the current user's staff
                                    // type and uid and links the call to this detail through its
                                    // id. The same three fields are filled for the alert type and
                                    // the fallback.
                                    String bizId = item.getDetailList().get(itemIndex).getId();
                                    QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();
                                    qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType();
                                    qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
                                    qbcQuestionaireaddsendBody.planUserTaskDetailId = bizId;
                                    // On success querenfangan posts QBCEvent.UpdateFangan so that
                                    // subscribers can reload the plan. On failure only a toast
                                    // appears and the opened article stays on screen.
                                    querenfangan(qbcQuestionaireaddsendBody);
                                }
                                //提醒
                                if (execServiceType.equals("alert")) {
                                    // Builds the same body as the information type, but here
                                    // querenfangan is called before QBCJKTXActivity is launched
                                    // with the exec content id, the reverse of the information
                                    // order.
                                    String bizId = item.getDetailList().get(itemIndex).getId();
                                    QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();
                                    qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType();
                                    qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
                                    qbcQuestionaireaddsendBody.planUserTaskDetailId = bizId;
                                    querenfangan(qbcQuestionaireaddsendBody);
                                    // Only the exec content id is passed to the native screen;
                                    // archiveId and the detail id are not.
                                    QBCJKTXActivity.toActivityQBCJKTXActivity(mContext, item.getDetailList().get(itemIndex).getExecContentId());
                                }
                                //服务
                                if (execServiceType.equals("service")) {
                                    // bizId is the detail id. Every MB code in this listener sends
                                    // it, and the final else reuses it for querenfangan. The
                                    // read-only listeners never send it.
                                    String bizId = item.getDetailList().get(itemIndex).getId();
                                    Map<String, Object> map;
                                    // MB_001 opens the screening detail route with type "0".
                                    // Traced: status "1" gives archiveId, bizId, type "0", detail
                                    // "1" and the questionnaire relation id as id. Status "0"
                                    // gives the same keys without detail, with the exec content id
                                    // as id. Unlike the read-only listeners, this listener never
                                    // sends detail "2".
                                    if (execServiceCode.equals("MB_001")) {
                                        map = new HashMap<>();
                                        // finalArchiveId is the patient id captured at bind time,
                                        // or an empty string if no patient was set then.
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        map.put("type", "0");
                                        // Here the formState snapshot decides both whether detail
                                        // is sent and which id is used. A status change after
                                        // binding is not seen until the row binds again.
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写高血压高危筛查问卷id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        // This route is shared by seven codes. In this listener
                                        // they differ only by the type value: "0" here, then "1",
                                        // "2", "5", "3", "4" and "6" for MB_015, MB_016, MB_017,
                                        // MB_028, MB_029 and MB_030.
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //MB_002    高血压高危人群随访
                                    else if (execServiceCode.equals("MB_002")) {
                                        // No type key here; among the service codes, only the
                                        // seven that use the screening route carry one. The id
                                        // source follows formState exactly as for MB_001, and the
                                        // page differs by route.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写高血压高危人群随访表id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-follow-up", map);
                                    }
                                    //MB_003	高血压患者随访
                                    else if (execServiceCode.equals("MB_003")) {
                                        // From MB_002 through MB_014 the maps have one shape:
                                        // archiveId, bizId, detail "1" only when formState is 1,
                                        // and id. They differ only in the route passed to
                                        // toBrowser.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写高血压随访id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/hypertension-follow-up", map);
                                    }
                                    //MB_004	糖尿病患者随访
                                    else if (execServiceCode.equals("MB_004")) {
                                        // Example with formState 0: archiveId is empty if no
                                        // patient was set, bizId is the detail id, id is the exec
                                        // content id, and no detail key is present, all sent to
                                        // the diabetes follow-up route.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写糖尿病随访id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes-follow-up", map);
                                    }
                                    //MB_005	冠心病患者随访
                                    else if (execServiceCode.equals("MB_005")) {
                                        // Same keys as the other follow-up codes. If the status
                                        // was "1" at bind time, the page receives the
                                        // questionnaire relation id; otherwise it receives the
                                        // exec content id.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写冠心病随访id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/heart-disease-follow-up", map);
                                    }
                                    //MB_006	脑卒中患者随访
                                    else if (execServiceCode.equals("MB_006")) {
                                        // Example with formState 1: the map holds four keys,
                                        // archiveId, bizId, detail "1" and the questionnaire
                                        // relation id, sent to the stroke follow-up route.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写脑卒中患者随访id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/stroke-disease-follow-up", map);
                                    }
                                    //MB_007	慢阻肺患者随访
                                    else if (execServiceCode.equals("MB_007")) {
                                        // Same shape again. The only literal that distinguishes
                                        // this block from its neighbours is the route string
                                        // below.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写慢阻肺患者随访id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease-follow-up", map);
                                    }
                                    //MB_008	高血压
                                    else if (execServiceCode.equals("MB_008"))

                                    {
                                        // MB_008 to MB_012 open single-segment routes under
                                        // /chronic but build their maps exactly like the follow-up
                                        // codes above.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写高血压id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-blood-pressure", map);
                                    }
                                    //MB_009	糖尿病
                                    else if (execServiceCode.equals("MB_009"))

                                    {
                                        // Example: a detail whose status is "0" sends archiveId,
                                        // bizId and the exec content id, three keys in all, to the
                                        // diabetes route.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写糖尿病id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes", map);
                                    }
                                    //MB_010	脑卒中
                                    else if (execServiceCode.equals("MB_010"))

                                    {
                                        // No type or labelCode here. Only the screening-route
                                        // codes and MB_022 to MB_027 add keys beyond the common
                                        // four.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写脑卒中id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/apoplexy", map);
                                    }
                                    //MB_011	冠心病
                                    else if (execServiceCode.equals("MB_011"))

                                    {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写冠心病id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/coronary-heart-disease", map);
                                    }
                                    //MB_012	慢阻肺
                                    else if (execServiceCode.equals("MB_012"))

                                    {
                                        // Same four-key pattern. Changing which id is used for
                                        // status "1" would have to be repeated in every code block
                                        // of all three listeners, since each block builds its own
                                        // map.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写慢阻肺id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease", map);
                                    }
                                    //MB_013	慢性肾脏病患者随访	CKD
                                    else if (execServiceCode.equals("MB_013"))

                                    {
                                        // The same shape continues for MB_013 and MB_014. Note
                                        // that MB_014's route differs from MB_013's only by its
                                        // final path segment.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写CKD患者随访id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/ckd-follow-up", map);
                                    }
                                    //MB_014	并发症患者随访
                                    else if (execServiceCode.equals("MB_014"))

                                    {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写并发症随访id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/complication-follow-up", map);
                                    }
                                    //MB_015	冠心病人群筛查
                                    else if (execServiceCode.equals("MB_015"))

                                    {
                                        // Shares the screening detail route with MB_001, MB_016,
                                        // MB_017, MB_028, MB_029 and MB_030. The route and the
                                        // other keys are identical across the seven, so the type
                                        // value, "1" here, is the only key that sets them apart.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        map.put("type", "1");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写冠心病人群筛查id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //MB_016	肺疾病人群筛查
                                    else if (execServiceCode.equals("MB_016"))

                                    {
                                        // Type "2". Traced with formState 1: archiveId, bizId,
                                        // type "2", detail "1" and the questionnaire relation id
                                        // go to the shared screening route.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        map.put("type", "2");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写肺疾病人群筛查id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //MB_017	糖尿病人群筛查
                                    else if (execServiceCode.equals("MB_017"))

                                    {
                                        // Type "5" here, while MB_028 to MB_030 use "3", "4" and
                                        // "6". The values do not follow code order, so a code's
                                        // type has to be looked up in its own block rather than
                                        // inferred from its position.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        map.put("type", "5");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写糖尿病人群筛查id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //MB_018	饮食评估
                                    else if (execServiceCode.equals("MB_018"))
                                    {
                                        // MB_018 to MB_021 return to the plain four-key shape with
                                        // their own routes and no type or labelCode.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写饮食评估id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/eat", map);
                                    }
                                    //MB_019	运动评估
                                    else if (execServiceCode.equals("MB_019"))
                                    {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写运动评估id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/sports", map);
                                    }
                                    //MB_020	心理评估
                                    else if (execServiceCode.equals("MB_020"))
                                    {
                                        // Example with formState 0: archiveId, bizId and the exec
                                        // content id, without detail, are sent to the
                                        // psychological route.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写心理评估id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/psychological", map);
                                    }
                                    //MB_021	睡眠评估
                                    else if (execServiceCode.equals("MB_021"))
                                    {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写睡眠评估id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/sleep-assessment", map);
                                    }
                                    //MB_022	高血压分级
                                    else if (execServiceCode.equals("MB_022"))
                                    {
                                        // MB_022 to MB_027 add a labelCode after the id. The
                                        // constants run from "0030001" to "0030006" in code order.
                                        // Putting the key after detail and id does not affect the
                                        // resulting HashMap.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写高血压分级id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        // labelCode is added for both values of formState, so both
                                        // the detail case and the exec-content case carry it.
                                        map.put("labelCode", "0030001");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/highbloodpressure-grade", map);
                                    }
                                    //MB_023	糖尿病分级
                                    else if (execServiceCode.equals("MB_023"))
                                    {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写糖尿病分级id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030002");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes-grade", map);
                                    }
                                    //MB_024 冠心病分级
                                    else if (execServiceCode.equals("MB_024"))
                                    {
                                        // Same pattern with labelCode "0030003". Traced with
                                        // formState 1: archiveId, bizId, detail "1", the
                                        // questionnaire relation id and labelCode go to the
                                        // coronary-heart grade route.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写冠心病分级id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030003");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/coronary-heart-grade", map);
                                    }
                                    //MB_025 脑卒中分级
                                    else if (execServiceCode.equals("MB_025"))
                                    {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写脑卒中分级id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030004");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/apoplexy-grade", map);
                                    }
                                    //MB_026 慢阻肺分级
                                    else if (execServiceCode.equals("MB_026"))
                                    {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写慢阻肺分级id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030005");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease-grade", map);
                                    }
                                    //MB_027 肾病分级
                                    else if (execServiceCode.equals("MB_027"))
                                    {
                                        // The last labelCode block; MB_028 to MB_030 return to the
                                        // screening route with a type and no labelCode.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写肾病分级id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030006");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/nephropathy-grade", map);
                                    }
                                    //MB_028 脑卒中人群筛查
                                    else if (execServiceCode.equals("MB_028"))
                                    {
                                        // Type "3" on the shared screening route; with formState 0
                                        // the id is the exec content id and no detail key is
                                        // present.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        map.put("type", "3");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写脑卒中人群筛查id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //MB_029 慢性阻塞性肺病人群筛查
                                    else if (execServiceCode.equals("MB_029"))
                                    {
                                        // Type "4", the same in all three listeners for this code.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        map.put("type", "4");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写慢性阻塞性肺病人群筛查id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //MB_030 肾病人群筛查
                                    else if (execServiceCode.equals("MB_030"))
                                    {
                                        // Type "6", the highest type value sent to the screening
                                        // route from any listener.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("bizId", bizId);
                                        map.put("type", "6");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            // id      填写肾病人群筛查id    detail==1  =detail==2 exec_content_id
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //结束
                                    else {
                                        // Any other service code, including a blank one, lands
                                        // here. The questionnaire relation id is used as
                                        // historyId. When it is blank, a centred toast is shown
                                        // and neither a page nor querenfangan follows. Example:
                                        // code "MB_099" with a blank relation id only shows the
                                        // toast.
                                        String historyId = item.getDetailList().get(itemIndex).getQuestionnaireRlatId();
                                        if (StringUtils.isBlank(historyId)) {
                                            ToastCenterUtils.toastCentershow("无法访问");
                                        } else {
                                            // The health-info page receives only historyId;
                                            // archiveId and bizId are not passed to it.
                                            map = new HashMap<>();
                                            map.put("historyId", historyId);
                                            QBCUrlH5Config.toBrowser(mContext, "/health-plan/health-info", map);

                                            // Only this listener's fallback also sends
                                            // querenfangan, using the bizId captured at the start
                                            // of the service block, and only after the health-info
                                            // page has been opened.
                                            QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();
                                            qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType();
                                            qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
                                            qbcQuestionaireaddsendBody.planUserTaskDetailId = bizId;
                                            querenfangan(qbcQuestionaireaddsendBody);
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        // The read-only listener for users who may click but are not among this
                        // detail's executors. It opens the same routes without bizId and without
                        // querenfangan, and every service map carries an explicit detail value.
                        int formState = form_states;
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Blank handling matches the execution listener: a blank type does
                                // nothing, and a blank service code reaches the final else.
                                String execServiceType = "";
                                String execServiceCode = "";
                                if (!StringUtils.isBlank(item.getDetailList().get(itemIndex).getExecServiceType())) {
                                    execServiceType = item.getDetailList().get(itemIndex).getExecServiceType();
                                }
                                if (!StringUtils.isBlank(item.getDetailList().get(itemIndex).getExecServiceCode())) {
                                    execServiceCode = item.getDetailList().get(itemIndex).getExecServiceCode();
                                }
                                // Declared once and assigned in each branch. Each branch builds a
                                // fresh HashMap, so no keys carry over from one tap to the next.
                                Map<String, Object> map;
                                //问卷
                                if (execServiceType.equals("questionnaire")) {
                                    // Unlike the execution listener, the form always opens on the
                                    // exec content id with editType "2" and pageType "4", whatever
                                    // the detail's status, and neither QBCJKWJBean nor
                                    // planUserTaskDetailId is sent.
                                    map = new HashMap<>();
                                    map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    map.put("editType", "2");
                                    map.put("pageType", "4");
                                    map.put("Data", "");
                                    QBCUrlH5Config.toBrowser(mContext, "/render-form", map);
                                }
                                //资料
                                if (execServiceType.equals("information")) {
                                    // Sends exactly the keys the execution listener sends for
                                    // articles, but without querenfangan, so a tap here posts no
                                    // UpdateFangan event.
                                    map = new HashMap<>();
                                    map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    map.put("editType", "0");
                                    map.put("pageType", "2");
                                    map.put("Data", "");
                                    map.put("qbcGetdialogueBean", "");
                                    QBCUrlH5Config.toBrowser(mContext, "/render-article", map);

                                }
                                //提醒
                                if (execServiceType.equals("alert")) {
                                    // Launches the same native screen as in execution mode,
                                    // without the querenfangan call that precedes it there.
                                    QBCJKTXActivity.toActivityQBCJKTXActivity(mContext, item.getDetailList().get(itemIndex).getExecContentId());

                                }
                                //服务
                                if (execServiceType.equals("service")) {
                                    if (execServiceCode.equals("MB_001")) {
                                        // Type "0" is sent here as in execution mode, but the
                                        // listener used when canclick is false leaves it out.
                                        // Traced: status "1" gives detail "1" with the
                                        // questionnaire relation id; any other status gives detail
                                        // "2" with the exec content id.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("type", "0");
                                        if (formState == 1) {
                                            // id      填写高血压高危筛查问卷id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            // Read-only maps always carry a detail key, "1" or
                                            // "2". The execution listener sends detail only for
                                            // "1", so pages opened from here always receive the
                                            // key, while pages opened in execution mode receive it
                                            // only for status "1".
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //MB_002    高血压高危人群随访
                                    else if (execServiceCode.equals("MB_002")) {
                                        // No bizId: the read-only maps hold archiveId, detail and
                                        // id, plus type or labelCode for the codes that need them.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写高血压高危人群随访表id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-follow-up", map);
                                    }
                                    //MB_003	高血压患者随访
                                    else if (execServiceCode.equals("MB_003")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写高血压随访id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/hypertension-follow-up", map);
                                    }
                                    //MB_004	糖尿病患者随访
                                    else if (execServiceCode.equals("MB_004")) {
                                        // Example with a detail whose status is "3": formState is
                                        // 0, so the map holds archiveId, detail "2" and the exec
                                        // content id, sent to the diabetes follow-up route.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写糖尿病随访id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes-follow-up", map);
                                    }
                                    //MB_005	冠心病患者随访
                                    else if (execServiceCode.equals("MB_005")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写冠心病随访id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/heart-disease-follow-up", map);
                                    }
                                    //MB_006	脑卒中患者随访
                                    else if (execServiceCode.equals("MB_006")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写脑卒中患者随访id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/stroke-disease-follow-up", map);
                                    }
                                    //MB_007	慢阻肺患者随访
                                    else if (execServiceCode.equals("MB_007")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写慢阻肺患者随访id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease-follow-up", map);
                                    }
                                    //MB_008	高血压
                                    else if (execServiceCode.equals("MB_008")) {
                                        // Same three-key shape as the follow-up codes above. The
                                        // route matches the execution listener's route for this
                                        // code.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写高血压id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-blood-pressure", map);
                                    }
                                    //MB_009	糖尿病
                                    else if (execServiceCode.equals("MB_009")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写糖尿病id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes", map);
                                    }
                                    //MB_010	脑卒中
                                    else if (execServiceCode.equals("MB_010")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写脑卒中id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/apoplexy", map);
                                    }
                                    //MB_011	冠心病
                                    else if (execServiceCode.equals("MB_011")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写冠心病id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/coronary-heart-disease", map);
                                    }
                                    //MB_012	慢阻肺
                                    else if (execServiceCode.equals("MB_012")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写慢阻肺id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease", map);
                                    }
                                    //MB_013	慢性肾脏病患者随访	CKD
                                    else if (execServiceCode.equals("MB_013")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写CKD患者随访id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/ckd-follow-up", map);
                                    }
                                    //MB_014	并发症患者随访
                                    else if (execServiceCode.equals("MB_014")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写并发症随访id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/complication-follow-up", map);
                                    }
                                    //MB_015	冠心病人群筛查
                                    else if (execServiceCode.equals("MB_015")) {
                                        // Type "1", as in execution mode. Six of the seven
                                        // screening codes keep the same type value in all three
                                        // listeners; only MB_001 loses its type "0" when canclick
                                        // is false.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("type", "1");
                                        if (formState == 1) {
                                            // id      填写冠心病人群筛查id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //MB_016	肺疾病人群筛查
                                    else if (execServiceCode.equals("MB_016")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("type", "2");
                                        if (formState == 1) {
                                            // id      填写肺疾病人群筛查id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //MB_017	糖尿病人群筛查
                                    else if (execServiceCode.equals("MB_017")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("type", "5");
                                        if (formState == 1) {
                                            // id      填写糖尿病人群筛查id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //MB_018	饮食评估
                                    else if (execServiceCode.equals("MB_018")) {
                                        // MB_018 to MB_021 use the same three-key read-only shape,
                                        // each with its own route.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写饮食评估id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/eat", map);
                                    }
                                    //MB_019	运动评估
                                    else if (execServiceCode.equals("MB_019")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写运动评估id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/sports", map);
                                    }
                                    //MB_020	心理评估
                                    else if (execServiceCode.equals("MB_020")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写心理评估id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/psychological", map);
                                    }
                                    //MB_021	睡眠评估
                                    else if (execServiceCode.equals("MB_021")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写睡眠评估id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/sleep-assessment", map);
                                    }
                                    //MB_022	高血压分级
                                    else if (execServiceCode.equals("MB_022")) {
                                        // labelCode "0030001" matches the execution listener, so a
                                        // grade page gets the same label whether or not the user
                                        // is an executor; only bizId and the detail handling
                                        // differ.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写高血压分级id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030001");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/highbloodpressure-grade", map);
                                    }
                                    //MB_023	糖尿病分级
                                    else if (execServiceCode.equals("MB_023")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写糖尿病分级id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030002");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes-grade", map);
                                    }
                                    //MB_024 冠心病分级
                                    else if (execServiceCode.equals("MB_024")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写冠心病分级id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030003");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/coronary-heart-grade", map);
                                    }
                                    //MB_025 脑卒中分级
                                    else if (execServiceCode.equals("MB_025")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写脑卒中分级id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030004");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/apoplexy-grade", map);
                                    }
                                    //MB_026 慢阻肺分级
                                    else if (execServiceCode.equals("MB_026")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写慢阻肺分级id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030005");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease-grade", map);
                                    }
                                    //MB_027 肾病分级
                                    else if (execServiceCode.equals("MB_027")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        if (formState == 1) {
                                            // id      填写肾病分级id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030006");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/nephropathy-grade", map);
                                    }
                                    //MB_028 脑卒中人群筛查
                                    else if (execServiceCode.equals("MB_028")) {
                                        // Type "3". Traced with formState 0: archiveId, type "3",
                                        // detail "2" and the exec content id go to the shared
                                        // screening route.
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("type", "3");
                                        if (formState == 1) {
                                            // id      填写脑卒中人群筛查id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //MB_029 慢性阻塞性肺病人群筛查
                                    else if (execServiceCode.equals("MB_029")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("type", "4");
                                        if (formState == 1) {
                                            // id      填写慢性阻塞性肺病人群筛查id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //MB_030 肾病人群筛查
                                    else if (execServiceCode.equals("MB_030")) {
                                        map = new HashMap<>();
                                        map.put("archiveId", finalArchiveId);
                                        map.put("type", "6");
                                        if (formState == 1) {
                                            // id      填写肾病人群筛查id    detail==1  =detail==2 exec_content_id
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    }
                                    //结束
                                    else {
                                        // Same fallback as in execution mode but without
                                        // querenfangan: a blank relation id shows the toast;
                                        // otherwise the health-info page opens with historyId
                                        // only.
                                        String historyId = item.getDetailList().get(itemIndex).getQuestionnaireRlatId();
                                        if (StringUtils.isBlank(historyId)) {
                                            ToastCenterUtils.toastCentershow("无法访问");
                                        } else {
                                            map = new HashMap<>();
                                            map.put("historyId", historyId);
                                            QBCUrlH5Config.toBrowser(mContext, "/health-plan/health-info", map);
                                        }

                                    }
                                }
                            }
                        });
                    }
                } else {
                    // Used whenever canclick is false. execSetList is not parsed in this case, so
                    // no executor check runs and the current user's uid is never read for these
                    // rows.
                    int formState = form_states;
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blank handling is identical to the other two listeners; an empty
                            // type matches no branch, so the tap is ignored.
                            String execServiceType = "";
                            String execServiceCode = "";
                            if (!StringUtils.isBlank(item.getDetailList().get(itemIndex).getExecServiceType())) {
                                execServiceType = item.getDetailList().get(itemIndex).getExecServiceType();
                            }
                            if (!StringUtils.isBlank(item.getDetailList().get(itemIndex).getExecServiceCode())) {
                                execServiceCode = item.getDetailList().get(itemIndex).getExecServiceCode();
                            }
                            Map<String, Object> map;
                            //问卷
                            if (execServiceType.equals("questionnaire")) {
                                // Same read-only questionnaire keys as for users without executor
                                // rights: the exec content id, editType "2" and pageType "4".
                                map = new HashMap<>();
                                map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                map.put("editType", "2");
                                map.put("pageType", "4");
                                map.put("Data", "");
                                QBCUrlH5Config.toBrowser(mContext, "/render-form", map);
                            }
                            //资料
                            if (execServiceType.equals("information")) {
                                // Opens the article without querenfangan, exactly as in the
                                // read-only listener above.
                                map = new HashMap<>();
                                map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                map.put("editType", "0");
                                map.put("pageType", "2");
                                map.put("Data", "");
                                map.put("qbcGetdialogueBean", "");
                                QBCUrlH5Config.toBrowser(mContext, "/render-article", map);

                            }
                            //提醒
                            if (execServiceType.equals("alert")) {
                                // No record is sent before the native screen opens, unlike
                                // execution mode.
                                QBCJKTXActivity.toActivityQBCJKTXActivity(mContext, item.getDetailList().get(itemIndex).getExecContentId());

                            }
                            //服务
                            if (execServiceType.equals("service")) {
                                // The one difference from the canclick-but-no-match listener: this
                                // MB_001 map has no type key, so the screening route gets
                                // archiveId, detail and id only. Example: status "1" gives detail
                                // "1" and the questionnaire relation id.
                                if (execServiceCode.equals("MB_001")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写高血压高危筛查问卷id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                }
                                //MB_002    高血压高危人群随访
                                else if (execServiceCode.equals("MB_002")) {
                                    // From here on the blocks match the read-only listener above:
                                    // archiveId, detail "1" or "2", and the id chosen by
                                    // formState.
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写高血压高危人群随访表id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-follow-up", map);
                                }
                                //MB_003	高血压患者随访
                                else if (execServiceCode.equals("MB_003")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写高血压随访id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/hypertension-follow-up", map);
                                }
                                //MB_004	糖尿病患者随访
                                else if (execServiceCode.equals("MB_004")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写糖尿病随访id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes-follow-up", map);
                                }
                                //MB_005	冠心病患者随访
                                else if (execServiceCode.equals("MB_005")) {
                                    // Example with formState 1: archiveId, detail "1" and the
                                    // questionnaire relation id go to the heart-disease follow-up
                                    // route.
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写冠心病随访id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/heart-disease-follow-up", map);
                                }
                                //MB_006	脑卒中患者随访
                                else if (execServiceCode.equals("MB_006")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写脑卒中患者随访id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/stroke-disease-follow-up", map);
                                }
                                //MB_007	慢阻肺患者随访
                                else if (execServiceCode.equals("MB_007")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写慢阻肺患者随访id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease-follow-up", map);
                                }
                                //MB_008	高血压
                                else if (execServiceCode.equals("MB_008")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写高血压id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-blood-pressure", map);
                                }
                                //MB_009	糖尿病
                                else if (execServiceCode.equals("MB_009")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写糖尿病id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes", map);
                                }
                                //MB_010	脑卒中
                                else if (execServiceCode.equals("MB_010")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写脑卒中id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/apoplexy", map);
                                }
                                //MB_011	冠心病
                                else if (execServiceCode.equals("MB_011")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写冠心病id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/coronary-heart-disease", map);
                                }
                                //MB_012	慢阻肺
                                else if (execServiceCode.equals("MB_012")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写慢阻肺id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease", map);
                                }
                                //MB_013	慢性肾脏病患者随访	CKD
                                else if (execServiceCode.equals("MB_013")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写CKD患者随访id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/ckd-follow-up", map);
                                }
                                //MB_014	并发症患者随访
                                else if (execServiceCode.equals("MB_014")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写并发症随访id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/complication-follow-up", map);
                                }
                                //MB_015	冠心病人群筛查
                                else if (execServiceCode.equals("MB_015")) {
                                    // Type "1" is kept here even though MB_001 in this listener
                                    // has no type, so the shared screening route still gets a type
                                    // for every code except MB_001.
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    map.put("type", "1");
                                    if (formState == 1) {
                                        // id      填写冠心病人群筛查id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                }
                                //MB_016	肺疾病人群筛查
                                else if (execServiceCode.equals("MB_016")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    map.put("type", "2");
                                    if (formState == 1) {
                                        // id      填写肺疾病人群筛查id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                }
                                //MB_017	糖尿病人群筛查
                                else if (execServiceCode.equals("MB_017")) {
                                    // Type "5", the same value MB_017 uses in the other two
                                    // listeners.
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    map.put("type", "5");
                                    if (formState == 1) {
                                        // id      填写糖尿病人群筛查id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                }
                                //MB_018	饮食评估
                                else if (execServiceCode.equals("MB_018")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写饮食评估id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/eat", map);
                                }
                                //MB_019	运动评估
                                else if (execServiceCode.equals("MB_019")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写运动评估id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/sports", map);
                                }
                                //MB_020	心理评估
                                else if (execServiceCode.equals("MB_020")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写心理评估id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/psychological", map);
                                }
                                //MB_021	睡眠评估
                                else if (execServiceCode.equals("MB_021")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写睡眠评估id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/sleep-assessment", map);
                                }
                                //MB_022	高血压分级
                                else if (execServiceCode.equals("MB_022")) {
                                    // labelCode "0030001" is sent here as in the other listeners;
                                    // the grade routes get a labelCode regardless of canclick.
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写高血压分级id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    map.put("labelCode", "0030001");
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/highbloodpressure-grade", map);
                                }
                                //MB_023	糖尿病分级
                                else if (execServiceCode.equals("MB_023")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写糖尿病分级id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    map.put("labelCode", "0030002");
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes-grade", map);
                                }
                                //MB_024 冠心病分级
                                else if (execServiceCode.equals("MB_024")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写冠心病分级id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    map.put("labelCode", "0030003");
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/coronary-heart-grade", map);
                                }
                                //MB_025 脑卒中分级
                                else if (execServiceCode.equals("MB_025")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写脑卒中分级id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    map.put("labelCode", "0030004");
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/apoplexy-grade", map);
                                }
                                //MB_026 慢阻肺分级
                                else if (execServiceCode.equals("MB_026")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写慢阻肺分级id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    map.put("labelCode", "0030005");
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease-grade", map);
                                }
                                //MB_027 肾病分级
                                else if (execServiceCode.equals("MB_027")) {
                                    // The last labelCode, "0030006". As in every grade block, it
                                    // is put whatever formState is.
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    if (formState == 1) {
                                        // id      填写肾病分级id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    map.put("labelCode", "0030006");
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/nephropathy-grade", map);
                                }
                                //MB_028 脑卒中人群筛查
                                else if (execServiceCode.equals("MB_028")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    map.put("type", "3");
                                    if (formState == 1) {
                                        // id      填写脑卒中人群筛查id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                }
                                //MB_029 慢性阻塞性肺病人群筛查
                                else if (execServiceCode.equals("MB_029")) {
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    map.put("type", "4");
                                    if (formState == 1) {
                                        // id      填写慢性阻塞性肺病人群筛查id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                }
                                //MB_030 肾病人群筛查
                                else if (execServiceCode.equals("MB_030")) {
                                    // Type "6". Traced with formState 0: archiveId, type "6",
                                    // detail "2" and the exec content id go to the shared
                                    // screening route.
                                    map = new HashMap<>();
                                    map.put("archiveId", finalArchiveId);
                                    map.put("type", "6");
                                    if (formState == 1) {
                                        // id      填写肾病人群筛查id    detail==1  =detail==2 exec_content_id
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(itemIndex).getQuestionnaireRlatId());

                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(itemIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                }
                                //结束
                                else {
                                    // A blank relation id shows the toast; otherwise the
                                    // health-info page opens with historyId only. No querenfangan
                                    // is sent from this listener.
                                    String historyId = item.getDetailList().get(itemIndex).getQuestionnaireRlatId();
                                    if (StringUtils.isBlank(historyId)) {
                                        ToastCenterUtils.toastCentershow("无法访问");
                                    } else {
                                        map = new HashMap<>();
                                        map.put("historyId", historyId);
                                        QBCUrlH5Config.toBrowser(mContext, "/health-plan/health-info", map);
                                    }
                                }
                            }
                        }
                    });

                }
                // Each view is attached after its listener is set. addView follows the detail list
                // order, so the first detail appears first in the container.
                mview.addView(inflate);
            }

        }
        // Hides the bottom connector on the last entry and the top connector on the first, so
        // lines join only neighbouring entries. Example with three entries: position 0 shows only
        // the bottom line, position 1 shows both, position 2 shows only the top; a single entry
        // shows neither.
        if (helper.getPosition() == getData().size() - 1) {
            helper.setVisible(R.id.linebottom, false);
        } else {
            helper.setVisible(R.id.linebottom, true);
        }
        // Visibility is set in both directions rather than only hidden, because a recycled holder
        // keeps whatever visibility it had at an earlier position.
        if (helper.getPosition() == 0) {
            helper.setVisible(R.id.linetop, false);
        } else {
            helper.setVisible(R.id.linetop, true);
        }

        // The day count and start date are shown as the entry supplies them, without formatting.
        helper.setText(R.id.jihua_tianshu, item.getDateCount());
        helper.setText(R.id.jihua_shijian, item.getStartDate());
        // Status codes "0" to "3" map to four labels; a blank or any other code leaves the label
        // empty. The checks are separate ifs, but only one can match a given string.
        String status = "";
        if (!StringUtils.isBlank(item.getStatus())) {
            if (item.getStatus().equals("0")) {
                status = "未开始";
            }
            if (item.getStatus().equals("1")) {
                status = "已开始";
            }
            if (item.getStatus().equals("2")) {
                status = "已过期";
            }
            if (item.getStatus().equals("3")) {
                status = "已停止";
            }
        }
        // Set even when empty, so a recycled row does not keep the previous entry's status label.
        helper.setText(R.id.jihua_zhuangtai, status);
    }

    /**
     * Posts an execution record for one plan detail and, on success, broadcasts
     * QBCEvent.UpdateFangan with an empty payload so EventBus subscribers can refresh. It is
     * called only from the execution listener, for the information type, the alert type and the
     * unmatched service-code fallback.
     */
    public void querenfangan(QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody) {
        // A new presenter is created from the adapter's context on every call; nothing is kept
        // between taps.
        QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter = new QBCfuwuzhongxin_Presenter(mContext);
        qbCfuwuzhongxin_presenter.planutdexec(qbcQuestionaireaddsendBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorMsg) {
                // A failure shows the reported message as a centred toast and posts no event, so
                // subscribers to UpdateFangan learn only of successful calls.
                ToastCenterUtils.toastCentershow(errorMsg);
            }

            @Override
            public void showNetResult(Object object) throws JSONException {
                // The result object itself is not read; success alone triggers the refresh event.
                EventBus.getDefault().post(new QBCEvent.UpdateFangan(""));
            }
        });
    }
}
