/*
 * Sends the micro-app requests. Each method builds a token header map from the stored context,
 * fills a request body, calls the matching QBCHttpUtil API endpoint and subscribes the caller's
 * SubscriberNetWork. Every method uses the same chain: the reply is unwrapped by
 * QBCHttpResultStrFunc on an io thread and delivered on the main thread, where callers update
 * views. Nothing is returned to the caller; results come only through the subscriber. wyyall sends
 * a bare QBCBaseBody, wyystaffget a body holding only uid, and the rest a QBCWyyBody with the
 * user's orgCode.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCWeiYingYong_Presenter {
    /**
     * Used on each call to build the token headers and to read the stored user's orgCode.
     */
    public Context mContext;

    public QBCWeiYingYong_Presenter(Context curContext) {
        mContext = curContext;
    }

    //获取全部微应用
    public void wyyall(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCBaseBody qbcBaseBody = new QBCBaseBody();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().wyyall(qbcBaseBody, headmap);
        // subscribeOn applies to the whole chain, so the request and the map both run on io;
        // observeOn comes after them, so only the subscriber's callbacks run on the main thread.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取科室列表
    public void wyydepthis(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCWyyBody qbcBaseBody = new QBCWyyBody();
        // orgCode is read from the stored user info on every call rather than cached, so it
        // follows whichever user is saved at call time.
        qbcBaseBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().wyydepthis(qbcBaseBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    //根据staff获取科室列表
    public void staffgetdept(String staffNo,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCWyyBody qbcBaseBody = new QBCWyyBody();
        qbcBaseBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // staffNo goes into the body as given, with no check for blank or null.
        qbcBaseBody.staffNo = staffNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().staffgetdept(qbcBaseBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    //根据科室获取该科室下医生列表
    public void wyystaffhis(String mdeptcode, String subOrgCode,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCWyyBody qbcBaseBody = new QBCWyyBody();
        qbcBaseBody.deptCode = mdeptcode;
        qbcBaseBody.subOrgCode = subOrgCode;
        // This query is the only one that sets microAppFlag, and it always sets it to "1".
        qbcBaseBody.microAppFlag = "1";
        qbcBaseBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // pageSize is inherited from QBCBaseBody; 9999 asks for the whole department in one page.
        qbcBaseBody.pageSize = 9999;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().wyystaffhis(qbcBaseBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    //获取平台医生列表
    public void wyystaffpt(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCWyyBody qbcBaseBody = new QBCWyyBody();
        // Here the single page holds 99999 entries, for the platform-wide doctor list.
        qbcBaseBody.pageSize = 99999;
        qbcBaseBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().wyystaffpt(qbcBaseBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取医生详情
    public void wyystaffget(String uid,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCWyyStaffBody qbcBaseBody = new QBCWyyStaffBody();
        // Only the doctor's uid is sent; no orgCode is added to this body.
        qbcBaseBody.uid = uid;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().wyystaffget(qbcBaseBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

}
