/*
 * Network presenter for the personal settings screens. It holds only a Context. Each method builds
 * a header map from that context. Most use the ZH token variant, while MiMaupdate and logoff use
 * the PT token variant. It then builds or accepts a request body and calls the matching API
 * service method. The reply is mapped through QBCHttpResultStrFunc and delivered to the caller's
 * SubscriberNetWork. Work runs on the io scheduler and results arrive on the Android main thread,
 * so callers can touch views directly in their callbacks.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCMySet_Presenter {
    /**
     * The context is used only to build the token header maps for each call.
     */
    public Context mContext;

    public QBCMySet_Presenter(Context curContext) {
        mContext = curContext;
    }

    //修改个人头像
    public void userupdate(String avatar,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The body is created here, and only the avatar field is set from the argument.
        QBCUserupdateBody mQBCUserupdateBody =new QBCUserupdateBody();
        mQBCUserupdateBody.avatar=avatar;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().userupdate(mQBCUserupdateBody,headmap);
        // Subscribing on io and observing on the main thread keeps the request off the UI thread.
        // onBackpressureDrop discards items the subscriber cannot yet accept.
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //修改电话或者名字或者年龄
    public void update(QBCUpdateBody qbcUpdateBody,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Unlike userupdate, the caller builds the whole body. Whichever fields it fills are sent
        // as they are.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().update(qbcUpdateBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //根据短信通过手机号码修改密码
    public void resetBySms(QBCResetBySmsBody qbcResetBySmsBody,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().resetBySms(qbcResetBySmsBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //修改密码
    public void MiMaupdate(QBCMiMaupdateBody qbcMiMaupdateBody,SubscriberNetWork<Object> subscriberNetWork) {
        // This call uses the PT token header map, not the ZH one used by most of the other methods
        // here.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().MiMaupdate(qbcMiMaupdateBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //注销账号
    public void logoff(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);
        // The request carries only the PT token headers and no body. The account to delete comes
        // from those headers.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().logoff(headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //设置修改承诺书等
    public void setupdate(QBCSetUpdateBody qbcbody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().setupdate(qbcbody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    //短信登录密码修改
    public void MIMA_jy(String mimam,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The body is built here from the plain password string, and password is the only field
        // set.
        QBCMIMA_jyBody qbcbody=new QBCMIMA_jyBody();
        qbcbody.password=mimam;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().MIMA_jy(qbcbody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
