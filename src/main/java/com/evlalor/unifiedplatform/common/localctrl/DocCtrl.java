/*
 * Sends document requests to user-ms: a query by key, type, subject and classification, a read of
 * one document by id, and a save of a full document. Each method builds a fresh string map from
 * its arguments and posts it with ApiRequest.postNormalAPI to SConstant.Internet_HOST plus a
 * stored path. The outcome reaches the caller only through the BaseApiCallback.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;

import java.util.HashMap;
import java.util.Map;

public class DocCtrl {
    private static String queryDoc = "user-ms/doc/query";
    private static String getDocReadDetial = "user-ms/doc/read";
    private static String saveDoc = "user-ms/doc/save";

    /**
     * The four filters are put as given with no empty check, so an empty or null filter is still
     * placed in the map as a key.
     */
    public static void queryDoc(String docKey, String type, String docSubject, String classify, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("docKey", docKey);
        params.put("type", type);
        params.put("docSubject", docSubject);
        params.put("classify", classify);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + queryDoc, params, baseApiCallback);
    }

    public static void getDocReadDetial(String id, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getDocReadDetial, params, baseApiCallback);
    }

    public static void saveDoc(String id, String docKey, String type, String docSubject, String classify,
                               String cover, String image, String thumbnail, String summary, String label,
                               String source, String content, BaseApiCallback baseApiCallback) {
        // All twelve fields, id included, are put unconditionally and no orgCode is added; cover,
        // image and thumbnail are passed as plain strings, with no upload done here.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("docKey", docKey);
        params.put("type", type);
        params.put("docSubject", docSubject);
        params.put("classify", classify);
        params.put("cover", cover);
        params.put("image", image);
        params.put("thumbnail", thumbnail);
        params.put("summary", summary);
        params.put("label", label);
        params.put("source", source);
        params.put("content", content);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + saveDoc, params, baseApiCallback);
    }

}
