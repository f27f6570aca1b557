/*
 * Builds form-style parameter maps for patient management requests (patient lists, portrait
 * details, outpatient and offline visit lists, apply-form review, and body height and weight) and
 * posts each one to SConstant.Internet_HOST joined with a relative service path. Every method is
 * static, keeps no state between calls and returns nothing, so a caller gets any result only
 * through the BaseApiCallback it passes in, which goes unchanged to ApiRequest.postNormalAPI. Most
 * requests add the organisation code from SConstant.getOrgCode(). Optional values are often left
 * out of the map, rather than sent blank, when StringUtils.isEmptyWithNullStr reports them empty.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PatientManageCtrl {

	/**
	 * 任务进入前的健康管理、常规结案信息列表
	 *
	 * @param pageIndex    分页pageNum
	 * @param pageSize     分页pageSize
	 * @param patientName  患者姓名
	 * @param staffId      医生id
	 * @param tagList      标签列表
	 * @param callback     回调
	 */
	public static void getList(int pageIndex, String pageSize,String patientName,
							   String staffId,String tagList,BaseApiCallback callback )
	{
		String url = "ih-ms/ih/api/org/patientstaffrlat/getList";
		Map<String,String> params = new HashMap<>();
		params.put("orgCode", SConstant.getOrgCode());
		// pageIndex is an int and is turned into text here, so page 3 is sent as "3"; pageSize is
		// already text and is added only when not empty, otherwise the key is left out of the
		// request entirely.
		params.put("pageIndex", String.valueOf(pageIndex));
		if (!StringUtils.isEmptyWithNullStr(pageSize))
			params.put("pageSize", pageSize);

		// patientName and staffId are put unconditionally, so a null argument becomes a key mapped
		// to null in the HashMap, unlike pageSize and tagList, which are omitted when empty.
		params.put("patientName", patientName);
		params.put("staffId", staffId);

		if (!StringUtils.isEmptyWithNullStr(tagList))
			params.put("tagList", tagList);


		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}


	/**
	 * 个人&患者的画像详情
	 * @param patientId    患者id
	 * @param staffId      医生id
	 * @param callback     回调
	 */
	public static void patientHomeDetail(String patientId,String staffId, BaseApiCallback callback)
	{
		String url = "ih-ms/ih/api/org/patientstaffrlat/patientHome";
		Map<String,String> params = new HashMap<>();
		params.put("orgCode", SConstant.getOrgCode());
		params.put("patientId", patientId);
		params.put("staffId", staffId);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}

	/**
	 * 删除个人&患者信息
	 * @param id
	 * @param callback
	 */
	public static void deleteList(String id,BaseApiCallback callback )
	{
		String url = "ih-ms/ih/api/org/patientstaffrlat/delete";
		Map<String,String> params = new HashMap<>();
		// Only the record id is sent; this request carries no orgCode.
		params.put("id", id);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}

	/**
	 * 任务进入前的：门诊列表
	 * @param pageIndex
	 * @param pageSize
	 * @param startTime
	 * @param endTime
	 * @param patientId
	 * @param callback
	 */
	public static void getMgListByPatient(int pageIndex, String pageSize,String startTime,String endTime,
										  String patientId,BaseApiCallback callback )
	{
		String url = "ih-ms/ih/api/visit/getMgListByPatient";
		Map<String,String> params = new HashMap<>();
		params.put("orgCode", SConstant.getOrgCode());
		params.put("pageIndex", String.valueOf(pageIndex));

		// Unlike getList, pageSize, startTime, endTime and patientId are put here without any
		// empty check, so blank or null values travel in the map as given.
		params.put("pageSize", pageSize);

		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("patientId", patientId);

		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}

	/**
	 * 待处理的线下问诊列表
	 * @param pageIndex
	 * @param pageSize
	 * @param patientId
	 * @param callback
	 */
	public static void getOfflineList(int pageIndex, String pageSize,String patientId,BaseApiCallback callback )
	{
		String url = "zjjk-ih/api/ih/broker/visit/getListByPatient";
		Map<String,String> params = new HashMap<>();
		params.put("orgCode", SConstant.getOrgCode());
		params.put("pageIndex", String.valueOf(pageIndex));

		params.put("pageSize", pageSize);


		// The status key is fixed to "2" on every call; callers have no way to ask for another
		// value through this method.
		params.put("status", "2");
		params.put("patientId", patientId);

		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}

	/**
	 * 待处理的线下问诊详情
	 * @param id
	 * @param callback
	 */
	public static void getOfflineDetail(String id,BaseApiCallback callback )
	{
		String url = "zjjk-ih/api/ih/broker/visit/get";
		Map<String,String> params = new HashMap<>();
		params.put("id", id);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}



	/**
	 * 患者的申请单，批量同意
	 * @param idList            id拼接列表  中间用逗号分割
	 * @param callback
	 */
	public static void agreeApplyForm(String idList,BaseApiCallback callback)
	{
		String url = "ih-ms/ih/api/org/patientstaffapplyrec/agree";
		Map<String,String> params = new HashMap<>();
		// idList goes as one string already joined by the caller, e.g. ids 11, 12 and 13 arrive as
		// "11,12,13"; nothing here splits or checks it.
		params.put("idList", idList);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}


	/**
	 * 患者的申请单，批量拒绝
	 * @param idList            id拼接列表  中间用逗号分割
	 * @param callback
	 */
	public static void refuseApplyForm(String idList,BaseApiCallback callback)
	{
		String url = "ih-ms/ih/api/org/patientstaffapplyrec/refuse";
		Map<String,String> params = new HashMap<>();
		params.put("idList", idList);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}

	/**
	 * 更新患者的申请单
	 * @param id
	 * @param visitType
	 * @param visitDate
	 * @param visitOrgName
	 * @param visitDeptName
	 * @param icdName
	 */
	public static void updateApplyForm(String id,String visitType,String visitDate,
									   String visitOrgName,String visitDeptName,String icdName,BaseApiCallback callback)
	{
		String url = "ih-ms/ih/api/org/patientstaffapplyrec/update";
		Map<String,String> params = new HashMap<>();
		// All six fields are put unconditionally, so each call carries all six keys and a null is
		// kept as a null entry rather than left out.
		params.put("id", id);
		params.put("visitType", visitType);
		params.put("visitDate", visitDate);
		params.put("visitOrgName", visitOrgName);
		params.put("visitDeptName", visitDeptName);
		params.put("icdName", icdName);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}

	/**
	 * 患者的申请单
	 * @param pageIndex         分页pageNum
	 * @param pageSize          分页pageSize
	 */
	public static void getApplyList(String pageIndex, String pageSize,String staffId, BaseApiCallback callback)
	{
		String url = "ih-ms/ih/api/org/patientstaffapplyrec/getApplyList";
		Map<String,String> params = new HashMap<>();
		params.put("orgCode", SConstant.getOrgCode());
		// Here pageIndex is already a String and goes in as given, unlike getList and
		// getMgListByPatient, which take an int and convert it.
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		params.put("staffId", staffId);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}

	/**
	 * 方案（申请单的）详情
	 * 有申请单id时按id查询，否则按患者id和医生id查询
	 * @param   id    申请单id
	 */
	public static void getApplyFormDetail(String id,String patientId,String staffId, BaseApiCallback callback)
	{
		String url  ;
		Map<String,String> params = new HashMap<>();

		// A non-empty id decides the path: the request goes to the get endpoint with only the id,
		// and patientId and staffId are ignored even if set, so id "7" with patientId "3" sends
		// just id=7.
		if(!StringUtils.isEmptyWithNullStr(id))
		{
			url = "ih-ms/ih/api/org/patientstaffapplyrec/get";
			params.put("id", id);
		}else
		{
			// Without an id, patientId and staffId are each added only when not empty; if both are
			// empty the request is posted with an empty map. Neither path adds orgCode.
			url = "ih-ms/ih/api/org/patientstaffapplyrec/getByPatientIdAndStaffId";
			if(!StringUtils.isEmptyWithNullStr(patientId))
			{
				params.put("patientId", patientId);
			}
			if(!StringUtils.isEmptyWithNullStr(staffId))
			{
				params.put("staffId", staffId);
			}
		}
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}


	/**
	 * 获取人体参数信息
	 * @param id
	 * @param callback
	 */
	public static void findHumanParameter(String id, BaseApiCallback callback)
	{
		String url = "ih/patient/findHumanParameter";
		Map<String,String> params = new HashMap<>();

		// The id key is left out when empty, so the request may be posted with no parameters at
		// all.
		if(!StringUtils.isEmptyWithNullStr(id)){params.put("id", id);}

		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}

	/**
	 * 保存身高、体重信息
	 * @param id
	 * @param callback
	 */
	public static void saveHumanParameter(String id, String height, String weight, BaseApiCallback callback)
	{
		String url = "ih/patient/saveHumanParameter";
		Map<String,String> params = new HashMap<>();

		// id, height and weight are each sent only when not empty, so a call can carry height
		// alone: height "170" with an empty weight sends only id and height.
		if(!StringUtils.isEmptyWithNullStr(id))
		{
			params.put("id", id);
		}
		if(!StringUtils.isEmptyWithNullStr(height))
		{
			params.put("height", height);
		}
		if(!StringUtils.isEmptyWithNullStr(weight))
		{
			params.put("weight", weight);
		}
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}
}
