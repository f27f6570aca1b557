/*
 * Builds request bodies for the logistics server calls: order lists, order details, sender lookup,
 * shipping, tracking, express logos, express orders and evaluations. Each method takes the token
 * header map from the stored Context, fills a body (often adding the logged-in user's organisation
 * code) and calls the matching API method. The result then passes through QBCHttpResultStrFunc on
 * an IO thread and reaches the caller's subscriber on the Android main thread. Each method
 * subscribes itself, so the request starts as soon as the method is called, and results come back
 * only through the subscriber passed in.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCGetPinJiaListBody;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCLogIstics_Presenter {
    /**
     * Kept for the presenter's lifetime and read on every call for the token headers and user
     * info, so it must be a usable Context whenever a method runs.
     */
    public Context mContext;
    public QBCLogIstics_Presenter(Context curContext) {
        mContext=curContext;
    }

    /**
     * Requests a page of orders with details for the logged-in user's organisation. ormStatusArray
     * must be non-null, because the loop below reads its size.
     */
    public void getYaoLIst(int pageIndex, int pageSize,List<String> ormStatusArray,String ShouHuo,List<String> deliveryModeArray, final SubscriberNetWork<Object> subscriberNetWork){

        Map<String, Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);


        List<String> stringList=new ArrayList<>();

        stringList.add("1");
        GetYAOListBody getYAOListBody=new GetYAOListBody();


        // When QBCAppConfig.IS_XuNiYaoFang is "1", physicAuditStatusArr is left unset; any other
        // value, including null, sends the one-item list ["1"].
        if("1".equals(QBCAppConfig.IS_XuNiYaoFang)){

        }else {

            getYAOListBody.physicAuditStatusArr=stringList;

        }

             getYAOListBody.pageIndex=pageIndex;
             getYAOListBody.pageSize=pageSize;
             getYAOListBody.orderStatusArray=ormStatusArray;
             getYAOListBody.withDetail="true";
             getYAOListBody.deliveryModeArray=deliveryModeArray;
             getYAOListBody.drugStoreCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();




        // 如果是 已完成 190 订单 需要 评价

        for (int i=0;i<ormStatusArray.size();i++){

            // The loop keeps going after a match, so duplicates do no harm. For example,
            // ["150","190"] sets withAppraise to "true", while ["150"] leaves it at
            // GetYAOListBody's own value.
            if("190".equals(ormStatusArray.get(i))){

                getYAOListBody.withAppraise="true";

            }

        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().GetYAOList(getYAOListBody, headmap);

        // The map step converts each QBCHttpResult before the subscriber sees it, and
        // onBackpressureDrop discards items the subscriber has not requested. Every method below
        // repeats the same chain.
        Observable observable = httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop();
        observable.subscribe(subscriberNetWork);
    }

/**
 * Fetches one order's detail from the server, keyed by the id the caller passes.
 */
public void getDDData(String id, final SubscriberNetWork<Object> subscriberNetWork){

    Map<String, Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

    QBCGeDinDanDataBody qbcGeDinDanDataBody=new QBCGeDinDanDataBody();
    qbcGeDinDanDataBody.id=id;

    Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().geDinDanData(qbcGeDinDanDataBody, headmap);

    Observable observable = httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop();
    observable.subscribe(subscriberNetWork);

}

/**
 * Looks up sender data for the logged-in user's organisation. It takes no arguments because the
 * org code comes from stored user info.
 */
public void getorg_fsr(final SubscriberNetWork<Object> subscriberNetWork){
    Map<String, Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

    QBCGetorgFsrBody qbcGetorgFsrBody=new QBCGetorgFsrBody();

    qbcGetorgFsrBody.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();


    Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getorg_fsr(qbcGetorgFsrBody, headmap);
    Observable observable = httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop();
    observable.subscribe(subscriberNetWork);


}


/**
 * Posts the caller's body to a URL the caller supplies, so the call site chooses the endpoint. The
 * body is sent as given, without adding the org code.
 */
public void yjt_xd(String url,QBCYjtBody qbcYjtBody,final SubscriberNetWork<Object> subscriberNetWork){

    Map<String, Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

    Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().yjt_xd(url,headmap,qbcYjtBody);
    Observable observable = httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop();
    observable.subscribe(subscriberNetWork);

}
    public void delivery(QBCDDFaHuBody qbcddFaHuBody,final SubscriberNetWork<Object> subscriberNetWork){

        Map<String, Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The app type picks the endpoint: the QBC_CFLZPT type posts to delivery_cflz and any
        // other type to delivery, with the same body and pipeline.
        if(QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)){


            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().delivery_cflz(qbcddFaHuBody, headmap);
            Observable observable = httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop();
            observable.subscribe(subscriberNetWork);
        }else {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().delivery(qbcddFaHuBody, headmap);
            Observable observable = httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop();
            observable.subscribe(subscriberNetWork);
        }
    }

    /**
     * Requests tracking for one shipment by express number and type, both passed through
     * unchanged.
     */
    public void trace(String expressNo, String expressType, final SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCTraceBody qbcTraceBody=new QBCTraceBody();
        qbcTraceBody.expressNo=expressNo;
        qbcTraceBody.expressType=expressType;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().trace(qbcTraceBody, headmap);
        Observable observable = httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop();
        observable.subscribe(subscriberNetWork);
    }

    public void getWlTp(String dictCode, final SubscriberNetWork<Object> subscriberNetWork){

        Map<String, Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCWuLiuTpBody qbcWuLiuTpBody=new QBCWuLiuTpBody();
        // dictName is fixed, so only the dictCode the caller chooses varies between logo lookups.
        qbcWuLiuTpBody.dictName="EXPRESS_LOGO";
        qbcWuLiuTpBody.dictCode=dictCode;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getWuLiuTp(qbcWuLiuTpBody, headmap);

        Observable observable = httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop();
        observable.subscribe(subscriberNetWork);
    }

    public void WuLis_xd(QBCWuLiuBody qbcbody, final SubscriberNetWork<Object> subscriberNetWork){


        Map<String, Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Overwrites any orgCode the caller set on its own body object with the logged-in user's
        // code, so this call changes the caller's instance.
        qbcbody.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().express(qbcbody, headmap);
        Observable observable = httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop();
        observable.subscribe(subscriberNetWork);
    }

    public void GetPinJiaList(int pageIndex,int pageSize,String replyStatus,final SubscriberNetWork<Object> subscriberNetWork){ Map<String, Object> headmap= QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCGetPinJiaListBody qbcbody=new QBCGetPinJiaListBody();
        qbcbody.replyStatus=replyStatus;
        // businessType is always "1" here. Only the reply status and paging come from the caller,
        // and the org code comes from user info.
        qbcbody.businessType="1";
        qbcbody.pageIndex=pageIndex;
        qbcbody.pageSize=pageSize;
        qbcbody.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();


        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().GetPinJiaList(qbcbody, headmap);

        Observable observable = httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop();
        observable.subscribe(subscriberNetWork);
    }
}
