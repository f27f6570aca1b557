/*
 * Wraps the follow-up requests a staff member makes about patients, records, templates, questions
 * and the follow-up type dictionary. Every method except saveTemplate builds a new string map that
 * starts with SConstant.getOrgCode() under orgCode and adds its arguments. It then posts the map
 * through ApiRequest.postNormalAPI to SConstant.Internet_HOST plus a path held in a local
 * variable. saveTemplate instead forwards a caller-built Map<String, Object> through
 * postNormalAPI_object. No state is shared between calls, and results reach the caller only via
 * the BaseApiCallback.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;

import java.util.HashMap;
import java.util.Map;

public class FollowCtrl {
    public static void patientHomeDetail (String patientId, String staffId, BaseApiCallback baseApiCallback){
        // Unlike the other paths in this class, this one lives under ih-ms rather than zjjk-ih.
        String url = "ih-ms/ih/api/org/patientstaffrlat/patientHome";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("patientId", patientId);
        params.put("staffId", staffId);

        ApiRequest.postNormalAPI(SConstant.Internet_HOST +url,params, baseApiCallback);
    }

    public static void getPlanList (String patientId, String staffId, String pageIndex,String pageSize, BaseApiCallback baseApiCallback){
        String url = "zjjk-ih/api/ih/follow/up/followup/rec/getList";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("patientId", patientId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("staffId", staffId);
        // status is always sent as an empty string rather than taken from the caller, so callers
        // of this method cannot choose a status value.
        params.put("status", "");

        ApiRequest.postNormalAPI(SConstant.Internet_HOST +url,params, baseApiCallback);
    }

    public static void setEndFollowUp (String id, String endReason, BaseApiCallback baseApiCallback){
        String url = "zjjk-ih/api/ih/follow/up/followup/rec/endFollowUp";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        // endReason is put as given, with no empty check, alongside the record id.
        params.put("endReason", endReason);
        params.put("id", id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST +url,params, baseApiCallback);
    }

    public static void deletePlan (String id, BaseApiCallback baseApiCallback){
        String url = "zjjk-ih/api/ih/follow/up/followup/rec/delete";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("id", id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST +url,params, baseApiCallback);
    }

    public static void getPlanDetail_orEdit(String id, BaseApiCallback baseApiCallback) {
        String url = "zjjk-ih/api/ih/follow/up/followup/rec/get";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("id", id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST +url,params, baseApiCallback);
    }

    public static void remind(String id, BaseApiCallback baseApiCallback) {
        // remind posts to the follow-up question path rather than the record paths used around it,
        // though it is keyed by id in the same way.
        String url = "zjjk-ih/api/ih/follow/up/followup/question/remind";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("id", id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST +url,params, baseApiCallback);
    }

    public static void getListType (String dictName, BaseApiCallback baseApiCallback){
        String url = "zjjk-ih/api/ih/follow/up/dict/getListByStaff";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("dictName", dictName);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST +url,params, baseApiCallback);
    }

    /**
     * Name and type filters are put without empty checks, so blank filters still go into the map;
     * getQuestionListByStaff below follows the same pattern with question fields.
     */
    public static void getListByStaff (String pageIndex, String pageSize, String followUpName, String followUpTypeId, BaseApiCallback baseApiCallback){
        String url = "zjjk-ih/api/ih/follow/up/followup/template/getListByStaff";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("followUpName", followUpName);
        params.put("followUpTypeId", followUpTypeId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST +url,params, baseApiCallback);
    }

    public static void getQuestionListByStaff (String pageIndex, String pageSize, String questionName, String questionTypeId, BaseApiCallback baseApiCallback){
        String url = "zjjk-ih/api/ih/follow/up/question/getListByStaff";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("questionName", questionName);
        params.put("questionTypeId", questionTypeId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST +url,params, baseApiCallback);
    }

    public static void getNewTemplate (String id, BaseApiCallback baseApiCallback){
        String url = "zjjk-ih/api/ih/follow/up/followup/template/get";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("id", id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST +url,params, baseApiCallback);
    }

    /**
     * The caller owns the whole body: no orgCode is added here, so any organisation code the save
     * needs must already be in params, and values may be non-string Objects because
     * postNormalAPI_object is used; the body goes to the follow-up record save path.
     */
    public static void saveTemplate(Map<String, Object>params, BaseApiCallback baseApiCallback){
        String url = "zjjk-ih/api/ih/follow/up/followup/rec/save";
        ApiRequest.postNormalAPI_object(SConstant.Internet_HOST +url,params, baseApiCallback);
    }
}
