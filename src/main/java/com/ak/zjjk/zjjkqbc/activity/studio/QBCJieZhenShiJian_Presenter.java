/*
 * Sends the reception-time API requests. Each method builds a request body, which is either a bare
 * id or the schedule fields plus the logged-in user's orgCode, and takes token headers from
 * QBCHttpUtil. It then passes the response through QBCHttpResultStrFunc and delivers the result to
 * the caller's SubscriberNetWork. Requests are subscribed on the io scheduler and observed on the
 * Android main thread, so callbacks can touch views directly. Every method returns as soon as the
 * request is subscribed, and results arrive only through the subscriber. The only state shared
 * between calls is the Context, which is used for headers and user info.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 接诊时间
 **/
public class QBCJieZhenShiJian_Presenter {
    /**
     * Used for the token header map and for reading the logged-in user's orgCode; it is not used
     * for anything else here.
     */
    public Context mContext;

    public QBCJieZhenShiJian_Presenter(Context curContext) {
        this.mContext = curContext;
    }
    /*** 接诊时间一览表*/
    public void GetJZsj_list(int pageIndex, int pageSize,String serviceCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJzShiJIanListBody qbcJzShiJIanListBody = new QBCJzShiJIanListBody();
        qbcJzShiJIanListBody.pageIndex = pageIndex;
        qbcJzShiJIanListBody.pageSize = pageSize;
        qbcJzShiJIanListBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcJzShiJIanListBody.serviceCode = serviceCode;
        Observable<QBCHttpResult<Object>> qbcHttpResultObservable = QBCHttpUtil.getApiServer().getjianzjiezheng(qbcJzShiJIanListBody, headmap);
        // The response is mapped by QBCHttpResultStrFunc, subscribed and unsubscribed on io, and
        // delivered on the main thread. Any items the subscriber cannot keep up with are dropped
        // instead of buffered.
        qbcHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends only the record id in a QBCIdBean to the enable endpoint, and the result reaches the
     * subscriber.
     */
    public void enable_ok(String Id,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean qbcIdBean = new QBCIdBean();
        qbcIdBean.id = Id;
        Observable<QBCHttpResult<Object>> qbcHttpResultObservable = QBCHttpUtil.getApiServer().enable_ok(qbcIdBean, headmap);
        qbcHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Identical to enable_ok except that it targets the disable endpoint.
     */
    public void disabled_off(String Id,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean qbcIdBean = new QBCIdBean();
        qbcIdBean.id = Id;
        Observable<QBCHttpResult<Object>> qbcHttpResultObservable = QBCHttpUtil.getApiServer().disabled_off(qbcIdBean, headmap);
        qbcHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends the schedule fields with orgCode taken from the logged-in user and leaves the body's
     * id unset.
     */
    public void addOrUpdate(String startTime,String endTime,String serviceCode,String week,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAddOrUpdataBody qbcAddOrUpdataBody  = new QBCAddOrUpdataBody();
        qbcAddOrUpdataBody.endTime = endTime;
        qbcAddOrUpdataBody.startTime = startTime;
        qbcAddOrUpdataBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcAddOrUpdataBody.serviceCode = serviceCode;
        qbcAddOrUpdataBody.week = week;
        Observable<QBCHttpResult<Object>> qbcHttpResultObservable = QBCHttpUtil.getApiServer().addOrUpdate(qbcAddOrUpdataBody, headmap);
        qbcHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * Calls the same addOrUpdate endpoint as the method above; the only difference is that the
     * body's id is set to ID.
     */
    public void addOrUpdate_ID(String ID,String startTime,String endTime,String serviceCode,String week,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAddOrUpdataBody qbcAddOrUpdataBody  = new QBCAddOrUpdataBody();
        qbcAddOrUpdataBody.endTime = endTime;
        qbcAddOrUpdataBody.startTime = startTime;
        qbcAddOrUpdataBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcAddOrUpdataBody.serviceCode = serviceCode;
        qbcAddOrUpdataBody.week = week;
        qbcAddOrUpdataBody.id = ID;
        Observable<QBCHttpResult<Object>> qbcHttpResultObservable = QBCHttpUtil.getApiServer().addOrUpdate(qbcAddOrUpdataBody, headmap);
        qbcHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Fetches a single reception-time record by id; the activity parses the result as
     * QBCFwglZjsjBean.ListBean.
     */
    public void getWzSj(String Id,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean qbcIdBean = new QBCIdBean();
        qbcIdBean.id = Id;
        Observable<QBCHttpResult<Object>> qbcHttpResultObservable = QBCHttpUtil.getApiServer().getWzSj(qbcIdBean, headmap);
        qbcHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends the record id to the delete endpoint; the caller closes its screen on success.
     */
    public void getDelete(String Id,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean qbcIdBean = new QBCIdBean();
        qbcIdBean.id = Id;
        Observable<QBCHttpResult<Object>> qbcHttpResultObservable = QBCHttpUtil.getApiServer().getDelete(qbcIdBean, headmap);
        qbcHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
