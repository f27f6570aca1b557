/*
 * Static helpers for the in-app chat (IM) feature: each method builds a String-to-String parameter
 * map, joins a relative path onto SConstant.Internet_HOST and posts it with
 * ApiRequest.postNormalAPI, handing the caller's BaseApiCallback straight through. The class keeps
 * no per-call state, so calls can be made in any order and the results arrive only through the
 * callback. Several methods choose between an inquiry-record endpoint and a patient-staff relation
 * endpoint, depending on whether a manageId is supplied. Optional arguments are added only when
 * non-empty, so the server sees those keys as absent. The public constants name message types,
 * chat row view kinds and send states for callers to compare against.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * im相关
 */

public class IMCtrl {

    public static final String MsgType_IM = "6666";                     // IM消息

    /**
     * Integer message-type codes; the chat row constants below are derived from some of them, for
     * example MsgType_HeightWeight is 0x1B, which is 27.
     */
    public static final int MsgType_Text = 1;                           // 文本
    public static final int MsgType_Image = 2;                          // 图片
    public static final int MsgType_Voice = 3;                          // 语音
    public static final int MsgType_Video = 4;                          // 视频
    public static final int MsgType_EduDoc = 5;                         // 教育文档
    public static final int MsgType_DispDoc = 6;                        // 展示文档
    public static final int MsgType_VideoCall = 16;                     // 视频通话
    public static final int MsgType_Audio = 17;                         // 语音
    public static final int MsgType_HeightWeight = 0x1B;                  // 身高体重

    public static final int MsgType_EndInquiryFlag = 100;                // 结束问诊
    public static final int MsgType_Continuation = 109;                 // 续费
    public static final int MsgType_AutoEndInquiryFlag = 110;           // 自动结束问诊
    public static final int MsgType_UnAnswer = 0x83;                           // 83 未解答
    public static final int MsgType_SysMsg = 0x1F;                             // 系统消息
    public static final int MsgType_successAppointToPay = 0x7919;                //确认信息的消息（福州）

    /**
     * Incoming-side row view kinds: 127 equals 100 plus MsgType_HeightWeight (27), and 116 equals
     * 100 plus MsgType_VideoCall (16).
     */
    public static final int ChatView_Left_Text = 11;
    public static final int ChatView_Left_Image = 12;
    public static final int ChatView_Left_Voice = 13;
    public static final int ChatView_Left_Video = 14;
    public static final int ChatView_Left_Edudoc = 15;
    public static final int ChatView_Left_menzhen = 16;//门诊推荐消息
    public static final int ChatView_Left_FeedbackWeb = 18;
    public static final int ChatView_Left_Continuation = 19;
    public static final int ChatView_Left_HeightWeight = 127;    //   7F
    public static final int ChatView_Left_CallVideo = 116;     //   74

    /**
     * Outgoing-side row view kinds: 227 equals 200 plus MsgType_HeightWeight, and 216 equals 200
     * plus MsgType_VideoCall, mirroring the incoming-side values 127 and 116.
     */
    public static final int ChatView_Right_Text = 21;
    public static final int ChatView_Right_Image = 22;
    public static final int ChatView_Right_Voice = 23;
    public static final int ChatView_Right_Video = 24;
    public static final int ChatView_Right_Edudoc = 25;
    public static final int ChatView_Right_ASQDDoc = 26;
    public static final int ChatView_Right_HeightWeight = 227;    //    E3
    public static final int ChatView_Right_CallVideo = 216;   //    D8


    public static final String Type_popIMToKeepWebVC = "popIMToKeepWebVC";                // 弹出IM模块 保留当前 web 面
    public static final String Type_sendPayTip = "sendApplicationFormPayTip";             //发送支付的提示消息（福州）


    /**
     * Local delivery state of a sent message; the values 0, 1 and 2 are distinct, so a single int
     * field can hold the state.
     */
    public static final int MSG_Send_Delivered = 0; // 消息送达
    public static final int MSG_Send_Failure = 1;  // 消息失败
    public static final int MSG_Send_Delivering = 2; // 消息发送中...




