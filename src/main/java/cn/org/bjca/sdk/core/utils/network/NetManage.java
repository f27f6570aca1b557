/*
 * Both calls prepare their inputs and fetch the headers on the caller's thread, then queue the
 * request on a shared cached pool. The reply is parsed and posted to the main looper. Every kind
 * of failure becomes a NetBean rather than an exception: a non-200 status carries that status as
 * its code, and an unreadable or empty body gives "2003". A null INet drops the result.
 */
package cn.org.bjca.sdk.core.utils.network;

import android.os.Handler;
import android.os.Looper;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.utils.network.entity.HttpResult;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the signing server. Each request runs on a worker thread with the common headers of
 * NetHeaderManager; the reply is read as a NetBean and handed to the INet on the main thread. A
 * request that fails on the way reports status "2001" (network error) or "2002" (timeout).
 */
public class NetManage {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * GET with the parameters in the query string.
     */
    public static void get(final String url, Map<String, ?> params, final INet iNet) {
        final Map<String, String> query = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Null values are dropped rather than sent as the text "null"; other values go
                // through String.valueOf, so 5 becomes "5".
                if (entry.getValue() != null) {
                    query.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        final Map<String, String> header = NetHeaderManager.getStance().getNetHeaderMap();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                NetBean bean;
                try {
                    bean = toNetBean(NetUtilsBak.get(url, query, header));
                } catch (java.net.SocketTimeoutException e) {
                    bean = new NetBean("2002", "网络请求超时");
                } catch (Exception e) {
                    bean = new NetBean("2001", "网络异常：" + e.getMessage());
                }
                deliver(bean, iNet);
            }
        });
    }

    /**
     * POST of the parameters, a map or a bean, as a JSON body.
     */
    public static void post(final String url, Object params, final INet iNet) {
        final Map<String, String> body = new HashMap<>();
        // The whole params object becomes one JSON string under NetUtilsBak.JSON_MAP; null params
        // serialize as "null".
        body.put(NetUtilsBak.JSON_MAP, new Gson().toJson(params));
        final Map<String, String> header = NetHeaderManager.getStance().getNetHeaderMap();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                NetBean bean;
                try {
                    bean = toNetBean(NetUtilsBak.postJson(url, body, header));
                } catch (java.net.SocketTimeoutException e) {
                    bean = new NetBean("2002", "网络请求超时");
                } catch (Exception e) {
                    bean = new NetBean("2001", "网络异常：" + e.getMessage());
                }
                deliver(bean, iNet);
            }
        });
    }

    private static NetBean toNetBean(HttpResult result) {
        // Any non-200 status, or a 200 with no body, is reported with the HTTP status as the code,
        // so 404 becomes "404".
        if (result.getStatus() != 200 || result.getContent() == null) {
            return new NetBean(String.valueOf(result.getStatus()), "服务请求失败[" + result.getStatus() + "]");
        }
        try {
            NetBean bean = new Gson().fromJson(result.getContent(), NetBean.class);
            // Gson returns null for an empty body, which is then reported under "2003" just like
            // malformed JSON.
            return bean != null ? bean : new NetBean("2003", "服务返回数据为空");
        } catch (JsonSyntaxException e) {
            return new NetBean("2003", "服务返回数据格式错误");
        }
    }

    private static void deliver(final NetBean bean, final INet iNet) {
        if (iNet == null) {
            return;
        }
        // Posted to the main looper so callers can update views in the callback; the worker thread
        // never calls the INet directly.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                iNet.callback(bean);
            }
        });
    }
}
