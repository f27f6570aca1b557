/*
 * Sends two consultation queries to the API server and hands each result to a subscriber supplied
 * by the caller. Each method builds a token header map from the stored context and fills a request
 * body. It then runs the call on the io scheduler and observes on the Android main thread, so the
 * subscriber's callbacks may update views. Each QBCHttpResult passes through QBCHttpResultStrFunc
 * before it is delivered.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCWEnzhenxiaojie_Presenter {
    /**
     * Context used on each call to build the token headers.
     */
    public Context mContext;

    public QBCWEnzhenxiaojie_Presenter(Context curContext) {
        mContext = curContext;
    }

    public void recordsget(String consultUid, String consultNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCRecordsgetBody mQBCRecordsgetBody = new QBCRecordsgetBody();
        mQBCRecordsgetBody.consultUid = consultUid;
        mQBCRecordsgetBody.consultNo = consultNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .recordsget(mQBCRecordsgetBody, headmap);
        // onBackpressureDrop discards items the subscriber has not requested, and unsubscription
        // also runs on io.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void BinLi_info(String consultId, String consultNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCBinLiBody mQBCRecordsgetBody = new QBCBinLiBody();
        // The consultation id is sent in the body's id field, while recordsget sends consultUid.
        mQBCRecordsgetBody.id = consultId;
        mQBCRecordsgetBody.consultNo = consultNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .BinLi_info(mQBCRecordsgetBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

}
