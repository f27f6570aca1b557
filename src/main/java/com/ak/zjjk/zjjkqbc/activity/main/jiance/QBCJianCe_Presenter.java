/*
 * Sends monitoring-related requests to the API server and delivers each response to the caller's
 * SubscriberNetWork. All five methods follow the same path: build a token header map from the
 * stored Context, fill a request body, and call the matching QBCHttpUtil.getApiServer() method.
 * The QBCHttpResult is then mapped through QBCHttpResultStrFunc, the request runs on the io
 * scheduler, and results arrive on the Android main thread so callbacks may update views. Nothing
 * is returned; callers react only through the subscriber, and no state besides the Context is kept
 * between calls.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCAppinterveneBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCInterveneBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetJianCeListBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetheadBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetjianceDataBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCJianCe_Presenter {
    /**
     * Within this class it is used only to build the token header map for each request.
     */
    public Context mContext;

    public QBCJianCe_Presenter(Context curContext) {
        this.mContext = curContext;
    }


    /**
     * state is sent as interveneStatus, and the list activity passes "1". StaTime and EndTime go
     * unchanged into monitorTimeStart and monitorTimeEnd, so their format is whatever the caller
     * supplies.
     */
    public void getJianCeList(int pageIndex, int PageSize, String StaTime, String EndTime, String state, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetJianCeListBody qbCjianliangListBody = new QBCgetJianCeListBody();
        qbCjianliangListBody.pageIndex = pageIndex;
        qbCjianliangListBody.pageSize = PageSize;
        qbCjianliangListBody.monitorTimeStart = StaTime;
        qbCjianliangListBody.monitorTimeEnd = EndTime;
        qbCjianliangListBody.interveneStatus = state;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().
                getJianCeList(qbCjianliangListBody, headmap);
        // Subscribing starts the request; onBackpressureDrop discards emissions the subscriber
        // cannot keep up with.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Requests one record's data by id and type.
     */
    public void getjianceData(String id, String type, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetjianceDataBody qbCjianliangListBody = new QBCgetjianceDataBody();
        qbCjianliangListBody.id = id;
        qbCjianliangListBody.type=type;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getjianceData(qbCjianliangListBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Requests data keyed by visit number and patient id.
     */
    public void gethead(String visitNo,String patientId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetheadBody qbCjianliangListBody = new QBCgetheadBody();
        qbCjianliangListBody.visitNo=visitNo;
        qbCjianliangListBody.patientId=patientId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().gethead(qbCjianliangListBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends the caller-built body as given; this method adds only the headers.
     */
    public void intervene(QBCInterveneBody qbCInterveneBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().
                intervene(qbCInterveneBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * Sends a body holding only archiveId.
     */
    public void App_intervene(String archiveId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAppinterveneBody qbCInterveneBody=new QBCAppinterveneBody();
        qbCInterveneBody.archiveId=archiveId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().
                App_intervene(qbCInterveneBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
