/*
 * Builds form-parameter maps for the doctor scheduling and appointment-source API and posts each
 * one through ApiRequest.postNormalAPI to a path appended to SConstant.Internet_HOST, handing the
 * response to the caller's BaseApiCallback. Each method sends one independent request and keeps no
 * state between calls, so callers may invoke them in any order. Optional identifiers such as
 * deptId and inquiryId are left out of the map when StringUtils.isEmptyWithNullStr reports them
 * empty, rather than sent blank. Most calls also add the organisation code from
 * SConstant.getOrgCode(); getSourceCount, closeSource and calculateTimeList do not.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class WorkSourceCtrl {

    /** 获取日期列表 */
    private static String getDateList = "ih-ms/ih/api/inquiry/scheduling/source/getDateList";
    /** 获取某日医生工作号源列表 */
    private static String getDateSourceList = "ih-ms/ih/api/inquiry/scheduling/source/list";
    /**
     * Path for reading a doctor's visit time interval; like every path here it is appended to
     * SConstant.Internet_HOST with no separator added.
     */
    private static String getInquirySourceTimeInterval = "ih-ms/ih/api/inquiry/scheduling/source/getInquirySourceTimeInterval";
    /**
     * Path for saving the visit time interval that the path above reads.
     */
    private static String saveInquirySourceTimeInterval = "ih-ms/ih/api/inquiry/scheduling/source/saveInquirySourceTimeInterval";
    /** 获取某日的医生的号源数 */
    private static String getSourceCount = "ih-ms/ih/api/inquiry/scheduling/source/getSourceCount";

    /** 停诊 */
    private static String closeSource = "ih-ms/ih/api/inquiry/scheduling/source/closeSource";

    /**
     * Unlike the other paths, this one sits under the scheduling template endpoints rather than
     * the source ones.
     */
    private static String calculateTimeList = "ih-ms/ih/api/inquiry/scheduling/template/calculateTimeList";
    /**
     * Path for adding a temporary source for one date and time range.
     */
    private static String addTemporarySource = "ih-ms/ih/api/inquiry/scheduling/source/addTemporarySource";

    /**
     * 获取日期列表
     */
    public static void getDateList(BaseApiCallback mCallback) {
        // Only orgCode is sent, so the date list is scoped to the current organisation.
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.getOrgCode());
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getDateList, params,
                mCallback);
    }

    /**
     * 获取某日医生工作号源列表
     *
     * @param sourceDate 日期
     */
    public static void getDateSourceList(String deptId,
                                         String inquiryId,
                                         String sourceDate,
                                         BaseApiCallback mCallback) {
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmptyWithNullStr(deptId))
            params.put("deptId", deptId);
        if (!StringUtils.isEmptyWithNullStr(inquiryId))
            params.put("inquiryId", inquiryId);
        // sourceDate is put unconditionally, even when null or empty, whereas the two ids are
        // dropped when empty.
        params.put("sourceDate", sourceDate);
        params.put("orgCode", SConstant.getOrgCode());
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getDateSourceList, params,
                mCallback);
    }

    /**
     * 获取医生的看诊时间间隔
     */
    public static void getInquirySourceTimeInterval(
            String deptId,
            String inquiryId,
            BaseApiCallback mCallback) {
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmptyWithNullStr(deptId))
            params.put("deptId", deptId);
        if (!StringUtils.isEmptyWithNullStr(inquiryId))
            params.put("inquiryId", inquiryId);
        params.put("orgCode", SConstant.getOrgCode());
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getInquirySourceTimeInterval, params,
                mCallback);
    }

    /**
     *  保存医生的看诊时间间隔
     */
    public static void saveInquirySourceTimeInterval(
            String deptId,
            String inquiryId,
            String timeInterval,
            BaseApiCallback mCallback) {
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmptyWithNullStr(deptId))
            params.put("deptId", deptId);
        if (!StringUtils.isEmptyWithNullStr(inquiryId))
            params.put("inquiryId", inquiryId);
        // timeInterval is put whether or not it is empty, unlike the two optional ids.
        params.put("timeInterval", timeInterval);
        params.put("orgCode", SConstant.getOrgCode());
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + saveInquirySourceTimeInterval, params,
                mCallback);
    }

    /** 获取某日的医生的号源数 */
    public static void getSourceCount(String id,
                                      BaseApiCallback mCallback) {
        // No orgCode here: the record is looked up by id alone, and an empty id leaves the map
        // with no entries.
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmptyWithNullStr(id))
            params.put("id", id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getSourceCount, params,
                mCallback);
    }


    /**
     * 停诊
     */
    public static void closeSource(String closeReason,
                                   String id,
                                   BaseApiCallback mCallback) {
        Map<String, String> params = new HashMap<>();
        // closeReason is put unconditionally; id is the only optional field, and no orgCode is
        // added.
        params.put("closeReason", closeReason);
        if (!StringUtils.isEmptyWithNullStr(id))
            params.put("id", id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + closeSource, params,
                mCallback);
    }

    /** 根据起止时间和间隔计算时间列表 */
    public static void calculateTimeList(String startTime,
                                         String endTime,
                                         String timeInterval,
                                         BaseApiCallback mCallback) {
        // All three fields are optional, so an empty value is simply omitted; the time list itself
        // is computed by the server, not here.
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmptyWithNullStr(startTime))
            params.put("startTime", startTime);
        if (!StringUtils.isEmptyWithNullStr(endTime))
            params.put("endTime", endTime);
        if (!StringUtils.isEmptyWithNullStr(timeInterval))
            params.put("timeInterval", timeInterval);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + calculateTimeList, params,
                mCallback);
    }

    /** 添加临时号源 */
     public static void addTemporarySource(
             String deptId,
             String inquiryId,
             String sourceDate,
             String startTime,
             String endTime,
             BaseApiCallback mCallback) {
         Map<String, String> params = new HashMap<>();
         if (!StringUtils.isEmptyWithNullStr(deptId))
             params.put("deptId", deptId);
         if (!StringUtils.isEmptyWithNullStr(inquiryId))
             params.put("inquiryId", inquiryId);
         // orgCode is the only field always sent; the date, start time and end time are each
         // omitted when empty.
         params.put("orgCode", SConstant.getOrgCode());

         if (!StringUtils.isEmptyWithNullStr(sourceDate))
             params.put("sourceDate", sourceDate);
         if (!StringUtils.isEmptyWithNullStr(startTime))
             params.put("startTime", startTime);
         if (!StringUtils.isEmptyWithNullStr(endTime))
             params.put("endTime", endTime);
         ApiRequest.postNormalAPI(SConstant.Internet_HOST + addTemporarySource, params,
                 mCallback);
     }

}
