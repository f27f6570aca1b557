/*
 * Presenter that builds request bodies for four read calls on the API server. Each call adds the
 * token header map from QBCHttpUtil, maps the result through QBCHttpResultStrFunc and hands it to
 * the caller's SubscriberNetWork. The two list calls scope the query to the logged-in doctor's
 * organisation and uid. The two detail calls send only a record id.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCLiShi_Presenter {
    /**
     * Used for the token headers and for reading the stored user info, so it must stay valid while
     * requests are being built.
     */
    public Context mContext;

    public QBCLiShi_Presenter(Context curContext) {
        this.mContext = curContext;
    }


    /**
     * Pages through one patient's records for the current doctor; the caller supplies the page
     * number and page size.
     */
    public void getListLisShi(String idcard, int pagenum, int pageSize, SubscriberNetWork<Object> onHttpBaseListener) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCLisBLBody qbcbody = new QBCLisBLBody();
        qbcbody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcbody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbcbody.pageIndex = pagenum;
        qbcbody.pageSize = pageSize;
        qbcbody.patientIdCardNo = idcard;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getListLisShi(qbcbody, headmap);
        // Network work runs on the io scheduler, while results and errors reach the subscriber on
        // the Android main thread, so the subscriber may update views. The Subscription returned
        // by subscribe is not kept, so callers can only stop a request through the subscriber they
        // pass.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(onHttpBaseListener);
    }

    /**
     * Fetches one diagnosis record; the body carries only the id.
     */
    public void getDetail(String id, SubscriberNetWork<Object> onHttpBaseListener) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCLsblDataBody qbcbody = new QBCLsblDataBody();
        qbcbody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getDiagnosisDetail(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(onHttpBaseListener);
    }

    /**
     * Uses the same filters as getListLisShi, plus recipeClass "A" and a recipeType taken from
     * QBCAppConfig.kaifangisyuannei(): true gives "1" and false gives "2".
     */
    public void getMasterList(String idcard, int pagenum, int pageSize, SubscriberNetWork<Object> onHttpBaseListener) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCLisBLBody qbcbody = new QBCLisBLBody();
        qbcbody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcbody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbcbody.pageIndex = pagenum;
        qbcbody.pageSize = pageSize;
        qbcbody.patientIdCardNo = idcard;
        qbcbody.recipeClass = "A";
        if (QBCAppConfig.kaifangisyuannei()) {
            qbcbody.recipeType = "1";
        } else {
            qbcbody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getMasterList(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(onHttpBaseListener);
    }

    /**
     * Same as getDetail, but against the prescription detail endpoint.
     */
    public void getPrescriptionDetail(String id, SubscriberNetWork<Object> onHttpBaseListener) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCLsblDataBody qbcbody = new QBCLsblDataBody();
        qbcbody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getPrescriptionDetail(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(onHttpBaseListener);
    }

}
