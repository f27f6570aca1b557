/*
 * Builds the request body and token headers for each quick-reply call, then hands the resulting
 * Observable to one shared subscribe step. Every call takes its headers from
 * QBCHttpUtil.getQBCParamMap_ZH_Token and its API from QBCHttpUtil.getApiServer. List and add also
 * stamp the body with the logged-in user's uid as createBy. subscribe maps each QBCHttpResult
 * through QBCHttpResultStrFunc, runs the request on the io scheduler and delivers results to
 * SubscriberNetWork on the Android main thread, so the callbacks may touch views.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu;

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

/**
 * Loads and edits the current doctor's quick replies.
 */
public class QBCKuaijiehuifu_Presenter {

    /**
     * Used for the headers and the stored user info; the context passed in stays referenced for as
     * long as the presenter lives.
     */
    public Context mContext;

    public QBCKuaijiehuifu_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * All quick replies of the logged-in doctor.
     */
    public void quickreplylist(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQuickReplyBody bean = new QBCQuickReplyBody();
        // The body carries only createBy, the current user's uid; id, content and sort number stay
        // null.
        bean.createBy = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().quickreplylist(bean, headmap);
        subscribe(observable, subscriberNetWork);
    }

    /**
     * Adds a quick reply with the given text and sort number.
     */
    public void quickreplyadd(String replyContent, String sortNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQuickReplyBody bean = new QBCQuickReplyBody();
        bean.createBy = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        bean.replyContent = replyContent;
        bean.sortNo = sortNo;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().quickreplyadd(bean, headmap);
        subscribe(observable, subscriberNetWork);
    }

    /**
     * Changes the text of the quick reply with this id.
     */
    public void quickreplymodify(String id, String replyContent, String sortNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQuickReplyBody bean = new QBCQuickReplyBody();
        // Unlike add, modify sends no createBy. The id names the reply and sortNo is sent as
        // given, so passing the old number keeps the reply's place.
        bean.id = id;
        bean.replyContent = replyContent;
        bean.sortNo = sortNo;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().quickreplymodify(bean, headmap);
        subscribe(observable, subscriberNetWork);
    }

    /**
     * Deletes the quick reply with this id.
     */
    public void quickreplyremove(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQuickReplyBody bean = new QBCQuickReplyBody();
        // Only the id is filled in.
        bean.id = id;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().quickreplyremove(bean, headmap);
        subscribe(observable, subscriberNetWork);
    }

    private void subscribe(Observable<QBCHttpResult<Object>> observable, SubscriberNetWork<Object> subscriberNetWork) {
        // The request is made on Schedulers.io() and observed on the main thread, and
        // onBackpressureDrop discards items a slow subscriber cannot take. The observable is used
        // raw, so the type that QBCHttpResultStrFunc produces is not checked against
        // SubscriberNetWork<Object> at compile time.
        Observable observable1 = observable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop();
        observable1.subscribe(subscriberNetWork);
    }
}
