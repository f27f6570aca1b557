/*
 * Builds and sends the questionnaire feature's server requests. Each method gets a token header
 * map from QBCHttpUtil, fills a request body, calls the matching API method and subscribes the
 * caller's SubscriberNetWork. Every chain maps the QBCHttpResult through QBCHttpResultStrFunc,
 * does the network work on the IO scheduler and delivers results on the Android main thread, so
 * callbacks may update views. Methods return at once, and the outcome arrives only through the
 * subscriber. Several bodies also read the logged-in user's org code or uid from QBCUserInfoBean
 * through the stored context.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCWenJuan_Presenter {
    /**
     * Context used both for the token header map and for reading cached user info in every
     * request.
     */
    public Context mContext;
    public QBCWenJuan_Presenter(Context curContext) {
        this.mContext = curContext;
    }

    //  获取问卷的标签
    public void getWJToplist(SubscriberNetWork<Object> subscriberNetWork) {
        // Headers are fetched anew on each call rather than cached in the presenter.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetWJToplistBody QBCGetWJToplistBody = new QBCGetWJToplistBody();
        // Fixed dictionary parent name and code select the label list; QBCWJyDataFragment turns
        // each returned entry into a tab.
        QBCGetWJToplistBody.parentDictName = "EDU_BASIC_DICT";
        QBCGetWJToplistBody.parentDictCode = "QUESTIONNAIRE_LABEL";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getWJToplist(QBCGetWJToplistBody, headmap);
        // Network work and unsubscription run on io, results are observed on the main thread, and
        // emissions the subscriber cannot take yet are dropped instead of buffered.
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //  问卷数据
    public void getWjData(String deptCode,String eduClassify, String labelId, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetWJDatalistBody QBCGetWJDatalistBody = new QBCGetWJDatalistBody();
        QBCGetWJDatalistBody.eduClassify = eduClassify;
        // useType "2" and enabledFlag "1" are sent fixed on every list query; callers cannot
        // change them.
        QBCGetWJDatalistBody.useType = "2";
        QBCGetWJDatalistBody.labelId = labelId;
        QBCGetWJDatalistBody.pageIndex = pageIndex;
        QBCGetWJDatalistBody.pageSize = pageSize;
        // Department code is passed through as given; the fragment's search path passes an empty
        // string here.
        QBCGetWJDatalistBody.deptCode = deptCode;
        QBCGetWJDatalistBody.enabledFlag = "1";
        // Org code is read from the cached user info at request time, not passed in by the caller.
        QBCGetWJDatalistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getWJDatalist(QBCGetWJDatalistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //  添加问卷
    public void addWJ(List<QBCAddWJBody.body> addReqs, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAddWJBody qbcAddWJBody = new QBCAddWJBody();
        // The caller's list is placed in the body as given, so an empty list is still sent as a
        // request.
        qbcAddWJBody.addReqs = addReqs;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().addWJ(qbcAddWJBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //    qbc_删问卷
    public void DelWJ(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCDelWJBody qbcDelWJBody = new QBCDelWJBody();
        // Only the id is sent; the server response alone tells the caller whether the delete took
        // effect.
        qbcDelWJBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().DelWJ(qbcDelWJBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //    qbc_下线问卷
    public void OFfDelWJ(String id, SubscriberNetWork<Object> subscriberNetWork) {
        // Uses the same id-only body type as DelWJ but calls a different API method.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCDelWJBody qbcDelWJBody = new QBCDelWJBody();
        qbcDelWJBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().OFfDelWJ(qbcDelWJBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    public void getXin20Data(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The body is sent as constructed, with no field set here, so the caller supplies nothing
        // but the subscriber.
        QBCGetWJMYBody mQBCGetWJMYBody = new QBCGetWJMYBody();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getXin20Data(mQBCGetWJMYBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //        qbc_角标数字
    public void getCount(String messageType, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetCountBody mQBCGetCountBody = new QBCGetCountBody();
        mQBCGetCountBody.messageType = messageType;
        // sendUid is filled from the logged-in user's uid rather than passed in, so callers supply
        // only the message type.
        mQBCGetCountBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getCount(mQBCGetCountBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //        qbc_历史消息
    public void getLishiedu(int pageIndex, int pageSize,String messageType, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetLishieduBody mGetLishieduBody = new QBCGetLishieduBody();
        // Paging values go to the server unchecked; any range rules are the server's.
        mGetLishieduBody.pageIndex = pageIndex;
        mGetLishieduBody.pageSize = pageSize;
        mGetLishieduBody.messageType = messageType;
        // Same uid source as getCount, so both requests describe the same user.
        mGetLishieduBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getLishiedu(mGetLishieduBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //    qbc_搜索问卷
    public void getSsWj(String deptCode,String questionnaireTitle,String eduClassify, String labelId, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Fills the same body and calls the same getWJDatalist method as getWjData, adding
        // questionnaireTitle as the search text.
        QBCGetWJDatalistBody QBCGetWJDatalistBody = new QBCGetWJDatalistBody();
        QBCGetWJDatalistBody.eduClassify = eduClassify;
        // Same fixed useType and enabledFlag as getWjData, so search and plain listing query the
        // same set.
        QBCGetWJDatalistBody.useType = "2";
        QBCGetWJDatalistBody.labelId = labelId;
        QBCGetWJDatalistBody.enabledFlag = "1";
        QBCGetWJDatalistBody.pageIndex = pageIndex;
        QBCGetWJDatalistBody.pageSize = pageSize;
        QBCGetWJDatalistBody.questionnaireTitle = questionnaireTitle;
        QBCGetWJDatalistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        QBCGetWJDatalistBody.deptCode = deptCode;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getWJDatalist(QBCGetWJDatalistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //    qbc_问卷详情
    public void WJdetail(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCWJdetaiBody qbcwJdetaiBody = new QBCWJdetaiBody();
        // Detail lookup by id alone; the returned JSON reaches the subscriber unparsed.
        qbcwJdetaiBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().WJdetail(qbcwJdetaiBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

}
