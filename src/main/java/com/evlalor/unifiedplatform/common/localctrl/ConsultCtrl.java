/*
 * Builds and sends consultation requests: inquiry lists and actions, patient history and visit
 * lists, questionnaire results, reports and a staff information check. Each method fills a fresh
 * string map and posts it to SConstant.Internet_HOST plus a relative path, through
 * ApiRequest.postNormalAPI with a BaseApiCallback except isInformationPerfect, which uses
 * postAPIWithNoValidLogin with a BaseApiNoValidCallback. Optional filters are added only when
 * StringUtils.isEmpty is false for them, so an empty value drops the key instead of sending it
 * blank. getListByStaff takes orgCode from its caller, while the patient, report and visit methods
 * read SConstant.getOrgCode() at call time.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.BaseApiNoValidCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ConsultCtrl {
    private static String getListByStaff = "ih-ms/ih/api/inquiry/video/getListByStaff";
    private static String startInquiry = "ih-ms/ih/api/inquiry/video/startInquiry";
    private static String refuseInquiry = "ih-ms/ih/api/inquiry/video/refuseInquiry";
    private static String getHisListByPatient = "ih-ms/ih/inquiryRec/getListByPatient";
    private static String getHisVisitListByPatient = "ih-ms/pres/visit/getListByPatient";
    private static String getQuestionresult = "ih-ms/ih/questionresult/get";

    /**
     * Every value here, orgCode included, comes from the caller and is put even when empty or
     * null; paging values arrive already as strings.
     */
    public static void getListByStaff(String inquiryId, String status, String continueFlag, String orgCode, String pageIndex, String pageSize, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("inquiryId", inquiryId);
        params.put("status", status);
        params.put("continueFlag", continueFlag);
        params.put("orgCode", orgCode);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getListByStaff, params, baseApiCallback);
    }

    /**
     * startInquiry and refuseInquiry both key the request by inquiryRecId, not by the inquiryId
     * that getListByStaff filters on.
     */
    public static void startInquiry(String inquiryRecId, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("inquiryRecId", inquiryRecId);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + startInquiry, params, baseApiCallback);
    }

    public static void refuseInquiry(String inquiryRecId, String reason, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("inquiryRecId", inquiryRecId);
        params.put("reason", reason);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + refuseInquiry, params, baseApiCallback);
    }

    public static void getHisListByPatient(String pageIndex, String pageSize, String patientId, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // patientId is optional: when StringUtils.isEmpty is true for it the key is left out
        // entirely, so the request carries only orgCode and the paging pair.
        if (!StringUtils.isEmpty(patientId)) {
            params.put("patientId", patientId);
        }
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getHisListByPatient, params, baseApiCallback);
    }

    public static void getHisVisitListByPatient(String pageIndex, String pageSize, String patientId, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        if (!StringUtils.isEmpty(patientId)) {
            params.put("patientId", patientId);
        }
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getHisVisitListByPatient, params, baseApiCallback);
    }

    /**
     * No orgCode is added here, unlike the two patient list methods above; only the paging pair is
     * sent.
     */
    public static void getQuestionresult(String pageIndex, String pageSize, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getQuestionresult, params, baseApiCallback);
    }

    public static void isInformationPerfect(BaseApiNoValidCallback baseApiCallback) {
        // Posts an empty parameter map through postAPIWithNoValidLogin, the only method in this
        // class that uses that variant.
        String url = "zjjk-base/ih/api/staff/isInformationPerfect";
        Map<String, String> params = new HashMap<>();
        ApiRequest.postAPIWithNoValidLogin(SConstant.Internet_HOST + url, params, baseApiCallback);
    }

    public static void getReport(String pageIndex, String pageSize, String startTime, String endTime, String patientId, BaseApiCallback baseApiCallback) {
        // This path has no ih-ms service prefix, unlike the other paths in the class, so it sits
        // directly under SConstant.Internet_HOST.
        String url = "ih/report/list";
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("orgCode", SConstant.getOrgCode());

        // Each date and the patient filter is sent only when non-empty per StringUtils.isEmpty;
        // with all three empty the request holds just paging and orgCode.
        if (!StringUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!StringUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!StringUtils.isEmpty(patientId)) {
            params.put("patientId", patientId);
        }
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, baseApiCallback);
    }

    public static void getMgListByPatient(String patientId, String startTime,String endTime,int pageIndex ,String pageSize,String type,  BaseApiCallback baseApiCallback) {
        // Holds the visit getMgListByPatient path that this request is posted to.
        String getClassDictList = "ih-ms/ih/api/visit/getMgListByPatient";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        if (!StringUtils.isEmpty(patientId)) {
            params.put("patientId", patientId);
        }
        if (!StringUtils.isEmpty(startTime)) {
            params.put("startTime",startTime);
        }
        if (!StringUtils.isEmpty(endTime)) {
            params.put("endTime",endTime);
        }
        // pageIndex is the one int parameter; string concatenation turns it into text and it is
        // always sent, so 2 becomes "2" and 0 becomes "0", while pageSize and type are skipped
        // when empty.
        params.put("pageIndex",""+pageIndex);
        if (!StringUtils.isEmpty(pageSize)) {
            params.put("pageSize",pageSize);
        }
        if (!StringUtils.isEmpty(type)) {
            params.put("type",type);
        }
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getClassDictList, params, baseApiCallback);
    }
}
