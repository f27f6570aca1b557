/*
 * Sends the collaboration booking requests to the backend: saving a participant, listing
 * organisations, doctors, departments, schedule dates and time slots, saving an application, and
 * loading schedule data. Each method builds the token header map from mContext, fills or passes on
 * a request body, calls the matching method on QBCHttpUtil.getApiServer(), and hands the result to
 * the caller's subscriber. Every call runs the same chain: the result is mapped by
 * QBCHttpResultStrFunc, the work and the unsubscribe run on the io scheduler, the subscriber is
 * called on the Android main thread, and items that arrive faster than they are used are dropped.
 * Apart from the context the class keeps no state, so its methods can be called in any order.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCConfigListBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCPaiBanDataBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCQCXZ_saveBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianDataBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXieZuoJiGuBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCcoopVideoClinicParticipantBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCdetailListBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Calendar;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCXieZhuo_Presenter {

    /**
     * Used to build the token headers and, in ownwer_list, to read the logged-in user's info.
     */
    public Context mContext;

    public QBCXieZhuo_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * The body is sent as the caller built it; the presenter only adds the headers.
     */
    public void coopVideoClinicParticipantmodify(QBCcoopVideoClinicParticipantBody mQBCcoopVideoClinicParticipantBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().coopVideoClinicParticipantmodify(mQBCcoopVideoClinicParticipantBody, headmap);
        // subscribeOn(io) keeps the network call off the main thread, while observeOn(mainThread)
        // lets the subscriber update views directly.
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //获取区域
    public void ownwer_list(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCXieZuoJiGuBody qbcXieZuoJiGuBody = new QBCXieZuoJiGuBody();
        // The organisation code comes from the stored user info, not from a parameter, so the list
        // depends on who is logged in.
        qbcXieZuoJiGuBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().ownwer_list(qbcXieZuoJiGuBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /**
     * Fills a QBCdetailListBody, the same type as the variable name suggests, with Name sent as
     * doctorName. pageIndex and pageSize are passed through unchanged, with no check on their
     * range.
     */
    public void config_list(String deptCode, String Name, String serviceCode, String orgCode, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCdetailListBody qbcConfigListBody = new QBCdetailListBody();
        qbcConfigListBody.doctorName = Name;
        qbcConfigListBody.orgCode = orgCode;
        qbcConfigListBody.deptCode = deptCode;
        qbcConfigListBody.serviceCode = serviceCode;
        qbcConfigListBody.pageIndex = pageIndex;
        qbcConfigListBody.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().config_list(qbcConfigListBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //获取科室列表
    public void deptconfig_list(String orgCode, String serviceCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Only the organisation and service codes are sent; the other fields keep their defaults.
        QBCConfigListBody qbcConfigListBody = new QBCConfigListBody();
        qbcConfigListBody.orgCode = orgCode;
        qbcConfigListBody.serviceCode = serviceCode;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().deptconfig_list(qbcConfigListBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //获取医生号源日期
    public void date_list(String doctorUid, String orgCode, String deptCode, String scene, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCShiJianBody qbcShiJianBody = new QBCShiJianBody();
        qbcShiJianBody.doctorUid = doctorUid;
        qbcShiJianBody.orgCode = orgCode;
        qbcShiJianBody.deptCode = deptCode;
        qbcShiJianBody.scene = scene;

        // Adding 0 days keeps today, so the range starts at 00:00:00 today. The end is 7 days
        // later at 23:59:59, so from day D the query covers D through D+7, which is eight calendar
        // days.
        Calendar startTimecals = Calendar.getInstance();
        startTimecals.add(Calendar.DATE, 0);
        String startTime = DateUtils.formatDefaultymd(startTimecals.getTime()) + " 00:00:00";
        qbcShiJianBody.startTime = startTime;

        Calendar endTime_cals = Calendar.getInstance();
        endTime_cals.add(Calendar.DATE, 7);
        // Only the date part comes from formatDefaultymd, and the fixed time suffix makes the
        // range cover whole days at both ends.
        String endTime = DateUtils.formatDefaultymd(endTime_cals.getTime()) + " 23:59:59";
        qbcShiJianBody.endTime = endTime;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().date_list(qbcShiJianBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //时间列表
    public void date_list_2(String doctorUid, String schedulingIds, String schedulingStatus, String scene, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCShiJianDataBody qbcShiJianBody = new QBCShiJianDataBody();
        qbcShiJianBody.doctorUid = doctorUid;
        qbcShiJianBody.scene = scene;
        qbcShiJianBody.schedulingIds = schedulingIds;
        qbcShiJianBody.schedulingStatus = schedulingStatus;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().date_list_2(qbcShiJianBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //区分协作之后保存
    public void QCXZ_save(QBCQCXZ_saveBody qbcqcxz_saveBody, SubscriberNetWork<Object> subscriberNetWork) {
        // The body is passed through unchanged; all of its fields come from the caller.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().QCXZ_save(qbcqcxz_saveBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    //排班获取的数据
    public void PaiBan_Data(QBCPaiBanDataBody qbcPaiBanDataBody, SubscriberNetWork<Object> subscriberNetWork) {
        // Same flow as the other calls; the caller builds the body and receives the result on the
        // main thread.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().PaiBan_Data(qbcPaiBanDataBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }
}
