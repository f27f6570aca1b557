/*
 * Wraps each signature-certificate server call in one RxJava pipeline. Each call builds token
 * headers from the stored Context, hands a request body to the API interface and maps the wrapped
 * result through QBCHttpResultStrFunc. It runs the request on the io scheduler and delivers it to
 * the caller's SubscriberNetWork on the Android main thread. The Context given at construction is
 * the only shared state; it supplies the headers and the logged-in user's card number or uid. The
 * methods do not depend on each other, so callers such as YwqActivity set any order, like checking
 * the password before changing settings.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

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

public class QBCNewYwq_Presenter {

    /**
     * Every method reads headers and user data through this Context, so it must still be usable
     * whenever a call is made.
     */
    public Context mContext;
    public QBCNewYwq_Presenter(Context curContext) {
        this.mContext = curContext;
    }



    /**
     * 获取签名卡信息
     * @param subscriber
     */
    public void cadoctorgetByUser(final SubscriberNetWork<Object> subscriber){

        // Headers are read again on every call rather than cached, so each request carries
        // whatever token is stored at that moment.
        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCagetByUserBody mQBCCagetByUserBody=new QBCCagetByUserBody();


        mQBCCagetByUserBody.userType="1";//（1-医生 2-护士 3-患者 4-家属）
        // Appending an empty string turns whatever getCardNo returns into a String, so a null card
        // number would be sent as the text "null".
        mQBCCagetByUserBody.userCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo()+"";//根据用户类型不同，userCode取不同 （3-患者 4-家属）传身份证号码 （1-医生 2-护士）传工号

        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().cadoctorgetByUser(mQBCCagetByUserBody,headmap);
        // The map step converts the wrapped result before it reaches the subscriber.
        // subscribeOn(io) keeps the network work off the UI thread, and observeOn(mainThread) lets
        // the subscriber update views directly. onBackpressureDrop only matters if items arrive
        // faster than they are consumed, which a single response does not do.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriber);
    }


    /**
     * 设置个人签名图片
     * @param curQBCCasealaddBody
     * @param subscriber
     */
    public void sealadd(QBCCasealaddBody curQBCCasealaddBody,final SubscriberNetWork<Object> subscriber){

        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The caller's body is sent as is; this method adds nothing to it, so the caller must fill
        // every field.
        QBCCasealaddBody mQBCCasealaddBody=curQBCCasealaddBody;


        // Adding and updating a seal take the same body type and differ only in the endpoint
        // called.
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().sealadd(mQBCCasealaddBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriber);
    }

    /**
     *修改个人签名图片
     * @param curQBCCasealaddBody
     * @param subscriber
     */
    public void sealupdate(QBCCasealaddBody curQBCCasealaddBody,final SubscriberNetWork<Object> subscriber){

        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCasealaddBody mQBCCasealaddBody=curQBCCasealaddBody;


        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().sealupdate(mQBCCasealaddBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriber);
    }


    /**
     * 签名图片添加证书信息
     * @param curQBCCasignBody
     * @param subscriber
     */
    public void QBCCasignBody(QBCCasignBody curQBCCasignBody,final SubscriberNetWork<Object> subscriber){

        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCasignBody mQBCCasealaddBody=curQBCCasignBody;


        // Despite the method's name, this sends the body to the datasign endpoint.
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().datasign(mQBCCasealaddBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriber);
    }

    /**
     * 修改证书密码
     * @param curQBCCaupdatePasswordBody
     * @param subscriber
     */
    public void caupdatePassword(QBCCaupdatePasswordBody curQBCCaupdatePasswordBody, final SubscriberNetWork<Object> subscriber){

        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCaupdatePasswordBody mQBCCaupdatePasswordBody=curQBCCaupdatePasswordBody;


        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().caupdatePassword(mQBCCaupdatePasswordBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriber);
    }


    /**
     * 设置免密签名
     * @param curQBCCasetNoSecretBody
     * @param subscriber
     */
    public void setNoSecret(QBCCasetNoSecretBody curQBCCasetNoSecretBody, final SubscriberNetWork<Object> subscriber){

        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCasetNoSecretBody mQBCCasetNoSecretBody=curQBCCasetNoSecretBody;


        // The caller sets signNoSecret to "1" to enable or "0" to disable; YwqActivity sends the
        // password only when enabling.
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().setNoSecret(mQBCCasetNoSecretBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriber);
    }


    /**
     * 关闭自动续费
     * @param subscriber
     */
    public void scheduleoffauto(final SubscriberNetWork<Object> subscriber){

        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCloseCaBody mQBCCloseCaBody=new QBCCloseCaBody();
        // The user's uid goes into doctorUid here, while closecontinuation puts the same uid into
        // the id field.
        mQBCCloseCaBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();

        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().scheduleoffauto(mQBCCloseCaBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriber);
    }

    /**
     * 关闭医生CA
     * @param subscriber
     */
    public void closecontinuation(final SubscriberNetWork<Object> subscriber){

        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCloseCaBody mQBCCloseCaBody=new QBCCloseCaBody();
        // Same body type as scheduleoffauto, but the uid is set on id instead of doctorUid.
        mQBCCloseCaBody.id = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();

        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().closecontinuation(mQBCCloseCaBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriber);
    }

    /**
     * 验证原证书密码
     * @param subscriber
     */
    public void capasswordcheck(QBCCacheckBody curQBCCacheckBody,final SubscriberNetWork<Object> subscriber){

        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCacheckBody mQBCCacheckBody=curQBCCacheckBody;


        // Success arrives through the subscriber's showNetResult and a rejected password through
        // showErrorInfo; YwqActivity relies on this split to decide whether to continue.
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer().capasswordcheck(mQBCCacheckBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriber);
    }
}
