/*
 * Sends patient record queries to the API server returned by QBCHttpUtil.getApiServer() and hands
 * each response to a caller-supplied SubscriberNetWork. Every public method follows the same
 * steps: it builds a token header map from mContext, fills one request body from its arguments,
 * sets orgCode from the stored QBCUserInfoBean, and then subscribes the returned Observable. That
 * Observable maps the result through QBCHttpResultStrFunc, does its work on the io scheduler and
 * delivers on the Android main thread. The methods share no state besides mContext, so they can be
 * called in any order and any number of times.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.content.Context;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYan;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanMiXiVBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCYongyaoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZhuYuanYiZhuBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZljlDataBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJyanYanSETBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCBdHs_Presenter {
    /**
     * Every request reads this context twice: once for the token header map and once to look up
     * the org code. It must therefore stay valid for as long as the presenter is used.
     */
    public Context mContext;

    public QBCBdHs_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * Looks up records for one patient within the sta to end range. The patient name hzxm is sent
     * inside extParam, while the id card, visit number and patient id are sent as top-level
     * fields.
     */
    public void getDiagnosisRecordInfo(String hzxm, final String idcard, String visitNo, String patientId, final String type, String sta, String end, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZljlDataBody body = new QBCZljlDataBody();
        body.idCardNo = idcard;
        body.visitNo = visitNo;
        body.startTime = sta;
        body.endTime = end;

        // Caller type "0" maps to request type "1"; anything else maps to "2"
        if ("0".equals(type)) {
            body.type = "1";
        } else {
            body.type = "2";
        }

        QBCZljlDataBody.ExtParam extParam = new QBCZljlDataBody.ExtParam();
        extParam.hzxm = hzxm;
        body.extParam = extParam;
        body.patientId = patientId;
        // The org code is read when the call is made, not cached, so each request carries the org
        // of the user stored at that moment.
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getDiagnosisRecordInfo(body, headmap);
        // Subscribing starts the chain. subscribeOn moves the work off the caller's thread,
        // observeOn lets the subscriber's callbacks update views, and onBackpressureDrop discards
        // items the subscriber cannot yet take instead of buffering them. Every other method in
        // this class uses the same chain.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Sends the id card, visit, patient id, time range and page index to the recipeList endpoint.
     * The type argument is not placed on the body.
     */
    public void recipeList(final String idcard, String visitNo, String patientId, String type, String sta, String end,
                           final int pageIndex, int pageSize, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZhuYuanYiZhuBody body = new QBCZhuYuanYiZhuBody();
        body.idCardNo = idcard;
        body.visitNo = visitNo;


        body.startTime = sta;
        body.endTime = end;
        body.pageIndex = pageIndex;
        // The page size is fixed at 99999 instead of coming from pageSize, so the caller's page
        // size has no effect on the request.
        body.pageSize = 99999;
        body.patientId = patientId;

        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().recipeList(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Sends sta and end as labTimeStart and labTimeEnd. The admission and discharge times and the
     * patient id go inside extParam, not at the top level. Unlike getDiagnosisRecordInfo, type is
     * passed through unchanged as visitType.
     */
    public void report(String InTime, String OutTime, final String idcard, String visitNo, String patientId, String type, String sta, String end, int pageIndex,
                       int pageSize, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJianYan body = new QBCJianYan();
        body.idCardNo = idcard;
        body.visitNo = visitNo;

        body.labTimeStart = sta;
        body.labTimeEnd = end;
        body.pageIndex = pageIndex;
        body.visitType = type;
        // As in recipeList, the caller's pageSize is replaced by 99999.
        body.pageSize = 99999;

        QBCJianYan.ExtParam extParam = new QBCJianYan.ExtParam();
        extParam.inTime = InTime;
        extParam.outTime = OutTime;
        extParam.patientId = patientId;
        body.extParam = extParam;
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().report(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Matches report field for field, except that the time range is named examTimeStart and
     * examTimeEnd, the body is a QBCJianCaBody and the request goes to the report_jc endpoint.
     */
    public void report_jc(String InTime, String OutTime, final String idcard, String visitNo, String patientId, String type, String sta, String end, int pageIndex,
                          int pageSize, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJianCaBody body = new QBCJianCaBody();
        body.idCardNo = idcard;
        body.visitNo = visitNo;

        body.examTimeStart = sta;
        body.examTimeEnd = end;
        body.pageIndex = pageIndex;
        body.visitType = type;
        body.pageSize = 99999;

        QBCJianCaBody.ExtParam extParam = new QBCJianCaBody.ExtParam();
        extParam.inTime = InTime;
        extParam.outTime = OutTime;
        extParam.patientId = patientId;
        body.extParam = extParam;
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().report_jc(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Filters by apply time through applyTimeStart and applyTimeEnd. It sets no page index, and
     * the page size is fixed at 99999.
     */
    public void physic(String hzxm, final String idcard, String visitNo, String patientId, String sta, String end, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCYongyaoBody body = new QBCYongyaoBody();
        body.idCardNo = idcard;
        body.visitNo = visitNo;
        body.applyTimeStart = sta;
        body.applyTimeEnd = end;
        body.pageSize = 99999;
        body.patientId = patientId;

        // The patient name is carried in QBCZljlDataBody.ExtParam, the same extParam type that
        // getDiagnosisRecordInfo uses, not in a type of QBCYongyaoBody's own.
        QBCZljlDataBody.ExtParam extParam = new QBCZljlDataBody.ExtParam();
        extParam.hzxm = hzxm;
        body.extParam = extParam;
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().physic(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Fetches one bill by labBillNo. bglbdm is sent only when it has text.
     */
    public void detail(String bglbdm, String labBillNo, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJianYanMiXiVBody body = new QBCJianYanMiXiVBody();
        body.labBillNo = labBillNo;
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // TextUtils.isEmpty is true for both null and an empty string, so in either case extParam
        // is left as the body created it.
        if (!TextUtils.isEmpty(bglbdm)) {
            QBCJianYanMiXiVBody.ExtParam extParam = new QBCJianYanMiXiVBody.ExtParam();
            extParam.bglbdm = bglbdm;
            body.extParam = extParam;
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().detail(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Calls the same endpoint as getDiagnosisRecordInfo with the same fields, but sends no
     * extParam and so no patient name.
     */
    public void getDiagnosisRecordInfo_SEY(String idcard, String visitNo, String patientId, final String type, String sta, String end, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZljlDataBody body = new QBCZljlDataBody();
        body.idCardNo = idcard;
        body.visitNo = visitNo;
        body.startTime = sta;
        body.endTime = end;

        // For example, type "0" becomes "1". Both "3" and null become "2", because
        // "0".equals(null) is false and so cannot throw.
        if ("0".equals(type)) {
            body.type = "1";
        } else {
            body.type = "2";
        }

        body.patientId = patientId;
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getDiagnosisRecordInfo(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Looks up one report by reportId in extParam together with visitNo through the report_jc
     * endpoint. It sends no id card and no time range.
     */
    public void JianChan_Np(String visitNo, String patientId, String reportId, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJianCaBody body = new QBCJianCaBody();
        body.visitNo = visitNo;
        // The page is fixed at 1 with up to 1000 rows, so only the first page of results is ever
        // requested.
        body.pageIndex = 1;
        body.pageSize = 1000;

        QBCJianCaBody.ExtParam extParam = new QBCJianCaBody.ExtParam();
        extParam.reportId = reportId;
        body.extParam = extParam;
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().report_jc(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Puts reportId into a QBCJianCaBody.ExtParam attached to a QBCJyanYanSETBody and posts it to
     * getJianYan_SET. Unlike JianChan_Np, it sets the patient id on the body.
     */
    public void getJianYan_Np(String visitNo, String patientId, String reportId, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJyanYanSETBody qbcJyanYanSETBody = new QBCJyanYanSETBody();
        qbcJyanYanSETBody.patientId = patientId;

        QBCJianCaBody.ExtParam extParam = new QBCJianCaBody.ExtParam();
        extParam.reportId = reportId;
        qbcJyanYanSETBody.extParam = extParam;
        qbcJyanYanSETBody.visitNo = visitNo;
        qbcJyanYanSETBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJianYan_SET(qbcJyanYanSETBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

}
