/*
 * Static helpers for the scheduling-template endpoints: each method copies its arguments into a
 * fresh string map and posts it through ApiRequest.postNormalAPI to SConstant.Internet_HOST plus a
 * fixed relative path. Where the endpoint needs it, the method also adds the organisation code
 * from SConstant.getOrgCode(). No state is kept between calls and every method returns void, so
 * responses reach the caller only through the BaseApiCallback it passes.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;

import java.util.HashMap;
import java.util.Map;

public class ArrangeManageCtrl {
    /**
     * Relative endpoint paths, each appended directly to SConstant.Internet_HOST with no separator
     * inserted between them.
     */
    private static String getList = "ih-ms/ih/api/inquiry/scheduling/template/getList";
    private static String addArrange = "ih-ms/ih/api/inquiry/scheduling/template/add";
    private static String calculateTimeList = "ih-ms/ih/api/inquiry/scheduling/template/calculateTimeList";
    private static String deleteArrange = "ih-ms/ih/api/inquiry/scheduling/template/delete";

    public static void deleteArrange(String id, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + deleteArrange, params, baseApiCallback);
    }

    /**
     * Unlike addArrange and getList, this request carries no orgCode; the start, end and interval
     * strings are sent exactly as given, with no parsing or range check done here.
     */
    public static void calculateTimeList(String startTime, String endTime, String timeInterval, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("timeInterval", timeInterval);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + calculateTimeList, params, baseApiCallback);
    }

    public static void addArrange(String deptId, String inquiryId, String startTime, String endTime, String weekList, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        // orgCode is read from SConstant at call time rather than taken as a parameter; weekList
        // travels as one string, so any joining of several days into that string happens in the
        // caller.
        params.put("orgCode", SConstant.getOrgCode());
        params.put("deptId", deptId);
        params.put("inquiryId", inquiryId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("weekList", weekList);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + addArrange, params, baseApiCallback);
    }


    public static void getList(String deptId, String inquiryId, String week, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("deptId", deptId);
        params.put("inquiryId", inquiryId);
        params.put("week", week);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getList, params, baseApiCallback);
    }
}
