/*
 * Sends the doctor-side network requests for the service list, patient search, paged patient
 * search, mass messages, chat messages, questionnaires, group-send history, archive id lookup and
 * chronic-disease counts. Every method follows the same path: it builds a header map with
 * QBCHttpUtil.getQBCParamMap_ZH_Token, builds or completes a request body, often from the
 * logged-in user's data in QBCUserInfoBean, and calls the matching method of
 * QBCHttpUtil.getApiServer(). The result is mapped through QBCHttpResultStrFunc and delivered to
 * the caller's SubscriberNetWork. Work runs on an io scheduler and results arrive on the Android
 * main thread. Nothing is returned, and the only state kept is the context.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import android.content.Context;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddChatBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddMassBody;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCGetmanbingslBody;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCqfLslistBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each call starts its own request and discards the Subscription returned by subscribe, so one
 * instance can serve many calls; cancelling is left to the subscriber.
 */
public class QBCfuwuzhongxin_Presenter {

    public Context mContext;

    /**
     * The context is used by every method both for the header map and for the user lookup, so it
     * must stay usable for as long as requests are being started.
     */
    public QBCfuwuzhongxin_Presenter(Context curContext) {
        mContext = curContext;
    }

    //用户服务列表
    public void userservicelist(SubscriberNetWork<Object> subscriberNetWork) {
        // The header map is built fresh on each call, not stored in a field.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUserservicelistBody mQBCuserservicelistBody = new QBCUserservicelistBody();
        // doctorUid comes from the stored user, not from a parameter, so the list is always for
        // the doctor currently logged in.
        mQBCuserservicelistBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().userservicelist(mQBCuserservicelistBody, headmap);
        // The same chain appears in every method: subscribeOn(io) runs the call off the main
        // thread, unsubscribeOn(io) keeps teardown there as well, and observeOn(mainThread)
        // delivers the subscriber's callbacks on the UI thread so they may touch views.
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //患者搜索列表
    public void pmpatientlist(String serachtext, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCpmpatientlistBody mQBCpmpatientlistBody = new QBCpmpatientlistBody();
        mQBCpmpatientlistBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // The search text is sent as given; no trim or empty check is done here, so null or an
        // empty string goes to the server unchanged.
        mQBCpmpatientlistBody.patientName = serachtext;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().pmpatientlist(mQBCpmpatientlistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //患者分页搜索列表
    public void usersplist(int pageIndex,String serachtext, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUsersplistBody mQBCUsersplistBody = new QBCUsersplistBody();
        mQBCUsersplistBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCUsersplistBody.serviceObjectName = serachtext;
        // pageIndex is passed through unchecked and no page size is set on this body.
        mQBCUsersplistBody.pageIndex = pageIndex;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().usersplist(mQBCUsersplistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //新增群发
    public void addmass(QBCAddMassBody qbcAddMassBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The caller's body is changed in place: its department and organization fields are
        // overwritten with the logged-in user's values, so anything the caller put there is lost.
        qbcAddMassBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        qbcAddMassBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        qbcAddMassBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcAddMassBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        // massType is forced to "2" only here; massplansave leaves massType as the caller set it.
        qbcAddMassBody.massType = "2";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().addmass(qbcAddMassBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //保存群发计划
    public void massplansave(QBCAddMassBody qbcAddMassBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // As in addmass, the caller's body gets the user's department and organization written
        // into it before sending.
        qbcAddMassBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        qbcAddMassBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        qbcAddMassBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcAddMassBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().massplansave(qbcAddMassBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //发送问诊消息
    public void addchat(QBCAddChatBody qbcAddChatBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // sendName is always replaced by the logged-in user's real name, whatever the caller set.
        qbcAddChatBody.sendName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        qbcAddChatBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        qbcAddChatBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        qbcAddChatBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcAddChatBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().addchat(qbcAddChatBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);

    }

    //发送问卷
    public void questionaireaddsend(QBCQuestionaireaddsendBody mQBCQuestionaireaddsendBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // name is overwritten with the user's real name; planutdexec does the same to the same
        // body type but posts it to a different endpoint.
        mQBCQuestionaireaddsendBody.name = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().questionaireaddsend(mQBCQuestionaireaddsendBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }


    //提交随访问卷
    public void planutdexec(QBCQuestionaireaddsendBody mQBCQuestionaireaddsendBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        mQBCQuestionaireaddsendBody.name = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().planutdexec(mQBCQuestionaireaddsendBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }


    //群发聊天记录
    public void qfLslist(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCqfLslistBody qbCqfLslistBody = new QBCqfLslistBody();
        // sendUid is the logged-in user, so only that user's own sent messages are listed;
        // pageIndex and pageSize are forwarded without checks.
        qbCqfLslistBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCqfLslistBody.pageIndex = pageIndex;
        qbCqfLslistBody.pageSize = pageSize;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().qfLslist(qbCqfLslistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //获取档案id
    public void getDanAnId(String uid, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        GetDanAnIdBean  getDanAnIdBean=new GetDanAnIdBean();
        // Unlike most methods here, the uid comes from the caller rather than the logged-in user,
        // so any user's archive id can be requested.
        getDanAnIdBean.uid = uid;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getDanAnId(getDanAnIdBean, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //慢病患者统计
    public void getmanbingsl(String deptCode,String labelCode,String labelGroupCode,String manageLevel,
                                  SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetmanbingslBody mQBCGetmanbingslBody = new QBCGetmanbingslBody();
        // Null or empty filters are skipped and their fields keep the body's default; for example
        // labelCode "" and manageLevel "A" set only manageLevel.
        if (!TextUtils.isEmpty(labelCode)) {
            mQBCGetmanbingslBody.labelCode = labelCode;
        }
        if (!TextUtils.isEmpty(labelGroupCode)) {
            mQBCGetmanbingslBody.labelGroupCode = labelGroupCode;
        }
        if (!TextUtils.isEmpty(manageLevel)) {
            mQBCGetmanbingslBody.manageLevel = manageLevel;
        }
        // deptCode has no such check, so an empty or null value is sent as is, while orgCode
        // always comes from the logged-in user.
        mQBCGetmanbingslBody.deptCode = deptCode;
        mQBCGetmanbingslBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getmanbingsl(mQBCGetmanbingslBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }
}
