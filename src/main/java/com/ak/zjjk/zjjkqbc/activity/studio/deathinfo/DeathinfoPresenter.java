/*
 * Builds the paged death-record request and runs it through the shared HTTP layer. It takes
 * headers from QBCHttpUtil and sends a GetDeathMemberByTeamBody as the body. An Rx chain then
 * delivers the mapped result to the caller's SubscriberNetWork.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.deathinfo;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeathinfoPresenter {
    public Context mContext;

    public DeathinfoPresenter(Context curContext) {
        this.mContext = curContext;
    }

    /**
     * Page index and size arrive as strings and are parsed here, so non-numeric text throws
     * NumberFormatException before any request is made.
     */
    public void getDeathInfobeanList(String startdate, String enddate, String text, String pageIndex, String pageSize, SubscriberNetWork<Object> subscriberNetWork) {

        // Header map carrying the token, built from the stored context.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        GetDeathMemberByTeamBody mgetDeathMemberByTeamBody = new GetDeathMemberByTeamBody();
        mgetDeathMemberByTeamBody.search = text;
        mgetDeathMemberByTeamBody.deathStartDate = startdate;
        mgetDeathMemberByTeamBody.deathEndDate = enddate;
        mgetDeathMemberByTeamBody.pageSize = Integer.parseInt(pageSize);
        mgetDeathMemberByTeamBody.pageIndex = Integer.parseInt(pageIndex);

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().fdsPatientDeathRecfindPage(mgetDeathMemberByTeamBody, headmap);
        // Network work runs on the io scheduler and results arrive on the main thread, so the
        // subscriber's callbacks may touch views; items the subscriber cannot keep up with are
        // dropped.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onBackpressureDrop()
            .subscribe(subscriberNetWork);
    }
}
