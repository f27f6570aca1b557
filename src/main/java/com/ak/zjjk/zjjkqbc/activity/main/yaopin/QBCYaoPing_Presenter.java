/*
 * Sends a drug search by name, paged by index and size, to the server. The result reaches the
 * caller's subscriber on the Android main thread.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCYaoPing_Presenter {

    public Context mContext;

    public QBCYaoPing_Presenter(Context curContext) {
        this.mContext = curContext;
    }


    /**
     * 按药品名称分页查询药品
     *
     * @param subscriber
     */
    public void gertYaoPing(String physicName,int pageIndex,int pageSize, SubscriberNetWork<Object> subscriber) {
        // Headers are built from mContext on every call, so they reflect the state at the time of
        // the request.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The request body carries only the search name and paging values, copied unchanged from
        // the arguments.
        QBCYAoPingBody bean=new QBCYAoPingBody();
        bean.pageSize = pageSize;
        bean.pageIndex = pageIndex;
        bean.physicName = physicName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().gertYaoPing(bean,headmap);
        // Network work runs and unsubscribes on the IO scheduler. Results arrive on the main
        // thread, so the subscriber can update views, and items it cannot keep up with are
        // dropped.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriber);
    }

}
