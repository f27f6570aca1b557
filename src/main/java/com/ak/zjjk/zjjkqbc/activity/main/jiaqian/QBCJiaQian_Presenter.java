/*
 * Wraps the clinic's family-signing, referral and team-management server calls in one presenter,
 * each method running the same pattern. A method builds a header map from the stored context,
 * fills a request body from its arguments or from the stored user info, calls the matching
 * endpoint on QBCHttpUtil.getApiServer(), and pipes the result through one shared Rx chain into
 * the caller's SubscriberNetWork. The only shared state is mContext, which every call reads for
 * headers and user identity. Calls are independent and carry no required order; the caller learns
 * the outcome only through the subscriber it passes in.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCJiaqianhzBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCgetTDysBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCgetTuanDuiBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.QBCLvYueBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGeTuanDuiBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGeianMingBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGetJIGouBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGetTuanDui;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCQueryFdsAreaDictBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanJieBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanjBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCfindPageBody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCAddMYTuanDuibody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyAllYishengBean;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyAllYishengBody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyTeamBean;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyyishengBean;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCdelMYTuanDuibody;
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
 * Holds no request state between calls, so one instance can issue any number of overlapping
 * requests; each call builds fresh locals and hands its result only to the subscriber passed with
 * it.
 */
public class QBCJiaQian_Presenter {
    /**
     * Read on every call both to build the header map and to look up the stored user info, so it
     * must stay non-null for the presenter's lifetime; it is public, so callers may swap it after
     * construction.
     */
    public Context mContext;

    /**
     * Stores the given context without checking it; a null here surfaces later, on the first
     * request, when the header map or user info is built from it.
     */
    public QBCJiaQian_Presenter(Context curContext) {
        this.mContext = curContext;
    }

