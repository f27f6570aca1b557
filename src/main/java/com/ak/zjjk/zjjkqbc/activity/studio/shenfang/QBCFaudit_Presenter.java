package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCJieYueBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCrefuseReleaseApplyBody;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCDataurgetBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFuncwithShenfang;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds and sends the prescription-review requests. Every call takes its headers from the token
 * map of the held context, runs the request on the io scheduler, delivers the result on the main
 * thread and drops items the subscriber cannot keep up with.
 */
public class QBCFaudit_Presenter {

    /**
     * Read on every request for headers and user info, so it has to stay set for the presenter's
     * lifetime.
     */
    public Context mContext;

    public QBCFaudit_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * Sends the given body as it is, with no fields filled in here.
     */
    public void cancellionadd(QBCcancellionaddBody mQBCcancellionaddBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cancellionadd(mQBCcancellionaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * orgCode comes from the stored user info at call time, so the request follows whichever user
     * is logged in.
     */
    public void cancellionlist(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCDictlistBody mQBCDictlistBody = new QBCDictlistBody();
        mQBCDictlistBody.pageIndex = pageIndex;
        mQBCDictlistBody.pageSize = pageSize;
        mQBCDictlistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cancellionlist(mQBCDictlistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void cancellionpharmacistcancel(QBCcancellionaddBody mQBCcancellionaddBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cancellionpharmacistcancel(mQBCcancellionaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void cancellionget(QBCcancellionaddBody mQBCcancellionaddBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cancellionget(mQBCcancellionaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void cancellionpharmacistreview(QBCcancellionreviewBody mQBCcancellionreviewBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cancellionpharmacistreview(mQBCcancellionreviewBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void prescriptioncancel(QBCUpdateFauditBody mQBCUpdateFauditBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().prescriptioncancel(mQBCUpdateFauditBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void checkrefusemodify_yaodian(QBCUpdateFauditBody mQBCUpdateFauditBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // This assignment leaves the value unchanged; the group number has to be set by the
        // caller.
        mQBCUpdateFauditBody.prescribeGroupNo = mQBCUpdateFauditBody.prescribeGroupNo;
        // prescribeType is "2" only for the QBC_CFLZPT app type and "1" for every other type. This
        // overwrites any value the caller set.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)) {
            mQBCUpdateFauditBody.prescribeType = "2";
        } else {
            mQBCUpdateFauditBody.prescribeType = "1";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().checkrefusemodify_yaodian(mQBCUpdateFauditBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The server reads ids, so the single id is wrapped into a one-element array; a null id
     * becomes an array holding null.
     */
    public void checkrefusemodify(QBCUpdateFauditBody mQBCUpdateFauditBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Replaces any ids already in the body.
        mQBCUpdateFauditBody.ids = new String[]{mQBCUpdateFauditBody.id};
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().checkrefusemodify(mQBCUpdateFauditBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * 审方通过并签名，msg 为签名密码
     */
    public void checkpassmodify_yaodian(String msg, QBCUpdate_Tongguo_FauditBody mQBCUpdate_Tongguo_FauditBody, SubscriberNetWork<Object> subscriberNetWork) {
        // Collects one group number per entry, in list order. When the list is null,
        // prescribeGroupNoList keeps whatever it held before; when the list is empty, it becomes
        // an empty array.
        List<QBCUpdateFauditBody> checkPrescriptionDoReqs = mQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs;
        if (checkPrescriptionDoReqs != null) {
            mQBCUpdate_Tongguo_FauditBody.prescribeGroupNoList = new String[checkPrescriptionDoReqs.size()];
            for (int i = 0; i < checkPrescriptionDoReqs.size(); i++) {
                mQBCUpdate_Tongguo_FauditBody.prescribeGroupNoList[i] = checkPrescriptionDoReqs.get(i).prescribeGroupNo;
            }
        }
        // The body is mutated in place, so the password stays on the caller's object after the
        // call.
        mQBCUpdate_Tongguo_FauditBody.password = msg;
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)) {
            mQBCUpdate_Tongguo_FauditBody.prescribeType = "2";
        } else {
            mQBCUpdate_Tongguo_FauditBody.prescribeType = "1";
        }
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Passing sends the uplsign request, not checkpassmodify.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().uplsign(mQBCUpdate_Tongguo_FauditBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void checkpassmodify(QBCUpdate_Tongguo_FauditBody mQBCUpdate_Tongguo_FauditBody, SubscriberNetWork<Object> subscriberNetWork) {
        // Same shape as the group-number copy above but with ids: three entries give ids of length
        // three. A null list leaves ids untouched.
        List<QBCUpdateFauditBody> checkPrescriptionDoReqs = mQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs;
        if (checkPrescriptionDoReqs != null) {
            mQBCUpdate_Tongguo_FauditBody.ids = new String[checkPrescriptionDoReqs.size()];
            for (int i = 0; i < checkPrescriptionDoReqs.size(); i++) {
                mQBCUpdate_Tongguo_FauditBody.ids[i] = checkPrescriptionDoReqs.get(i).id;
            }
        }
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().checkpassmodify(mQBCUpdate_Tongguo_FauditBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Filters are passed through unchanged, including nulls; no tenant or prescribe type is added.
     */
    public void checkpagelist(int pageIndex, int pageSize, String checkStatus, String checkDoctorId, String patientName, String checkTimeStart, String checkTimeEnd, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCheckpagelistBody mQBCCheckpagelistBody = new QBCCheckpagelistBody();
        mQBCCheckpagelistBody.pageIndex = pageIndex;
        mQBCCheckpagelistBody.pageSize = pageSize;
        mQBCCheckpagelistBody.patientName = patientName;
        mQBCCheckpagelistBody.checkTimeStart = checkTimeStart;
        mQBCCheckpagelistBody.checkTimeEnd = checkTimeEnd;
        mQBCCheckpagelistBody.checkStatus = checkStatus;
        mQBCCheckpagelistBody.checkDoctorId = checkDoctorId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().checkpagelist(mQBCCheckpagelistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 审方列表接口
     */
    public void checkpagelist_yaodian(int pageIndex, int pageSize, String checkStatus, String checkDoctorId, String patientName, String checkTimeStart, String checkTimeEnd, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCheckpagelistBody mQBCCheckpagelistBody = new QBCCheckpagelistBody();
        mQBCCheckpagelistBody.pageIndex = pageIndex;
        mQBCCheckpagelistBody.pageSize = pageSize;
        mQBCCheckpagelistBody.patientName = patientName;
        mQBCCheckpagelistBody.checkTimeStart = checkTimeStart;
        mQBCCheckpagelistBody.checkTimeEnd = checkTimeEnd;
        mQBCCheckpagelistBody.checkStatus = checkStatus;
        mQBCCheckpagelistBody.checkDoctorId = checkDoctorId;
        // Unlike checkpagelist, this one adds the tenant from the stored user info and the
        // app-type prescribeType.
        mQBCCheckpagelistBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)) {
            mQBCCheckpagelistBody.prescribeType = "2";
        } else {
            mQBCCheckpagelistBody.prescribeType = "1";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().checkpagelist_yaodian(mQBCCheckpagelistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Copies the master ids into recipeMasterIds and then clears the source list, so the caller's
     * list is empty afterwards. A null list throws before any request is sent.
     */
    public void cacheckmodify(QBCcamodifyBody mdata, SubscriberNetWork<Object> mSubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCcamodifyBody mQBCcamodifyBody = mdata;
        List<String> prescriptionMasterIds = mQBCcamodifyBody.getPrescriptionMasterIds();
        mQBCcamodifyBody.recipeMasterIds = new String[prescriptionMasterIds.size()];
        for (int i = 0; i < prescriptionMasterIds.size(); i++) {
            mQBCcamodifyBody.recipeMasterIds[i] = prescriptionMasterIds.get(i);
        }
        // Cleared after the copy: clearing first would send an empty array.
        mQBCcamodifyBody.getPrescriptionMasterIds().clear();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cacheckmodify(mQBCcamodifyBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFuncwithShenfang<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }

    public void dataurget(String id, SubscriberNetWork<Object> mSubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCDataurgetBody mQBCalldrugBody = new QBCDataurgetBody();
        // The id is sent as sceneId.
        mQBCalldrugBody.sceneId = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().dataurget(mQBCalldrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }

    /**
     * Builds a fresh body from its arguments, so nothing the caller holds is changed.
     */
    public void refuseSignApply(String id, String auditReason, SubscriberNetWork<Object> mSubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCRefuseSignApplyBody body = new QBCRefuseSignApplyBody();
        body.applyId = id;
        body.auditReason = auditReason;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().refuseSignApply(body, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }

    /**
     * Same fields as refuseSignApply, but the body type and endpoint differ.
     */
    public void refuseReleaseApply(String applyId, String auditReason, SubscriberNetWork<Object> mSubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCrefuseReleaseApplyBody mQBCrefuseReleaseApplyBody = new QBCrefuseReleaseApplyBody();
        mQBCrefuseReleaseApplyBody.applyId = applyId;
        mQBCrefuseReleaseApplyBody.auditReason = auditReason;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().refuseReleaseApply(mQBCrefuseReleaseApplyBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }

    /**
     * 同意释放申请
     */
    public void agreeReleaseApply(String id, SubscriberNetWork<Object> subscribe) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJieYueBody body = new QBCJieYueBody();
        // Only applyId is set on the body.
        body.applyId = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().agreeReleaseApply(body, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscribe);
    }
}
