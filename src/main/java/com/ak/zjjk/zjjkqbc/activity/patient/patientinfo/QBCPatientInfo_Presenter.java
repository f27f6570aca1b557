/*
 * Sends the patient-record requests behind the doctor's patient screens: archive lookups and
 * edits, doctor–patient and signing relations, service packages, referral state, health events and
 * monitoring, and outpatient, inpatient, lab, exam and report-file queries. Every public method
 * follows one path: it takes a header map from the stored context, builds or accepts a request
 * body, calls the matching API method, maps the reply through QBCHttpResultStrFunc and hands it to
 * the caller's subscriber on the main thread. Most bodies also carry the logged-in user's org code
 * or uid, read fresh on each call. The only shared state is the context given to the constructor,
 * and no call depends on another having run first.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCgetReferralStateBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCEventpagelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCJianChaPDFBean_sey;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCMonitorguidgetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBChs_srmBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCGetzljl_bdhsBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCHisBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJianChaPDFBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJyanChaSETBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJyanYanSETBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMZPDFBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMenZhenSetBodt;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCPDFBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCShenertongBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZY_JIanYan;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuanDataBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuanSetBody;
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

/**
 * The presenter keeps no per-request fields, so one instance can run any number of these calls,
 * overlapping ones included. Each result reaches only the subscriber passed to that call.
 */
public class QBCPatientInfo_Presenter {
    //创建上下文引用
    public Context mContext;


    /**
     * Every request reads this context for its headers and user info. The constructor is the only
     * place that sets it, so a presenter is ready as soon as it is built.
     */
    public QBCPatientInfo_Presenter(Context curContext) {
        //获取上下文
        mContext = curContext;
    }

