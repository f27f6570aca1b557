/*
 * Builds the start-up network requests: a version check that sends the app's version name, and a
 * token refresh that sends an empty base body. Both map the raw result through
 * QBCHttpResultStrFunc, run the call on the IO scheduler and deliver the outcome on the Android
 * main thread to the subscriber the caller passes in.
 */
package com.ak.zjjk.zjjkqbc.activity.Index;

import android.content.Context;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCIndex_Presenter {
    /**
     * Used only by tokenrefresh, which builds its headers from it.
     */
    public Context mContext;

    public QBCIndex_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 获取版本
     */
    public void getVersionInfo(SubscriberNetWork<Object> subscriberNetWork) {
        // Headers for this call are built without a context, unlike tokenrefresh, and the body
        // carries CommonConfig.versionName as its versionCode.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
        QBCAppVersionCfgBody mLQPwdLoginInBody = new QBCAppVersionCfgBody();
        mLQPwdLoginInBody.setVersionCode(CommonConfig.versionName);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getVersionInfo(mLQPwdLoginInBody, headmap);
        // Subscribing starts the request; because of observeOn, the subscriber's callbacks run on
        // the main thread.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * token刷新
     */
    public void tokenrefresh(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);
        QBCBaseBody mQBCBaseBody = new QBCBaseBody();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().tokenrefresh(mQBCBaseBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

}
