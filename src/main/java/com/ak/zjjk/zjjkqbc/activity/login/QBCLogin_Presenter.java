/*
 * Builds request bodies and header maps for the login flow and sends them through the shared API
 * service. Every method follows the same chain: header map, body, API call, map through
 * QBCHttpResultStrFunc, then subscribe on the IO scheduler and observe on the Android main thread.
 * Headers vary by call: some use an empty token, one uses a token passed in, and others use the ZH
 * or PT token looked up through the stored context. Nothing is returned; the outcome reaches only
 * the caller's SubscriberNetWork.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.forgetpassword.QBCPowloginBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCUpdateBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.github.fenlaza.util.StringUtils;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCLogin_Presenter {


    /**
     * Used only to look up stored tokens for the header maps, and kept for the presenter's whole
     * lifetime.
     */
    public Context mContext;

    public QBCLogin_Presenter(Context curContext) {
        this.mContext = curContext;
    }


    //平台登录获取token
    public void platformtokenget(SubscriberNetWork<Object> subscriberNetWork) {

        // The header comes from getQBCParamMap_ZH_Token, and the body is an empty base body.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCBaseBody mQBCBaseBody = new QBCBaseBody();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().platformtokenget(mQBCBaseBody, headmap);

        // The request runs on the IO scheduler and the subscriber is called on the main thread, so
        // it can update views. onBackpressureDrop discards items the subscriber can't keep up
        // with.
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //获取用户登录信息
    public void userget(String token, SubscriberNetWork<Object> subscriberNetWork) {

        // The token comes from the argument, not from storage, unlike the context-based header
        // helpers.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap(token);

        QBCBaseBody mQBCBaseBody = new QBCBaseBody();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().userget(mQBCBaseBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }


    //获取通行证
    public void grantlogin(String uid, SubscriberNetWork<Object> subscriberNetWork) {

        // Sent with the PT-token header, and only uid is filled in the body.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);

        QBCGrantloginBody mQBCGrantloginBody = new QBCGrantloginBody();

        mQBCGrantloginBody.uid = uid;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().grantlogin(mQBCGrantloginBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }


    //用户下权限的租户信息
    public void userlistTenantUser(SubscriberNetWork<Object> subscriberNetWork) {

        // Sends an empty base body with the PT-token header.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);

        QBCBaseBody mQBCBaseBody = new QBCBaseBody();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().userlistTenantUser(mQBCBaseBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);

    }


    //登录
    public void captchalogin(String phone, String pwd, SubscriberNetWork<Object> subscriberNetWork) {

        // Sent with an empty token in the header.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");

        QBCLoginBody mQBCLoginInBody = new QBCLoginBody();

        mQBCLoginInBody.phone = phone;
        // The pwd argument goes into the captcha field, so this call sends the received code, not
        // a password.
        mQBCLoginInBody.captcha = pwd;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().captchalogin(mQBCLoginInBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);


    }

    //登录验证码
    public void captchasend(String phone, String captchaVerification, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");

        QBCCaptchasendBody mQBCCaptchasendBody = new QBCCaptchasendBody();

        mQBCCaptchasendBody.phone = phone;

        // A blank captchaVerification leaves the field null rather than sending a blank string.
        if (!StringUtils.isBlank(captchaVerification))
            mQBCCaptchasendBody.captchaVerification = captchaVerification;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().captchasend(mQBCCaptchasendBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);

    }


    //密码登录
    public void powlogin(String captchaVerification, String loginProtocol, String password, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");

        QBCPowloginBody qbcPowloginBody = new QBCPowloginBody();

        // The loginProtocol argument is sent as the account field.
        qbcPowloginBody.account = loginProtocol;
        qbcPowloginBody.password = password;
        // As in captchasend, a blank verification value leaves the field unset.
        if (!StringUtils.isBlank(captchaVerification))
            qbcPowloginBody.captchaVerification = captchaVerification;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().powlogin(qbcPowloginBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }


    //退出登录
    public void logout(SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);

        // A QBCUpdateBody is sent in place of a plain base body.
        QBCBaseBody mQBCBaseBody = new QBCUpdateBody();


        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().logout(mQBCBaseBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);

    }

    //获取验证码
    public void Getsend(String phone, String captchaVerification, SubscriberNetWork<Object> subscriberNetWork) {

        // Same body rules as captchasend, but sent with the ZH-token header to the Getsend
        // endpoint.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCCaptchasendBody mQBCCaptchasendBody = new QBCCaptchasendBody();

        mQBCCaptchasendBody.phone = phone;

        if (!StringUtils.isBlank(captchaVerification))
            mQBCCaptchasendBody.captchaVerification = captchaVerification;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().Getsend(mQBCCaptchasendBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);

    }

}
