/*
 * Sends four kinds of report requests to the server, and checks report bodies field by field. Each
 * public method builds a header map from the stored Context and wraps its arguments in a request
 * body where needed. It then calls the matching method on QBCHttpUtil.getApiServer(), passes the
 * result through QBCHttpResultStrFunc, and hands it to the caller's SubscriberNetWork on the
 * Android main thread, while the request itself runs on the io scheduler. The two private checkers
 * walk the same fields in the same fixed order and show a centered toast for the first empty one.
 * No state is shared between calls apart from mContext.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import android.content.Context;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no per-request state, so one instance can start several requests in turn. Each call
 * returns once the chain is subscribed, and results arrive only through the supplied subscriber.
 */
public class QBCYaoPinNo_Presenter {

    /**
     * Set by the constructor and read only to build the header map for each request. It is public,
     * so outside code can replace it, and later requests will then use the new value.
     */
    public Context mContext;

    /**
     * No null check is made here; a null Context is stored as given and only reaches QBCHttpUtil
     * when a request method is called.
     */
    public QBCYaoPinNo_Presenter(Context curContext) {
        this.mContext = curContext;
    }

    /**
     * The body is sent exactly as the caller built it, with no field checks in this method.
     */
    public void YaoPin_NO_add(QBCYaoPinNOaddBody qbcYaoPinNOaddBody, SubscriberNetWork<Object> subscriberNetWork) {

        // Built anew on every call from mContext rather than cached, so each request uses whatever
        // the helper returns at that moment.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().YaoPin_NO_add(qbcYaoPinNOaddBody, headmap);
        // Order matters here. subscribeOn moves the request to the io scheduler, and observeOn
        // moves delivery to the main thread so the subscriber can touch views. onBackpressureDrop
        // discards items the subscriber has not requested instead of buffering them. Errors from
        // the request also arrive on the main thread through the same subscriber.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * pageIndex and pageSize are copied into the body without range checks, so zero or negative
     * values are sent unchanged.
     */
    public void get_YaoPinNOList(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork){

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCgetYaoPinNOListBody qbCgetYaoPinNOListBody = new QBCgetYaoPinNOListBody();
        qbCgetYaoPinNOListBody.pageIndex = pageIndex;
        qbCgetYaoPinNOListBody.pageSize = pageSize;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().get_YaoPinNOList(qbCgetYaoPinNOListBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The id is copied into the request body as is; a null or empty id is not rejected here and
     * reaches the server unchanged.
     */
    public void getYaoPinNO(String id,  SubscriberNetWork<Object> subscriberNetWork){

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCGetYaoPinNOBody qbcGetYaoPinNOBody = new QBCGetYaoPinNOBody();
        qbcGetYaoPinNOBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getYaoPinNO(qbcGetYaoPinNOBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void YaoPin_NO_modify(String id,String json, SubscriberNetWork<Object> subscriberNetWork){

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Parsing runs on the calling thread before anything is subscribed, so malformed json
        // throws to the caller here rather than reaching the subscriber.
        QBCYaoPinNOModifyBody qbcYaoPinNOModifyBody = GsonUtils.getGson().fromJson(json, QBCYaoPinNOModifyBody.class);
        // Set after parsing so the id argument always wins over any id present in json. For
        // example, json carrying id "A" with argument "B" sends "B".
        qbcYaoPinNOModifyBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().YaoPin_NO_modify(qbcYaoPinNOModifyBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, so at most one toast
     * appears per call. It returns nothing, so the outcome shows only as that toast.
     * TextUtils.isEmpty treats null and a zero-length string as empty, so a value that is a single
     * space passes.
     */
    private void isBody(QBCYaoPinNOaddBody qbcYaoPinNOaddBody){

        // This is the first of 29 checks. If adverseEventDate is null or empty, its message shows
        // and the rest are skipped. If it is filled but adverseEventDesc is empty, the second
        // message shows instead.
        if (TextUtils.isEmpty(qbcYaoPinNOaddBody.adverseEventDate)) {

            ToastCenterUtils.toastCentershow("不良反应事件发生时间不能为空");

        } else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.adverseEventDesc)) {

            ToastCenterUtils.toastCentershow("不良反应事件过程描述不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.adverseEventReportName)) {

            ToastCenterUtils.toastCentershow("不良反应事件报告名称不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.adverseEventResult)) {

            ToastCenterUtils.toastCentershow("不良反应事件的结果不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.againDrug)) {

            ToastCenterUtils.toastCentershow("再次使用可疑药品后是否再次出现同样反应事件不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.birthday)) {

            ToastCenterUtils.toastCentershow("出生日期不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.caseNo)) {

            ToastCenterUtils.toastCentershow("病历号门诊号不能为空");

        }else if (qbcYaoPinNOaddBody.concomitantDrugList == null || qbcYaoPinNOaddBody.concomitantDrugList.size() == 0){

            // The list checks test for null before calling size(), relying on short-circuit ||, so
            // a null list reaches this message instead of throwing.
            ToastCenterUtils.toastCentershow("并用药品列表不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.drugWithdrawalResult)) {

            ToastCenterUtils.toastCentershow("停药或减药后，不良反应事件是否消失或减轻不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.effectOriginalDisease)) {

            ToastCenterUtils.toastCentershow("对原疾病的影响不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.familialAdverseEvent)) {

            ToastCenterUtils.toastCentershow("家族不良事件不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.gender)) {

            ToastCenterUtils.toastCentershow("性别不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.informationSource)) {

            ToastCenterUtils.toastCentershow("信息来源不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.nationName)) {

            ToastCenterUtils.toastCentershow("民族不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.originalDisease)) {

            ToastCenterUtils.toastCentershow("原患疾病不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.patientMobile)) {

            ToastCenterUtils.toastCentershow("患者联系电话不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.patientName)) {

            ToastCenterUtils.toastCentershow("患者性名不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.priorAdverseDrugEvent)) {

            ToastCenterUtils.toastCentershow("既往药品不良事件反应不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.relevantImportantInformation)) {

            ToastCenterUtils.toastCentershow("相关重要信息不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reportTypeName)) {

            ToastCenterUtils.toastCentershow("报告类型名称不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reportUnitAppraise)) {

            ToastCenterUtils.toastCentershow("报告单位关联性评价不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reporterAppraise)) {

            ToastCenterUtils.toastCentershow("报告人关联性评价不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reporterEmail)) {

            ToastCenterUtils.toastCentershow("报告人联系邮箱不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reporterMobile)) {

            ToastCenterUtils.toastCentershow("报告人联系电话不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reporterName)) {

            ToastCenterUtils.toastCentershow("报告人姓名不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reporterOccupation)) {

            ToastCenterUtils.toastCentershow("报告人职业不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.severityLevel)) {

            ToastCenterUtils.toastCentershow("严重程度不能为空");

        }else if (qbcYaoPinNOaddBody.suspectedDrugList == null || qbcYaoPinNOaddBody.suspectedDrugList.size() == 0){

            // Same null-then-size test as the other list; an empty but non-null list is treated
            // like a missing one.
            ToastCenterUtils.toastCentershow("怀疑药品列表不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.weight)) {

            // weight is the last check and is reached only when all 28 earlier fields are filled.
            ToastCenterUtils.toastCentershow("体重不能为空");

        }
    }

    /**
     * Runs the same 29 checks in the same order with the same messages as isBody, but on the
     * modify body type. A change to one set of checks needs the same change in the other to keep
     * the two in step.
     */
    private void isBody_xg(QBCYaoPinNOModifyBody qbcYaoPinNOaddBody){

        if (TextUtils.isEmpty(qbcYaoPinNOaddBody.adverseEventDate)) {

            ToastCenterUtils.toastCentershow("不良反应事件发生时间不能为空");

        } else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.adverseEventDesc)) {

            ToastCenterUtils.toastCentershow("不良反应事件过程描述不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.adverseEventReportName)) {

            ToastCenterUtils.toastCentershow("不良反应事件报告名称不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.adverseEventResult)) {

            ToastCenterUtils.toastCentershow("不良反应事件的结果不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.againDrug)) {

            ToastCenterUtils.toastCentershow("再次使用可疑药品后是否再次出现同样反应事件不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.birthday)) {

            ToastCenterUtils.toastCentershow("出生日期不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.caseNo)) {

            ToastCenterUtils.toastCentershow("病历号门诊号不能为空");

        }else if (qbcYaoPinNOaddBody.concomitantDrugList == null || qbcYaoPinNOaddBody.concomitantDrugList.size() == 0){

            ToastCenterUtils.toastCentershow("并用药品列表不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.drugWithdrawalResult)) {

            ToastCenterUtils.toastCentershow("停药或减药后，不良反应事件是否消失或减轻不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.effectOriginalDisease)) {

            ToastCenterUtils.toastCentershow("对原疾病的影响不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.familialAdverseEvent)) {

            ToastCenterUtils.toastCentershow("家族不良事件不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.gender)) {

            ToastCenterUtils.toastCentershow("性别不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.informationSource)) {

            ToastCenterUtils.toastCentershow("信息来源不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.nationName)) {

            ToastCenterUtils.toastCentershow("民族不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.originalDisease)) {

            ToastCenterUtils.toastCentershow("原患疾病不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.patientMobile)) {

            ToastCenterUtils.toastCentershow("患者联系电话不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.patientName)) {

            ToastCenterUtils.toastCentershow("患者性名不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.priorAdverseDrugEvent)) {

            ToastCenterUtils.toastCentershow("既往药品不良事件反应不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.relevantImportantInformation)) {

            ToastCenterUtils.toastCentershow("相关重要信息不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reportTypeName)) {

            ToastCenterUtils.toastCentershow("报告类型名称不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reportUnitAppraise)) {

            ToastCenterUtils.toastCentershow("报告单位关联性评价不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reporterAppraise)) {

            ToastCenterUtils.toastCentershow("报告人关联性评价不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reporterEmail)) {

            ToastCenterUtils.toastCentershow("报告人联系邮箱不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reporterMobile)) {

            ToastCenterUtils.toastCentershow("报告人联系电话不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reporterName)) {

            ToastCenterUtils.toastCentershow("报告人姓名不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.reporterOccupation)) {

            ToastCenterUtils.toastCentershow("报告人职业不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.severityLevel)) {

            ToastCenterUtils.toastCentershow("严重程度不能为空");

        }else if (qbcYaoPinNOaddBody.suspectedDrugList == null || qbcYaoPinNOaddBody.suspectedDrugList.size() == 0){

            // A suspectedDrugList that is null or has size zero stops the chain here, before
            // weight is examined.
            ToastCenterUtils.toastCentershow("怀疑药品列表不能为空");

        }else if (TextUtils.isEmpty(qbcYaoPinNOaddBody.weight)) {

            ToastCenterUtils.toastCentershow("体重不能为空");

        }
    }
}