    /**
     * Relative paths only; each request method prefixes SConstant.Internet_HOST when posting.
     */
    private static String getNeteaseId = "user-ms/im/getNeteaseId";                             // 获取网易accid
    private static String pullListWithRead = "ih-ms/ih/inquiryIm/pullListWithRead";                  // 拉取会话未读取的消息（包括已读）
    private static String im_Pull = "ih-ms/ih/inquiryIm/pull";                                  // 单个会话拉取未读消息
    private static String im_PullList = "ih-ms/ih/inquiryIm/pullList";                              // 批量会话拉取未读消息
    private static String im_history = "ih-ms/ih/inquiryIm/history";                                // 历史消息
    private static String endInquiry = "ih-ms/ih/inquiryRec/endInquiry";                                  // 结束问诊

    /**
     * 获取网易accid 以及网易对应的 accToken
     */
    public static void getUserIdAndUserSig(BaseApiCallback callback) {

        // Unlike getNeteaseId, this posts to its own path and sends a fixed type=im as its only
        // body field.
        String url = "api/msg/im/getAccount";
        Map<String, String> params = new HashMap<>();
        params.put("type", "im");

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
    }

    /**
     * 获取网易accid 以及网易对应的 accToken
     */
    public static void getNeteaseId(BaseApiCallback callback) {

        // The map is empty, so the request carries no body parameters of its own.
        Map<String, String> params = new HashMap<>();
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getNeteaseId, params, callback);
    }

    /**
     * 获取对应的session
     *
     * @param callback
     */
    public static void inquiryImOpen(String inquiryRecId, String manageId, BaseApiCallback callback) {

        Map<String, String> params = new HashMap<>();
        // This is the default path; it is replaced when manageId is present.
        String im_OpenMethod = "ih-ms/ih/inquiryIm/open";

        // 如果传递的不为空 则 ——> manageId ，否则传递 inquiryRecId
        if (!StringUtils.isEmptyWithNullStr(manageId)) {
            im_OpenMethod = "ih-ms/ih/api/org/patientstaffrlat/im/open";
            params.put("manageId", manageId);
        } else {
            params.put("inquiryRecId", inquiryRecId);
        }
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + im_OpenMethod, params, callback);
    }

    // 获取im 列表（后台已读）
    public static void pullListWithRead(String orgCode, String receiver, String dataOffset, BaseApiCallback callback) {

        Map<String, String> params = new HashMap<>();

        params.put("orgCode", orgCode);
        params.put("receiver", receiver);
        // supportOffset is always "true"; dataOffset is added only when non-empty, so a caller
        // with no offset yet passes an empty value and the key is left out.
        params.put("supportOffset", "true");

        if (!StringUtils.isEmptyWithNullStr(dataOffset)) {
            params.put("dataOffset", String.valueOf(dataOffset));
        }

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + pullListWithRead, params, callback);
    }

    /**
     * 发送im消息 这里增加 manageId 、tagId
     *
     * @param inquiryRecId 咨询记录id
     * @param imGroupId    im群组id
     * @param sender       发送人
     * @param type         类型
     * @param content      消息内容
     * @param manageId     对应会话id
     * @param tagId        标识Id
     * @param callback     回调接口
     */
    public static void im_Send(String inquiryRecId, String imGroupId, String sender, String type, String content, String manageId, String tagId, BaseApiCallback callback) {

        String im_SendMethod = "ih-ms/ih/inquiryIm/send";
        Map<String, String> params = new HashMap<>();

        // inquiryRecId, imGroupId and sender are each optional and omitted when empty.
        if (!StringUtils.isEmptyWithNullStr(inquiryRecId)) {
            params.put("inquiryRecId", inquiryRecId);
        }

        if (!StringUtils.isEmptyWithNullStr(imGroupId)) {
            params.put("imGroupId", imGroupId);
        }

        if (!StringUtils.isEmptyWithNullStr(sender)) {
            params.put("sender", sender);
        }

        // type and content are put unconditionally, even when they are null or empty.
        params.put("type", type);
        params.put("content", content);


        // 有会话id时走会话接口
        if (manageId != null && !StringUtils.isEmpty(manageId)) {
            im_SendMethod = "ih-ms/ih/api/org/patientstaffrlat/im/send";

            if (!StringUtils.isEmptyWithNullStr(manageId)) {
                params.put("manageId", manageId);
            }

            // tagId is only sent on the relation path: with an empty manageId, any tagId passed in
            // is ignored and the inquiry send path is used.
            if (!StringUtils.isEmptyWithNullStr(tagId)) {
                params.put("tagId", tagId);
            }
        }

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + im_SendMethod, params, callback);
    }

    // 初次拉取历史消息
    public static void im_Pull(String inquiryRecId, String imGroupId, String receiver, BaseApiCallback callback) {

        Map<String, String> params = new HashMap<>();
        // All three keys are put unconditionally, unlike pullListWithReadByPM, which skips empty
        // values.
        params.put("inquiryRecId", inquiryRecId);
        params.put("imGroupId", imGroupId);
        params.put("receiver", receiver);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + im_Pull, params, callback);
    }

    // 拉取会话列表
    public static void im_PullList(String orgCode, String receiver, BaseApiCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("orgCode", orgCode);
        params.put("receiver", receiver);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + im_PullList, params, callback);
    }

    // 拉取历史消息，时间戳大于0时从该时间点向前拉取
    public static void im_history(String inquiryRecId, String localMinTimeStamp_InquiryRecId, BaseApiCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("inquiryRecId", inquiryRecId);

        // Long.valueOf requires a decimal long string and throws NumberFormatException before any
        // request is made otherwise; "0" or a negative value sends only inquiryRecId, while
        // "12345" also sends timestamp=12345.
        if (Long.valueOf(localMinTimeStamp_InquiryRecId) > 0) {
            params.put("timestamp", localMinTimeStamp_InquiryRecId);
        }
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + im_history, params, callback);
    }

    /**
     * 结束问诊
     *
     * @param inquiryRecId
     * @param callback
     */
    public static void endInquiry(String inquiryRecId, BaseApiCallback callback) {

        Map<String, String> params = new HashMap<>();
        // The request body holds a single key, inquiryRecId.
        params.put("inquiryRecId", inquiryRecId);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + endInquiry, params, callback);
    }

    /**
     * 语音转义
     *
     * @param id
     * @param callback
     */
    public static void voiceTranslate(String id, BaseApiCallback callback) {

        // Path under zjjk-base rather than ih-ms; the id is the only body field.
        String voiceTranslateUrl = "zjjk-base/im/voiceTranslat";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + voiceTranslateUrl, params, callback);
    }


    /**
     * 消息免打扰
     *
     * @param noDisturb 1 ：免打扰 0 ： 取消免打扰
     * @param callback
     */
    public static void noDisTurbMethod(String manageId, String noDisturb, BaseApiCallback callback) {

        // Relation endpoint keyed by manageId; noDisturb is passed through as the string given,
        // without validation.
        String noDisTurbMethod = "ih-ms/ih/api/org/patientstaffrlat/toggleNoDisturb";


        Map<String, String> params = new HashMap<>();
        params.put("manageId", manageId);
        params.put("noDisturb", noDisturb);

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + noDisTurbMethod, params, callback);
    }


    /**
     * 根据会话id 分页请求历史消息列表
     *
     * @param imGroupId
     * @param manageId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public static void getImHistoryByPM(String imGroupId, String manageId, String pageIndex, String pageSize, String start, String end, String sortType, BaseApiCallback callback) {


        String getImHistoryByPM = "ih-ms/ih/api/org/patientstaffrlat/im/history";
        Map<String, String> params = new HashMap<>();
        // Every filter is optional: with pageIndex "1", pageSize "20" and all other arguments
        // empty, the body holds just those two keys.
        if (!StringUtils.isEmptyWithNullStr(imGroupId)) {
            params.put("imGroupId", imGroupId);
        }

        if (!StringUtils.isEmptyWithNullStr(manageId)) {
            params.put("manageId", manageId);
        }

        if (!StringUtils.isEmptyWithNullStr(pageIndex)) {
            params.put("pageIndex", pageIndex);
        }

        if (!StringUtils.isEmptyWithNullStr(pageSize)) {
            params.put("pageSize", pageSize);
        }

        if (!StringUtils.isEmptyWithNullStr(start)) {
            params.put("start", start);
        }

        if (!StringUtils.isEmptyWithNullStr(end)) {
            params.put("end", end);
        }

        if (!StringUtils.isEmptyWithNullStr(sortType)) {
            params.put("sortType", sortType);
        }
        // With every argument empty, an empty map is still posted to the history path.
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + getImHistoryByPM, params, callback);
    }

    /**
     * 拉取进行的会话的消息
     *
     * @param imGroupId 会话id
     * @param receiver  接收人（民众信息）
     * @param callback
     */
    public static void pullListWithReadByPM(String imGroupId, String manageId, String receiver, BaseApiCallback callback) {

        String pullListWithReadByPM = "ih-ms/ih/api/org/patientstaffrlat/im/pull";

        Map<String, String> params = new HashMap<>();

        // Each of the three keys is sent only when non-empty; the path is always the relation pull
        // endpoint.
        if (!StringUtils.isEmptyWithNullStr(imGroupId)) {
            params.put("imGroupId", imGroupId);
        }

        if (!StringUtils.isEmptyWithNullStr(manageId)) {
            params.put("manageId", manageId);
        }

        if (!StringUtils.isEmptyWithNullStr(receiver)) {
            params.put("receiver", receiver);
        }

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + pullListWithReadByPM, params, callback);
    }

    /**
     * 快速邀请
     *
     * @param callback
     */
    public static void quickInvite(String patientId, String staffId, BaseApiCallback callback) {

        String quickInviteUrl = "zjjk-ih/api/tenant/patient/patientstaffapplyrec/quickInvite";

        Map<String, String> params = new HashMap<>();
        // orgCode is read from SConstant.getOrgCode() at call time rather than taken as an
        // argument.
        params.put("orgCode", SConstant.getOrgCode());

        if (!StringUtils.isEmptyWithNullStr(patientId)) {
            params.put("patientId", patientId);
        }

        if (!StringUtils.isEmptyWithNullStr(staffId)) {
            params.put("staffId", staffId);
        }
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + quickInviteUrl, params, callback);
    }


    /**
     * 获取用户签名
     *
     * @param callback
     */
    public static void getUserSig(BaseApiCallback callback) {

        // No body parameters are sent; the path is under zjjk-base.
        String url = "zjjk-base/im/getUserSig";

        Map<String, String> params = new HashMap<>();


        ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
    }

    /**
     * 取消视频
     *
     * @param callback
     */
    public static void cancelVideo(String callId, String sessionId, String roomId, BaseApiCallback callback) {
        // cancelVideo, connectVideo and endVideo post the same three keys, callId, sessionId and
        // roomId, unconditionally; only the path differs.
        String url = "api/ih/im/session/cancelVideo";

        Map<String, String> params = new HashMap<>();


        params.put("callId", callId);
        params.put("sessionId", sessionId);
        params.put("roomId", roomId);

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
    }

    /**
     * 接听视频消息
     *
     * @param callback
     */
    public static void connectVideo(String callId, String sessionId, String roomId, BaseApiCallback callback) {
        // Same three-key body as cancelVideo, posted to connectVideo.
        String url = "api/ih/im/session/connectVideo";

        Map<String, String> params = new HashMap<>();

        params.put("callId", callId);
        params.put("sessionId", sessionId);
        params.put("roomId", roomId);

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
    }


    /**
     * 结束视频
     *
     * @param callback
     */
    public static void endVideo(String callId, String sessionId, String roomId, BaseApiCallback callback) {
        // Same three-key body as cancelVideo, posted to endVideo.
        String url = "api/ih/im/session/endVideo";

        Map<String, String> params = new HashMap<>();

        params.put("callId", callId);
        params.put("sessionId", sessionId);
        params.put("roomId", roomId);

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + url, params, callback);
    }

    /**
     * 发送视频
     *
     * @param inquiryRecId
     * @param callType
     * @param roomId
     * @param callback
     */
    public static void sendVideo(String inquiryRecId, String callType, String roomId, BaseApiCallback callback) {
        String sendVideo = "api/ih/im/session/sendVideo";

        Map<String, String> params = new HashMap<>();

        // The inquiryRecId argument is sent under the key sessionId, the same key name the cancel,
        // connect and end calls use.
        params.put("sessionId", inquiryRecId);
        params.put("callType", callType);
        params.put("roomId", roomId);

        ApiRequest.postNormalAPI(SConstant.Internet_HOST + sendVideo, params, callback);
    }


}
