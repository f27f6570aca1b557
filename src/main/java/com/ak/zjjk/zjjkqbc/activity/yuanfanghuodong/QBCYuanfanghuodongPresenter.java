/*
 * Sends five activity requests to the API server: apply to an activity, fetch one, list by
 * organisation, list by user, and cancel. Each method builds a header map with
 * QBCHttpUtil.getQBCParamMap_ZH_Token and fills a request body, mostly from the logged-in user's
 * profile looked up through the stored context. It then takes the Observable the API server
 * returns and runs it through the same pipeline, ending at the caller's SubscriberNetWork. The
 * methods share only mContext and can be called in any order.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCYuanfanghuodongPresenter {
    /**
     * Used both for the header map and for every QBCUserInfoBean lookup, so it must be set, as the
     * constructor does, before any request method runs.
     */
    public Context mContext;

    public QBCYuanfanghuodongPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Builds the application from the activity id plus organisation, department, name and title
     * taken from the current user profile; applyStatus is always sent as "0".
     */
    public void activityapplyadd(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCActivitylistaddBody mQBCActivitylistaddBody = new QBCActivitylistaddBody();
        mQBCActivitylistaddBody.activityId = id;
        mQBCActivitylistaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCActivitylistaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mQBCActivitylistaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mQBCActivitylistaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mQBCActivitylistaddBody.applyStatus =  "0";
        mQBCActivitylistaddBody.userName =  QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mQBCActivitylistaddBody.userLevel =  QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        // Only builds the request; nothing is sent until subscribe is called below.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().activityapplyadd(mQBCActivitylistaddBody, headmap);
        // The result is mapped through QBCHttpResultStrFunc. subscribeOn(io) keeps the network
        // call off the main thread, and observeOn(mainThread) lets the subscriber touch views.
        // onBackpressureDrop discards items the subscriber cannot yet accept. The other four
        // methods repeat this chain unchanged.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Fetches one activity by pairing its id with the current user's uid.
     */
    public void activityget(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCActivitylistByIdBody mQBCActivitylistByIdBody = new QBCActivitylistByIdBody();
        mQBCActivitylistByIdBody.uid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCActivitylistByIdBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().activityget(mQBCActivitylistByIdBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Lists activities for the user's organisation code at the given page; no page size is set
     * here, so the body's default applies.
     */
    public void activitylist(int pageIndex, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCActivitylistBody mQBCActivitylistBody = new QBCActivitylistBody();
        mQBCActivitylistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCActivitylistBody.pageIndex = pageIndex;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().activitylist(mQBCActivitylistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void activitylistByUid(int pageIndex, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCActivitylistByuidBody mQBCActivitylistByuidBody = new QBCActivitylistByuidBody();
        mQBCActivitylistByuidBody.pageIndex = pageIndex;
        // A fixed page size of 9999 lets one page carry up to 9999 entries, so callers normally
        // need only the first page index.
        mQBCActivitylistByuidBody.pageSize = 9999;
        mQBCActivitylistByuidBody.uid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().activitylistByUid(mQBCActivitylistByuidBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Cancellation sends only the id, with no user fields.
     */
    public void Offcancel(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQvXiaoBody body = new QBCQvXiaoBody();
        body.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().Offcancel(body, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

}
