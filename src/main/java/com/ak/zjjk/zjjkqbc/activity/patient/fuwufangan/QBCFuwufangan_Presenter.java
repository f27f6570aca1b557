/*
 * Wraps the service-plan endpoints of the API server in fire-and-forget calls that a screen drives
 * with a SubscriberNetWork callback. Every method follows the same path: build a token header map
 * from the stored Context, fill a request body from its arguments and, for most calls, from the
 * logged-in user's org code or uid, call the matching QBCHttpUtil.getApiServer() method, map each
 * QBCHttpResult through QBCHttpResultStrFunc, and subscribe. The network work and mapping run on
 * the RxJava io scheduler, while the subscriber's callbacks arrive on the Android main thread. No
 * request state is kept between calls, so the methods may be called in any order and each call
 * starts its own subscription.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWJToplistBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXiaJiJiGuBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_dept_groupBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.github.fenlaza.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 服务方案
 */

public class QBCFuwufangan_Presenter {
    /**
     * Context read on every call, both to build the token header map and to look up the logged-in
     * user record.
     */
    public Context mContext;

    /**
     * Only stores the Context; nothing is requested until one of the methods below is called.
     */
    public QBCFuwufangan_Presenter(Context curContext) {
        this.mContext = curContext;
    }


    /**
     * 功能描述: 获取当前机构的下级机构列表
     */
    public void loworglist(SubscriberNetWork<Object> subscriberNetWork) {
        // The header map is rebuilt on each call rather than cached in a field, so the headers are
        // taken at call time.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCXiaJiJiGuBody mQBCXiaJiJiGuBody = new QBCXiaJiJiGuBody();
        // Both the org code and the tenant id come from the logged-in user record, so the caller
        // supplies nothing but the subscriber.
        mQBCXiaJiJiGuBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCXiaJiJiGuBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().loworglist(mQBCXiaJiJiGuBody, headmap);
        // subscribeOn(io) runs the request and the QBCHttpResultStrFunc mapping off the main
        // thread, and observeOn(mainThread) delivers onNext, onError and onCompleted to the
        // subscriber on the UI thread. unsubscribeOn(io) keeps teardown off the UI thread, and
        // onBackpressureDrop discards items the subscriber cannot yet take instead of buffering
        // them. The same chain ends every method below.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     *   功能描述: 配置方案列表
     */
    public void configureapplist(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // No field is filled in, so the request carries only the token headers plus whatever the
        // body's fields hold after construction.
        QBCUserscenelistBody mQBCUserscenelistBody = new QBCUserscenelistBody();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().configureapplist(mQBCUserscenelistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     *   功能描述: 获取某个场景的配置方案列表（慢病 ， 孕产 。。。）
     */
    public void userscenelist(String sence, String deptCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUserscenelistBody mQBCUserscenelistBody = new QBCUserscenelistBody();
        // scene and deptCode go in exactly as the caller passed them, with no null check, while
        // orgCode is always the logged-in user's.
        mQBCUserscenelistBody.scene = sence;
        mQBCUserscenelistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCUserscenelistBody.deptCode = deptCode;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().userscenelist(mQBCUserscenelistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 功能描述:获取疾病类型
     */
    public void chronicplanlist(String sence, String  deptCode,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCChronicplanBody mQBCChronicplanBody = new QBCChronicplanBody();
        mQBCChronicplanBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // The scene argument is sent as labelGroupCode, together with the user's org code; these
        // are the only two fields this method sets.
        mQBCChronicplanBody.labelGroupCode = sence;


        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().chronicplanlist(mQBCChronicplanBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * 功能描述: 按机构获取成员列表
     */
    public void stafflistByOrg(  String orgCode,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCStafflistByStaffTypeBody mQBCStafflistByStaffTypeBody = new QBCStafflistByStaffTypeBody();
        // Unlike stafflistByStaffType, the org code here comes from the caller rather than the
        // logged-in user, and staffType is left unset.
        mQBCStafflistByStaffTypeBody.orgCode = orgCode;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().stafflistByOrg(mQBCStafflistByStaffTypeBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 功能描述: 获取成员列表
     */
    public void stafflistByStaffType(String staffType, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCStafflistByStaffTypeBody mQBCStafflistByStaffTypeBody = new QBCStafflistByStaffTypeBody();
        // Filters by staff type within the logged-in user's own org; this method gives the caller
        // no way to choose another org.
        mQBCStafflistByStaffTypeBody.staffType = staffType;
        mQBCStafflistByStaffTypeBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().stafflistByStaffType(mQBCStafflistByStaffTypeBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 功能描述: 配置方案修改（modify）
     */
    public void configuremodify( String enableflag,   String datecount,  String id,
                                 List<QBCUserpreviewlistBody.DoctorTeamBean> doctorTeam,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPlanconfiguremodifyBody mQBCPlanconfiguremodifyBody = new QBCPlanconfiguremodifyBody();
        // A new list is built, so filtering never changes the caller's doctorTeam.
        List<QBCUserpreviewlistBody.DoctorTeamBean> curdoctorTeam = new ArrayList<>();
        // The null check in the loop condition makes a null doctorTeam give an empty list instead
        // of failing. Only members whose doctor id is not blank according to StringUtils.isBlank
        // are kept, in their original order. For example, three members where the middle one has a
        // blank id yield a two-member list. Elements themselves must be non-null, because
        // getDoctorId() is called on each.
        for (int i = 0; doctorTeam != null && i < doctorTeam.size(); i++) {
            if(doctorTeam != null&&!StringUtils.isBlank(doctorTeam.get(i).getDoctorId())){
                curdoctorTeam.add(doctorTeam.get(i));
            }
        }
        // The string arguments are copied onto the body without checks or parsing.
        mQBCPlanconfiguremodifyBody.setEnabledFlag(enableflag);
        mQBCPlanconfiguremodifyBody. setDateCount(datecount);
        mQBCPlanconfiguremodifyBody.setId(id);
        // The server receives the filtered list, not the caller's.
        mQBCPlanconfiguremodifyBody.setDoctorTeamList(curdoctorTeam);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().configuremodify(mQBCPlanconfiguremodifyBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     *  功能描述: 预览随诊计划（preview）
     */
    public void userpreviewlist(QBCUserscenelistBean mQBCUserscenelistBean,List<QBCUserpreviewlistBody.DoctorTeamBean> doctorTeam,
                                String startdate,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUserpreviewlistBody mQBCUserpreviewlistBody = new QBCUserpreviewlistBody();
        // Same filtering as configuremodify: a null list gives an empty team, and members with a
        // blank doctor id are dropped while the rest keep their order.
        List<QBCUserpreviewlistBody.DoctorTeamBean> curdoctorTeam = new ArrayList<>();
        for (int i = 0; doctorTeam != null && i < doctorTeam.size(); i++) {
            if(doctorTeam != null&&!StringUtils.isBlank(doctorTeam.get(i).getDoctorId())){
                curdoctorTeam.add(doctorTeam.get(i));
            }
        }
        mQBCUserpreviewlistBody.setDoctorTeam(curdoctorTeam);
        // startdate is passed through as a string, with no format check here.
        mQBCUserpreviewlistBody.setStartDate(startdate);
        // A null bean is allowed: the preview is then requested with scene and sceneId left unset,
        // so only the team and the start date are filled in.
        if (mQBCUserscenelistBean!=null){
        mQBCUserpreviewlistBody.setScene(mQBCUserscenelistBean.getScene());
        mQBCUserpreviewlistBody.setSceneId(mQBCUserscenelistBean.getSceneId());
            }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().userpreviewlist(mQBCUserpreviewlistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 功能描述:配置方案新增历史Add
     */
    public void planuseradd(QBCPlanuseraddBody mQBCPlanuseraddBody, SubscriberNetWork<Object> subscriberNetWork) {
        // The caller builds the whole body and this method adds only the token headers, so any
        // field checks belong to the caller.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().planuseradd(mQBCPlanuseraddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * Works like planuseradd, but posts a QBCPlanuseraddALLBody to the userhisadd endpoint and
     * sends the body unchanged.
     */
    public void userhisadd(QBCPlanuseraddALLBody mQBCPlanuseraddBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().userhisadd(mQBCPlanuseraddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * 功能描述:配置方案修改History接口
     */
    public void planusermodify(QBCPlanuseraddBody mQBCPlanuseraddBody, SubscriberNetWork<Object> subscriberNetWork) {
        // Takes the same QBCPlanuseraddBody type as planuseradd and sends it unchanged to the
        // planusermodify endpoint.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().planusermodify(mQBCPlanuseraddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 功能描述: 方案历史列表（服务方案详情）
     */

    public void planusersimplelist(String patientid, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPlanusersimplelistBody mQBCPlanusersimplelistBody = new QBCPlanusersimplelistBody();
        // No range check is done here, so zero or negative page values reach the server as given.
        mQBCPlanusersimplelistBody.pageIndex = pageIndex;
        mQBCPlanusersimplelistBody.pageSize = pageSize;
        mQBCPlanusersimplelistBody.patientId = patientid;
        // userType is fixed at "1" for every call; it is not a parameter, so changing it affects
        // every caller.
        mQBCPlanusersimplelistBody.userType = "1";
        mQBCPlanusersimplelistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // Both the org code and the doctor uid come from the logged-in user, so the request names
        // the current doctor alongside the caller's patient id.
        mQBCPlanusersimplelistBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().planusersimplelist(mQBCPlanusersimplelistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 功能描述: 方案详情 planuserget
     */
    public void planuserget(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPlanusergetBody mQBCPlanusergetBody = new QBCPlanusergetBody();
        // Only the id is set; planuserremove and planuserstop reuse this one-field body type and
        // differ only in the endpoint they call.
        mQBCPlanusergetBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().planuserget(mQBCPlanusergetBody, headmap);
        httpResultObservable
                                .map(new QBCHttpResultStrFunc<Object>())
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onBackpressureDrop()
                                .subscribe(subscriberNetWork);
    }
    /**
     * 功能描述: 删除方案 planuserremove
     */
    public void planuserremove(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPlanusergetBody mQBCPlanusergetBody = new QBCPlanusergetBody();
        // The removal request goes out as soon as this is called, with no confirmation or
        // existence check here; the outcome reaches the subscriber on the main thread.
        mQBCPlanusergetBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().planuserremove(mQBCPlanusergetBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    } /**
     * 功能描述: 停止方案 planuserstop
     */

    public void planuserstop(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPlanusergetBody mQBCPlanusergetBody = new QBCPlanusergetBody();
        // Same one-field body as planuserget, sent to the stop endpoint.
        mQBCPlanusergetBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().planuserstop(mQBCPlanusergetBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 功能描述:服务方案预览界面接口
     */
    public void configuresceneget(String  scene,String  sceneId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPlansencegetBody mQBCPlansencegetBody = new QBCPlansencegetBody();
        // The doctor uid comes from the logged-in user, while scene and sceneId come from the
        // caller, so the same scene requested by two users sends different bodies.
        mQBCPlansencegetBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCPlansencegetBody.scene = scene;
        mQBCPlansencegetBody.sceneId = sceneId;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().configuresceneget(mQBCPlansencegetBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }   /**
     * 功能描述:服务方案（中）获得大事记接口
     */
    public void alertget(String   id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // QBCPlanuseraddBody is used here only to carry the id; every other field stays as it was
        // after construction.
        QBCPlanuseraddBody mQBCPlanuseraddBody = new QBCPlanuseraddBody();
        mQBCPlanuseraddBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().alertget(mQBCPlanuseraddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 功能描述:查询字典目录树
     */
    public void dicttreelist(  String orgCode,String searchText,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCDicttreelistBody mQBCDicttreelistBody = new QBCDicttreelistBody();
        // Only orgCode is placed in the body, and it is taken from the caller rather than from the
        // logged-in user.
        mQBCDicttreelistBody.orgCode = orgCode;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().dicttreelist(mQBCDicttreelistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 功能描述: 查询业务单元
     */
    public void listBizDept(  String deptGroup,String searchText,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBC_dept_groupBody mQBCDicttreelistBody = new QBC_dept_groupBody();
        // deptGroup comes straight from the caller with no check.
        mQBCDicttreelistBody.deptGroup = deptGroup;
        // Requests a single page of up to 999999 items, so the list normally comes back in one
        // response and the caller needs no paging.
        mQBCDicttreelistBody.pageSize = 999999;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().listBizDept(mQBCDicttreelistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 功能描述：获取字典分类（1：问卷标签，2：资讯类型）
     */
    public void getxjpop(int i, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetWJToplistBody QBCGetWJToplistBody = new QBCGetWJToplistBody();
        // parentDictName is the same for both kinds of dictionary; only parentDictCode tells them
        // apart.
        QBCGetWJToplistBody.parentDictName = "EDU_BASIC_DICT";
        // i picks the dictionary code: 1 selects the questionnaire-label code and 2 the
        // information-type code. Any other value sets neither, so parentDictCode keeps whatever
        // the body held after construction.
        if(i==1){
            QBCGetWJToplistBody.parentDictCode = "QUESTIONNAIRE_LABEL";
        }
        if(i==2){
            QBCGetWJToplistBody.parentDictCode = "INFORMATION_TYPE";
        }
        // The request goes out for every value of i, including values that matched neither branch.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getxjpop(QBCGetWJToplistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
