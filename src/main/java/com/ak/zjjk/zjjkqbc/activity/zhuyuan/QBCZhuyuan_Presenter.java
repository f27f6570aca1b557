/*
 * Sends the requests of the inpatient and outpatient patient screens: each method fills a request
 * body, fetches a header map from QBCHttpUtil using the stored context, calls one API endpoint and
 * hands the result to the caller's SubscriberNetWork. Every call uses the same chain: the response
 * goes through QBCHttpResultStrFunc, the request runs on the io scheduler and results arrive on
 * the Android main thread, so subscribers may touch views directly. No state is kept between calls
 * besides the context, which is also used to read organisation and tenant codes from
 * QBCUserInfoBean. Several methods pick between endpoints by string flags such as type "2" and
 * chronictype "0".
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCZhuyuan_Presenter {
    /**
     * Used for the token header map and, in ignore, ignore_off and menzhen_info, to read the
     * current user's stored codes.
     */
    public Context mContext;

    public QBCZhuyuan_Presenter(Context curContext) {
        this.mContext = curContext;
    }

    //入住科室  科室搜索
    public void get_dept_group(String search, String orgCode, SubscriberNetWork<Object> subscriberNetWork) {
        // Headers are built on each call rather than kept in the presenter.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBC_dept_groupBody mQBC_dept_groupBody = new QBC_dept_groupBody();
        mQBC_dept_groupBody.search = search;
        mQBC_dept_groupBody.orgCode = orgCode;
        // deptGroup is fixed to "ZY"; only search and orgCode come from the caller.
        mQBC_dept_groupBody.deptGroup = "ZY";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().get_dept_group(mQBC_dept_groupBody, headmap);
        // Chain shared by every request here: map passes each QBCHttpResult through
        // QBCHttpResultStrFunc, subscribeOn and unsubscribeOn put the network work and its
        // teardown on the io scheduler, observeOn delivers onNext, onError and onCompleted on the
        // main thread, and onBackpressureDrop discards items the subscriber is not ready to take.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //医生查询
    public void stafflistGrant(String search, String orgCode, String deptCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Same pattern as get_dept_group, with deptCode added and no fixed group value.
        QBC_staff_listGrantBody mQBC_staff_listGrantBody = new QBC_staff_listGrantBody();
        mQBC_staff_listGrantBody.search = search;
        mQBC_staff_listGrantBody.orgCode = orgCode;
        mQBC_staff_listGrantBody.deptCode = deptCode;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().stafflistGrant(mQBC_staff_listGrantBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //患者管理（type 为 "2" 时查门诊患者，否则查住院患者）
    public void hospitalpatientlist(String type, String queryStatus, String deptCode, String doctorUid, String inOrOut, String manageStatus,
                                    String orgCode, String patientNameOrBedNo, String outTimeStart, String outTimeEnd, String outDiagnoseName,
                                    int pageIndex, int pageSize, String chronictype,
                                    SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBC_hospital_patientBody mQBC_hospital_patientBody = new QBC_hospital_patientBody();
        // When manageStatus is "4", queryStatus is not copied, so the body keeps its initial value
        // for that field; a null manageStatus throws NullPointerException here.
        if (!manageStatus.equals("4")) {
            mQBC_hospital_patientBody.queryStatus = queryStatus;
        }
        // The remaining filters and paging values are copied as given for every branch, so clinic
        // requests still carry these fields as well.
        mQBC_hospital_patientBody.deptCode = deptCode;
        mQBC_hospital_patientBody.doctorUid = doctorUid;
        mQBC_hospital_patientBody.inOrOut = inOrOut;
        mQBC_hospital_patientBody.manageStatus = manageStatus;
        mQBC_hospital_patientBody.orgCode = orgCode;
        mQBC_hospital_patientBody.patientNameOrBedNo = patientNameOrBedNo;
        mQBC_hospital_patientBody.outTimeStart = outTimeStart;
        mQBC_hospital_patientBody.outTimeEnd = outTimeEnd;
        mQBC_hospital_patientBody.outDiagnoseName = outDiagnoseName;
        mQBC_hospital_patientBody.pageIndex = pageIndex;
        mQBC_hospital_patientBody.pageSize = pageSize;
        // Four endpoints are chosen by two flags: type "2" picks the clinic pair and anything else
        // the hospital pair, then chronictype "0" picks the plain endpoint and any other value the
        // _manbing one. For example, type "2" with chronictype "1" goes to
        // clinicpatientlist_manbing, and type "1" with chronictype "0" goes to
        // hospitalpatientlist.
        if (type.equals("2")) {
            // For the clinic branch the same search text and time range are also copied into
            // patientName, visitTimeStart and visitTimeEnd.
            mQBC_hospital_patientBody.patientName = patientNameOrBedNo;
            mQBC_hospital_patientBody.visitTimeStart = outTimeStart;
            mQBC_hospital_patientBody.visitTimeEnd = outTimeEnd;
            if (chronictype.equals("0")) {
                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().clinicpatientlist(mQBC_hospital_patientBody, headmap);
                httpResultObservable
                        .map(new QBCHttpResultStrFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);
            } else {
                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().clinicpatientlist_manbing(mQBC_hospital_patientBody, headmap);
                httpResultObservable
                        .map(new QBCHttpResultStrFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);
            }
        } else {
            // chronictype is compared with equals, so a null value throws NullPointerException
            // instead of reaching the _manbing branch; the same holds for type above.
            if (chronictype.equals("0")) {
                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().hospitalpatientlist(mQBC_hospital_patientBody, headmap);
                httpResultObservable
                        .map(new QBCHttpResultStrFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);
            } else {
                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().hospitalpatientlist_manbing(mQBC_hospital_patientBody, headmap);
                httpResultObservable
                        .map(new QBCHttpResultStrFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);
            }
        }


    }

    //建立治疗方案
    public void reportplan(QBCReportplanBody mQBCReportplanBody, SubscriberNetWork<Object> subscriberNetWork) {
        // The caller builds the whole plan body; it is sent unchanged.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().reportplan(mQBCReportplanBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //查看治疗方案
    public void planget(String id, SubscriberNetWork<Object> subscriberNetWork) {
        // Only id is set on the body before it is sent.
        QBCPlangetBody mQBCReportplanBody = new QBCPlangetBody();
        mQBCReportplanBody.id = id;
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().planget(mQBCReportplanBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //建立出院方案
    public void reportarchive(QBCReportarchiveBody mQBCReportarchiveBody, SubscriberNetWork<Object> subscriberNetWork) {
        // Like reportplan, the caller-built body is passed straight to the endpoint.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().reportarchive(mQBCReportarchiveBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //忽略（type 为 "2" 时走门诊接口）
    public void ignore(String type, String ignoreReason, String ignoreReasonCode, String visitNo, String hisPatientId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // One QBCHuLuehlBody serves both endpoints; orgCode comes from the stored user info, not
        // from the caller.
        QBCHuLuehlBody qbchulue = new QBCHuLuehlBody();
        qbchulue.hisPatientId = hisPatientId;
        qbchulue.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbchulue.ignoreReason = ignoreReason;
        qbchulue.ignoreReasonCode = ignoreReasonCode;
        qbchulue.visitNo = visitNo;
        // type "2" sends to mzignore and every other non-null value, such as "0" or "1", sends to
        // ignore; a null type throws NullPointerException.
        if (type.equals("2")) {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().mzignore(qbchulue, headmap);
            httpResultObservable
                    .map(new QBCHttpResultStrFunc<Object>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        } else {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().ignore(qbchulue, headmap);
            httpResultObservable
                    .map(new QBCHttpResultStrFunc<Object>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
    }

    //取消忽略（type 为 "2" 时走门诊接口）
    public void ignore_off(String type, String ignoreReason, String ignoreReasonCode, String visitNo, String hisPatientId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Body filled exactly as in ignore, so the same reason and visit fields reach the _off
        // endpoints.
        QBCHuLuehlBody qbchulue = new QBCHuLuehlBody();
        qbchulue.hisPatientId = hisPatientId;
        qbchulue.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbchulue.ignoreReason = ignoreReason;
        qbchulue.ignoreReasonCode = ignoreReasonCode;
        qbchulue.visitNo = visitNo;
        if (type.equals("2")) {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().mzignore_off(qbchulue, headmap);
            httpResultObservable
                    .map(new QBCHttpResultStrFunc<Object>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        } else {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().ignore_off(qbchulue, headmap);
            httpResultObservable
                    .map(new QBCHttpResultStrFunc<Object>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
    }

    //统计
    public void statistics(String queryStatus, String deptCode, String doctorUid, String inOrOut, String manageStatus, String orgCode,
                           String patientNameOrBedNo, String outTimeStart, String outTimeEnd, String outDiagnoseName, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Takes the same filters as hospitalpatientlist minus paging, type and chronictype;
        // queryStatus is copied even when manageStatus is "4", and a single endpoint is used.
        QBCStatisticsBody qbcStatisticsBody = new QBCStatisticsBody();
        qbcStatisticsBody.queryStatus = queryStatus;
        qbcStatisticsBody.deptCode = deptCode;
        qbcStatisticsBody.doctorUid = doctorUid;
        qbcStatisticsBody.inOrOut = inOrOut;
        qbcStatisticsBody.manageStatus = manageStatus;
        qbcStatisticsBody.orgCode = orgCode;
        qbcStatisticsBody.patientNameOrBedNo = patientNameOrBedNo;
        qbcStatisticsBody.outTimeStart = outTimeStart;
        qbcStatisticsBody.outTimeEnd = outTimeEnd;
        qbcStatisticsBody.outDiagnoseName = outDiagnoseName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().statistics(qbcStatisticsBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //门诊人员信息
    public void menzhen_info(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // tenantId and orgCode are read from the stored user info; the id argument is sent as
        // visitStaffNo.
        QBCMenZHeninfoBody qbcbody = new QBCMenZHeninfoBody();
        qbcbody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        qbcbody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcbody.visitStaffNo = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().menzhen_info(qbcbody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
