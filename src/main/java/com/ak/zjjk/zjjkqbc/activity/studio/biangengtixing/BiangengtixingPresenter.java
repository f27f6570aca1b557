/*
 * Requests one page of change reminders for a doctor and hands the unwrapped result to the
 * caller's subscriber on the main thread. The request body carries the page index, page size and
 * the doctor's uid. The headers come from the token parameter map for this context.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.biangengtixing;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCgetContractListBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BiangengtixingPresenter {

    public Context mContext;

    public BiangengtixingPresenter(Context curContext) {
        mContext = curContext;
    }

    public void getAlternations(String uid, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCgetContractListBody body = new QBCgetContractListBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        body.doctorUid = uid;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getAlternations(body,headmap);
        // The call runs on the IO scheduler and QBCHttpResultStrFunc unwraps the response before
        // the subscriber receives it on the main thread; items arriving faster than they are
        // consumed are dropped.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
