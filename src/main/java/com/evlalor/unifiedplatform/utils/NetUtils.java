/*
 * Network helpers: a connection check on the active network, a test for an http or https prefix,
 * and a joiner that places a relative path after a host with exactly one slash between them.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 */
public class NetUtils {

    /**
     * 判断网络是否连接
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivity) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (null != info && info.isConnected()) {
                return info.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    /**
     * 判断是否是完整的网络地址（http:// 或 https:// 开头）
     */
    public static boolean isJudgeurl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 拼接地址：完整的网络地址原样返回，相对路径拼接在 host 后面
     *
     * @param url  地址或相对路径
     * @param host 地址前缀
     */
    public static String Judgeurl(String url, String host) {
        // Null, empty and "null" paths return "" before host is touched. host must be non-null
        // whenever a real relative path is passed.
        if (StringUtils.isEmptyWithNullStr(url)) {
            return "";
        }
        if (isJudgeurl(url)) {
            return url;
        }
        // "a/" + "/b" drops one slash and "a" + "b" inserts one. Mixed cases such as "a/" + "b"
        // are concatenated unchanged. Every case gives "a/b".
        if (host.endsWith("/") && url.startsWith("/")) {
            return host + url.substring(1);
        }
        if (!host.endsWith("/") && !url.startsWith("/")) {
            return host + "/" + url;
        }
        return host + url;
    }
}
