/*
 * Declares the Retrofit endpoints for the messaging server: authorization, device lookup and
 * registration, dialogue creation, sending, pulling, recalling and marking messages read, box
 * lists and push lists. Each method only describes a request; Retrofit's generated implementation
 * turns the annotations into a Call that sends nothing until execute or enqueue runs it, and each
 * Call runs once. Every method takes a header map merged with the fixed JSON content type, plus a
 * body or, for one GET, a query map. Endpoints form two families, leading-slash ums-ms paths and
 * relative ums paths, and many names repeat, so the body's class picks the endpoint.
 */
package com.example.myim.http;

import com.example.myim.http.httpBean.CreateDialogueBody;
import com.example.myim.http.httpBean.GetDeviceIdBody;
import com.example.myim.http.httpBean.GetDeviceIdInfoBody;
import com.example.myim.http.httpBean.GetMsgListByDialogueIdBody;
import com.example.myim.http.httpBean.GetUnReadMsgByUserIdBody;
import com.example.myim.http.httpBean.ImsendBody;
import com.example.myim.http.httpBean.MSGclearCacheBody;
import com.example.myim.http.httpBean.MSGdelDeviceBody;
import com.example.myim.http.httpBean.MSGgetBoxListBody;
import com.example.myim.http.httpBean.MSGpullPushListBody;
import com.example.myim.http.httpBean.MSGregDeviceBody;
import com.example.myim.http.httpBean.MSGsetReadBody;
import com.example.myim.http.httpBean.RecallMsgBody;
import com.example.myim.http.httpBean.SaveBody;
import com.example.myim.http.httpBean.SetMsgReadByUserIdBody;
import com.example.myim.http.httpBean.UsersaveBody;
import com.example.myim.http.httpBean_qbc.QBCAddDialogueUserBody;
import com.example.myim.http.httpBean_qbc.QBCCreateDialogueBody;
import com.example.myim.http.httpBean_qbc.QBCGetDeviceByUidBody;
import com.example.myim.http.httpBean_qbc.QBCGetDeviceIdBody;
import com.example.myim.http.httpBean_qbc.QBCGetMsgDetailBody;
import com.example.myim.http.httpBean_qbc.QBCGetMsgListByDialogueIdBody;
import com.example.myim.http.httpBean_qbc.QBCGetMsgListByDialogueIdByTimeBody;
import com.example.myim.http.httpBean_qbc.QBCGetUnReadMsgByUserIdBody;
import com.example.myim.http.httpBean_qbc.QBCImsendBody;
import com.example.myim.http.httpBean_qbc.QBCMSGgetBoxListBody;
import com.example.myim.http.httpBean_qbc.QBCMSGpullPushListBody;
import com.example.myim.http.httpBean_qbc.QBCMSGsetReadBody;
import com.example.myim.http.httpBean_qbc.QBCRecallMsgBody;
import com.example.myim.http.httpBean_qbc.QBCSensitivelistBody;
import com.example.myim.http.httpBean_qbc.QBCSetMsgReadByUserIdBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Overloads that differ only by body class are resolved at compile time. The ums-ms bodies such as
 * MSGsetReadBody go to /ums-ms/ paths and the QBC bodies go to ums/ paths, so a caller picks the
 * family by the body class it builds. getMsgDetail is a GET with query parameters in one family
 * and a POST with a JSON body in the other. The QBC getMsgListByDialogueId and
 * getMsgListByDialogueIdByTime post to the same URL and differ only in their body. clienttoken and
 * appCrashRec take the whole path from the caller, with encoded=true so its slashes are kept
 * rather than escaped.
 */
public interface ApiServer {

    public static String HEAD_FORMJson = "Content-type:application/json";


    /**
     * The leading slash makes Retrofit resolve this path against the host of the base URL,
     * dropping any path the base URL carries, unlike the relative ums/ paths further down. The
     * response is typed HttpResult<AuthorizeBean>, the only type here besides HttpResult<Object>,
     * so the converter must be able to build an AuthorizeBean. Retrofit throws
     * IllegalArgumentException when the request is built if the header map is null or holds null
     * keys or values, or if the body is null.
     */
    @Headers(HEAD_FORMJson)
    @POST("/user/auth/authorize")
    Call<HttpResult<AuthorizeBean>> authorize(@HeaderMap Map<String, Object> map, @Body AuthorizeBody body);

