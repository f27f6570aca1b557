/*
 * Holds the page addresses for the web views the app opens. The non-final fields are built by
 * prefixing SConstant.Web_HOST once, when WebCtrl is initialised, so they keep whatever host value
 * was current at that moment. The final fields are bare paths that callers must join to a host
 * themselves.
 */
package com.evlalor.unifiedplatform.common.webctrl;

import com.evlalor.unifiedplatform.constant.SConstant;

/**
 * web相关页面跳转管理
 */
public class WebCtrl {
    public static String web_versionDetails = SConstant.Web_HOST + "/imprint/details";//版本日志


    public static String web_lookBingLi = SConstant.Web_HOST + "/case/details";//查看病历报告
    public static String web_lookBingLi_lyxyy = SConstant.Web_HOST + "/case/detailsSimple";//查看病历报告 简版

    public static String web_lookMsgDetails = SConstant.Web_HOST + "/notify/notify";//消息详情


    /**
     * This and the other final paths carry no host prefix.
     */
    public static final String web_nurseMe = "/me";// 护理我的
    public static final String web_nurseVisitIndex = "/nurseVisitIndex";// 主页
    public static final String web_nurseVisitOrderList = "/nurseVisitOrderList";// 接单管理

    /**
     * Two paths share the label 出诊记录; they are distinct routes, so choose by the route string
     * rather than the label.
     */
    public static final String web_visit_record200 = "/inquirydetails/index";// 出诊记录
    public static final String web_visit_record = "/inquiry/inquiryDoctor";// 出诊记录
    public static final String web_visit_checkoutDetail = "/hospitalized/checkoutDetail";// 结算记录详情
    public static final String web_visit_examineDetail = "/hospitalized/examineDetail";// 检查单出单详情

    public static final String web_visit_healthRecordDispDetail = "/healthRecord/disp";// 健康教育详情


    /**
     * The type query value selects which agreement page is shown; web_nurseVisitAgreement is the
     * same route without it.
     */
    public static final String web_nurseVisit_agreeProtocol = "/nurseVisitAgreement?type=1";// 居家协议
    public static final String web_nurseVisit_privacyPolicy = "/nurseVisitAgreement?type=2";// 隐私协议
    public static final String web_nurseVisitAgreement = "/nurseVisitAgreement";// 协议
    /**
     * Ends with docId= so the document id is appended directly after it.
     */
    public static String web_lookDoc = SConstant.Web_HOST + "/doc/read?docId=";
    //预约挂号
    public static String web_appointment = SConstant.Web_HOST + "/reservation/dept";
    public static String web_adverse = SConstant.Web_HOST + "/drug/adverse";//不良反应列表

    /** b2b 检查检验  */
    public static String web_bothway_alldpet = SConstant.Web_HOST + "/bothway/bothway";

    /** 急诊检验急诊结果  */
    public static String web_bothway_junior = SConstant.Web_HOST + "/juniorBothway/bothway";


    /** 手术单 */
    public static String web_surgery = SConstant.Web_HOST + "/surgery/list";

    /** 住院通知单 */
    public static String web_hospitalized = SConstant.Web_HOST + "/hospitalized/list";

    public static final String web_checkReplyList = "/case/appointmentList/default";// 检验回复单列表页
    public static final String web_applicationListDetail = "/case/applicationList/default";//开单申请明细
    public static String web_question = SConstant.Web_HOST + "/question";// 常见问题

}
