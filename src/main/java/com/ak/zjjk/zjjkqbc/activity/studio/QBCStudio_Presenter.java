/*
 * Builds request bodies for the studio screens and sends each one to a single endpoint on the API
 * server returned by QBCHttpUtil.getApiServer(). The screens cover consultation lists and details,
 * cancel, admit and finish, service switches, prescription lookups, adverse-drug responses and
 * refunds. Each request method first takes a token header map for mContext. It then fills a body
 * from its arguments, and several methods also read the logged-in doctor's QBCUserInfoBean. Every
 * call goes through the same Rx chain and hands its outcome to the caller's SubscriberNetWork,
 * because the methods themselves return nothing. The only state the class holds is the Context
 * given to the constructor.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCTuiFei_qxBody;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCTuiFei_sqBean;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCSXZZBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.pop.DictNameBean;
import com.github.fenlaza.util.StringUtils;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCStudio_Presenter {
    /**
     * Context used for two things: building the token header map and reading the stored user info.
     * Every request method needs it, so it must not be null when a request is made.
     */
    public Context mContext;

    /**
     * Only stores the context; no request is started here.
     */
    public QBCStudio_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * Pages through consultations filtered by consultStatus and serviceCode. The other filters on
     * QBCWenZhenListBody, such as orderNo and patientName, are left unset.
     */
    public void wenzhenlist(int QBCpageIndex, int QBCpageSize, String QBCconsultStatus, String QBCserviceCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCWenZhenListBody mQBCWenZhenListBean = new QBCWenZhenListBody();
        mQBCWenZhenListBean.consultStatus = QBCconsultStatus;
        mQBCWenZhenListBean.serviceCode = QBCserviceCode;
        mQBCWenZhenListBean.pageIndex = QBCpageIndex;
        mQBCWenZhenListBean.pageSize = QBCpageSize;
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().wenzhenlist(mQBCWenZhenListBean, QBCheadmap);
        // The shared pipeline works in steps. The raw QBCHttpResult is converted by
        // QBCHttpResultStrFunc. The call is subscribed and unsubscribed on the io scheduler so
        // network work stays off the UI thread. Results are observed on the Android main thread so
        // the subscriber can touch views. onBackpressureDrop discards items the subscriber cannot
        // yet accept. Every method below repeats this chain unchanged.
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Sends an ID card number and a phone number together in one QBCDecryptBody to the
     * desensitizationDecrypt endpoint.
     */
    public void desensitizationDecrypt(String idCardNo, String phone, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCDecryptBody mQBCDecryptBody = new QBCDecryptBody();
        mQBCDecryptBody.idCardNo = idCardNo;
        mQBCDecryptBody.phone = phone;
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().desensitizationDecrypt(mQBCDecryptBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Both ids go into one body, but the id decides which endpoint is called.
     */
    public void wenzhengetData(String QBCid, String QBCno,SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCDetailsGetBody mQBCDetailsGetBody = new QBCDetailsGetBody();
        mQBCDetailsGetBody.id = QBCid;
        mQBCDetailsGetBody.consultNo = QBCno;
        // A blank id (null, empty or whitespace) sends the body to wenzhengetData, where the
        // lookup must rely on consultNo. Otherwise it goes to wenzhengetDataid. For example, id ""
        // with consultNo "W1" goes to the first, and id "12" goes to the second.
        if (StringUtils.isBlank(QBCid)) {
            Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().wenzhengetData(mQBCDetailsGetBody, QBCheadmap);
            mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        } else {
            Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().wenzhengetDataid(mQBCDetailsGetBody, QBCheadmap);
            mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
    }

    /**
     * Takes a body the caller has already filled in and writes into it before sending. Afterwards,
     * the caller's own QBCCancelBody has its consultStatusCancel set to "3".
     */
    public void cancel(QBCCancelBody qbcCancelBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Overwrites whatever consultStatusCancel the caller set, so every cancel request carries
        // "3".
        qbcCancelBody.consultStatusCancel="3";
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().cancel(qbcCancelBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);


    }
    /**
     * Sends the consultation id and dialogue id to the admissions endpoint.
     */
    public void admissions(String QBCid, String QBCdialogueId, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAdmissionsBody admissionsBody = new QBCAdmissionsBody();
        admissionsBody.id = QBCid;
        admissionsBody.dialogueId = QBCdialogueId;
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().admissions(admissionsBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends only the order id, wrapped in WzfinishBody, to the wzfinish endpoint.
     */
    public void Wzfinish(String WzID, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        WzfinishBody wzfinishBody = new WzfinishBody();
        wzfinishBody.id=WzID;
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().wzfinish(wzfinishBody,QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * Sends a DictNameBean whose dictName is the given name to the cancel_list endpoint.
     */
    public void cancel_list(String QBCDiciName, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        DictNameBean mDictNameBean = new DictNameBean();
        mDictNameBean.dictName=QBCDiciName;
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().cancel_list(mDictNameBean, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * 服务管理查询开方权限接口:
     * @param subscriberNetWork
     */
    public void uid_ffgl(SubscriberNetWork<Object> subscriberNetWork) {

        // Takes no request data from the caller: the doctor's title code and uid come from the
        // stored user info.
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCFwglUidBody fwglUidBody = new QBCFwglUidBody();
        // getQBCUserInfoBean is called once per field, here and in the methods below, rather than
        // being held in a local variable.
        fwglUidBody.doctorTitleCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleCode();
        fwglUidBody.doctorUid=QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();

        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().uid_ffgl(fwglUidBody,QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * 服务管理开关权限接口
     * @param subscriberNetWork
     */
    public void modify_fwgl(QBCFtglBean QBCftglBean, SubscriberNetWork<Object> subscriberNetWork) {
        // Builds the full switch body. Doctor name, title, uid and organization come from the
        // stored user info. The record id and service code come from QBCftglBean. The enabled flag
        // is set to the opposite of the bean's current value.
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCModifyFwglBody qbcModifyFwglBody = new QBCModifyFwglBody();
        qbcModifyFwglBody.doctorName=QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        qbcModifyFwglBody.doctorTitleCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleCode();
        qbcModifyFwglBody.doctorTitleName=QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        qbcModifyFwglBody.doctorUid=QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbcModifyFwglBody.id=QBCftglBean.getId();
        qbcModifyFwglBody.serviceCode=QBCftglBean.getServiceCode();
        qbcModifyFwglBody.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcModifyFwglBody.orgName=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        // Exactly "0" becomes "1"; any other value, including "1", becomes "0". A null enabled
        // flag throws NullPointerException here, before any request is made.
        if(QBCftglBean.getEnabledFlag().equals("0")){
            qbcModifyFwglBody.enabledFlag="1";
        }else{
            qbcModifyFwglBody.enabledFlag="0";
        }
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().modify_fwgl(qbcModifyFwglBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 服务管理开关复诊续方权限接口
     * @param subscriberNetWork
     */
    public void modify_fzxf(QBCFtglBean QBCftglBean, SubscriberNetWork<Object> subscriberNetWork) {
        // Fills the same body as modify_fwgl and then also inverts automaticContinuationFlag.
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCModifyFwglBody qbcModifyFwglBody = new QBCModifyFwglBody();
        qbcModifyFwglBody.doctorName=QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        qbcModifyFwglBody.doctorTitleCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleCode();
        qbcModifyFwglBody.doctorTitleName=QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        qbcModifyFwglBody.doctorUid=QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbcModifyFwglBody.id=QBCftglBean.getId();
        qbcModifyFwglBody.serviceCode=QBCftglBean.getServiceCode();
        qbcModifyFwglBody.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcModifyFwglBody.orgName=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        // Both flags are flipped on every call. For example, enabled "1" with automatic
        // continuation "0" is sent as enabled "0" and automatic continuation "1".
        if(QBCftglBean.getEnabledFlag().equals("0")){
            qbcModifyFwglBody.enabledFlag="1";
        }else{
            qbcModifyFwglBody.enabledFlag="0";
        }
        // Same rule as the enabled flag: "0" becomes "1" and anything else becomes "0". A null
        // flag throws NullPointerException before the request.
        if(QBCftglBean.getAutomaticContinuationFlag().
                equals("0")){
            qbcModifyFwglBody.automaticContinuationFlag="1";
        }else{
            qbcModifyFwglBody.automaticContinuationFlag="0";
        }

        // Uses the modify_fwgl endpoint, the same one as the method above; only the extra flag in
        // the body tells the two requests apart.
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().modify_fwgl(qbcModifyFwglBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 选择处方
     * @param QBCid
     * @param QBCDetails_type
     * @param QBCprescribeGroupNo
     * @param subscriberNetWork
     */
    public void cfdata_get(String QBCid, String QBCDetails_type, String QBCprescribeGroupNo, SubscriberNetWork<Object> subscriberNetWork) {

        // Fetches a prescription by id and prescribeGroupNo through the cfdata_get endpoint.
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        CfdataGetBody cfdataGetBody = new CfdataGetBody();

        cfdataGetBody.id = QBCid;
        cfdataGetBody.prescribeGroupNo = QBCprescribeGroupNo;

        // sourceType is only assigned when QBCDetails_type is not blank; otherwise it stays as
        // CfdataGetBody leaves it.
        if (!StringUtils.isBlank(QBCDetails_type))
            cfdataGetBody.sourceType = QBCDetails_type;

        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().cfdata_get(cfdataGetBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Builds exactly the same body as cfdata_get but calls the cfdata_get_p2 endpoint.
     */
    public void cfdata_get_p2(String QBCid, String QBCDetails_type, String QBCprescribeGroupNo, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        CfdataGetBody cfdataGetBody = new CfdataGetBody();

        cfdataGetBody.id = QBCid;
        cfdataGetBody.prescribeGroupNo = QBCprescribeGroupNo;

        if (!StringUtils.isBlank(QBCDetails_type))
            cfdataGetBody.sourceType = QBCDetails_type;

        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().cfdata_get_p2(cfdataGetBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The second argument is sent as prescribeNo. The group-number argument is accepted but never
     * placed in the body.
     */
    public void cfdata_get_yaodian(String QBCid, String QBCDetails_type, String QBCprescribeGroupNo, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        CfdataGetBody cfdataGetBody = new CfdataGetBody();

        cfdataGetBody.id = QBCid;
        cfdataGetBody.prescribeNo = QBCDetails_type;

        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().cfdata_get_yaodian(cfdataGetBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);


    }
    /**
     * Builds the same body as cfdata_get_yaodian but calls cfdata_get_yaodian_p1.
     */
    public void cfdata_get_yaodian_p1(String QBCid, String QBCDetails_type, String QBCprescribeGroupNo, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        CfdataGetBody cfdataGetBody = new CfdataGetBody();

        cfdataGetBody.id = QBCid;
        cfdataGetBody.prescribeNo = QBCDetails_type;

        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().cfdata_get_yaodian_p1(cfdataGetBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);


    }


    /**
     * Always sends the id and continueApplyRecId. It adds the continuation fields only when the
     * global QBCAppConfig.appQBCGYSQBean has been set.
     */
    public void cfdata_getprescription(String QBCid,String ContinueApplyRecId, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        CfdataGetBody cfdataGetBody = new CfdataGetBody();

        cfdataGetBody.id = QBCid;
        cfdataGetBody.continueApplyRecId=ContinueApplyRecId;

        try {
            if (QBCAppConfig.appQBCGYSQBean!=null){
                // Wraps the single prescribeNo into a one-element list, because the body field is
                // an array.
                cfdataGetBody.prescribeNoList=new String[]{QBCAppConfig.appQBCGYSQBean.getData().prescribeNo};
                cfdataGetBody.sourceDetail=QBCAppConfig.QBC_Kaifang_sourceType;
                cfdataGetBody.continueType=QBCAppConfig.appQBCGYSQBean.getData().getContinueType();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().cfdata_getprescription(cfdataGetBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 查询处方流转关联信息接口
     * @param pageIndex
     * @param pagesize
     * @param type
     * @param subscriberNetWork
     */
    public void prescription(int pageIndex, int pagesize, String type, SubscriberNetWork<Object> subscriberNetWork) {
        // Both doctorUid and visitDoctorUid are the logged-in user's uid, and the status filter
        // comes from type. Paging follows pageIndex and pageSize.
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        PrescriptionBody prescriptionBody = new PrescriptionBody();
        prescriptionBody.doctorUid= QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        prescriptionBody.visitDoctorUid= QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        prescriptionBody.status=type;
        prescriptionBody.pageIndex=pageIndex;
        prescriptionBody.pageSize=pagesize;
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().prescription(prescriptionBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取配置文件接口
     * @param subscriberNetWork
     */

    public void appget(SubscriberNetWork<Object> subscriberNetWork) {
        // Sends an empty QBCBaseBody, so the request carries only the token headers and whatever
        // QBCBaseBody sets by itself.
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCBaseBody mQBCBaseBody = new QBCBaseBody();
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().appget(mQBCBaseBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }




    /**
     * 用药不良助诊拒绝/接收
     * @param id
     * @param status
     * @param reason
     * @param subscriberNetWork
     */

    public void SXZZ_modify(String id,String status,String reason,SubscriberNetWork<Object> subscriberNetWork) {
        // Sends the record id, status and reason as given.
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCSXZZBody mqbcsxzzBody = new QBCSXZZBody();
        mqbcsxzzBody.id=id;
        mqbcsxzzBody.status=status;
        mqbcsxzzBody.reason=reason;

        // The accepting doctor's real name is added only when status is exactly "1". Writing
        // "1".equals(status) also means a null status skips this step without throwing.
        if ("1".equals(status)){
            mqbcsxzzBody.acceptDoctorName=QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        }



        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().SXZZ_modify(mqbcsxzzBody, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * 退费申请
     * @param applyKey
     * @param applyReason
     * @param consultId
     * @param subscriberNetWork
     */
    public void TuiFei_sq(String applyKey, String applyReason, String consultId, SubscriberNetWork<Object> subscriberNetWork) {
        // Sends the refund key, reason and consultation id, plus the doctor's organization code
        // from user info.
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCTuiFei_sqBean body = new QBCTuiFei_sqBean();
        body.applyKey=applyKey;
        body.applyReason=applyReason;
        body.consultId=consultId;
        body.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().TuiFei_sq(body, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 退费取消
     * @param consultId
     * @param subscriberNetWork
     */
    public void TuiFei_QX(String consultId, SubscriberNetWork<Object> subscriberNetWork) {
        // Cancels a refund using only the consultation id and the doctor's organization code.
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCTuiFei_qxBody body = new QBCTuiFei_qxBody();
        body.consultId=consultId;
        body.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().TuiFei_qx(body, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 续方接口查询
     * @param consultId
     * @param subscriberNetWork
     */
    public void listSimpleRec(String consultId, SubscriberNetWork<Object> subscriberNetWork) {
        // Reuses the refund-cancel body type because it needs the same two fields, consultation id
        // and organization code, but sends them to the listSimpleRec endpoint.
        Map<String, Object> QBCheadmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCTuiFei_qxBody body = new QBCTuiFei_qxBody();
        body.consultId=consultId;
        body.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().listSimpleRec(body, QBCheadmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

}
