/*
 * Wraps each of nine server calls in one presenter method that builds a request body from its
 * arguments, attaches a header map built from mContext, and subscribes the caller's
 * SubscriberNetWork. Each method copies its arguments into a fresh body object, asks QBCHttpUtil's
 * API server for an Observable of QBCHttpResult, and maps that through QBCHttpResultStrFunc before
 * the caller sees it. The work runs on the io scheduler and results arrive on the Android main
 * thread. The methods share only mContext and can be called in any order.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCUpdateBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCBiaoQian_Presenter {
    /**
     * Context read on every call to build the header map, so it must stay usable for as long as
     * requests are issued.
     */
    public Context mContext;

    /**
     * Stores the context as given, with no check.
     */
    public QBCBiaoQian_Presenter(Context curContext) {
        this.mContext = curContext;
    }

    /**
     * Sends the three filters in a QBCGetBiaoQianlistBody; any null argument is copied into the
     * body unchanged.
     */
    public void getBiaoQianlist(String showSelectedFlag, String patientName, String labelManageDetailId, SubscriberNetWork<Object> subscriberNetWork) {
        // Headers are rebuilt on every call rather than cached, so each request picks up whatever
        // getQBCParamMap_ZH_Token returns from mContext at that moment.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetBiaoQianlistBody cGetBiaoQianlistBody = new QBCGetBiaoQianlistBody();
        cGetBiaoQianlistBody.showSelectedFlag = showSelectedFlag;
        cGetBiaoQianlistBody.patientName = patientName;
        cGetBiaoQianlistBody.labelManageDetailId = labelManageDetailId;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getBiaoQianlist(cGetBiaoQianlistBody, headmap);
        // Unwraps the result through QBCHttpResultStrFunc. The request is subscribed and
        // unsubscribed on the io scheduler. The subscriber's callbacks run on the main thread so
        // it can touch views. onBackpressureDrop discards emissions the subscriber cannot yet
        // accept instead of buffering them.
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends the id and new labelName together in one QBC_BQmodifyBody to the BQ_modify endpoint.
     */
    public void BQ_modify(String id, String labelName, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBC_BQmodifyBody qbc_bQmodifyBody = new QBC_BQmodifyBody();
        qbc_bQmodifyBody.id = id;
        qbc_bQmodifyBody.labelName = labelName;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().BQ_modify(qbc_bQmodifyBody, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends a list of archive ids with one labelManageDetailId, so a single request covers many
     * archives; the list is attached as given, not copied.
     */
    public void addBQ_HZ(List<String> archiveIds, String labelManageDetailId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCpatientBody qBCpatientBody = new QBCpatientBody();
        qBCpatientBody.archiveIds = archiveIds;
        qBCpatientBody.labelManageDetailId = labelManageDetailId;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().addBQ_HZ(qBCpatientBody, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Builds the same QBCHZIdBody as BQHZId but calls the getBQHZ endpoint, so the two methods
     * differ only in the server call.
     */
    public void getBQHZ(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCHZIdBody qbcHzIdBody = new QBCHZIdBody();
        qbcHzIdBody.id = id;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getBQHZ(qbcHzIdBody, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Same body shape as getBQHZ, routed to the BQHZID endpoint instead.
     */
    public void BQHZId(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCHZIdBody qbcHzIdBody = new QBCHZIdBody();
        qbcHzIdBody.id = id;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().BQHZID(qbcHzIdBody, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Pairs one archiveId with a list of labelManageDetailId values in a QBCXgbc_BQBody for the
     * xgbc_BQ endpoint.
     */
    public void xgbc_BQ(String archiveId, List<String> labelManageDetailIdList, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCXgbc_BQBody qbcXgbc_bqBody = new QBCXgbc_BQBody();
        qbcXgbc_bqBody.archiveId = archiveId;
        qbcXgbc_bqBody.labelManageDetailIdList = labelManageDetailIdList;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().xgbc_BQ(qbcXgbc_bqBody, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void getBiaoQianlist_(SubscriberNetWork<Object> subscriberNetWork) {
        // Takes no arguments. The body is a new QBCUpdateBody held as its QBCBaseBody type, and
        // none of its fields are set here before it is sent.
        QBCBaseBody mQBCBaseBody=new QBCUpdateBody();
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getBiaoQianlist_(mQBCBaseBody, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Like addBQ_HZ it sends many archive ids at once, but with a labelName string instead of a
     * labelManageDetailId, using QBCTJBQHZPatientBody.
     */
    public void addbqhzpatient(List<String> archiveIds,String labelName, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCTJBQHZPatientBody qBCpatientBody = new QBCTJBQHZPatientBody();
        qBCpatientBody.archiveIds = archiveIds;
        qBCpatientBody.labelName = labelName;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().addbqhzpatient(qBCpatientBody, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Wraps the id in a QBCBQRemoveBody for the qb_remove endpoint and delivers the result the
     * same way as the other methods.
     */
    public void qb_remove(String id,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCBQRemoveBody qbcbqRemoveBody=new QBCBQRemoveBody();
        qbcbqRemoveBody.id=id;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().qb_remove(qbcbqRemoveBody, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
