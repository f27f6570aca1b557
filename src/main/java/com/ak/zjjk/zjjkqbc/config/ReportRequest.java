/*
 * Collects usage report data in one shared static instance: device, user and app fields plus a
 * list of actions, each with a name, code, trigger time and type. getInstance and toaray both
 * create the instance with an empty actions list on first use, and addactions appends through
 * getInstance, so actions can be added before any other field is set.
 */
package com.ak.zjjk.zjjkqbc.config;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 上报请求
 */

public class ReportRequest {
    public String app;
    public String counties;
    //当前设备省份
    public String province;
    //当前设备市区
    public String city;
    public String os;
    public String osVersion;
    public String orgCode;
    public String softwareVersion;
    public String tenantId;
    public String terminal;
    public String platform;
    public String screenSize;
    public String userId;

    public String userPhone;

    public String userGender;

    public String userAge;

    public List<ReportRequestAction> actions;

    public static class ReportRequestAction {
        //页面/事件名称
        public String actionName;
        public String actionCode;
        /**
         * Kept as text; no format is fixed here.
         */
        public String triggerTime;
        //事件类型--页面进入/退出
        public String actionType;

    }

    /**
     * Public, so it can be replaced from outside; a replacement must have a non-null actions list
     * or addactions throws a NullPointerException.
     */
    public static ReportRequest mReportRequest;

    public static ReportRequest getInstance() {
        if (mReportRequest == null) {
            mReportRequest = new ReportRequest();
            mReportRequest.actions = new ArrayList<>();
        }
        return mReportRequest;
    }

    /**
     * Wraps the shared instance in a new one-element list; the element is the same object, so
     * actions added later also appear in a list already returned.
     */
    public static List<ReportRequest> toaray() {
        List<ReportRequest> reportRequests = new ArrayList<>();
        if (mReportRequest == null) {
            mReportRequest = new ReportRequest();
            mReportRequest.actions = new ArrayList<>();
        }
        reportRequests.add(mReportRequest);
        return reportRequests;
    }

    public static void addactions(ReportRequestAction curReportRequestAction) {
        getInstance().actions.add(curReportRequestAction);
    }
}
