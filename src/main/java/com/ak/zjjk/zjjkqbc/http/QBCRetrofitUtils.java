/*
 * Supplies Retrofit instances over the OkHttp client that OkHttpUtils held when the singleton was
 * created, and logs failed calls. getRetrofit builds a fresh Retrofit for each base URL it is
 * given. RetrofitLogInterceptor times each call, copies request and response for a log entry, and
 * reports every response whose code is not in its accepted set. Reports go to Logcat in debug
 * builds and to EventBus as ErreoInfoLog.
 */
package com.ak.zjjk.zjjkqbc.http;

import android.util.Log;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class QBCRetrofitUtils {
    /**
     * Logcat tag for the error entries RetrofitLogInterceptor writes in debug builds.
     */
    public   static String TAG = "httplog_error";

    private OkHttpClient okHttpClient;

    private Retrofit retrofit;

    public static QBCRetrofitUtils getInstance() {
        return QBCRetrofitUtils.SingletonHolder.INSTANCE;
    }

    public Retrofit getRetrofit(String baseUrl) {

        if (okHttpClient == null) {
            getInstance();
        }
        // A new Retrofit is built on every call and overwrites the retrofit field. Scalars comes
        // first so String and primitive responses are taken as text, and Gson handles everything
        // else.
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
     * 获得固定写法的loginterceptor
     *
     * @return
     */
    public static Interceptor getOkHttpLogInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (CommonConfig.isDebug) {
                }
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    private QBCRetrofitUtils() {
        // The client is captured once, when the holder class loads. A client registered with
        // OkHttpUtils afterwards does not reach this instance.
        okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
    }

    private static class SingletonHolder {
        private static final QBCRetrofitUtils INSTANCE = new QBCRetrofitUtils();
    }

    public static class RetrofitLogInterceptor implements Interceptor {
        @Override
        public synchronized Response intercept(Chain chain) throws IOException {
            final Request request = chain.request();
            long startTime = System.currentTimeMillis();
            // The duration covers the rest of the chain and the network round trip, but not this
            // method's own logging work.
            Response response = chain.proceed(chain.request());
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            MediaType mediaType = response.body().contentType();
            // string() consumes the body, so a new body built from content is returned at the end.
            String content = response.body().string();
            String headerstr = request.headers().toString();
            String putstr = "日志:";
            putstr += "\n请求地址：| " + request.toString();
            RequestBody body = request.body();
            Buffer buffer = new Buffer();
            if (body != null) try {
                body.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // The request body's declared charset is used when present; otherwise UTF-8
                    // applies.
                    charset = contentType.charset(Util.UTF_8);
                }
                String params = buffer.readString(charset);
                putstr += "\n请求参数： | " + params;
            } catch (IOException e) {
                e.printStackTrace();
            }
            putstr += "\n请求header： 请求header| " + headerstr;
            putstr += "\n请求体返回： Response| " + content;
            putstr += "\n----------请求耗时:" + duration + "毫秒----------";
            try {
                com.alibaba.fastjson.JSONObject mJSONObject = JSON.parseObject(content);
                // Codes 0, 10102, 21000 and 1000 count as success. For example, {"code":500} is
                // reported while {"code":0} and a body without "code" are not. A null code fails
                // unboxing and is reported through the catch.
                if (mJSONObject.containsKey("code")) {
                    if (mJSONObject.getInteger("code") != 0 &&
                            mJSONObject.getInteger("code") != 10102 &&
                            mJSONObject.getInteger("code") != 21000 &&
                            mJSONObject.getInteger("code") != 1000) {
                        if (CommonConfig.isDebug) {
                            Log.e(TAG, putstr);
                        }
                        EventBus.getDefault().post(new EventCommonBiz.ErreoInfoLog(putstr));
                    }

                }
            } catch (Exception e) {
                // A body that fails to parse as a JSON object is treated as an error and reported
                // the same way.
                if (CommonConfig.isDebug) {
                    Log.e(TAG, putstr);
                }
                EventBus.getDefault().post(new EventCommonBiz.ErreoInfoLog(putstr));

            }
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    }
}
