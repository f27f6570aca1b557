/*
 * Sends the two requests behind this screen: the category list and one page of a category's items.
 * Each one builds a request body and adds the token header map from QBCHttpUtil. It maps the raw
 * result through QBCHttpResultStrFunc and runs the call on the io scheduler. Callbacks are
 * delivered on the Android main thread, so the caller's SubscriberNetWork can update views
 * directly.
 */
package com.ak.zjjk.zjjkqbc.activity.caozuosp;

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

public class QBCczsp_Presenter {
    public Context mContext;
    public QBCczsp_Presenter(Context curContext){
        mContext = curContext;
    }
    /**
     * Requests the categories for the logged-in user's organization, tagged with the "doctor" app.
     */
    public void getop_list( SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCTopListBody qbcTopListBody = new QBCTopListBody();
        qbcTopListBody.app = "doctor";
        qbcTopListBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean( mContext).getOrgCode();
        // Page 1 with size 999 asks for the categories in a single response, so the tabs are built
        // without paging.
        qbcTopListBody.pageIndex = 1;
        qbcTopListBody.pageSize = 999;
        Observable<QBCHttpResult<Object>>    ageUpdateObservable = QBCHttpUtil.getApiServer().getop_list(qbcTopListBody, headmap);
        ageUpdateObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * The title is passed through unchanged, so it is null until a search sets it; the other body
     * fields stay unset.
     */
    public void getcaspData(String id,int pageIndex, int pageSize, String title, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCczspBody mQBCczspBody = new QBCczspBody();
        mQBCczspBody.pageIndex = pageIndex;
        mQBCczspBody.pageSize = pageSize;
        mQBCczspBody.classificationId = id;
        mQBCczspBody.title = title;
        Observable<QBCHttpResult<Object>>    ageUpdateObservable = QBCHttpUtil.getApiServer().getcaspData(mQBCczspBody
                , headmap);
        // Results that arrive faster than the subscriber takes them are dropped rather than
        // buffered.
        ageUpdateObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