    /**
     * 客户端自带login接口
     *
     * @param path
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("{path}")
    Call<HttpResult<Object>> clienttoken(@Path(value = "path", encoded = true)
                                                 String path, @HeaderMap Map<String, Object> map, @Body GetDeviceIdBody body);


    /**
     * 获取聊天设备id
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/im/getDeviceId")
    Call<HttpResult<Object>> getDeviceId(@HeaderMap Map<String, Object> map, @Body GetDeviceIdBody body);


    /**
     * 获取设备id
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/im/getDeviceInfo")
    Call<HttpResult<Object>> getDeviceInfo(@HeaderMap Map<String, Object> map, @Body GetDeviceIdInfoBody body);


    /**
     * 消息接收接口
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/im/pullMsgListByOffset")
    Call<HttpResult<Object>> pullMsgListByOffset(@HeaderMap Map<String, Object> map, @Body GetUnReadMsgByUserIdBody body);

    /**
     * 获取盒子列表
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/box/getBoxList")
    Call<HttpResult<Object>> getBoxList(@HeaderMap Map<String, Object> map, @Body MSGgetBoxListBody body);


    /**
     * 设置消息已读
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/push/setRead")
    Call<HttpResult<Object>> setRead(@HeaderMap Map<String, Object> map, @Body MSGsetReadBody body);

    /**
     * 清除盒子缓存
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/box/clearCache")
    Call<HttpResult<Object>> clearCache(@HeaderMap Map<String, Object> map, @Body MSGclearCacheBody body);


    /**
     * 发闪退信息给后台
     *
     * @param path
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("{path}")
    Call<HttpResult<Object>> appCrashRec(@Path(value = "path", encoded = true)
                                                 String path, @HeaderMap Map<String, Object> map, @Body SaveBody body);


    /**
     * 拉取推送消息列表
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/push/pullPushList")
    Call<HttpResult<Object>> pullPushList(@HeaderMap Map<String, Object> map, @Body MSGpullPushListBody body);


    /**
     * 删除设备
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/push/device/delDevice")
    Call<HttpResult<Object>> delDevice(@HeaderMap Map<String, Object> map, @Body MSGdelDeviceBody body);

    /**
     * 注册并绑定设备接口
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/push/device/regDevice")
    Call<HttpResult<Object>> regDevice(@HeaderMap Map<String, Object> map, @Body MSGregDeviceBody body);

    /**
     * 创建唯一对话
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/im/getSingleDialogue")
    Call<HttpResult<Object>> createDialogue(@HeaderMap Map<String, Object> map, @Body CreateDialogueBody body);


    /**
     * 创建群聊
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/im/createDialogue")
    Call<HttpResult<Object>> createNewDialogue(@HeaderMap Map<String, Object> map, @Body CreateDialogueBody body);

    /**
     * 获取历史/新的消息列表接口
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/im/getMsgListByDialogueId")
    Call<HttpResult<Object>> getMsgListByDialogueId(@HeaderMap Map<String, Object> map, @Body GetMsgListByDialogueIdBody body);


    /**
     * 获取消息详情
     *
     * @param map
     * @param params
     * @return
     */
    @Headers(HEAD_FORMJson)
    @GET("/ums-ms/im/getMsgDetail")
    Call<HttpResult<Object>> getMsgDetail(@HeaderMap Map<String, Object> map, @QueryMap Map<String, Object> params);


