/*
 * Sends the education-content requests: reading the type dictionary, listing and searching library
 * items, adding items, deleting them, taking them off the shelf, and paging a newer list. Each
 * method builds a request body, takes a token header map from mContext, calls the shared API
 * service, and subscribes the caller's SubscriberNetWork to the result. Each pipeline runs the
 * same steps: map the raw result, perform the request on the io scheduler, deliver on the main
 * thread, and drop items on backpressure. Nothing is returned, and the Subscription from subscribe
 * is discarded, so results and errors reach the caller only through its subscriber.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCAddWJBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWJToplistBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *   desc   : 宣教 Presenter
 * </pre>
 */
public class QBCXuanJiao_Presenter {
    /**
     * Used both for the header map and for reading the stored user's org code.
     */
    public Context mContext;

    public QBCXuanJiao_Presenter(Context curContext) {
        this.mContext = curContext;
    }

    /**
     * 获取宣教类型列表
     */
    public void getWJToplist(final SubscriberNetWork<Object> subscriberNetWork) {
        // Rebuilt on every call, so each request carries whatever token the helper returns at that
        // moment.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetWJToplistBody QBCGetWJToplistBody1 = new QBCGetWJToplistBody();
        // These fixed name and code values select which dictionary the server reads the type
        // entries from.
        QBCGetWJToplistBody1.parentDictName = "EDU_BASIC_DICT";
        QBCGetWJToplistBody1.parentDictCode = "INFORMATION_TYPE";

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .getWJToplist(QBCGetWJToplistBody1, headmap);
        // map converts the result before it reaches the subscriber, unsubscribeOn keeps
        // unsubscription work on io as well, and onBackpressureDrop discards items the subscriber
        // has not requested instead of buffering them.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())//在子线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程中响应结果
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }
    /**
     * 获取我的库数据
     */
    public void getXJlistData(String deptCode, String eduClassify, List<String> id , int pageIndex, int pageSize, List<String> eduDiseaseId,final SubscriberNetWork<Object> subscriberNetWork) {
        // The body sets useType "2" and enabledFlag "1", the same fixed values getXJlistSS sends.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);


        QBCGetXJDatalistBody qbcGetXJDatalistBody = new QBCGetXJDatalistBody();
        qbcGetXJDatalistBody.eduClassify =eduClassify;
        qbcGetXJDatalistBody.useType ="2";
        // A null or empty list leaves the field at the body's default, so that filter is left out
        // instead of being sent empty; eduDiseaseId below works the same way.
        if(id!=null&&id.size()>0) {
            qbcGetXJDatalistBody.eduCassifyId =id;
        }
        if(eduDiseaseId!=null&&eduDiseaseId.size()>0) {
            qbcGetXJDatalistBody.eduDiseaseId =eduDiseaseId;
        }
        qbcGetXJDatalistBody.pageIndex =pageIndex;
        qbcGetXJDatalistBody.pageSize =pageSize;
        // The org code comes from the stored user info on each call, not from a parameter.
        qbcGetXJDatalistBody.orgCode =QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcGetXJDatalistBody.deptCode =deptCode;
        qbcGetXJDatalistBody.enabledFlag ="1";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .getXJlistData(qbcGetXJDatalistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())//在子线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程中响应结果
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * 添加到我的库
     */
    public void AddwWJ(List<QBCAddWJBody.body> addReqs, final SubscriberNetWork<Object> subscriberNetWork) {
        // The caller's list is passed through unchanged; no check for null or empty is made here.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAddWJBody qbcAddWJBody = new QBCAddWJBody();
        qbcAddWJBody.addReqs = addReqs;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .AddXJ(qbcAddWJBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())//在子线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程中响应结果
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * 删除我的库数据
     */
    public void DelXJ( String id,final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCDelMyXJBody qbcDelMyXJBody = new QBCDelMyXJBody();
        // The same body type is used by OFFDelXJ; the two differ only in the service method
        // called.
        qbcDelMyXJBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .removeSXJ(qbcDelMyXJBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())//在子线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程中响应结果
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 下架我的库数据
     */
    public void OFFDelXJ( String id,final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCDelMyXJBody qbcDelMyXJBody = new QBCDelMyXJBody();
        // The body is the same as in DelXJ, but this is sent through OFFremove instead of
        // removeSXJ.
        qbcDelMyXJBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .OFFremove(qbcDelMyXJBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())//在子线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程中响应结果
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 按标题搜索宣教数据
     */
    public void getXJlistSS(String deptCode,String questionnaireTitle,String eduClassify, List<String> id , int pageIndex, int pageSize, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetXJDatalistBody qbcGetXJDatalistBody = new QBCGetXJDatalistBody();
        // The search always sends "all" as the classification and sets no disease filter, so only
        // title, classify ids, department and paging narrow the result.
        qbcGetXJDatalistBody.eduClassify ="all";
        qbcGetXJDatalistBody.useType ="2";
        if(id!=null&&id.size()>0) {
            qbcGetXJDatalistBody.eduCassifyId =id;
        }
        qbcGetXJDatalistBody.deptCode =deptCode;
        qbcGetXJDatalistBody.pageIndex =pageIndex;
        qbcGetXJDatalistBody.pageSize =pageSize;
        qbcGetXJDatalistBody.orgCode =QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcGetXJDatalistBody.enabledFlag ="1";
        // The search text goes in the title field of the list body.
        qbcGetXJDatalistBody.title =questionnaireTitle;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .getXJlistData(qbcGetXJDatalistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())//在子线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程中响应结果
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }
    /**
     * 分页获取宣教数据
     */
    public void GetXJNew20(int pageIndex, int pageSize, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Only paging is sent in this body; no org, department or filter fields are set.
        QBCXuanJiaXIngBody qbcXuanJiaXIngBody = new QBCXuanJiaXIngBody();
        qbcXuanJiaXIngBody.pageIndex =pageIndex;
        qbcXuanJiaXIngBody.pageSize =pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .GetXJNew20(qbcXuanJiaXIngBody, headmap);
        // Same pipeline as the other requests, with the result handed to the caller's subscriber
        // on the main thread.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())//在子线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程中响应结果
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

}
