/*
 * Sends the three renewal-screen requests to the backend and hands each reply to a subscriber
 * supplied by the caller. Every method follows the same path. It builds the token header map from
 * the stored context and fills a request body from the logged-in user's info. It then calls the
 * matching API method, unwraps the reply with QBCHttpResultStrFunc, runs the call on the IO
 * scheduler and delivers the result on the Android main thread. Apart from the context, the calls
 * share no state, so they may be made in any order.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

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

public class QBCXuYue_Presenter {
    /**
     * Every request uses this context for its header map and for the logged-in user's info.
     */
    public Context mContext;

    public QBCXuYue_Presenter(Context curContext) {
        this.mContext = curContext;

    }

    /**
     * 签约分类标签数量
     */
    public void getQianYue_type(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetQianYue_typeBody mQCBLxb_addnewmessageBody = new QBCGetQianYue_typeBody();
        // Only the organization code is sent, and it is read again from the stored user info on
        // each call.
        mQCBLxb_addnewmessageBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        final Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getQianYue_type(mQCBLxb_addnewmessageBody, headmap);
        // The reply reaches the subscriber on the main thread, so its callbacks may touch views.
        // Any values it cannot keep up with are dropped instead of buffered.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取履约患者列表
     */
    public void getContractList(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetContractListBody mQCBLxb_addnewmessageBody = new QBCgetContractListBody();
        // The list is limited to the current user's uid. pageIndex and pageSize are inherited from
        // QBCBaseBody and passed on unchecked.
        mQCBLxb_addnewmessageBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQCBLxb_addnewmessageBody.pageIndex = pageIndex;
        mQCBLxb_addnewmessageBody.pageSize = pageSize;
        final Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getContractList(mQCBLxb_addnewmessageBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 已失效列表
     *
     * @param pageIndex
     * @param pageSize
     * @param subscriberNetWork
     */
    public void getExpiredRenewSignList(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetExpiredRenewSignListBody mBody = new QBCGetExpiredRenewSignListBody();
        // Expired signings are looked up with the current user as the original doctor. The other
        // filter fields of the body stay unset.
        mBody.originalDoctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mBody.pageIndex = pageIndex;
        mBody.pageSize = pageSize;
        final Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getExpiredRenewSignList(mBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


}
