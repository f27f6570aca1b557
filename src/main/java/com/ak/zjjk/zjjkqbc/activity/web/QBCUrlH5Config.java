/*
 * Turns short H5 route paths into full page addresses and opens them in QBCBroserActivity, either
 * as its own screen or as a View embedded in a host activity. getBrowserUrl does the translation.
 * Each route constant is also a case label there: the case prefixes the host returned by
 * QBCAppConfig.ApiUrls.h5Url() and appends query pairs taken from the caller's PARAMS map, and any
 * other string is returned unchanged. Both toBrowser overloads and toBrowser_View call
 * getBrowserUrl first, so the URL rules live in one switch. toBrowser_View also keeps a
 * LocalActivityManager alive and feeds it the host's resume, pause and destroy callbacks until the
 * host is destroyed.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.app.Activity;
import android.app.Application;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.github.fenlaza.util.StringUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * @explain 网页H5配置
 */
public class QBCUrlH5Config {

    /***
     * 0.考核详情页面
     */
    public static final String luyue_DATA = "/doctor/performance-public-detail";
    /***
     * 1.文章协议
     */
    public static final String protocol = "/protocol";
    /***
     * 4健康计划/评估类--对比页-选择项新增页面
     */
    public static final String healthinfo = "/health-plan/health-info";
    /***
     * 5医生工作台--绩效考核--居民随访详情
     */
    public static final String performancefollowlist = "/doctor/performance-follow-list";
    /***
     * 6医生首页
     */
    public static final String signmain = "/doctor/sign-family-home?takeOverFlag=1";
    /***
     * 7 协作转诊
     */
    public static final String receivereferral = "/cooperation/receive-referral";
    /***
     * 8 协作转诊详情
     */
    public static final String detai = "/cooperation/initiate-referral-detail";
    /***
     * 9 在线签览
     */
    public static final String ContractDetail = "/doctor/contractDetail";
    /***
     * 10 考核详情
     */
    public static final String performancebegin = "/doctor/performance-begin";
    /***
     * 11 转诊签约按钮
     */
    public static final String initiatereferral = "/cooperation/initiate-referral";
    /***
     * 12 续签详情
     */
    public static final String doctorrenew = "/doctor/sign-renew-detail";
    /***
     * 13 个人签约信息
     */
    public static final String signfamilyselectpackage = "/doctor/sign-family-select-package?type=update";
    /***
     * 14 已签约居民信息
     */
    public static final String signfamilyselectpersontype = "/doctor/sign-family-select-person-type";
    /***
     * 15 签约申请
     */
    public static final String Sign_OK = "/doctor/sign-application-detail";
    /***
     * 16 运营统计
     */
    public static final String statistics = "/doctor/sign-data-statistics";
    /***
     * 17 手术记录
     */
    public static final String operation = "/doctor/operation-note";
    /***
     * 18 居民死亡登记
     */
    public static final String death_registration = "/doctor/death-registration";
    /***
     * 19 居民死亡登记--查看详情
     */
    public static final String death_registrationread = "/doctor/death-registration-read";
    /***
     * 20 变更记录
     */
    public static final String change_record = "/doctor/crowd-change-record";
    /***
     * 21 推荐档案选中跳转
     */
    public static final String diseasecase = "/chronic/chronic-disease-case";
    /***
     * 22 推荐档案选中跳转
     */
    public static final String selectchronic = "/chronic/select-chronic";
    /***
     * 23 健康资讯
     */
    public static final String informationarticle = "/information-article";
    /***
     * 24 提醒选择
     */
    public static final String remind_detail = "/doctor/perform-remind-detail";
    /***
     * 26 文字
     */
    public static final String renderarticle = "/render-article";
    /***
     * 27 在线文档
     */
    public static final String renderform = "/render-form";
    /**
     * 28 新增补录记录
     */
    public static final String supplementary_record = "/qbc/supplementary-record";
    /**
     * 29 新增补录记录类型
     */
    public static final String supplementary_record_type = "/qbc/supplementary-record-type";
    /**
     * 30 新增补录记录基础数据录入
     */
    public static final String supplementary_record_Data = "/qbc/supplementary-record-data";
    /**
     * 32 居民项目信息评估-- 高血压
     */
    public static final String highbloodpressure = "/chronic/high-blood-pressure";
    /**
     * 33 居民项目信息评估-- 糖尿病
     */
    public static final String diabetes = "/chronic/diabetes";
    /**
     * 34 居民项目信息评估-- 运动
     */
    public static final String sports = "/chronic/sports";
    /**
     * 35 居民项目信息评估-- 高血压分级
     */
    public static final String highbloodpressuregrade = "/chronic/highbloodpressure-grade";
    /**
     * 36 居民项目信息评估-- 糖尿病分级
     */
    public static final String diabetesgrade = "/chronic/diabetes-grade";
    /**
     * 37 居民项目信息评估-- copddisease分级
     */
    public static final String copddiseasegrade = "/chronic/copd-disease-grade";
    /**
     * 38 居民项目信息评估-- coronaryheart分级
     */
    public static final String coronaryheartgrade = "/chronic/coronary-heart-grade";
    /**
     * 39 居民项目信息评估-- nephropathy分级
     */
    public static final String nephropathygrade = "/chronic/nephropathy-grade";
    /**
     * 40 居民项目信息评估-- apoplexygrade分级
     */
    public static final String apoplexygrade = "/chronic/apoplexy-grade";
    /**
     * 41 居民项目信息评估-- copddisease
     */
    public static final String copdDisease = "/chronic/copd-disease";
    /**
     * 42 居民项目信息评估-- psychological
     */
    public static final String psychological = "/chronic/psychological";
    /**
     * 43 居民项目信息评估-- sleepassessment
     */
    public static final String sleepAssessment = "/chronic/sleep-assessment";
    /**
     * 44 居民项目信息评估-- eat
     */
    public static final String eat = "/chronic/eat";
    /**
     * 45 居民项目信息评估-- coronaryheartdisease
     */
    public static final String coronaryheartdisease = "/chronic/coronary-heart-disease";
    /**
     * 46 居民项目信息评估-- apoplexy
     */
    public static final String apoplexy = "/chronic/apoplexy";
    /**
     * 47 居民项目信息评估-- risk
     */
    public static final String chronicrisk = "/chronic/risk";
    /**
     * 48 居民项目信息评估-- chronichighrisk
     */
    public static final String chronichighrisk = "/chronic/high-risk";
    /**
     * 49 居民项目信息评估-- highscreeningdetail
     */
    public static final String highscreeningdetail = "/chronic/high-screening-detail";
    /**
     * 50 评估信息步骤--hypertensionfollowup
     */
    public static final String hypertensionfollowup = "/chronic/hypertension-follow-up";
    /**
     * 51 评估信息步骤-diabetesfollowup
     */
    public static final String diabetesfollowup = "/chronic/diabetes-follow-up";
    /**
     * 52 评估信息步骤-heartfollowup
     */
    public static final String heartfollowup = "/chronic/heart-disease-follow-up";
    /**
     * 53 评估信息步骤-strokediseasefollowup
     */
    public static final String strokefollowup = "/chronic/stroke-disease-follow-up";
    /**
     * 54 评估信息步骤-copdfollowup
     */
    public static final String copdfollowup = "/chronic/copd-disease-follow-up";
    /**
     * 55 评估信息步骤-highscreeningfollowup
     */
    public static final String highscreeningfollowup = "/chronic/high-screening-follow-up";
    /**
     * 56 评估信息步骤-complicationfollowup
     */
    public static final String complicationfollowup = "/chronic/complication-follow-up";
    /**
     * 57 评估信息步骤-ckdfollowup
     */
    public static final String ckdfollowup = "/chronic/ckd-follow-up";
    /**
     * 58 评估信息步骤-projectinformations
     */
    public static final String projectinformations = "/chronic/project-informations";

