/*
 * Prepares and processes the app's HTTP traffic: header maps for API calls, a shared OkHttp client
 * built from a bundled certificate and three interceptors, and a cached Retrofit service. On the
 * way out, UrlInterceptor first runs addParam, which rewrites text bodies as JSON with a "context"
 * object, adds timestamp, nonce, HMAC signature and terminal headers, and AES-encrypts bodies for
 * paths listed in HTTP_JIAMI. It then routes the request by its Host-Type header. On the way back,
 * JieMiInterceptor decrypts text responses for the same listed paths using the terminal and
 * timestamp headers the response carries.
 */
package com.ak.zjjk.zjjkqbc.http;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.HMACSHA256;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.github.fenlaza.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.https.HttpsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Retrofit;

public class QBCHttpUtil {

    /**
     * Used by initHttps for the connect, read and write timeouts alike, so each phase gets 60
     * seconds.
     */
    public static final int HTTP_REQUEST_TIMEOUT = 60 * 1000;//超时时间 ms
    public static final int HTTP_CONNECT_TIMEOUT = 60 * 1000;//连接超时时间    ms
    public static final String HEAD_FORM_JSON = "Content-Type: application/json";
    public static final String PHARMACY_TOKEN = "X-ZJ-TOKEN";
    public static final String HOST_TYPE = "Host-Type";
    /**
     * Name:value strings whose value UrlInterceptor maps to a base URL; "uba" selects ubaUrl and
     * "microservices" selects microservicesUrl.
     */
    public static final String HOST_uba = "Host-Type" + ":" + "uba";
    public static final String HOST_Microservices = "Host-Type" + ":" + "microservices";
    public static final String APP_CODE = "app-code";

    public static final String REQUEST_ID = "requestId";
    public static final String isPlatform = "isPlatform";

    private static QBCApiServer apiServer;
    /**
     * Path suffixes whose requests get an AES-encrypted body and an X-ZJ-CRYPTO header, and whose
     * responses get decrypted. isjiami matches by suffix against the full URL string, so a URL
     * carrying a query string matches none of them.
     */
    public static String[] HTTP_JIAMI={
            "uaa/auth/login",
            "uaa/auth/password/update",
            "uaa/auth/phone/update",
            "uaa/auth/password/resetBySms",
            "uaa/auth/password/level/check",
            "uaa/auth/current/user/get",
            "uaa/user/listTenantUser",
            "zj-infra/external/parm/get",
            "urm-consult/doctor/config/one","urm-consult/consult/details/get","urm-consult/goods/keyword/map","urm-consult/consult/details/get/dialogue",
            "urm-convenient/appointment/patient/info","urm-special/user/patient/get","urm-special/user/patient/simple/get","urm-special/user/patient/uid/get",

            "urm-special/user/patient/card/info/get",
            "urm-prescribe/add/recipe/add",
            "urm-convenient/healthRecord/getDiagnosisRecordInfo",
            "urm-convenient/healthRecord/diagnosisRecordList",
            "urm-special/user/patient/card/info/get/new"
    };

