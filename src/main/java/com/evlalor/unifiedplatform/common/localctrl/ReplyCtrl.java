/*
 * Handles IM reply templates: paging through them by organisation, saving a new or existing one,
 * deleting one and loading one by id. Each static method builds a fresh map, posts it to
 * SConstant.Internet_HOST plus a user-ms path held in a private static field, and passes the
 * callback through to ApiRequest.postNormalAPI.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ReplyCtrl {


	private static String getImTemplate = "user-ms/im/reply/template/getList";

	private static String saveImTemplate = "user-ms/im/reply/template/save";

	private static String deleteImTemplate = "user-ms/im/reply/template/delete";

	private static String getImTemplateDetail = "user-ms/im/reply/template/get";


	/**
	 * 根据orgCode查询IM回复模版
	 * @param pageIndex  第几页
	 * @param pageSize 每页条数
	 * @param callback     回调
	 */
	public static void getImTemplate(int pageIndex, String pageSize, BaseApiCallback callback) {
		Map<String, String> params = new HashMap<>();
		params.put("orgCode", SConstant.getOrgCode());
		// pageIndex is an int converted to text, so page 2 is sent as "2"; pageSize is passed
		// through as given.
		params.put("pageIndex", String.valueOf(pageIndex));
		params.put("pageSize", pageSize);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + getImTemplate, params, callback);
	}


	/**
	 * 添加IM回复模版
	 * @param templateContent
	 * @param id  回复模版id  不传为新增
	 * @param callback     回调
	 */
	public static void saveImTemplate(String templateContent, String id, BaseApiCallback callback) {
		Map<String, String> params = new HashMap<>();
		params.put("orgCode", SConstant.getOrgCode());
		params.put("templateContent", templateContent);
		// The id key is added only when StringUtils.isEmpty reports it not empty, so one method
		// serves both cases: without an id the map holds just orgCode and templateContent.
		if (!StringUtils.isEmpty(id))
			params.put("id", id);

		ApiRequest.postNormalAPI(SConstant.Internet_HOST + saveImTemplate, params, callback);
	}


	/**
	 * 删除IM回复模版
	 * @param id  回复模版id
	 * @param callback     回调
	 */
	public static void deleteImTemplate(String id, BaseApiCallback callback) {
		Map<String, String> params = new HashMap<>();
		// Delete and detail each send only the id, with no orgCode.
		params.put("id", id);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + deleteImTemplate, params, callback);
	}


	/**
	 * 获取IM回复模版详细信息
	 * @param id  回复模版id
	 * @param callback     回调
	 */
	public static void getImTemplateDetail(String id, BaseApiCallback callback) {
		Map<String, String> params = new HashMap<>();
		params.put("id", id);
		ApiRequest.postNormalAPI(SConstant.Internet_HOST + getImTemplateDetail, params, callback);
	}
}
