/*
 * Sends requests about a staff member's own profile: saving intro and skill text, loading the
 * personal centre, reading the consult-group tag dictionary and a staff member's tags, setting
 * tags, and fetching a QR code. Each static method fills a fresh map and posts it through
 * ApiRequest.postNormalAPI to SConstant.Internet_HOST plus a relative path, handing the callback
 * straight through. No state is shared between calls beyond two path fields.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PersonalCtrl {


	/**
	 * Relative path joined to SConstant.Internet_HOST at call time; the later methods in this
	 * class keep their paths in locals instead.
	 */
	private static String staffSave = "ih-ms/ih/staff/save";

	private static String getMyCenter = "ih-ms/ih/staff/myCenter";

	/**
	 * 编辑个人信息 专业领域，医生擅长
	 * @param id
	 * 			个人id
	 * @param intro
	 * 			专业领域
	 * @param skill
	 * 			医生擅长
	 * @param callback
	 */
	public static void staffSave(String id, String intro, String skill, BaseApiCallback callback) {
		Map<String, String> params = new HashMap<>();
		// id is always sent, while intro and skill are added only when not empty, so passing an
		// empty skill leaves that key out of the request rather than sending a blank.
		params.put("id", id);

		if (!StringUtils.isEmptyWithNullStr(intro))  params.put("intro", intro);
		if (!StringUtils.isEmptyWithNullStr(skill))  params.put("skill", skill);

		ApiRequest.postNormalAPI(SConstant.Internet_HOST + staffSave, params, callback);
	}

	/**
	 * 获取我的中心界面信息
	 * @param callback
	 */
	public static void getMyCenter(BaseApiCallback callback) {
		// The map stays empty; this request sends no orgCode or any other key.
		Map<String, String> params = new HashMap<>();

		ApiRequest.postNormalAPI(SConstant.Internet_HOST + getMyCenter, params, callback);
	}

	/**
	 * 咨询组-------获取字典列表
	 * @param callback
	 */
	public static void getStaffGroupTagsDict(BaseApiCallback callback) {
		String getStaffGroupTagsDict = "zjjk-ih/api/ih/inquiry/staffGroupDict/getList";
		Map<String, String> params = new HashMap<>();
		params.put("orgCode", SConstant.getOrgCode());
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + getStaffGroupTagsDict, params, callback);
	}


	/**
	 * 咨询组-------获取个人所属分组
	 * @param callback
	 */
	public static void getStaffGroupTagsDict(String staffId,String tagClassify,BaseApiCallback callback) {
		// This overload shares its name with the dictionary call above but posts to a different
		// path, getTagStatueByStaff, and adds staffId and tagClassify.
		String getTagStatueByStaff = "zjjk-ih/api/inquiry/staff/tag/getTagStatueByStaff";
		Map<String, String> params = new HashMap<>();
		params.put("orgCode", SConstant.getOrgCode());
		params.put("staffId", staffId);
		params.put("tagClassify", tagClassify);

		ApiRequest.postNormalAPI(SConstant.Internet_HOST + getTagStatueByStaff, params, callback);
	}


	/**
	 * 咨询组-------设置标签
	 * @param callback
	 */
	public static void setTag(String staffId,String tagClassify,String tagIdList,BaseApiCallback callback) {
		String setTag = "zjjk-ih/api/inquiry/staff/tag/setTag";
		Map<String, String> params = new HashMap<>();
		params.put("orgCode", SConstant.getOrgCode());
		params.put("staffId", staffId);
		params.put("tagClassify", tagClassify);
		// tagIdList is omitted when empty, so an empty selection sends only orgCode, staffId and
		// tagClassify.
		if(!StringUtils.isEmptyWithNullStr(tagIdList))
			params.put("tagIdList", tagIdList);

		ApiRequest.postNormalAPI(SConstant.Internet_HOST + setTag, params, callback);
	}


	/**
	 * 获取-----我的二维码
	 * @param callback
	 */
	public static void  getMyQrCode (BaseApiCallback callback){

		String url = "ih-ms/ih/staff/qrCode";
		Map<String, String> params = new HashMap<>();
		// type is fixed to "1" on every call.
		params.put("type", "1");
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);

	}



}
