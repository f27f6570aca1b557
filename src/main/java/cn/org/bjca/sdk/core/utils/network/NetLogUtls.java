/*
 * Logs request failures at error level under the tag YWX_NET, with the parameters on a second line
 * when given.
 */
package cn.org.bjca.sdk.core.utils.network;

import android.util.Log;

/**
 * Logs failed requests to the signing server.
 */
public class NetLogUtls {

    private static final String TAG = "YWX_NET";

    public static void e(String url, Exception e) {
        Log.e(TAG, url, e);
    }

    public static void e(String url, String params, Exception e) {
        Log.e(TAG, url + "\n" + params, e);
    }
}