    /***
     * 打开H5网页 地址从H5_URL地址开始
     *
     * @param activity
     * @param h5_url   开始地址/doctor/sign-family-home
     */
    public static void toBrowser(@NonNull Context activity, @NonNull String h5_url) {
        // Delegates with a null PARAMS map, so getBrowserUrl adds no caller values. Most routes
        // come out as host plus bare path. protocol still gets its terminal pair, and healthinfo,
        // renderform, renderarticle and informationarticle still get their fixed source pair,
        // because those pairs are written outside the PARAMS null checks.
        toBrowser(activity, h5_url, null);
    }

    /***
     * 打开H5网页 地址从H5_URL地址开始 并传递自定义参数
     *
     * @param activity
     * @param h5_url
     * @param PARAMS   数据
     */
    public static void toBrowser(@NonNull Context activity, @NonNull String h5_url, Map<String, Object> PARAMS) {
        // getBrowserUrl runs twice with the same inputs, and both results are handed to
        // QBCBroserActivity.toActivity together with the raw PARAMS map. The two strings are equal
        // as long as h5Url() and PARAMS do not change between the calls. A string that matches no
        // constant, such as a full address, reaches the activity exactly as passed in, because the
        // switch's default branch returns it untouched.
        QBCBroserActivity.toActivity(activity, getBrowserUrl(activity, h5_url, PARAMS), getBrowserUrl(activity, h5_url, PARAMS), PARAMS);
    }


