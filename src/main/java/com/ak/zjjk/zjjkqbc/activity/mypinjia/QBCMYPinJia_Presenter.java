/*
 * Builds and sends the three evaluation requests behind the doctor's rating screens: a paged list
 * of the current doctor's evaluations, a lookup by one id, and the doctor's written reply. Each
 * method takes the token header map from QBCHttpUtil, fills a request body, calls the API server,
 * maps the result through QBCHttpResultStrFunc and hands it to the caller's SubscriberNetWork. The
 * request runs on the RxJava IO scheduler and the subscriber's callbacks run on the Android main
 * thread, so callers may update views directly inside them.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCMyGetPinJiaBody;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCMyhuifu;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCMYPinJia_Presenter {
    /**
     * Used to build the token headers and, in getpjList, to read the logged-in user's uid;
     * QBCMyPinJiaActivity passes itself here.
     */
    public Context mContext;
    public QBCMYPinJia_Presenter(Context curContext) {
        super();
        this.mContext=curContext;
    }
    //我的评价
    public void getpjList(int page,int size,String status,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMyGetPinJiaBody body=new QBCMyGetPinJiaBody();
        body.evaluationStatus=status;
        body.pageIndex=page;
        body.pageSize=size;
        // The doctor filter is read from the stored login info rather than taken from the caller,
        // so the list is always the current user's.
        body.doctorUid=QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().getMyPinjia_findPage(body,headmap);
        // Subscribing on the IO scheduler keeps the network call off the UI thread, and observing
        // on the main thread delivers results there; onBackpressureDrop discards emissions the
        // subscriber is not ready to take.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    public void findByPerformeId(String id,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean body=new QBCIdBean();
        body.id=id;
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().findByPerformeId(body,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * The data argument is sent as the evaluation text for the record with this id.
     */
    public void doctorEvaluation(String id,String data,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMyhuifu body=new QBCMyhuifu();
        body.id=id;
        body.evaluation=data;
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().doctorEvaluation(body,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

}
