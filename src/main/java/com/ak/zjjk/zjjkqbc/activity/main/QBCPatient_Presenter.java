/*
 * Wraps a set of backend calls used by the main screens. Each public method builds a request body,
 * adds the token header map built from the stored context, calls the matching QBCHttpUtil API
 * method and subscribes the caller's SubscriberNetWork. Every call runs on the io scheduler and
 * delivers its result on the Android main thread, so the subscriber may update views directly. The
 * only shared state is the constructor's context, which supplies the headers and the logged-in
 * user's uid or org code. Apart from getDaiBanList, which builds a scene list from the cached app
 * menu, the methods copy their arguments and those stored values into bodies.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCGetDaiBanListBody;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCHuanZheBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.github.fenlaza.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCPatient_Presenter {
    /**
     * Read on every call, both to build the token header map and to look up the cached user info.
     */
    public Context mContext;
    public QBCPatient_Presenter(Context curContext){
        this.mContext = curContext;

    }

    /**
     * Sends only the logged-in doctor's uid. It is read from the stored user info on each call, so
     * a change of user takes effect on the next request.
     */
    public void usergetcount(SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCusergetcountBody mQBCusergetcountBody=new QBCusergetcountBody();
        mQBCusergetcountBody.doctorUid=QBCUserInfoBean.getQBCUserInfoBean(this.mContext).getUid();

        Observable<QBCHttpResult<Object>> httpResultObservable =QBCHttpUtil.getApiServer().usergetcount(mQBCusergetcountBody,headmap);
        // The request runs on an io thread and the subscriber receives results on the main thread.
        // onBackpressureDrop discards emissions the subscriber has not requested instead of
        // buffering them. Every method below repeats this same chain.
        httpResultObservable.map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Pages patients for the logged-in user's organisation. pageIndex and pageSize are copied
     * without any range check, and serviceObjectName is passed through unchanged, null included.
     */
    public void qbc_huanzhe(int pageIndex,int pageSize,String serviceObjectName,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCHuanZheBody qbchuanzhe=new QBCHuanZheBody();
        qbchuanzhe.pageIndex=pageIndex;
        qbchuanzhe.pageSize=pageSize;
        qbchuanzhe.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbchuanzhe.serviceObjectName=serviceObjectName;

        Observable<QBCHttpResult<Object>> httpResultObservable =QBCHttpUtil.getApiServer().qbc_huanzhe(qbchuanzhe, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Leaves patientName unset. The overload below calls the same endpoint with the same body type
     * and paging, and fills in patientName.
     */
    public void pmscanlist(int pageIndex,int pageSize,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCpmscanlistBody mQBCpmscanlistBody=new QBCpmscanlistBody();
        mQBCpmscanlistBody.pageIndex=pageIndex;
        mQBCpmscanlistBody.pageSize=pageSize;
        mQBCpmscanlistBody.doctorUid=QBCUserInfoBean.getQBCUserInfoBean(this.mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable =QBCHttpUtil.getApiServer().pmscanlist(mQBCpmscanlistBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void pmscanlist(int pageIndex,int pageSize,String patientName,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCpmscanlistBody mQBCpmscanlistBody=new QBCpmscanlistBody();
        mQBCpmscanlistBody.pageIndex=pageIndex;
        mQBCpmscanlistBody.pageSize=pageSize;
        mQBCpmscanlistBody.doctorUid=QBCUserInfoBean.getQBCUserInfoBean(this.mContext).getUid();
        mQBCpmscanlistBody.patientName=patientName;
        Observable<QBCHttpResult<Object>> httpResultObservable =QBCHttpUtil.getApiServer().pmscanlist(mQBCpmscanlistBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Unlike the other methods, this one takes the doctor, department and org codes from the
     * caller rather than from the stored user info.
     */
    public void planusersendlist(String doctorUid,String deptCode,String orgCode,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCsendfanganBody mQBCpmscanlistBody=new QBCsendfanganBody();
        mQBCpmscanlistBody.doctorUid=doctorUid;
        mQBCpmscanlistBody.deptCode=deptCode;
        mQBCpmscanlistBody.orgCode=orgCode;

        Observable<QBCHttpResult<Object>> httpResultObservable =QBCHttpUtil.getApiServer().planusersendlist(mQBCpmscanlistBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * The caller's body is sent as it is, not copied, so it must be fully filled before this call.
     */
    public void planusersendcount(QBCsendfangancountBody curQBCsendfangancountBody,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCsendfangancountBody mQBCsendfangancountBody=curQBCsendfangancountBody;


        Observable<QBCHttpResult<Object>> httpResultObservable =QBCHttpUtil.getApiServer().planusersendcount(mQBCsendfangancountBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Loads pending items with status fixed to "0". The scene list that is sent depends on
     * mysence, as traced below.
     */
    public void getDaiBanList(int pageIndex,int pageSize,String mysence,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetDaiBanListBody getDaiBanListBody=new QBCGetDaiBanListBody();
        getDaiBanListBody.pageIndex=pageIndex;
        getDaiBanListBody.pageSize=pageSize;
        getDaiBanListBody.status="0";
        List<String> sences=new ArrayList<>();
        // Scans the cached app menu for the entry with resource code "AN-D-P1". The loop does not
        // stop at a match, so if several entries carry that code, the last one's children are
        // used. A null or empty menu leaves this null.
        List<QBCAPPMenuBean.ChildrenBean> daibanQBCAPPMenuBeans=null;
        if(QBCAppConfig.QBCAPPMenuBeans!=null&& QBCAppConfig.QBCAPPMenuBeans.size()>0){
            for(int i=0;i<QBCAppConfig.QBCAPPMenuBeans.size();i++){
                if(QBCAppConfig.QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1")){
                    daibanQBCAPPMenuBeans=QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren();
                }
            }
        }
        // With no scene given, the scenes come from that menu's children. Blanks are skipped and
        // repeats are kept once, so children yielding X, X and a blank give [X]. MEDICAL is then
        // appended when hashulimenu allows it, followed by the five chronic scenes, all without
        // the duplicate check. If no matching menu was found, the list stays empty and is sent
        // empty.
        if(StringUtils.isBlank(mysence)){
            if(daibanQBCAPPMenuBeans!=null){
                for(int i=0;i<daibanQBCAPPMenuBeans.size();i++){
                    String curSence=QBCBeanUtil.getMenuSence(daibanQBCAPPMenuBeans.get(i));
                    if(StringUtils.isBlank(curSence)){
                        continue;
                    }
                    if(!sences.contains(curSence)){
                        sences.add(curSence);
                    }
                }
                if(QBCAppConfig.hashulimenu(mContext)){
                    sences.add("MEDICAL");
                }

                sences.add("ChronicFollowUp");
                sences.add("ChronicGrade");
                sences.add("ChronicRiskAssess");
                sences.add("ChronicScheme");
                sences.add("ChronicManageAssess");
            }
        }else{
            // A non-blank mysence replaces the whole menu-derived list with that single scene.
            sences.add(mysence);
        }
        getDaiBanListBody.scene=sences;

        Observable<QBCHttpResult<Object>> httpResultObservable =QBCHttpUtil.getApiServer().getDaiBanList(getDaiBanListBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * Wraps the id in a QBCIdBean and calls the getfindvOne endpoint. The two methods below do the
     * same against the jieyue and zhuanjie endpoints.
     */
    public void getfindOne(String id,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean bean=new QBCIdBean();
        bean.id=id;

        Observable<QBCHttpResult<Object>> httpResultObservable =QBCHttpUtil.getApiServer().getfindvOne(bean,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void getfindvOne_jieyue(String id,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean bean=new QBCIdBean();
        bean.id=id;

        Observable<QBCHttpResult<Object>> httpResultObservable =QBCHttpUtil.getApiServer().getfindvOne_jieyue(bean,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void getfindvOne_ZhuanJie(String id,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean bean=new QBCIdBean();
        bean.id=id;
        Observable<QBCHttpResult<Object>> httpResultObservable =QBCHttpUtil.getApiServer().getfindvOne_zhuanjie(bean,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

}
