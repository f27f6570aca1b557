/*
 * Builds and sends the evaluation requests: the list, a single record, a doctor reply, and reading
 * or editing a reply. Each method takes the token header map from QBCHttpUtil, fills a request
 * body, calls the matching API method and maps the result through QBCHttpResultStrFunc. Work runs
 * on the io scheduler and results reach the caller's subscriber on the Android main thread. The
 * only state is the context that is passed in.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCXiuGaiBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.bean.QBCHuiFuBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaDataBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCPinJia_Presenter {
    /**
     * Used to build the token headers and, in getpjList, to look up the logged-in user's uid.
     */
    public Context mContext;

    public QBCPinJia_Presenter(Context curContext) {
        this.mContext = curContext;
    }

    /**
     * Requests one page of evaluations with the given status, limited to the current doctor's uid
     * from QBCUserInfoBean.
     */
    public void getpjList(int pageIndex, int pageSize, String appraiseStatus, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPinJiaBody params = new QBCPinJiaBody();
        params.appraiseStatus = appraiseStatus;
        params.pageIndex = pageIndex;
        params.pageSize = pageSize;
        params.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getpjList(params, headmap);
        // Delivery happens on the main thread, so subscriber callbacks such as those in the detail
        // activity can update views directly. onBackpressureDrop discards items the subscriber is
        // not ready to take.
        observable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Fetches one evaluation by id. QBCPinJiaDataActivity.getData relies on this to fill its
     * screen.
     */
    public void getpjgetData(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPinJiaDataBody params = new QBCPinJiaDataBody();
        params.id = id;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getpjgetData(params, headmap);
        observable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Posts the doctor's reply text with the consultation id and the evaluation id. The detail
     * activity calls it and then reloads with getpjgetData.
     */
    public void yiShenHuiFu(String consultId, String doctorReply, String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCHuiFuBody params = new QBCHuiFuBody();
        params.consultId = consultId;
        params.id = id;
        params.doctorReply = doctorReply;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().yiShenHuiFu(params, headmap);
        observable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Uses the same id-only body as getpjgetData but calls the GetPinJiaData endpoint.
     */
    public void GetPinJiaData(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPinJiaDataBody params = new QBCPinJiaDataBody();
        params.id = id;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().GetPinJiaData(params, headmap);
        observable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The reply text goes into a nested reqParam.appraiseReply rather than a top-level field, with
     * the id at the top level.
     */
    public void XiuGaiPinJia(String id,String doctorReply, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCXiuGaiBody params = new QBCXiuGaiBody();
        params.id = id;
        QBCXiuGaiBody.reqParamBean reqParamBean = new QBCXiuGaiBody.reqParamBean();
        reqParamBean.appraiseReply=doctorReply;
        params.reqParam=reqParamBean;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().XiuGaiPinJia(params, headmap);
        observable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


}
