/*
 * Posts prescription and signature requests: listing prescriptions for review or by doctor,
 * loading one prescription, syncing data for CA signing and reporting success, loading a service
 * report, continuing an earlier inquiry, and checking or saving a doctor's signature identity and
 * stamp. Each static method builds a new HashMap, joins SConstant.Internet_HOST to a relative path
 * kept in a private static field or a local, and hands the map and callback to ApiRequest; nothing
 * is returned. Several names are overloaded or near-duplicated with different paths, so the
 * parameter list, not the name alone, picks the endpoint.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.BaseApiNoValidCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.GsonUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class RecipeCtrl {



	/**
	 * Paths used by the earlier methods; later methods keep their paths as locals, and some differ
	 * only slightly from these, such as caSuccess under ih-ms/pres versus ih-ms/ih/api/pres.
	 */
	private static String getListByCheck = "ih-ms/recipe/getListByCheck";

	private static String getSingleRecipe = "ih-ms/recipe/get";

	private static String syncDataToCA = "ih-ms/pres/SyncDataToCA";

	private static String caCallBack = "ih-ms/pres/caSuccess";

	private static String listByDoctor = "ih-ms/recipe/getListByDoctor";

	private static String serviceReport = "ih-ms/bi/report/list";

	private static String getDetailForContinue = "ih-ms/ih/inquiryRec/getForContinue";

	private static String startInquiryForContinue = "ih-ms/ih/inquiryRec/startInquiryForContinue";

	/**
	 * 首页加载文件列表
	 * getListByCheck
	 * @param orgCode  机构代码 
	 * @param pageIndex  第几页
	 * @param pageSize  每页条数
	 * @param callback     回调
	 */
	public static void getListByCheck(String orgCode, String pageIndex, String pageSize, BaseApiCallback callback)
	{
		Map<String,String> params = new HashMap<>();
		// orgCode comes from the caller here rather than from SConstant.getOrgCode(), and
		// pageIndex and pageSize are sent as given text.
		params.put("orgCode", orgCode);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + getListByCheck, params, callback);
	}


	/**
	 *单个处方单
	 *
	 * @param recipeIds  处方id
	 * @param callback     回调
	 */
	public static void getSingleRecipe(String recipeIds, BaseApiCallback callback)
	{
		Map<String,String> params = new HashMap<>();
		params.put("recipeId", recipeIds);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + getSingleRecipe, params, callback);
	}


	/**
	 *syncDataToCA
	 *
	 * @param inquiryRecId  问诊记录id
	 * @param callback     回调
	 */
	public static void syncDataToCA(String inquiryRecId, BaseApiCallback callback)
	{
		Map<String,String> params = new HashMap<>();
		params.put("inquiryRecId", inquiryRecId);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + syncDataToCA, params, callback);
	}


	/**
	 * caCallBack
	 *
	 * @param recipeIds  处方id
	 * @param callback     回调
	 */
	public static void caCallBack(String recipeIds,String inquiryRecId, BaseApiCallback callback)
	{
		Map<String,String> params = new HashMap<>();

		// recipeIds is added only when not empty, while inquiryRecId is always put, so a call with
		// no recipe ids still posts the inquiry record id alone.
		if(!StringUtils.isEmptyWithNullStr(recipeIds))
		{
			params.put("recipeIds", recipeIds);
		}

		params.put("inquiryRecId", inquiryRecId);

		ApiRequest.postNormalAPI(SConstant.Internet_HOST + caCallBack, params, callback);
	}



	/**
	 *加载处方列表 （医生主页入口）
	 * @param callback     回调
	 * @param params      参数
	 */
	public static void getListByDoctor(Map<String,String> params, BaseApiCallback callback)
	{

		// The caller's map is posted as is, with no orgCode or paging keys added, so only the keys
		// the caller put are sent; this overload uses the listByDoctor field path, not the
		// ih/api/pres path of the String overload below.
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + listByDoctor, params, callback);
	}

	/**
	 *获取服务报表
	 * @param callback     回调
	 */
	public static void getServiceReport(String startTime,String endTime, BaseApiCallback callback)
	{
		Map<String,String> params = new HashMap<>();
		params.put("startDate", startTime);
		params.put("endDate", endTime);
		params.put("orgCode", SConstant.getOrgCode());

		// The report arguments are nested: startDate, endDate and orgCode are serialised by
		// GsonUtils.toJsonString into one JSON string under paramList, and that outer map is what
		// gets posted.
		Map<String,String> newParams = new HashMap<>();
		newParams.put("paramList", GsonUtils.toJsonString(params));
		// reportId depends only on SConstant.appCode: "15" when it equals "ZJIH-PUB-D-AN" and "1"
		// for any other value, including null, since the literal is the receiver of equals.
		if("ZJIH-PUB-D-AN".equals(SConstant.appCode))
		{
			newParams.put("reportId", "15");
		}else
		{
			newParams.put("reportId", "1");
		}
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + serviceReport, newParams, callback);
	}

	/**
	 *再次开方
	 * @param callback     回调
	 */
	public static void getDetailForContinue(String recipeIds,BaseApiCallback callback)
	{
		Map<String,String> params = new HashMap<>();
		// The argument is sent under the key inquiryRecId; startInquiryForContinue below builds
		// the same one-key map and differs only in its path.
		params.put("inquiryRecId", recipeIds);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + getDetailForContinue, params, callback);
	}

	/**
	 *再次开方
	 * @param callback     回调
	 */
	public static void startInquiryForContinue(String recipeIds,BaseApiCallback callback)
	{
		Map<String,String> params = new HashMap<>();
		params.put("inquiryRecId", recipeIds);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + startInquiryForContinue, params, callback);
	}


	/**
	 * 首页加载文件列表
	 * getListByCheck
	 * @param orgCode  机构代码 
	 * @param doctorIdCard  医生身份证号
	 *
	 * @param pageIndex     第几页
	 * @param pageSize      每页条数
	 * @param callback     回调
	 */
	public static void getListByCheck(String orgCode, String doctorIdCard, String pageIndex, String pageSize, BaseApiCallback callback)
	{
		// This five-argument overload of getListByCheck posts to getListForCaByIdCard instead of
		// the getListByCheck field path, and adds doctorIdCard only when it is not empty.
		String getListForCaByIdCard = "ih-ms/ih/api/pres/getListForCaByIdCard";
		Map<String,String> params = new HashMap<>();
		params.put("orgCode", orgCode);

		if(!StringUtils.isEmptyWithNullStr(doctorIdCard))
		{
			params.put("doctorIdCard", doctorIdCard);
		}

		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + getListForCaByIdCard, params, callback);
	}


	/**
	 *加载处方列表 （医生主页入口）

	 * @param status      参数
	 * @param startTime      参数
	 * @param endTime      参数
	 * @param pageIndex      参数
	 * @param pageSize      参数
	 * @param callback     回调
	 */
	public static void getListByDoctor(String status, String startTime, String endTime,
									   String pageIndex, String pageSize, BaseApiCallback callback)
	{
		String getListByDoctor = "ih-ms/ih/api/pres/getListByDoctor";
		Map<String,String> params = new HashMap<>();
		params.put("orgCode", SConstant.getOrgCode());

		// These three filters are tested with StringUtils.isEmpty rather than isEmptyWithNullStr
		// as elsewhere in this class; each is left out when that check reports it empty, while
		// pageIndex and pageSize are always put.
		if(!StringUtils.isEmpty(status))
		{
			params.put("status", status);
		}
		if(!StringUtils.isEmpty(startTime))
		{
			params.put("startTime", startTime);
		}
		if(!StringUtils.isEmpty(endTime))
		{
			params.put("endTime", endTime);
		}

		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);

		ApiRequest.postNormalAPI(SConstant.Internet_HOST + getListByDoctor, params, callback);
	}

    //调用一键签名 同步数据
	public static void caCheckSync(String presIds,BaseApiCallback callback)
	{
		String caCheckSync = "ih-ms/ih/api/pres/syncDataToCA";
		Map<String,String> params = new HashMap<>();

		// presIds goes as one string to ih-ms/ih/api/pres/syncDataToCA, a path separate from the
		// syncDataToCA field path, which takes an inquiryRecId.
		params.put("presIds", presIds);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + caCheckSync, params, callback);
	}

	//CA签名成功回调
	public static void caSuccessCallBack(String presIds, BaseApiCallback callback)
	{
		String caSuccessCallBack = "ih-ms/ih/api/pres/caSuccess";
		Map<String,String> params = new HashMap<>();

		params.put("presIds", presIds);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + caSuccessCallBack, params, callback);
	}


	//校验openId是否有效
	public static void isTrueOpenId(String openId, BaseApiCallback callback)
	{
		String idSignatureUrl = "zjjk-base/ih/staff/isTrueOpenId";
		Map<String,String> params = new HashMap<>();

		params.put("openId", openId);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + idSignatureUrl, params, callback);
	}

	//签名身份校验
	public static void idSignatureValid(BaseApiCallback callback)
	{
		String idSignatureUrl = "zjjk-base/ih/staff/idSignature";
		Map<String,String> params = new HashMap<>();

		// No parameters are sent; the map stays empty.
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + idSignatureUrl, params, callback);
	}

	//保存医生签章图片
	public static void saveDoctorStampByUid(String stampPic, BaseApiNoValidCallback callback)
	{
		String idSignatureUrl = "zjjk-base/ih/staff/saveDoctorStampByUid";
		Map<String,String> params = new HashMap<>();

		params.put("stampPic", stampPic);
		// This is the only request in the class sent through ApiRequest.postAPIWithNoValidLogin
		// with a BaseApiNoValidCallback rather than postNormalAPI.
		ApiRequest.postAPIWithNoValidLogin(SConstant.Internet_HOST + idSignatureUrl, params, callback);
	}


	//医生CA签名回调
	public static void caDoctorSignCallBack(String result, BaseApiCallback callback)
	{
		String url = "zjjk-ih/pres/doctorSignCallBack";
		Map<String,String> params = new HashMap<>();

		// The signing result is passed through as an opaque string, together with orgCode from
		// SConstant.getOrgCode().
		params.put("result", result);
		params.put("orgCode", SConstant.getOrgCode());
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
	}
	

}