    /**
     * The token header is added only when the token is non-empty, and a fresh requestId is taken
     * on each call. X-ZJ-STATUS "blue" is added only while appHuiduType is 1.
     */
    public static Map<String, Object> getQBCParamMap(String token) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (!StringUtils.isEmpty(token))
            map.put(PHARMACY_TOKEN, token);
        map.put(REQUEST_ID, QBCAppConfig.getRequestId());
        if(QBCAppConfig.appHuiduType==1) {
            map.put("X-ZJ-STATUS", "blue");
        }
        return map;
    }
    /*
     * 平台||游客 个人信息 map值
     */
    public static Map<String, Object> getQBCParamMap_PT_Token(Context mContext) {
        // Unlike the other two builders, this one adds isPlatform "1". When that name arrives as a
        // request header, addParam sends QBCAppConfig.terminal instead of terminal_zh.
        Map<String, Object> map = new HashMap<String, Object>();
        String token = QBCLoginInfoBean.getQBCLoginInfoBean(mContext).getToken();
        if (!StringUtils.isEmpty(token))
            map.put(PHARMACY_TOKEN, token);
        map.put(REQUEST_ID, QBCAppConfig.getRequestId());
        if(QBCAppConfig.appHuiduType==1) {
            map.put("X-ZJ-STATUS", "blue");
        }
        map.put(isPlatform, "1");
        return map;
    }
    /*
     * 个人信息 map值
     */
    public static Map<String, Object> getQBCParamMap_ZH_Token(Context mContext) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Takes the token from the user-info bean rather than the login-info bean. It also adds a
        // "terminal" entry when terminal_zh is not blank.
        String token = QBCUserInfoBean.getQBCUserInfoBean(mContext).getToken();
        if (!StringUtils.isEmpty(token))
            map.put(PHARMACY_TOKEN, token);
        map.put(REQUEST_ID, QBCAppConfig.getRequestId());
        if (!StringUtils.isBlank(QBCAppConfig.terminal_zh))
            map.put("terminal", QBCAppConfig.terminal_zh);
        if(QBCAppConfig.appHuiduType==1) {
            map.put("X-ZJ-STATUS", "blue");
        }
        return map;
    }

    // Microservices
    public static QBCApiServer getApiServer() {
        // Built lazily against the microservices base URL and then reused until setApiServer or
        // initHttps replaces it.
        if (apiServer == null) {
            Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit(QBCAppConfig.ApiUrls.microservicesUrl());
            apiServer = retrofit.create(QBCApiServer.class);
        }
        return apiServer;
    }

    public static void setApiServer(QBCApiServer apiServer) {
        QBCHttpUtil.apiServer = apiServer;
    }

    public static void initHttps(Context context) {
        InputStream[] certificates = new InputStream[1];
        try {
            // If the asset cannot be opened, the exception is only printed and certificates[0]
            // stays null when passed on.
            InputStream mInputStream = context.getAssets().open("hbzjjk.cer");
            certificates[0] = mInputStream;
        } catch (IOException e) {
            e.printStackTrace();
        }
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(certificates, null, null);


        // Interceptor order matters. Requests are signed, encrypted and rerouted first, so the log
        // interceptor sees the outgoing request in its final form. Responses return in reverse
        // order, so the logger sees the body before JieMiInterceptor decrypts it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new UrlInterceptor())
                .addInterceptor(new JieMiInterceptor())//解密
                .addInterceptor(new RetrofitUtils.RetrofitLogInterceptor())
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .connectTimeout(HTTP_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(HTTP_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(HTTP_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();

        OkHttpUtils.initClient(okHttpClient);

        // Recreates apiServer after the client is registered, replacing any instance set earlier
        // by getApiServer or setApiServer.
        Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit(QBCAppConfig.ApiUrls.microservicesUrl());
        apiServer = retrofit.create(QBCApiServer.class);
    }


    /**
     * 切换baseUrl
     */
    private static class UrlInterceptor implements Interceptor {

        public UrlInterceptor() {
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The body is signed and encrypted before the host is swapped, so the URL matched
            // against HTTP_JIAMI is the original one.
            request = addParam(request);
            HttpUrl oldHttpUrl = request.url();
            Request.Builder builder = request.newBuilder();
            List<String> headerValues = request.headers(HOST_TYPE);
            Response response;
            if (headerValues != null && headerValues.size() > 0) {
                // The routing header is stripped only on the rebuilt request. For an unknown
                // value, the original request, Host-Type header included, is sent unchanged.
                builder.removeHeader(HOST_TYPE);
                String headerValue = headerValues.get(0);
                HttpUrl newBaseUrl;
                if ("microservices".equals(headerValue)) {
                    newBaseUrl = HttpUrl.parse(QBCAppConfig.ApiUrls.microservicesUrl());
                } else if ("uba".equals(headerValue)) {
                    newBaseUrl = HttpUrl.parse(QBCAppConfig.ApiUrls.ubaUrl());
                } else {
                    return chain.proceed(request);
                }
                // Only scheme, host and port come from the base URL. The original path and query
                // stay, so any path segment in the base URL is not carried over.
                HttpUrl newFullUrl = oldHttpUrl
                        .newBuilder()
                        .scheme(newBaseUrl.scheme())
                        .host(newBaseUrl.host())

                        .port(newBaseUrl.port())
                        .build();
                response = chain.proceed(builder.url(newFullUrl).build());
            } else {
                response = chain.proceed(request);
            }
            return response;
        }
    }


    /**
     * 拼接参数
     *
     * @param originRequest
     * @return
     */
    private static Request addParam(Request originRequest) {
        // Every request with a text body is rebuilt as a POST with a JSON body. A request without
        // a body (GET, HEAD), with a multipart or binary body (a file upload), or whose body has
        // no content type or no resolvable charset, goes on unchanged.
        String curUrl=originRequest.url().toString();
        QBCBaseBody mQBCBaseBody = new QBCBaseBody();

        // The builder starts from the original request, so headers such as isPlatform and the
        // token travel on alongside the ones added below.
        Request.Builder newRequest = originRequest.newBuilder();
        RequestBody body = originRequest.body();
        if (body == null || !isText(body.contentType())) {
            return originRequest;
        }
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // contentType.charset returns the declared charset or this UTF-8 default.
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
            if (charset != null) {
                String requestParams = buffer.readString(charset);
                try {
                    JSONObject jsonObject;
                    // A blank body becomes an empty JSON object, so even a parameterless call gets
                    // a context and a signature.
                    if (StringUtils.isBlank(requestParams))
                        jsonObject = new JSONObject();
                    else
                        jsonObject = new JSONObject(requestParams);

                    if (!jsonObject.has("context")) {// 请求体内无context参数
                        try {
                            // QBCBaseBody.context is serialized by Gson and reparsed into
                            // org.json. If that fails, the request goes on without a context and
                            // no error is reported.
                            JSONObject mj = new JSONObject(GsonUtils.getGson().toJson(mQBCBaseBody.context));
                            jsonObject.put("context", mj);
                        } catch (Exception e) {

                        }
                    }

                    // Declared outside the try so the encryption step below uses the same
                    // timestamp and terminal as the headers. If the header step throws early,
                    // encryption runs with timestamp 0 and an empty terminal.
                    long currentTimeInLong=0;
                    String ter="";
                    try {
                        newRequest.header("Origin", QBCAppConfig.ApiUrls.microservicesUrl());
                        newRequest.header("APP-VERSION", "1.1.4");
                        currentTimeInLong = DateUtils.getCurrentTimeInLong();
                        newRequest.header("X-ZJ-TIMESTAMP", currentTimeInLong+"");
                        // The signature covers the JSON text followed by the nonce, keyed with the
                        // timestamp string. For example, body {"a":1} with nonce N and time T is
                        // signed as HMAC-SHA256 of {"a":1}N under key T.
                        String params=jsonObject.toString();
                        String random= RetrofitUtils.createRandom(true,10);
                        newRequest.header("X-ZJ-NONCESTR", random+"");
                        params+=random;
                        String sha256_hmac = HMACSHA256.sha256_HMAC(params, currentTimeInLong+"");
                        newRequest.header("X-ZJ-SIGN", sha256_hmac);
                        List<String> headerValues = originRequest.headers(isPlatform);
                        if (headerValues != null && headerValues.size() > 0) {
                            ter=""+QBCAppConfig.terminal;
                        } else {
                            ter=""+QBCAppConfig.terminal_zh;
                        }
                        newRequest.header("X-Zj-Terminal", ter);
                        if(isjiami(curUrl)){
                            newRequest.header("X-ZJ-CRYPTO", "AES");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if(isjiami(curUrl)){
                        // The encrypted string replaces the JSON body but keeps the original
                        // content type. setSign returns an empty string if encryption fails, and
                        // that empty string is what gets sent.
                        RequestBody newBody = RequestBody.create(body.contentType(), setSign(ter,jsonObject,curUrl,currentTimeInLong+""));
                        newRequest.post(newBody);

                    }else {
                        RequestBody newBody = RequestBody.create(body.contentType(), jsonObject.toString());
                        newRequest.post(newBody);
                    }
                } catch (Exception e) {
                    // Reached when the body does not parse as JSON, for instance a form-encoded
                    // body. The raw text is sent as is, signed without a nonce and without an
                    // X-ZJ-NONCESTR header.
                    e.printStackTrace();
                    try {
                        newRequest.header("Origin", QBCAppConfig.ApiUrls.microservicesUrl());
                        newRequest.header("APP-VERSION", "1.1.4");
                        long currentTimeInLong = DateUtils.getCurrentTimeInLong() ;
                        newRequest.header("X-ZJ-TIMESTAMP", currentTimeInLong+"");
                        String params=requestParams;
                        String sha256_hmac = HMACSHA256.sha256_HMAC(params, currentTimeInLong+"");
                        newRequest.header("X-ZJ-SIGN", sha256_hmac);
                        List<String> headerValues = originRequest.headers(isPlatform);
                        String ter;
                        if (headerValues != null && headerValues.size() > 0) {
                            ter=""+QBCAppConfig.terminal;
                        } else {
                            ter=""+QBCAppConfig.terminal_zh;
                        }
                        newRequest.header("X-Zj-Terminal", ter);
                        if(isjiami(curUrl)){
                            newRequest.header("X-ZJ-CRYPTO", "AES");
                        }

                    } catch (Exception e1) {
                        e.printStackTrace();
                    }
                    RequestBody newBody = RequestBody.create(body.contentType(), requestParams);
                    newRequest.post(newBody);
                }
            }
        }
        return newRequest.build();
    }


    /**
     * 是否加密
     * @param curUrl
     * @return
     */
    private static boolean isjiami(String curUrl) {
        // The loop has no early exit, so every listed suffix is checked. One match is enough to
        // return true.
        boolean jiami=false;
        for (int i = 0; i < HTTP_JIAMI.length; i++) {
            if(curUrl.endsWith(HTTP_JIAMI[i])) {
                jiami=true;
            }
        }
        return jiami;
    }

    /**
     * 是否文本（JSON、表单或 text/*）；无类型的按文本处理
     */
    private static boolean isText(MediaType mediaType) {
        // A missing type counts as text, so such bodies still reach addParam's parsing. However,
        // addParam itself leaves them unchanged because it needs a content type.
        if (mediaType == null) {
            return true;
        }
        String type = mediaType.toString().toLowerCase();
        // Substring checks cover variants such as application/json;charset=utf-8 and
        // application/x-www-form-urlencoded. multipart/form-data and application/octet-stream fall
        // outside and pass untouched.
        return type.contains("json") || type.startsWith("text/") || type.contains("x-www-form-urlencoded");
    }


    /**
     * Encrypts the JSON text with the terminal and timestamp sent in the headers. sjc is that
     * timestamp; curUrl is not used here. Any failure yields an empty string.
     */
    private static String setSign(String ter, JSONObject oldjsonObject, String curUrl, String sjc) {
        String jiamistr = "";
        String s = oldjsonObject.toString();
        try {
            jiamistr = new AesUtils().encrypt(ter, s, sjc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jiamistr;
    }


    //解密类
    public static class JieMiInterceptor implements Interceptor {
        /**
         * synchronized on the shared instance, so concurrent calls through this client run this
         * step one at a time.
         */
        @Override
        public synchronized Response intercept(Chain chain) throws IOException {
            final Request request = chain.request();
            Response response = chain.proceed(chain.request());
            MediaType mediaType = response.body().contentType();
            // A binary body (a downloaded file) is passed on as it is.
            if (!isText(mediaType)) {
                return response;
            }
            // Reading the body consumes it, which is why a new body is built from content before
            // returning. The text is trimmed even when no decryption happens.
            String content = response.body().string().trim();
            Headers headers = response.headers();
            if (isjiami(request.url().toString().trim())) {
                try {
                    // If the response lacks X-ZJ-TIMESTAMP, the trim throws, the exception is only
                    // printed, and the still-encrypted text is passed on.
                    content = new AesUtils().decrypt(headers.get("X-ZJ-Terminal"), content, headers.get("X-ZJ-TIMESTAMP").trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }
    }

}