    //根据筛选条件查询签约居民
    public void JQ_findPage(String patientName, List<String> teamIds, List<String> personTypes, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        // The header map is rebuilt on every call rather than cached, so it reflects whatever the
        // stored session holds when this method runs.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJiaqianhzBody body = new QBCJiaqianhzBody();
        // Both the doctor uid and the org code come from the stored user info, so this overload
        // always searches on behalf of the logged-in doctor; use the doctorUid overload below to
        // search for someone else.
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // The caller's personTypes list is sent under the body field labelCodeList; pageIndex and
        // pageSize are forwarded unchanged with no range check, so the server decides how page
        // numbering starts.
        body.teamIds = teamIds;
        body.labelCodeList = personTypes;
        body.patientName = patientName;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().JQ_findPage(body, headmap);
        // The chain subscribes and unsubscribes on the io scheduler, so the request and the
        // QBCHttpResultStrFunc mapping run off the main thread, while observeOn(mainThread)
        // delivers onNext, onError and onCompleted on the Android main thread where the subscriber
        // can touch views. onBackpressureDrop discards items the subscriber has not requested
        // instead of buffering them. The Subscription returned by subscribe is not kept, so
        // cancelling is done through the subscriber itself, which in RxJava 1 is also a
        // Subscription.
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //查询家签状态的分类
    public void getjqfl(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Takes no body; the endpoint is called with the header map alone.
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().getjqfl(headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //根据医生ID查询团队列表
    public void gettuandui(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetTuanDuiBody body = new QBCgetTuanDuiBody();
        // The team lookup is keyed only on the stored uid, so it always lists teams for the
        // logged-in doctor.
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().gettuandui(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //根据症例团队查询医生
    public void getTD_ys(List<String> teamId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetTDysBody body = new QBCgetTDysBody();
        // The whole list of team ids goes in one request, so doctors for several teams come back
        // together; the list is assigned to the body as it is.
        body.teamIds = teamId;
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().getTD_ys(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //根据筛选条件查询签约居民（指定医生）
    public void JQ_findPage(String doctorUid, String orgCode, String patientName, List<String> teamIds, List<String> personTypes, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJiaqianhzBody body = new QBCJiaqianhzBody();
        // The doctor uid comes from the caller while the org code still comes from the stored user
        // info, so the search stays inside the logged-in user's org; the request otherwise matches
        // the first JQ_findPage and uses the same endpoint.
        body.doctorUid = doctorUid;
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        body.teamIds = teamIds;
        body.labelCodeList = personTypes;
        body.patientName = patientName;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().JQ_findPage(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //联合体签约居民到期情况
    public void getLvYue(String doctorUid, String personType, List<String> teamIds, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCLvYueBody body = new QBCLvYueBody();
        // Only the doctor uid and team ids are placed in the body before the call.
        body.doctorUid = doctorUid;
        body.teamIds = teamIds;
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().getLvYue(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //获取机构列表
    public void getJIGouList(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetJIGouBody qbcGetJIGouBody = new QBCGetJIGouBody();
        // Both body fields are read from the stored user info, so this call takes no arguments
        // from the caller.
        qbcGetJIGouBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbcGetJIGouBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().getJIGouList(qbcGetJIGouBody, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //根据机构Id 查询治疗团队   findPageByXml
    public void getZJtuandui(int pageIndex, int pageSize, String orgCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGeTuanDuiBody body = new QBCGeTuanDuiBody();
        body.orgCode = orgCode;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        // The leadFlag value "2" is fixed and sent with every request; paging and org code come
        // from the caller, and the endpoint used is getfindPageByXml.
        body.leadFlag = "2";
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().getfindPageByXml(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取团队成员列表    getMemberList
    public void getMemberList(String teamId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetTuanDui body = new QBCGetTuanDui();
        // Takes one team id as a plain string, unlike getTD_ys, which takes a list.
        body.teamId = teamId;
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().getMemberList(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //查询医生的签约区域字典
    public void queryFdsAreaDict(String doctorUid, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQueryFdsAreaDictBody body = new QBCQueryFdsAreaDictBody();
        // The doctor uid is taken from the caller rather than from the stored user, so the area
        // dictionary of any doctor can be requested.
        body.doctorUid = doctorUid;
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().queryFdsAreaDict(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //团队转接签约居民
    public void createReferralSignUserApply(QBCZhuanJieBody qbcZhuanJieBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The body is built entirely by the caller and sent as given; this method adds only the
        // header map, so every field the server needs must already be set on it.
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().createReferralSignUserApply(qbcZhuanJieBody, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //根据筛选条件查询签约居民（根据地域筛选）（转接）
    public void JQ_findPage_ZhuanJie(String doctorUid, String areaCode, String patientName, List<String> teamIds, List<String> personTypes, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJiaqianhzBody body = new QBCJiaqianhzBody();
        // Hits the same endpoint as JQ_findPage but fills areaCode and leaves orgCode unset, so
        // results are narrowed by area rather than by the stored org.
        body.doctorUid = doctorUid;
        body.teamIds = teamIds;
        body.labelCodeList = personTypes;
        body.patientName = patientName;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        body.areaCode = areaCode;
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().JQ_findPage(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //同意转接申请
    public void agreeReferralApply(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZhuanjBody body = new QBCZhuanjBody();
        // The body carries only the apply id; refuseReferralApply and withdrawn build the same
        // QBCZhuanjBody and differ only in the endpoint they call.
        body.id = id;
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().agreeReferralApply(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //拒绝转接申请
    public void refuseReferralApply(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZhuanjBody body = new QBCZhuanjBody();
        body.id = id;
        // Same one-field body as agreeReferralApply, sent to the refuse endpoint.
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().refuseReferralApply(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //分页查询当前医生提交的申请
    public void findPage(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCfindPageBody body = new QBCfindPageBody();
        // The applicant uid is always the stored user's uid, so only requests this doctor
        // submitted are paged; the caller supplies just paging.
        body.applyDoctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().findPage(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //撤回申请
    public void withdrawn(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZhuanjBody body = new QBCZhuanjBody();
        body.id = id;
        // Same one-field body as the agree and refuse calls, sent to the withdraw endpoint.
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().withdrawn(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //查询医生是否已签名
    public void IS_QianMing(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGeianMingBody mingBody = new QBCGeianMingBody();
        // Only doctorUid is set here; save_QianMing reuses the same body type and adds the image
        // URL.
        mingBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().IS_QianMing(mingBody, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //保存医生签名（签名图片上传后的地址）
    public void save_QianMing(String doctorSignImageUrl, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGeianMingBody mingBody = new QBCGeianMingBody();
        mingBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // This method only records the URL with the doctor's uid; no image is uploaded here, so
        // the caller must already hold the uploaded image's address.
        mingBody.doctorSignImageUrl = doctorSignImageUrl;
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().save_QianMing(mingBody, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //是否是工卫医生
    public void IS_GongWei(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Like getjqfl, sends no body and relies only on the header map to identify the caller.
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().IS_GongWei(headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //查询该机构下所有医生列表
    public void getOrgDoctorList(String doctorName, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMyAllYishengBody body = new QBCMyAllYishengBody();
        // The org code comes from the stored user, so the list is limited to the logged-in user's
        // org; doctorName is passed through as given, and status and enabledFlag are fixed at "1"
        // for every request.
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        body.doctorName = doctorName;
        body.status = "1";
        body.enabledFlag = "1";
        // Always asks for page 1 with a page size of 1000, so one request returns at most 1000
        // doctors and any beyond that are not fetched.
        body.pageIndex = 1;
        body.pageSize = 1000;
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().getOrgDoctorList(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //新增我的团队
    public void saveMYTuanDui(List<QBCMyAllYishengBean> IS_list, QBCMyTeamBean qbcMyTeamBean, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAddMYTuanDuibody body = new QBCAddMYTuanDuibody();
        // Copies the team fields one by one from the team bean into the request body; a null team
        // bean throws before any request is made.
        body.introduction = qbcMyTeamBean.getIntroduction();
        body.mobile = qbcMyTeamBean.getMobile();
        body.orgCode = qbcMyTeamBean.getOrgCode();
        body.orgName = qbcMyTeamBean.getOrgName();
        body.teamIcon = qbcMyTeamBean.getTeamIcon();
        body.teamName = qbcMyTeamBean.getTeamName();
        body.type = qbcMyTeamBean.getType();
        body.remark = qbcMyTeamBean.getRemark();
        body.prodCode = qbcMyTeamBean.getProdCode();


        // Rebuilds the member list with only name, uid and leadFlag from each selected doctor. An
        // empty input gives an empty members list, not null; a null list throws on size(). For
        // example, two selected doctors yield a members list of two beans in the same order.
        List<QBCAddMYTuanDuibody.Bean> list = new ArrayList<>();
        for (int i = 0; i < IS_list.size(); i++) {
            QBCAddMYTuanDuibody.Bean bean = new QBCAddMYTuanDuibody.Bean();
            bean.doctorName = IS_list.get(i).getDoctorName();
            bean.doctorUid = IS_list.get(i).getDoctorUid();
            bean.leadFlag = IS_list.get(i).getLeadFlag();
            list.add(bean);
        }
        body.members = list;
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().saveMYTuanDui(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //修改我的团队
    public void modifyMYTuanDui(List<QBCMyyishengBean> IS_list, QBCMyTeamBean qbcMyTeamBean, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Uses QBCdelMYTuanDuibody and takes QBCMyyishengBean members, unlike saveMYTuanDui's add
        // body; the copied team fields are otherwise the same.
        QBCdelMYTuanDuibody body = new QBCdelMYTuanDuibody();
        body.introduction = qbcMyTeamBean.getIntroduction();
        body.mobile = qbcMyTeamBean.getMobile();
        body.orgCode = qbcMyTeamBean.getOrgCode();
        body.orgName = qbcMyTeamBean.getOrgName();
        body.teamIcon = qbcMyTeamBean.getTeamIcon();
        body.teamName = qbcMyTeamBean.getTeamName();
        body.type = qbcMyTeamBean.getType();
        body.remark = qbcMyTeamBean.getRemark();
        body.prodCode = qbcMyTeamBean.getProdCode();


        List<QBCdelMYTuanDuibody.Bean> list = new ArrayList<>();
        for (int i = 0; i < IS_list.size(); i++) {
            QBCdelMYTuanDuibody.Bean bean = new QBCdelMYTuanDuibody.Bean();
            bean.doctorName = IS_list.get(i).getDoctorName();
            bean.doctorUid = IS_list.get(i).getDoctorUid();
            bean.leadFlag = IS_list.get(i).getLeadFlag();
            list.add(bean);
        }
        body.members = list;
        // The team id is copied from the bean after the members are set, so the server can tell
        // which existing team to update; without it the request names no team.
        body.id = qbcMyTeamBean.getId();

        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().modifyMYTuanDui(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //添加医生  AddYiShen
    public void AddYiShen(List<QBCMyAllYishengBean> IS_list, QBCMyTeamBean qbcMyTeamBean, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Builds exactly the same body shape as modifyMYTuanDui, but its member list is typed
        // QBCMyAllYishengBean, the type getOrgDoctorList results use in saveMYTuanDui.
        QBCdelMYTuanDuibody body = new QBCdelMYTuanDuibody();
        body.introduction = qbcMyTeamBean.getIntroduction();
        body.mobile = qbcMyTeamBean.getMobile();
        body.orgCode = qbcMyTeamBean.getOrgCode();
        body.orgName = qbcMyTeamBean.getOrgName();
        body.teamIcon = qbcMyTeamBean.getTeamIcon();
        body.teamName = qbcMyTeamBean.getTeamName();
        body.type = qbcMyTeamBean.getType();
        body.remark = qbcMyTeamBean.getRemark();
        body.prodCode = qbcMyTeamBean.getProdCode();


        List<QBCdelMYTuanDuibody.Bean> list = new ArrayList<>();
        for (int i = 0; i < IS_list.size(); i++) {
            QBCdelMYTuanDuibody.Bean bean = new QBCdelMYTuanDuibody.Bean();
            bean.doctorName = IS_list.get(i).getDoctorName();
            bean.doctorUid = IS_list.get(i).getDoctorUid();
            bean.leadFlag = IS_list.get(i).getLeadFlag();
            list.add(bean);
        }
        body.members = list;
        body.id = qbcMyTeamBean.getId();

        // Sends to the same modifyMYTuanDui endpoint, so the members list given here is sent
        // whole, with the team id, in one update request.
        Observable<QBCHttpResult<Object>> jianfeijilu = QBCHttpUtil.getApiServer().modifyMYTuanDui(body, headmap);
        jianfeijilu.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
