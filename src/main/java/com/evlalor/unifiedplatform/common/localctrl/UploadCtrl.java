/*
 * Requests an upload access credential by posting an empty map to a path held in a public,
 * non-final static field that shares the method's name.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;

import java.util.HashMap;
import java.util.Map;

public class UploadCtrl {
    public static String getStsCredential="user-ms/upload/getStsCredential";
    /**
     * 获取访问凭证
     */
    public static void getStsCredential(BaseApiCallback callback){
        Map<String, String> params =  new HashMap<>();
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+getStsCredential, params, callback);
    }
}
