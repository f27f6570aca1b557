/*
 * Static wrappers for user notification endpoints under user-ms: list by category, mark a category
 * read, page through messages, and send a message. Each wrapper builds a parameter map and posts
 * it through ApiRequest.postNormalAPI to SConstant.Internet_HOST with the caller's callback. The
 * classify string is the key shared by the read-marking and paging calls. No state is kept.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息相关
 */

public class MessageCtrl {

    private static String getListForClassifyMsg = "user-ms/user/msg/getListForClassifyMsg";       // 信息提醒 列表

    private static String readForClassifyMsg = "user-ms/user/msg/readForClassifyMsg";             // 更新消息已读状态

    private static String getMsgList = "user-ms/user/msg/getList";                                // 分页获取消息

    private static String sendMsg = "user-ms/user/msg/send";                                      // 发送消息


    // 若不传defaultTime默认为取值时刻
    public static void getListForClassifyMsg(String defaultTime, String readRec, BaseApiCallback callback) {

        Map<String, String> params = new HashMap<>();
        // defaultTime is put unconditionally, even when null, while readRec is added only when
        // non-empty.
        params.put("defaultTime", defaultTime);

        if (!StringUtils.isEmpty(readRec)) {
            params.put("readRec", readRec);
        }
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getListForClassifyMsg, params, callback);
    }


    /**
     * Marks a whole category read by its classify value; no message ids are sent.
     */
    public static void readForClassifyMsg(String classify, BaseApiCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("classify", classify);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + readForClassifyMsg, params, callback);
    }


    /**
     * Paging values are passed through as strings without validation or defaults.
     */
    public static void getMsgList(String classify, String pageIndex, String pageSize, BaseApiCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("classify", classify);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getMsgList, params, callback);
    }

    /**
     * All five fields are put unconditionally, so null arguments become null map values passed to
     * ApiRequest.
     */
    public static void sendMsg(String title, String image, String redirectUrl, String templateId, String templateData, BaseApiCallback callback) {
        Map<String, String> params = new HashMap<>();

        params.put("title", title);
        params.put("image", image);
        params.put("redirectUrl", redirectUrl);
        params.put("templateId", templateId);
        params.put("templateData", templateData);

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + sendMsg, params, callback);
    }
}
