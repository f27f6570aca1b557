/*
 * Presenter that requests the area list for one area code from the QBC API and hands the result to
 * the caller's subscriber.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCJuweihui_Presenter {
    public Context mContext;

    public QBCJuweihui_Presenter(Context curContext) {
        this.mContext = curContext;
    }


    /**
     * Each call sends a new request with token headers from QBCHttpUtil and a body that holds only
     * areaCode. The response passes through QBCHttpResultStrFunc, the request runs on the io
     * scheduler, and onNext or onError reach the subscriber on the Android main thread. No
     * Subscription is returned, so cancelling goes through the subscriber that was passed in.
     */
    public void arealist(String areaCode, SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAreaBody mQBCAreaBody = new QBCAreaBody();
        mQBCAreaBody.areaCode = areaCode;
        Observable<QBCHttpResult<Object>> obs = QBCHttpUtil.getApiServer().arealist(mQBCAreaBody, headmap);
        obs.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(SubscriberNetWork);
    }



}
