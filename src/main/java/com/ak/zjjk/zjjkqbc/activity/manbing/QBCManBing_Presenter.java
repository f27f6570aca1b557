/*
 * Wraps a set of backend API calls. Each public method builds a request body from its arguments,
 * reads the header map for mContext, calls the matching API method and subscribes the given
 * SubscriberNetWork. Every call uses the same chain: the result is mapped through
 * QBCHttpResultStrFunc, the request runs on the io scheduler, and the subscriber is called on the
 * Android main thread. Nothing is returned, so results and errors reach the caller only through
 * the subscriber. The only state is the stored context.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCBaoCungBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCGWlistBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCGetMbBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCMBISBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCchronicpatientBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCchronicpatientsearchBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCcrowdlistBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCdiseasepatientsBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBClabeljudgeshowBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no per-request state, so its methods can be called in any order and more than once; each
 * call starts its own request.
 */
public class QBCManBing_Presenter {

    /**
     * Used by every request to build the header map, and by the doctor-scoped calls to read the
     * user info whose uid is sent.
     */
    public Context mContext;

    public QBCManBing_Presenter(Context curContext) {
        mContext = curContext;
    }

    /*高危孕妇查询*/
    public void MB_GetGwLIst(String archiveId, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        // The header map is rebuilt from mContext on every call rather than cached, so each
        // request uses whatever the helper returns at that moment.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGWlistBody qbcbody = new QBCGWlistBody();
        // Paging values and the archive id are sent as given, with no range or empty check here.
        qbcbody.pageIndex = pageIndex;
        qbcbody.pageSize = pageSize;
        qbcbody.archiveId = archiveId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().MB_GetGwLIst(qbcbody, headmap);
        // Each QBCHttpResult passes through QBCHttpResultStrFunc before the subscriber sees it.
        // subscribeOn(io) keeps the network work off the main thread, and observeOn(mainThread)
        // delivers results where views can be updated. onBackpressureDrop discards emissions the
        // subscriber cannot accept yet.
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /*慢病评估生成*/
    public void MB_IS_qz(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMBISBody mbis = new QBCMBISBody();
        // The group code is fixed here, so callers cannot ask for any other group.
        mbis.groupCode = "003";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().MB_IS_qz(mbis, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /*慢病评估保存*/
    public void MB_BaoCung(QBCBaoCungBody qbcBaoCungBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The caller builds the whole save body, and it is sent unchanged.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().MB_BaoCung(qbcBaoCungBody, headmap);
        // The subscriber's callbacks run on the main thread, so it can show the save result
        // directly.
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }


    /*< 获取标签1/2级分型列表 >*/
    public void chronicpatientapplist(String mlabelGroupCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCchronicpatientBody mQBCchronicpatientBody = new QBCchronicpatientBody();
        mQBCchronicpatientBody.labelGroupCode = mlabelGroupCode;
        // The doctor uid comes from the user info read for mContext, not from the caller, so
        // results depend on that stored user.
        mQBCchronicpatientBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().chronicpatientapplist(mQBCchronicpatientBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /*< 疾病分类 >*/
    public void diseasepatients(QBCdiseasepatientsBody mQBCdiseasepatientsBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // As with the save call, the caller builds the body and it goes straight to the API.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().diseasepatients(mQBCdiseasepatientsBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /*< 搜索结果列表 >*/
    public void chronicsearchlist(String mlabelGroupCode, int pageIndex, String serachtext, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCchronicpatientsearchBody mQBCchronicpatientsearchBody = new QBCchronicpatientsearchBody();
        // Only pageIndex is set; pageSize is not set here, unlike the archive-id lists.
        mQBCchronicpatientsearchBody.pageIndex = pageIndex;
        mQBCchronicpatientsearchBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // The search text is sent as serviceObjectName, together with the stored doctor uid and
        // the caller's label group code.
        mQBCchronicpatientsearchBody.serviceObjectName = serachtext;
        mQBCchronicpatientsearchBody.labelGroupCode = mlabelGroupCode;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().chronicsearchlist(mQBCchronicpatientsearchBody, headmap);
        // Each search is a separate request; earlier ones are not cancelled here, so their results
        // can still reach their own subscribers.
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /*< 自定义人群列表 >*/
    public void configurecrowdlist(String mgroupCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCcrowdlistBody mQBCcrowdlistBody = new QBCcrowdlistBody();
        // Unlike MB_IS_qz, which fixes its own group code, this one comes from the caller.
        mQBCcrowdlistBody.groupCode = mgroupCode;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().configurecrowdlist(mQBCcrowdlistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /*< 慢病管理列表 >*/
    public void labeljudgeshow(String marchiveId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBClabeljudgeshowBody mQBClabeljudgeshowBody = new QBClabeljudgeshowBody();
        // Only the archive id is sent; this list takes no paging.
        mQBClabeljudgeshowBody.archiveId = marchiveId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().labeljudgeshow(mQBClabeljudgeshowBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /*获取疾病列表*/
    public void MB_GetJiBing(List<String> list, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The list of strings is itself the request body; no wrapper object is built.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().MB_GetJiBing(list, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /*获取慢病评估*/
    public void getMB_BaoCung(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The id is wrapped in a QBCGetMbBody, so it travels in the request body.
        QBCGetMbBody qbcbean = new QBCGetMbBody();
        qbcbean.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getMB_BaoCung(qbcbean, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }


    /*获取分型列表*/
    public void getfenxing(String archiveId, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Same archive id and paging fields as MB_GetGwLIst, but built into a QBCFenXianBody and
        // sent to getfenxian_list.
        QBCFenXianBody qbcbody = new QBCFenXianBody();
        qbcbody.pageIndex = pageIndex;
        qbcbody.pageSize = pageSize;
        qbcbody.archiveId = archiveId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getfenxian_list(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }


    /*获取慢病列表*/
    public void getmanbing_list(String archiveId, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Archive id plus paging, as in the other archive lists, sent to getmanbing_list.
        QBCgetmanbingBody qbcbody = new QBCgetmanbingBody();
        qbcbody.pageIndex = pageIndex;
        qbcbody.pageSize = pageSize;
        qbcbody.archiveId = archiveId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getmanbing_list(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /*获取随访列表*/
    public void getShuFan(String archiveId, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The body goes to getshufan_list, whose name differs from this method's name.
        QBCShuFanBody qbcbody = new QBCShuFanBody();
        qbcbody.pageIndex = pageIndex;
        qbcbody.pageSize = pageSize;
        qbcbody.archiveId = archiveId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getshufan_list(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /*获取筛选*/
    public void getSaiXuan(String archiveId, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCSaiXuanBody qbcbody = new QBCSaiXuanBody();
        qbcbody.pageIndex = pageIndex;
        qbcbody.pageSize = pageSize;
        qbcbody.archiveId = archiveId;
        // This calls getShaiXuan, whose spelling differs from getSaiXuan and from its body class.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getShaiXuan(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }


}
