/*
 * Issues authenticated network requests on behalf of the logged-in doctor and hands each decoded
 * response to a subscriber supplied by the caller. Every public method follows one pattern. It
 * builds the token header map from the stored Context and fills a request body, usually with the
 * user's uid read fresh from QBCUserInfoBean. It then calls the matching method on
 * QBCHttpUtil.getApiServer() and runs the returned Observable through QBCHttpResultStrFunc and the
 * same thread setup. The Context is the only shared state, and the methods need no call order:
 * each request is independent, returns at once, and delivers its outcome later through the
 * subscriber.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungFwBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungSLBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCroomConfigBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCYunZhenShiu_Presenter {

    /**
     * The only state the requests use; each call reads the token headers and the user's profile
     * through it, so it must stay valid as long as requests may be started.
     */
    public Context mContext;

    /**
     * Keeps the given Context; no request is sent until one of the methods below is called.
     */
    public QBCYunZhenShiu_Presenter(Context curContext) {
        mContext=curContext;
    }

    /**
     * Sends the doctor's title code and uid along with the caller's consultStatus, which is passed
     * through unchanged, so a null or empty status reaches the request body as is.
     */
    public void YungFw(String consultStatus,final SubscriberNetWork<Object> subscriberNetWork)
    {
        // Headers are rebuilt on every call, so whatever token the Context holds at that moment is
        // what the request carries.
        Map<String,Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCYungFwBody qbcBean=new QBCYungFwBody();
        // The user bean is fetched twice here, once for each field, and both reads go through the
        // same Context.
        qbcBean.doctorTitleCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleCode();
        qbcBean.doctorUid= QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbcBean.consultStatus=consultStatus;
        // This only builds the Observable; nothing goes over the network until subscribe at the
        // end of the chain below.
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().YungFw(qbcBean,headmap);
        // Converts the raw result with QBCHttpResultStrFunc and runs the request and any
        // unsubscription on the IO scheduler. It delivers to the subscriber on the Android main
        // thread, so the subscriber may update views, and it drops items the subscriber cannot
        // take yet. Every method below repeats this exact chain.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends only the user's uid, placed in the body's id field rather than in a doctorUid field.
     */
    public void YungSL(final SubscriberNetWork<Object> subscriberNetWork)
    {
        Map<String,Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCYungSLBody qbcBean=new QBCYungSLBody();
        qbcBean.id= QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().YungSL(qbcBean,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Builds the same body as YungSL; only the endpoint differs.
     */
    public void getyunONe(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String,Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCYungSLBody qbcBean=new QBCYungSLBody();
        qbcBean.id= QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().getyunONe(qbcBean,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * Also identical to YungSL in body and chain, sent to the getyunnum endpoint.
     */
    public void getyunnum(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String,Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCYungSLBody qbcBean=new QBCYungSLBody();
        qbcBean.id= QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().getyunnum(qbcBean,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The only request that sends no user data: the body is an empty base body, so only the token
     * headers identify the caller.
     */
    public void abnormallast(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String,Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCBaseBody qbcBean=new QBCBaseBody();
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().abnormallast(qbcBean,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends the doctor uid in a room-config body; roomconfigclose, yunzs_ok and yunzs_off build
     * this same body and differ only in the endpoint they call.
     */
    public void roomconfigget(SubscriberNetWork<Object> subscriberNetWork){
        Map<String,Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCroomConfigBody mQBCroomConfigBody=new QBCroomConfigBody();
        mQBCroomConfigBody.doctorUid=QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().roomconfigget(mQBCroomConfigBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * Same body as roomconfigget, sent to the roomconfigclose endpoint.
     */
    public void roomconfigclose(SubscriberNetWork<Object> subscriberNetWork){
        Map<String,Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCroomConfigBody mQBCroomConfigBody=new QBCroomConfigBody();
        mQBCroomConfigBody.doctorUid=QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().roomconfigclose(mQBCroomConfigBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Calls the getyzs_ok endpoint; yunzs_off sends an identical body to its own endpoint.
     */
    public void yunzs_ok(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String,Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCroomConfigBody mQBCroomConfigBody=new QBCroomConfigBody();
        mQBCroomConfigBody.doctorUid=QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().getyzs_ok(mQBCroomConfigBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * Same request shape as yunzs_ok, sent to getyzs_off.
     */
    public void yunzs_off(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String,Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCroomConfigBody mQBCroomConfigBody=new QBCroomConfigBody();
        mQBCroomConfigBody.doctorUid=QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().getyzs_off(mQBCroomConfigBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
