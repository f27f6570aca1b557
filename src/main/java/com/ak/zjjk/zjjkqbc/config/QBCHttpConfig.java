/*
 * Shared HTTP constants: three timeouts, Content-Type header lines for form-data, URL-encoded and
 * JSON bodies, and Host-Type header lines that each tag a request with a host key. The header
 * constants hold whole "Name: value" lines rather than bare values.
 */
package com.ak.zjjk.zjjkqbc.config;

/**
 * @Description: http请求相关配置
 */

public class QBCHttpConfig {


    /**
     * Each of the three timeouts is its own literal 15000, so changing one leaves the others as
     * they are.
     */
    public static final int HTTP_CONNECT_TIMEOUT = 15000;
    public static final int HTTP_REQUEST_TIMEOUT = 15000;
    public static final int HTTP_UPLOAD_TIMEOUT = 15000;

    public static final String HEAD_FORM_DATA = "Content-Type: application/form-data";
    /**
     * 表单提交
     */
    public static final String HEAD_FORM = "Content-Type: application/x-www-form-urlencoded; charset=UTF-8";
    /**
     * json提交
     */
    public static final String HEAD_FORM_JSON = "Content-Type: application/json";

    /**
     * HOST_TYPE is the bare header name, and each HOST_ constant appends a colon and a key to it,
     * e.g. HOST_LOGIN becomes "Host-Type:login". Keys keep their exact case as written.
     */
    public static final String HOST_TYPE = "Host-Type";
    public static final String HOST_LOGIN = HOST_TYPE + ":login";
    public static final String HOST_PAY = HOST_TYPE + ":pay";
    public static final String HOST_SIGNING = HOST_TYPE + ":signing";
    public static final String HOST_RESOURCE = HOST_TYPE + ":resource";
    public static final String HOST_CLOUDHIS = HOST_TYPE + ":cloudhis";
    public static final String HOST_Microservices = HOST_TYPE + ":microservices";
    /**
     * The key here is "pushmicroservicesUrl", which does not follow the constant's own name.
     */
    public static final String HOST_MicroservicesPush = HOST_TYPE + ":pushmicroservicesUrl";
    public static final String HOST_Cangkuguanli = HOST_TYPE + ":Cangkuguanli";
    public static final String HOST_Coop = HOST_TYPE + ":Coop";
    public static final String HOST_JKMH = HOST_TYPE + ":portalms";
    public static final String HOST_BUSINESS = HOST_TYPE + ":business";
    public static final String HOST_QR = HOST_TYPE + ":qr";

    public static final String HOST_FAMILYSIGN = HOST_TYPE + ":familysign";
    public static final String HOST_HEART = HOST_TYPE + ":Heart";
        public static final String HOST_H5 = HOST_TYPE + ":h5";

}