    /**
     * 即时通讯 消息发送（save） 接口服务
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/im/send")
    Call<HttpResult<Object>> imsend(@HeaderMap Map<String, Object> map, @Body ImsendBody body);

    /**
     * 用户即时通信设备注册（save） 接口服务
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/im/user/save")
    Call<HttpResult<Object>> usersave(@HeaderMap Map<String, Object> map, @Body UsersaveBody body);


    /**
     * 撤回消息
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/im/recallMsg")
    Call<HttpResult<Object>> recallMsg(@HeaderMap Map<String, Object> map, @Body RecallMsgBody body);

    /**
     * 将消息置为已读
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("/ums-ms/im/setMsgRead")
    Call<HttpResult<Object>> setMsgReadByUserId(@HeaderMap Map<String, Object> map, @Body SetMsgReadByUserIdBody body);

//qbc 接口

    /**
     * 敏感词更新
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/im/sensitive/sync")
    Call<HttpResult<Object>> sensitivelist(@HeaderMap Map<String, Object> map, @Body QBCSensitivelistBody body);

    /**
     * 盒子列表
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/box/getBoxList")
    Call<HttpResult<Object>> getBoxList(@HeaderMap Map<String, Object> map, @Body QBCMSGgetBoxListBody body);

    /**
     * 获取设备列表
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/im/getDeviceId")
    Call<HttpResult<Object>> getDeviceId(@HeaderMap Map<String, Object> map, @Body QBCGetDeviceIdBody body);


    /**
     * 获取设备消息
     * <p>
     * ums/im/getDeviceByUid
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/im/getDeviceByUid")
    Call<HttpResult<Object>> getDeviceByUid(@HeaderMap Map<String, Object> map, @Body QBCGetDeviceByUidBody body);


    /**
     * 将消息置为已读
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/im/setMsgRead")
    Call<HttpResult<Object>> setMsgReadByUserId(@HeaderMap Map<String, Object> map, @Body QBCSetMsgReadByUserIdBody body);


    /**
     * This is the QBC form of pullMsgListByOffset. Its path has no leading slash, so it is
     * appended to the base URL's own path: a base whose path is /api/ gives
     * /api/ums/im/pullMsgListByOffset. The ums-ms overload, by contrast, always lands at the host
     * root. Retrofit requires the base URL to end in a slash for this joining to work.
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/im/pullMsgListByOffset")
    Call<HttpResult<Object>> pullMsgListByOffset(@HeaderMap Map<String, Object> map, @Body QBCGetUnReadMsgByUserIdBody body);


    //获取消息历史信息
    @Headers(HEAD_FORMJson)
    @POST("ums/im/getMsgListByDialogueId")
    Call<HttpResult<Object>> getMsgListByDialogueId(@HeaderMap Map<String, Object> map, @Body QBCGetMsgListByDialogueIdBody body);


    /**
     * This overload is chosen over the ums-ms imsend only when the argument's static type is
     * QBCImsendBody. A bare null argument does not compile without a cast, because both overloads
     * match it. The message goes to ums/im/send relative to the base URL path, and nothing is sent
     * until the returned Call is executed or enqueued.
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/im/send")
    Call<HttpResult<Object>> imsend(@HeaderMap Map<String, Object> map, @Body QBCImsendBody body);


    /**
     * 创建唯一对话
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/im/getSingleDialogue")
    Call<HttpResult<Object>> createDialogue(@HeaderMap Map<String, Object> map, @Body QBCCreateDialogueBody body);


    /**
     * 创建群聊
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/im/createDialogue")
    Call<HttpResult<Object>> createNewDialogue(@HeaderMap Map<String, Object> map, @Body QBCCreateDialogueBody body);


    /**
     * 获取消息详情 ums/im/getMsgDetail
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/im/getMsgDetail")
    Call<HttpResult<Object>> getMsgDetail(@HeaderMap Map<String, Object> map, @Body QBCGetMsgDetailBody body);


    /**
     * 获取历史聊天记录
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/im/getMsgListByDialogueId")
    Call<HttpResult<Object>> getMsgListByDialogueIdByTime(@HeaderMap Map<String, Object> map, @Body QBCGetMsgListByDialogueIdByTimeBody body);


    /**
     * 将消息置为已读接口
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/push/setRead")
    Call<HttpResult<Object>> setRead(@HeaderMap Map<String, Object> map, @Body QBCMSGsetReadBody body);


    /**
     * 获取推送列表
     * ums/push/pullPushList
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/push/pullPushList")
    Call<HttpResult<Object>> pullPushList(@HeaderMap Map<String, Object> map, @Body QBCMSGpullPushListBody body);


    /**
     * 添加会话成员
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/im/addDialogueUser")
    Call<HttpResult<Object>> addDialogueUser(@HeaderMap Map<String, Object> map, @Body QBCAddDialogueUserBody body);

    /**
     * 消息撤回   ums/im/recallMsg
     *
     * @param map
     * @param body
     * @return
     */
    @Headers(HEAD_FORMJson)
    @POST("ums/im/recallMsg")
    Call<HttpResult<Object>> recallMsg(@HeaderMap Map<String, Object> map, @Body QBCRecallMsgBody body);
}
