/*
 * Declares the two decision-support endpoints, a keyword search and a detail lookup. Both POST a
 * JSON body and add the caller's header map to the request headers. The host comes from the base
 * URL of the Retrofit instance the caller builds.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @describe 接口文件
 */

public interface QBCIServiceAPI {


    final String HEAD_FORM_JSON = "Content-Type: application/json";
    //查询药品列表
    @Headers({HEAD_FORM_JSON})
    @POST("/diagnose/post/offlineSearch")
    Call<QBCYaopinListBean> offlineSearch(@HeaderMap Map<String, Object> map, @Body QBCYaopinListBody body);

    ///diagnose/post/getMedicalInfo
    @Headers({HEAD_FORM_JSON})
    @POST("/diagnose/post/getMedicalInfo")
    Call<QBCYaopinDetialBean> getMedicalInfo(@HeaderMap Map<String, Object> map, @Body QBCYaopinDetialBody body);
}