    /**
     * 获取档案ID
     *
     * @param Subscriber
     */
    public void appointmentpatientinfo(String idcard, SubscriberNetWork<Object> Subscriber) {
        // The header map is fetched on every call instead of being cached in a field, so each
        // request uses whatever the helper derives from the context at that moment.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCPatientappointBody mQBCPatientappointBody = new QBCPatientappointBody();
        mQBCPatientappointBody.idCardNo = idcard;
        // The org code is not a parameter. It is read through QBCUserInfoBean at call time, so the
        // caller only supplies the ID card number.
        mQBCPatientappointBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().appointmentpatientinfo(mQBCPatientappointBody, headmap);
        // The same chain closes every method. map runs QBCHttpResultStrFunc on each QBCHttpResult.
        // subscribeOn(Schedulers.io()) moves the subscription, and the work the source does on
        // subscribe, off the calling thread. unsubscribeOn keeps teardown on the io scheduler.
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext, onError and onCompleted on
        // the main thread, so the subscriber may update views. onBackpressureDrop discards values
        // the subscriber has not requested instead of signalling an error.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 获取患者和医生关系
     *
     * @param Subscriber
     */
    public void pmdprelationship(String patient_uid, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCPmdprelationshipBody mQBCPmdprelationshipBody = new QBCPmdprelationshipBody();
        mQBCPmdprelationshipBody.patientUid = patient_uid;
        // doctorUid comes from the logged-in user, not from an argument. The relation asked about
        // is therefore always between the given patient and the current doctor.
        mQBCPmdprelationshipBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().pmdprelationship(mQBCPmdprelationshipBody, headmap);
        // The Subscription returned by subscribe is not kept here. To cancel the request, for
        // example when a screen closes, the caller unsubscribes the Subscriber it passed in.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }



    /**
     * 佳签服务
     *
     * @param Subscriber
     */
    public void jiaqianserviceRelationship(String patient_uid, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // This uses the same body type and the same two fields as pmdprelationship; only the API
        // method differs. A change to how the pair is filled has to be made in both places.
        QBCPmdprelationshipBody mQBCPmdprelationshipBody = new QBCPmdprelationshipBody();
        mQBCPmdprelationshipBody.patientUid = patient_uid;
        mQBCPmdprelationshipBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().jiaqianserviceRelationship(mQBCPmdprelationshipBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 取消家庭医生和患者关系
     *
     * @param Subscriber
     */
    public void pmcanceljoin_jiaqian(String patient_uid, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCPmcanceljionBody mQBCPmcanceljionBody = new QBCPmcanceljionBody();
        // The argument is named patient_uid but is written to archiveId, and patientUid stays
        // unset. pmcanceljoin below does the reverse, so each caller must pass the identifier that
        // its method's field holds.
        mQBCPmcanceljionBody.archiveId = patient_uid;
        mQBCPmcanceljionBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().pmcanceljoin_jiaqian(mQBCPmcanceljionBody, headmap);
        // If the request fails or QBCHttpResultStrFunc throws, Rx routes the error to the
        // subscriber's onError on the main thread. Nothing is thrown to the caller, and the method
        // itself returns at once.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 取消家庭医生和患者关系
     *
     * @param Subscriber
     */
    public void pmcanceljoin(String patient_uid, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCPmcanceljionBody mQBCPmcanceljionBody = new QBCPmcanceljionBody();
        // Here the argument fills patientUid and archiveId is left unset, the opposite of
        // pmcanceljoin_jiaqian. The doctor side again comes from the logged-in user's uid.
        mQBCPmcanceljionBody.patientUid = patient_uid;
        mQBCPmcanceljionBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().pmcanceljoin(mQBCPmcanceljionBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 获取体检信息
     *
     * @param Subscriber
     */
    public void cardinfoget(String idCardNo, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCPatientidCardNoBody mQBCBindroomBody = new QBCPatientidCardNoBody();
        // Only idCardNo is set. Unlike most methods here, no org code is added, so the body
        // carries nothing but the card number.
        mQBCBindroomBody.idCardNo = idCardNo;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cardinfoget(mQBCBindroomBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 查询档案基本信息
     *
     * @param Subscriber
     */
    public void patientsimpleget(String id, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCPatientsimplegetBody mQBCPatientsimplegetBody = new QBCPatientsimplegetBody();
        // The archive is identified by its id here. patientgetarchive below instead sends an ID
        // card number to a different API method.
        mQBCPatientsimplegetBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().patientsimpleget(mQBCPatientsimplegetBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 查询档案基本信息
     *
     * @param Subscriber
     */
    public void patientgetarchive(String idCardNo, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCPatientidCardNoBody mQBCPatientidCardNoBody = new QBCPatientidCardNoBody();
        // This reuses QBCPatientidCardNoBody, the same body type as cardinfoget and
        // getjiaqianInfo, with only idCardNo filled.
        mQBCPatientidCardNoBody.idCardNo = idCardNo;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().patientgetarchive(mQBCPatientidCardNoBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 健康档案详情编辑
     *
     * @param Subscriber
     */
    public void patientmodify(QBCPatientsimplegetBean mQBCPatientsimplegetBean, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The caller's bean is sent as is. Nothing is added or checked here, so every field the
        // edit needs, including identity and org fields, must already be set by the caller.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().patientmodify(mQBCPatientsimplegetBean, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 加入家庭医生
     *
     * @param Subscriber
     */
    public void patientsave(QBCPatientsaveBody mQBCPatientsaveBody, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Same pass-through as patientmodify: the caller builds the whole body, and this method
        // only adds headers and the threading chain.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().patientsave(mQBCPatientsaveBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 查询档案被收藏的总数量
     *
     * @param Subscriber
     */
    public void userpucount(String id, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCUserpucountBody mQBCUserpucountBody = new QBCUserpucountBody();
        // The id argument is sent as patientId. No org code or doctor uid goes with it.
        mQBCUserpucountBody.patientId = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().userpucount(mQBCUserpucountBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取健康事件
     *
     * @param Subscriber
     */
    public void eventpagelist(String id, String type, int pageIndex, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The body gets archiveId, type and pageIndex only. No page size is set here.
        QBCEventpagelistBody mQBCEventpagelistBody = new QBCEventpagelistBody();
        mQBCEventpagelistBody.archiveId = id;
        mQBCEventpagelistBody.type = type;
        // pageIndex is forwarded unchanged, so the caller keeps track of which page to ask for
        // next.
        mQBCEventpagelistBody.pageIndex = pageIndex;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().eventpagelist(mQBCEventpagelistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 获取最新的价值服务信息
     *
     * @param Subscriber
     */
    public void monitorguidget(String id, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMonitorguidgetBody mQBCEventpagelistBody = new QBCMonitorguidgetBody();
        // Only guid is filled. The date range and type fields that monitorlist and statuescaleget
        // use on the same body type stay unset.
        mQBCEventpagelistBody.guid = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().monitorguidget(mQBCEventpagelistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 获取价值服务
     *
     * @param Subscriber
     */
    public void monitorlist(String id, String startDate,
                            String endDate,
                            String type,
                            SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMonitorguidgetBody mQBCEventpagelistBody = new QBCMonitorguidgetBody();
        mQBCEventpagelistBody.guid = id;
        // The date strings are forwarded exactly as given, with no formatting or time part added.
        // This differs from getMaster, which appends times of day.
        mQBCEventpagelistBody.startDate = startDate;
        mQBCEventpagelistBody.endDate = endDate;
        mQBCEventpagelistBody.type = type;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().monitorlist(mQBCEventpagelistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 查询健康测评
     *
     * @param Subscriber
     */
    public void statuescaleget(String id, String startDate,
                               String endDate,
                               String type,
                               SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // This fills exactly the same four fields as monitorlist; only the API method differs.
        QBCMonitorguidgetBody mQBCEventpagelistBody = new QBCMonitorguidgetBody();
        mQBCEventpagelistBody.guid = id;
        mQBCEventpagelistBody.startDate = startDate;
        mQBCEventpagelistBody.endDate = endDate;
        mQBCEventpagelistBody.type = type;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().statuescaleget(mQBCEventpagelistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }



    /**
     * 查询死亡注销信息
     *
     * @param Subscriber
     */
    public void getdeathInfo(String id, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPatientidCardNoBody mQBCPatientidCardNoBody = new QBCPatientidCardNoBody();
        // This reuses the card-number body but fills archiveId instead of idCardNo, so the death
        // record is looked up by archive id.
        mQBCPatientidCardNoBody.archiveId = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getdeathInfo(mQBCPatientidCardNoBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 佳签状态
     *
     * @param Subscriber
     */
    public void getjiaqianInfo(String idCardNo, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPatientidCardNoBody mQBCPatientidCardNoBody = new QBCPatientidCardNoBody();
        // This asks for signing state by ID card number. getjiaqianInfo_id below asks by id
        // through QBCPatientidBody and its own API method.
        mQBCPatientidCardNoBody.idCardNo = idCardNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getjiaqianInfo(mQBCPatientidCardNoBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 佳签状态
     *
     * @param Subscriber
     */
    public void getjiaqianInfo_id(String id, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPatientidBody mQBCPatientidBody = new QBCPatientidBody();
        // The id is the only field set on QBCPatientidBody.
        mQBCPatientidBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getjiaqianInfo_id(mQBCPatientidBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取健康档案服务包
     *
     * @param Subscriber
     */
    public void getFuWuBao(String patientId, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCFwBaoBenan body = new QBCFwBaoBenan();
        body.patientId = patientId;
        // scene and userType are fixed here rather than taken from the caller. Every package query
        // from this method sends "FAMILY_SIGN" and "1" along with the patient id.
        body.scene = "FAMILY_SIGN";
        body.userType = "1";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getFuWuBao(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取服务包状态
     *
     * @param Subscriber
     */
    public void getProtocolState(String id, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The request body borrows the single-id inner bean of QBCRemoveFuWuBao, and only its id
        // is set.
        QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean qbcRemoveFuWuBaoBean = new QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean();
        qbcRemoveFuWuBaoBean.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getProtocolState(qbcRemoveFuWuBaoBean, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 取消服务包
     *
     * @param Subscriber
     */
    public void removeFuWuBao(String id, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCRemoveFuWuBao body = new QBCRemoveFuWuBao();
        // The body takes a list of ids, but this method always wraps the one given id in a
        // single-element list. Removing several packages therefore takes one call per package.
        List<QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean> list = new ArrayList<>();
        QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean qbcRemoveFuWuBaoBean = new QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean();
        qbcRemoveFuWuBaoBean.id = id;
        list.add(qbcRemoveFuWuBaoBean);
        body.idList = list;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().removeFuWuBao(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 转诊状态
     *
     * @param Subscriber
     */
    public void getReferralState(String id, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetReferralStateBody body = new QBCgetReferralStateBody();
        // The id is sent as archiveId on QBCgetReferralStateBody.
        body.archiveId = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getReferralState(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取病例
     *
     * @param Subscriber
     */
    public void getzljl_bdhs(String hzxm, String idCardNo,
                             String type,
                             int pageIndex,
                             int pageSize,
                             String startTime,
                             String endTime,
                             SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetzljl_bdhsBody mQBCEventpagelistBody = new QBCGetzljl_bdhsBody();
        mQBCEventpagelistBody.type = type;
        mQBCEventpagelistBody.pageIndex = pageIndex;
        mQBCEventpagelistBody.endTime = endTime;
        mQBCEventpagelistBody.startTime = startTime;
        mQBCEventpagelistBody.idCardNo = idCardNo;
        // Like the other record queries, this adds the logged-in user's org code next to the card
        // number and time range.
        mQBCEventpagelistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        QBCGetzljl_bdhsBody.ExtParam extParam = new QBCGetzljl_bdhsBody.ExtParam();
        extParam.hzxm = hzxm;
        // The patient name is not a top-level field; it travels inside extParam.hzxm.
        // JianJianYan_NP uses the same ExtParam with reportId instead.
        mQBCEventpagelistBody.extParam = extParam;

        // 仅该租户按传入的分页大小查询，其余一次取全部
        if (QBCAppConfig.is_hengshuirenmin_zuhu) {
            // The flag is read on every call rather than once, so a change to QBCAppConfig affects
            // the next request made.
            mQBCEventpagelistBody.pageSize = pageSize;
        } else {
            // Example: a caller passing pageSize 20 sends 20 when the flag is set. When the flag
            // is clear, the 20 is ignored and 99999 is sent in its place, whatever pageIndex is.
            mQBCEventpagelistBody.pageSize = 99999;
        }
        // The request goes to the bdhs API method, which JianJianYan_NP also calls with the same
        // body type.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().bdhs(mQBCEventpagelistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取门诊信息列表
     *
     * @param Subscriber
     */
    public void getmz_set(String idCardNo,
                          int pageIndex,
                          int pageSize,
                          String startTime,
                          String endTime, String patientId,
                          SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCShenertongBody qbcShenertongBody = new QBCShenertongBody();
        // Start and end times map to visitTimeStart and visitTimeEnd. The caller's page size is
        // sent unchanged, with no tenant override as in getzljl_bdhs.
        qbcShenertongBody.pageIndex = pageIndex;
        qbcShenertongBody.pageSize = pageSize;
        qbcShenertongBody.patientId = patientId;
        qbcShenertongBody.visitTimeEnd = endTime;
        qbcShenertongBody.visitTimeStart = startTime;
        qbcShenertongBody.idCardNo = idCardNo;
        qbcShenertongBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getmz_list(qbcShenertongBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 获取住院列表
     *
     * @param Subscriber
     */
    public void getzy_set(String idCardNo,
                          int pageIndex,
                          int pageSize,
                          String startTime,
                          String endTime, String patientId,
                          SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // This takes the same arguments as getmz_set, but the times fill inTimeStart and inTimeEnd
        // on QBCZhuYuanSetBody, and the call goes to getzy_list.
        QBCZhuYuanSetBody qbcShenertongBody = new QBCZhuYuanSetBody();
        qbcShenertongBody.pageIndex = pageIndex;
        qbcShenertongBody.pageSize = pageSize;
        qbcShenertongBody.inTimeEnd = endTime;
        qbcShenertongBody.inTimeStart = startTime;
        qbcShenertongBody.patientId = patientId;
        qbcShenertongBody.idCardNo = idCardNo;
        qbcShenertongBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getzy_list(qbcShenertongBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取检验信息
     *
     * @param Subscriber
     */
    public void getJianYan_SET(String idCardNo, String type,
                               int pageIndex,
                               int pageSize,
                               String startTime,
                               String endTime,
                               String patientId,
                               SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJyanYanSETBody qbcJyanYanSETBody = new QBCJyanYanSETBody();
        // The type argument is sent as visitType, and the time range as labTimeStart and
        // labTimeEnd.
        qbcJyanYanSETBody.visitType = type;
        qbcJyanYanSETBody.pageIndex = pageIndex;
        qbcJyanYanSETBody.patientId = patientId;
        qbcJyanYanSETBody.pageSize = pageSize;
        qbcJyanYanSETBody.labTimeEnd = endTime;
        qbcJyanYanSETBody.labTimeStart = startTime;
        qbcJyanYanSETBody.idCardNo = idCardNo;
        qbcJyanYanSETBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJianYan_SET(qbcJyanYanSETBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }

    /**
     * 获取检查信息
     *
     * @param Subscriber
     */
    public void getJianCha_SET(String idCardNo, String type,
                               int pageIndex,
                               int pageSize,
                               String startTime,
                               String endTime,
                               String patientId,
                               SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJyanChaSETBody qbcJyanYanSETBody = new QBCJyanChaSETBody();
        // This mirrors getJianYan_SET field for field, except that the range goes into
        // examTimeStart and examTimeEnd and the body type is QBCJyanChaSETBody, whatever the local
        // variable is called.
        qbcJyanYanSETBody.visitType = type;
        qbcJyanYanSETBody.pageIndex = pageIndex;
        qbcJyanYanSETBody.pageSize = pageSize;
        qbcJyanYanSETBody.patientId = patientId;
        qbcJyanYanSETBody.examTimeEnd = endTime;
        qbcJyanYanSETBody.examTimeStart = startTime;
        qbcJyanYanSETBody.idCardNo = idCardNo;
        qbcJyanYanSETBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJianCha_SET(qbcJyanYanSETBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取就诊信息
     *
     * @param Subscriber
     */
    public void getMenZhenData_Set(String idCardNo, String patientId, String visitNo,
                                   int pageIndex,
                                   int pageSize,
                                   SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMenZhenSetBodt qbcMenZhenSetBodt = new QBCMenZhenSetBodt();
        qbcMenZhenSetBodt.patientId = patientId;
        qbcMenZhenSetBodt.idCardNo = idCardNo;
        qbcMenZhenSetBodt.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // The visit is identified by visitNo together with the patient id, card number and the
        // logged-in org code.
        qbcMenZhenSetBodt.visitNo = visitNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getMenZhenData_Set(qbcMenZhenSetBodt, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取住院信息
     *
     * @param Subscriber
     */
    public void getZuYuanData_Set(String idCardNo, String patientId,
                                  int pageIndex,
                                  int pageSize,
                                  String visitNo,
                                  SubscriberNetWork<Object> Subscriber) {
        // The parameter order differs from getMenZhenData_Set: here visitNo comes after pageIndex
        // and pageSize. Switching a call from one method to the other needs the arguments
        // reordered.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZhuYuanDataBody qbcMenZhenSetBodt = new QBCZhuYuanDataBody();
        qbcMenZhenSetBodt.patientId = patientId;
        qbcMenZhenSetBodt.idCardNo = idCardNo;
        qbcMenZhenSetBodt.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcMenZhenSetBodt.visitNo = visitNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getZuYuanData_Set(qbcMenZhenSetBodt, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取HIS信息
     *
     * @param Subscriber
     */
    public void getHis(String idCardNo, String patientName,
                       SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCHisBody qbcHisBody = new QBCHisBody();
        qbcHisBody.idCardNo = idCardNo;
        qbcHisBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // The patient name is sent alongside the card number and org code. Both are forwarded as
        // given, without trimming.
        qbcHisBody.patientName = patientName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getHIs(qbcHisBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取住院检验检查
     *
     * @param Subscriber
     */
    public void getZYJY_PDF(String url, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPDFBody qbcHisBody = new QBCPDFBody();
        // The url is sent as a body field together with the org code. This method does not open
        // the url itself.
        qbcHisBody.url = url;
        qbcHisBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getZYJY_PDF(qbcHisBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取门诊检验检查
     *
     * @param Subscriber
     */
    public void getMZJY_PDF(String labBillNo, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMZPDFBody qbcHisBody = new QBCMZPDFBody();
        // This is the outpatient counterpart of getZYJY_PDF. It is keyed by lab bill number
        // instead of a url and also carries the org code.
        qbcHisBody.labBillNo = labBillNo;
        qbcHisBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getMZJY_PDF(qbcHisBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取检查检验检查图片PDF
     *
     * @param Subscriber
     */
    public void getJianCha_PDF(String barcodeNo, String examBillNo, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJianChaPDFBean qbcHisBody = new QBCJianChaPDFBean();
        qbcHisBody.barcodeNo = barcodeNo;
        // barcodeNo and examBillNo are both copied as given, null included. Callers that have only
        // one of them still go through this method.
        qbcHisBody.examBillNo = examBillNo;
        qbcHisBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJIanChanPDf(qbcHisBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取主索引
     *
     * @param Subscriber
     */
    public void getMaster(String idCardNo, String type,
                          int pageIndex,
                          int pageSize,
                          String startTime,
                          String endTime,
                          String patientId,
                          SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZY_JIanYan qbcJyanYanSETBody = new QBCZY_JIanYan();
        qbcJyanYanSETBody.patientId = patientId;
        // The day strings get fixed times appended. A day D becomes "D 00:00:00" to "D 23:59:59",
        // so the range covers whole days. A null argument becomes the literal text "null
        // 23:59:59", so callers must pass plain day strings without a time part.
        qbcJyanYanSETBody.reportEndDate = endTime + " 23:59:59";
        qbcJyanYanSETBody.reportBeginDate = startTime + " 00:00:00";
        // patientType is set to "2" by this method and is not a parameter.
        qbcJyanYanSETBody.patientType = "2";
        qbcJyanYanSETBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getMaster(qbcJyanYanSETBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取二维码
     *
     * @param Subscriber
     */
    public void getLabelInfo(String labelCode, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCFuwubaoBody body = new QBCFuwubaoBody();
        // The label code is the only field placed in QBCFuwubaoBody. No org code is added.
        body.labelCode = labelCode;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getLabelInfo(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取检查检验检查图片PDF
     *
     * @param Subscriber
     */
    public void getJianCha_PDF_SEY(String fileUrl, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJianChaPDFBean_sey qbcHisBody = new QBCJianChaPDFBean_sey();
        // dpi is fixed as the string "100" here, so only the file url and the org code vary
        // between calls.
        qbcHisBody.dpi = "100";
        qbcHisBody.fileUrl = fileUrl;
        qbcHisBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJIanChanPDf_SEY(qbcHisBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }


    /**
     * 获取检查信息
     *
     * @param Subscriber
     */
    public void getJC_hs_rm(String examBillNo, String hisBillNo, SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBChs_srmBody body = new QBChs_srmBody();
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        body.examBillNo = examBillNo;
        // Both bill numbers are forwarded as given, along with the logged-in org code.
        body.hisBillNo = hisBillNo;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJC_hs_rm(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }





    /**
     * 获取检验检查信息
     *
     * @param Subscriber
     */
    public void JianJianYan_NP(String hzxm, String idCardNo,
                               String type,
                               int pageIndex,
                               int pageSize,
                               String startTime,
                               String endTime,
                               String patientId,
                               String visitNo,
                               SubscriberNetWork<Object> Subscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetzljl_bdhsBody mQBCEventpagelistBody = new QBCGetzljl_bdhsBody();
        mQBCEventpagelistBody.type = type;
        mQBCEventpagelistBody.pageIndex = pageIndex;
        // Unlike getzljl_bdhs, the caller's pageSize is always sent with no tenant check, and
        // patientId is set as well.
        mQBCEventpagelistBody.pageSize = pageSize;
        mQBCEventpagelistBody.patientId = patientId;
        mQBCEventpagelistBody.endTime = endTime;
        mQBCEventpagelistBody.startTime = startTime;
        mQBCEventpagelistBody.idCardNo = idCardNo;
        mQBCEventpagelistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        QBCGetzljl_bdhsBody.ExtParam extParam = new QBCGetzljl_bdhsBody.ExtParam();
        // visitNo is forwarded as extParam.reportId. The ExtParam sent by this method carries
        // reportId, where getzljl_bdhs carries hzxm.
        extParam.reportId = visitNo;
        mQBCEventpagelistBody.extParam = extParam;

        // This is the same bdhs API method and body type as getzljl_bdhs, so a change to
        // QBCGetzljl_bdhsBody affects both queries.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().bdhs(mQBCEventpagelistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(Subscriber);
    }
}