    /**
     * 给fragement使用获取View
     * 并传递自定义参数
     *
     * @param activity
     * @param h5_url
     * @param PARAMS   数据
     * @return
     */
    public static View toBrowser_View(Activity activity, String h5_url, Map<String, Object> PARAMS, Bundle savedInstanceState) {
        // The URL is built once here and reused for both the BrowserUrl and type extras, whereas
        // toBrowser builds it twice.
        String goUrl = getBrowserUrl(activity, h5_url, PARAMS);

        // This embeds the browser activity as a View inside the host activity. The host's resume,
        // pause and destroy events are forwarded to the manager below.
        final Activity host = activity;
        // The second argument true creates the manager in single mode, where it keeps at most one
        // embedded activity running. The manager lives only in this local and in the callback
        // below, so the callback is the only thing that reaches it once this method returns.
        final LocalActivityManager mLocalActivityManager = new LocalActivityManager(activity, true);
        // dispatchCreate must reach the manager before startActivity. savedInstanceState may be
        // null on a first launch, and then there is nothing to restore.
        mLocalActivityManager.dispatchCreate(savedInstanceState);
        Intent intent = new Intent(activity, QBCBroserActivity.class);
        // The same built URL is stored under both BrowserUrl and type. These key strings are the
        // only channel from this method to the embedded activity, so they must match the keys the
        // activity reads.
        intent.putExtra("BrowserUrl", goUrl);
        intent.putExtra("type", goUrl);
        // The cast needs a map class that implements Serializable, such as HashMap; any other map
        // type throws ClassCastException here, and this method does not catch it. A null map
        // passes the cast and is stored as a null extra.
        intent.putExtra("PARAMS", (Serializable) PARAMS);
        // The flag is stored as the string "1", not as a boolean extra, so it has to be read back
        // as text.
        intent.putExtra("isFragment", "1");
        // startActivity launches the embedded activity under the id QBCBroserActivity and returns
        // its Window. The window's decor view is the root that the calling fragment attaches to
        // its own layout.
        final View view = mLocalActivityManager.startActivity("QBCBroserActivity", intent).getDecorView();
        // The callbacks are registered on the Application, so they fire for every activity in the
        // process; each handler compares against host before it touches the manager. Registration
        // happens after startActivity, so if the host is already resumed, the first resume
        // forwarded is the host's next one, not the current one.
        host.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            // Start and stop are not forwarded. The embedded activity gets only create, resume,
            // pause and destroy through the manager.
            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                // This is a reference comparison, not equals, so another instance of the same
                // activity class, for example a second copy on the back stack, never drives this
                // manager.
                if (a == host) {
                    // Resumes the embedded activity each time the host resumes, including after
                    // every return from another screen.
                    mLocalActivityManager.dispatchResume();
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                // The same identity check keeps pauses of unrelated activities from pausing the
                // embedded page.
                if (a == host) {
                    // The host's isFinishing value is passed on, so the manager knows whether the
                    // pause comes before a final teardown or is only temporary.
                    mLocalActivityManager.dispatchPause(a.isFinishing());
                }
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            // Saved state is not forwarded, so nothing from the embedded activity is written into
            // the host's bundle. The state given to dispatchCreate comes only from the caller's
            // savedInstanceState.
            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Only the host's own destruction ends the embedding. Destroying other activities
                // leaves the manager and this callback in place.
                if (a == host) {
                    // Destroy is forwarded with the host's finishing flag, so the embedded
                    // activity is torn down together with its host.
                    mLocalActivityManager.dispatchDestroy(a.isFinishing());
                    // The callback removes itself from the Application. Without this, the
                    // Application would keep a reference to the callback, and through it to the
                    // host and the manager, after the host is gone. Because it unregisters here,
                    // one call to toBrowser_View handles at most one destroy.
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
        // The view is usable only while the host lives. After the host's onActivityDestroyed, the
        // manager has destroyed the activity behind this view.
        return view;
    }


    /**
     * 根据URL自定义配置动态生成路由
     *
     * @param h5_url
     * @param PARAMS
     * @return
     */
    public static String getBrowserUrl(@NonNull Context activity, @NonNull String h5_url, Map<String, Object> PARAMS) {
        // Starts empty, so an exception before the first assignment, for example from h5Url() or
        // from a null h5_url, makes the method return "".
        String tempUrl = "";
        // Every exception inside the switch is caught and dropped, and whatever tempUrl holds at
        // that moment is returned. Example: under performancebegin, a personType key mapped to
        // null makes toString() throw a NullPointerException. The result then stops after the
        // residentId pair, and signCurrentId and servicePackItemId are never added.
        try {
            // A switch on a String matches with equals, so only exact copies of a constant hit a
            // case; a path with an extra query or a trailing slash falls to default. Each constant
            // declared above has its own case. A null h5_url throws a NullPointerException at this
            // line, the catch swallows it, and the result is "".
            switch (h5_url) {
                // Once PARAMS is non-null, all three pairs are written whether or not the keys
                // exist. Map.get returns null for a missing key, and string concatenation renders
                // that as the text null. Example: PARAMS {residentId=7, id=3} gives host +
                // /doctor/performance-public-detail?residentId=7&id=3&serviceCode=null.
                case luyue_DATA:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + luyue_DATA;//填充H5域名地址
                    if (PARAMS != null) {
                        // Values are concatenated through their toString form with no URL
                        // encoding, so every value passed in PARAMS must already be usable as a
                        // query value.
                        tempUrl += "?residentId=" + PARAMS.get("residentId");
                        tempUrl += "&id=" + PARAMS.get("id");
                        tempUrl += "&serviceCode=" + PARAMS.get("serviceCode");
                    }
                    break;
                // All five pairs are unconditional once PARAMS is non-null, in the fixed order
                // archiveId, labelCode, scene, detail, id. A missing key is written as the text
                // null.
                case projectinformations:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + projectinformations;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        tempUrl += "&labelCode=" + PARAMS.get("labelCode");
                        tempUrl += "&scene=" + PARAMS.get("scene");
                        tempUrl += "&detail=" + PARAMS.get("detail");
                        tempUrl += "&id=" + PARAMS.get("id");
                        // fromNative=1 sits inside the PARAMS branch, so a null PARAMS gives the
                        // bare path without this flag.
                        tempUrl += "&fromNative=1";
                    }
                    break;
                // Two unconditional pairs: PARAMS {archiveId=A1} yields
                // ?archiveId=A1&pageType=null.
                case initiatereferral:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + initiatereferral;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        tempUrl += "&pageType=" + PARAMS.get("pageType");
                    }
                    break;
                // The three supplementary-record routes and statistics share one rule: teamId,
                // then leadFlag, both written whenever PARAMS is non-null, with only the path
                // differing.
                case supplementary_record_Data:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + supplementary_record_Data;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?teamId=" + PARAMS.get("teamId");
                        tempUrl += "&leadFlag=" + PARAMS.get("leadFlag");
                    }
                    break;
                // Same teamId and leadFlag pairs as supplementary_record_Data; a missing leadFlag
                // is sent as the text null.
                case supplementary_record:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + supplementary_record;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?teamId=" + PARAMS.get("teamId");
                        tempUrl += "&leadFlag=" + PARAMS.get("leadFlag");
                    }
                    break;

                // Same two-pair rule: PARAMS {teamId=T2, leadFlag=1} gives
                // /qbc/supplementary-record-type?teamId=T2&leadFlag=1.
                case supplementary_record_type:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + supplementary_record_type;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?teamId=" + PARAMS.get("teamId");
                        tempUrl += "&leadFlag=" + PARAMS.get("leadFlag");
                    }
                    break;

