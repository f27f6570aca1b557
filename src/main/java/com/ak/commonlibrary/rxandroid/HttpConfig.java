/*
 * Static constants for the HTTP layer: timeout values in milliseconds and header strings written
 * in "Name: value" form. The Host-Type strings share the HOST_TYPE header name and differ only in
 * their value.
 */
package com.ak.commonlibrary.rxandroid;

/**
 * <pre>
 *      desc  : http配置（静态类）
 * </pre>
 */
public class HttpConfig {
    /**
     * http请求配置
     */
    public static final int HTTP_REQUEST_TIMEOUT = 10 * 1000;// 超时时间
    public static final int HTTP_CONNECT_TIMEOUT = 10 * 1000; // 连接超时时间
    public static final int HTTP_UPLOAD_TIMEOUT = 20 * 1000; // 上传超时时间

    //请求head
    public static final String HEAD_FORM = "Content-Type: application/x-www-form-urlencoded; charset=UTF-8";
    public static final String HEAD_FORM_JSON = "Content-Type: application/json";
    public static final String HEAD_FORM_DATA = "Content-Type: application/form-data";
    public static final String HOST_TYPE = "Host-Type";
    public static final String HOST_H5 = "Host-Type:h5";
    public static final String HOST_BUSINESS = "Host-Type:business";
    public static final String HOST_PAY = "Host-Type:pay";
    public static final String HOST_QR = "Host-Type:qr";
    public static final String HOST_LOGIN = "Host-Type:login";
    public static final String HOST_RESOURCE = "Host-Type:resource";

    public static final String HOST_Coop = "Host-Type:Coop";//协作

    public static final String HOST_HEART = "Host-Type:Heart";//心电


    public static final String HOST_FAMILYSIGN = "Host-Type:familysign";//家签
    public static final String HOST_CLOUDHIS = "Host-Type:cloudhis";//云his

    public static final String HOST_Microservices = "Host-Type:microservices";//微服务项目

    public static final String HOST_SIGNING = "Host-Type:signing";//行为评估

    public static final String HOST_Cangkuguanli = "Host-Type:Cangkuguanli";//仓库管理


}
