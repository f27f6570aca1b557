/*
 * Wraps the server calls used by the main screens. Each method builds a request body, either from
 * its arguments or from the cached QBCUserInfoBean. It gets a header map from QBCHttpUtil, calls
 * the matching method on the API server and subscribes the caller's SubscriberNetWork to the
 * reply. Every chain follows the same steps: it maps the QBCHttpResult through a result function,
 * runs the request on the io scheduler, delivers on the Android main thread and drops items under
 * backpressure. The only state is the Context, which the header builders and user-info lookups
 * read. Calls return at once and results arrive later, so callers must act inside the subscriber
 * callbacks.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGeDinDanDataBody;
import com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc.QBCCApwdBody;
import com.ak.zjjk.zjjkqbc.config.ReportRequest;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFuncCa;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCMain_Presenter {
    /**
     * Read by every method to build headers and to look up the signed-in user. The presenter keeps
     * a strong reference, so an Activity passed in stays reachable for as long as the presenter
     * does.
     */
    public Context mContext;

    public QBCMain_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 密钥交换接口
     */
    public void CA_pwd(List<String> list, SubscriberNetWork<Object> subscriberNetWork) {
        // Headers come from the ZH-token builder. PCbind is the only method in this class that
        // uses the PT-token builder instead.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCApwdBody cApwdBody = new QBCCApwdBody();
        // The caller's list reference is assigned directly rather than copied into a new list.
        cApwdBody.uniqueIds = list;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().CA_pwd(cApwdBody, headmap);
        // map applies QBCHttpResultStrFunc to the reply before the subscriber sees it.
        // subscribeOn(io) keeps the network call off the calling thread. observeOn(mainThread)
        // makes the subscriber's callbacks run on the UI thread, so they can update views
        // directly.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 密钥交换接口
     */
    public void CA_pwd_BL(List<String> list, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCApwdBody cApwdBody = new QBCCApwdBody();
        cApwdBody.uniqueIds = list;
        // Builds the same body as CA_pwd but sends it to the CA_pwd_BL endpoint.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().CA_pwd_BL(cApwdBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 密钥交换接口 CA
     */
    public void CA_pwd_PCCHECK(List<String> list, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCApwdBody cApwdBody = new QBCCApwdBody();
        cApwdBody.uniqueIds = list;
        // Builds the same body as CA_pwd but sends it to the CA_pwd_PCCHECK endpoint.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().CA_pwd_PCCHECK(cApwdBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 待办数量
     */
    public void tddowcount(List<String> sences, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCTodocountBody mQBCBaseBody = new QBCTodocountBody();
        // When sences is null or empty, scene is never assigned and keeps the body's default. With
        // ["a","b"], scene becomes a two-element array {"a","b"} in the same order.
        if (sences != null && sences.size() > 0) {
            mQBCBaseBody.scene = new String[sences.size()];
            for (int i = 0; i < sences.size(); i++) {
                mQBCBaseBody.scene[i] = sences.get(i);
            }
        }
        // The status is fixed at "0" whatever the caller passes.
        mQBCBaseBody.status = "0";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().tddowcount(mQBCBaseBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Builds its body exactly like tddowcount, including the fixed status "0", but posts it to the
     * tdallpowcount endpoint.
     */
    public void tdallpowcount(List<String> sences, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCTodocountBody mQBCBaseBody = new QBCTodocountBody();
        if (sences != null && sences.size() > 0) {
            mQBCBaseBody.scene = new String[sences.size()];
            for (int i = 0; i < sences.size(); i++) {
                mQBCBaseBody.scene[i] = sences.get(i);
            }
        }
        mQBCBaseBody.status = "0";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().tdallpowcount(mQBCBaseBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * PC绑定后操作
     */
    public void PCbind(String id, SubscriberNetWork<Object> subscriberNetWork) {
        // The only call here that uses the PT-token header map rather than the ZH one.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);
        QBCBindBody qbcBindBody = new QBCBindBody();
        // The scanned code string is sent unchanged as qrcode.
        qbcBindBody.qrcode = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().PCbind(qbcBindBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * PC扫码确认登录
     */
    public void grant(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGrantBody qbcBindBody = new QBCGrantBody();
        // The ticket sent here is the same value cancelGrant sends. The PC login screen passes one
        // stored ticket to both calls, so confirm and cancel refer to the same login request.
        qbcBindBody.ticket = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().grant(qbcBindBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * PC取消登录
     */
    public void cancelGrant(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGrantBody qbcBindBody = new QBCGrantBody();
        qbcBindBody.ticket = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cancelGrant(qbcBindBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 二维码生成接口
     *
     * @param scene             标识码
     * @param sceneId           入参场景ID
     * @param sceneJson         用户信息
     * @param type              1长期  2短期
     */
    public void qrcodebuild(String scene, String sceneId, String sceneJson, String type, SubscriberNetWork<Object> subscriberNetWork) {
        // Each argument is copied field for field into the body, and type is expected to be "1" or
        // "2" as described above.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQrcodeBuildBody mQBCQrcodeBuildBody = new QBCQrcodeBuildBody();
        mQBCQrcodeBuildBody.scene = scene;
        mQBCQrcodeBuildBody.sceneId = sceneId;
        mQBCQrcodeBuildBody.sceneJson = sceneJson;
        mQBCQrcodeBuildBody.type = type;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().qrcodebuild(mQBCQrcodeBuildBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 二维码生成接口
     *
     * @param scene             标识码
     * @param sceneId           入参场景ID
     * @param sceneJson         用户信息
     * @param type              1长期  2短期
     */
    public void qrcodebuild_long(String scene, String sceneId, String sceneJson, String type, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The fields are the same as in qrcodebuild, but the body class and endpoint are separate.
        QBCQrcodeBuildBodyLong mQBCQrcodeBuildBody = new QBCQrcodeBuildBodyLong();
        mQBCQrcodeBuildBody.scene = scene;
        mQBCQrcodeBuildBody.sceneId = sceneId;
        mQBCQrcodeBuildBody.sceneJson = sceneJson;
        mQBCQrcodeBuildBody.type = type;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().qrcodebuild_long(mQBCQrcodeBuildBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * ca_cardCheckUrl  医生卡校验
     */
    public void cadatacheck(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCadatacheckBody mQBCCadatacheckBody = new QBCCadatacheckBody();
        // Concatenating with "" turns the card number into a String. If getCardNo returned a null
        // object, the uid would be sent as the text "null".
        mQBCCadatacheckBody.uid = "" + QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cadatacheck(mQBCCadatacheckBody, headmap);
        // This is the only chain here that maps through QBCHttpResultStrFuncCa instead of
        // QBCHttpResultStrFunc.
        httpResultObservable.map(new QBCHttpResultStrFuncCa<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 按手机号校验准入配置
     */
    public void allowcfgcheck(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCallowcfgcheckBody mQBCCallowcfgcheckBody = new QBCCallowcfgcheckBody();
        // The type "phone" tells the check that alValue holds the current user's phone number.
        mQBCCallowcfgcheckBody.type = "phone";
        mQBCCallowcfgcheckBody.alValue = QBCUserInfoBean.getQBCUserInfoBean(mContext).getPhone();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().allowcfgcheck(mQBCCallowcfgcheckBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 科室查询
     */
    public void deptslist(final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCorgmanagegetBody mQBCorgmanagegetBody = new QBCorgmanagegetBody();
        // Queries exactly one department: a single-element list holding the user's own dept code,
        // with the user's tenant id.
        mQBCorgmanagegetBody.deptCodes = new ArrayList<>();
        mQBCorgmanagegetBody.deptCodes.add(QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode());
        mQBCorgmanagegetBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().deptslist(mQBCorgmanagegetBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 参数获取接口
     */
    public void externalparmget(String parameterCode, String ownerType, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCanshuBody mQBCCanshuBody = new QBCCanshuBody();
        mQBCCanshuBody.parameterCode = parameterCode;
        mQBCCanshuBody.ownerType = ownerType;
        // The owner is always the current user's tenant id. Only the parameter code and owner type
        // come from the caller.
        mQBCCanshuBody.owner = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().externalparmget(mQBCCanshuBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 订单查询
     */
    public void geDinDanData_bycode(String code, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGeDinDanDataBody ddbody = new QBCGeDinDanDataBody();
        // The order code goes through unchanged, with no check for null or empty.
        ddbody.orderCode = code;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().geDinDanData_bycode(ddbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 创建旅行订单接口
     */
    public void saveTravel(QBCsaveTravelBody curQBCsaveTravelBody, SubscriberNetWork<Object> subscriberNetWork) {
        // The caller-built body is sent as is. The same body type also drives
        // getUserProgressOrder, getTravelEntity and checkCode.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().saveTravel(curQBCsaveTravelBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 判断用户是否有未完成的预约
     */
    public void getUserProgressOrder(QBCsaveTravelBody curQBCsaveTravelBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getUserProgressOrder(curQBCsaveTravelBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 未核销列表
     */
    public void getTravelEntity(QBCsaveTravelBody curQBCsaveTravelBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getTravelEntity(curQBCsaveTravelBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 条形码核销列表
     */
    public void checkCode(QBCsaveTravelBody curQBCsaveTravelBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().checkCode(curQBCsaveTravelBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 人脸核销订单列表
     */
    public void checkFace(QBCCheckfaceBody mQBCCheckfaceBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().checkFace(mQBCCheckfaceBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 统计接口  批量
     */
    public void reportbatch(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // ReportRequest.toaray() is evaluated here, on the calling thread when reportbatch is
        // called. The batch sent is whatever it returns at that moment, not at subscription time.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().reportbatch(ReportRequest.toaray(), headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
