/*
 * Requests the logged-in doctor's schedule. The request body is built from the stored user info
 * (org code and uid) together with a header map. The call goes to the scheduling endpoint and its
 * result is mapped by QBCHttpResultStrFunc. The work runs on the io scheduler and the result is
 * delivered on the main thread to the subscriber the caller passes in.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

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

public class QBCMenZhen_Presenter {


    public Context mContext;



    public QBCMenZhen_Presenter(Context curContext){

        this.mContext=curContext;

    }
    public void getXJlistData(SubscriberNetWork<Object> subscriberNetWork){

    // The headers come from QBCHttpUtil for this presenter's context and are sent with the request
    // body.
    Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);


        QBCschedulingBody qbcschedulingBody=new QBCschedulingBody();
        // Both fields are read fresh from the saved user info on every call.
        qbcschedulingBody.orgCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcschedulingBody.doctorUid= QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().scheduling(qbcschedulingBody,headmap);
        // onBackpressureDrop discards emissions the subscriber is not ready for.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);

    }
}
