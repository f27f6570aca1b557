/*
 * Fetches class dictionary data from user-ms, a single entry through getDict or a list through
 * getDictList. Both send the same code, dictKey and orgCode keys through
 * ApiRequest.postAPIWithNoValidLogin, report through a BaseApiNoValidCallback and differ only in
 * path.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiNoValidCallback;
import com.evlalor.unifiedplatform.constant.SConstant;

import java.util.HashMap;
import java.util.Map;

public class DictCtrl {
    private static String getDict = "user-ms/classDict/get";
    private static String getDictList = "user-ms/classDict/getList";

    /**
     * orgCode comes from the caller rather than SConstant.getOrgCode(), so a lookup can name any
     * organisation code the caller chooses.
     */
    public static void getDict(String code, String dictKey, String orgCode, BaseApiNoValidCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("dictKey", dictKey);
        params.put("orgCode", orgCode);
        ApiRequest.postAPIWithNoValidLogin(SConstant.Internet_HOST + getDict, params, baseApiCallback);
    }

    public static void getDictList(String code, String dictKey, String orgCode, BaseApiNoValidCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("dictKey", dictKey);
        params.put("orgCode", orgCode);
        ApiRequest.postAPIWithNoValidLogin(SConstant.Internet_HOST + getDictList, params, baseApiCallback);
    }


}
