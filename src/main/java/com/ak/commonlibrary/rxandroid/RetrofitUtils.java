/*
 * Builds Retrofit instances on the client that OkHttpUtils currently holds, and provides two
 * OkHttp interceptors and a random-string helper. getRetrofit fetches the client again on each
 * call and overwrites both instance fields, so the singleton keeps only the last client and
 * Retrofit it built. UrlInterceptor_SDK adds a timestamp, a ten-digit nonce, a signature over the
 * body text and a terminal header before passing the request on. RetrofitLogInterceptor runs the
 * request and reads a textual response. It logs and posts that response when its code is not
 * accepted, then returns a rebuilt body.
 */
package com.ak.commonlibrary.rxandroid;

import android.util.Log;

import com.ak.commonlibrary.config.CommonConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Random;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit工具：共用 OkHttpUtils 的 OkHttpClient（须先 OkHttpUtils.initClient）
 */
public class RetrofitUtils {
    /**
     * Log tag for the error text RetrofitLogInterceptor writes when CommonConfig.isDebug is true.
     */
    public static String TAG = "httplog_error";

    private OkHttpClient okHttpClient;

    private Retrofit retrofit;

    public static RetrofitUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RetrofitUtils() {
    }

    /**
     * 每次按 baseUrl 新建 Retrofit，客户端取 OkHttpUtils 当前的客户端
     */
    public Retrofit getRetrofit(String baseUrl) {
        // Read on every call, so a client replaced through OkHttpUtils.initClient is used by the
        // next Retrofit built here.
        okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        // Scalars is registered before Gson so String and primitive return types come back as
        // plain text; Gson, which accepts any type, takes the rest.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create()) //转为文本
                .addConverterFactory(GsonConverterFactory.create()) //转为实体
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        return retrofit;
    }

    /**
     * 生成随机串
     *
     * @param numberFlag 是否只含数字
     * @param length     长度
     */
    public static String createRandom(boolean numberFlag, int length) {
        // The mixed table leaves out the letters l and o, giving 34 characters; the digit table
        // has 10.
        String strTable = numberFlag ? "1234567890" : "1234567890abcdefghijkmnpqrstuvwxyz";
        StringBuilder retStr = new StringBuilder();
        // Characters are drawn independently, so repeats can occur; a length of zero or less gives
        // no characters at all.
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            retStr.append(strTable.charAt(random.nextInt(strTable.length())));
        }
        return retStr.toString();
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * loading makes it a single instance.
     */
    private static class SingletonHolder {
        private static final RetrofitUtils INSTANCE = new RetrofitUtils();
    }

    /**
     * SDK（IM）请求的签名：时间戳、随机串、HmacSHA256 签名和终端头
     */
    public static class UrlInterceptor_SDK implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            String params = "";
            RequestBody body = request.body();
            if (body != null) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // charset(default) gives the charset named in the content type, or UTF-8 when
                    // it names none.
                    charset = contentType.charset(charset);
                }
                params = buffer.readString(charset);
            }
            // One timestamp value feeds both the header and the signature, so the two always
            // agree.
            long currentTimeInLong = System.currentTimeMillis();
            String random = createRandom(true, 10);
            builder.header("X-ZJ-TIMESTAMP", currentTimeInLong + "");
            builder.header("X-ZJ-NONCESTR", random);
            // The signed text is the body text followed by the nonce; the timestamp string goes in
            // as the second argument of sha256_HMAC.
            builder.header("X-ZJ-SIGN", HMACSHA256.sha256_HMAC(params + random, currentTimeInLong + ""));
            builder.header("X-Zj-Terminal", "" + CommonConfig.terminal_zh);
            // header() replaces any header of the same name already on the request rather than
            // adding a second one.
            return chain.proceed(builder.build());
        }
    }

    /**
     * 出错请求的日志：返回码不是成功或登录过期时，发出 ErreoInfoLog
     */
    public static class RetrofitLogInterceptor implements Interceptor {
        /**
         * synchronized on the interceptor, so requests through one instance pass one at a time,
         * including the network wait inside chain.proceed.
         */
        @Override
        public synchronized Response intercept(Chain chain) throws IOException {
            final Request request = chain.request();
            long startTime = System.currentTimeMillis();
            Response response = chain.proceed(chain.request());
            long duration = System.currentTimeMillis() - startTime;
            // A response without a content type is treated as text and goes on to be read and
            // checked.
            MediaType mediaType = response.body().contentType();
            // A binary body (a downloaded file) is passed on as it is.
            if (mediaType != null && !"text".equals(mediaType.type()) && !mediaType.subtype().contains("json")) {
                return response;
            }
            // string() consumes the body, which is why a new body is built from content before
            // returning; the original could no longer be read downstream.
            String content = response.body().string();
            String putstr = "日志:";
            putstr += "\n请求地址：| " + request.toString();
            RequestBody body = request.body();
            if (body != null) {
                Buffer buffer = new Buffer();
                try {
                    body.writeTo(buffer);
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(Util.UTF_8);
                    }
                    putstr += "\n请求参数： | " + buffer.readString(charset);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            putstr += "\n请求header： 请求header| " + request.headers().toString();
            putstr += "\n请求体返回： Response| " + content;
            putstr += "\n----------请求耗时:" + duration + "毫秒----------";
            try {
                // Bodies without a code key are not reported, nor are codes 0, 10102, 21000 and
                // 1000; any other code is logged in debug and posted as ErreoInfoLog.
                JSONObject mJSONObject = JSON.parseObject(content);
                if (mJSONObject.containsKey("code")) {
                    int code = mJSONObject.getInteger("code");
                    if (code != 0 && code != 10102 && code != 21000 && code != 1000) {
                        if (CommonConfig.isDebug) {
                            Log.e(TAG, putstr);
                        }
                        EventBus.getDefault().post(new EventCommonBiz.ErreoInfoLog(putstr));
                    }
                }
            } catch (Exception e) {
                if (CommonConfig.isDebug) {
                    Log.e(TAG, putstr);
                }
                EventBus.getDefault().post(new EventCommonBiz.ErreoInfoLog(putstr));
            }
            // The rebuilt body keeps the original media type, which may be null.
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    }
}
