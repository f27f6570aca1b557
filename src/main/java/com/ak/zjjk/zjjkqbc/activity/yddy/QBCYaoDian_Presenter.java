/*
 * Builds request bodies for the store order endpoints and sends them through the shared API
 * server, with token headers from QBCHttpUtil. Each call maps the result through
 * QBCHttpResultStrFunc, runs the request on the IO scheduler and delivers it to the given
 * subscriber on the main thread, dropping items under backpressure. orderCount and getYaoLIst fill
 * the store code from the signed-in user's info, read through mContext, and every call builds its
 * headers from mContext. For that reason mContext must be set by the constructor before any call.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGeDinDanDataBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.github.fenlaza.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCYaoDian_Presenter {
    public Context mContext;

    /**
     * Fills the caller's body in place, since mQBCOrderCountBody is the same object. The store
     * code is overwritten with the user's org code and orderType is fixed to 3 before the count
     * request.
     */
    public void orderCount(QBCOrderCountBody curQBCOrderCountBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCOrderCountBody mQBCOrderCountBody = curQBCOrderCountBody;
        mQBCOrderCountBody.drugStoreCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCOrderCountBody.orderType = "3";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().orderCount(mQBCOrderCountBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    public QBCYaoDian_Presenter(Context curContext) {
        this.mContext = curContext;
    }


    /**
     * Requests one page of orders with details for the user's store. orderStatusArray must not be
     * null, because its size is read.
     */
    public void getYaoLIst(String code, int pageIndex, int pageSize, List<String> orderStatusArray, String deliveryMode, List<String> deliveryModeArray, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        List<String> stringList = new ArrayList<>();
        stringList.add("1");
        GetYAOListBody getYAOListBody = new GetYAOListBody();
        // A blank code leaves visitCardNo unset, so the list is not filtered by card.
        if (!StringUtils.isBlank(code)) {
            getYAOListBody.visitCardNo = code;
        }
        // Unless IS_XuNiYaoFang is 1, only orders with physic audit status 1 are asked for.
        if(!"1".equals(QBCAppConfig.IS_XuNiYaoFang)){
            getYAOListBody.physicAuditStatusArr = stringList;
        }
        getYAOListBody.pageIndex = pageIndex;
        getYAOListBody.pageSize = pageSize;
        getYAOListBody.orderStatusArray = orderStatusArray;
        getYAOListBody.deliveryModeArray = deliveryModeArray;
        getYAOListBody.withDetail = "true";
        getYAOListBody.drugStoreCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // Any status equal to 190 turns on withAppraise. For example, a list of [190] asks for
        // appraisal data while [5] does not.
        for (int i = 0; i < orderStatusArray.size(); i++) {
            if ("190".equals(orderStatusArray.get(i))) {
                getYAOListBody.withAppraise = "true";
            }
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().GetYAOList(getYAOListBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }





    /**
     * Marks the order with this id complete. getappType() must be non-null, since equals is called
     * on it.
     */
    public void DDcomplete(String id,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGeDinDanDataBody ddbody = new QBCGeDinDanDataBody();
        ddbody.id = id;
        // The QBC_CFLZPT app type uses its own completion endpoint. Every other type uses the
        // default one, and both go through the same pipeline.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)) {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().DDcomplete_cflz(ddbody, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        } else {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().DDcomplete(ddbody, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
    }











}
