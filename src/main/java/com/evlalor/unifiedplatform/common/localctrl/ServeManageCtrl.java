/*
 * Wraps two service-management endpoints whose relative paths sit in static fields. Each call
 * builds a string map, posts it to SConstant.Internet_HOST plus the path, and delivers the result
 * only to the callback.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ServeManageCtrl {
    /**
     * These fields share names with the methods that use them and are not final, so reassigning
     * one changes the target of every later call.
     */
    private static String getCfgByStaff="ih-ms/ih/api/svc/manage/getCfgByStaff";
    private static String activeInquiry="ih-ms/ih/api/svc/manage/activeInquiry";
    /**
     * 诊后功能配置查询
     * @param orgCode
     * @param callback
     */
    public static void getCfgByStaff(String orgCode,BaseApiCallback callback){
        // Here orgCode comes from the caller, whereas activeInquiry reads it from
        // SConstant.getOrgCode().
        Map<String, String> params =  new HashMap<>();
        params.put("orgCode",orgCode);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+getCfgByStaff, params, callback);
    }
    /**
     * 诊后功能启动或停止
     * orgCode  医院编码
     * deptId  科室id
     * inquiryId  问诊单id
     * eventType  事件类型
     * closeReason  结束原因
     * startSourceDate  开始时间
     * callback
     */
    public static void activeInquiry(String deptId,String inquiryId,String closeReason,String eventType,String startSourceDate, BaseApiCallback callback){
        Map<String, String> params =  new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("deptId",deptId);
        params.put("inquiryId",inquiryId);
        params.put("eventType",eventType);
        // closeReason is left out entirely when StringUtils.isEmpty reports it empty; every other
        // field is always sent.
        if(!StringUtils.isEmpty(closeReason)){
            params.put("closeReason",closeReason);
        }

        params.put("startSourceDate",startSourceDate);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+activeInquiry, params, callback);
    }
}
