/*
 * Wraps each request to the cooperative-consultation backend. Each request method builds or takes
 * a request body, gets token headers from the Context given at construction, calls the matching
 * API service method, and maps the raw result through QBCHttpResultStrFunc. The request runs on
 * the io scheduler and the result reaches the caller's SubscriberNetWork on the Android main
 * thread. The methods share no state apart from mContext, so they can be called in any order.
 * getDzbl with a blank id is the one case where no request is sent.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCAdmissionsBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCgetDzblBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.github.fenlaza.util.StringUtils;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCXiezuo_workplat_Presenter {

    /**
     * The Context is kept for two uses: building the token header map on every call, and reading
     * the logged-in user's uid for list queries.
     */
    public QBCXiezuo_workplat_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * Public and mutable, so whatever Context it holds when a method runs is the one used for
     * headers and uid lookup.
     */
    public Context mContext;




    /**
     * Pages through the consultation records for one status. applyUid is always set to the
     * logged-in user's uid, and no session filter is set.
     */
    public void coopDiagnosisReclist(int pageIndex, int pageSize, String Status, String serviceCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCcoopDiagnosisReclistBody mQBCcoopDiagnosisReclistBody = new QBCcoopDiagnosisReclistBody();
        mQBCcoopDiagnosisReclistBody.status = Status;
        mQBCcoopDiagnosisReclistBody.pageIndex = pageIndex;
        mQBCcoopDiagnosisReclistBody.pageSize = pageSize;
        // The uid is read fresh on each call, so a user switch between calls is reflected in the
        // next request.
        mQBCcoopDiagnosisReclistBody.applyUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().coopDiagnosisReclist(mQBCcoopDiagnosisReclistBody, headmap);
        // map converts the wrapped result before delivery. subscribeOn(io) keeps the network call
        // off the UI thread, and observeOn(mainThread) lets the subscriber touch views directly.
        // onBackpressureDrop discards emissions the subscriber cannot keep up with instead of
        // buffering them. The same chain is repeated in every method below.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Same endpoint and fields as coopDiagnosisReclist, except that serviceCode is also sent as
     * sessionId, narrowing the list to that session.
     */
    public void coopDiagnosisReclistone(int pageIndex, int pageSize, String Status, String serviceCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCcoopDiagnosisReclistBody mQBCcoopDiagnosisReclistBody = new QBCcoopDiagnosisReclistBody();
        mQBCcoopDiagnosisReclistBody.sessionId = serviceCode;
        mQBCcoopDiagnosisReclistBody.status = Status;
        mQBCcoopDiagnosisReclistBody.pageIndex = pageIndex;
        mQBCcoopDiagnosisReclistBody.pageSize = pageSize;
        mQBCcoopDiagnosisReclistBody.applyUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().coopDiagnosisReclist(mQBCcoopDiagnosisReclistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }




    /**
     * Fetches one record by its id; only the id field of the body is filled.
     */
    public void coopDiagnosisRecget(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCcoopDiagnosisRecgetBody mQBCcoopDiagnosisReclistBody = new QBCcoopDiagnosisRecgetBody();
        mQBCcoopDiagnosisReclistBody.id =  id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().coopDiagnosisRecget(mQBCcoopDiagnosisReclistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }



    /**
     * The caller's body is sent as-is, not copied, so the caller must fill every field the server
     * needs before calling.
     */
    public void coopDiagnosisRecmodify(QBCcoopDiagnosisRecmodifyBody  curQBCcoopDiagnosisRecmodifyBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisReclistBody = curQBCcoopDiagnosisRecmodifyBody;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().coopDiagnosisRecmodify(mQBCcoopDiagnosisReclistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }




    /**
     * Sends the same body type as coopDiagnosisRecmodify, but to the coopcheckSourceTime endpoint.
     * The caller's object is again sent without copying.
     */
    public void coopcheckSourceTime(QBCcoopDiagnosisRecmodifyBody  curQBCcoopDiagnosisRecmodifyBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisReclistBody = curQBCcoopDiagnosisRecmodifyBody;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().coopcheckSourceTime(mQBCcoopDiagnosisReclistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    public void cancel(QBCCancelBody qbcCancelBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Mutates the caller's body: consultStatusCancel is overwritten with "3" whatever it held
        // before. "3" is also the status the list adapter labels as cancelled.
        qbcCancelBody.consultStatusCancel="3";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cancel(qbcCancelBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Accepts a consultation. Both id and dialogueId are copied into a fresh QBCAdmissionsBody,
     * and null values are passed through unchecked.
     */
    public void admissions(String id,String dialogueId, final SubscriberNetWork<Object> subscriberNetWork) {
        final Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAdmissionsBody admissionsBody=new QBCAdmissionsBody();
        admissionsBody.id=id;
        admissionsBody.dialogueId=dialogueId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().admissions(admissionsBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void getDzbl(String id, final SubscriberNetWork<Object> subscriberNetWork) {
        final Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // A blank id short-circuits: no request is made, and the subscriber gets showErrorInfo
        // with an empty message instead of a network result.
        if (StringUtils.isBlank(id)) {
            subscriberNetWork.showErrorInfo("");
        } else {
            QBCgetDzblBody qbcbody = new QBCgetDzblBody();
            qbcbody.id = id;
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getDzbl(qbcbody, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
    }



    /**
     * Looks up by ID card number. The value is placed in a QBCOnIdBean and sent without
     * validation.
     */
    public void getOniD(String idCardNo, final SubscriberNetWork<Object> subscriberNetWork) {
        final Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCOnIdBean qbcbody = new QBCOnIdBean();
        qbcbody.idCardNo = idCardNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getOniD(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }








    // 问诊视频
    public void getShiPinlist(QBCShiPinListBody qbcbody, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The caller's pageSize is always overwritten with 999, and the caller's object keeps that
        // value after the call, so one page is requested for the whole video list.
        qbcbody.pageSize = 999;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getShiPinlist(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
