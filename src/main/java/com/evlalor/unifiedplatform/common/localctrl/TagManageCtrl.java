/*
 * Wraps the patient-tag and staff-notice endpoints: tag lists, creating, editing, deleting and
 * assigning tags to a patient, plus notice listing, notice detail, notice saving and follow-up
 * statistics per staff member. Each method builds a fresh map, prefixes its relative path with
 * SConstant.Internet_HOST and posts it through ApiRequest, delivering the result only to the
 * callback. Optional filters are added only when StringUtils.isEmptyWithNullStr reports them
 * non-empty, so a blank filter never becomes a key. saveNotice alone uses an object map, because
 * it carries a list of models.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.healthmanage.ReceiveManModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagManageCtrl {
    public static void getSearchTagList( BaseApiCallback callback) {
        String url = "ih-ms/ih/api/org/staff/patient/tag/rec/list";
        // No request fields are sent; the three list calls differ only in path.
        Map<String, String> params = new HashMap<>();
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
    }
    public static void getDefineTagList( BaseApiCallback callback) {
        String url = "ih-ms/ih/api/org/staff/patient/tag/rec/self/define/list";
        Map<String, String> params = new HashMap<>();
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
    }
    public static void getSysTagList( BaseApiCallback callback) {
        String url = "ih-ms/ih/api/org/staff/patient/tag/rec/sys/list";
        Map<String, String> params = new HashMap<>();
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
    }
    public static void addTag(String tagName,BaseApiCallback callback)
    {
        String url = "ih-ms/ih/api/org/staff/patient/tag/rec/add" ;
        Map<String, String> params =  new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("tagName", tagName);
        // tagType is fixed to "2" for every tag created here, and the caller cannot choose another
        // value through this method.
        params.put("tagType", "2");
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }
    public static void deleteTag(String id,BaseApiCallback callback)
    {
        String url = "ih-ms/ih/api/org/staff/patient/tag/rec/delete" ;
        Map<String, String> params =  new HashMap<>();
        params.put("id",id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }
    public static void editOrSaveTag(String id,String tagName,BaseApiCallback callback){
        String url = "ih-ms/ih/api/org/staff/patient/tag/rec/edit" ;
        Map<String, String> params =  new HashMap<>();
        // orgCode, id and tagName are always put, with no empty checks.
        params.put("orgCode", SConstant.getOrgCode());
        params.put("id", id);
        params.put("tagName", tagName);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }
    public static void setTag(String patientId,String staffId,String tagIdList,BaseApiCallback callback){
        String url = "ih-ms/ih/api/org/staff/patient/tag/rlat/setTag" ;
        Map<String, String> params =  new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("patientId", patientId);
        params.put("staffId", staffId);
        // tagIdList is a single string, so the caller must serialise the chosen ids into the form
        // the endpoint expects before calling.
        params.put("tagIdList", tagIdList);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }

    /**
     * 通知列表 （统一消息）
     * @param noticeType
     * @param sendStaffId
     * @param pageIndex
     * @param pageSize
     * @param startDate
     * @param endDate
     * @param callback
     */
    public static void getNotifyList(String noticeType, String sendStaffId, String pageIndex, String pageSize, String startDate, String endDate,  BaseApiCallback callback)
    {
        // Unlike the ih-ms paths above, this path and the ones below start at api/ under the same
        // host.
        String url = "api/base/msg/notice/rec/getList" ;
        Map<String, String> params =  new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        // Each filter (noticeType, sendStaffId, startDate, endDate) is added only when non-empty,
        // while orgCode, pageIndex and pageSize are always sent.
        if (!StringUtils.isEmptyWithNullStr(noticeType)) {
            params.put("noticeType", noticeType);
        }
        if (!StringUtils.isEmptyWithNullStr(sendStaffId)) {
            params.put("sendStaffId", sendStaffId);
        }
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        if (!StringUtils.isEmptyWithNullStr(startDate)) {
            params.put("startDate", startDate);
        }
        if (!StringUtils.isEmptyWithNullStr(endDate)) {
            params.put("endDate", endDate);
        }

        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }

    /**
     * 查看通知详情
     * @param id
     * @param callback
     */
    public static void getNoticeDetail(String id,  BaseApiCallback callback)
    {
        String url = "api/base/msg/notice/rec/get" ;
        Map<String, String> params =  new HashMap<>();
        // An empty or null id leaves the map empty, so the request still goes out with no id field
        // instead of failing locally.
        if (!StringUtils.isEmptyWithNullStr(id)) {
            params.put("id",id);
        }
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }

    /**
     * 保存自定义通知
     * @param noticeContent
     * @param noticeContentType
     * @param noticeType
     * @param dataList
     * @param sendTime
     * @param callback
     */
    public static void saveNotice(String noticeContent, String noticeContentType, String noticeType, List<ReceiveManModel> dataList, String sendTime, BaseApiCallback callback)
    {
        String url = "api/ih/org/patientstaffrlat/saveNotice" ;
        // Object values are needed because receiveList holds ReceiveManModel items, which is why
        // this call uses postNormalAPI_object instead of postNormalAPI.
        Map<String, Object> params =  new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        params.put("noticeContent", noticeContent);
        params.put("noticeContentType", noticeContentType);
        params.put("noticeType", noticeType);
        // A null or empty recipient list leaves out receiveList completely, and sendTime is
        // likewise dropped when empty.
        if (dataList != null && dataList.size() > 0) {
            params.put("receiveList", dataList);
        }
        if (!StringUtils.isEmptyWithNullStr(sendTime)) {
            params.put("sendTime", sendTime);
        }

        ApiRequest.postNormalAPI_object(SConstant.Internet_HOST+url, params, callback);
    }

    /**
     * 标签 详情
     * @param staffId
     * @param callback
     */
    public static void getTagListByStaff(String staffId,  BaseApiCallback callback)
    {
        String url = "api/tenant/staff/patient/tag/rlat/getTagListByStaff" ;
        Map<String, String> params =  new HashMap<>();
        // orgCode is always sent, and staffId only when it is non-empty.
        params.put("orgCode", SConstant.getOrgCode());
        if (!StringUtils.isEmptyWithNullStr(staffId)) {
            params.put("staffId", staffId);
        }

        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }

    /**
     * 随访数
     * @param staffId
     * @param startDate
     * @param endDate
     * @param callback
     */
    public static void followStatByStaff(String staffId, String startDate, String endDate, BaseApiCallback callback)
    {
        // followStatByStaff and followStatListByStaff build identical maps and differ only in
        // path, so keep their fields in step when changing either one.
        String url = "api/ih/follow/up/followup/rec/followStatByStaff" ;
        Map<String, String> params =  new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        if (!StringUtils.isEmptyWithNullStr(staffId)) {
            params.put("staffId", staffId);
        }

        if (!StringUtils.isEmptyWithNullStr(startDate)) {
            params.put("startDate", startDate);
        }

        if (!StringUtils.isEmptyWithNullStr(endDate)) {
            params.put("endDate", endDate);
        }

        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }

    /**
     * 随访数  详情
     * @param staffId
     * @param startDate
     * @param endDate
     * @param callback
     */
    public static void followStatListByStaff(String staffId, String startDate, String endDate, BaseApiCallback callback)
    {
        String url = "api/ih/follow/up/followup/rec/followStatListByStaff" ;
        Map<String, String> params =  new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        if (!StringUtils.isEmptyWithNullStr(staffId)) {
            params.put("staffId", staffId);
        }

        if (!StringUtils.isEmptyWithNullStr(startDate)) {
            params.put("startDate", startDate);
        }

        if (!StringUtils.isEmptyWithNullStr(endDate)) {
            params.put("endDate", endDate);
        }

        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }
}
