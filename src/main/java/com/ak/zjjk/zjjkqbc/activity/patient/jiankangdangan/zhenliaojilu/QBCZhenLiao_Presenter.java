/*
 * Sends one of four record requests for a single visit through QBCHttpUtil's API. exam and check
 * post a QBCCheckBody, while medical and ruyuan post a QBCRuyuanBody, each filled from the same
 * four strings. Every call builds the header map, runs the request on the io scheduler and hands
 * the converted result to the given subscriber on the main thread. Only the context is kept
 * between calls, so calls are independent and may overlap.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 诊疗记录: the records of one visit (exams) from the hospital system.
 */
public class QBCZhenLiao_Presenter {
    /**
     * Every call reads the login token through this context.
     */
    public Context mContext;

    /**
     * Each activity shown passes itself as the context.
     */
    public QBCZhenLiao_Presenter(Context curContext) {
        this.mContext = curContext;
    }

    /**
     * 功能描述: 检查记录（exam）. The patient id, visit number, visit type and record id are sent as
     * given.
     */
    public void exam(String patientId, String visitNo, String visitType, String id, SubscriberNetWork<Object> subscriberNetWork) {
        // The header map is built per call rather than kept, so each request reads the token at
        // the moment it is sent.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCheckBody mQBCCheckBody = new QBCCheckBody();
        mQBCCheckBody.patientId = patientId;
        mQBCCheckBody.visitNo = visitNo;
        mQBCCheckBody.visitType = visitType;
        mQBCCheckBody.id = id;
        // No argument is checked or trimmed here before the call.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().exam(mQBCCheckBody, headmap);
        // QBCHttpResultStrFunc maps the QBCHttpResult wrapper to the value the subscriber
        // receives. The request and its unsubscription run on the io scheduler, and observeOn
        // moves results and errors to the main thread so subscribers can touch views.
        // onBackpressureDrop discards values the subscriber has not requested. Nothing is
        // returned, so the subscriber passed in is the only handle on the call.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 功能描述: 检验记录（check）: the lab report of a visit with its result items.
     */
    public void check(String patientId, String visitNo, String visitType, String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCheckBody mBody = new QBCCheckBody();
        mBody.patientId = patientId;
        mBody.visitNo = visitNo;
        mBody.visitType = visitType;
        mBody.id = id;
        // This is built exactly like exam; only the endpoint differs. QBCJianYanData_Activity
        // reads its answer as a list of QBCCheckBean.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().check(mBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 功能描述: 门诊病历（medical）: the outpatient record of a visit.
     */
    public void medical(String patientId, String visitNo, String visitType, String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCRuyuanBody mBody = new QBCRuyuanBody();
        mBody.patientId = patientId;
        mBody.visitNo = visitNo;
        mBody.visitType = visitType;
        mBody.id = id;
        // The same four values go in a QBCRuyuanBody instead. QBCMenZhenActivity reads the answer
        // as a list of QBCZljlDataBean.DiagnosisInfoBean.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().medical(mBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 功能描述: 住院病案首页（medical/head）: the record of a hospital stay.
     */
    public void ruyuan(String patientId, String visitNo, String visitType, String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCRuyuanBody mBody = new QBCRuyuanBody();
        mBody.patientId = patientId;
        mBody.visitNo = visitNo;
        mBody.visitType = visitType;
        mBody.id = id;
        // This matches medical apart from the endpoint, and QBCZhuYuanActivity reads the answer
        // with the same bean type.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().ruyuan(mBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