                // Statistics reuses the teamId and leadFlag pairs of the supplementary-record
                // routes.
                case statistics:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + statistics;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?teamId=" + PARAMS.get("teamId");
                        tempUrl += "&leadFlag=" + PARAMS.get("leadFlag");
                    }
                    break;

                // Only teamId is sent; a leadFlag in PARAMS is ignored for this route.
                case operation:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + operation;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?teamId=" + PARAMS.get("teamId");
                    }
                    break;


                // Three unconditional pairs in the order doctorId, teamId, personType. personType
                // goes out here without the comma-to-underscore rewrite used by the signing
                // routes, so a value "1,2" stays 1,2.
                case remind_detail:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + remind_detail;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?doctorId=" + PARAMS.get("doctorId");
                        tempUrl += "&teamId=" + PARAMS.get("teamId");
                        tempUrl += "&personType=" + PARAMS.get("personType");
                    }
                    break;
                // Whenever this case is reached, the query is opened with a terminal pair taken
                // from QBCAppConfig.terminal, even when PARAMS is null.
                case protocol:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + protocol;//填充H5域名地址
                    tempUrl += "?terminal=" + QBCAppConfig.terminal;
                    // protocolType is joined with & because terminal already opened the query. The
                    // containsKey check means a key mapped to null is still written, as the text
                    // null.
                    if (PARAMS != null && PARAMS.containsKey("protocolType")) {
                        tempUrl += "&protocolType=" + PARAMS.get("protocolType");
                    }
                    break;

                // archiveId is the only pair, and it is unconditional; any other keys in PARAMS
                // are dropped.
                case diseasecase:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + diseasecase;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                    }
                    break;

                // Same single archiveId pair as diseasecase, on the select-chronic path.
                case selectchronic:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + selectchronic;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                    }
                    break;

                // Sends only visitUser: PARAMS {visitUser=5} gives ?visitUser=5.
                case performancefollowlist:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + performancefollowlist;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?visitUser=" + PARAMS.get("visitUser");
                    }
                    break;
                // The registration page takes one residentId pair, written even when the key is
                // absent.
                case death_registration:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + death_registration;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?residentId=" + PARAMS.get("residentId");
                    }
                    break;
                // Identical to death_registration except for the path, so both pages receive the
                // same residentId.
                case death_registrationread:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + death_registrationread;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?residentId=" + PARAMS.get("residentId");
                    }
                    break;
                // Sends only signId.
                case change_record:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + change_record;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?signId=" + PARAMS.get("signId");
                    }
                    break;
                // signId and expired, both unconditional; a Boolean false is sent as the text
                // false.
                case doctorrenew:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + doctorrenew;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?signId=" + PARAMS.get("signId");
                        tempUrl += "&expired=" + PARAMS.get("expired");
                    }
                    break;


                // The only pair is guarded by containsKey, so a non-null PARAMS without applyId
                // gives the bare path, not ?applyId=null.
                case Sign_OK:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + Sign_OK;//填充H5域名地址
                    if (PARAMS != null && PARAMS.containsKey("applyId")) {
                        tempUrl += "?applyId=" + PARAMS.get("applyId");
                    }
                    break;
                // The constant already ends in ?type=update, so every pair added here starts with
                // &. Example: PARAMS {residentId=9, personType="1,2"} gives
                // .../sign-family-select-package?type=update&residentId=9&personType=1_2. Pairs
                // follow this code's order, not the map's order, and each one is skipped when its
                // key is absent.
                case signfamilyselectpackage:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + signfamilyselectpackage;//填充H5域名地址
                    if (PARAMS != null) {//residentId,signId,personType,residentMobile,residentName
                        if (PARAMS.containsKey("residentId")) {
                            tempUrl += "&residentId=" + PARAMS.get("residentId");
                        }
                        if (PARAMS.containsKey("signId")) {
                            tempUrl += "&signId=" + PARAMS.get("signId");
                        }
                        if (PARAMS.containsKey("residentMobile")) {
                            tempUrl += "&residentMobile=" + PARAMS.get("residentMobile");
                        }
                        if (PARAMS.containsKey("residentName")) {
                            tempUrl += "&residentName=" + PARAMS.get("residentName");
                        }
                        if (PARAMS.containsKey("personType")) {
                            // If personType is present, its value must be non-null. toString() on
                            // null throws, and the catch then returns the URL without personType
                            // and selected.
                            String persontype = PARAMS.get("personType").toString();
                            // Commas become underscores so that a list of types travels as one
                            // query value. The comma has no special meaning in a regular
                            // expression, so replaceAll replaces it literally. A value without
                            // commas passes through unchanged: "3" stays 3.
                            if (!StringUtils.isEmpty(persontype) && persontype.contains(",")) {
                                persontype = persontype.replaceAll(",", "_");
                            }
                            // Written whether or not the rewrite happened; the earlier check only
                            // decides whether commas are replaced.
                            tempUrl += "&personType=" + persontype;
                        }
                        if (PARAMS.containsKey("selected")) {
                            tempUrl += "&selected=" + PARAMS.get("selected");
                        }
                    }
                    break;
                // Unlike signfamilyselectpackage, this constant carries no query, so type=update
                // is added here, and only when PARAMS is non-null; with null PARAMS the page gets
                // the bare path.
                case signfamilyselectpersontype:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + signfamilyselectpersontype;//填充H5域名地址
                    if (PARAMS != null) {
                        tempUrl += "?type=update";
                        if (PARAMS.containsKey("residentId")) {
                            tempUrl += "&residentId=" + PARAMS.get("residentId");
                        }
                        if (PARAMS.containsKey("personType")) {
                            // Same rewrite as the package route: personType "2,5,7" becomes
                            // personType=2_5_7. A null value ends the build through the catch,
                            // leaving out signId, residentCardNo and residentSex.
                            String persontype = PARAMS.get("personType").toString();
                            if (!StringUtils.isEmpty(persontype) && persontype.contains(",")) {
                                persontype = persontype.replaceAll(",", "_");
                            }
                            tempUrl += "&personType=" + persontype;
                        }
                        if (PARAMS.containsKey("signId")) {
                            tempUrl += "&signId=" + PARAMS.get("signId");
                        }
                        if (PARAMS.containsKey("residentCardNo")) {
                            tempUrl += "&residentCardNo=" + PARAMS.get("residentCardNo");
                        }
                        if (PARAMS.containsKey("residentSex")) {
                            tempUrl += "&residentSex=" + PARAMS.get("residentSex");
                        }
                    }
                    break;
                // Only protocolId opens the query with ?, while residentId and signId always start
                // with &. Callers therefore pass protocolId whenever they pass the others;
                // otherwise the first pair is joined straight onto the path with &.
                case ContractDetail:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + ContractDetail;//填充H5域名地址
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("protocolId")) {
                            tempUrl += "?protocolId=" + PARAMS.get("protocolId");
                        }
                        if (PARAMS.containsKey("residentId")) {
                            tempUrl += "&residentId=" + PARAMS.get("residentId");
                        }
                        if (PARAMS.containsKey("signId")) {
                            tempUrl += "&signId=" + PARAMS.get("signId");
                        }
                    }
                    break;

                // residentId opens the query. Example: {residentId=4, personType="1,3",
                // signCurrentId=S} gives ?residentId=4&personType=1_3&signCurrentId=S, and
                // servicePackItemId is added only when present.
                case performancebegin:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + performancebegin;//填充H5域名地址
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("residentId")) {
                            tempUrl += "?residentId=" + PARAMS.get("residentId");
                        }
                        if (PARAMS.containsKey("personType")) {
                            String persontype = PARAMS.get("personType").toString();
                            if (!StringUtils.isEmpty(persontype) && persontype.contains(",")) {
                                persontype = persontype.replaceAll(",", "_");
                            }
                            tempUrl += "&personType=" + persontype;
                        }
                        if (PARAMS.containsKey("signCurrentId")) {
                            tempUrl += "&signCurrentId=" + PARAMS.get("signCurrentId");
                        }
                        if (PARAMS.containsKey("servicePackItemId")) {
                            tempUrl += "&servicePackItemId=" + PARAMS.get("servicePackItemId");
                        }
                    }
                    break;
                // No parameters are read. The takeOverFlag=1 query is part of the constant, so
                // h5_url must equal the whole constant, query included, to reach this case.
                case signmain:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + signmain;
                    break;
                // Bare path; PARAMS is ignored entirely.
                case receivereferral:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + receivereferral;
                    break;
                // source=Android is always written, so historyId joins with & and the query stays
                // well formed when PARAMS is null or lacks historyId. The value uses a capital A,
                // while the render and information routes send lower-case android.
                case healthinfo:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + healthinfo;
                    tempUrl += "?source=Android";
                    if (PARAMS != null && PARAMS.containsKey("historyId")) {//健康计划ID historyId
                        tempUrl += "&historyId=" + PARAMS.get("historyId");
                    }
                    break;
                // The referral id is the only pair, and containsKey guards it, so a missing id
                // gives the bare path.
                case detai:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + detai;
                    if (PARAMS != null && PARAMS.containsKey("id")) {//转诊ID
                        tempUrl += "?id=" + PARAMS.get("id");
                    }
                    break;
                // source=android is fixed first, so id and editType always join with &, and each
                // is optional.
                case renderform:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + renderform;
                    tempUrl += "?source=android";
                    if (PARAMS != null) {
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("editType")) {
                            tempUrl += "&editType=" + PARAMS.get("editType");
                        }
                    }
                    break;
                // Same as renderform plus an optional type pair: PARAMS {id=12, type=2} gives
                // ?source=android&id=12&type=2.
                case renderarticle:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + renderarticle;
                    tempUrl += "?source=android";
                    if (PARAMS != null) {
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("editType")) {
                            tempUrl += "&editType=" + PARAMS.get("editType");
                        }
                        if (PARAMS.containsKey("type")) {
                            tempUrl += "&type=" + PARAMS.get("type");
                        }
                    }
                    break;
                // The caller's id key is renamed to informationId in the query, while editType
                // keeps its name. PARAMS {id=8} gives ?source=android&informationId=8.
                case informationarticle:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + informationarticle;
                    tempUrl += "?source=android";
                    if (PARAMS != null) {
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&informationId=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("editType")) {
                            tempUrl += "&editType=" + PARAMS.get("editType");
                        }
                    }
                    break;
                // This case sets the pattern for the assessment and follow-up routes below:
                // archiveId opens with ?, then id, detail and bizId follow with & when present. A
                // key mapped to null still writes the text null, while a missing key writes
                // nothing. archiveId should be present whenever any of the others is, because only
                // it carries the ?.
                case highbloodpressure:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + highbloodpressure;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Diabetes assessment: the same four optional pairs as highbloodpressure, in the
                // same order.
                case diabetes:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + diabetes;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Exercise assessment: the same four optional pairs, with nothing route-specific.
                case sports:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + sports;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // The grade routes add labelCode after bizId and otherwise follow the assessment
                // pattern. Example: {archiveId=A, labelCode=L} gives ?archiveId=A&labelCode=L.
                case highbloodpressuregrade:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + highbloodpressuregrade;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                        if (PARAMS.containsKey("labelCode")) {
                            tempUrl += "&labelCode=" + PARAMS.get("labelCode");
                        }
                    }
                    break;
                // Grade route with the same five optional pairs as highbloodpressuregrade, ending
                // with labelCode.
                case diabetesgrade:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + diabetesgrade;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }

                        if (PARAMS.containsKey("labelCode")) {
                            tempUrl += "&labelCode=" + PARAMS.get("labelCode");
                        }
                    }
                    break;
                // Same five-pair grade layout; labelCode is always last when present.
                case copddiseasegrade:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + copddiseasegrade;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }

                        if (PARAMS.containsKey("labelCode")) {
                            tempUrl += "&labelCode=" + PARAMS.get("labelCode");
                        }
                    }
                    break;
                // Grade route identical to the others apart from the path.
                case coronaryheartgrade:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + coronaryheartgrade;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }

                        if (PARAMS.containsKey("labelCode")) {
                            tempUrl += "&labelCode=" + PARAMS.get("labelCode");
                        }
                    }
                    break;
                // Same grade layout; without archiveId, the first pair written starts with &.
                case nephropathygrade:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + nephropathygrade;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }

                        if (PARAMS.containsKey("labelCode")) {
                            tempUrl += "&labelCode=" + PARAMS.get("labelCode");
                        }
                    }
                    break;

                // Last of the grade routes, with the same archiveId, id, detail, bizId, labelCode
                // sequence.
                case apoplexygrade:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + apoplexygrade;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }

                        if (PARAMS.containsKey("labelCode")) {
                            tempUrl += "&labelCode=" + PARAMS.get("labelCode");
                        }
                    }
                    break;
                // Back to the four-pair assessment pattern without labelCode; a labelCode in
                // PARAMS is ignored here.
                case copdDisease:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + copdDisease;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Four optional pairs, the same as copdDisease.
                case psychological:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + psychological;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Four optional pairs, the same as copdDisease.
                case sleepAssessment:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + sleepAssessment;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Four optional pairs, the same as copdDisease.
                case eat:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + eat;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Four optional pairs, the same as copdDisease.
                case coronaryheartdisease:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + coronaryheartdisease;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Four optional pairs, the same as copdDisease.
                case apoplexy:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + apoplexy;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Adds an optional type pair after bizId: {archiveId=A, type=1} gives
                // ?archiveId=A&type=1.
                case chronicrisk:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + chronicrisk;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }


                        if (PARAMS.containsKey("type")) {
                            tempUrl += "&type=" + PARAMS.get("type");
                        }
                    }
                    break;
                // Same as chronicrisk, with type as the optional fifth pair.
                case chronichighrisk:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + chronichighrisk;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }

                        if (PARAMS.containsKey("type")) {
                            tempUrl += "&type=" + PARAMS.get("type");
                        }
                    }
                    break;
                // The longest of the chronic layouts: type and then scene follow bizId, for six
                // optional pairs in a fixed order.
                case highscreeningdetail:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + highscreeningdetail;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }

                        if (PARAMS.containsKey("type")) {
                            tempUrl += "&type=" + PARAMS.get("type");
                        }

                        if (PARAMS.containsKey("scene")) {
                            tempUrl += "&scene=" + PARAMS.get("scene");
                        }
                    }
                    break;
                // The follow-up steps from here through ckdfollowup use the plain four-pair
                // pattern: archiveId, id, detail, bizId.
                case hypertensionfollowup:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + hypertensionfollowup;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Follow-up step with the same four optional pairs.
                case diabetesfollowup:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + diabetesfollowup;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Follow-up step with the same four optional pairs.
                case heartfollowup:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + heartfollowup;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Follow-up step with the same four optional pairs.
                case strokefollowup:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + strokefollowup;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Follow-up step with the same four optional pairs.
                case copdfollowup:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + copdfollowup;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Follow-up step with the same four optional pairs; unlike highscreeningdetail,
                // type and scene are not sent.
                case highscreeningfollowup:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + highscreeningfollowup;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Follow-up step with the same four optional pairs.
                case complicationfollowup:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + complicationfollowup;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                // Last follow-up step, with the same four optional pairs.
                case ckdfollowup:
                    tempUrl = QBCAppConfig.ApiUrls.h5Url() + ckdfollowup;
                    if (PARAMS != null) {
                        if (PARAMS.containsKey("archiveId")) {
                            tempUrl += "?archiveId=" + PARAMS.get("archiveId");
                        }
                        //"id"
                        if (PARAMS.containsKey("id")) {
                            tempUrl += "&id=" + PARAMS.get("id");
                        }
                        if (PARAMS.containsKey("detail")) {
                            tempUrl += "&detail=" + PARAMS.get("detail");
                        }
                        //"bizId"
                        if (PARAMS.containsKey("bizId")) {
                            tempUrl += "&bizId=" + PARAMS.get("bizId");
                        }
                    }
                    break;
                default:
                    // Strings that match no constant, including complete addresses, come back as
                    // given. No host is prefixed and PARAMS is ignored.
                    tempUrl = h5_url;
            }
        } catch (Exception e) {
        }
        // The result may be empty (h5_url was null, or an exception came before the first
        // assignment), partial (an exception part way through the build) or complete, and the
        // caller gets no signal of which.
        return tempUrl;
    }
}
