/*
 * Wraps the report-explanation endpoints of the remote service as static calls with no shared
 * state. Most methods fill a fresh string map with request fields and pass the relative path
 * joined to SConstant.Internet_HOST, the map and the caller's BaseApiCallback to ApiRequest;
 * submitExplain instead posts a body the caller has already built. Results arrive only through the
 * callback, so any dependent call, such as a detail fetch by an id taken from a list, must be
 * started from inside a callback handler. Several methods add the organisation code from
 * SConstant.getOrgCode() at call time rather than taking it as a parameter.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportReadCtrl {
    /**
     * All three keys are put without checks, so a null argument enters the map as a null value
     * instead of being dropped.
     */
    public static void getTemplate(String explainRecId, String explainType, BaseApiCallback callback)
    {
        String url = "zjjk-ih/api/ih/inquiry/explain/template/getList" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("explainRecId", explainRecId);
        params.put("explainType",explainType);
        params.put("orgCode", SConstant.getOrgCode());
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }
    /**
     * pageIndex and pageSize are passed through as strings, so the caller decides the paging base
     * and format. patientName is always put here, even when empty, unlike getListByManage, which
     * drops an empty name.
     */
    public static void getListByStaff(String patientName,String pageIndex,String pageSize,BaseApiCallback callback)
    {
        String url = "zjjk-ih/api/ih/inquiry/explain/getListByStaff" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("orgCode", SConstant.getOrgCode());
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        params.put("patientName",patientName);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }
    public static void getListByStaffDetail(String id,BaseApiCallback callback)
    {
        String url = "zjjk-ih/api/ih/inquiry/explain/get" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("id",id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }
    /**
     * No map and no orgCode are built here: content is posted as-is through postStringAPI, so the
     * caller must supply the whole serialised body the endpoint expects.
     */
    public static void submitExplain(String content,BaseApiCallback callback)
    {
        String url = "zjjk-ih/api/ih/inquiry/explain/report/explain" ;
         ApiRequest.postStringAPI(SConstant.Internet_HOST+url ,content,callback);
    }

    public static void refuseReport(String id,String refuseReason,BaseApiCallback callback)
    {
        // Both the record id and the refuseReason text are always sent, with no empty checks.
        String url = "zjjk-ih/api/ih/inquiry/explain/refuse" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("id",id);
        params.put("refuseReason",refuseReason);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }
    public static void getDefaultExplain(String id,BaseApiCallback callback)
    {
        String url = "zjjk-ih/api/ih/inquiry/explain/getDefaultExplain" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("id",id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }
    public static void getHasFinishReport(String explainRecId,BaseApiCallback callback)
    {
        // Uses the same path as getReadReportDetail but sends explainRecId and no containCover
        // flag, so the two calls differ only in their request fields.
        String url = "zjjk-ih/api/ih/inquiry/explain/report/getListByExplainRecId" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("explainRecId",explainRecId);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }
    public static void deleteHasFinish(String id,BaseApiCallback callback)
    {
        String url = "zjjk-ih/api/ih/inquiry/explain/report/delete" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("id",id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }
    /**
     * 报道管理（查询报道管理列表）
     * @param startDate
     * @param endDate
     * @param patientName
     * @param pageSize
     * @param pageIndex
     * @param callback
     */
    public static void getListByManage(String startDate,String endDate,String patientName,String pageIndex,String pageSize,String status,BaseApiCallback callback)
    {
        // Arguments are positional Strings in the order startDate, endDate, patientName,
        // pageIndex, pageSize, status, so two swapped arguments still compile; check call sites
        // against this order.
        String url = "zjjk-ih/api/ih/inquiry/explain/extend/getListByManage" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("orgCode", SConstant.getOrgCode());
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        // An empty name leaves out the patientName key entirely, while every other field in this
        // method is always put.
        if (!StringUtils.isEmptyWithNullStr(patientName)) {
            params.put("patientName", patientName);
        }
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        params.put("status",status);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }

    /**
     * 报道管理详情
     * @param inquiryRecId
     * @param callback
     */
    public static void getReportDetail(String inquiryRecId,BaseApiCallback callback)
    {
        String url = "zjjk-ih/api/ih/inquiry/explain/extend/get" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("inquiryRecId",inquiryRecId);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }
    public static void getDoctorList(String deptId, String key, String pageIndex, String pageSize,BaseApiCallback callback)
    {
        // key is sent on every call, even when empty, together with deptId, orgCode and the two
        // paging fields.
        String url = "zjjk-ih/api/ih/inquiry/explain/scheduling/getList" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("deptId",deptId);
        params.put("key",key);
        params.put("orgCode",SConstant.getOrgCode());
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }

    /**
     * 派送报道
     * @param inquiryRecId
     * @param inquiryExplainList
     * @param callback
     */
    public static void triageInquiryForReportExplain(String inquiryRecId,String inquiryExplainList,BaseApiCallback callback)
    {
        // This path has no api segment, unlike the explain paths around it, and inquiryExplainList
        // travels as one string, so the caller must serialise the list before calling.
        String url = "zjjk-ih/ih/inquiryRec/triageInquiryForReportExplain" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("inquiryRecId",inquiryRecId);
        params.put("orgCode", SConstant.getOrgCode());
        params.put("inquiryExplainList", inquiryExplainList);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }
    public static void getListByInquiryRecId(String inquiryRecId,String pageIndex,String pageSize,BaseApiCallback callback)
    {
        String url = "zjjk-ih/api/ih/inquiry/explain/getListByInquiryRecId" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("inquiryRecId",inquiryRecId);
        // containRefuse is fixed to "1" on every call, and callers cannot turn it off through this
        // method.
        params.put("containRefuse","1");
        params.put("orgCode",SConstant.getOrgCode());
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }
    public static void deleteRecord(String id,BaseApiCallback callback)
    {
        String url = "zjjk-ih/api/ih/inquiry/explain/delete" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("id",id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }

    /**
     * 预约，拒绝预约申请
     * @param inquiryRecId
     * @param callback
     */
    public static void refuseInquiry(String inquiryRecId,String reason,BaseApiCallback callback)
    {
        // This path and the one in sendReport start at ih/ rather than under the zjjk-ih prefix
        // used by the rest of this class, so any change to prefix handling must treat them
        // separately.
        String url = "ih/inquiryRec/refuseInquiry" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("inquiryRecId",inquiryRecId);
        params.put("reason",reason);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }

    /**
     * 报道管理退回报道---退回主管
     * @param id
     * @param reason
     * @param callback
     */
    public static void backReport(String id,String reason,BaseApiCallback callback)
    {
        String url = "zjjk-ih/api/ih/inquiry/explain/back" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("id",id);
        // The reason parameter is sent under the key backReason, not reason as in refuseInquiry.
        params.put("backReason",reason);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);

    }

    public static void getReadReportDetail(String inquiryRecId,BaseApiCallback callback)
    {
        // Same path as getHasFinishReport, but keyed by inquiryRecId and with containCover fixed
        // to "1".
        String url = "zjjk-ih/api/ih/inquiry/explain/report/getListByInquiryRecId" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("inquiryRecId",inquiryRecId);
        params.put("containCover","1");
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }

    /**
     * 发送报道
     * @param inquiryRecId
     * @param callback
     */
    public static void sendReport(String inquiryRecId,BaseApiCallback callback)
    {
        // Sends only inquiryRecId to the endInquiry path under the ih root.
        String url = "ih/inquiryRec/endInquiry" ;
        Map<String,String> params = new HashMap<>() ;
        params.put("inquiryRecId",inquiryRecId);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url ,params,callback);
    }
}
