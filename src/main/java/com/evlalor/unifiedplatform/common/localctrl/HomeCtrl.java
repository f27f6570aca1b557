/*
 * Issues the staff home-screen requests: summary, record and prescription counts, document list,
 * work schedule, clearing unread markers, a cos URL conversion and a heartbeat. Each method fills
 * a new string map and posts it to SConstant.Internet_HOST plus a relative path. All but
 * triggerHeartbeat use ApiRequest.postNormalAPI with a BaseApiCallback; triggerHeartbeat uses
 * postAPIWithNoValidLogin with a BaseApiNoValidCallback. staffHome, both count methods,
 * getDocListByStaff and getStaffWork take orgCode from the caller, whereas
 * clearUnread_dualReferral reads SConstant.getOrgCode() itself.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.BaseApiNoValidCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeCtrl {
    /**
     * ih-ms paths appended directly to SConstant.Internet_HOST; cosTransform and triggerHeartbeat
     * keep their paths as locals instead.
     */
    private static String staffHome = "ih-ms/ih/home/staffHome";
    private static String getRecCountByDate = "ih-ms/ih/inquiryRec/getRecCountByDate";
    private static String getRecCountByDate_Pub = "ih-ms/ih/api/recipe/statisticsPassPrescriptio";
    private static String getDocListByStaff = "ih-ms/ih/home/getDocListByStaff";
    private static String getStaffWork = "ih-ms/ih/reservation/staffWork";
    private static String clearHomeUnread = "ih-ms/ih/api/inquiry/video/clearRead";
    private static String clearUnread_dualReferral = "ih-ms/ih/api/co/dualReferral/clearUnRead";

    public static void staffHome(String orgCode, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", orgCode);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + staffHome, params, baseApiCallback);
    }

    public static void getRecCountByDate(String orgCode, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", orgCode);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getRecCountByDate, params, baseApiCallback);
    }

    /**
     * Sends the same single orgCode body as getRecCountByDate, but to the recipe statistics path
     * instead of the inquiry-record one.
     */
    public static void getRecCountByDate_Pub(String orgCode, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", orgCode);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getRecCountByDate_Pub, params, baseApiCallback);
    }

    public static void getDocListByStaff(String pageIndex, String pageSize, String orgCode, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", orgCode);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getDocListByStaff, params, baseApiCallback);
    }

    public static void getStaffWork(String orgCode, String staffId, String deptId, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", orgCode);
        // staffId is optional and dropped when StringUtils.isEmpty is true for it, but deptId is
        // put unconditionally, even when null or empty.
        if (!StringUtils.isEmpty(staffId)) {
            params.put("staffId", staffId);
        }
        params.put("deptId", deptId);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getStaffWork, params, baseApiCallback);
    }

    /**
     * Posts continueFlag and inquiryId to the video clearRead path; no orgCode is sent.
     */
    public static void clearHomeUnread(String continueFlag, String inquiryId, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("continueFlag", continueFlag);
        params.put("inquiryId", inquiryId);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + clearHomeUnread, params, baseApiCallback);
    }

    public static void clearUnread_dualReferral(BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + clearUnread_dualReferral, params, baseApiCallback);
    }

    public static void cosTransform(String url, BaseApiCallback baseApiCallback) {
        String cosTransform = "ih-ms/ih/api/cos/cosTransform";
        Map<String, String> params = new HashMap<>();
        // The url to convert is the only parameter, and this method puts it into the map without
        // checking or encoding it.
        params.put("url", url);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + cosTransform, params, baseApiCallback);
    }

    public static void triggerHeartbeat(BaseApiNoValidCallback baseApiCallback) {
        // The heartbeat path sits under api/auth rather than ih-ms, and the body is an empty map.
        String triggerHeartbeatUrl = "api/auth/sso/user/online/rec/triggerHeartbeat";
        Map<String, String> params = new HashMap<>();
        ApiRequest.postAPIWithNoValidLogin(SConstant.Internet_HOST + triggerHeartbeatUrl, params, baseApiCallback);
    }
}
